package unnamed;

/** Text helpers of the mediation and cleaner code. */
public final class TextTools {
    private TextTools() {
    }

    public static StringBuilder newBuilder(int i) {
        return new StringBuilder().append(i);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }
}
