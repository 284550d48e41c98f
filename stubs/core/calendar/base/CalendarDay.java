// Stands in for the calendar library's day: one date (month 1..12) of the calendar grid.
package core.calendar.base;

import java.util.Calendar;

/**
 * Holds a year, a month from 1 to 12 and a day, converting to and from Calendar, whose months
 * count from 0.
 */
public class CalendarDay {

    public int year;
    public int month;
    public int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentDay() {
        return toString().equals(CalendarDay.of(Calendar.getInstance()).toString());
    }

    /** Local midnight of the day. */
    public long toMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** "2024-4-5" */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    public static CalendarDay of(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
