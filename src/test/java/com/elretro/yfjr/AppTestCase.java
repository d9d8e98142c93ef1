package com.elretro.yfjr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elretro.yfjr.activity.LoginActivity;
import com.elretro.yfjr.activity.MainActivity;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' shared setup: each test gets the replacement server in-process, freshly seeded, on a free loopback
 * port, and the app is pointed at it through the same settings the start command uses.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected StubServer server;

	@Before
	public void startServer() throws IOException {
		server = StubServer.start(0);
		System.setProperty("yfjr.server", server.url());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// FileProvider keeps the roots it finds on first use, and each test has its own shared storage.
		ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("yfjr.server");
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** The seeded investor with a full account (trade password 123456). */
	protected static final String INVESTOR = "13800000001";
	/** The seeded user with no real name and no depository account. */
	protected static final String NEW_USER = "13700000003";
	/** The seeded borrower who is repaying a loan. */
	protected static final String BORROWER = "13500000005";
	/** The login password of every seeded user. */
	protected static final String PASSWORD = "abc12345";

	/** Signs in through the app's own LoginActivity, as a user does before the job under test. */
	protected void signIn(String mobile, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.id_et_username)).setText(mobile);
		((EditText) login.findViewById(R.id.id_et_password)).setText(password);
		login.findViewById(R.id.id_login).performClick();
		settle();
	}

	/** The main screen on its 我的 tab, as the user opens it, once its requests are done. */
	protected MainActivity accountTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_tab_account).performClick();
		settle();
		return main;
	}

	/** The next start the activity made: it must be of that type. */
	protected static Intent started(Activity from, Class<? extends Activity> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Starts the screen that the given one started last, with the intent it gave, as the system would. */
	protected <T extends Activity> T follow(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, started(from, type)).setup().get();
	}

	protected static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	protected static String text(View root, int id) {
		return text(root.findViewById(id));
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** The app's stored settings, where it keeps the login. */
	public static SharedPreferences config() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/** The page at an address of the app's, as the server serves it. */
	protected static String served(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Runs the main looper until no OkGo call is in flight and every callback it posted has run. */
	protected void settle() {
		Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
					&& shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			pause();
		}
		fail("the app's requests did not finish");
	}

	/** Runs the main looper until the condition holds. */
	protected void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			pause();
		}
		fail("timed out");
	}

	private static void pause() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
