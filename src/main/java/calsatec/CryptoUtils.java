/*
 * Groups static helpers of two kinds. Some build or apply int keys: a hash mixed with a constant,
 * a short-to-char XOR decoder, and a hex-and-XOR text decoder. Others wrap Cipher.doFinal and
 * Set.iterator, casting Object arguments and returning null when a state check from another class
 * fails.
 */
package calsatec;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import app.crypto.strings.StringTable;

public class CryptoUtils {


    // XORs a fixed constant with the hash of a table string.
    public static int computeKey() {
        return 0x1aab27 ^ ClassLoaderHelper.hashOf(StringTable.getDecryptedString084());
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
        // Two characters make one byte, high nibble first, so "3a" gives 3 << 4 | 10 = 0x3a. An
        // odd-length input makes charAt(i + 1) throw StringIndexOutOfBoundsException.
        while (i < s.length()) {
            int high = key.indexOf(s.charAt(i));
            int low = key.indexOf(s.charAt(i + 1));
            bytes.write(high << 4 | low);
            i += 2;
        }
        byte[] data = bytes.toByteArray();
        for (int q = 0; q < data.length; q++) {
            // Bytes are XORed with the cipher's ASCII digit characters, cycling through them with
            // q % cipher.length().
            data[q] ^= cipher.charAt(q % cipher.length());
        }
        return new String(data);
    }
    /**
     * Reads data[off] to data[off + len - 1]; len 0 yields an empty string, and a slice past the
     * array end throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] data, int off, int len, int hashKey) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (data[off + i] ^ hashKey);
        }
        return new String(result);
    }


    public static byte[] doFinal(Object cipher, Object data, int start, int end) throws BadPaddingException, IllegalBlockSizeException {
        // end is passed as Cipher.doFinal's input length, not an end index. The result is null
        // whenever GateHelper.checkState() is negative.
        return GateHelper.checkState() >= 0 ? ((Cipher) cipher).doFinal((byte[]) data, start, end) : null;
    }

    public static Iterator iteratorOf(Object set) {
        // The iterator is returned only when PayloadCodec.checkState() is zero or more, and null
        // otherwise.
        return PayloadCodec.checkState() >= 0 ? ((Set) set).iterator() : null;
    }

    public static int mask = -71;
}
