/*
 * Wraps a prefs provider opened for a named file and reads booleans from it, passing the caller's
 * default on to the provider.
 */
package unnamed;

/**
 * 设置文件的读取
 */
public class SpTable {

    /** 读一个设置文件 */
    public static class Reader {

        public final PrefsProvider provider;

        public Reader(String file) {
            this.provider = PrefsProvider.open(file, "SpTable", ConfigPrefs.FILE);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return provider.getBoolean(key, defaultValue);
        }
    }
}
