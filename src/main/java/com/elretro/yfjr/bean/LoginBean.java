/*
 * Holds a login response of code, message and a data part with ticket and token strings. Logindata
 * is an inner class, so serializing it also writes its enclosing bean.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public int code;
    public String message;
    public Logindata data;

    public class Logindata implements Serializable {

        public String ticket;
        public String token;
    }
}
