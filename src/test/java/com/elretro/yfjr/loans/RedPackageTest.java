/*
 * Checks the red packet screen's three tabs against packets seeded in the server's store, for a
 * user with packets, a user with none and a list that pages. Each tab's list lives in its own
 * fragment, found by fragment type through view, and is read as text with rows. Each tab is
 * selected and then settled before its list is read.
 */
package com.elretro.yfjr.loans;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.RedPackageActivity;
import com.elretro.yfjr.fragment.RedPackageOverdueFragment;
import com.elretro.yfjr.fragment.RedPackageUsedFragment;
import com.elretro.yfjr.fragment.RedPackageunUsedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's red packets, unused, used and overdue, each on its tab and in its look. */
public class RedPackageTest extends LoansTestCase {

	@Test
	public void eachTabShowsItsPackets() {
		signIn(INVESTOR, PASSWORD);
		RedPackageActivity packets = start(RedPackageActivity.class, new Intent());
		// Rows begin with the amount, the kind and the packet's name, each followed by a space, as
		// texts joins them.
		assertTrue(rows(view(packets, RedPackageunUsedFragment.class, R.id.swipe_target)).startsWith("20 红包 新手红包"));
		((XTabLayout) packets.findViewById(R.id.xTablayout)).getTabAt(2).select();
		settle();
		assertTrue(rows(view(packets, RedPackageUsedFragment.class, R.id.swipe_target)).startsWith("50 红包 邀请好友奖励"));
		RecyclerView overdue = (RecyclerView) view(packets, RedPackageOverdueFragment.class, R.id.swipe_target);
		assertTrue(rows(overdue).startsWith("10 红包 节日红包"));
		assertEquals(1, overdue.getAdapter().getItemCount());
		RecyclerView.ViewHolder row = overdue.getAdapter().createViewHolder(overdue, 0);
		overdue.getAdapter().bindViewHolder(row, 0);
		View left = row.itemView.findViewById(R.id.id_left_rl);
		// The overdue look is checked through the resource that the left block's background was
		// created from.
		assertEquals(R.mipmap.redpackage_overdue_left, shadowOf(left.getBackground()).getCreatedFromResId());
	}

	@Test
	public void noPacketsShowsTheEmptyPage() {
		signIn("13600000004", PASSWORD);
		RedPackageActivity packets = start(RedPackageActivity.class, new Intent());
		// The empty page is a sibling of the swipe layout, so it is looked up from their common
		// parent.
		View unused = view(packets, RedPackageunUsedFragment.class, R.id.swipeToLoadLayout);
		assertTrue(emptyShown((View) unused.getParent()));
		assertEquals("当前没有未使用红包", text((View) unused.getParent(), R.id.id_status_empty_text));
	}

	@Test
	public void loadingMoreAndComingBackKeepTheOverdueList() {
		// Ten more overdue packets like the seeded one: two pages.
		synchronized (server.store()) {
			// The store is shared with the server thread, so it is changed under its lock. The
			// packet at index 2 is copied ten times with Ids 100 to 109, which makes 11 overdue
			// packets.
			JSONArray vouchers = server.store().data.getJSONArray("vouchers");
			for (int i = 0; i < 10; i++) {
				JSONObject v = (JSONObject) vouchers.getJSONObject(2).clone();
				v.put("Id", 100 + i);
				vouchers.add(v);
			}
		}
		signIn(INVESTOR, PASSWORD);
		ActivityController<RedPackageActivity> controller = Robolectric.buildActivity(RedPackageActivity.class).setup();
		settle();
		((XTabLayout) controller.get().findViewById(R.id.xTablayout)).getTabAt(2).select();
		settle();
		RecyclerView overdue = (RecyclerView) view(controller.get(), RedPackageOverdueFragment.class, R.id.swipe_target);
		SwipeToLoadLayout swipe = (SwipeToLoadLayout) view(controller.get(), RedPackageOverdueFragment.class, R.id.swipeToLoadLayout);
		swipe.setLoadingMore(true);
		settle();
		// The first page held 10 rows, and one load more adds the last packet, making 11.
		assertEquals(11, overdue.getAdapter().getItemCount());
		// Coming back reloads the first page instead of appending the second one again.
		controller.pause().resume();
		settle();
		assertEquals(10, overdue.getAdapter().getItemCount());
		// Past the last page the list stays, with no "nothing here" page over it.
		swipe.setLoadingMore(true);
		// The first load more fetches the second page again, giving 11 rows; the second asks past
		// the last page.
		settle();
		swipe.setLoadingMore(true);
		settle();
		assertEquals(11, overdue.getAdapter().getItemCount());
		assertTrue(overdue.isShown());
	}
}
