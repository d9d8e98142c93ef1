/*
 * Checks the investor's 我的投资 screen, reached from the account tab, against the stub server's
 * store. The first test walks the four pager tabs, works out from the store which project names
 * each tab should list, and compares them with the titles of the laid-out rows. It then follows a
 * row into the project's detail page. The second test pads the store so every tab has two pages,
 * drives paging and a restart through a controller built by mine(int), and finally empties the
 * store to check a refresh. Every read or write of the store holds the store's monitor.
 */
package com.elretro.yfjr.invest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.activity.TouBiaoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import stubserver.Investment;
import stubserver.Project;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** My investments, by the project's state, from the account tab. */
public class MyInvestmentsTest extends AppTestCase {

	@Test
	public void eachTabListsTheInvestmentsInItsState() throws Exception {
		signIn(INVESTOR, PASSWORD);
		MainActivity main = accountTab();
		main.findViewById(R.id.id_toubiao_ll).performClick();
		TouBiaoActivity mine = follow(main, TouBiaoActivity.class);
		ViewPager pager = mine.findViewById(R.id.viewpager);
		Store store = server.store();
		// Tabs 投标中, 满标待审, 出借中 and 已回款 show the projects in states 2 to 5.
		for (int tab = 0; tab < 4; tab++) {
			pager.setCurrentItem(tab);
			settle();
			Set<String> expected = new HashSet<>();
			synchronized (store) {
				for (Investment i : store.investments) {
					Project p = store.project(i.projectId);
					// Tab 0 expects state 2 and tab 3 expects state 5, and investments of other
					// accounts are skipped.
					if (i.accountId.equals(store.user(INVESTOR).id) && p.state == tab + 2) expected.add(p.name);
				}
			}
			Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
			RecyclerView list = page.getView().findViewById(R.id.swipe_target);
			// Without this layout pass the RecyclerView binds no children, and getChildCount below
			// would be zero.
			Screens.layOut(page.getView());
			Set<String> shown = new HashSet<>();
			for (int r = 0; r < list.getChildCount(); r++) shown.add(text(list.getChildAt(r), R.id.id_title));
			assertEquals(expected, shown);
			// Each tab must hold exactly one of the investor's projects, so two empty sets cannot
			// pass as equal.
			assertEquals(1, expected.size());
		}
		// A row opens its project.
		RecyclerView repaid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.swipe_target);
		// Tab 3 is the state-5 page, and its single project is 107.
		repaid.getChildAt(0).performClick();
		assertEquals("107", started(mine, NewNewProjectDetailActivity.class).getStringExtra("id"));
	}

	/** My investments opened from the account tab, on the given tab. */
	private ActivityController<TouBiaoActivity> mine(int tab) {
		MainActivity main = accountTab();
		main.findViewById(R.id.id_toubiao_ll).performClick();
		// The started Intent is replayed into a controller so the test can drive the screen's
		// lifecycle itself.
		ActivityController<TouBiaoActivity> mine = Robolectric.buildActivity(TouBiaoActivity.class, started(main, TouBiaoActivity.class)).setup();
		((ViewPager) mine.get().findViewById(R.id.viewpager)).setCurrentItem(tab);
		settle();
		return mine;
	}

	/**
	 * The root view of the page fragment at that index.
	 */
	private static View tab(ActivityController<TouBiaoActivity> mine, int tab) {
		return ((FragmentPagerAdapter) ((ViewPager) mine.get().findViewById(R.id.viewpager)).getAdapter()).getItem(tab).getView();
	}

	/**
	 * Counts the adapter's items rather than laid-out children, so no layout pass is needed.
	 */
	private static int rows(View tab) {
		return ((RecyclerView) tab.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
	}

	@Test
	public void comingBackShowsEachInvestmentOnceAndRefreshShowsNoneLeft() {
		// Ten more investments in each of the investor's projects: two pages on every tab.
		Store store = server.store();
		synchronized (store) {
			String me = store.user(INVESTOR).id;
			// The loop runs over a copy because it appends to store.investments. Only the
			// investor's own entries get ten copies, with ids such as "x-0" to "x-9" for an
			// investment x.
			for (Investment had : new ArrayList<>(store.investments)) {
				for (int k = 0; had.accountId.equals(me) && k < 10; k++) {
					Investment more = new Investment();
					more.id = had.id + "-" + k;
					more.projectId = had.projectId;
					more.accountId = me;
					more.amount = 1000;
					more.investTime = System.currentTimeMillis();
					store.investments.add(more);
				}
			}
		}
		signIn(INVESTOR, PASSWORD);
		View[] tabs = new View[4];
		for (int t = 0; t < 4; t++) {
			ActivityController<TouBiaoActivity> mine = mine(t);
			((SwipeToLoadLayout) tab(mine, t).findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
			settle();
			// One item comes from the second page on top of the first, which gives 11 and means
			// the first page holds 10.
			assertEquals("tab " + t, 11, rows(tab(mine, t)));
			// Coming back reloads the first page instead of appending the second one again.
			mine.pause().stop().restart().start().resume();
			settle();
			tabs[t] = tab(mine, t);
			// tabs keeps each page's view from after the restart for the refresh check below.
			assertEquals("tab " + t, 10, rows(tabs[t]));
		}
		// A refresh that finds nothing left shows no old rows.
		synchronized (store) {
			store.investments.clear();
		}
		for (int t = 0; t < 4; t++) {
			((SwipeToLoadLayout) tabs[t].findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
			settle();
			// Each page must drop its rows once a refresh returns nothing.
			assertEquals("tab " + t, 0, rows(tabs[t]));
		}
	}
}
