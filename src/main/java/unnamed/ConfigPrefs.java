/*
 * Writes single values to the private sp_table_config preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告配置的设置文件 sp_table_config（用户分组、配置超时）
 */
public class ConfigPrefs {

    public static final String FILE = "sp_table_config";

    static SharedPreferences prefs() {
        // The preferences are fetched on every call from the context AdSourceSettings holds, so
        // that context must be set before any write.
        return AdSourceSettings.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, while the in-memory value is visible at once.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
