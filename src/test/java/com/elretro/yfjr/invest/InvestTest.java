package com.elretro.yfjr.invest;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.InvestActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.activity.TouZiActivity;
import com.elretro.yfjr.activity.TouZiSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import stubserver.Investment;
import stubserver.Project;
import stubserver.Store;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Investing, from the lists and the detail page, with an exclusive project's password and the balance check. */
public class InvestTest extends AppTestCase {

	/** Types the amount on the invest screen and confirms it. */
	private void invest(TouZiActivity touzi, String amount) {
		((EditText) touzi.findViewById(R.id.et_invest)).setText(amount);
		touzi.findViewById(R.id.id_confirm).performClick();
		settle();
	}

	private double[] balanceAndProject(String mobile, String projectId) {
		Store store = server.store();
		synchronized (store) {
			User u = store.user(mobile);
			Project p = store.project(projectId);
			return new double[]{u.availableBalance, p.investAmount, p.state};
		}
	}

	@Test
	public void investFromDetailPageThenListsRefresh() throws Exception {
		signIn(INVESTOR, PASSWORD);
		double[] before = balanceAndProject(INVESTOR, "102");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<Fragment> pages = Screens.investTab(main);
		settle();
		Screens.row(pages.get(0), "月月升YFD102").performClick();
		NewNewProjectDetailActivity detail = follow(main, NewNewProjectDetailActivity.class);
		settle();
		detail.findViewById(R.id.id_state).performClick();
		TouZiActivity touzi = follow(detail, TouZiActivity.class);
		invest(touzi, "5000");
		TouZiSuccessActivity done = follow(touzi, TouZiSuccessActivity.class);
		assertEquals("出借成功", text(done.getWindow().getDecorView(), R.id.id_desc));

		double[] after = balanceAndProject(INVESTOR, "102");
		assertEquals(before[0] - 5000, after[0], 0.001);
		assertEquals(before[1] + 5000, after[1], 0.001);
		// 完成 sends touzi_success, on which the lists reload.
		done.findViewById(R.id.id_confirm).performClick();
		settle();
		assertEquals("495000.00", text(Screens.row(pages.get(0), "月月升YFD102"), R.id.id_ketou));
		assertEquals("495000.00", text(Screens.row(pages.get(2), "月月升YFD102"), R.id.id_ketou));
	}

	@Test
	public void exclusiveProjectAsksItsPasswordOnceAndFills() throws Exception {
		String lender = "13600000004";
		signIn(lender, PASSWORD);
		double[] before = balanceAndProject(lender, "103");
		// Until its password is checked, the exclusive project's invest button asks for it, however often it is tapped.
		for (int i = 0; i < 2; i++) {
			NewNewProjectDetailActivity detail = DetailTest.open("103");
			settle();
			detail.findViewById(R.id.id_state).performClick();
			started(detail, InvestActivity.class);
		}
		// From the list, the project's row asks for the password, then shows the project, whose button invests.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Fragment all = Screens.investTab(main).get(0);
		settle();
		Screens.row(all, "专享标ZX103").performClick();
		InvestActivity password = follow(main, InvestActivity.class);
		Screens.forgetStarts(password);
		EditText field = password.findViewById(R.id.content_invest);
		field.setText("123456");
		password.findViewById(R.id.id_invest).performClick();
		settle();
		assertEquals("出借密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(password).getNextStartedActivity());
		field.setText("888888");
		password.findViewById(R.id.id_invest).performClick();
		settle();
		NewNewProjectDetailActivity detail = follow(password, NewNewProjectDetailActivity.class);
		settle();
		detail.findViewById(R.id.id_state).performClick();
		TouZiActivity touzi = follow(detail, TouZiActivity.class);
		invest(touzi, "20000");
		started(touzi, TouZiSuccessActivity.class);

		// Within a day of the check, the button goes straight to the invest screen, and the server takes it.
		detail = DetailTest.open("103");
		settle();
		detail.findViewById(R.id.id_state).performClick();
		touzi = follow(detail, TouZiActivity.class);
		invest(touzi, "30000");
		started(touzi, TouZiSuccessActivity.class);
		double[] after = balanceAndProject(lender, "103");
		assertEquals(before[0] - 50000, after[0], 0.001);
		assertEquals(50000, after[1], 0.001);
		// Full: it is reviewed at once (autoReview) and repays from now on.
		assertEquals(4, after[2], 0);
	}

	@Test
	public void amountsTheScreenOrTheServerRefuse() throws Exception {
		signIn(INVESTOR, PASSWORD);
		// The account tab keeps the balance that the invest screen shows.
		MainActivity main = accountTab();
		List<Fragment> pages = Screens.investTab(main);
		settle();
		Screens.row(pages.get(0), "月月升YFD102").findViewById(R.id.id_item_button).performClick();
		TouZiActivity touzi = follow(main, TouZiActivity.class);
		double[] before = balanceAndProject(INVESTOR, "102");
		assertEquals(String.format("%.2f", before[0]), text(touzi.getWindow().getDecorView(), R.id.id_zhanghu_yue));

		Screens.forgetStarts(touzi);
		String[][] refused = {{"", "请填写出借金额"}, {"5", "出借金额不能小于最低出借额"},
				{String.valueOf((long) before[0] + 100), "出借金额不能大于可用余额"}};
		for (String[] r : refused) {
			invest(touzi, r[0]);
			assertEquals(r[1], ShadowToast.getTextOfLatestToast());
		}
		// The balance went down elsewhere since: the server refuses, and the screen says why.
		Store store = server.store();
		synchronized (store) {
			store.user(INVESTOR).availableBalance = 1000;
		}
		invest(touzi, "2000");
		assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(touzi).getNextStartedActivity());
		assertFalse(touzi.isFinishing());
		assertEquals(before[1], balanceAndProject(INVESTOR, "102")[1], 0.001);
	}

	@Test
	public void webPageInvestPostsTheProjectId() throws Exception {
		signIn(INVESTOR, PASSWORD);
		accountTab();
		Intent page = new Intent().putExtra("title", "项目详情").putExtra("linkItem", server.url() + "/Invest/InvertViewNew?Id=102");
		MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, page).setup().get();
		Object bridge = shadowOf((WebView) web.findViewById(R.id.id_my_webview)).getJavascriptInterface("Android");
		Method touziCall = bridge.getClass().getMethod("touzi", String.class, String.class, String.class, String.class,
				int.class, boolean.class, int.class, String.class);
		touziCall.setAccessible(true);
		touziCall.invoke(bridge, "月月升YFD102", "10.8", "6", "500000", 6, false, 102, "100");
		TouZiActivity touzi = follow(web, TouZiActivity.class);
		// 全投 fills in the whole balance, which is below what the project has open.
		touzi.findViewById(R.id.id_quantou).performClick();
		assertEquals(String.valueOf((long) balanceAndProject(INVESTOR, "102")[0]),
				((EditText) touzi.findViewById(R.id.et_invest)).getText().toString());
		invest(touzi, "1000");
		started(touzi, TouZiSuccessActivity.class);
		Store store = server.store();
		synchronized (store) {
			Investment last = store.investments.get(store.investments.size() - 1);
			assertEquals("102", last.projectId);
			assertEquals(1000, last.amount, 0.001);
		}

		// A project with a password: the page shows its row, and the typed password goes with the amount.
		touziCall.invoke(bridge, "专享标ZX103", "12", "3", "50000", 1, true, 103, "1000");
		touzi = follow(web, TouZiActivity.class);
		((EditText) touzi.findViewById(R.id.id_et_touzi_password)).setText("888888");
		invest(touzi, "1000");
		started(touzi, TouZiSuccessActivity.class);
		assertEquals(1000, balanceAndProject(INVESTOR, "103")[1], 0.001);
	}
}
