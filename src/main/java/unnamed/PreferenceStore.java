/*
 * Wraps one private SharedPreferences file, looked up again from the application context on every
 * call, behind typed writers and readers. The writers are reached through the shared store
 * instance, while the readers and putInt are static, but all of them use the same file. Every
 * write uses apply(), so the new value is visible to readers at once and reaches disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's key-value store, in a preferences file of its own (the default preferences hold the crash-capture toggle). */
public class PreferenceStore {
    public static final PreferenceStore store = new PreferenceStore();

    static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public void encode(String key, long value) {
        // apply() returns nothing, so a failed disk write is never reported to the caller.
        prefs().edit().putLong(key, value).apply();
    }

    public void encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // a key may hold a value of another type: the getters then answer the default
    public static long getLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static long getLong(String key) {
        // A missing key and a key holding another type both read as 0 here.
        return getLong(key, 0L);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // The catch covers a key stored under another type, for example a String read as an
            // int.
            return defaultValue;
        }
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
