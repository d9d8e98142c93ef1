package com.elretro.yfjr.beans;

public class Ticket {

    /**"message": "success",
     "data": {
     "ticket": "1da43b03-4a01-4171-b660-5655f77cc428",
     "token": "6a1e8f67-2ebf-40d5-bb14-80a0fee7bc0a"
     },
     "code": 200
     */

    public TicketData data;
    public class TicketData{
        /**
         * Both values are plain Strings; this class does no checking of either one.
         */
        public String ticket;
        public String token;
    }
    public int code;
    public String message;

}
