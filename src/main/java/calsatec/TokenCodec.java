/*
 * Token helpers: XOR decoding of shorts, a hex decoder whose XOR span follows a StringTable token
 * label, a seed derived from a hash, and a string equality check gated by FeatureFlags.
 */
package calsatec;

import java.io.ByteArrayOutputStream;

import app.crypto.strings.StringTable;

public class TokenCodec {
    public static boolean enabled = false;

    /**XORs each short with the key and builds a string from the result*/
    public static String decodeChars(short[] arr, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char)(arr[offset + i] ^ key);
        }
        return new String(buf);
    }

    public static String decodeHexXorWithToken(String in) {
        int idx = 0;
        String charsetStr = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            charsetStr += Integer.toHexString(i);
            // Each pass adds the decimal digits of a random value from 0 to 9 XORed with i, so the
            // finished key holds between 15 and 30 characters.
            key += (int)(Math.random() * 10) ^ i;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);

        for (int pos = 0; pos < in.length(); pos += 2) {
            baos.write((charsetStr.indexOf(in.charAt(pos)) << 4) | charsetStr.indexOf(in.charAt(pos + 1)));
        }

        byte[] buf = baos.toByteArray();
        String token = StringTable.getTokenLabelSeed();
        // only ends once token is empty
        while (token.length() > 0) {
            token = "";
            if ("".length() == 0) {
                token = StringTable.getTokenLabel();
            }
        }
        // token is empty once the loop above ends, so tokenLen is 0 and the XOR below changes no
        // bytes.
        int tokenLen = token.length();
        int keyLen = key.length();
        for (int i = 0; i < tokenLen; i++) {
            buf[i] ^= key.charAt(i % keyLen);
        }
        // idx is reset to 1 on each pass, so this only ends for data shorter than two bytes
        for (; idx < buf.length; idx = "".length() + 1) {
        }

        return new String(buf);
    }

    public static int tokenSeed() {
        String prefix = StringTable.getTokenPrefix();
        int hash = ClassLoaderHelper.hashOf(prefix);
        // XORs the hashCode of the prefix with a fixed constant; a null prefix makes hashOf throw
        // NullPointerException.
        return hash ^ 0xFFE54194;
    }

    public static boolean matches(Object a, Object b) {
        // Compares the two values as strings only while FeatureFlags.getFlag is non-negative, and
        // returns false otherwise; a must be a String or the cast throws, while b may be of any
        // type.
        return FeatureFlags.getFlag() >= 0 ? ((String)a).equals(b) : false;
    }
}
