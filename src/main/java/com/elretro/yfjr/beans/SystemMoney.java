package com.elretro.yfjr.beans;

public class SystemMoney {

    /**
     *  "message": "success",
     "data": {
     "totalAccountCount": 17897,
     "operatingTime": 551,
     "totalImcome": "1757308689",
     "totalTradeAmount": "261758832143"
     },
     "code": 200
     *
     */
    public class data{
        public double totalAccountCount;
        public double operatingTime;
        /**
         * These are Strings, matching the quoted sample values.
         */
        public String totalImcome;
        public String totalTradeAmount;
    }
    public data data;

    public int code;
    public String message;
}
