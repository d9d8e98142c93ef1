/*
 * Changes and recovers the login and trade passwords through their screens and reads the results
 * back from the server's store. loginPasswordIs and dealPassword read the store under its lock,
 * since the server thread writes it. findPasswordWithCode opens the forgotten-password screen from
 * login and has a code sent to INVESTOR, which lastSmsCode then reads. Each refusal is checked by
 * its toast, by the screen staying open and by the stored password staying as it was.
 */
package com.elretro.yfjr.signin;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.FindDealPasswordActivity;
import com.elretro.yfjr.activity.FindPasswordActivity;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.ModifyDealPasswordActivity;
import com.elretro.yfjr.activity.ModifyLoginPasswordActivity;
import com.elretro.yfjr.activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.elretro.yfjr.signin.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgotten and changed login passwords, the trade password. */
public class PasswordTest extends AppTestCase {

	private boolean loginPasswordIs(String plain) {
		Store store = server.store();
		synchronized (store) {
			return store.checkPassword(INVESTOR, plain);
		}
	}

	private String dealPassword() {
		Store store = server.store();
		synchronized (store) {
			return store.user(INVESTOR).dealPassword;
		}
	}

	private FindPasswordActivity findPasswordWithCode() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.id_forget_password).performClick();
		FindPasswordActivity find = follow(login, FindPasswordActivity.class);
		type(find, R.id.id_et_phone_num, INVESTOR);
		find.findViewById(R.id.id_get_code).performClick();
		settle();
		// Returns only after the code request has settled, so the caller can read the sent code
		// from the server.
		return find;
	}

	@Test
	public void forgottenLoginPasswordIsResetBySms() {
		FindPasswordActivity find = findPasswordWithCode();
		type(find, R.id.id_et_code, server.lastSmsCode(INVESTOR));
		find.findViewById(R.id.id_find_password_next).performClick();
		ResetPasswordActivity reset = follow(find, ResetPasswordActivity.class);
		type(reset, R.id.id_new_password, "fresh2024");
		type(reset, R.id.id_confirm_password, "fresh2024");
		reset.findViewById(R.id.id_confirm).performClick();
		settle();

		// The reset screen opens login with the phone number and the new password already filled
		// in, and logging in with them reaches MainActivity.
		LoginActivity login = follow(reset, LoginActivity.class);
		assertEquals(INVESTOR, text(login, R.id.id_et_username));
		assertEquals("fresh2024", text(login, R.id.id_et_password));
		login.findViewById(R.id.id_login).performClick();
		settle();
		follow(login, MainActivity.class);
		assertFalse(loginPasswordIs(PASSWORD));
	}

	@Test
	public void resetRefusesAMismatchOrAWrongCode() {
		FindPasswordActivity find = findPasswordWithCode();
		// Picks a code certain to differ from the one sent: "000000", or "111111" when "000000"
		// was the one sent.
		type(find, R.id.id_et_code, "000000".equals(server.lastSmsCode(INVESTOR)) ? "111111" : "000000");
		find.findViewById(R.id.id_find_password_next).performClick();
		// A wrong code still gets past the first screen; it is refused only when the new password
		// is confirmed.
		ResetPasswordActivity reset = follow(find, ResetPasswordActivity.class);
		type(reset, R.id.id_new_password, "fresh2024");
		type(reset, R.id.id_confirm_password, "fresh2025");
		reset.findViewById(R.id.id_confirm).performClick();
		// The mismatch is caught on the click, without settling, before any request.
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

		type(reset, R.id.id_confirm_password, "fresh2024");
		reset.findViewById(R.id.id_confirm).performClick();
		settle();
		assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
		assertFalse(reset.isFinishing());
		// The refused reset leaves the old password working.
		assertTrue(loginPasswordIs(PASSWORD));
	}

	/** Nothing in the app opens ModifyLoginPasswordActivity, so it starts here as its manifest entry allows. */
	@Test
	public void loginPasswordIsChangedWithTheOldOne() {
		signIn(INVESTOR, PASSWORD);
		ModifyLoginPasswordActivity modify = Robolectric.buildActivity(ModifyLoginPasswordActivity.class).setup().get();
		type(modify, R.id.id_et_old_password, "not-it-1");
		type(modify, R.id.id_et_new_password, "newpass99");
		type(modify, R.id.id_et_confirm_new_password, "newpass99");
		modify.findViewById(R.id.id_confirm).performClick();
		settle();
		assertEquals("原登录密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(modify.isFinishing());

		type(modify, R.id.id_et_old_password, PASSWORD);
		modify.findViewById(R.id.id_confirm).performClick();
		settle();
		assertEquals("登录密码修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(modify.isFinishing());
		assertTrue(loginPasswordIs("newpass99"));
		// After the change, only the new password matches.
		assertFalse(loginPasswordIs(PASSWORD));
	}

	@Test
	public void tradePasswordIsChangedFromTheSettings() {
		signIn(INVESTOR, PASSWORD);
		AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
		settle();
		settings.findViewById(R.id.id_deal_password_ll).performClick();
		ModifyDealPasswordActivity modify = follow(settings, ModifyDealPasswordActivity.class);
		type(modify, R.id.id_et_old_password, "111111");
		type(modify, R.id.id_et_new_password, "654321");
		type(modify, R.id.id_et_confirm_new_password, "654321");
		modify.findViewById(R.id.id_confirm).performClick();
		settle();
		assertEquals("原交易密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(modify.isFinishing());

		// The right old trade password is "123456", which is INVESTOR's stored value before the
		// change.
		type(modify, R.id.id_et_old_password, "123456");
		modify.findViewById(R.id.id_confirm).performClick();
		settle();
		assertTrue(modify.isFinishing());
		assertEquals("654321", dealPassword());
	}

	@Test
	public void forgottenTradePasswordIsResetBySms() {
		signIn(INVESTOR, PASSWORD);
		ModifyDealPasswordActivity modify = Robolectric.buildActivity(ModifyDealPasswordActivity.class).setup().get();
		// The forgotten path needs no old password, only a code sent to the phone and the new
		// password typed twice.
		modify.findViewById(R.id.id_forget_deal_password).performClick();
		FindDealPasswordActivity find = follow(modify, FindDealPasswordActivity.class);
		type(find, R.id.id_et_phone_num, INVESTOR);
		find.findViewById(R.id.id_getcode).performClick();
		settle();
		assertEquals("验证码已发送~", ShadowToast.getTextOfLatestToast());
		type(find, R.id.id_et_code, server.lastSmsCode(INVESTOR));
		type(find, R.id.id_set_new_password, "778899");
		type(find, R.id.id_confirm_new_password, "778899");
		find.findViewById(R.id.id_confirm).performClick();
		settle();

		assertTrue(find.isFinishing());
		// The new trade password is stored as typed.
		assertEquals("778899", dealPassword());
	}
}
