/*
 * Holds a loan's installment list, each entry with its capital, interest, fee, due date, state and
 * sort, plus message and code.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class LoanPlan {

    /**"message": "success",
     "data": [
     "id": "cd11e412-8989-443c-8140-0d2c08195f08",
     "expectReturnDate": 1483257600000,
     "expectRepayAmount": 936,
     "state": 0,
     "overdueDays": null,
     "sort": "1"
     ],
     "code": 200
     */

    public class data{
        public String fee;
        public String id;
        public double expectRepayInterest;
        public long expectRepayDate;
        public int state;
        /**
         * overdueDays is a String, so it can carry the null shown in the sample.
         */
        public String overdueDays;
        public String sort;
        public double expectRepayCaptital;
    }

    public String message;
    public int code;
    public List<data> data;
}
