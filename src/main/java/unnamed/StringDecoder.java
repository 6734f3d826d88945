package unnamed;

/** The app's hidden-string lookup: every call site passes its string already; it is returned as given. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
