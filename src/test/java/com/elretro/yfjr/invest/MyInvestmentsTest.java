package com.elretro.yfjr.invest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.activity.TouBiaoActivity;

import org.junit.Test;

import java.util.HashSet;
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
}
