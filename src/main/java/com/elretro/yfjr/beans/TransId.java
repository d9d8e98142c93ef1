package com.elretro.yfjr.beans;

import java.io.Serializable;

public class TransId implements Serializable{


    /*
    "message": "success",
     "data": {
     "riskAssessment": "保本保息项目",
     "minInvestAmount": "2000.00",
     "annualizeReturn": "12.5%",
     "repayType": 2,
     "deadline": 1483977600000,
     "type": "1",
     "state": 2,
     "id": "14a74700-c888-4153-a85f-88df24ce59f6",
     "closeTime": 1483159257000,
     "investType": 1,
     "openTime": "2016-12-26 11:00:00",
     "loanId": "c3eb5b2d-b590-4a75-b70a-18e0c7f360e7",
     "riskLevel": 1,
     "reviewTime": null,
     "term": "4天",
     "amount": 2.0E7,
     "name": "96ac597707a1451d7505fe65bd13d042YF1F商品",
     "description": "所属企业：risk but 企业2\r\n企业简介：riskAnd否 企业2",
     "investAmount": 9400000, 
     "publishTime": 1482722400000
     },
     "code": 200
     */

    public class TransIdData implements Serializable{
        /**
         * This is an inner class, so it holds a hidden reference to its TransId. Serializing it
         * also serializes that outer object, which is Serializable too.
         */
        public String id;
        public String name;
        /**
         * amount is double; the sample value 2.0E7 equals 20000000.
         */
        public double amount;
        public String deadline;
        public int repayType;
        /**
         * annualizeReturn is text such as "12.5%", so the % must be stripped before parsing.
         */
        public String annualizeReturn;
        public int state;
        public int investType;
        public String loanId;
        public int riskLevel;
        public String description;
        public String type;
        public String openTime;
        public String closeTime;
        public String minInvestAmount;
        public String riskAssessment;
        public String term;
        public double investAmount;
        public String publishTime;
        public String reviewTime;
    }


    public String message;
    public TransIdData data;
    public int code;

}
