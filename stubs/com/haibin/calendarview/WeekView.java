// Stands in for the calendar library's week view: draws the 7 days of the selected day's week
// through the subclass's hooks, with x the left of each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import core.calendar.base.CalendarDay;

public abstract class WeekView extends BaseView {

    public int mItemWidth;
    public int mItemHeight;
    public int mTextBaseLine;

    public WeekView(Context context) {
        super(context);
        mItemHeight = cellHeight();
        mTextBaseLine = baseLine(mItemHeight);
    }

    /** Called before each drawing of the week. */
    public abstract void onPreviewHook();

    public abstract void onDrawText(Canvas canvas, CalendarDay calendarDay, int x, boolean hasScheme, boolean isSelected);

    public abstract boolean onDrawSelected(Canvas canvas, CalendarDay calendarDay, int x, boolean hasScheme);

    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendarDay, int x);

    @Override
    public void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            if (isSelected(day)) {
                onDrawSelected(canvas, day, i * mItemWidth, false);
            }
            onDrawText(canvas, day, i * mItemWidth, false, isSelected(day));
        }
    }
}
