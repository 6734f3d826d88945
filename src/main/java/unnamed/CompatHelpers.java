/*
 * Static helpers for string concatenation and one linear formula; none of them keeps state.
 */
package unnamed;

/** StringBuilder chains and a small interpolation used by AppHelper. */
public final class CompatHelpers {
    private CompatHelpers() {
    }

    public static StringBuilder newBuilder(String s) {
        // A null s is appended as the text "null".
        return new StringBuilder().append(s);
    }

    public static String concat(String s, long value) {
        return s + value;
    }

    public static String concat(String s, int value) {
        return s + value;
    }

    public static String concat(String s, int first, String middle, int second) {
        // Numbers are written in decimal around middle: ("w", 3, "x", 4) gives "w3x4".
        return s + first + middle + second;
    }

    public static StringBuilder builderOf(String s, long value, String suffix) {
        return new StringBuilder().append(s).append(value).append(suffix);
    }

    /** (a - b) * t + c */
    public static float lerp(float a, float b, float t, float c) {
        // For example, a=10, b=2, t=0.5, c=1 gives (10-2)*0.5+1 = 5.
        return (a - b) * t + c;
    }

    public static String appendAll(StringBuilder sb, String first, String second) {
        // This appends to the caller's builder, which keeps the added text, and returns the
        // builder's full content.
        return sb.append(first).append(second).toString();
    }
}
