package com.elretro.yfjr.beans;

//借款人信息
public class TransLoan {

    /**"message": "success",
     "data": {
     "term": "3天",
     "amount": "200000.00",
     "settleType": "0",
     "serviceCharge": 3,
     "repayMeasures": "一次还本付息",
     "applyTime": "2016-12-26 11:26:41",
     "repayType": 1,
     "repaymentSource": 1,
     "guarantyValue": 16,
     "id": "ec18c0cd-b194-4028-bc27-090af9b0b5d6",
     "loanNo": "11f2e08c",
     "borrower": {
     "debt": 0,
     "subjectProperty": 1,
     "pastDueStatus": "-",
     "annualIncome": "0",
     "gender": "M",
     "maritalState": 1,
     "companyProperty": 1,
     "id": "5f299af9-6baf-4d2b-86b6-1821b2f08475",
     "vocation": "-",
     "hasOtherLoans": true,
     "workCity": "110000",
     "workYears": "-",
     "age": "34"
     },
     "state": "5",
     "type": 4,
     "rate": "12%"
     },

     */

    public class TransLoanData{
        public String term;
        public String amount;
        public String settleType;
        public int serviceCharge;
        public String repayMeasures;
        public String applyTime;
        public int repayType;
        public int repaymentSource;
        public int guarantyValue;
        public String loanNo;
        public String id;
        public Borrower borrower;
        public String state;
        public int type;
        /**
         * rate is text such as "12%", not a number.
         */
        public String rate;
        public int useOfProceeds;

        /**
         * Borrower is nested inside TransLoanData, and creating one needs an instance of it.
         */
        public class Borrower{
            public String idNo;
            public int debt;
            public String name;
            public int subjectProperty;
            public String pastDueStatus;
            public String annualIncome;
            public String gender;
            public int maritalState;
            /**
             * companyProperty is a String, while subjectProperty and maritalState are int.
             */
            public String companyProperty;
            public String id;
            public String vocation;
            public boolean hasOtherLoans;
            /**
             * workCity is text, so a code like "110000" keeps any leading zeros.
             */
            public String workCity;
            public String workYears;
            public String age;
        }

    }

    public String message;
    public TransLoanData data;
    public int code;

}
