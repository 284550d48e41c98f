// Stands in for the calendar library's month view: draws the 6x7 days of the shown month through
// the subclass's hooks, with x,y the top left of each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import core.calendar.base.CalendarDay;

public abstract class MonthView extends BaseView {

    /** Cell width, cell height and the baseline of a line centred in a cell. */
    public int ٷ̛ܻ݂ر߉;
    public int ܪځٓپߞ;
    public int ݘدںݻ̙ضߕ;

    public MonthView(Context context) {
        super(context);
        ܪځٓپߞ = cellHeight();
        ݘدںݻ̙ضߕ = baseLine(ܪځٓپߞ);
    }

    /** Called before each drawing of the month. */
    public abstract void ټוܻܘ();

    public abstract void ߓע̮߭ۧ(Canvas canvas, CalendarDay calendar, int x, int y);

    public abstract void ٷ̛ܻ݂ر߉(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isCheck);

    /** Draws the selected cell's background. */
    public abstract boolean ܪځٓپߞ(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme);

    @Override
    public void onDraw(Canvas canvas) {
        ٷ̛ܻ݂ر߉ = getWidth() / 7;
        ټוܻܘ();
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            int x = i % 7 * ٷ̛ܻ݂ر߉;
            int y = i / 7 * ܪځٓپߞ;
            if (isSelected(day)) {
                ܪځٓپߞ(canvas, day, x, y, false);
            }
            ٷ̛ܻ݂ر߉(canvas, day, x, y, false, isSelected(day));
        }
    }
}
