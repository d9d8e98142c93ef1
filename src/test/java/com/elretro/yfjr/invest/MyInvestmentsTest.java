package com.elretro.yfjr.invest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.activity.TouBiaoActivity;
import com.elretro.yfjr.beans.BidManage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Investment;
import stubserver.Project;
import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** J24: my investments, by the project's state, from the account tab. */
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
					if (i.accountId.equals(store.user(INVESTOR).id) && p.state == tab + 2) expected.add(p.name);
				}
			}
			Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
			RecyclerView list = page.getView().findViewById(R.id.swipe_target);
			Screens.layOut(page.getView());
			Set<String> shown = new HashSet<>();
			for (int r = 0; r < list.getChildCount(); r++) shown.add(text(list.getChildAt(r), R.id.id_title));
			assertEquals(expected, shown);
			assertEquals(1, expected.size());
		}
		// A row opens its project.
		RecyclerView repaid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.swipe_target);
		repaid.getChildAt(0).performClick();
		assertEquals("107", started(mine, NewNewProjectDetailActivity.class).getStringExtra("id"));
	}

	/** My investments opened from the account tab, on its 出借中 tab. */
	private ActivityController<TouBiaoActivity> repaying() {
		MainActivity main = accountTab();
		main.findViewById(R.id.id_toubiao_ll).performClick();
		ActivityController<TouBiaoActivity> mine = Robolectric.buildActivity(TouBiaoActivity.class, started(main, TouBiaoActivity.class)).setup();
		((ViewPager) mine.get().findViewById(R.id.viewpager)).setCurrentItem(2);
		settle();
		return mine;
	}

	private static View tab(ActivityController<TouBiaoActivity> mine) {
		return ((FragmentPagerAdapter) ((ViewPager) mine.get().findViewById(R.id.viewpager)).getAdapter()).getItem(2).getView();
	}

	@SuppressWarnings("unchecked")
	private static List<BidManage.BidManageList> rows(View tab) {
		return ((BaseQuickAdapter<BidManage.BidManageList, ?>) ((RecyclerView) tab.findViewById(R.id.swipe_target)).getAdapter()).getData();
	}

	@Test
	public void comingBackAfterLoadingMoreShowsNoInvestmentTwice() {
		signIn(INVESTOR, PASSWORD);
		Store store = server.store();
		synchronized (store) {
			for (int k = 0; k < 10; k++) {
				Investment i = new Investment();
				i.id = "more" + k;
				i.projectId = "106";
				i.accountId = store.user(INVESTOR).id;
				store.investments.add(i);
			}
		}
		ActivityController<TouBiaoActivity> mine = repaying();
		((SwipeToLoadLayout) tab(mine).findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
		settle();
		assertEquals(11, rows(tab(mine)).size());
		mine.pause().stop().restart().start().resume();
		settle();
		Set<String> ids = new HashSet<>();
		for (BidManage.BidManageList row : rows(tab(mine))) ids.add(row.id);
		assertEquals(rows(tab(mine)).size(), ids.size());
	}

	@Test
	public void refreshDropsAnInvestmentThatIsRepaid() {
		signIn(INVESTOR, PASSWORD);
		ActivityController<TouBiaoActivity> mine = repaying();
		assertEquals(1, rows(tab(mine)).size());
		synchronized (server.store()) {
			server.store().project("106").state = 5;
		}
		((SwipeToLoadLayout) tab(mine).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
		settle();
		assertEquals(0, rows(tab(mine)).size());
	}
}
