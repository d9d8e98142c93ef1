/*
 * Holds a response made of a numeric code, a timestamp string and a list of loan records, each
 * with nested borrower and borrower-account details. All values are public fields with no
 * accessors, and most are strings, so the reader must parse numbers and dates. The nested classes
 * are inner, not static, so each instance needs an enclosing one; a Loanmgdata is made as
 * outer.new Loanmgdata().
 */
package com.elretro.yfjr.bean;

import java.util.List;

public class Loanmg {

    public int code;
    public String timestamp;
    public List<Loanmgdata> data;

    public class Loanmgdata {

        public String aheadAmount;
        public String aheadServiceCharge;
        public String amount;
        public String applyTime;
        /**
         * The field shares its name with its type. In an expression, the simple name borrower
         * refers to this field, so the class must be qualified through Loanmgdata wherever the two
         * could be confused.
         */
        public borrower borrower;
        public borrowerAccount borrowerAccount;
        public String guarantyValue;
        public String id;
        public String loanNo;
        public String rate;
        public String repayMeasures;
        public String repayType;
        public String repaymentSource;
        public String serviceCharge;
        public String settleType;
        public String state;
        public String term;
        /**
         * type and useOfProceeds are ints and read 0 when unset, while the string fields beside
         * them read null.
         */
        public int type;
        public int useOfProceeds;

        public class borrower {

            public String debt;
            public String hasOtherLoans;
            public String id;
            public String idNo;
            public String name;
            public String workCity;
        }

        public class borrowerAccount {

            public String accountNo;
            public String accountType;
            public String assessmentLevel;
            public String assessmentTime;
            public String autoInvest;
            public String availableBalance;
            public String balance;
            public String bindCardBankName;
            public String bindCardNo;
            public String bindCardTime;
            public String channelFlow;
            public String frozenBalance;
            public String id;
            public String idNo;
            public String lastLoginTime;
            public String mobile;
            public String openAccountTime;
            public String prerequisitesInformationTruth;
            public String readOrNot;
            public String readTime;
            public String realname;
            public String registerClient;
            public String registerTime;
            public String riskAssessment;
            public String riskLevel;
            public String userAuth;
            public String userId;
            public String wayBalance;
        }
    }
}
