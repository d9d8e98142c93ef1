// Stand-in for JPush's JPushInterface. A push service is not rebuilt here: init, the permission request
// and the silence time do nothing, and no notification is ever shown. The local notifications that the
// app schedules are kept in an in-memory list, one per notification id, so that adding and removing
// them can be followed; getLocalNotifications reads that list.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    private static final List<JPushLocalNotification> localNotifications = new ArrayList<>();

    public static void init(Context context) {
    }

    public static void requestPermission(Context context) {
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
    }

    /** Clears the notifications shown in the status bar; the stand-in shows none. */
    public static void clearAllNotifications(Context context) {
    }

    /** Adds the notification, replacing one that has the same notification id. */
    public static synchronized void addLocalNotification(Context context, JPushLocalNotification notification) {
        removeLocalNotification(context, notification.getNotificationId());
        localNotifications.add(notification);
    }

    public static synchronized void removeLocalNotification(Context context, long notificationId) {
        for (int i = localNotifications.size() - 1; i >= 0; i--) {
            if (localNotifications.get(i).getNotificationId() == notificationId) {
                localNotifications.remove(i);
            }
        }
    }

    /** The local notifications added and not yet removed, in the order they were added. */
    public static synchronized List<JPushLocalNotification> getLocalNotifications() {
        return new ArrayList<>(localNotifications);
    }
}
