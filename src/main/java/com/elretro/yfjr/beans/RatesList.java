/*
 * Holds a list of rate options (rate, term, fee, id, type) with timestamp and code.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class RatesList {

    /**"data": [
     {
     "rate": 78,
     "term": 1,
     "fee": 5,
     "id": 471,
     "type": 1
     },
     */
    public class retesListData{
        public double rate;
        public int term;
        public double fee;
        /**
         * id is a double, so a sample value of 471 reads as 471.0.
         */
        public double id;
        public int type;
    }
    public List<retesListData> data;
    public String timestamp;
    public int code;

}
