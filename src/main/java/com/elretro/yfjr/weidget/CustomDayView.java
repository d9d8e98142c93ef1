/*
 * Draws one cell of a calendar month: refreshContent reads the cell's date and state from the
 * inherited day, then sets the number, its colour, the selection background and a marker. The
 * marker comes from a list of day numbers that the caller owns and changes in place. copy() gives
 * every new cell that same list, so one update reaches all cells.
 */
package com.elretro.yfjr.weidget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.elretro.yfjr.R;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import java.util.List;

/**
 * 还款日历的日期格：日期数字，选中、今天、非本月的不同样式，有已还款记录的日子下方加标记
 */
public class CustomDayView extends DayView {

    private final TextView dateText;
    private final View selectedBackground;
    private final View marker;
    /** 本月有记录的日子，由调用方原地更新 */
    private final List<Integer> tagDays;
    /**
     * Built once with the view and compared with each cell's date through equals, to pick the
     * today colour.
     */
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource, List<Integer> tagDays) {
        super(context, layoutResource);
        this.tagDays = tagDays;
        dateText = (TextView) findViewById(R.id.date);
        selectedBackground = findViewById(R.id.selected_background);
        marker = findViewById(R.id.maker);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        dateText.setText(String.valueOf(date.getDay()));
        selectedBackground.setVisibility(state == State.SELECT ? VISIBLE : INVISIBLE);
        // The checks run in priority order: a selected day is white even when it is today, and a
        // neighbouring month's day stays grey even when it equals today.
        if (state == State.SELECT) {
            dateText.setTextColor(Color.WHITE);
        } else if (state == State.PAST_MONTH || state == State.NEXT_MONTH) {
            dateText.setTextColor(Color.parseColor("#BBBBBB"));
        } else if (date.equals(today)) {
            dateText.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            dateText.setTextColor(Color.parseColor("#333333"));
        }
        // Only current-month and selected cells may show the marker, because tagDays holds bare
        // day numbers; otherwise a visible day 5 of the next month would be marked whenever 5 is
        // in the list.
        boolean inMonth = state == State.CURRENT_MONTH || state == State.SELECT;
        marker.setVisibility(inMonth && tagDays.contains(date.getDay()) ? VISIBLE : INVISIBLE);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource, tagDays);
    }
}
