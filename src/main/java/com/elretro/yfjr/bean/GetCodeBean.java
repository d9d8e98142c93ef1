/*
 * Carries an integer code and a message as two public fields that callers assign directly.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

/**
 *
 * 获取服务器返回的验证码message
 */
public class GetCodeBean implements Serializable {
    public int code;
    public String message;
}
