/*
 * Turns each byte into two lower-case hex digits, high nibble first; the byte -1 gives ff.
 */
package unnamed;

/** Lower-case hex of bytes. */
public class HexEncoder {
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
