package unnamed;

/** Decides which characters split a string (Guava's CharMatcher, the single-character form). */
public abstract class CharPredicate {
    public abstract boolean matches(char c);

    public static final class SingleChar extends CharPredicate {
        public final char match;

        public SingleChar(char match) {
            this.match = match;
        }

        @Override
        public boolean matches(char c) {
            return c == match;
        }
    }
}
