/*
 * Invitation tests run against the stub store. signUp() registers a friend through
 * RegisterActivity and returns the toast that answers. The first test checks the invite screen's
 * code and share, then the records' count, commission and masked numbers. Further tests check that
 * paging and coming back shows no row twice, that an unknown 推荐人ID blocks sign-up, and what a
 * signed-out user or one with no referrals sees.
 */
package com.elretro.yfjr.loans;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.InviteFriendsActivity;
import com.elretro.yfjr.activity.InviteRecordActivity;
import com.elretro.yfjr.activity.RegisterActivity;
import com.elretro.yfjr.activity.TranslucentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends from the 我的 tab, share the code, and see who signed up with it as their 推荐人ID. */
public class InviteTest extends LoansTestCase {

	@Test
	public void inviteShareAndRecords() {
		// The friend signs up before the investor signs in, so the records include them.
		signUp("13911112222", "YF10001");
		signIn(INVESTOR, PASSWORD);
		InviteFriendsActivity invite = accountTabRow(R.id.id_yaoqing_haoyou_ll, InviteFriendsActivity.class);
		assertEquals("YF10001", text(invite, R.id.invite_id));

		invite.findViewById(R.id.id_invite).performClick();
		Intent chooser = shadowOf(invite).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("推荐人ID为YF10001"));
		// The success toast is already showing once the chooser has been started.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		invite.findViewById(R.id.id_base_title_right).performClick();
		InviteRecordActivity records = follow(invite, InviteRecordActivity.class);
		// 13700000003, 13600000004 and the friend signed up with the code; 13600000004 lent 220000, 0.5% of which is 1100.
		assertEquals("3", text(records, R.id.id_recommend_num));
		assertEquals("1100", text(records, R.id.id_yongjin));
		String rows = rows(records.findViewById(R.id.swipe_target));
		// Numbers show the first three and last four digits, with the rest masked.
		assertTrue(rows, rows.contains("137****0003") && rows.contains("136****0004") && rows.contains("139****2222"));
	}

	/** Back on the records after loading a second page, no record shows twice. */
	@Test
	public void recordsShowNoRowTwiceAfterComingBack() {
		synchronized (server.store()) {
			// Eleven new referrals of 10001, with ids "20000" to "200010" and mobiles 13911112000
			// to 13911112010, so the records span more than one page.
			for (int i = 0; i < 11; i++) {
				User u = new User();
				u.id = "2000" + i;
				u.mobile = "1391111" + (2000 + i);
				u.registerTime = System.currentTimeMillis();
				u.referrerId = "10001";
				server.store().users.add(u);
			}
		}
		signIn(INVESTOR, PASSWORD);
		ActivityController<InviteRecordActivity> records = Robolectric.buildActivity(InviteRecordActivity.class).setup();
		settle();
		// The second page is loaded before the screen is left.
		records.get().onLoadMore();
		settle();
		// The screen comes back to the foreground, and any duplicate row would leave fewer
		// distinct texts than rows.
		records.pause().stop().restart().resume();
		settle();
		String[] rows = rows(records.get().findViewById(R.id.swipe_target)).split("\n");
		// Equal counts mean every row's text is distinct.
		assertEquals(Arrays.toString(rows), rows.length, new HashSet<>(Arrays.asList(rows)).size());
	}

	@Test
	public void unknownReferrerIsRefused() {
		assertEquals("推荐人ID不存在", signUp("13911112222", "YF99999"));
		synchronized (server.store()) {
			// No user is stored under the refused mobile.
			assertNull(server.store().user("13911112222"));
		}
	}

	/** Signs a friend up through the app's sign-up screen with the given 推荐人ID; returns the toast that answers. */
	private String signUp(String mobile, String referrer) {
		RegisterActivity register = start(RegisterActivity.class, new Intent());
		((EditText) register.findViewById(R.id.id_et_phone_num)).setText(mobile);
		register.findViewById(R.id.id_get_code).performClick();
		// settle() lets the code request reach the stub server, and the code the server recorded
		// for that mobile is typed in next.
		settle();
		((EditText) register.findViewById(R.id.id_et_code)).setText(server.lastSmsCode(mobile));
		((EditText) register.findViewById(R.id.id_et_password)).setText("pass1234");
		((EditText) register.findViewById(R.id.id_et_tuijian_id)).setText(referrer);
		((CheckBox) register.findViewById(R.id.check_register)).setChecked(true);
		register.findViewById(R.id.id_regist).performClick();
		settle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void signedOutInviteGoesToSignIn() {
		InviteFriendsActivity invite = start(InviteFriendsActivity.class, new Intent());
		// Without a session the screen starts TranslucentActivity and shows a toast mentioning
		// 重新登录.
		assertEquals(TranslucentActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("重新登录"));

		signIn(BORROWER, PASSWORD);
		InviteRecordActivity records = start(InviteRecordActivity.class, new Intent());
		assertEquals("0", text(records, R.id.id_recommend_num));
		// The empty state is searched from the root view because it lies outside the swipe layout.
		assertTrue(emptyShown(records.findViewById(R.id.swipeToLoadLayout).getRootView()));
	}
}
