/*
 * Shows toasts through one shared Toast built on the application context from Utils. Later calls
 * replace the text and duration and show it again instead of queueing new toasts. Utils.init must
 * run before the first call.
 */
package com.elretro.yfjr.utils;

import android.widget.Toast;

/**
 * Toast 工具类，在主线程调用；复用同一个 Toast，新的提示替换旧的。
 */
public class ToastUtil {

    private static Toast toast;

    private static void show(CharSequence text, int duration) {
        if (toast == null) {
            // The first call creates the Toast, so a null Utils context at that point fails here.
            toast = Toast.makeText(Utils.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(Utils.getContext().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }
}
