/*
 * Static helpers that start other apps or system screens through Intents, transform strings with a
 * reversible XOR, copy an asset file to disk, run a shell command, check connectivity and tint the
 * system bars. The methods share no state and can be called in any order. The URI prefixes,
 * actions, extras and messages they use come from StringTable. Three of the activity launchers
 * catch failures and report them as a boolean, while 返回桌面 and 打开MIUI性能模式 let exceptions from
 * startActivity reach the caller.
 */
package com.veldelor.goods;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.crypto.strings.StringTable;

public class Miscellaneous {

    /**
     * 加入某个群
     *
     * @param key 群号
     * @return 调用结果，是否跳转成功
     */
    public static boolean 加入群聊(Context context, String key) {
        boolean success = false;
        Intent intent = new Intent();
        // The key is appended unencoded to a StringTable prefix, and only data is set on this
        // Intent, with no action.
        intent.setData(Uri.parse(StringTable.getQqGroupPrefix() + key));
        // Any exception from startActivity, for example when no app handles the URI, becomes a
        // false result.
        try {
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * 联系某人
     *
     * @param qq qq号
     * @return 调用结果，是否唤起QQ成功
     */
    public static boolean 联系QQ(Context context, String qq) {
        boolean success = false;
        // The URI is a StringTable prefix followed by the raw qq value, with no encoding.
        String url = new StringBuffer()
                .append(StringTable.getContactUriPrefix())
                .append(qq)
                .toString();
        Intent intent = new Intent();
        // Unlike 加入群聊, this sets an action from StringTable and prints the stack trace before
        // returning false.
        try {
            intent.setAction(StringTable.getViewAction());
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 调用系统邮箱
     *
     * @param email 收件人
     */
    public static boolean 邮箱反馈(Context context, String email,
                                            String extraEmail, String subject, String content) {
        String url = new StringBuffer()
                .append(StringTable.getEmailUriPrefix())
                .append(email)
                .toString();
        // Only extraEmail goes into the address array extra, while email is placed in the URI
        // itself.
        String[] emails = new String[]{extraEmail};
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringTable.decryptConstant14(), uri);
        intent.putExtra(StringTable.getExtraEmail(), emails);
        intent.putExtra(StringTable.getExtraSubject(), subject);
        intent.putExtra(StringTable.getDecryptedString395(), content);
        try {
            // The chooser lets the user pick the handling app. If startActivity throws, a long
            // Toast with a StringTable message is shown and false is returned.
            context.startActivity(Intent.createChooser(intent, StringTable.getChooserTitle()));
            return true;
        } catch (Exception e) {
            Toast.makeText(context, StringTable.decryptConstant15(), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /**
     * 特有加密算法
     */
    public static String 可逆加密(String str) {
        char[] bstr = str.toCharArray();
        int len = bstr.length;
        // Each UTF-16 char is XORed with 0x74, so 'A' (0x41) becomes 0x35, which is '5'. Applying
        // the method again restores 'A', which is why 可逆解密 simply calls it. A null str throws
        // NullPointerException.
        for (int i = 0; i < len; i++)
            bstr[i] = (char) (bstr[i] ^ 0x74);
        return new String(bstr);
    }

    /**
     * 解密加密数据
     */
    public static String 可逆解密(String str) {
        // 解密过程完全盖版加密过程
        return 可逆加密(str);
    }

    /**
     * Copies the asset named fileName into destDir under the same name. It returns false if the
     * directory cannot be created or on any IOException, including a missing asset.
     */
    public static boolean 写出assets资源文件(Context context, String destDir, String fileName) {
        File outFile;
        File dir = new File(destDir);
        // mkdirs is only attempted when the directory is absent. A failure is logged and stops the
        // copy.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(StringTable.getConstant25(), StringTable.decryptString023());
            return false;
        }
        outFile = new File(dir, fileName);
        // Try-with-resources closes both streams even on failure. An existing file with the same
        // name is overwritten.
        try (InputStream is = context.getAssets().open(fileName);
             FileOutputStream os = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int byteCount;
            // Reads 1024-byte chunks until read returns -1. Only byteCount bytes are written each
            // time, because the last read may be shorter than the buffer.
            while (-1 != (byteCount = is.read(buffer)))
                os.write(buffer, 0, byteCount);
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 执行shell命令 */
    public static void RunShell(String shell) {
        // Runtime.exec splits the string on whitespace. The process is neither waited on nor read
        // from, so only startup errors are printed.
        try {
            // noinspection deprecation
            Runtime.getRuntime().exec(shell, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 返回桌面 */
    public static void 返回桌面(Context context) {
        Intent intent = new Intent(StringTable.getHomeAction());
        intent.addCategory(StringTable.getHomeCategory());
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 打开小米性能模式 */
    public static void 打开MIUI性能模式(Context context) {
        Intent intent = new Intent();
        // This targets an explicit component named in StringTable. If that component is absent,
        // startActivity throws to the caller.
        intent.setComponent(new ComponentName(StringTable.getPerformanceModePackage(), StringTable.getPerformanceModeClass()));
        context.startActivity(intent);
    }

    // 判断是否有网络连接
    public static boolean 网络检测(Context context) {
        boolean flag = false;
        ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(StringTable.getConnectivityServiceName());
       // A null NetworkInfo means there is no active network, so the result stays false.
       NetworkInfo networkInfo = cwjManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            flag = networkInfo.isConnected();
        }
        return flag;
    }

    /** 设置状态栏和导航栏颜色 */
    public static void StatusNavigationColor(Activity activity,int resource) {
        try {
            // System bar colours need API 21, so on older versions nothing changes.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the colours to show. Both bars get
            // the same colour, and an invalid resource id is caught and printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags( WindowManager.LayoutParams. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(resource));
                window.setNavigationBarColor(activity.getResources().getColor(resource));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
