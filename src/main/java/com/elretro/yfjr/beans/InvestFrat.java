/*
 * Holds one page of investment projects: totalNumber and list give the count and the entries, and
 * code and message give the response status.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class InvestFrat {
    public int totalNumber;

    public class InvestFratList {

        /**
         * 下面是项目的列表
         *
         */


        public String id;
        public double amount;
        public double investAmount;
        public String loanId;
        public String deadline;
        /**
         * publishTime and openTime are long, while closeTime and reviewTime are Strings.
         */
        public long publishTime;
        public int type;
        public int state;
        public int investType;
        public String name;
        public String closeTime;
        public String reviewTime;
        public double minInvestAmount;
        public String term;
        public String createTime;
        public String riskAssessment;
        public int riskLevel;
        public double annualizeReturn;
        public long openTime;
        public String description;
        public String createEmployeeName;
        public double specialRate;
        /**
         * recommend and autoReview are primitive booleans, so they read false unless set.
         */
        public boolean recommend;
        public String loanNo;
        public boolean autoReview;
    }

    public int code;
    public String message;
    public List<InvestFratList> list;
}
