package app.codec;

import app.focus.ApplicationEvent;

import java.util.Arrays;

/** Decodes standard Base64 text. */
public abstract class Base64Util {

    public static final char[] alphabet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /** Maps an ASCII character to its 6-bit value, or -1 when it is not in the alphabet. */
    public static final int[] charIndex = new int[128];

    static {
        Arrays.fill(charIndex, -1);
        for (int i = 0; i < alphabet.length; i++) {
            charIndex[alphabet[i]] = i;
        }
    }

    /**
     * Decodes a Base64 string, honouring one or two trailing padding characters.
     *
     * @param s the Base64 text
     * @return the decoded bytes
     */
    public static byte[] decode(String s) {
        int size;
        if (s.endsWith("==")) {
            size = 2;
        } else if (s.endsWith("=")) {
            size = 1;
        } else {
            size = 0;
        }
        // Each 4 characters carry 3 bytes, minus one byte per padding character. For example, 8
        // characters ending in "=" give 8*3/4-1 = 5 bytes.
        byte[] result = new byte[s.length() * 3 / 4 - size];
        int resultIndex = 0;
        int resultSize = result.length;
        for (int i = 0; i < s.length(); i += 4) {
            int first = decodeChar(s.charAt(i));
            int second = decodeChar(s.charAt(i + 1));
            // For example, first 19 and second 22 give 76 | 1 = 77. The & 0xff drops the bits
            // shifted above bit 7.
            result[resultIndex++] = (byte) ((first << 2 | second >> 4) & 0xff);
            // Stopping as soon as result is full keeps the padding characters from reaching
            // decodeChar.
            if (resultIndex >= resultSize) break;
            int third = decodeChar(s.charAt(i + 2));
            result[resultIndex++] = (byte) ((second << 4 | third >> 2) & 0xff);
            if (resultIndex >= resultSize) break;
            int fourth = decodeChar(s.charAt(i + 3));
            result[resultIndex++] = (byte) ((third << 6 | fourth) & 0xff);
        }
        return result;
    }

    /**
     * Returns the 6-bit value of a Base64 character.
     *
     * @param c the character
     * @return its value in the alphabet
     */
    public static int decodeChar(char c) {
        int i = charIndex[c];
        if (i != -1) return i;
        // 0 is returned only if ApplicationEvent.rejectChar returns normally.
        ApplicationEvent.rejectChar(c, "invalid char: ");
        return 0;
    }
}
