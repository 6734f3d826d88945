/*
 * Opens a private preferences file through AdSourceSettings' context and reads booleans from it. A
 * key holding another type answers the fallback instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 打开一个设置文件来读
 */
public class PrefsProvider {

    public final SharedPreferences prefs;

    public PrefsProvider(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * @param file  设置文件
     * @param name  读者的名字（日志用）
     * @param fallbackFile file 为空时用的文件
     */
    public static PrefsProvider open(String file, String name, String fallbackFile) {
        // A null or empty file name uses the fallback: open("", n, "b") opens "b", while open("a",
        // n, "b") opens "a".
        String target = file == null || file.isEmpty() ? fallbackFile : file;
        return new PrefsProvider(AdSourceSettings.getContext().getSharedPreferences(target, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        // A null default counts as false, so a missing key then reads false.
        boolean fallback = defaultValue != null && defaultValue;
        try {
            return prefs.getBoolean(key, fallback);
        } catch (ClassCastException e) {
            return fallback;
        }
    }
}
