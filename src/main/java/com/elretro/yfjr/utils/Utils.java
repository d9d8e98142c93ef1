/*
 * Holds the application context for static helpers such as ToastUtil, and checks amount text.
 */
package com.elretro.yfjr.utils;

import android.content.Context;

/**
 * 全局工具：保存 Application 的 Context，并提供金额格式检查。
 */
public class Utils {

    private static Context context;

    /**
     * Must be called before getContext is used; only the application context is kept, so no
     * Activity is held statically.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 金额：整数，或最多两位小数，如 "100"、"100.5"、"100.25"
     */
    public static boolean isNumber(String str) {
        // Rejects "100.", ".5", negatives and more than two decimals.
        return str != null && str.matches("^\\d+(\\.\\d{1,2})?$");
    }
}
