// Part of the replacement server for the app's backend (stubs/server): one period of a lender's return schedule.
package stubserver;

/** state 0 awaiting disbursement, 1 not yet returned, 2 returned. */
public class ReturnRow {
    public String id, investId, accountId, projectId;
    public int sort, state;
    public long expectReturnDate;
    public double expectReturnCaptital, expectReturnInterest, actualReturnCaptital, actualReturnInterest;
    public Long actualReturnDate;
}
