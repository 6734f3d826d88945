package unnamed;

/** A string splitter (Guava's Splitter.on(char)). */
public final class TokenSplitter {
    public final SplitStrategy strategy;

    public TokenSplitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }
}
