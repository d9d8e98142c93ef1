/*
 * Holds one page of investment records: list entries with project, amounts, dates and rates, plus
 * totalNumber, timestamp, message and code.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class TouziRecord {

    /**"message": "success",
     "list": [
     {
     "projectState": 1,
     "projectName": "单车分期",
     "amount": 10000000000,
     "actualReturnDate": 1482912000000,
     "id": "1f9a215d-115a-4546-ba12-1231334021da",
     "investClient": "Android",
     "receivedRetrun": "0",
     "expectReturnDate": 1482912000000,
     "privateRate": "6.0%/月",
     "investTime": 1482975990000,
     "state": 0,
     "expectReturn": "85300000",
     "projectId": "d160c8d0-4d80-4070-a746-7f4e79384650",
     "actualReturn": 0,
     "projectTerm": "2个月"
     }
     ],
     "code": 200,
     "timestamp": "2016-12-29 10:00:15"
     */

    public class TouziRecordData {

        /**
         * state is an int, while projectState below is a String.
         */
        public int state;
        public String projectName;
        /**
         * Amounts and returns are Strings, so any arithmetic needs parsing first.
         */
        public String amount;
        public String expectReturn;
        public String actualReturnDate;
        public String id;
        public String expectReturnDate;
        public String receivedRetrun;
        /**
         * investTime is the only long here; the other dates are Strings.
         */
        public long investTime;
        public String projectId;
        public String privateRate;
        public String projectTerm;
        public String projectState;
        public String accountMobile;
        public String accountName;
        public String actualReturn;
        public String investClient;

    }

    public String message;
    public List<TouziRecordData> list;
    public String timestamp;
    /**
     * totalNumber is an int here, while TransRecord keeps it as a String.
     */
    public int totalNumber;
    public int code;

}
