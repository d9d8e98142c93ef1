/*
 * Validates mainland resident ID numbers of 15 or 18 characters. It checks the format by regex,
 * the first two digits against the area list, and the birth date as a real past date. For
 * 18-character numbers it also checks the weighted mod-11 check character.
 */
package com.elretro.yfjr.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 居民身份证号码校验：15 位或 18 位，地区码、出生日期，18 位还校验末位校验码。
 */
public class IDCard {

    /**
     * Province-level codes; only the first two digits of the number are checked.
     */
    private static final List<String> AREA_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return true 为有效的身份证号码
     */
    public static boolean IDCardValidate(String idStr) throws ParseException {
        if (idStr == null) {
            return false;
        }
        String birth;
        if (idStr.matches("^\\d{15}$")) {
            // 15-digit numbers carry a two-digit year that is always read as 19xx, so "850101"
            // becomes "19850101".
            birth = "19" + idStr.substring(6, 12);
        } else if (idStr.matches("^\\d{17}[\\dXx]$")) {
            birth = idStr.substring(6, 14);
        } else {
            return false;
        }
        if (!AREA_CODES.contains(idStr.substring(0, 2))) {
            return false;
        }
        // 出生日期：格式化回来须与原文一致（排除 2月30日 之类），且不晚于今天
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Birth is always eight digits here. Because parsing is lenient, a date like "19850230"
        // rolls over into March, the reformatted text no longer matches, and the number is
        // rejected.
        Date date = format.parse(birth);
        if (!format.format(date).equals(birth) || date.after(new Date())) {
            return false;
        }
        if (idStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Multiplies each of the first 17 digits by its weight; a sum of 13, for example,
                // gives index 2.
                sum += (idStr.charAt(i) - '0') * WEIGHTS[i];
            }
            // sum % 11 indexes the check string, so index 2 yields 'X'. A lowercase 'x' is
            // accepted through toUpperCase.
            return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idStr.charAt(17));
        }
        return true;
    }
}
