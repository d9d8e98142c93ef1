// Stand-in for the ldf calendar's OnSelectDateListener: told of a tapped day. A day of the previous or
// next month first reports onSelectOtherMonth with -1 or 1, then onSelectDate.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
