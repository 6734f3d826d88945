package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
  public static final long[] LENGTH_MASKS = {
      0b10000000, 0b1000000, 0b100000, 0b10000, 0b1000, 0b100, 0b10, 0b1
  };

  public final byte[] buffer;
  public int state;
  public int length;

  public VarintReader() {
    this.buffer = new byte[8];
    this.state = 0;
  }

  /**
   * Reads a varint from the given input.
   *
   * @param input         the input to read from.
   * @param allowEndOfInput passed on to the input when the first byte is read.
   * @param removeLengthMask whether the length mask is removed from the first byte of the value.
   * @param maxLength the maximum number of bytes the varint may occupy.
   * @return the value read, -1 if the first byte could not be read, or -2 if the varint is longer than
   *     {@code maxLength}.
   * @throws IOException thrown if the data cannot be read from the input.
   */
  public long read(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength)
      throws IOException {
    if (state == 0) {
      if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
        return -1;
      }

      length = findLengthMask(buffer[0] & 0xFF);
      if (length == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      // Set the state as reading
      // 设置状态为正在读取中
      state = 1;
    }

    if (length > maxLength) {
      // Reset the state
      /* 重置状态 */
      state = 0;
      return -2;
    }

    if (length != 1) {
      input.readFully(buffer, 1, length - 1);
    }
    // Reset the state

    /* 重置状态 */
    state = 0;
    return readValue(buffer, length, removeLengthMask);
  }

  /**
   * Returns the length corresponding to the first detected length mask in {@code value}, or -1 if no one is detected.
   *
   * @param value the value to detect a valid length mask.
   */
  public static int findLengthMask(int value) {
    for (int i = 0; i < LENGTH_MASKS.length; i++) {
      if ((value & LENGTH_MASKS[i]) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  /**
   * Reads a varint value of the given length from {@code buffer}.
   *
   * @param buffer the buffer to read the varint from.
   * @param length the length in bytes of the varint.
   * @param removeLengthMask whether the length mask is removed from the first byte.
   * @return the {@code long} value read from the buffer.
   */
  public static long readValue(byte[] buffer, int length, boolean removeLengthMask) {
    long result = buffer[0] & 0xFF;
    if (removeLengthMask) {
      // Mask the length mask out from the first byte
      result &= ~LENGTH_MASKS[length - 1];
    }
    for (int i = 1; i < length; i++) {
      result = (result << 8) | (buffer[i] & 0xFF);
    }
    return result;
  }
}
