package unnamed;

/** Where a splitter splits: at the characters its predicate matches (Guava's Splitter.Strategy). */
public final class SplitStrategy {
    public final CharPredicate separator;

    public SplitStrategy(CharPredicate separator) {
        this.separator = separator;
    }
}
