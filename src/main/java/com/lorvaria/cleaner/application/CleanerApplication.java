/*
 * Makes this the static instance before onCreate. onCreate then fills CommonApp, Utils and
 * AppComponents with this application, tracks activities in ActivityStackManager, registers
 * AppState and sets up CrashHandler from the default preferences. Last, it runs AppInitializer's
 * steps in a fixed order, reading the agreement flag once for all of them.
 */
package com.lorvaria.cleaner.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.CommonApp;

import unnamed.AccountStore;
import unnamed.ActivityStackManager;
import unnamed.AppComponents;
import unnamed.AppInitializer;
import unnamed.AppState;
import unnamed.CrashHandler;

/** The program's Application: fills the shared holders, sets up crash capture and runs AppInitializer's start steps. */
public class CleanerApplication extends Application {
    private static CleanerApplication instance;
    public final AppInitializer initializer = new AppInitializer();
    /** held here: the preferences keep their listeners only weakly */
    public CrashHandler crashHandler;

    public static CleanerApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so getInstance already returns this while
        // AppInitializer attaches and throughout onCreate.
        instance = this;
        initializer.attachApplication(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The shared holders are filled before any AppInitializer step runs.
        CommonApp.init(this);
        Utils.init(this);
        AppComponents.Instance component = new AppComponents.Instance();
        component.context = getApplicationContext();
        component.application = this;
        AppComponents.Instance.component = component;
        // Application.onCreate runs before any activity is created, so every activity of the
        // process passes through these callbacks.
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        AppState.register(this);

        crashHandler = new CrashHandler();
        crashHandler.context = this;
        crashHandler.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Registering the handler as a listener lets later changes to the default preferences
        // reach it.
        crashHandler.preferences.registerOnSharedPreferenceChangeListener(crashHandler);
        // A missing value counts as true, so crash capture is installed unless the preference has
        // been set to false.
        if (crashHandler.preferences.getBoolean(CrashHandler.prefKey, true)) {
            crashHandler.install();
        }

        // Read once, so initMainProcess and initDelayed see the same value.
        boolean accepted = AccountStore.hasAccepted();
        initializer.onAppInit(this);
        initializer.initMainProcess(this, accepted);
        initializer.registerPush(this);
        initializer.initLater(this);
        initializer.initDelayed(this, accepted);
    }

    /** keeps ActivityStackManager's stack: an activity is on it from its creation to its end */
    static class ActivityStackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStackManager.getInstance().pushActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStackManager.getInstance().removeActivity(activity);
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
