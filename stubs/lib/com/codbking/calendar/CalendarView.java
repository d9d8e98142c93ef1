// Stand-in for the codbking calendar's CalendarView: one month page, its day cells from the app's
// adapter laid out in rows of 7, each cell a seventh of the width wide and as high as its layout
// params say (or square). A tapped cell becomes the selected one and is reported to the listener.
package com.codbking.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CalendarView extends ViewGroup {

    private static final int COLUMNS = 7;

    private List<CalendarBean> data;
    private OnItemClickListener onItemClickListener;
    private View selectedView;

    public CalendarView(Context context) {
        super(context);
    }

    /** Makes the cells of the days, with the cell at selectedIndex selected (none when it is -1). */
    void setData(List<CalendarBean> data, CaledarAdapter adapter, int selectedIndex) {
        this.data = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int index = i;
            final View view = adapter.getView(null, this, data.get(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, index, CalendarView.this.data.get(index));
                    }
                }
            });
            addView(view);
        }
        select(selectedIndex);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Selects the cell at index, or no cell when it is -1, and returns the selected cell. */
    View select(int index) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = index >= 0 && index < getChildCount() ? getChildAt(index) : null;
        if (selectedView != null) {
            selectedView.setSelected(true);
        }
        return selectedView;
    }

    List<CalendarBean> getData() {
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), heightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            rowHeight = Math.max(rowHeight, getChildAt(i).getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = i % COLUMNS * cellWidth;
            int top = i / COLUMNS * rowHeight;
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, CalendarBean bean);
    }
}
