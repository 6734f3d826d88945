// Stand-in for the AppLog SDK's logger.
package unnamed;

import android.util.Log;

public class AppLogger {
    private static final AppLogger instance = new AppLogger();

    public static AppLogger getInstance() {
        return instance;
    }

    public void error(String message, Throwable e) {
        Log.e("AppLog", message, e);
    }
}
