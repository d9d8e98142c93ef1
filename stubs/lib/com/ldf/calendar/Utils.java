// Stand-in for the ldf calendar's Utils: month arithmetic for the month grid.
package com.ldf.calendar;

public final class Utils {

    private Utils() {
    }

    /** The number of days in the month, 1 to 12, of the year. */
    public static int getMonthDays(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The weekday of the month's first day, 0 for Sunday to 6 for Saturday. */
    public static int getFirstDayWeek(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }
}
