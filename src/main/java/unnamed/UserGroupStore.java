/*
 * Reads each flag through a new SpTable.Reader on ConfigPrefs.FILE per call, and writes through
 * ConfigPrefs.putBoolean.
 */
package unnamed;

/**
 * 用户分组等开关，存在设置文件 sp_table_config
 */
public class UserGroupStore {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return new SpTable.Reader(ConfigPrefs.FILE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        ConfigPrefs.putBoolean(key, value);
    }
}
