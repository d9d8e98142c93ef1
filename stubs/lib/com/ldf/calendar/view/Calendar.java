// Stand-in for the ldf calendar's Calendar: one month page. It shows the seed date's month as 6 rows of
// 7 days, Sunday first, with the last days of the previous month before and the first of the next month
// after, each drawn by the page's day renderer. A tap on a day is handed to the adapter.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

public class Calendar extends View {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarViewAdapter adapter;
    private final IDayRenderer renderer;
    private final Day[][] days = new Day[ROWS][COLUMNS];
    private CalendarDate seedDate = new CalendarDate();
    private float downX, downY;

    public Calendar(Context context, CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        this.adapter = adapter;
        this.renderer = renderer;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the seed date's month, with the adapter's selected date marked. */
    public void showDate(CalendarDate seed) {
        seedDate = seed;
        CalendarDate selected = adapter.getSelectedDate();
        int year = seed.getYear();
        int month = seed.getMonth();
        // The week always starts on Sunday and every page has six rows in this stub, while ldf's
        // Calendar can be set to start weeks on Monday and can fold into a one-row week view.
        int first = Utils.getFirstDayWeek(year, month);
        int monthDays = Utils.getMonthDays(year, month);
        CalendarDate previous = new CalendarDate(year, month, 1).modifyMonth(-1);
        CalendarDate next = new CalendarDate(year, month, 1).modifyMonth(1);
        int previousDays = Utils.getMonthDays(previous.getYear(), previous.getMonth());
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            CalendarDate date;
            State state;
            if (i < first) {
                date = new CalendarDate(previous.getYear(), previous.getMonth(), previousDays - first + 1 + i);
                state = State.PAST_MONTH;
            } else if (i - first < monthDays) {
                date = new CalendarDate(year, month, i - first + 1);
                state = date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            } else {
                date = new CalendarDate(next.getYear(), next.getMonth(), i - first - monthDays + 1);
                state = State.NEXT_MONTH;
            }
            days[i / COLUMNS][i % COLUMNS] = new Day(state, date, i / COLUMNS, i % COLUMNS);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer instanceof DayView) {
            ((DayView) renderer).setCellSize(getWidth() / COLUMNS, getHeight() / ROWS);
        }
        for (Day[] row : days) {
            for (Day day : row) {
                if (day != null) {
                    renderer.drawDay(canvas, day);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop
                        && getWidth() > 0 && getHeight() > 0) {
                    int column = Math.min(COLUMNS - 1, (int) (event.getX() * COLUMNS / getWidth()));
                    int row = Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight()));
                    if (column >= 0 && row >= 0 && days[row][column] != null) {
                        adapter.onClickDay(days[row][column]);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
