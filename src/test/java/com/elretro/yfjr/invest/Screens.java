/*
 * Static helpers that let the invest tests find views. They cover a forced layout pass,
 * depth-first searches by text or by id that keep only shown views, walks up to an ancestor or to
 * a RecyclerView row, and opening the main screen's invest tab. texts, text and row lay the tree
 * out before searching so list rows exist, but viewsWithId searches the tree as it stands.
 */
package com.elretro.yfjr.invest;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the invest tests share: finding shown views by their text and opening the invest tab. */
final class Screens {
	private Screens() {
	}

	/** Lays the view out tall enough for every row of its lists to be bound. */
	static void layOut(View root) {
		// Both specs are EXACTLY, so the root takes 1080 by 20000 pixels whatever its layout asks
		// for, which is tall enough for every list row to be bound.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 20000);
	}

	/** The shown views with exactly that text, after a layout pass. */
	static List<TextView> texts(View root, String text) {
		layOut(root);
		List<TextView> found = new ArrayList<>();
		collect(root, text, found);
		return found;
	}

	private static void collect(View v, String text, List<TextView> found) {
		// Matching is on the whole text, and isShown skips views that are hidden themselves or
		// under a hidden parent.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
			found.add((TextView) v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
		}
	}

	static TextView text(View root, String text) {
		List<TextView> l = texts(root, text);
		// Fails with a message naming the text when nothing shows it; otherwise the first match in
		// depth-first order wins.
		assertNotNull("no view shows " + text, l.isEmpty() ? null : l.get(0));
		return l.get(0);
	}

	/** The shown views with that id, in drawing order. */
	static List<View> viewsWithId(View v, int id) {
		List<View> found = new ArrayList<>();
		if (v.getId() == id && v.isShown()) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(viewsWithId(((ViewGroup) v).getChildAt(i), id));
		}
		return found;
	}

	/** The nearest ancestor of the view (or the view) with that id. */
	static View up(View v, int id) {
		while (v != null && v.getId() != id) v = v.getParent() instanceof View ? (View) v.getParent() : null;
		// The walk stops at the root, whose parent is not a View, so an id that is never found
		// leaves null and fails here.
		assertNotNull(v);
		return v;
	}

	/** The row of a RecyclerView that holds the view. */
	static View item(View v) {
		while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
		// The view must lie inside a RecyclerView, or the walk above runs off the root.
		return v;
	}

	/** Forgets the starts made so far (Robolectric keeps them for the whole app). */
	static void forgetStarts(Activity any) {
		// Each call takes one start off the queue, so the loop ends once the queue is empty.
		while (shadowOf(any).getNextStartedActivity() != null) {
			// dropped
		}
	}

	/** The main screen with its invest tab chosen; returns the tab's three list pages (全部, 易车贷, 易房贷). */
	static List<Fragment> investTab(MainActivity main) {
		main.findViewById(R.id.main_tab_invest).performClick();
		// Idling the main looper runs the tab's fragment transaction before the lookup.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The invest tab's fragment is found by the tag "tab1", and its pages come from its child
		// manager.
		Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab1");
		List<Fragment> pages = tab.getChildFragmentManager().getFragments();
		assertEquals(3, pages.size());
		return pages;
	}

	/** The row of the list page (its itemView_ll) showing the project's name. */
	static View row(Fragment page, String name) {
		return up(text(page.getView(), name), R.id.itemView_ll);
	}
}
