/*
 * Holds an account's trade totals, with the counts and sums nested under data and the status
 * message and code at the top level.
 */
package com.elretro.yfjr.beans;

public class CerterTrade {
    public CerterTradeData data;


    /** "data": {
     "allInterest": 200000819606,
     "investCount": 12,
     "earnCapital": 100010365000,
     "earnInterest": 230817400,
     "investCarCount": 1000,
     "preparedEarnCapital": 0,
     "preparedInterest": 0,
     "investMoneyCount": 10000,
     "message": "success",
     "code": 200
     */

    public class CerterTradeData{
        /**
         * These fields are long because sample values such as 200000819606 exceed the int maximum
         * of 2147483647.
         */
        public long allInterest;
        public long investCount;
        public long earnCapital;
        public long earnInterest;
        public long investCarCount;
        public long preparedEarnCapital;
        public long preparedInterest;
        public long investMoneyCount;
    }


    public String message;
    public int code;
}
