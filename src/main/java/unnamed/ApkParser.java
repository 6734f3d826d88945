package unnamed;

import android.app.Application;

/** What AppInitializer hands to AdSourceSettings.install in debug builds: the application it was made for. */
public final class ApkParser {
    public final Application application;

    private ApkParser(Application application) {
        this.application = application;
    }

    public static ApkParser create(Application application) {
        return new ApkParser(application);
    }
}
