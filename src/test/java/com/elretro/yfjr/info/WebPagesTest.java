/*
 * Checks the app's web screens under Robolectric. It covers loading a titled URL, the
 * WebViewClient callbacks, the JavaScript bridge registered as Android, the PDF contract download
 * and the sign-up agreements. No page script runs, so the tests fire the client's callbacks
 * themselves and call bridge methods by reflection. open() and the other starts go through each
 * screen's static startWebView from a bare caller, and follow() takes the activity that call
 * started. served() gives the raw HTML the stub server returns; the download test reads from it
 * which calls the page makes.
 */
package com.elretro.yfjr.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.CCTVActivity;
import com.elretro.yfjr.activity.EmptyActivity;
import com.elretro.yfjr.activity.GuanYuWoMenActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.MyWebViewActivity2;
import com.elretro.yfjr.activity.MyWebViewActivity3;
import com.elretro.yfjr.activity.RegisterActivity;
import com.elretro.yfjr.activity.TouZiActivity;
import com.elretro.yfjr.activity.TouZiSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's web pages, their JavaScript bridge, the contract download and the agreements. */
public class WebPagesTest extends AppTestCase {

	/** Opens MyWebViewActivity the way the app's callers do, through its own startWebView. */
	private MyWebViewActivity open(String title, String url, int state) {
		// A bare, set-up Activity is the caller, so the intent that startWebView builds can be
		// taken by follow().
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		MyWebViewActivity.startWebView(caller, title, url, state, "");
		return follow(caller, MyWebViewActivity.class);
	}

	private static ShadowWebView web(Activity a) {
		// Every screen checked through this helper, MyWebViewActivity3 included, holds its WebView
		// at id_my_webview.
		return shadowOf((WebView) a.findViewById(R.id.id_my_webview));
	}

	/** Calls the page's Android bridge as the page's script would. */
	private static Object bridge(Activity a, String method, Object... args) throws Exception {
		// The object the screen registered under the name Android with addJavascriptInterface.
		Object js = web(a).getJavascriptInterface("Android");
		// Methods are matched by name only. The first declared method with that name is invoked,
		// so overloads are not told apart, and arguments that don't fit its parameters make invoke
		// throw.
		for (Method m : js.getClass().getDeclaredMethods()) {
			if (m.getName().equals(method)) {
				m.setAccessible(true);
				return m.invoke(js, args);
			}
		}
		throw new AssertionError("no bridge method " + method);
	}

	@Test
	public void pagesLoadTellTheScriptTheRiskResultAndCloseOnTheReturnAddress() {
		signIn(INVESTOR, PASSWORD);
		MyWebViewActivity page = open("专项审计报告", "https://static.lender.example/info/web/zxsj.html?token=t", 100);
		WebView view = page.findViewById(R.id.id_my_webview);
		assertEquals("专项审计报告", text(page, R.id.id_base_title_title));
		assertEquals("https://static.lender.example/info/web/zxsj.html?token=t", web(page).getLastLoadedUrl());
		WebViewClient client = web(page).getWebViewClient();
		// Start and finish are fired by hand, in the order a real WebView reports them.
		client.onPageStarted(view, web(page).getLastLoadedUrl(), null);
		client.onPageFinished(view, web(page).getLastLoadedUrl());
		settle();
		// After the finish, the screen loads the AndroidRequest script URL and evaluates a
		// riskEvalute call whose argument is a quoted string.
		assertEquals("javascript:AndroidRequest()", web(page).getLastLoadedUrl());
		assertTrue(web(page).getLastEvaluatedJavascript().startsWith("javascript:riskEvalute('"));

		// A failed load offers a retry, which reloads the page.
		client.onReceivedError(view, -2, "offline", "https://static.lender.example/info/web/zxsj.html");
		// The error swaps the WebView for the refresh view. Clicking refresh hides that view, but
		// the WebView shows again only after the next finished load.
		View refresh = page.findViewById(R.id.refresh);
		assertEquals(View.VISIBLE, refresh.getVisibility());
		assertEquals(View.GONE, view.getVisibility());
		refresh.performClick();
		assertEquals(View.GONE, refresh.getVisibility());
		client.onPageFinished(view, web(page).getLastLoadedUrl());
		assertEquals(View.VISIBLE, view.getVisibility());

		// A link to the about-us page opens the app's own screen; the server's return address closes the page.
		client.shouldOverrideUrlLoading(view, "http://static.lender.example/info/aboutus.html");
		// The about-us link starts GuanYuWoMenActivity and leaves the web screen open, while the
		// return address finishes the web screen.
		follow(page, GuanYuWoMenActivity.class);
		assertFalse(page.isFinishing());
		client.shouldOverrideUrlLoading(view, "http://www.lending-app.example/api/account/open/return");
		assertTrue(page.isFinishing());

		// Opened with state 101, the screen hides its title view.
		assertEquals(View.GONE, open("", "http://static.lender.example/info/dsj.html", 101).findViewById(R.id.title).getVisibility());

		// A project page gets the project, its risk-control files and its investments, and hands them to the page.
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		// The longer starter also passes a project id and a time. The screen fetches data and then
		// loads a setProjectDetail script whose JSON holds Id 101 and the image car_201.png.
		MyWebViewActivity.startWebView(caller, "项目详情", "http://static.lender.example/info/dsj.html", 2, "", 101, "2026-01-01 10:00:00");
		MyWebViewActivity project = follow(caller, MyWebViewActivity.class);
		settle();
		String script = web(project).getLastLoadedUrl();
		assertTrue(script, script.startsWith("javascript:setProjectDetail({") && script.contains("\"Id\":\"101\"")
				&& script.contains("car_201.png"));
	}

	@Test
	public void contractTemplatesDownloadFromTheServerAndOpenInAPdfViewer() throws Exception {
		String url = "http://static.lending-app.example/info/contract--news.html";
		// Each downloadFile call in the served page names a template and an index. The loop checks
		// that the indexes run 0, 1, 2 in page order, so templates.get(n) is the file for index n.
		Matcher call = Pattern.compile("Android\\.downloadFile\\('([^']+)', (\\d+)\\)").matcher(served(url));
		List<String> templates = new ArrayList<>();
		while (call.find()) {
			templates.add(call.group(1));
			assertEquals(templates.size() - 1, Integer.parseInt(call.group(2)));
		}
		assertEquals(3, templates.size());

		MyWebViewActivity page = open("合同模板", url, 10);
		bridge(page, "downloadFile", templates.get(1), 1);
		// The download runs off the main thread, so the test polls until the screen has started
		// something.
		waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		// The started intent is a chooser that wraps the real view intent in EXTRA_INTENT.
		Intent chooser = shadowOf(page).getNextStartedActivity();
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", view.getType());
		// The viewer gets the file through the app's provider, whose "external" root is shared storage, with leave
		// to read it.
		assertEquals("content", view.getData().getScheme());
		// The read permission flag sits on the chooser, not on the intent it wraps.
		assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// The file is found by dropping the leading /external/ and resolving the rest under
		// external storage, so a path /external/a.pdf reads storage-root/a.pdf.
		File file = new File(Environment.getExternalStorageDirectory(), view.getData().getPath().replaceFirst("^/external/", ""));
		// ISO-8859-1 maps each byte to one char, so the binary PDF survives the conversion and its
		// text markers can be searched.
		String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(pdf.startsWith("%PDF"));
		assertTrue(pdf.contains("(Lending advisory and service agreement)"));
		// After the file is written, the screen loads the page's success function with the index
		// that was passed to downloadFile.
		assertEquals("javascript:success(1)", web(page).getLastLoadedUrl());

		// When the server can't be reached the page says so.
		System.setProperty("http.proxyPort", "1");
		// With the proxy port set to 1, this download fails, and the test waits for the toast
		// because the request runs in the background.
		bridge(page, "downloadFile", templates.get(2), 2);
		waitUntil(() -> "文件加载失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aKeyOtherThanBackLeavesThePageOpen() {
		MyWebViewActivity page = open("信息披露", "http://static.lender.example/info/xxpl.html", 10);
		// Volume up is sent as a key the screen must ignore and not treat as back.
		page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(page.isFinishing());
	}

	@Test
	public void disclosurePageOpensTheCamerasAndTheBridgeOpensTheSignUpAndGoesBack() throws Exception {
		String url = "http://static.lender.example/info/xxpl.html";
		// The served page must really call openRealTime, which ties the bridge method to what the
		// page uses.
		assertTrue(served(url).contains("javascript:Android.openRealTime()"));
		MyWebViewActivity page = open("信息披露", url, 10);
		bridge(page, "openRealTime");
		assertTrue(page.isFinishing());
		follow(page, CCTVActivity.class);

		page = open("新手福利", "http://static.lender.example/info/dsj.html", 1);
		bridge(page, "joinNow");
		assertTrue(page.isFinishing());
		follow(page, RegisterActivity.class);

		page = open("开户", "file:///android_asset/account.html", 3);
		// backApp finishes the screen and starts nothing that the test checks.
		bridge(page, "backApp");
		assertTrue(page.isFinishing());
	}

	@Test
	public void bridgeInvestsInTheProjectThePageShows() throws Exception {
		signIn(INVESTOR, PASSWORD);
		int before;
		// The count is read under the store's lock, so it matches the store just before the bridge
		// call.
		synchronized (server.store()) {
			before = server.store().investments.size();
		}
		MyWebViewActivity page = open("项目详情", "http://static.lender.example/info/dsj.html", 10);
		// The seventh argument, 101, is the project id that ends up in the server's investment
		// record.
		bridge(page, "touzi", "易车贷YCD101", "9.6", "3", "200000", 1, false, 101, "100");
		TouZiActivity invest = follow(page, TouZiActivity.class);
		assertEquals("易车贷YCD101", text(invest, R.id.id_title));
		((EditText) invest.findViewById(R.id.et_invest)).setText("1000");
		invest.findViewById(R.id.id_confirm).performClick();
		settle();
		follow(invest, TouZiSuccessActivity.class);
		synchronized (server.store()) {
			assertEquals(before + 1, server.store().investments.size());
			// The new investment is appended at the old size and must carry project 101, the
			// signed-in account and the amount 1000.
			Investment made = server.store().investments.get(before);
			assertEquals("101", made.projectId);
			assertEquals(server.store().user(INVESTOR).id, made.accountId);
			assertEquals(1000, made.amount, 0);
		}
	}

	@Test
	public void olderWebScreensShowTheirPageAndClose() {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		// This older starter takes only a title and a URL, and this screen's WebView is webview2.
		MyWebViewActivity2.startWebView(caller, "信息披露", "http://static.lender.example/info/xxpl.html");
		MyWebViewActivity2 plain = follow(caller, MyWebViewActivity2.class);
		assertEquals("信息披露", text(plain, R.id.id_base_title_title));
		assertEquals("http://static.lender.example/info/xxpl.html",
				shadowOf((WebView) plain.findViewById(R.id.webview2)).getLastLoadedUrl());
		plain.findViewById(R.id.id_base_title_back).performClick();
		assertTrue(plain.isFinishing());

		MyWebViewActivity3.startWebView(caller, "平台事件", "http://static.lender.example/info/dsj.html", 10, "");
		MyWebViewActivity3 older = follow(caller, MyWebViewActivity3.class);
		assertEquals("http://static.lender.example/info/dsj.html", web(older).getLastLoadedUrl());
		// This address finishes MyWebViewActivity3, as the return address does for
		// MyWebViewActivity.
		web(older).getWebViewClient().shouldOverrideUrlLoading((WebView) older.findViewById(R.id.id_my_webview),
				"http://192.168.10.101:3000/api/p2p/return");
		assertTrue(older.isFinishing());
	}

	@Test
	public void signUpOpensBothAgreements() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// The first agreement shows natively in EmptyActivity, from the xieyi string with
		// zhuce_empty visible; the second opens as a web page.
		register.findViewById(R.id.id_service_agreement).performClick();
		EmptyActivity agreement = follow(register, EmptyActivity.class);
		assertEquals("示例公司注册与使用协议", text(agreement, R.id.id_base_title_title));
		assertEquals(agreement.getString(R.string.xieyi), text(agreement, R.id.content));
		assertEquals(View.VISIBLE, agreement.findViewById(R.id.zhuce_empty).getVisibility());

		register.findViewById(R.id.id_service2_agreement).performClick();
		MyWebViewActivity bank = follow(register, MyWebViewActivity.class);
		assertEquals("银行存管业务协议", text(bank, R.id.id_base_title_title));
		assertEquals("http://static.lender.example/info/wljdxy.html", web(bank).getLastLoadedUrl());
	}
}
