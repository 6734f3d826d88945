/*
 * Static helpers that append a value and a suffix to a StringBuilder, and write one debug log
 * line.
 */
package unnamed;

import android.util.Log;

/**
 * AdSdkConfig 的 toString 与日志
 */
public class DataHelper {

    /**
     * Appends in every case; a null value is written as the text null.
     */
    public static void appendIfPresent(StringBuilder sb, String value, String suffix) {
        sb.append(value).append(suffix);
    }

    public static void appendInt(StringBuilder sb, int value, String suffix) {
        sb.append(value).append(suffix);
    }

    public static void report(String tag, String first, String second) {
        // An empty tag falls back to AdSdkConfig; a null tag throws.
        Log.d(tag.isEmpty() ? "AdSdkConfig" : tag, first + second);
    }
}
