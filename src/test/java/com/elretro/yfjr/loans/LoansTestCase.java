/*
 * accountTabRow, start and follow chain screens: a click records an intent on one screen, and the
 * next screen is built from that intent through Robolectric, shown and focused, then settled.
 * clickRow, rows and texts read lists as strings that texts builds, each text followed by one
 * space, so the tests match them with contains and startsWith.
 */
package com.elretro.yfjr.loans;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** What the loans part's tests share: opening screens as the app does, and reading what they show. */
abstract class LoansTestCase extends AppTestCase {

	/** Clicks a row of the 我的 tab and opens the screen it starts. */
	<T extends Activity> T accountTabRow(int rowId, Class<T> type) {
		MainActivity main = accountTab();
		main.findViewById(rowId).performClick();
		return follow(main, type);
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// Shown and given the focus, as Android does with a new screen.
		T activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
		settle();
		return activity;
	}

	/** Starts the screen that the given one has just started, which must be of the given type; shown and focused. */
	@Override
	protected <T extends Activity> T follow(Activity from, Class<T> type) {
		// Runs what is queued on the main thread first, so a start that the clicked screen posted
		// rather than made at once has happened before its intent is looked up.
		ShadowLooper.idleMainLooper();
		return start(type, started(from, type));
	}

	/** Hands a picker's result back to the screen that asked for it. */
	void answer(Activity caller, Activity picker) {
		Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
		shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Lays a list out in full and clicks the first row that shows the given text. */
	static void clickRow(View list, String text) {
		// Measured exactly 1080 by 20000 pixels, so a list that only inflates the rows it has room
		// for builds them all; rows beyond that height stay unmade and cannot match.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 20000);
		ViewGroup rows = (ViewGroup) list;
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (texts(row).contains(text)) {
				// ListView rows go through the list's item-click listener with position i, the
				// child index, which holds because the list was just laid out from its top;
				// RecyclerView rows take the click themselves.
				if (list instanceof ListView) {
					((ListView) list).performItemClick(row, i, i);
				} else {
					row.performClick();
				}
				return;
			}
		}
		throw new AssertionError("no row shows " + text + ": " + texts(list));
	}

	/** Whether the status page under root shows its "nothing here" text. */
	static boolean emptyShown(View root) {
		return root.findViewById(R.id.id_status_empty_text).isShown();
	}

	static View view(FragmentActivity activity, Class<? extends Fragment> type, int id) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f.getView().findViewById(id);
			}
		}
		// Only the first fragment of the type is used; with none, the test fails naming the type.
		throw new AssertionError(type.getSimpleName() + " is not shown");
	}

	/** The texts of a list's rows, each row's texts joined by spaces, one row per line. */
	static String rows(View list) {
		StringBuilder b = new StringBuilder();
		if (list instanceof ListView) {
			ListView l = (ListView) list;
			for (int i = 0; i < l.getAdapter().getCount(); i++) {
				// The adapter makes each row fresh with no view to reuse, so every item counts,
				// laid out or not; an empty adapter gives "".
				b.append(texts(l.getAdapter().getView(i, null, l))).append('\n');
			}
			return b.toString();
		}
		RecyclerView r = (RecyclerView) list;
		RecyclerView.Adapter adapter = r.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			RecyclerView.ViewHolder holder = adapter.createViewHolder(r, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			b.append(texts(holder.itemView)).append('\n');
		}
		return b.toString();
	}

	/**
	 * Reads a view's text depth-first: a TextView gives its text and one space, a group joins its
	 * children in order, and any other view gives nothing. Visibility is not checked, so hidden
	 * texts are included. Texts "20", "红包" and "新手红包" give "20 红包 新手红包 ".
	 */
	static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + " ";
		}
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				b.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return b.toString();
	}
}
