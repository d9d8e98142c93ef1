/*
 * Holds a list of records, each keyed by planId and sort, whose text fields match the keys of the
 * sample JSON in the comment below them, plus message and code.
 */
package com.elretro.yfjr.beans;

import java.util.List;

public class Dhxx {
    public class Dhxxdata{
        public String repaymentAbility;
        public String id;
        public String complaintCondition;
        public String loanFundsApplication;
        public String planId;
        public String overdueCondition;
        /**
         * sort is a String, as in the quoted sample value "1".
         */
        public String sort;
        public String businessFinancialApplication;
        public String administrativePenalties;

    }

    /**
     * message : success
     * data : [{"planId":"25ef1cf6-45ed-4272-9ce0-fcf4c2a587f4","loanFundsApplication":"采购设备","sort":"1","businessFinancialApplication":"9000","administrativePenalties":"无","repaymentAbility":"良好","complaintCondition":"无","id":"7156350c-816f-4bd1-8a6c-914a97003ce7","overdueCondition":"无"}]
     * code : 200
     */

    public String message;
    public List<Dhxxdata> data;
    public int code;


}
