/*
 * Drives the message screens against the server. One test checks a signed-in user's list and the
 * read flags it leaves in the store. The other works the message center's edit mode on its two
 * tabs, and it keeps both tabs' RecyclerViews from the start, so it can show that an action on the
 * shown tab leaves the other list alone.
 */
package com.elretro.yfjr.loans;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MessageCenterActivity;
import com.elretro.yfjr.activity.NewMessageCenterActivity;
import com.elretro.yfjr.fragment.MessageCenterGGFragment;
import com.elretro.yfjr.fragment.MessageCenterTXFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages a user gets from the server, from the 我的 tab's 消息中心, and the message center's edit mode. */
public class MessagesTest extends LoansTestCase {

	@Test
	public void messagesShowAndAreMarkedRead() {
		signIn(NEW_USER, PASSWORD);
		NewMessageCenterActivity messages = accountTabRow(R.id.xxzx_account_frag, NewMessageCenterActivity.class);
		String rows = rows(messages.findViewById(R.id.swipe_target));
		assertTrue(rows, rows.contains("欢迎注册，开通存管账户后即可出借。"));
		// The store is shared with the server's thread, so it is read under its lock; each
		// message's read flag must match whether it belongs to account "10003".
		synchronized (server.store()) {
			for (Message m : server.store().messages) {
				assertEquals(m.accountId.equals("10003"), m.read);
			}
		}
	}

	@Test
	public void editModeChecksReadsAndDeletesOnTheShownTab() {
		MessageCenterActivity center = start(MessageCenterActivity.class, new Intent());
		RecyclerView gg = (RecyclerView) view(center, MessageCenterGGFragment.class, R.id.recycleView);
		RecyclerView tx = (RecyclerView) view(center, MessageCenterTXFragment.class, R.id.recycleView);
		assertEquals(16, gg.getAdapter().getItemCount());

		center.findViewById(R.id.id_base_title_right).performClick();
		assertEquals("取消", text(center, R.id.id_base_title_right_text));
		assertTrue(center.findViewById(R.id.id_bottom_ll).isShown());
		center.findViewById(R.id.id_quanxuan_check).performClick();
		center.findViewById(R.id.id_delete_ll).performClick();
		settle();
		// Select all and then delete empties only the shown tab: GG drops to 0 and shows its empty
		// page, while TX keeps its 16.
		assertEquals(0, gg.getAdapter().getItemCount());
		assertTrue(emptyShown((View) gg.getParent()));
		assertEquals(16, tx.getAdapter().getItemCount());

		((XTabLayout) center.findViewById(R.id.xTablayout)).getTabAt(1).select();
		// The frame that ends the pager's scroll, which Robolectric does not draw by itself.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		center.findViewById(R.id.viewpager).computeScroll();
		// Changing tabs leaves edit mode, so the bottom bar stays hidden until the title button is
		// pressed again.
		assertFalse(center.findViewById(R.id.id_bottom_ll).isShown());
		center.findViewById(R.id.id_base_title_right).performClick();
		center.findViewById(R.id.id_quanxuan_check).performClick();
		center.findViewById(R.id.id_yidu_ll).performClick();
		// A holder of view type 0 is bound by hand to position 3 to read that row as the adapter
		// draws it; marking rows read removes none of the 16.
		RecyclerView.ViewHolder row = tx.getAdapter().createViewHolder(tx, 0);
		tx.getAdapter().bindViewHolder(row, 3);
		assertEquals(View.GONE, row.itemView.findViewById(R.id.id_red_point).getVisibility());
		assertEquals(16, tx.getAdapter().getItemCount());
		// A row ticked and then marked read is no longer selected, so delete leaves it.
		tx.getAdapter().bindViewHolder(row, 2);
		row.itemView.findViewById(R.id.id_item_checkbox).performClick();
		center.findViewById(R.id.id_yidu_ll).performClick();
		center.findViewById(R.id.id_delete_ll).performClick();
		assertEquals(16, tx.getAdapter().getItemCount());
	}
}
