/*
 * Holds shared colon and star splitters plus a reader's count, index and list of
 * timestamp-and-version entries. A new reader starts with no entries and with both index and count
 * at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SefReader {

    /**
     * The splitter for the colons.
     */
    public static final TokenSplitter colonSplitter = new TokenSplitter(new SplitStrategy(new CharPredicate.SingleChar(':')));

    /**
     * The splitter for the star.
     */
    public static final TokenSplitter starSplitter = new TokenSplitter(new SplitStrategy(new CharPredicate.SingleChar('*')));

    public int count;

    public int index;

    public final List<Entry> entries;

    public SefReader() {
        this.entries = new ArrayList<>();
        this.index = 0;
    }

    public static final class Entry {
        public final long timestamp;

        public final int version;

        public Entry(int index, long timestamp, int version) {
            this.timestamp = timestamp;
            this.version = version;
        }
    }
}
