/*
 * Sets and clears the opening reminder of project 104 from its row on the invest tab's 全部 page. It
 * checks the JPush local notification that gets scheduled and which of the row's two alarm buttons
 * shows. scheduled(long) looks a notification up by id and returns null when none matches.
 */
package com.elretro.yfjr.invest;

import android.support.v4.app.Fragment;
import android.view.View;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** The opening reminder of a project that is not open yet. */
public class ReminderTest extends AppTestCase {

	private static JPushLocalNotification scheduled(long id) {
		for (JPushLocalNotification n : JPushInterface.getLocalNotifications()) if (n.getNotificationId() == id) return n;
		return null;
	}

	@Test
	public void reminderIsAddedAndRemoved() throws Exception {
		long opens;
		Store store = server.store();
		synchronized (store) {
			opens = store.project("104").openTime;
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Fragment all = Screens.investTab(main).get(0);
		settle();
		Screens.row(all, "易车贷YCD104").findViewById(R.id.id_alarm_ll).performClick();
		settle();
		// The reminder's id is the open time in seconds, and it fires a minute early. An openTime
		// of 120000 gives id 120 and a broadcast time of 60000.
		JPushLocalNotification n = scheduled(opens / 1000);
		assertEquals("易车贷YCD104要开标喽！", n.getTitle());
		assertEquals(opens - 60000, n.getBroadcastTime());
		// The lists reload on "alarm", and the row shows the reminder as set.
		View row = Screens.row(all, "易车贷YCD104");
		assertEquals(View.VISIBLE, row.findViewById(R.id.id_alarm_ykq_ll).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.id_alarm_ll).getVisibility());

		row.findViewById(R.id.id_alarm_ykq_ll).performClick();
		settle();
		// Cancelling the reminder removes it, so the lookup finds nothing.
		assertEquals(null, scheduled(opens / 1000));
		row = Screens.row(all, "易车贷YCD104");
		assertEquals(View.VISIBLE, row.findViewById(R.id.id_alarm_ll).getVisibility());
	}
}
