// Stand-in for the ldf calendar's Day: one cell of a month page, with its date, state and grid place.
package com.ldf.calendar.model;

import com.ldf.calendar.component.State;

public class Day {

    private final State state;
    private final CalendarDate date;
    private final int posRow;
    private final int posCol;

    public Day(State state, CalendarDate date, int posRow, int posCol) {
        this.state = state;
        this.date = date;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }
}
