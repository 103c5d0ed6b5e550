package calsatec;

import java.io.ByteArrayOutputStream;

import app.crypto.strings.StringTable;

public class StringCodec2 {


    public static int offset = -56;

    // XORs a fixed constant with the hash of a table string.
    public static int computeKey() {
        return 0x1aa7fe ^ ClassLoaderHelper.hashOf(StringTable.decryptString2215());
    }


    // Hex-decodes the input and XORs it with a random digit key.
    public static String unscramble(String s) {
        int i = 0;
        String key = "";
        String cipher = "";
        for (int n = 0; n < 15; n++) {
            key = key + Integer.toHexString(n);
            cipher = cipher + ((int) (Math.random() * 10) ^ n);
        }
        // key is never empty here, so this spins forever
        while (key.length() > 0) {}
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(s.length() / 2);
        while (i < s.length()) {
            int high = key.indexOf(s.charAt(i));
            int low = key.indexOf(s.charAt(i + 1));
            bytes.write(high << 4 | low);
            i += 2;
        }
        byte[] data = bytes.toByteArray();
        for (int q = 0; q < data.length; q++) {
            data[q] ^= cipher.charAt(q % cipher.length());
        }
        return new String(data);
    }
    /**
     * Each output char is data[off + i] XOR hashKey, kept to its low 16 bits. Needs off + len <=
     * data.length or an index exception is thrown; len 0 gives an empty string.
     */
    public static String decodeChars(short[] data, int off, int len, int hashKey) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (data[off + i] ^ hashKey);
        }
        return new String(result);
    }
}
