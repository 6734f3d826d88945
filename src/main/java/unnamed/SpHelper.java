/*
 * Reads one boolean from the config prefs file, opening a new reader on each call.
 */
package unnamed;

/**
 * 读设置文件 sp_table_config（用户分组等）
 */
public class SpHelper {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return new SpTable.Reader(ConfigPrefs.FILE).getBoolean(key, defaultValue);
    }
}
