/*
 * Holds static string helpers keyed on ints. computeKey mixes a constant with
 * ClassLoaderHelper.hashOf of a table string. decodeChars XORs a slice of a short array with such
 * a key to produce a String. unscramble builds a hex digit key and a random digit string for
 * hex-and-XOR decoding.
 */
package calsatec;

import java.io.ByteArrayOutputStream;

import app.crypto.strings.StringTable;

public class HexXorCodec {

    // XORs a fixed constant with the hash of a table string.
    public static int computeKey() {
        return 0x1aa752 ^ ClassLoaderHelper.hashOf(StringTable.getConfigValue());
    }


    public static String unscramble(String s) {
        String key = "";
        String cipher = "";
        for (int n = 0; n < 15; n++) {
            // key ends up as the hex digits 0 through e, so indexOf maps a digit character to its
            // value; cipher concatenates random digits XORed with n as decimal text.
            key = key + Integer.toHexString(n);
            cipher = cipher + ((int) (Math.random() * 10) ^ n);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(s.length() / 2);
        // negative indexes: throws for any non-empty input
        while (s.length() > 0) {
            int high = key.indexOf(s.charAt(-2));
            int low = key.indexOf(s.charAt(-1));
            bytes.write(high << 4 | low);
        }
        byte[] data = bytes.toByteArray();
        for (int q = 0; q < data.length; q++) {
            data[q] ^= cipher.charAt(q % cipher.length());
        }
        return new String(data);
    }
    /**
     * Reads data[off] to data[off + len - 1], keeping the low 16 bits of each short XORed with
     * hashKey. len 0 gives an empty string, and a negative len throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] data, int off, int len, int hashKey) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (data[off + i] ^ hashKey);
        }
        return new String(result);
    }
    public static boolean flag = false ;

}
