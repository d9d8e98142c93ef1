/*
 * Checks the repayment calendars against the stub server's store. The expected figures are the
 * totals and paid days of the month that holds the investor's latest paid return, and the figures
 * for that one day. Both tests page back from the current month by the number of months between
 * today and that return. The test reads the store only while holding its lock. markedDays finds
 * the paid cells by intercepting the page's drawing.
 */
package com.elretro.yfjr.invest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elretro.yfjr.AppTestCase;
import com.elretro.yfjr.R;
import com.elretro.yfjr.activity.HKActivity;
import com.elretro.yfjr.activity.MainActivity;
import com.elretro.yfjr.activity.NewHKActivity;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.ldf.calendar.component.CalendarViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;
import java.util.TreeSet;

import stubserver.ReturnRow;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The repayment calendars. */
public class CalendarTest extends AppTestCase {

	private static LocalDate day(long ms) {
		// Uses the system default zone, the same zone LocalDate.now() uses, so a return's day and
		// today are computed the same way.
		return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/** The investor's latest repaid return: the day it was due. */
	private LocalDate lastPaidDay() {
		Store store = server.store();
		long last = 0;
		synchronized (store) {
			String me = store.user(INVESTOR).id;
			// Only returns of this account with state 2 count, and last keeps the greatest due
			// time among them.
			for (ReturnRow r : store.returns) if (r.accountId.equals(me) && r.state == 2) last = Math.max(last, r.expectReturnDate);
		}
		// When no such return exists, null is passed so the assertion fails here instead of
		// returning the epoch day.
		assertNotNull(last == 0 ? null : last);
		return day(last);
	}

	/** {expected capital+interest, paid capital+interest} of the investor's returns in the period, and the days paid. */
	private double[] sums(LocalDate from, LocalDate to, Set<Integer> paidDays) {
		Store store = server.store();
		double[] s = new double[2];
		synchronized (store) {
			String me = store.user(INVESTOR).id;
			for (ReturnRow r : store.returns) {
				LocalDate d = day(r.expectReturnDate);
				if (!r.accountId.equals(me) || d.isBefore(from) || d.isAfter(to)) continue;
				// The period is inclusive at both ends. State 1 adds expected capital plus
				// interest to s[0], and state 2 adds the actual amounts to s[1] and records the
				// day of month. Any other state is skipped.
				if (r.state == 1) s[0] += r.expectReturnCaptital + r.expectReturnInterest;
				if (r.state == 2) {
					s[1] += r.actualReturnCaptital + r.actualReturnInterest;
					paidDays.add(d.getDayOfMonth());
				}
			}
		}
		return s;
	}

	/** Draws the month page and returns the days of the month whose cell shows the red paid mark. */
	private static Set<Integer> markedDays(Calendar page, LocalDate month) {
		// The page is split as a 7 by 6 grid. Integer division drops leftover pixels, so the last
		// column and row are a little wider.
		final int w = page.getWidth() / 7, h = page.getHeight() / 6;
		final Set<Integer> cells = new TreeSet<>();
		// This Canvas tracks only the translation: save pushes the current offset and restore pops
		// it. That lets drawRect turn a cell's local rect into page coordinates. Other drawing
		// goes to the bitmap unchanged.
		Canvas probe = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
			final Deque<float[]> saved = new ArrayDeque<>();
			float x, y;

			@Override
			public int save() {
				saved.push(new float[]{x, y});
				// Returns the depth before the push, which is the count that restoreToCount
				// unwinds back to.
				return saved.size() - 1;
			}

			@Override
			public void restoreToCount(int count) {
				while (saved.size() > count) restore();
			}

			@Override
			public void restore() {
				float[] p = saved.pop();
				x = p[0];
				y = p[1];
			}

			@Override
			public void translate(float dx, float dy) {
				x += dx;
				y += dy;
			}

			@Override
			public void drawRect(Rect r, Paint paint) {
				// Cell index is row * 7 + column. For example, with w = 100 and h = 80, a rect
				// whose offset top is 170 and left is 250 gives row 2, column 2, which is cell 16.
				if (paint.getColor() == 0xFFF85544) cells.add((int) (y + r.top) / h * 7 + (int) (x + r.left) / w);
			}
		};
		page.draw(probe);
		// DayOfWeek runs from Monday = 1 to Sunday = 7, so % 7 makes Sunday 0 and gives the number
		// of cells before day 1 in a grid starting on Sunday. For a month starting on Wednesday
		// this gives 3, so cell 16 maps to day 14.
		int first = month.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
		Set<Integer> days = new TreeSet<>();
		for (int c : cells) days.add(c - first + 1);
		return days;
	}

	private static void tap(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void calendarShowsTheMonthsReturnsAndMarksThePaidDays() throws Exception {
		signIn(INVESTOR, PASSWORD);
		MainActivity main = accountTab();
		main.findViewById(R.id.id_user_money_back).performClick();
		NewHKActivity hk = follow(main, NewHKActivity.class);
		settle();
		View screen = hk.getWindow().getDecorView();
		LocalDate paid = lastPaidDay(), today = LocalDate.now();
		// Counts months as year * 12 + month. For example, if the paid return is in month 11 and
		// today is month 3 of the next year, (12 + 3) - 11 gives 4 taps on last_month.
		int back = (today.getYear() * 12 + today.getMonthValue()) - (paid.getYear() * 12 + paid.getMonthValue());
		for (int i = 0; i < back; i++) {
			hk.findViewById(R.id.last_month).performClick();
			settle();
		}
		// Gives the views a size, which markedDays and the cell tap below use.
		Screens.layOut(screen);
		MonthPager pager = hk.findViewById(R.id.calendar_view);
		// The adapter holds four month pages, and the current item modulo 4 selects the page that
		// is shown.
		Calendar page = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 4);
		assertEquals(paid.getMonthValue(), page.getSeedDate().getMonth());

		Set<Integer> paidDays = new TreeSet<>();
		LocalDate first = paid.withDayOfMonth(1);
		double[] month = sums(first, first.plusMonths(1).minusDays(1), paidDays);
		assertEquals(String.format("%.2f", month[0]), text(screen, R.id.id_total));
		assertEquals(String.format("%.2f", month[1]), text(screen, R.id.id_total2));
		assertEquals(paidDays, markedDays(page, paid));

		// A tapped day shows that day's returns.
		int cell = first.getDayOfWeek().getValue() % 7 + paid.getDayOfMonth() - 1;
		tap(page, (cell % 7 + 0.5f) * page.getWidth() / 7, (cell / 7 + 0.5f) * page.getHeight() / 6);
		settle();
		double[] theDay = sums(paid, paid, new TreeSet<Integer>());
		// Only the paid amount of the tapped day is compared with day4.
		assertEquals(String.format("%.2f", theDay[1]), text(screen, R.id.day4));
	}

	@Test
	public void legacyCalendarShowsTheChosenDay() throws Exception {
		signIn(INVESTOR, PASSWORD);
		// Nothing in the app starts this older calendar.
		HKActivity hk = Robolectric.buildActivity(HKActivity.class).setup().get();
		settle();
		LocalDate paid = lastPaidDay(), today = LocalDate.now();
		ViewPager months = hk.findViewById(R.id.calendarDateView);
		// Moves back from the current page by the month difference, computed the same way as in
		// the first test.
		months.setCurrentItem(months.getCurrentItem() - ((today.getYear() * 12 + today.getMonthValue())
				- (paid.getYear() * 12 + paid.getMonthValue())));
		settle();
		View screen = hk.getWindow().getDecorView();
		Screens.layOut(screen);
		View shown = null;
		for (int i = 0; i < months.getChildCount(); i++) {
			// The page shown is the child whose left edge equals the pager's scroll offset.
			if (months.getChildAt(i).getLeft() == months.getScrollX()) shown = months.getChildAt(i);
		}
		for (TextView cell : Screens.texts(shown, String.valueOf(paid.getDayOfMonth()))) {
			// The day number can appear in more than one cell, so only cells with this text color
			// are clicked, through their parent.
			if (cell.getCurrentTextColor() == 0xff3C3F41) ((View) cell.getParent()).performClick();
		}
		settle();
		Set<Integer> paidDays = new TreeSet<>();
		double[] theDay = sums(paid, paid, paidDays);
		// day2 shows the day's expected plus paid amounts. It is parsed as a number and compared
		// within 0.001.
		assertEquals(theDay[0] + theDay[1], Double.parseDouble(text(screen, R.id.day2)), 0.001);
		LocalDate first = paid.withDayOfMonth(1);
		double[] month = sums(first, first.plusMonths(1).minusDays(1), new TreeSet<Integer>());
		assertEquals(month[0] + month[1], Double.parseDouble(text(screen, R.id.id_benjin)), 0.001);
	}
}
