/*
 * Drives the risk assessment from end to end. The account tab opens the evaluation page in a
 * WebView, and the test posts that page's form to the stub server as the page would. The redirect
 * the server answers with is handed to the app's WebView client, which opens Fxpg. The level must
 * show on Fxpg and be stored on the investor with a passed audit.
 */
package com.elretro.yfjr.invest;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.Fxpg;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The risk assessment, from the account tab's evaluation page to Fxpg. */
public class RiskTest extends AppTestCase {

	@Test
	public void evaluationResultIsSavedAndShown() throws Exception {
		signIn(INVESTOR, PASSWORD);
		MainActivity main = accountTab();
		main.findViewById(R.id.llfxcp_accountcenter).performClick();
		MyWebViewActivity web = follow(main, MyWebViewActivity.class);
		WebView view = web.findViewById(R.id.id_my_webview);
		String page = shadowOf(view).getLastLoadedUrl();
		assertTrue(page, page.endsWith("/info/evaluation.html"));

		// The page's form, answered and confirmed, as the WebView would post it.
		Store store = server.store();
		StringBuilder form = new StringBuilder();
		synchronized (store) {
			// Every question gets answer 2 and every declaration true. With two questions and one
			// declaration k, the body is "q0=2&q1=2&k=true&".
			for (int i = 0; i < store.data.getJSONArray("evaluation").size(); i++) form.append("q").append(i).append("=2&");
			for (String k : ((JSONObject) store.data.get("declarations")).keySet()) form.append(k).append("=true&");
		}
		URL address = new URL(page);
		// Only the page's path is kept, and it is sent to the stub server's own address.
		HttpURLConnection post = (HttpURLConnection) new URL(server.url() + address.getPath()).openConnection();
		// Redirects are off so that the 302 and its Location header can be read here.
		post.setInstanceFollowRedirects(false);
		post.setDoOutput(true);
		post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = post.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(302, post.getResponseCode());
		// Location may be relative, so it is resolved against the page's address.
		String result = new URL(address, post.getHeaderField("Location")).toString();
		assertTrue(result, result.contains("assessmentLevel=B"));

		// The app's WebView client takes the result address to Fxpg, which saves it.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, result);
		// Fxpg must have been started by the client's handling of the result address.
		Fxpg fxpg = follow(web, Fxpg.class);
		settle();
		// Level B is shown as 稳健型.
		assertEquals("稳健型", text(fxpg.getWindow().getDecorView(), R.id.type_fxpg));
		synchronized (store) {
			User me = store.user(INVESTOR);
			assertEquals("B", me.assessmentLevel);
			assertTrue(me.audit.getBooleanValue("pass"));
		}
	}
}
