package unnamed;

import java.nio.charset.StandardCharsets;

/** Reads UTF-8 text lines from a byte array; a line ends at \n, \r\n or \r (ExoPlayer's ParsableByteArray.readLine). */
public final class ByteLineReader {
    public final byte[] data;
    public final int limit;
    public int position;

    public ByteLineReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        if (limit >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF) {
            position = 3;
        }
    }

    /** The next line without its terminator, or null at the end. */
    public String readLine() {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != '\n' && data[end] != '\r') {
            end++;
        }
        String line = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end;
        if (position < limit && data[position] == '\r') {
            position++;
        }
        if (position < limit && data[position] == '\n') {
            position++;
        }
        return line;
    }
}
