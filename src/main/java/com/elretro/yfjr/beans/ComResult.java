package com.elretro.yfjr.beans;

/**
 * 公共的数据格式
 */
public class ComResult {

    /**"message": "success",
     "code": 200
     */

    public String message;
    /**
     * code is a primitive int, so the sample 200 is compared with ==, not equals.
     */
    public int code;
}
