/*
 * Reads and writes booleans in the private shared-preferences file date_config of the app that
 * Utils returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The store of the VIP flag. */
public class DateConfig {
    /**
     * Fetched on each call, but the platform returns one instance per file name.
     */
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("date_config", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, yet the new value can be read at once.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }
}
