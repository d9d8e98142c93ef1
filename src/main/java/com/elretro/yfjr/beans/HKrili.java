/*
 * Holds a list of scheduled returns for an account, each pairing expected and actual capital,
 * interest and date, along with message and code.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class HKrili {

    /**"message": "success",
     "list": [
     {
     "actualReturnInterest": 0,
     "actualReturnDate": null,
     "accountId": "d14ff445-acb1-4bb8-8fd6-c1ca0e994743",
     "actualReturnCaptital": 0,
     "expectReturnCaptital": 5014.06,
     "expectReturnDate": 1485792000000,
     "state": 0,
     "expectReturnInterest": 38.21,
     "id": "069be897-a29f-478f-8373-1a7809bf2eb0"
     },
     */

    public class data{
        public double actualReturnInterest;
        /**
         * A primitive long cannot be null, so this field reads 0 when it is never assigned, which
         * is the Java default.
         */
        public long actualReturnDate;
        public String accountId;
        public double actualReturnCaptital;
        public double expectReturnCaptital;
        public long expectReturnDate;
        public int state;
        public double expectReturnInterest;
        public String id;
    }

    public String message;
    public List<data> list;
    public int code;
}
