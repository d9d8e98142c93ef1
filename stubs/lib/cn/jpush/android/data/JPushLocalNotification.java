// Stand-in for JPush's JPushLocalNotification: the fields of a local notification that the app schedules
// (builder id, notification id, title, content and broadcast time).
package cn.jpush.android.data;

public class JPushLocalNotification {

    private long builderId;
    private long notificationId;
    private String title;
    private String content;
    private long broadcastTime;

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Milliseconds since the epoch at which the notification is to be shown. */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public long getBuilderId() {
        return builderId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }
}
