package unnamed;

import android.app.Application;

/** SDK set-up steps of AppInitializer.initSdk(). */
public class SdkInitHelper {
    public static Application application;

    /** the pull-to-refresh header is made from the application's context when a list asks for one */
    public static void createRefreshHeader(Application app) {
        application = app;
    }
}
