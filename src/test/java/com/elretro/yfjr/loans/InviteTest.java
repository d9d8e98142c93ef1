package com.elretro.yfjr.loans;

import android.content.Intent;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.InviteFriendsActivity;
import com.elretro.yfjr.activity.InviteRecordActivity;
import com.elretro.yfjr.activity.TranslucentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: invite friends from the 我的 tab, share the code, and see who signed up with it. */
public class InviteTest extends LoansTestCase {

	@Test
	public void inviteShareAndRecords() {
		signIn(INVESTOR, PASSWORD);
		InviteFriendsActivity invite = accountTabRow(R.id.id_yaoqing_haoyou_ll, InviteFriendsActivity.class);
		assertEquals("YF10001", text(invite, R.id.invite_id));

		invite.findViewById(R.id.id_invite).performClick();
		Intent chooser = shadowOf(invite).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("推荐人ID为YF10001"));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		invite.findViewById(R.id.id_base_title_right).performClick();
		InviteRecordActivity records = follow(invite, InviteRecordActivity.class);
		// 13700000003 and 13600000004 signed up with the code; the latter lent 220000, 0.5% of which is 1100.
		assertEquals("2", text(records, R.id.id_recommend_num));
		assertEquals("1100", text(records, R.id.id_yongjin));
		String rows = rows(records.findViewById(R.id.swipe_target));
		assertTrue(rows, rows.contains("137****0003") && rows.contains("136****0004"));
	}

	@Test
	public void signedOutInviteGoesToSignIn() {
		InviteFriendsActivity invite = start(InviteFriendsActivity.class, new Intent());
		assertEquals(TranslucentActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("重新登录"));

		signIn("13500000005", PASSWORD);
		InviteRecordActivity records = start(InviteRecordActivity.class, new Intent());
		assertEquals("0", text(records, R.id.id_recommend_num));
		assertTrue(emptyShown(records.findViewById(R.id.swipeToLoadLayout).getRootView()));
	}
}
