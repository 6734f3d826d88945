/*
 * Keeps one eagerly built instance holding the Application set by init; getContext returns that
 * application's context, or null until init has run.
 */
package com.lorvaria.base;

import android.app.Application;
import android.content.Context;

/** Holds the program's Application; the Application fills it when it starts. */
public class CommonApp {
    private static final CommonApp instance = new CommonApp();
    private Application application;

    public static CommonApp getInstance() {
        return instance;
    }

    public static void init(Application application) {
        // A later call replaces the stored Application.
        instance.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application == null ? null : application.getApplicationContext();
    }
}
