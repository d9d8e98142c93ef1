// Stand-in for JPush's JPushLocalNotification: the fields of a local notification that the app schedules
// and that are read back (notification id, title and broadcast time); builder id and content are taken and dropped.
package cn.jpush.android.data;

public class JPushLocalNotification {

    private long notificationId;
    private String title;
    private long broadcastTime;

    public void setBuilderId(long builderId) {
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
    }

    /** Milliseconds since the epoch at which the notification is to be shown. */
    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }
}
