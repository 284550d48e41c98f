/*
 * Week header for the calendar that inflates its own day labels, relabels them when the first
 * weekday changes and marks the selected day's column.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.bridetec.weather.R;

import core.calendar.base.CalendarDay;

public class CustomWeekBar extends WeekBar {

    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(0xffffffff);
    }

    /**
     * weekStart 1 starts on Sunday, 2 on Monday, anything else on Saturday; with 2, position 0
     * takes names[1] and position 6 wraps to names[0].
     */
    private String weekdayName(int weekdayIndex, int weekStart) {
        String[] names = {"日", "一", "二", "三", "四", "五", "六"}; // 索引0~6：日~六
        switch (weekStart) {
            case 1: // 周日开始
                return names[weekdayIndex];
            case 2: // 周一开始
                return names[weekdayIndex == 6 ? 0 : weekdayIndex + 1];
            default: // 周六开始
                return names[weekdayIndex == 0 ? 6 : weekdayIndex - 1];
        }
    }


    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(weekdayName(i, weekStart));
        }
    }

    @Override
    public void onDateSelected(CalendarDay calendarCalendar, int weekStart, boolean hasScheme) {
        // selectedIndex starts at 0, so the first call clears child 0 before selecting the new
        // column.
        getChildAt(selectedIndex).setSelected(false);
        int idx = getViewIndexByCalendar(calendarCalendar, weekStart);
        getChildAt(idx).setSelected(true);
        selectedIndex = idx;
    }
}
