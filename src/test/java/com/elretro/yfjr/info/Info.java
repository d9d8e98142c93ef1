package com.elretro.yfjr.info;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the info tests share: reading the screen, laying out lists, following the app's starts. */
final class Info {
	private Info() {
	}

	static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** Lays the view out tall enough for every list row to be bound. */
	static void layOut(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 6000);
	}

	/** Row i of the list, once the list is laid out. */
	static View row(RecyclerView list, int i) {
		layOut(list.getRootView());
		View row = list.getLayoutManager().findViewByPosition(i);
		assertNotNull("no row " + i, row);
		return row;
	}

	/** Shows page i of the pager and returns its fragment (the app's adapter hands out the pages it holds). */
	static Fragment page(Activity a, ViewPager pager, int i) {
		pager.setCurrentItem(i, false);
		layOut(a.getWindow().getDecorView());
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
	}

	/** Starts the activity that the given one started last, checking its class, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
