/*
 * Independent file helpers that work on plain paths. They read a whole text file into one string,
 * create a directory tree, and write a string to a file after creating any missing parent folders.
 */
package com.veldelor.goods;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Tools {
    // 读取文件
    public static String readtext(String path) {
        // Returns "" for a directory or a missing file. Lines are joined without separators, so
        // "a\nb" reads as "ab". An IOException during reading returns the text gathered so far.
        String get = "";
        File file = new File(path);
        if (file.isDirectory())
            return get;
        // 获取文本内容
        try (InputStream instream = new FileInputStream(file)) {
            if (instream != null) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null)
                    get = get + line;
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        return get;
    }

    // 创建文件夹
    public static void 创建文件夹(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    public static boolean WriteText(String path, String text) {
        byte[] toByte;
        boolean flag = true;
        // The bytes use the platform default charset. The file is replaced rather than appended
        // to, and any exception, including one from creating the parents, makes the method return
        // false.
        toByte = text.getBytes();
        if (toByte != null) {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    new File(file.getParent()).mkdirs();
                    file.createNewFile();
                }
                try (FileOutputStream fOut = new FileOutputStream(file)) {
                    fOut.write(toByte);
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag = false;
            }
        }
        return flag;
    }
}
