package unnamed;

/**
 * Checks UTF-8 in pieces (protobuf's Utf8 rule). A result is 0 when the bytes end on a whole character,
 * -1 when they are malformed, else the state of the unfinished last character:
 * its bytes so far as {@code b1 ^ b2 << 8 ^ b3 << 16} (sign-extended bytes).
 */
public final class Utf8Validator {
    public static final int COMPLETE = 0;
    public static final int MALFORMED = -1;

    private Utf8Validator() {
    }

    private static int stateForOneByte(int byte1) {
        return byte1 > (byte) 0xF4 ? MALFORMED : byte1;
    }

    public static int stateForTwoBytes(int byte1, int byte2) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF ? MALFORMED : byte1 ^ (byte2 << 8);
    }

    public static int stateForThreeBytes(int byte1, int byte2, int byte3) {
        return byte1 > (byte) 0xF4 || byte2 > (byte) 0xBF || byte3 > (byte) 0xBF
                ? MALFORMED : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    /** Checks {@code bytes[index, limit)} from a character boundary. */
    public static int partialValidate(byte[] bytes, int index, int limit) {
        while (index < limit) {
            int byte1 = bytes[index++];
            if (byte1 >= 0) {
                continue;
            }
            if (byte1 < (byte) 0xE0) {
                // two-byte form (a stray continuation byte fails the 0xC2 check)
                if (index >= limit) {
                    return byte1;
                }
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else if (byte1 < (byte) 0xF0) {
                // three-byte form: no overlong forms, no surrogates
                if (index >= limit - 1) {
                    return unfinished(byte1, bytes, index, limit);
                }
                int byte2 = bytes[index++];
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else {
                // four-byte form: code points U+10000 to U+10FFFF
                if (index >= limit - 2) {
                    return unfinished(byte1, bytes, index, limit);
                }
                int byte2 = bytes[index++];
                if (byte2 > (byte) 0xBF
                        || ((byte1 << 28) + (byte2 + 0x70)) >> 30 != 0
                        || bytes[index++] > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            }
        }
        return COMPLETE;
    }

    public static boolean isValid(byte[] bytes, int index, int limit) {
        return partialValidate(bytes, index, limit) == COMPLETE;
    }

    private static int unfinished(int byte1, byte[] bytes, int index, int limit) {
        switch (limit - index) {
            case 0:
                return stateForOneByte(byte1);
            case 1:
                return stateForTwoBytes(byte1, bytes[index]);
            default:
                return stateForThreeBytes(byte1, bytes[index], bytes[index + 1]);
        }
    }
}
