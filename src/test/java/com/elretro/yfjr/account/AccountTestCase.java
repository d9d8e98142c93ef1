/*
 * Helpers shared by the account-area Robolectric tests. They build the main screen on its account
 * tab, click views and read the intents those clicks started, then start those intents as real
 * activities. They also drive the depository web pages by POSTing their forms to the stub server.
 * The one MainActivity controller in main is set by accountTab and reused by backToAccountTab, so
 * accountTab must run first in each test. Started intents are taken off Robolectric's queue one at
 * a time, so every helper that reads one also removes it, and later reads see only newer starts.
 */
package com.elretro.yfjr.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account and funds tests share: the account tab, clicks that start screens, and the bank pages. */
abstract class AccountTestCase extends AppTestCase {
    /**
     * Controller of the main screen built by accountTab; it is null until accountTab has run, and
     * backToAccountTab drives this same instance.
     */
    private ActivityController<MainActivity> main;

    /** Opens the main screen's 我的 tab, as the user does, and waits for its requests. */
    @Override
    protected MainActivity accountTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_account).performClick();
        settle();
        // Each call removes one intent from the started queue, so the empty loop drains it;
        // without this the first click(...) of a test would get an intent left over from sign-in
        // instead of its own.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // forget the screens that signing in opened
        }
        return main.get();
    }

    /** Comes back to the account tab from a screen opened on top of it. */
    MainActivity backToAccountTab() {
        // Sends the same activity instance through the lifecycle that a return from another screen
        // causes, so its restart and resume code runs again against the same views.
        main.pause().stop().restart().start().resume();
        settle();
        return main.get();
    }

    /** Clicks a view and returns the screen that the click started (or null). */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity also removes the intent it returns, so a second read for the same
        // click gives null or a later start.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> type, Intent started) {
        // Compares full class names; a null intent, meaning nothing was started, fails here with a
        // NullPointerException rather than an assertion message.
        assertEquals(type.getName(), started.getComponent().getClassName());
    }

    /** Starts the screen of an intent that the app started, and waits for its requests. */
    <T extends Activity> T start(Intent intent, Class<T> type) {
        assertOpens(type, intent);
        // A fresh activity is built from the intent so its extras reach it as in the app; setup()
        // runs create, start and resume before settle().
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Waits until the app starts a screen of the given class, passing over the others it started. */
    Intent awaitStart(Class<?> type) throws Exception {
        // A one-element array lets the lambda hand back the match, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Reads the application's queue, so starts from any screen are seen; every
            // non-matching intent is removed and dropped, and an intent with no component is
            // skipped.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Presses the right-hand (confirm) button of the dialog on top. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.id_alert_right).performClick();
    }

    static WebView webView(MyWebViewActivity activity) {
        return (WebView) activity.findViewById(R.id.id_my_webview);
    }

    /** The address of the app's depository pages. */
    static final String PAGES = "http://www.lending-app.example/api/account/";

    /**
     * The bank page job: the click opens the page at the address and in the state that the app gives,
     * the page's confirm (a POST of its form's fields to its own address) does the action, and the page's
     * return address closes the screen through the app's WebViewClient.
     */
    MyWebViewActivity throughPage(Intent started, String url, int state, String... fields) throws IOException {
        // A missing state extra reads as 0, so it fails unless 0 is expected.
        assertEquals(state, started.getIntExtra("state", 0));
        MyWebViewActivity web = start(started, MyWebViewActivity.class);
        assertEquals(url, shadowOf(webView(web)).getLastLoadedUrl());
        WebView view = webView(web);
        // The Location of the stub server's redirect is handed to the app's WebViewClient as if
        // the page had navigated there, and the client's handling of that address is what must
        // finish the screen.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, confirmPage(url, fields));
        assertTrue(web.isFinishing());
        return web;
    }

    /** POSTs name/value pairs to a page that the app opens, as its form does; returns where it then goes. */
    String confirmPage(String appUrl, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        // Fields come as name, value, name, value; an odd count throws
        // ArrayIndexOutOfBoundsException. Names are sent as they are, values URL-encoded as UTF-8,
        // and a trailing & is left on: ("a", "1 2") gives a=1+2&.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
        }
        // Only the file part of the app's address, meaning its path plus query, is kept and joined
        // to the stub server's base URL, with no proxy, so the request reaches the stub server and
        // not the host in the app's address.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + new URL(appUrl).getFile()).openConnection(Proxy.NO_PROXY);
        // Redirects are not followed, so the 302 and its Location header can be read as the page's
        // return address.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any answer other than a redirect fails the test; getResponseCode is also what sends the
        // request and its written body.
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    User user(String mobile) {
        // Reads of the shared store hold its lock, as every store access in these tests does.
        synchronized (server.store()) {
            return server.store().user(mobile);
        }
    }

    double balance(String mobile) {
        synchronized (server.store()) {
            return server.store().user(mobile).availableBalance;
        }
    }
}
