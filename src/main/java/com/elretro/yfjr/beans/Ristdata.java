/*
 * Holds one audit result under data: the account, auditer, pass flag and audit time, plus eight
 * boolean check flags. code sits at the top level.
 */
package com.elretro.yfjr.beans;

public class Ristdata {

    /**"data": {
     "accountId": "08e2def2-6b53-4e62-9968-2da4f42eb5f8",
     "auditer": "ee8394b9-0b4b-45f8-b98c-49612b60ca83",
     "id": "94bf587a-33ac-491c-8d4f-3e783b44a2df",
     "pass": true,
     "auditTime": 1479972409000
     },
     "code": 200
     */
    public class data {
        public String accountId;
        public String auditer;
        public String id;
        public boolean pass;
        public String auditTime;

        /**
         * These eight flags share their names with the first eight String parameters of the
         * Windows constructor.
         */
        public boolean realNameAuthentication;
        public boolean eighteen;
        public boolean eighty;
        public boolean sourceOfFunds;
        public boolean financialSituation;
        public boolean lendToLoan;
        public boolean healthOfFunds;
        public boolean antiMoneyLaundering;



    }

    public int code;

    public data data;
}
