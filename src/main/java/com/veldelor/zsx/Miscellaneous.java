/*
 * Static helpers that launch intents built from StringTable URIs, actions and component names:
 * joining a group, opening a chat, sending an email through a chooser, going to the home screen
 * and opening a vendor settings screen. Besides these, it has a character XOR transform, copies an
 * asset file to a directory, runs a command, checks connectivity and colors the system bars.
 * Methods share only the read-only guard arrays and the encoded table; no call order is needed.
 * Most launch methods catch exceptions and report success as a boolean, but 打开MIUI性能模式 lets them
 * propagate.
 */
package com.veldelor.zsx;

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
	// Seeds for the control-flow guard checks below
	private static int[] opaqueGuardJ = {7371504};
	private static int[] opaqueGuardI = {66357549, 2199547, 1031008, 5722815, 57695887};
	private static int[] opaqueGuardH = {81897252, 53956101, 71483084, 54954394};
	private static int[] opaqueGuardG = {69804892};
	private static int[] opaqueGuardQ = {87888627, 73162420};
	private static int[] opaqueGuardP = {89636052};
	private static int[] opaqueGuardO = {15699963, 73898675};
	private static int[] opaqueGuardM = {38213866};
	// Encoded character table read by decodeString
	private static short[] encodedChars = {29755, 29755, 29787, 29811, 29794, 29822, 29817, 29810, 29755, 29755, 30936, 30932,
			30923, 30914, 30970, 30920, 30920, 30942, 30927, 30920, 30952, 30930, 30933, 30940, 30935, 30942, 30973,
			30930, 30935, 30942, 30849, 30875, 30936, 30938, 30933, 30933, 30932, 30927, 30875, 30936, 30921, 30942,
			30938, 30927, 30942, 30875, 30943, 30930, 30921, 30942, 30936, 30927, 30932, 30921, 30914, 30869, -30456,
			-30444, -30444, -30454, -30443, -30464, -30453, -30442, -30463, -30450, -30460, -30443, -30452, -30369,
			-30390, -30390, -30457, -30452, -30433, -30428, -30462, -30464, -30453, -30447, -30390, -30444, -30456,
			-30390, -30444, -30441, -30374, -30448, -30441, -30455, -30376, -30451, -30447, -30447, -30443, -30400,
			-30378, -30428, -30400, -30377, -30429, -30400, -30377, -30429, -30444, -30456, -30389, -30444, -30444,
			-30389, -30458, -30454, -30456, -30400, -30377, -30429, -30458, -30462, -30452, -30392, -30457, -30452,
			-30453, -30400, -30377, -30429, -30444, -30456, -30400, -30377, -30429, -30444, -30441, -30400, -30378,
			-30429, -30461, -30441, -30454, -30456, -30400, -30378, -30431, -30460, -30443, -30443, -30400, -30377,
			-30381, -30443, -30400, -30378, -30431, -30460, -30453, -30463, -30441, -30454, -30452, -30463, -30400,
			-30377, -30381, -30450, -30400, -30378, -30431, -25292, -25288, -25286, -25223, -25290, -25287, -25293,
			-25307, -25288, -25282, -25293, -25223, -25308, -25294, -25309, -25309, -25282, -25287, -25296, -25308,
			-16503, -16507, -16505, -16444, -16501, -16508, -16498, -16488, -16507, -16509, -16498, -16444, -16487,
			-16497, -16482, -16482, -16509, -16508, -16499, -16487, -16444, -16500, -16481, -16497, -16506, -16499,
			-16501, -16481, -16499, -16497, -16444, -16454, -16507, -16483, -16497, -16488, -16473, -16507, -16498,
			-16497, -16455, -16497, -16482, -16482, -16509, -16508, -16499, -16487, 20120, 20116, 20117, 20117, 20126,
			20120, 20111, 20114, 20109, 20114, 20111, 20098, -4057, -4037, -4037, -4035, -4038, -4053, -3984, -3995,
			-3995, -4061, -4057, -3995, -4055, -4062, -4053, -4034, -3979, -4055, -4062, -4053, -4034, -4075, -4034,
			-4045, -4038, -4049, -3977, -4035, -4038, -4053, -3988, -4033, -4061, -4060, -3977, -2017, -2032, -2022,
			-2036, -2031, -2025, -2022, -1968, -2025, -2032, -2038, -2021, -2032, -2038, -1968, -2017, -2019, -2038,
			-2025, -2031, -2032, -1968, -2008, -1993, -1989, -2007, -21797, -21804, -21794, -21816, -21803, -21805,
			-21794, -21868, -21805, -21804, -21810, -21793, -21804, -21810, -21868, -21797, -21799, -21810, -21805,
			-21803, -21804, -21868, -21769, -21765, -21773, -21772, -17341, -17332, -17338, -17328, -17331, -17333,
			-17338, -17396, -17333, -17332, -17322, -17337, -17332, -17322, -17396, -17343, -17341, -17322, -17337,
			-17339, -17331, -17328, -17317, -17396, -17302, -17299, -17297, -17305, -27951, -27939, -27947, -27952,
			-27960, -27949, -28026, -26060, -26053, -26063, -26073, -26054, -26052, -26063, -25989, -26052, -26053,
			-26079, -26064, -26053, -26079, -25989, -26060, -26058, -26079, -26052, -26054, -26053, -25989, -26106,
			-26096, -26085, -26095, -26111, -26086, -28474, -28471, -28477, -28459, -28472, -28466, -28477, -28535,
			-28466, -28471, -28461, -28478, -28471, -28461, -28535, -28478, -28449, -28461, -28459, -28474, -28535,
			-28444, -28444, -28350, -28339, -28345, -28335, -28340, -28342, -28345, -28403, -28342, -28339, -28329,
			-28346, -28339, -28329, -28403, -28346, -28325, -28329, -28335, -28350, -28403, -28304, -28298, -28319,
			-28311, -28314, -28320, -28297, -29796, -29805, -29799, -29809, -29806, -29804, -29799, -29741, -29804,
			-29805, -29815, -29800, -29805, -29815, -29741, -29800, -29819, -29815, -29809, -29796, -29741, -29783,
			-29768, -29787, -29783, 4323, -12613, -970, -8487, -2715, -4593, -320, 7228, 714};
	public static boolean 加入群聊(Context context, String key) {
		// The intent has data only and no action, so the system matches activities on the URI
		// alone.
		Intent intent = new Intent();
		intent.setData(Uri.parse(StringTable.getGroupChatUriPrefix() + key));
		try {
			context.startActivity(intent);
			int guard = opaqueGuardJ[0];
			if (guard >= 0) {
				while ((guard & (0x56c436 ^ guard)) <= 0) {}
			}
			// true only means startActivity returned; a missing handler throws, and that is
			// returned as false.
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean 联系QQ(Context context, String qq){
		Intent intent = new Intent();
		String url = StringTable.getContactQqUriPrefix() + qq;
		try {
			// The action and the URI prefix both come from StringTable, and the id is appended to
			// the prefix without encoding.
			intent.setAction(StringTable.getContactQqAction());
			intent.setData(Uri.parse(url));
			context.startActivity(intent);
			int guard = opaqueGuardO[0];
			if (guard >= 0) {
				int remainder = guard % (0x1ece178 ^ guard);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			int guard = opaqueGuardO[1];
			if (guard >= 0) {
				while ((guard & (0x47506f4 ^ guard)) <= 0) {}
			}
		}
		return false;
	}

	/**
	 *app to email
	 *context
	 *emailAddress 接受邮箱地址
	 *subject 主题
	 *content 正文
	 */
	public static boolean 邮箱反馈(Context context, String emailAddress, String extraEmail,
			String subject, String content) {

		// emailAddress goes into the mailto-style URI, while extraEmail (a separate argument)
		// fills the address extra. Both are sent.
		Uri uri = Uri.parse(StringTable.getEmailUriPrefix() + emailAddress);
		String[] email = {extraEmail};
		Intent intent = new Intent(StringTable.getEmailIntentAction(), uri);
		intent.putExtra(StringTable.getEmailAddressesExtraKey(), email);
		intent.putExtra(StringTable.getSubjectExtraKey(), subject); // 主题
		intent.putExtra(StringTable.getContentExtraKey(), content); // 正文
		try {

			// Wrapping in a chooser lets the user pick the mail app; the chooser title comes from
			// StringTable.
			context.startActivity(Intent.createChooser(intent,
					StringTable.getEmailChooserTitle()));
			int guard = opaqueGuardQ[0];
			if (guard >= 0) {
				while (guard % (0x4845cce ^ guard) <= 0) {}
			}
			return true;
		} catch (Exception e)
		{

			// On failure the user sees a long toast as well as getting false back.
			Toast.makeText(context,
					StringTable.getEmailErrorToast(),
					Toast.LENGTH_LONG).show();
			int guard = opaqueGuardQ[1];
			if (guard >= 0) {
				while ((guard & (0x4ae5060 ^ guard)) <= 0) {}
			}
			return false;
		}
	}

	/**
	 * XORs every char with 0x74, e.g. 'A' (0x41) becomes '5' (0x35). Applying it twice restores
	 * the input, so 可逆解密 undoes it. An empty string returns empty, and null throws.
	 */
	public static String 可逆加密(String name){
		char[] c = name.toCharArray();
		for(int i = 0;i < c.length;i++){
			c[i] ^= 0x74;
		}
		return new String(c);

	}

	/**
	 * Same XOR as 可逆加密; the two methods are interchangeable.
	 */
	public static String 可逆解密(String name){
		char[] c = name.toCharArray();
		for(int i = 0;i < c.length;i++){
			c[i] ^= 0x74;
		}
		return new String(c);
	}

	/**
	 * fileFullName is both the asset path and the output name, so a name like "a/b.txt" writes
	 * under a subfolder of toDirPath that is not created here, and the open fails. An existing
	 * file with that name is overwritten.
	 */
	public static boolean 写出assets资源文件(Context context, String toDirPath, String fileFullName){
		while (true) {
			File file = new File(toDirPath);
			if(!file.exists()){
				// mkdirs creates missing parents too; when it fails, an error is logged and false
				// is returned before any asset is opened.
				if(!file.mkdirs()){
					Log.e(StringTable.getCopyAssetLogTag(), StringTable.getMkdirsFailedMessage());
					return false;
				}
			}

			File outfile = new File(file, fileFullName);
			// Try-with-resources closes the output stream first and then the input stream, even
			// when a read or write throws.
			try (InputStream in = context.getAssets().open(fileFullName);
			     FileOutputStream out = new FileOutputStream(outfile)) {

				byte[] buffer = new byte[1024];
				int read;
				// read returns -1 at end of asset; only the bytes actually read are written.
				while(-1 != (read = in.read(buffer))){
					out.write(buffer, 0, read);
					int writeGuard = opaqueGuardI[3];
					if (writeGuard >= 0) {
						int check;
						do {
							check = writeGuard & (0x4c5f2b0 ^ writeGuard);
							writeGuard = 1179663;
						} while (check <= 0);
					}
				}
				int closeGuard = opaqueGuardI[0];
				if (closeGuard >= 0) {
					while (closeGuard % (0x14e8079 ^ closeGuard) <= 0) {}
				}
				out.flush();
				int flushGuard = opaqueGuardI[1];
				if (flushGuard >= 0) {
					int remainder = flushGuard % (0x11a93f7 ^ flushGuard);
				}
				int doneGuard = opaqueGuardI[2];
				if (doneGuard >= 0) {
					int check;
					do {
						check = doneGuard % (0x5bf2d57 ^ doneGuard);
						doneGuard = 1031008;
					} while (check <= 0);
				}
				return true;
			} catch(IOException e){
				// After logging, the guard check either restarts the outer loop, re-checking the
				// directory and copying again, or returns false.
				e.printStackTrace();
				int retryGuard = opaqueGuardI[4];
				if (retryGuard >= 0 && retryGuard % (0xfe0fc0 ^ retryGuard) == 0) {
					continue;
				}
				return false;
			}
		}
	}

	public static void RunShell(String cmd) {
		while (true) {
			try {
				// Runtime.exec with a single string splits it on whitespace and starts the program
				// directly without a shell, so pipes and redirects are not interpreted. The
				// process is neither waited on nor read.
				Runtime.getRuntime().exec(cmd, null, null);
			} catch (Exception e) {
				e.printStackTrace();
				int guard = opaqueGuardG[0];
				if (guard >= 0 && guard % (0x3c33101 ^ guard) == 0) {
					continue;
				}
			}
			return;
		}
	}

	public static void 返回桌面(Context context) {
		int guard;
		do {
			// ACTION_MAIN with the home category, plus FLAG_ACTIVITY_NEW_TASK so a non-Activity
			// context can start it; the do-while always sends the intent at least once.
			Intent home = new Intent(StringTable.getDesktopIntentAction());
			home.addCategory(StringTable.getDesktopIntentCategory());
			home.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(home);
			guard = opaqueGuardP[0];
		} while (guard >= 0 && guard % (0x4f418f4 ^ guard) == 0);
	}

	public static void 打开MIUI性能模式(Context context) {
		Intent intent = new Intent();
		// Explicit component from StringTable names; startActivity is not wrapped, so a missing
		// activity throws to the caller.
		intent.setComponent(new ComponentName(StringTable.getMiuiPerformancePackageName(), StringTable.getMiuiPerformanceClassName()));
		context.startActivity(intent);
		int guard = opaqueGuardM[0];
		if (guard >= 0) {
			int check;
			do {
				check = guard % (0xfe6cc5 ^ guard);
				guard = 38213866;
			} while (check <= 0);
		}
	}

	public static boolean 网络检测(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringTable.getConnectivityServiceName());
		// getActiveNetworkInfo returns null when no network is active, which is reported as not
		// connected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			return info.isConnected();
		}
		return false;
	}

	public static void StatusNavigationColor(Activity context, int statusColor){
		try {
			// Acts only on API 21 and above; on older versions the loop body never runs and
			// nothing changes.
			while (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = context.getWindow();
				// This flag must be set for setStatusBarColor and setNavigationBarColor to take
				// effect.
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				int guard = opaqueGuardH[0];
				if (guard >= 0) {
					int check;
					do {
						check = guard % (0x4751d05 ^ guard);
						guard = 3921436;
					} while (check <= 0);
				}
				// statusColor is a color resource id resolved through getColor, not a packed
				// color; the same color goes to both bars.
				window.setStatusBarColor(context.getResources().getColor(statusColor));
				int statusGuard = opaqueGuardH[1];
				if (statusGuard >= 0) {
					int remainder = statusGuard % (0x1d5cb6a ^ statusGuard);
				}
				window.setNavigationBarColor(context.getResources().getColor(statusColor));
				int exitGuard = opaqueGuardH[2];
				// Depending on the guard check, the method either returns here or runs the whole
				// coloring pass again.
				if (exitGuard < 0 || (exitGuard & (0x2fc341d ^ exitGuard)) != 0) {
					return;
				}
			}
		} catch (Exception e) {
			// A failure such as an unknown resource id is printed and swallowed, and bars already
			// colored keep that color.
			e.printStackTrace();
			int guard = opaqueGuardH[3];
			if (guard >= 0) {
				while (guard % (0x252670d ^ guard) <= 0) {}
			}
		}

	}

	/**
	 * XORs encodedChars entries from start inclusive to end exclusive with key.
	 */
	private static String decodeString(int start, int end, int key) {
		char[] chars = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			chars[i] = (char) (encodedChars[start + i] ^ key);
		}
		return new String(chars);
	}

}
