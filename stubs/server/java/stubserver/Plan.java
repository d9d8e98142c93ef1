// Part of the replacement server for the app's backend (stubs/server): one instalment of a loan's repayment plan.
package stubserver;

/** state 1 pending, 2 repaid. */
public class Plan {
    public String id, loanId;
    public int sort, state = 1;
    public long expectRepayDate;
    public double expectRepayCaptital, expectRepayInterest, fee;
    public Long actualRepayDate;
}
