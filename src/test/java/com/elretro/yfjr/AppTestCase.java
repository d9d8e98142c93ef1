package com.elretro.yfjr;

import android.os.Looper;
import android.widget.EditText;

import com.elretro.yfjr.activity.LoginActivity;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import stubserver.StubServer;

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
