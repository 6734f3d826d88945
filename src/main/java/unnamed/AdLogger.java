package unnamed;

/** StringBuilder helpers of the library copies and the ad loader's log lines. */
public final class AdLogger {
    private AdLogger() {
    }

    public static StringBuilder startWith(char c) {
        return new StringBuilder().append(c);
    }

    public static String endWith(StringBuilder sb, String value, char c) {
        return sb.append(value).append(c).toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static void appendPart(StringBuilder sb, String part, String separator) {
        sb.append(part).append(separator);
    }
}
