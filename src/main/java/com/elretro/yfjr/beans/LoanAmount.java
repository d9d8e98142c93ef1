/*
 * Holds a single amount nested under data, with message and code.
 */
package com.elretro.yfjr.beans;

public class LoanAmount {

    /**"message": "success",
     "data": {
     "amount": 0
     },
     "code": 200
     */

    public data data;
    public class data{
        public double amount;
    }
    public String message;
    public int code;
}
