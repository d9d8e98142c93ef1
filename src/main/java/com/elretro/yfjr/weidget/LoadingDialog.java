/*
 * Loading dialog that reuses CustomProgress's generic show with its own layout, so the result is
 * typed as LoadingDialog; the private constructor leaves show as the only way to make one.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;

import com.elretro.yfjr.R;

/**
 * 带应用标志的加载提示框，用法同 CustomProgress
 */
public class LoadingDialog extends CustomProgress {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog show(Context context, CharSequence message, boolean cancelable,
                                     OnCancelListener cancelListener) {
        return show(new LoadingDialog(context), R.layout.loading_dialog, message, cancelable, cancelListener);
    }
}
