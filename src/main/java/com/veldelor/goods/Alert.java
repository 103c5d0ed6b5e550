package com.veldelor.goods;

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

/**
 * 自定义弹窗
 */

public class Alert {
        /**
         * Builds the custom dialog layout. An empty title hides the title view. An empty cancel
         * label hides both the cancel button and its divider line. An empty ok label falls back to
         * a default text. canCancel lets a touch outside, and with it the back key, dismiss it;
         * without canCancel neither does.
         */
        public static synchronized AlertDialog showDialog(Context context, String title, String content, String cancel, String ok, boolean canCancel, final DialogInterface.OnClickListener cancelListener, final DialogInterface.OnClickListener confirmListener) {
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            // Unless canCancel makes it cancelable again below, the dialog stays open until a
            // listener or the caller dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(canCancel);
            View view = View.inflate(context, R.layout.dialog, null);
            TextView tv_title = view.findViewById(R.id.tv_alert_title);
            TextView tv_content = view.findViewById(R.id.tv_alert_content);
            final Button btn_cancel = view.findViewById(R.id.btn_alert_cancel);
            final Button btn_ok = view.findViewById(R.id.btn_alert_ok);
            View v_line = view.findViewById(R.id.v_alert_line);

            if (TextUtils.isEmpty(title)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(title);
            }

            if (TextUtils.isEmpty(content)) {
                // Empty content still leaves the content view visible, just with no text.
                tv_content.setText("");
            } else {
                tv_content.setText(content);
            }

            if (TextUtils.isEmpty(cancel)) {
                btn_cancel.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
            } else {
                btn_cancel.setText(cancel);
            }

            if (TextUtils.isEmpty(ok)) {
                btn_ok.setText(StringTable.decodeString366());
            } else {
                btn_ok.setText(ok);
            }

            // Buttons only forward the click to the supplied listener and do not dismiss the
            // dialog. Both listeners must therefore be non-null, and they must call dismiss
            // themselves.
            btn_cancel.setOnClickListener(new CancelClickListener(cancelListener, dialog));
            btn_ok.setOnClickListener(new ConfirmClickListener(confirmListener, dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            // The window is sized after show(), since AlertDialog applies its own window layout
            // during show() and would override an earlier size. The width is 300 passed through
            // Utils.dip2px; the height wraps the content.
            dialog.getWindow().setLayout(Utils.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);

            // Replaces AlertDialog's default content with the inflated layout. It comes after
            // show() so the custom view is what ends up displayed.
            dialog.setContentView(view);
            return dialog;
        }

    /**
     * Reports a cancel-button click to the caller as BUTTON_NEGATIVE on the given dialog.
     */
    static class CancelClickListener implements View.OnClickListener {

        private final DialogInterface.OnClickListener cancelListener;
        private final AlertDialog dialog;

        @Override
        public void onClick(View v) {
            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

        CancelClickListener( final DialogInterface.OnClickListener cancelListener,  final AlertDialog dialog) {
            this.cancelListener = cancelListener;
            this.dialog = dialog;
        }
    }

    /**
     * Reports an ok-button click to the caller as BUTTON_POSITIVE on the given dialog.
     */
    static class ConfirmClickListener implements View.OnClickListener {

        private final DialogInterface.OnClickListener confirmListener;
        private final AlertDialog dialog;

        @Override
        public void onClick(View v) {
           confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }

        ConfirmClickListener(final DialogInterface.OnClickListener confirmListener,  final AlertDialog dialog) {
            this.confirmListener = confirmListener;
            this.dialog = dialog;
        }
    }
}
