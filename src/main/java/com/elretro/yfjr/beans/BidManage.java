/*
 * Holds one page of investment records. Each list entry carries the keys shown in the sample JSON
 * in the field's comment, and totalNumber, code and message sit beside the list at the top level.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class BidManage {
    public String totalNumber;

    /**"list": [
     {
     "investClient": "Android",
     "projectName": "大法股份",
     "projectTerm": "388天",
     "projectId": "e68912f8-e1fb-4ed3-bde2-1bf9fda79181",
     "amount": 500000,
     "receivedRetrun": "0.00",
     "id": "b5c6f404-149a-4fd8-9573-b6ba508a621e",
     "expectReturnDate": "1467050181000",
     "projectState": "1",
     "projectRate": 17,
     "state": "1",
     "investTime": "2017-01-27",
     "expectReturn": "0.00",
     "projectName": "低调莱亲哥公司法"
     }
     */
    public List<BidManageList> list;
    /**
     * BidManageList is a non-static inner class, so an instance can only be created through an
     * enclosing BidManage.
     */
    public class BidManageList{
        public String projectName;
        public String investClient;
        public String projectTerm;
        public String projectId;
        public String accountMobile;
        public int amount;
        public String receivedRetrun;
        public String id;
        public String expectReturnDate;
        public String projectState;
        /**
         * A double, so a rate such as 17 in the sample reads as 17.0.
         */
        public double projectRate;
        public String state;
        public String investTime;
        public String expectReturn;

    }
    public int code;
    public String message;

}
