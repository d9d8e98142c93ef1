package com.elretro.yfjr.beans;

/**
 * 类似userId
 */
public class AccountId {

    /**"message": "success",
     "data": {
     "accountId": "1584ace3-22eb-4ada-9875-6711a1051e98"
     },
     "code": 200,
     "timestamp": "2017-02-10 17:37:37"
     */
    public data data;
    /**
     * The field and its type are both named data; in an expression, data means the field.
     */
    public class data {
        public String accountId;
    }
    public int code;
    public String message;
    public String timestamp;

}
