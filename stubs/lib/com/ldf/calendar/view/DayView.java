// Stand-in for the ldf calendar's DayView: a day renderer built from a layout resource, which it
// inflates into itself. For each cell, drawDay sets day, lets refreshContent fill the views for it, lays
// the views out at the cell's size and draws them at the cell's place. Subclasses give refreshContent
// and copy.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;
    private int cellWidth;
    private int cellHeight;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    void setCellSize(int width, int height) {
        cellWidth = width;
        cellHeight = height;
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
        layout(0, 0, cellWidth, cellHeight);
        canvas.save();
        canvas.translate(day.getPosCol() * cellWidth, day.getPosRow() * cellHeight);
        draw(canvas);
        canvas.restore();
    }
}
