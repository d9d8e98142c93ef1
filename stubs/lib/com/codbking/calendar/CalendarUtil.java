// Stand-in for the codbking calendar's CalendarUtil: dates as {year, month 1 to 12, day} and the day
// cells of a month page.
package com.codbking.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtil {

    public static int[] getYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The month's days in weeks from Sunday to Saturday, led by the previous month's last days and
     * filled up to 6 weeks with the next month's first days.
     */
    public static List<CalendarBean> getMonthOfDayList(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        List<CalendarBean> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            CalendarBean bean = new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
            int monthIndex = bean.year * 12 + bean.moth;
            bean.mothFlag = Integer.signum(monthIndex - (year * 12 + month));
            days.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The number of days in the month, 1 to 12, of the year. */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
