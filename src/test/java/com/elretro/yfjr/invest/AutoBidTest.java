/*
 * Drives the auto-bid screens through Robolectric, starting from the account tab's entry, and
 * checks the tabs, period checkboxes, start-date popup, repayment-method screen and bid record
 * list. Every step works on the same ZiDongTouBiaoActivity and its ViewPager, so the order
 * matters: the settings tab is shown before the date popup is used, and the record tab is chosen
 * last.
 */
package com.elretro.yfjr.invest;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.HuanKuanFangshiActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.ZiDongTouBiaoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The auto-bid screens; they keep their settings on the screen only. */
public class AutoBidTest extends AppTestCase {

	/**
	 * Sends a down and an up event at (5, 5) with the same uptime, so a view that reacts to
	 * touches rather than to performClick sees a whole tap near its top-left corner; the picker
	 * columns are tapped this way.
	 */
	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void autoBidTabsDatesAndRepaymentMethods() throws Exception {
		MainActivity main = accountTab();
		main.findViewById(R.id.id_zidong_toubiao_ll).performClick();
		ZiDongTouBiaoActivity auto = follow(main, ZiDongTouBiaoActivity.class);
		View screen = auto.getWindow().getDecorView();
		ViewPager pager = auto.findViewById(R.id.viewpager);
		// 启动 leads to the settings tab.
		auto.findViewById(R.id.id_qidong).performClick();
		assertEquals(1, pager.getCurrentItem());

		// The two periods exclude each other; the custom one shows its dates, picked in the popup.
		CheckBox longTerm = auto.findViewById(R.id.id_changqi_check), custom = auto.findViewById(R.id.id_custom_checkbox);
		longTerm.setChecked(true);
		// The order matters: long term is checked first, so checking custom afterwards must clear
		// it, and the assertion below relies on that.
		custom.setChecked(true);
		assertFalse(longTerm.isChecked());
		assertEquals(View.VISIBLE, auto.findViewById(R.id.id_custom_ll).getVisibility());
		auto.findViewById(R.id.id_start_date_ll).performClick();
		PopupWindow pop = shadowOf(auto.getApplication()).getLatestPopupWindow();
		View picker = pop.getContentView();
		tap(picker.findViewById(R.id.id_picker_year));
		tap(picker.findViewById(R.id.id_picker_month));
		tap(picker.findViewById(R.id.id_picker_day));
		picker.findViewById(R.id.id_confirm).performClick();
		// Lets the popup's dismissal and the date text update run before they are checked.
		settle();
		assertFalse(pop.isShowing());
		assertEquals("1978-7-16", text(screen, R.id.id_start_date_tv));

		// 还款方式: all three, then one less.
		auto.findViewById(R.id.id_huankuan_fangshi_ll).performClick();
		HuanKuanFangshiActivity methods = follow(auto, HuanKuanFangshiActivity.class);
		((CheckBox) methods.findViewById(R.id.id_checkbox)).setChecked(true);
		assertEquals("3", text(methods.getWindow().getDecorView(), R.id.id_num));
		methods.findViewById(R.id.id_type2).performClick();
		assertEquals("2", text(methods.getWindow().getDecorView(), R.id.id_num));

		// 投标记录 lists the bids.
		pager.setCurrentItem(2);
		settle();
		// Counted after settle, so the records that have been loaded are included.
		assertEquals(15, ((RecyclerView) auto.findViewById(R.id.recycleView)).getAdapter().getItemCount());
		// The first view with id_goumai is clicked, and its toast is expected to report the rate.
		Screens.viewsWithId(screen, R.id.id_goumai).get(0).performClick();
		assertEquals("当前的收益率是12.00", ShadowToast.getTextOfLatestToast());
	}
}
