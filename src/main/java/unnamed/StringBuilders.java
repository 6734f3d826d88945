/*
 * Starts StringBuilders from a char or a string; fromString(null) holds "null", as
 * StringBuilder.append does.
 */
package unnamed;

/** StringBuilder starters. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder fromChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder fromString(String s) {
        return new StringBuilder().append(s);
    }
}
