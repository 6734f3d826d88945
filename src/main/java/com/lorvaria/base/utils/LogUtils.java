/*
 * Writes messages to Logcat: errors and untagged debug lines under one fixed tag.
 */
package com.lorvaria.base.utils;

import android.util.Log;

/** The app's log lines. */
public class LogUtils {
    private static final String TAG = "cleaner";

    public static void error(String msg) {
        // String.valueOf turns a null message into "null", since Log rejects a null message.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
