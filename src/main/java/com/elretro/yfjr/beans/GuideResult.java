/*
 * Holds platform-wide totals nested under data, with the top-level message and code.
 */
package com.elretro.yfjr.beans;

public class GuideResult {

    /**{
     "message": "success",
     "data": {
     "totalImcome": 450283310,
     "totalTradeAmount": 2133460000000,
     "totalAccountCount": 38780,
     "operatingTime": 783
     },
     "code": 200
     }
     */

    public class data {
        public long totalImcome;
        /**
         * Unlike the long fields beside it, this total is kept as a String.
         */
        public String totalTradeAmount;
        public long totalAccountCount;
        public long operatingTime;
    }

    public data data;
    public String message;
    public int code;
}
