/*
 * Drives the phone-number change screen against the stub server. secondStep walks from the account
 * tab to that screen, shows that a wrong code for the old phone keeps the second step hidden, then
 * passes that check, enters the new number and requests its code. Each test finishes with the new
 * phone's code, right or wrong, and checks the toast, the screen and the store. Every click that
 * sends a request is followed by settle() before its outcome is asserted.
 */
package com.elretro.yfjr.signin;

import android.view.View;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.ModifyPhoneNumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.User;

import static com.elretro.yfjr.signin.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the phone number from the account tab's settings. */
public class PhoneTest extends AppTestCase {

	/**
	 * The server must know no user under this number at the start, since the refused test expects
	 * none after a failed change.
	 */
	private static final String NEW_MOBILE = "13811112222";

	/**
	 * Gives a six-digit code sure to differ from the one passed: "000000" yields "111111",
	 * anything else (null too) yields "000000".
	 */
	private static String wrong(String code) {
		return "000000".equals(code) ? "111111" : "000000";
	}

	/** Signs in, opens the account tab, its settings and the phone row, and passes the old phone's check. */
	private ModifyPhoneNumActivity secondStep() {
		signIn(INVESTOR, PASSWORD);
		MainActivity main = accountTab();
		main.findViewById(R.id.id_setting_rl).performClick();
		AccountSettingActivity settings = follow(main, AccountSettingActivity.class);
		settle();
		settings.findViewById(R.id.id_phone_account_ll).performClick();
		ModifyPhoneNumActivity modify = follow(settings, ModifyPhoneNumActivity.class);
		// The old number is masked, keeping only its first three and last four digits.
		assertEquals("138****0001", text(modify, R.id.id_phone_num));

		modify.findViewById(R.id.id_get_code).performClick();
		settle();
		type(modify, R.id.id_et_code, wrong(server.lastSmsCode(INVESTOR)));
		modify.findViewById(R.id.id_next).performClick();
		settle();
		assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
		// A wrong code leaves the first step in place, with the new-number part still gone.
		assertEquals(View.GONE, modify.findViewById(R.id.id_second_step_ll).getVisibility());

		type(modify, R.id.id_et_code, server.lastSmsCode(INVESTOR));
		modify.findViewById(R.id.id_next).performClick();
		settle();
		assertEquals(View.VISIBLE, modify.findViewById(R.id.id_second_step_ll).getVisibility());
		type(modify, R.id.id_et_new_phone_num, NEW_MOBILE);
		modify.findViewById(R.id.id_get_code2).performClick();
		settle();
		return modify;
	}

	/** The id of the server's user with this phone number, or null. */
	private String userId(String mobile) {
		Store store = server.store();
		// Reads under the store's monitor, as every read of the store in these tests does.
		synchronized (store) {
			User user = store.user(mobile);
			return user == null ? null : user.id;
		}
	}

	@Test
	public void phoneNumberIsChangedInTwoSteps() {
		ModifyPhoneNumActivity modify = secondStep();
		type(modify, R.id.id_et_code2, server.lastSmsCode(NEW_MOBILE));
		modify.findViewById(R.id.id_confirm).performClick();
		settle();

		assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(modify.isFinishing());
		// The old user id now sits under the new number and nothing is left under the old one, so
		// the number was moved rather than a new user made.
		assertEquals("10001", userId(NEW_MOBILE));
		assertNull(userId(INVESTOR));
	}

	@Test
	public void aRefusedNewPhoneShowsTheRetryPage() {
		ModifyPhoneNumActivity modify = secondStep();
		type(modify, R.id.id_et_code2, wrong(server.lastSmsCode(NEW_MOBILE)));
		modify.findViewById(R.id.id_confirm).performClick();
		settle();

		assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
		assertFalse(modify.isFinishing());
		// No settle() follows the retry click, so going back to the second step needs no server
		// answer.
		assertEquals(View.VISIBLE, modify.findViewById(R.id.id_status_retry).getVisibility());
		modify.findViewById(R.id.id_status_retry_btn).performClick();
		assertEquals(View.VISIBLE, modify.findViewById(R.id.id_second_step_ll).getVisibility());
		assertEquals("10001", userId(INVESTOR));
		assertNull(userId(NEW_MOBILE));
	}
}
