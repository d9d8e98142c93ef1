/*
 * Checks three ways of logging out under Robolectric. Each test signs in as the investor and
 * starts a logout from one screen. It then checks, through assertLoggedOut, that the stored token
 * and ticket are empty and AppSetting reports no login. That helper also checks that a
 * logout_success broadcast went out and MainActivity was started with FLAG_ACTIVITY_CLEAR_TASK.
 * The first two tests also check, through assertEndedOnServer, that the stub server no longer
 * finds the old token.
 */
package com.elretro.yfjr.signin;

import android.app.Activity;
import android.content.Intent;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.GestureVerifyActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.TranslucentActivity;
import com.elretro.yfjr.utils.AppSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static com.elretro.yfjr.signin.Steps.answerDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the account tab, the settings screen and TranslucentActivity. */
public class LogoutTest extends AppTestCase {

	/** The stored login is gone and MainActivity opens as a fresh task. */
	private void assertLoggedOut(Activity from) {
		assertEquals("", config().getString("token", ""));
		assertEquals("", config().getString("ticket", ""));
		assertFalse(AppSetting.getInstance().isLogin());
		// Any broadcast sent in the application with this action passes, whatever else was
		// broadcast before or after it.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "logout_success".equals(i.getAction())));
		Intent main = shadowOf(from).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Masking tests only this flag, so other flags set on the same intent do not affect the
		// check.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
	}

	private void assertEndedOnServer(String token) {
		Store store = server.store();
		// The lookup holds the store's monitor, so it cannot interleave with other code that
		// synchronizes on the same store.
		synchronized (store) {
			assertNull(store.byToken(token, System.currentTimeMillis()));
		}
	}

	@Test
	public void logOutFromTheAccountTab() {
		signIn(INVESTOR, PASSWORD);
		MainActivity main = accountTab();
		// The token is read before the click because logout empties it, and assertEndedOnServer
		// needs the old value.
		String token = config().getString("token", "");
		main.findViewById(R.id.id_logout_center).performClick();
		answerDialog(true);
		settle();

		assertLoggedOut(main);
		assertEndedOnServer(token);
	}

	@Test
	public void logOutFromTheSettings() {
		signIn(INVESTOR, PASSWORD);
		String token = config().getString("token", "");
		AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
		settle();
		settings.findViewById(R.id.id_logout).performClick();
		answerDialog(true);
		settle();

		assertLoggedOut(settings);
		assertEndedOnServer(token);
	}

	@Test
	public void logOutFromTheLostSessionNotice() {
		signIn(INVESTOR, PASSWORD);
		GestureVerifyActivity lock = Robolectric.buildActivity(GestureVerifyActivity.class).setup().get();
		TranslucentActivity notice = Robolectric.buildActivity(TranslucentActivity.class).setup().get();
		// Here the dialog is answered with false, and no settle runs before the logout checks.
		answerDialog(false);

		assertLoggedOut(notice);
		assertTrue(notice.isFinishing());
		// The gesture lock closes with the logout.
		settle();
		assertTrue(lock.isFinishing());
	}
}
