/*
 * Shows a modal loading dialog. The public show builds a CustomProgress with the default layout.
 * The protected generic show does the shared work, so a subclass can pass its own instance and
 * layout and get its own type back. The dialog is already showing when it is returned, and the
 * caller keeps it in order to dismiss it.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elretro.yfjr.R;

/**
 * 网络加载提示框：转圈和提示文字
 */
public class CustomProgress extends Dialog {

    protected CustomProgress(Context context) {
        super(context, R.style.UIAlertViewStyle);
    }

    public static CustomProgress show(Context context, CharSequence message, boolean cancelable,
                                      OnCancelListener cancelListener) {
        return show(new CustomProgress(context), R.layout.custom_progress, message, cancelable, cancelListener);
    }

    /**
     * 设置布局（须含 id_progress_message）与文字后显示
     */
    protected static <D extends CustomProgress> D show(D dialog, int layoutId, CharSequence message,
                                                       boolean cancelable, OnCancelListener cancelListener) {
        dialog.setContentView(layoutId);
        TextView messageView = (TextView) dialog.findViewById(R.id.id_progress_message);
        // An empty or null message hides the text line instead of leaving a blank gap under the
        // spinner.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
