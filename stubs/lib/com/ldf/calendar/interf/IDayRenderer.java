// Stand-in for the ldf calendar's IDayRenderer: draws one day cell. Each month page draws with its own
// copy.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.model.Day;

public interface IDayRenderer {

    /** Sets the renderer's content for the day it is about to draw. */
    void refreshContent();

    void drawDay(Canvas canvas, Day day);

    IDayRenderer copy();
}
