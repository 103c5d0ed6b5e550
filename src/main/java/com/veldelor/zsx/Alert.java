/*
 * Builds and shows a custom confirm dialog from R.layout.dialog and returns it to the caller. An
 * empty title hides the title view, and empty cancel text hides both the cancel button and its
 * divider. Empty OK text falls back to a StringTable string. Both buttons are routed through small
 * wrappers that call the caller's DialogInterface listener with the dialog and the matching button
 * constant. Neither wrapper dismisses the dialog, so the caller's listeners must do that.
 */
package com.veldelor.zsx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.veldelor.goods.utils.Utils;

import app.crypto.strings.StringTable;

public class Alert {

	// Encoded character table read by decodeString
	private static short[] encodedChars = {-20582, -29586};

	public static synchronized AlertDialog showDialog(final Context context, String title, String content, String cancelBtnText, String sureBtnText,
	                                           boolean canCancel, final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnClickListener sureListener){
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(false);
		// canCancel is passed only to the outside-touch setting; the line above turns off
		// cancellation by the back key.
		dialog.setCanceledOnTouchOutside(canCancel);
		// Inflated with a null parent, so the root's layout params are not applied; the window
		// size is set after show() instead.
		View alertView = View.inflate(context,R.layout.dialog,null);
		TextView tvTitle = alertView.findViewById(R.id.tv_alert_title);
		TextView tvContent = alertView.findViewById(R.id.tv_alert_content);
		Button btnCancel = alertView.findViewById(R.id.btn_alert_cancel);
		Button btnOk = alertView.findViewById(R.id.btn_alert_ok);
		View viewLine = alertView.findViewById(R.id.v_alert_line);
		if (TextUtils.isEmpty(title)) {
			tvTitle.setVisibility(View.GONE);
		} else {
			tvTitle.setText(title);
		}
		// A null or empty content leaves the text view blank instead of showing stale text.
		tvContent.setText(TextUtils.isEmpty(content) ? "" : content);

		// With no cancel text only the OK button remains visible; the cancel listener is then
		// never called.
		if (TextUtils.isEmpty(cancelBtnText)) {
			btnCancel.setVisibility(View.GONE);
			viewLine.setVisibility(View.GONE);
		} else {
			btnCancel.setText(cancelBtnText);
		}
		btnOk.setText(TextUtils.isEmpty(sureBtnText) ? StringTable.getDefaultButtonText() : sureBtnText);

		// cancelListener must be non-null whenever the cancel button is shown, because the wrapper
		// calls it without a check.
		btnCancel.setOnClickListener(new CancelClickListener(cancelListener,dialog));

		btnOk.setOnClickListener(new ConfirmClickListener(sureListener,dialog));

		// A transparent window background lets the inflated layout's own background show without
		// the default dialog frame.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		// Runs after show() because AlertDialog sets up its window content during show(); setting
		// the width and content afterwards replaces those defaults. 300dp is converted with
		// Utils.dip2px.
		dialog.getWindow().setLayout(Utils.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setContentView(alertView);
		return dialog;
	}

	/**
	 * Turns a plain View click into the DialogInterface callback with BUTTON_NEGATIVE, holding the
	 * dialog so the listener gets it as its first argument.
	 */
	static class CancelClickListener implements View.OnClickListener{
		private final DialogInterface.OnClickListener cancelListener;
		private final AlertDialog dialog;

		@Override
		public void onClick(View v) {
			cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}

		CancelClickListener(DialogInterface.OnClickListener cancelListener, AlertDialog dialog) {
			this.cancelListener = cancelListener;
			this.dialog = dialog;
		}
	}

	/**
	 * Same as the cancel wrapper but reports BUTTON_POSITIVE; sureListener must be non-null, since
	 * the OK button is always shown.
	 */
	static class ConfirmClickListener implements View.OnClickListener{
		private final DialogInterface.OnClickListener sureListener;
		private final AlertDialog dialog;

		@Override
		public void onClick(View v) {
			sureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}

		ConfirmClickListener(DialogInterface.OnClickListener sureListener, AlertDialog dialog) {
			this.sureListener = sureListener;
			this.dialog = dialog;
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
