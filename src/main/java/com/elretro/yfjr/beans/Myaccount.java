/*
 * Holds an account snapshot under data: balances, bound card, profile, login and registration
 * times, interest figures and totals. Message, code and timestamp sit at the top level.
 */
package com.elretro.yfjr.beans;

public class Myaccount {

    /**"message": "success",
     "data": {
     "totalTopupAmount": 93000000,
     "totalWithdrawAmount": 85000000,
     "bindCardTime": "2016-09-07 17:08:21",
     "assessmentLevel": "1",
     "frozenBalance": 12000000,
     "receiveableInterest": 173572,
     "autoInvest": false,
     "receivedInterest": 740900,
     "openAccountTime": "2016-09-07 17:04:24",
     "id": "59154c96-3118-11e6-9ae3-8cae4cc6ed1e",
     "lastLoginTime": "2016-09-29 21:00:49",
     "bindCardBankName": "交通银行",
     "balance": 101000000,
     "availableBalance": 8900000,
     "registerTime": "2016-09-07 16:41:01",
     "accountType": "0",
     "totalInvest": 12000000,
     "receiveableCapital": 0,
     "age": "44",
     "birth": "1972-06-28",
     "gender": "M",
     "accountNo": "4500000020",
     "wayBalance": "10000000"
     },
     "code": 200,
     "timestamp": "2016-09-30 16:17:27"
     },*/

    public class data {
        /**
         * The balances are doubles, so a sample value such as 101000000 reads as 101000000.0.
         */
        public double balance;
        public double frozenBalance;
        public double availableBalance;
        public String accountNo;
        public String realname;
        public String idNo;
        public String gender;
        public String age;
        public String birth;
        public String bindCardBankName;
        public String bindCardNo;
        public String bindCardTime;
        public String mobile;
        public String lastLoginTime;
        public String openAccountTime;
        public String registerTime;
        public String id;
        public String assessmentLevel;
        public double receiveableCapital;
        public double receiveableInterest;
        public double receivedInterest;
        /**
         * A primitive boolean, so it reads false unless set.
         */
        public boolean autoInvest;
        /**
         * totalInvest, totalTopupAmount and totalWithdrawAmount are Strings, while the balance and
         * interest fields above are doubles.
         */
        public String totalInvest;
        public String totalTopupAmount;
        public String totalWithdrawAmount;
        public String accountType;
        public String wayBalance;
        public String readOrNot;
    }

    /**
     * The field and its type share the name data. Java keeps types and variables in separate
     * namespaces, and in an expression the simple name data resolves to the field.
     */
    public data data;

    public String message;
    /**
     * timestamp is a String, so a formatted date such as the sample's stays as text.
     */
    public String timestamp;
    public int code;
}
