// Stand-in for the ldf calendar's CalendarDate: a day given by year, month (1 to 12) and day of month.
package com.ldf.calendar.model;

import com.ldf.calendar.Utils;

public class CalendarDate {

    private final int year;
    private final int month;
    private final int day;

    /** Today. */
    public CalendarDate() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        day = today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The same day of the month offset months away, or that month's last day when it is shorter. */
    public CalendarDate modifyMonth(int offset) {
        int index = year * 12 + month - 1 + offset;
        int newYear = index / 12;
        int newMonth = index % 12 + 1;
        return new CalendarDate(newYear, newMonth, Math.min(day, Utils.getMonthDays(newYear, newMonth)));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CalendarDate)) {
            return false;
        }
        CalendarDate date = (CalendarDate) other;
        return date.year == year && date.month == month && date.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
