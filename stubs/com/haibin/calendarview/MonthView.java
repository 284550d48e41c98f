// Stands in for the calendar library's month view: draws the 6x7 days of the shown month through
// the subclass's hooks, with x,y the top left of each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import core.calendar.base.CalendarDay;

public abstract class MonthView extends BaseView {

    /** Cell width, cell height and the baseline of a line centred in a cell. */
    public int mItemWidth;
    public int mItemHeight;
    public int mTextBaseLine;

    public MonthView(Context context) {
        super(context);
        mItemHeight = cellHeight();
        mTextBaseLine = baseLine(mItemHeight);
    }

    /** Called before each drawing of the month. */
    public abstract void onPreviewHook();

    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y);

    public abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isCheck);

    /** Draws the selected cell's background. */
    public abstract boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme);

    @Override
    public void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            if (isSelected(day)) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, false, isSelected(day));
        }
    }
}
