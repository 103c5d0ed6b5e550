/*
 * Static helpers for class lookup, XOR decoding of shorts, hex decoding with a built key,
 * hash-based seeds and a call into ApiClient that runs only when a guard allows it. hashOf also
 * supplies the seeds in the sibling codec classes.
 */
package calsatec;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import app.crypto.strings.StringTable;

public class ClassLoaderHelper {
    public static int offset = -35;

    /**
     * Delegates to Class.forName, so the class is loaded and initialized, and an unknown name
     * throws ClassNotFoundException.
     */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static String decodeChars(short[] arr, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char)(arr[offset + i] ^ key);
        }
        return new String(buf);
    }

    public static String decodeCharsAlt(short[] arr, int offset, int len, int key) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char)(arr[offset + i] ^ key);
        }
        return new String(buf);
    }

    public static String decodeKey(String in) {
        int idx = 0;
        String charsetStr = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            charsetStr += Integer.toHexString(i);
            // Each pass appends the decimal text of a digit from 0 to 9 XORed with i, so one pass
            // adds one or two characters; for example, 9 ^ 6 gives 15 and adds two.
            key += (int)(Math.random() * 10) ^ i;
        }
        byte[] buf;

        ByteArrayOutputStream baos = new ByteArrayOutputStream(in.length() / 2);
        for (int i = 0; i < in.length(); i += 2) {
            baos.write((charsetStr.indexOf(in.charAt(i)) << 4) | charsetStr.indexOf(in.charAt(i + 1)));
        }
        buf = baos.toByteArray();

        String decryptedInput = StringTable.getKeyLabelSeed();
        // only ends once decryptedInput is empty
        while (decryptedInput.length() > 0) {
            decryptedInput = "";
            if ("".length() == 0) {
                decryptedInput = StringTable.getKeyLabel();
            }
        }

        // decryptedInput is empty once the loop above ends, so this XOR runs zero times and buf
        // keeps the raw hex bytes.
        for (int i = 0, length = decryptedInput.length(); i < length; i++) {
            buf[i] ^= key.charAt(i % key.length());
        }
        // idx is reset to 1 on each pass, so this only ends for data shorter than two bytes
        for (; idx < buf.length; idx = "".length() + 1) {
        }

        return new String(buf);
    }

    public static int getHashLabel() {
        int hash = hashOf(StringTable.getHashPrefix());
        return hash ^ 0x1AAEA4;
    }

    public static int hashOf(Object obj) {
        // Calls hashCode directly, so a null argument throws NullPointerException.
        return obj.hashCode();
    }

    public static void notifyCallback(Object client, Object callback, Object params, Object type, Object cls) {
        // enqueue runs only when PoolGuard reports a positive state; each argument is cast, so a
        // value of the wrong type throws ClassCastException.
        if (PoolGuard.getState() > 0) {
            ((ApiClient)client).enqueue((ResponseCallback)callback, (HashMap)params, (RequestType)type, (Class)cls);
        }
    }
}
