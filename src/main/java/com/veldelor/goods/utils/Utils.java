/*
 * Helpers for converting between dp, px and sp with the context's display metrics, reading screen
 * size, measuring a view, and finding the status bar height. The conversions read the current
 * DisplayMetrics on each call, so results follow density or font-scale changes. getStatusHeight
 * resolves a dimension resource id by reflection and returns 0 when that fails.
 */
package com.veldelor.goods.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import app.crypto.strings.StringTable;

public final class Utils {
	// Seeds for the control-flow guard checks below
	private static int[] opaqueGuardA = {19740831};
	private static int[] opaqueGuardB = {15354151};
	// Encoded character table read by decodeString
	private static short[] encodedChars = {-32613, -32617, -32619, -32554, -32615, -32618, -32612, -32630, -32617, -32623, -32612,
			-32554, -32623, -32618, -32628, -32611, -32630, -32618, -32615, -32620, -32554, -32598, -32548, -32612,
			-32623, -32619, -32611, -32618, -23691, -23694, -23705, -23694, -23693, -23691, -23719, -23708, -23705,
			-23692, -23719, -23698, -23709, -23697, -23711, -23698, -23694};
	/**
	 * The platform does the dp-to-px scaling and the cast truncates: 300dp at density 2.0 gives
	 * 600px, and 10.7dp at density 1.5 gives 16.05, so 16.
	 */
	public static int dip2px(Context context, float dpValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
	}
	/**
	 * Adding 0.5 before the int cast rounds half up for non-negative input: 301px at density 2.0
	 * gives 150.5 + 0.5 = 151.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	public static int px2sp(Context context,float pxValue) {
		// scaledDensity includes the user's font-size setting, so the result changes when that
		// setting changes.
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / scale + 0.5f);
	}
	public static int sp2px(Context context,float spValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		// 14sp at scaledDensity 3.0 gives 42 + 0.5 = 42.5, which the cast cuts to 42.
		return (int) (spValue * scale + 0.5f);
	}
	public static float fontScale(Context context){
		// Returns scaledDensity itself (density times the user font scale), not the bare
		// font-scale factor.
		return context.getResources().getDisplayMetrics().scaledDensity;
	}
	public static int getDialogW(Context context){
		// The 100 is raw pixels and does not scale with density: a 1080px-wide screen gives 980.
		return context.getResources().getDisplayMetrics().widthPixels - 100;
	}

	/**
	 * 获取屏幕宽度
	 * @param context
	 * @return
	 */
	public static int getScreenW(Context context){
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 获取屏幕高度
	 * @param context
	 * @return
	 */
	public static int getScreenH(Context context){
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 屏幕测量
	 * @param view
	 */
	public static void measureWidthAndHeight(View view) {
		// UNSPECIFIED with size 0 lets the view report its own desired size, which is then
		// readable through getMeasuredWidth and getMeasuredHeight.
		int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(width, height);
		int guard = opaqueGuardA[0];
		if (guard >= 0) {
			while ((guard & (0x2c894cd ^ guard)) <= 0) {}
		}
	}

	public static int getStatusHeight(Context context){
		int statusHeight = 0;
		try {
			// The class and field names come from StringTable; the field's value is parsed as an
			// int and used as a dimension resource id.
			Class<?> clazz = Class.forName(StringTable.getStatusHeightClassName());
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField(StringTable.getStatusHeightFieldName()).get(object).toString());
			// statusHeight stays 0 if any step above throws, and 0 is then returned.
			statusHeight = context.getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
			int guard = opaqueGuardB[0];
			if (guard >= 0) {
				int check;
				do {
					check = guard & (0x4a8a7b ^ guard);
					guard = 10502404;
				} while (check <= 0);
				return statusHeight;
			}
		}
		return statusHeight;
	}

	/**
	 * Builds a string by XOR-ing each encodedChars entry from start inclusive to end exclusive
	 * with key.
	 */
	private static String decodeString(int start, int end, int key) {
		char[] chars = new char[end - start];
		for (int i = 0; i < end - start; i++) {
			chars[i] = (char) (encodedChars[start + i] ^ key);
		}
		return new String(chars);
	}

}
