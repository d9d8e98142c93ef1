/*
 * Holds one loan's details under data: its term, amounts and identifiers, plus a plans list of
 * installments, each with its own date, amount, state and sort.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class LoanDeil {

    /**"message": "success",
     "data": {
     "term": "3天",
     "plans": [
     {
     "id": "cd11e412-8989-443c-8140-0d2c08195f08",
     "expectReturnDate": 1483257600000,
     "expectRepayAmount": 936,
     "state": 0,
     "remainDays": null,
     "sort": "1"
     }
     ],
     "expectRepayAmount": "936",
     "applyTime": "2016-12-31 21:19:02",
     "loanId": "6b6570d7-7ce1-4a3b-af86-889971c5ff47",
     "repayType": 2,
     "currentSort": "1",
     "repayable": true,
     "loanNo": "182b1de2",
     "amount": 50000
     }
     */

    public class data{
        public String term;
        public List<dataplan> plans;
        public String expectRepayAmount;
        public String applyTime;
        public double totalInterest;
        public boolean canAheadRepay;
        public String loanId;
        public int repayType;
        public String currentSort;
        /**
         * repayable is a String here, while LoanList keeps the same key as a boolean.
         */
        public String repayable;
        public String loanNo;
        public double amount;
        /**
         * dataplan is an inner class of the inner class data, so creating one needs a data
         * instance, which in turn needs a LoanDeil.
         */
        public class dataplan{
            public String id;
            public String expectReturnDate;
            public double expectRepayAmount;
            public int state;
            public String remainDays;
            public String sort;
        }

    }

    public String message;
    public int code;
    public data data;

}
