/*
 * Static helpers that act on a screen the caller has already built. They work through views and
 * Robolectric's shadows. The sign-in check follows the saved token from the config preferences to
 * the server's store, OkGo's common headers and the broadcast log, so it holds only after a login
 * has completed.
 */
package com.elretro.yfjr.signin;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.gesturelock.GestureDrawline;
import com.elretro.yfjr.utils.AppSetting;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

import static com.elretro.yfjr.AppTestCase.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the sign-in tests share: type, answer a dialog, draw a gesture. */
final class Steps {

	private Steps() {
	}

	/**
	 * The view with this id must be a TextView or a subclass such as EditText, or the cast fails.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Clicks the left or right button of the UIAlertView on top. */
	static void answerDialog(boolean right) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(right ? R.id.id_alert_right : R.id.id_alert_left).performClick();
	}

	/** The stored login belongs to this user on the server, is in OkGo's header, and login_success was sent. */
	static void assertSignedIn(StubServer server, String mobile) {
		String token = config().getString("token", "");
		Store store = server.store();
		synchronized (store) {
			assertEquals(mobile, store.byToken(token, System.currentTimeMillis()).mobile);
		}
		assertTrue(config().getString("ticket", "").length() > 0);
		assertTrue(AppSetting.getInstance().isLogin());
		assertEquals(token, OkGo.getInstance().getCommonHeaders().getHeadersMap().get("x-auth-token"));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "login_success".equals(i.getAction())));
	}

	/** Draws a gesture through the dots 1-9 (left to right, top to bottom) of the screen's lock pattern. */
	static void draw(Activity a, int... dots) {
		GestureDrawline line = find((ViewGroup) a.findViewById(R.id.gesture_container));
		// The grid is taken as three equal squares across the screen's width. With 480 pixels each
		// block is 160, so dot 5 lands at (1*160+80, 1*160+80) = (240, 240) and dot 9 lands at
		// (400, 400).
		int block = a.getResources().getDisplayMetrics().widthPixels / 3;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < dots.length; i++) {
			int x = (dots[i] - 1) % 3 * block + block / 2, y = (dots[i] - 1) / 3 * block + block / 2;
			// All events share one time. The first dot presses down and each later one moves, so a
			// single dot yields only a press and a release.
			line.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == dots.length - 1) {
				line.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}

	private static GestureDrawline find(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof GestureDrawline) {
				return (GestureDrawline) child;
			}
			// The search is depth-first and the first line found in child order wins. A null
			// result means none exists, and draw then fails at its first event.
			if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
				return find((ViewGroup) child);
			}
		}
		return null;
	}
}
