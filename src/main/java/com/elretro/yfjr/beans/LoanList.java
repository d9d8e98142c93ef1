package com.elretro.yfjr.beans;

import java.util.List;

public class LoanList {

    /**"message": "success",
     "data": [
     {
     "expectReturnDate": 1485792000000,
     "term": 1,
     "repayable": true,
     "repayableSort": 1,
     "amount": 5000,
     "loanId": "c0790ce2-3db7-4647-a566-67d2b8a4c930",
     "loanNo": "fdd2b06f"
     }
     ],
     "code": 200
     */

    public class datalist{
        public double amount;
        /**
         * expectReturnDate is a String here, while HKrili holds the same name as long.
         */
        public String expectReturnDate;
        public String loanId;
        public String loanNo;
        public int term;
        public boolean repayable;
        /**
         * repayableSort is int, unlike the String sort fields in LoanDeil.
         */
        public int repayableSort;
    }

    public String message;
    public int code;
    public List<datalist> data;

}
