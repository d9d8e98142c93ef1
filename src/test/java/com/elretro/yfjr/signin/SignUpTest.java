/*
 * Registers through the login screen's quick sign-up link against the stub server. One test
 * requests a code for an unused number, opens the service agreement, then registers with the right
 * code and the box ticked; it checks the password on the server, the signed-in state and the
 * success screen. The other walks the refusals in the order the screen meets them: a number
 * already registered, an unticked agreement, then a wrong code, after which no user exists.
 */
package com.elretro.yfjr.signin;

import android.view.View;
import android.widget.CheckBox;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.EmptyActivity;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.RegisterActivity;
import com.elretro.yfjr.activity.RegisteredsuccessfullyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.elretro.yfjr.signin.Steps.assertSignedIn;
import static com.elretro.yfjr.signin.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign up from the login screen's 快速注册. */
public class SignUpTest extends AppTestCase {

	/**
	 * The server must know no user under this number at the start, since the refusal test expects
	 * none after the failed sign-up.
	 */
	private static final String NEW_MOBILE = "13911112222";

	private RegisterActivity openRegister() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.id_fast_regist).performClick();
		return follow(login, RegisterActivity.class);
	}

	@Test
	public void signUpLogsTheNewUserIn() {
		RegisterActivity register = openRegister();
		type(register, R.id.id_et_phone_num, NEW_MOBILE);
		register.findViewById(R.id.id_get_code).performClick();
		settle();
		assertEquals("验证码已发送~", ShadowToast.getTextOfLatestToast());
		// Once a code is sent, the button is disabled and counts down, with its text ending in the
		// seconds-to-retry suffix.
		assertFalse(register.findViewById(R.id.id_get_code).isEnabled());
		assertTrue(text(register, R.id.id_get_code).endsWith("秒后重新获取"));

		register.findViewById(R.id.id_service_agreement).performClick();
		EmptyActivity agreement = follow(register, EmptyActivity.class);
		assertEquals(View.VISIBLE, agreement.findViewById(R.id.zhuce_empty).getVisibility());
		assertEquals(agreement.getString(R.string.xieyi), text(agreement, R.id.content));

		type(register, R.id.id_et_code, server.lastSmsCode(NEW_MOBILE));
		type(register, R.id.id_et_password, "pass1234");
		((CheckBox) register.findViewById(R.id.check_register)).setChecked(true);
		register.findViewById(R.id.id_regist).performClick();
		settle();

		Store store = server.store();
		synchronized (store) {
			assertTrue(store.checkPassword(NEW_MOBILE, "pass1234"));
		}
		assertSignedIn(server, NEW_MOBILE);
		follow(register, RegisteredsuccessfullyActivity.class);
		assertTrue(register.isFinishing());
	}

	@Test
	public void signUpRefusals() {
		RegisterActivity register = openRegister();
		type(register, R.id.id_et_phone_num, INVESTOR);
		register.findViewById(R.id.id_get_code).performClick();
		settle();
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		// A refused number starts no countdown, so the button stays enabled.
		assertTrue(register.findViewById(R.id.id_get_code).isEnabled());

		type(register, R.id.id_et_phone_num, NEW_MOBILE);
		register.findViewById(R.id.id_get_code).performClick();
		settle();
		// This is a six-digit code sure to differ from the one the server sent.
		type(register, R.id.id_et_code, "000000".equals(server.lastSmsCode(NEW_MOBILE)) ? "111111" : "000000");
		type(register, R.id.id_et_password, "pass1234");
		register.findViewById(R.id.id_regist).performClick();
		// The agreement toast is already shown without settle(), so this refusal comes on the
		// click itself.
		assertEquals("请选择同意用户协议！", ShadowToast.getTextOfLatestToast());

		((CheckBox) register.findViewById(R.id.check_register)).setChecked(true);
		register.findViewById(R.id.id_regist).performClick();
		settle();
		assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
		Store store = server.store();
		synchronized (store) {
			assertNull(store.user(NEW_MOBILE));
		}
		assertFalse(register.isFinishing());
	}
}
