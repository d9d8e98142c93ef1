// Stand-in for the codbking calendar's CalendarDateView: a ViewPager of month pages (CalendarView),
// opening on today's month with today selected. Paging to another month selects the same day of that
// month as was last selected (or that month's last day) and reports it to the item click listener, as a
// tap on a cell does. Without a fixed height it is as high as its pages.
package com.codbking.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;
import java.util.List;

public class CalendarDateView extends ViewPager {

    private static final int START_POSITION = Integer.MAX_VALUE / 2;

    private final SparseArray<CalendarView> pages = new SparseArray<>();
    private final int[] today = CalendarUtil.getYMD(new Date());
    private CaledarAdapter caledarAdapter;
    private CalendarView.OnItemClickListener onItemClickListener;
    private int selectedPosition = START_POSITION;
    private int selectedDay = today[2];
    private final CalendarView.OnItemClickListener pageClickListener = new CalendarView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int postion, CalendarBean bean) {
            if (bean.mothFlag == 0) {
                selectedDay = bean.day;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, postion, bean);
            }
        }
    };

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                CalendarView page = pages.get(position);
                if (page != null) {
                    int index = selectedIndex(position, page.getData());
                    View view = page.select(index);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, index, page.getData().get(index));
                    }
                }
            }
        });
    }

    public void setAdapter(CaledarAdapter adapter) {
        caledarAdapter = adapter;
        setAdapter(new PagerAdapter() {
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
                int[] month = monthOf(position);
                CalendarView page = new CalendarView(getContext());
                page.setOnItemClickListener(pageClickListener);
                List<CalendarBean> days = CalendarUtil.getMonthOfDayList(month[0], month[1]);
                page.setData(days, caledarAdapter, position == selectedPosition ? selectedIndex(position, days) : -1);
                container.addView(page);
                pages.put(position, page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                pages.remove(position);
            }
        });
        setCurrentItem(START_POSITION, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** {year, month} of the page at the position. */
    private int[] monthOf(int position) {
        int index = today[0] * 12 + today[1] - 1 + position - START_POSITION;
        return new int[]{index / 12, index % 12 + 1};
    }

    /** The cell index, among the page's days, of its selected day: the selected day of month, or the month's last day. */
    private int selectedIndex(int position, List<CalendarBean> days) {
        int[] month = monthOf(position);
        int day = Math.min(selectedDay, CalendarUtil.getMonthDays(month[0], month[1]));
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).mothFlag == 0 && days.get(i).day == day) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
