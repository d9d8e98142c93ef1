/*
 * Holds a breakdown under data of interest, captital, overdueFees, aheadRepayFees and fee, with
 * message and code.
 */
package com.elretro.yfjr.beans;

public class Loanmoney {

    /**"message": "success",
     "data": {
     "interest": 210000,
     "captital": 500000000,
     "overdueFees": 0,
     "aheadRepayFees": 12500000,
     "fee": 87500000
     },
     "code": 200
     */

    public class Loandata{
        /**
         * These fields are doubles, so a sample value such as 87500000 reads as 87500000.0.
         */
        public double interest;
        public double captital;
        public double overdueFees;
        public double aheadRepayFees;
        public double fee;
    }
    public Loandata data;
    public String message;
    public int code;
}
