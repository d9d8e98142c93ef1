/*
 * Checks the home tab against the stub server. It covers the platform figures written with 亿, 万
 * and 元, the recommended projects, the latest notice, the screen each entry starts, and the banner
 * slide. The expected figures come from the same endpoint the app uses. The second test changes
 * the store before the activity is built, so the first request already sees the new value.
 */
package com.elretro.yfjr.invest;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.daimajia.slider.library.SliderLayout;
import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.GuanYuWoMenActivity;
import com.elretro.yfjr.activity.GuideActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.MyWebViewActivity;
import com.elretro.yfjr.activity.NewNewProjectDetailActivity;
import com.elretro.yfjr.activity.PingtaiActivity;
import com.elretro.yfjr.activity.YunYingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page, the app's first tab. */
public class HomeTest extends AppTestCase {

	@Test
	public void homeShowsFiguresBannerProjectsNoticeAndEntries() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		View home = main.findViewById(R.id.swipe_target);
		Screens.layOut(home);

		// The platform figures, as system/summary gives them (in thousandths of a yuan).
		JSONObject summary = JSONObject.parseObject(served(server.url() + "/api/system/summary")).getJSONObject("data");
		String trade = summary.getString("totalTradeAmount"), income = summary.getString("totalImcome");
		String shown = text(home, R.id.getmoney_homefrag);
		// The shape is one digit before 亿, exactly four before 万, then the remaining digits before
		// 元; the assertion message is the shown text.
		assertTrue(shown, shown.matches("\\d亿\\d{4}万\\d+元"));
		// Dropping the last three digits turns thousandths into yuan. For example, "123456789000"
		// becomes "123456789", which must equal "1亿2345万6789元" with its unit characters removed.
		assertEquals(trade.substring(0, trade.length() - 3), shown.replaceAll("[亿万元]", ""));
		assertEquals(income.substring(0, income.length() - 3), text(home, R.id.getshouyi_homefrag).replaceAll("[万元]", ""));

		// The recommended projects, and the latest notice.
		Screens.text(home, "易车贷YCD101");
		Screens.text(home, "专享标ZX103");
		String latest = null;
		long newest = 0;
		Store store = server.store();
		synchronized (store) {
			for (Object o : store.data.getJSONArray("news")) {
				JSONObject n = (JSONObject) o;
				// The latest notice is the type 3 news item with the greatest createDate; on a
				// tie, the first one stays.
				if (n.getIntValue("type") == 3 && n.getLongValue("createDate") > newest) {
					newest = n.getLongValue("createDate");
					latest = n.getString("title");
				}
			}
		}
		assertEquals(latest, text(home, R.id.tongzhi_homefrag));

		// Each entry opens its screen.
		Screens.item(Screens.text(home, "易车贷YCD101")).performClick();
		assertEquals("101", started(main, NewNewProjectDetailActivity.class).getStringExtra("id"));
		home.findViewById(R.id.zhiyin_homefrag).performClick();
		started(main, GuideActivity.class);
		home.findViewById(R.id.tongzhi_homefrag).performClick();
		assertEquals(latest, started(main, PingtaiActivity.class).getStringExtra("title"));
		GridView grid = home.findViewById(R.id.grid_homefrag);
		// Grid position 7 is expected to start the about screen, and position 2 the web page for
		// dbzs.html.
		grid.performItemClick(grid.getChildAt(7), 7, 0);
		started(main, GuanYuWoMenActivity.class);
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		Intent certificates = started(main, MyWebViewActivity.class);
		assertTrue(certificates.toUri(0), certificates.toUri(0).contains("dbzs.html"));

		// The banner: five slides; the operations report's slide opens it.
		SliderLayout banner = home.findViewById(R.id.id_slider_layout);
		// Position 4 is the fifth slide, shown without animation.
		banner.setCurrentPosition(4, false);
		banner.getCurrentSlider().getView().performClick();
		started(main, YunYingActivity.class);
	}

	@Test
	public void platformFiguresOfOtherLengthsKeepTheirUnits() throws Exception {
		synchronized (server.store()) {
			// With baseTradeAmount at zero, the expected text has no 亿 part but keeps four digits
			// before 万.
			server.store().data.getJSONObject("platform").put("baseTradeAmount", 0);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		View home = main.findViewById(R.id.swipe_target);
		Screens.layOut(home);
		assertEquals("31万0000元", text(home, R.id.getmoney_homefrag));
	}
}
