package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

/** An immutable sequence of bytes (protobuf's ByteString, as kotlin-reflect shades it; its members are package-private there). */
public abstract class ByteString implements Iterable {

    /** Iterates the bytes without boxing them. */
    public interface ByteIterator extends Iterator {
        byte nextByte();
    }

    public abstract int size();

    public abstract ByteIterator byteIterator();

    /** Continues a UTF-8 check over {@code size} bytes from {@code index}: 0 complete, -1 malformed, else the state of an unfinished character. */
    public abstract int partialIsValidUtf8(int state, int index, int size);

    public abstract int partialHash(int h, int offset, int length);

    public abstract int peekCachedHashCode();

    public abstract String toString(String charsetName) throws UnsupportedEncodingException;

    public abstract void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    public abstract int getTreeDepth();

    public abstract boolean isValidUtf8();

    public abstract void writeToInternal(OutputStream out, int sourceOffset, int numberToWrite) throws IOException;

    public abstract boolean isBalanced();
}
