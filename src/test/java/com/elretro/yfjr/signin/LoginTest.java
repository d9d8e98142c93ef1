/*
 * Signs in through both login screens, checks the refusals, and covers a session the server has
 * ended and the account tab's sign-in by stored ticket. Each success is checked on the server with
 * assertSignedIn and by the login screen starting MainActivity. The lost-session test ends the
 * session in the server's store under its lock, so the app still holds a token the server no
 * longer knows.
 */
package com.elretro.yfjr.signin;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.LoginActivity2;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.TranslucentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.elretro.yfjr.signin.Steps.answerDialog;
import static com.elretro.yfjr.signin.Steps.assertSignedIn;
import static com.elretro.yfjr.signin.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, a lost session, signing in again by ticket. */
public class LoginTest extends AppTestCase {

	@Test
	public void logInFromTheAccountTab() {
		MainActivity main = accountTab();
		main.findViewById(R.id.id_login).performClick();
		LoginActivity login = follow(main, LoginActivity.class);
		type(login, R.id.id_et_username, INVESTOR);
		type(login, R.id.id_et_password, PASSWORD);
		login.findViewById(R.id.id_login).performClick();
		settle();

		assertSignedIn(server, INVESTOR);
		follow(login, MainActivity.class);
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginRefusesAMissingOrWrongPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.id_et_username, INVESTOR);
		login.findViewById(R.id.id_login).performClick();
		// The toast is checked without settling, so the missing password is caught on the click
		// itself.
		assertEquals("请您输入密码", ShadowToast.getTextOfLatestToast());

		type(login, R.id.id_et_password, "wrong-one");
		login.findViewById(R.id.id_login).performClick();
		settle();
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		// A refused login stores no token, starts nothing and keeps the screen open.
		assertEquals("", config().getString("token", ""));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void loginActivity2SignsInToo() {
		LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
		type(login, R.id.id_et_username, INVESTOR);
		type(login, R.id.id_et_password, PASSWORD);
		login.findViewById(R.id.id_login).performClick();
		settle();

		assertSignedIn(server, INVESTOR);
		follow(login, MainActivity.class);
	}

	/** A session the server no longer knows: the settings screen opens TranslucentActivity, whose 重新登录 signs in. */
	@Test
	public void aLostSessionOffersToLogInAgain() {
		signIn(INVESTOR, PASSWORD);
		Store store = server.store();
		synchronized (store) {
			// The token read from config is ended on the server with a null second argument, and
			// the app's stored login is left as it was.
			store.logout(config().getString("token", ""), null);
		}
		AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
		settle();
		TranslucentActivity offer = follow(settings, TranslucentActivity.class);
		answerDialog(true);
		LoginActivity login = follow(offer, LoginActivity.class);
		// The login opened from TranslucentActivity carries "flag" 10; 0 is only the default.
		assertEquals(10, login.getIntent().getIntExtra("flag", 0));
		type(login, R.id.id_et_username, INVESTOR);
		type(login, R.id.id_et_password, PASSWORD);
		login.findViewById(R.id.id_login).performClick();
		settle();

		assertSignedIn(server, INVESTOR);
		follow(login, MainActivity.class);
	}

	/** The account tab trades the stored ticket for a fresh token and puts it in the stored login and the header. */
	@Test
	public void theAccountTabSignsInAgainByTicket() {
		signIn(INVESTOR, PASSWORD);
		String before = config().getString("token", "");
		String ticket = config().getString("ticket", "");
		MainActivity main = accountTab();

		// Opening the account tab by itself replaced the token while the ticket stayed the same.
		assertNotEquals(before, config().getString("token", ""));
		assertEquals(ticket, config().getString("ticket", ""));
		assertSignedIn(server, INVESTOR);
	}
}
