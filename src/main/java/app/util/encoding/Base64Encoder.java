/*
 * Encodes a string's bytes, taken in the platform default charset, as standard Base64 with '='
 * padding. Two lookup tables are built in static blocks. ALPHABET maps each 6-bit value to a
 * character, and DECODE_TABLE maps each ASCII code back to its value, or to -1 for codes outside
 * the alphabet.
 */
package app.util.encoding;

public abstract class Base64Encoder {

  public static final char[] ALPHABET = new char[64];

  static {
    int i = 0;
    char ch;
    for (ch = 'A'; ch <= 'Z'; ch = (char) (ch + 1)) {
      ALPHABET[i++] = ch;
    }
    for (ch = 'a'; ch <= 'z'; ch = (char) (ch + 1)) {
      ALPHABET[i++] = ch;
    }
    for (ch = '0'; ch <= '9'; ch = (char) (ch + 1)) {
      ALPHABET[i++] = ch;
    }
    ALPHABET[i++] = '+';
    ALPHABET[i] = '/';
  }

  public static final byte[] DECODE_TABLE = new byte[128];

  static {
    for (int i = 0; i < DECODE_TABLE.length; i++) {
      DECODE_TABLE[i] = -1;
    }
    for (int i = 0; i < ALPHABET.length; i++) {
      DECODE_TABLE[ALPHABET[i]] = (byte) i;
    }
  }

  public static String encode(String data) {
    byte[] rawData = data.getBytes();
    int rawDataLength = rawData.length;
    // Output length without the '=' padding
    int unpaddedLength = (rawDataLength * 4 + 2) / 3;
    // The output is padded to whole 4-character groups. For 2 input bytes the unpadded length is
    // (8 + 2) / 3 = 3 and the array holds ((2 + 2) / 3) * 4 = 4 characters.
    char[] encoded = new char[((rawDataLength + 2) / 3) * 4];

    int encoded_index = 0;
    int data_index = 0;
    while (data_index < rawDataLength) {
      // Each pass takes up to three bytes, using 0 for missing ones, and splits their 24 bits into
      // four 6-bit indexes. For "Ma" (77, 97) the indexes are 19, 22, 4 and 0.
      int byte0 = rawData[data_index++] & 0xff;
      int byte1 = 0;
      int byte2 = 0;
      if (data_index < rawDataLength) {
        byte1 = rawData[data_index++] & 0xff;
      }
      if (data_index < rawDataLength) {
        byte2 = rawData[data_index++] & 0xff;
      }

      int l = byte0 >>> 2;
      int k = ((byte0 & 3) << 4) | (byte1 >>> 4);
      int j = ((byte1 & 0xf) << 2) | (byte2 >>> 6);
      int m = byte2 & 0x3f;

      encoded[encoded_index] = ALPHABET[l];
      encoded[encoded_index + 1] = ALPHABET[k];
      // Positions beyond the unpadded length become '=', so "Ma" encodes to "TWE=".
      encoded[encoded_index + 2] =
              (encoded_index + 2 < unpaddedLength) ? ALPHABET[j] : '=';
      encoded[encoded_index + 3] =
              (encoded_index + 3 < unpaddedLength) ? ALPHABET[m] : '=';
      encoded_index += 4;
    }

    return new String(encoded);
  }
}
