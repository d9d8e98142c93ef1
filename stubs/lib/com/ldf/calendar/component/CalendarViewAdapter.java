// Stand-in for the ldf calendar's CalendarViewAdapter: pages MonthPager through the months with a fixed
// set of Calendar pages, page position % page count showing that position. It keeps the selected date
// and the position of its month; every other position shows the month that many months away, its seed
// date the selected day of month (or that month's last day). Paging to another month selects that
// page's seed date. A tapped day becomes the selected date and is reported to the listener.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    /** Four pages, so that the shown page and its neighbours on either side never share one. */
    private static final int PAGE_COUNT = 4;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] shownPositions = new int[PAGE_COUNT];
    private final OnSelectDateListener onSelectDateListener;
    private CalendarDate selectedDate = new CalendarDate();
    private int selectedPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    /**
     * calendarType is ignored, so the pages are always month grids.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendayType calendarType, IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        Arrays.fill(shownPositions, -1);
        for (int i = 0; i < PAGE_COUNT; i++) {
            calendars.add(new Calendar(context, this, i == 0 ? dayRenderer : dayRenderer.copy()));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    private CalendarDate seedDate(int position) {
        return selectedDate.modifyMonth(position - selectedPosition);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % PAGE_COUNT;
        Calendar calendar = calendars.get(index);
        shownPositions[index] = position;
        calendar.showDate(seedDate(position));
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (shownPositions[position % PAGE_COUNT] == position) {
            shownPositions[position % PAGE_COUNT] = -1;
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
        if (position != selectedPosition) {
            selectedDate = seedDate(position);
            selectedPosition = position;
            refreshPages();
        }
    }

    /** Selects the date on the page shown now and shows its month there. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        selectedPosition = currentPosition;
        refreshPages();
    }

    /** Redraws the pages after the marks changed; the app's day renderer draws its own marks. */
    public void setMarkData(HashMap<String, String> markData) {
        // markData is dropped here, while the ldf calendar keeps the marks for its day renderers
        // to look them up.
        refreshPages();
    }

    /** Called by a page when one of its days is tapped. */
    public void onClickDay(Day day) {
        int offset = 0;
        if (day.getState() == State.PAST_MONTH) {
            offset = -1;
        } else if (day.getState() == State.NEXT_MONTH) {
            offset = 1;
        }
        selectedDate = day.getDate();
        selectedPosition = currentPosition + offset;
        refreshPages();
        if (offset != 0) {
            onSelectDateListener.onSelectOtherMonth(offset);
        }
        onSelectDateListener.onSelectDate(day.getDate());
    }

    private void refreshPages() {
        for (int i = 0; i < PAGE_COUNT; i++) {
            if (shownPositions[i] >= 0) {
                calendars.get(i).showDate(seedDate(shownPositions[i]));
            }
        }
    }
}
