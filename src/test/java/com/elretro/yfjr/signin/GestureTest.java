/*
 * Exercises the gesture lock through the settings screen, the drawing pad, the splash screen and
 * the app's return from the background, and checks the flags stored in config. openSettings signs
 * in and keeps the settings controller in a field. away drives that same controller through pause,
 * stop, restart and resume, so openSettings must run before away. Time spent in the background is
 * faked by moving the stored "homeTime" back rather than by waiting.
 */
package com.elretro.yfjr.signin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.AccountSettingActivity;
import com.elretro.yfjr.activity.CloseGestureActivty;
import com.elretro.yfjr.activity.GestureEditActivity;
import com.elretro.yfjr.activity.GestureVerifyActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.NewSplashActivity;
import com.elretro.yfjr.base.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.elretro.yfjr.signin.Steps.draw;
import static com.elretro.yfjr.signin.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting the gesture lock, unlocking it on launch and after a minute away, turning it off. */
public class GestureTest extends AppTestCase {

	/**
	 * Null until openSettings runs; away drives it.
	 */
	private ActivityController<AccountSettingActivity> settings;

	/** Signs in and opens the account settings, as the account tab does. */
	private AccountSettingActivity openSettings() {
		signIn(INVESTOR, PASSWORD);
		settings = Robolectric.buildActivity(AccountSettingActivity.class).setup();
		settle();
		return settings.get();
	}

	/** Draws 1-2-3-6 twice on the settings' gesture row and once more to confirm it. */
	private void setGesture(AccountSettingActivity from) {
		from.findViewById(R.id.id_gesture_btn).performClick();
		GestureEditActivity edit = follow(from, GestureEditActivity.class);
		draw(edit, 1, 2, 3, 6);
		// Idled between the two drawings so the main thread's queued work runs before the second
		// one starts.
		ShadowLooper.idleMainLooper();
		draw(edit, 1, 2, 3, 6);
		GestureVerifyActivity verify = follow(edit, GestureVerifyActivity.class);
		draw(verify, 1, 2, 3, 6);
		ShadowLooper.idleMainLooper();
		assertTrue(verify.isFinishing());
	}

	@Test
	public void gestureIsSetByDrawingItTwice() {
		AccountSettingActivity from = openSettings();
		from.findViewById(R.id.id_gesture_btn).performClick();
		GestureEditActivity edit = follow(from, GestureEditActivity.class);
		draw(edit, 1, 2, 3);
		// Three points are too few: the pad asks again and stores nothing.
		assertEquals("最少连接4个点，请重新绘制", text(edit, R.id.text_tip));
		ShadowLooper.idleMainLooper();
		draw(edit, 1, 2, 3, 6);
		assertEquals("请确认您刚才绘制的密码", text(edit, R.id.text_tip));
		ShadowLooper.idleMainLooper();
		draw(edit, 1, 2, 3, 5);
		assertEquals("与上次绘制不一致，请重新绘制", text(edit, R.id.text_tip));
		assertFalse(config().getBoolean("isGesturePwd", false));
		// One second of main-thread time passes before drawing anew.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		draw(edit, 1, 2, 3, 6);
		ShadowLooper.idleMainLooper();
		draw(edit, 1, 2, 3, 6);
		assertTrue(config().getBoolean("isGesturePwd", false));
		// The drawn points are stored in order as digits: 1, 2, 3, 6 gives "1236".
		assertEquals("1236", config().getString("password", ""));
		GestureVerifyActivity verify = follow(edit, GestureVerifyActivity.class);
		draw(verify, 1, 2, 3, 6);
		ShadowLooper.idleMainLooper();
		assertTrue(verify.isFinishing());
		assertTrue(from.findViewById(R.id.id_gesture_btn).isSelected());
	}

	/** On a later launch the splash opens the lock: a wrong drawing counts down, the right one opens MainActivity. */
	@Test
	public void gestureUnlocksOnLaunch() {
		setGesture(openSettings());
		// setFristStart(true) is set before the splash is built; three seconds of main-thread time
		// let the splash's delayed start run.
		MyApplication.setFristStart(true);
		NewSplashActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		GestureVerifyActivity verify = follow(splash, GestureVerifyActivity.class);
		draw(verify, 1, 4, 7, 8);
		// A wrong drawing uses one try, which leaves 4.
		assertEquals("绘制手势密码错误，还可以绘制4次", text(verify, R.id.text_tip));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		draw(verify, 1, 2, 3, 6);
		ShadowLooper.idleMainLooper();
		follow(verify, MainActivity.class);
		assertTrue(verify.isFinishing());
	}

	/** Presses home, leaves the app in the background for the given time and brings it back. */
	private void away(long millis) {
		Context app = RuntimeEnvironment.getApplication();
		// The home key is signalled by the system broadcast with reason "homekey". The process is
		// then listed as cached, so the app counts as in the background while the screen stops.
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		ShadowLooper.idleMainLooper();
		setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
		settings.pause().stop();
		// Subtracting millis from "homeTime" moves the leaving time back, so on resume that much
		// time seems to have passed; with no stored value it counts from 0.
		config().edit().putLong("homeTime", config().getLong("homeTime", 0) - millis).commit();
		setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		settings.restart().resume();
	}

	/**
	 * Replaces the ActivityManager's process list with a single entry, this package at the given
	 * importance, which is all the app can see of its own state.
	 */
	private static void setImportance(int importance) {
		Context app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		info.processName = app.getPackageName();
		info.importance = importance;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
	}

	@Test
	public void gestureLocksAfterAMinuteInTheBackground() {
		AccountSettingActivity from = openSettings();
		setGesture(from);
		// getNextStartedActivity removes the intent it returns, so the empty loop drains the queue
		// until it returns null.
		while (shadowOf(from).getNextStartedActivity() != null) {
			// forget the screens opened before the app went to the background
		}
		away(30_000);
		assertNull(shadowOf(from).getNextStartedActivity());

		away(61_000);
		// After 61 seconds away the lock opens, while 30 seconds opened nothing; the right drawing
		// finishes the lock without starting anything else.
		GestureVerifyActivity verify = follow(from, GestureVerifyActivity.class);
		draw(verify, 1, 2, 3, 6);
		ShadowLooper.idleMainLooper();
		assertTrue(verify.isFinishing());
		assertNull(shadowOf(verify).getNextStartedActivity());
	}

	/** The settings' gesture row, once on, asks for the login password in CloseGestureActivty. */
	@Test
	public void gestureIsTurnedOffWithTheLoginPassword() {
		AccountSettingActivity from = openSettings();
		setGesture(from);
		from.findViewById(R.id.id_gesture_btn).performClick();
		ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(CloseGestureActivty.class.getName(), request.intent.getComponent().getClassName());
		// Once the lock is on, the row starts CloseGestureActivty for a result with request code
		// 101 instead of turning the lock off itself.
		assertEquals(101, request.requestCode);
		CloseGestureActivty close = Robolectric.buildActivity(CloseGestureActivty.class, request.intent).setup().get();
		type(close, R.id.id_login_psd, "not-it-1");
		close.findViewById(R.id.id_confirm).performClick();
		settle();
		assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(config().getBoolean("isGesturePwd", false));

		type(close, R.id.id_login_psd, PASSWORD);
		close.findViewById(R.id.id_confirm).performClick();
		settle();
		assertTrue(close.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(close).getResultCode());
		shadowOf(from).receiveResult(request.intent, shadowOf(close).getResultCode(), shadowOf(close).getResultIntent());
		assertFalse(from.findViewById(R.id.id_gesture_btn).isSelected());
		// The defaults are the opposite of the expected values, so these checks fail if a key were
		// removed: the flag must be stored as false and the password stored as empty.
		assertFalse(config().getBoolean("isGesturePwd", true));
		assertEquals("", config().getString("password", "x"));
	}
}
