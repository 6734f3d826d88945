/*
 * Starts a StringBuilder holding an int's text: of(42) holds "42".
 */
package unnamed;

public class StringBuilderHelper {
    public static StringBuilder of(int i) {
        return new StringBuilder().append(i);
    }
}
