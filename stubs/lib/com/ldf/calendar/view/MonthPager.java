// Stand-in for the ldf calendar's MonthPager: the ViewPager of month pages, as high as setViewheight
// says. Page CURRENT_DAY_INDEX opens on today's month.
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MonthPager extends ViewPager {

    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewheight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Pages offset months on, -1 for the previous month and 1 for the next. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
