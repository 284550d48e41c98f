// Stands in for the calendar library's week bar: the row of weekday labels over the month.
// weekStart is 1 for Sunday ... 7 for Saturday.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Calendar;

import core.calendar.base.CalendarDay;

public abstract class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** Labels the children for a week starting on weekStart. */
    public abstract void onWeekStartChange(int weekStart);

    /** Marks the selected day's weekday. */
    public abstract void onDateSelected(CalendarDay calendar, int weekStart, boolean hasScheme);

    /** Position of the day's weekday in a week starting on weekStart. */
    public int getViewIndexByCalendar(CalendarDay calendar, int weekStart) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(calendar.toMillis());
        return (day.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }
}
