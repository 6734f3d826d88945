/*
 * Implements a ByteString backed directly by one byte array, with offset always 0 and size equal
 * to the array length. Equality, hashing, UTF-8 checks, copying, writing and iteration all work on
 * that array. The hash is computed lazily and cached in a field where 0 means not yet computed.
 * partialIsValidUtf8 lets UTF-8 validation run across chunks by resuming from a packed state that
 * holds the bytes of an unfinished code point.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class LiteralByteString extends ByteString {

    /**
     * The array is stored as passed, not copied, so later writes to the caller's array change this
     * string's content.
     */
    public final byte[] bytes;

    /**
     * Cached hash; 0 marks it as not computed yet, which is why hashCode replaces a real 0 with 1.
     */
    public int hash = 0;

    public LiteralByteString(final byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Checks run from cheapest to most specific: identity, then type, then size, then the bytes;
     * two empty strings are equal without reading any bytes.
     */
    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }

        if (this.size() != ((ByteString) other).size()) {
            return false;
        }
        if (this.size() == 0) {
            return true;
        }

        if (other instanceof LiteralByteString) {
            LiteralByteString otherAsLiteral = (LiteralByteString) other;
            return this.rangeEquals(otherAsLiteral, 0, this.size());
        }
        // Hands the comparison to the CompositeByteString's own equals.
        if (other instanceof CompositeByteString) {
            return other.equals(this);
        }
        // Any ByteString that is neither literal nor composite throws rather than returning false.
        throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + other.getClass());
    }

    /**
     * The sum starts from the size, so bytes {1, 2} give 2*31+1 = 63, then 63*31+2 = 1955; it is
     * computed once and afterwards read from hash.
     */
    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, /* offset= */ 0, size);
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }

    @Override
    public Iterator iterator() {
        return byteIterator();
    }

    /**
     * Index of the first byte of this string in {@link #bytes}.
     */
    public int getOffset() {
        return 0;
    }

    /**
     * The state packs the pending bytes of an unfinished code point. The low 8 bits hold the lead
     * byte, bits 8 to 15 hold the second byte inverted so that 0 means absent, and bits 16 to 23
     * hold the third. A state of 0 goes straight to Utf8Validator.partialValidate. Otherwise -1 is
     * returned for malformed input, and a new packed state is returned when the input ends in the
     * middle of a code point.
     */
    @Override
    public int partialIsValidUtf8(int state, int index, int size) {
        int offset = getOffset() + index;
        int limit = offset + size;

        if (state != 0) {
            // A code point left unfinished by an earlier chunk is continued here.
            if (offset >= limit) {
                // The previous byte is an incomplete code unit but there is no new input. Return it.
                return state;
            }

            // Bytes are compared as signed values: continuation bytes 0x80 to 0xBF are exactly
            // those not greater than (byte) 0xBF, so a > (byte) 0xBF test catches both 0x00 to
            // 0x7F and 0xC0 to 0xFF.
            byte byte0 = (byte) state;
            if (byte0 < (byte) 0xE0) {
                // two-byte form
                if (byte0 < (byte) 0xC2 || bytes[offset] > (byte) 0xBF) {
                    // is overlong? or < 10xxxxxx
                    return -1;
                }
                offset++;
            } else if (byte0 >= (byte) 0xF0) {
                // four-byte form
                int byte1 = (byte) ~(state >> 8);
                byte byte2 = 0;

                // The second byte has not been seen yet: read it, and if the input ends right
                // after, return a state holding the first two bytes.
                if (byte1 == 0) {
                    byte1 = bytes[offset++];

                    if (offset >= limit) {
                        return Utf8Validator.stateForTwoBytes(byte0, byte1);
                    }
                } else {
                    // The second byte came from the state, so the third is taken from bits 16 to
                    // 23; a 0 there means it too must be read from the input.
                    byte2 = (byte) (state >> 16);
                }

                if (byte2 == 0) {
                    byte2 = bytes[offset++];

                    if (offset >= limit) {
                        return Utf8Validator.stateForThreeBytes(byte0, byte1, byte2);
                    }
                }

                // The shift test folds the lead and second byte into the top two bits. F0 8F gives
                // -1 (below U+10000), and F4 90 gives 0x40000000 >> 30 = 1 (above U+10FFFF). F0 90
                // and F4 8F both give 0 and pass.
                if (byte1 > (byte) 0xBF //   < 10xxxxxx
                        || ((byte0 << 28) + (byte1 + 0x70)) >> 30 != 0 // code point out of range
                        || byte2 > (byte) 0xBF
                ) {
                    return -1;
                }

                if (bytes[offset++] > (byte) 0xBF) {
                    // Can't be 10xxxxxx
                    return -1;
                }
            } else {
                // three-byte form
                int byte1 = (byte) ~(state >> 8);
                // As in the four-byte form, a missing second byte is read now, and if the input
                // ends there a two-byte state is returned.
                if (byte1 == 0) {
                    byte1 = bytes[offset++];

                    if (offset >= limit) {
                        return Utf8Validator.stateForTwoBytes(byte0, byte1);
                    }
                }

                if (byte1 > (byte) 0xBF // Can't be 1xxxxxxx
                        || (byte0 == (byte) 0xE0 && byte1 < (byte) 0xA0) // Overlong? 5 most significant bits must not all be zero
                        || (byte0 == (byte) 0xED && byte1 >= (byte) 0xA0)// check for surrogates
                ) {
                    return -1;
                }

                if (bytes[offset++] > (byte) 0xBF) {
                    // Can't be 10xxxxxx
                    return -1;
                }
            }
        }
        // offset has already moved past any bytes used to finish the pending code point, so the
        // rest of the input is checked from there.
        return Utf8Validator.partialValidate(bytes, offset, limit);
    }

    /**
     * Each byte is added as a signed value, so 0xFF adds -1; int overflow wraps silently.
     */
    @Override
    public int partialHash(int h, int offset, int length) {
        byte[] data = bytes;
        int start = offset + getOffset();
        for (int i = start; i < start + length; i++) {
            h = h * 31 + data[i];
        }
        return h;
    }


    /**
     * Returns 0 until hashCode has run once.
     */
    @Override
    public int peekCachedHashCode() {
        return hash;
    }

    /**
     * Decodes the whole array with the named charset; an unknown charset name throws
     * UnsupportedEncodingException.
     */
    @Override
    public String toString(String charsetName) throws UnsupportedEncodingException {
        return new String(bytes , 0 , bytes.length ,charsetName);
    }

    /**
     * Compares the first {@code length} bytes of this string with the bytes of {@code other}
     * starting at {@code offset}.
     */
    public boolean rangeEquals(LiteralByteString other, int offset, int length) {
        if (length > other.size()) {
            throw new IllegalArgumentException("Length too large: " + length + size());
        }
        if (offset + length > other.size()) {
            throw new IllegalArgumentException(
                    "Ran off end of other: "
                            + offset
                            + ", "
                            + length
                            + ", "
                            + other.size());
        }

        final byte[] thisBytes = bytes;
        final byte[] otherBytes = other.bytes;
        final int end = getOffset() + length;

        for (int thisIndex = getOffset(), otherIndex = other.getOffset() + offset;
             thisIndex < end;
             thisIndex++, otherIndex++) {
            if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Bounds are left to System.arraycopy, which throws IndexOutOfBoundsException for a range
     * outside either array.
     */
    @Override
    public void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, numberToCopy);
    }

    /**
     * A single array is a leaf, hence depth 0 here and true from isBalanced.
     */
    @Override
    public int getTreeDepth() {
        return 0;
    }

    @Override
    public boolean isValidUtf8() {
        int offset = getOffset();
        return Utf8Validator.isValid(bytes, offset, offset + size());
    }

    /**
     * Walks the array from index 0 up to the length captured when the iterator is created; removal
     * is not supported.
     */
    public class LiteralIterator implements ByteString.ByteIterator {
        public int position = 0;
        public final int limit = bytes.length;

        @Override
        public boolean hasNext() {
            return position < limit;
        }

        @Override
        public Object next() {
            return nextByte();
        }

        @Override
        public byte nextByte() {
            try {
                return bytes[position++];
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new NoSuchElementException(e.getMessage());
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public ByteString.ByteIterator byteIterator() {
        return new LiteralIterator();
    }

    /**
     * Writes numberToWrite bytes starting at sourceOffset within this string.
     */
    @Override
    public void writeToInternal(OutputStream out, int sourceOffset, int numberToWrite)
            throws IOException {
        out.write(bytes, getOffset() + sourceOffset, numberToWrite);
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public boolean isBalanced() {
        return true;
    }
}
