/*
 * Typed get and put over the "app_sp" preferences. The Java type of the value or default picks the
 * accessor.
 */
package com.elretro.yfjr.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类。值存在 "app_sp" 中，不在 "config" 里，所以退出登录的 clear() 不会清掉它们。
 * 按默认值（或写入值）的类型选择 String、Integer、Boolean、Float、Long。
 */
public class SPUtil {

    private static final String FILE_NAME = "app_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Types other than the five handled are stored as their String.valueOf text. That includes
     * null, which becomes the text "null". Such values must be read back with a String default.
     * apply() updates memory at once and writes to disk in the background.
     */
    public static void putAndApply(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * The default's type decides the accessor. Reading a key stored as another type throws
     * ClassCastException, and a null or unsupported default always returns null. Callers cast the
     * result back to the default's type.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
