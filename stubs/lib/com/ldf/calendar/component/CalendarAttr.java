// Stand-in for the ldf calendar's CalendarAttr: the calendar's layout type. Only the month grid is used.
package com.ldf.calendar.component;

public class CalendarAttr {

    /**
     * Only MONTH here; the ldf calendar also has WEEK.
     */
    public enum CalendayType {
        MONTH
    }
}
