/*
 * Writes a message to the debug log under one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLogger {

    private static final String TAG = "DebugLogger";

    public static void log(String msg) {
        // A null message is logged as the text null.
        Log.d(TAG, String.valueOf(msg));
    }
}
