// Part of the replacement server for the app's backend (stubs/server): a project (a loan offered to lenders).
package stubserver;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * type 1 car loan, 2 house loan; investType 3 is an exclusive project that needs {@link #createPassword}.
 * state 1 waiting to open, 2 open for bidding, 3 full and awaiting review, 4 repaying, 5 repaid.
 * term is in months. Times are epoch milliseconds.
 */
public class Project {
    public String id, name, loanId, loanNo, description, riskAssessment, createEmployeeName;
    public String term;
    public int type, investType = 1, state, repayType = 1, riskLevel = 1;
    public double amount, investAmount, minInvestAmount = 100, annualizeReturn, specialRate;
    public Long publishTime, openTime, reviewTime, deadline, closeTime, createTime;
    public boolean recommend;
    /** When set, a project that fills up is reviewed and disbursed at once. */
    public boolean autoReview;
    @JSONField(serialize = false)
    public String createPassword;

    int months() {
        return Integer.parseInt(term);
    }
}
