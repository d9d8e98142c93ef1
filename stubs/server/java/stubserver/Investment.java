// Part of the replacement server for the app's backend (stubs/server): one lender's investment in a project.
package stubserver;

public class Investment {
    public String id, projectId, accountId, client;
    public double amount;
    public long investTime;
}
