/*
 * Tells whether any activity of the app is started by counting start and stop callbacks registered
 * on the Application. The counter changes only inside those callbacks, which the platform runs on
 * the main thread. inForeground is volatile, so other threads read its latest value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether the app is in the foreground: some activity of it is started. */
public class AppState {
    public static volatile boolean inForeground;

    /** the Application calls this once when it starts */
    public static void register(Application application) {
        // Register once: a second registration adds its own counter that writes the same flag.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                // A count rather than a flag keeps the state right across overlaps, e.g. A started
                // (1), B started (2), A stopped (1) still counts as foreground.
                started++;
                inForeground = true;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The clamp keeps a stop with no matching start from pushing the count to -1;
                // otherwise a later start would bring it to 0 and the next stop would report
                // background while an activity is still started.
                started = Math.max(0, started - 1);
                inForeground = started > 0;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
