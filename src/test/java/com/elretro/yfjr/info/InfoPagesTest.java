/*
 * Tests the information screens: the guide and the operations report with their platform figures,
 * the about-us tabs and their notice list, the service notices, the help center, media reports and
 * the certificate viewer. Screens that load from the stub server are settled before their views
 * are checked. List rows and pager pages are reached through Info's layout helpers. Some tests
 * change the server's store under its lock before building a screen, to reach the empty or refused
 * cases.
 */
package com.elretro.yfjr.info;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.CustomServiceActivity;
import com.elretro.yfjr.activity.FWGGActivity;
import com.elretro.yfjr.activity.FuWuGGActivity;
import com.elretro.yfjr.activity.FwggDetailActivity;
import com.elretro.yfjr.activity.GuanYuWoMenActivity;
import com.elretro.yfjr.activity.GuideActivity;
import com.elretro.yfjr.activity.HelpCenterActivity;
import com.elretro.yfjr.activity.MediaDetailActivity;
import com.elretro.yfjr.activity.MediaInfoActivity;
import com.elretro.yfjr.activity.NewImageActivity;
import com.elretro.yfjr.activity.OperationalReportActivity;
import com.elretro.yfjr.activity.PingtaiActivity;
import com.elretro.yfjr.activity.YunYingActivity;
import com.bm.library.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static com.elretro.yfjr.info.Info.layOut;
import static com.elretro.yfjr.info.Info.page;
import static com.elretro.yfjr.info.Info.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The information pages. */
public class InfoPagesTest extends AppTestCase {

	/** The seeded platform: started 2015-06-18, 356,780,000 yuan lent before the seeded investments of 310,000. */
	private static final long DAYS = ChronoUnit.DAYS.between(LocalDate.of(2015, 6, 18), LocalDate.now());

	@Test
	public void guideShowsThePlatformFiguresAndTheGuidePage() {
		// The guide is built directly. settle lets its figures arrive from the server before they
		// are read.
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		settle();
		// The guide splits DAYS into years and remaining days. For example, 3700 days gives 3700 /
		// 365 = 10 years and 3700 % 365 = 50 days.
		assertEquals("安全运营" + DAYS / 365 + "\n年" + DAYS % 365 + "天", text(guide, R.id.day_guide_new));
		// The total is split into 亿 and 万 parts. The last four digits are padded, so 357,090,000
		// reads as 3, then 5709, then 0000.
		assertEquals("累计出借金额\n3亿5709万0000元", text(guide, R.id.money_guide_new));
		assertEquals("http://static.lender.example/info/xszy.html",
				shadowOf((WebView) guide.findViewById(R.id.webview_guide_new)).getLastLoadedUrl());
	}

	@Test
	public void aboutUsNoticesListNewestFirstAndOpenTheChosenOne() {
		GuanYuWoMenActivity about = Robolectric.buildActivity(GuanYuWoMenActivity.class).setup().get();
		// The notices are page 4 of the about-us pager. page lays the pager out so the fragment
		// has a view, and settle then lets its list load.
		View notices = page(about, (ViewPager) about.findViewById(R.id.viewpager), 4).getView();
		settle();
		RecyclerView list = notices.findViewById(R.id.swipe_target);
		// The three seeded notices are listed with the newest first, so row 0 has the most recent
		// title.
		assertEquals(3, list.getAdapter().getItemCount());
		assertEquals("关于春节期间充值提现安排的公告", text(row(list, 0).findViewById(R.id.title_item_pingtaigonggao)));
		row(list, 1).performClick();
		PingtaiActivity notice = follow(about, PingtaiActivity.class);
		assertEquals("平台完成银行资金存管系统升级", text(notice, R.id.title_pingtai));
		// The detail screen's date must be the same text as the row's date, with the "时间：" prefix
		// added.
		assertEquals("时间：" + text(row(list, 1).findViewById(R.id.date_item_pingtaigonggao)), text(notice, R.id.date_pingtai));
		// The notice body is given to the WebView with loadDataWithBaseURL, so the check reads
		// that data, not a loaded URL.
		assertTrue(shadowOf((WebView) notice.findViewById(R.id.content_pingtai)).getLastLoadDataWithBaseURL().data
				.contains("出借人资金由银行独立存管"));
	}

	@Test
	public void aboutUsNoticesSayWhenThereAreNone() {
		// The news array is emptied before the screen is built, so the first load already finds
		// nothing.
		synchronized (server.store()) {
			server.store().data.getJSONArray("news").clear();
		}
		GuanYuWoMenActivity about = Robolectric.buildActivity(GuanYuWoMenActivity.class).setup().get();
		View notices = page(about, (ViewPager) about.findViewById(R.id.viewpager), 4).getView();
		settle();
		// Laid out again after settle, because the empty view only appears once the load has
		// finished, and isShown needs a laid-out tree.
		layOut(about.getWindow().getDecorView());
		assertTrue(about.findViewById(R.id.id_status_empty).isShown());
		assertEquals("没有相关记录", text(about, R.id.id_status_empty_text));
		assertEquals(0, ((RecyclerView) notices.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
	}

	@Test
	public void serviceNoticesListAndOpenTheArticleFromTheServer() {
		CustomServiceActivity service = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
		service.findViewById(R.id.id_fwgg_ll).performClick();
		FWGGActivity fwgg = follow(service, FWGGActivity.class);
		settle();
		RecyclerView list = fwgg.findViewById(R.id.swipe_target);
		// Three seeded articles are listed. The one in row 1 is checked in full on its detail
		// screen.
		assertEquals(3, list.getAdapter().getItemCount());
		assertEquals("系统维护公告", text(row(list, 1).findViewById(R.id.id_title)));
		row(list, 1).performClick();
		FwggDetailActivity detail = follow(fwgg, FwggDetailActivity.class);
		settle();
		assertEquals("系统维护公告", text(detail, R.id.id_title));
		assertEquals("技术部", text(detail, R.id.id_source));
		assertEquals("2024-09-20", text(detail, R.id.id_date));
		// The article body reaches the WebView unchanged as HTML data.
		assertEquals("<p>周日00:00-04:00系统维护，期间暂停服务。</p>",
				shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);

		// An article with no source names the platform; one the server no longer has shows its refusal.
		row(list, 2).performClick();
		detail = follow(fwgg, FwggDetailActivity.class);
		settle();
		// Row 2's article has no source, so the detail screen shows a fixed platform name instead.
		assertEquals("亿丰金融", text(detail, R.id.id_source));
		synchronized (server.store()) {
			// Removes the first article from the store only. The list keeps its loaded rows, so
			// tapping row 0 asks the server for an article it no longer has, and the refusal shows
			// as a toast.
			server.store().data.getJSONArray("articles").remove(0);
		}
		row(list, 0).performClick();
		follow(fwgg, FwggDetailActivity.class);
		settle();
		assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());

		// A separate notices screen, checked only for its title.
		FuWuGGActivity fuwu = Robolectric.buildActivity(FuWuGGActivity.class).setup().get();
		assertEquals("服务公告", text(fuwu, R.id.id_base_title_title));
	}

	@Test
	public void helpCenterListsTheQuestionsAndOpensAnAnswer() {
		CustomServiceActivity service = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
		service.findViewById(R.id.id_help_center_ll).performClick();
		HelpCenterActivity help = follow(service, HelpCenterActivity.class);
		settle();
		RecyclerView list = help.findViewById(R.id.swipe_target);
		assertEquals("如何开通存管账户？", text(row(list, 0).findViewById(R.id.id_quesion)));
		View answer = row(list, 1).findViewById(R.id.id_detail);
		// The answer is found once and the same view is checked after each tap: hidden, then shown
		// with its text, then hidden again. Each tap toggles it.
		assertEquals(View.GONE, answer.getVisibility());
		row(list, 1).performClick();
		assertEquals(View.VISIBLE, answer.getVisibility());
		assertEquals("充值通过存管银行实时到账。", text(answer));
		row(list, 1).performClick();
		assertEquals(View.GONE, answer.getVisibility());

		// The magnifier opens the search bar; cancel closes it.
		help.findViewById(R.id.id_gray_search_rl).performClick();
		assertEquals(View.VISIBLE, help.findViewById(R.id.id_blue_search_ll).getVisibility());
		help.findViewById(R.id.id_cancle_search).performClick();
		assertEquals(View.GONE, help.findViewById(R.id.id_blue_search_ll).getVisibility());
		assertEquals(View.VISIBLE, help.findViewById(R.id.id_gray_search_rl).getVisibility());
	}

	@Test
	public void aboutUsTabsShowEachPage() {
		GuanYuWoMenActivity about = Robolectric.buildActivity(GuanYuWoMenActivity.class).setup().get();
		ViewPager pager = about.findViewById(R.id.viewpager);
		TabLayout tabs = about.findViewById(R.id.xTablayout);
		// There are seven tabs. Page 0 shows a string resource, and pages 3 and 5 load local asset
		// pages into their WebViews.
		assertEquals(7, tabs.getTabCount());
		assertEquals(about.getString(R.string.jianjie2), text(page(about, pager, 0).getView().findViewById(R.id.tv1)));
		tabs.getTabAt(3).select();
		// Selecting a tab moves the pager to the same index.
		assertEquals(3, pager.getCurrentItem());
		assertEquals("银行存管", tabs.getTabAt(3).getText());
		assertEquals("file:///android_asset/bank/depository.html", urlOf(page(about, pager, 3).getView()));
		tabs.getTabAt(5).select();
		assertEquals("file:///android_asset/partner.html", urlOf(page(about, pager, 5).getView()));
		tabs.getTabAt(6).select();
		assertEquals("联系我们", tabs.getTabAt(6).getText());
		// The contacts page is only checked to be on screen after its tab is selected.
		assertTrue(page(about, pager, 6).getView().isShown());
	}

	private static String urlOf(View page) {
		// Each web-backed about-us page holds its WebView under the id webview, and its address is
		// the last URL that view loaded.
		return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void operationsReportShowsThePlatformFiguresInYuan() {
		YunYingActivity report = Robolectric.buildActivity(YunYingActivity.class).setup().get();
		settle();
		// Unlike the guide, the report shows the whole day count as a single number.
		assertEquals("安全运营" + DAYS + "天", text(report, R.id.yunying_days));
		// The same 357,090,000 yuan that the guide shows as 3亿5709万0000元.
		assertEquals("累计交易金额\n357090000.00元", text(report, R.id.yunying_trade));
		// The user count is read under the store's lock. The expected figure is worked out from
		// the store's current size, not fixed.
		int users;
		synchronized (server.store()) {
			users = server.store().users.size();
		}
		assertEquals("注册用户\n" + (52300 + users) + "人", text(report, R.id.yunying_accounts));
		assertTrue(report.findViewById(R.id.second).isShown());

		OperationalReportActivity other = Robolectric.buildActivity(OperationalReportActivity.class).setup().get();
		// The other report screen is only checked to have filled its content container.
		assertTrue(((ViewGroup) other.findViewById(R.id.content_ll)).getChildCount() > 0);
	}

	@Test
	public void mediaReportsOpenTheChosenReport() {
		MediaInfoActivity media = Robolectric.buildActivity(MediaInfoActivity.class).setup().get();
		RecyclerView list = media.findViewById(R.id.recycleView);
		// The media list has twelve items. Tapping one shows a toast with its position and opens
		// the detail screen.
		assertEquals(12, list.getAdapter().getItemCount());
		row(list, 3).performClick();
		assertEquals("点击position==3", ShadowToast.getTextOfLatestToast());
		follow(media, MediaDetailActivity.class);
	}

	@Test
	public void certificatesOpenAtTheChosenOneAndPage() {
		GuanYuWoMenActivity about = Robolectric.buildActivity(GuanYuWoMenActivity.class).setup().get();
		// Tapping tv3 on the certificates page (page 2) opens the image viewer at image 2 of 8.
		page(about, (ViewPager) about.findViewById(R.id.viewpager), 2).getView().findViewById(R.id.tv3).performClick();
		NewImageActivity images = follow(about, NewImageActivity.class);
		ViewPager pager = images.findViewById(R.id.viewpager);
		layOut(images.getWindow().getDecorView());
		assertEquals(8, pager.getAdapter().getCount());
		assertEquals(2, pager.getCurrentItem());
		PhotoView shown = shownPage(pager);
		// Images are compared by the resource they were made from: page 2 shows hf_big_1 and page
		// 3 shows hf_big_2.
		assertEquals(R.mipmap.hf_big_1, shadowOf(shown.getDrawable()).getCreatedFromResId());
		pager.setCurrentItem(3, false);
		layOut(images.getWindow().getDecorView());
		assertEquals(R.mipmap.hf_big_2, shadowOf(shownPage(pager).getDrawable()).getCreatedFromResId());
		images.findViewById(R.id.id_close_rl).performClick();
		// The close button finishes the viewer.
		assertTrue(images.isFinishing());
	}

	/** The page the pager shows: the one the zoom-out transformer leaves whole. */
	private static PhotoView shownPage(ViewPager pager) {
		// The pager keeps neighbouring pages as children too. Only the current one is left at
		// alpha 1 and scale 1, so the assert fails if two children match. The result is null when
		// none matches.
		PhotoView shown = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View v = pager.getChildAt(i);
			if (v.getAlpha() == 1f && v.getScaleX() == 1f) {
				assertEquals(null, shown);
				shown = (PhotoView) v;
			}
		}
		return shown;
	}
}
