/*
 * Reads long values from private preferences files, falling back to 0.
 */
package unnamed;

import android.content.Context;

/**
 * 存在设置文件里的数值
 */
public class ConfigValues {

    public static final String DEFAULT_FILE = "config_values";

    /** 文件 file 里 key 的 long 值，没有时为 0 */
    public static long getLong(String file, String key) {
        Context context = AdSourceSettings.getContext();
        // Until a context is set, every key reads as 0.
        if (context == null) {
            return 0L;
        }
        try {
            // A null or empty file name means the config_values file.
            return context.getSharedPreferences(file == null || file.isEmpty() ? DEFAULT_FILE : file,
                    Context.MODE_PRIVATE).getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }
}
