/*
 * Static helpers shared by the info tests. Views here get no size until they are measured and laid
 * out, so RecyclerView rows and ViewPager pages only exist after layOut. row and page both lay out
 * first and then read the view or fragment they need.
 */
package com.elretro.yfjr.info;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import static org.junit.Assert.assertNotNull;

/** What the info tests share: laying out lists and pagers. */
final class Info {
	private Info() {
	}

	/** Lays the view out tall enough for every list row to be bound. */
	static void layOut(View root) {
		// Both specs are exact, so the root is always 1080 by 6000. That height leaves room to
		// bind every row of the short lists these tests use.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 6000);
	}

	/** Row i of the list, once the list is laid out. */
	static View row(RecyclerView list, int i) {
		// The whole root is laid out, not just the list, because the list's size comes from its
		// parents.
		layOut(list.getRootView());
		View row = list.getLayoutManager().findViewByPosition(i);
		// Fails with the position in the message when the row is not bound, for example when it
		// lies beyond the 6000-pixel height.
		assertNotNull("no row " + i, row);
		return row;
	}

	/** Shows page i of the pager and returns its fragment (the app's adapter hands out the pages it holds). */
	static Fragment page(Activity a, ViewPager pager, int i) {
		// smoothScroll is false, so the page switch happens at once, before the layout that
		// follows.
		pager.setCurrentItem(i, false);
		layOut(a.getWindow().getDecorView());
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
	}
}
