// Stands in for the calendar library's base of the month and week views: the paints, the days of
// the grid (7 a row) and the selected day that CalendarView hands them.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import core.calendar.base.CalendarDay;

public abstract class BaseView extends View {

    public Paint mDayTextPaint = new Paint();
    public Paint mSchemeTextPaint = new Paint();
    public Paint mSchemeSubTextPaint = new Paint();
    public Paint mOtherDayTextPaint = new Paint();
    public Paint mSelectedPaint = new Paint();
    public Paint mSelectTextPaint = new Paint();
    public Paint mSelectSubTextPaint = new Paint();

    public List<CalendarDay> days = new ArrayList<>();
    public CalendarDay selected;

    public BaseView(Context context) {
        super(context);
        initPaint();
    }

    /** Sets up the paints; subclasses change colours after calling it. */
    public void initPaint() {
        float sp = getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mDayTextPaint, mSchemeTextPaint, mSchemeSubTextPaint, mOtherDayTextPaint, mSelectTextPaint, mSelectSubTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * sp);
            paint.setColor(0xff333333);
        }
        mSchemeSubTextPaint.setTextSize(10 * sp);
        mSelectedPaint.setColor(0x22489dff);
    }

    public int cellHeight() {
        return (int) (64 * getResources().getDisplayMetrics().density);
    }

    /** Baseline that centres a line of the base paint in a cell of the given height. */
    public int baseLine(int height) {
        Paint.FontMetrics metrics = mDayTextPaint.getFontMetrics();
        return (int) (height / 2 - (metrics.ascent + metrics.descent) / 2);
    }

    public boolean isSelected(CalendarDay day) {
        return day.toString().equals(selected.toString());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), days.size() / 7 * cellHeight());
    }
}
