// Stand-in for the codbking calendar's CalendarBean: one day cell. moth is the month, 1 to 12; mothFlag
// is 0 for a day of the page's own month, -1 for the previous month and 1 for the next.
package com.codbking.calendar;

public class CalendarBean {

    public int year;
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
