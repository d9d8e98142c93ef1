// Part of the replacement server for the app's backend (stubs/server): one row of the money ledger.
package stubserver;

/** orderType 1 top-up, 2 withdrawal, 3 investment, 4 loan disbursement, 5 return received, 6 repayment made. */
public class Order {
    public String id, accountId, projectId, client, remark, realname, mobile;
    public int orderType;
    public double amount, balance, availableBalance;
    public long tradeTime;
}
