package unnamed;

import android.app.Application;
import android.content.Context;

/** The app's component registry and the application context the components share. */
public class AppComponents {
    /** the component used while the privacy agreement is not accepted or the account is not ready */
    public static final Object defaultEntry = new Object();
    public static final ComponentRegistry registry = new ComponentRegistry();

    public static class Instance {
        /** filled by the Application */
        public static Instance component;
        public Context context;
        public Application application;
    }
}
