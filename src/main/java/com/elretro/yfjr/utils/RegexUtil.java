/*
 * Regex checks; a null argument is always false rather than an error.
 */
package com.elretro.yfjr.utils;

/**
 * 正则校验
 */
public class RegexUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
