// Part of the replacement server for the app's backend (stubs/server): a message to a user (p2p/get_msg).
package stubserver;

public class Message {
    public String id, accountId, content;
    public long time;
    public boolean read;
}
