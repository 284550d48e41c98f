// Stands in for the calendar library's CalendarView: the week bar, month view and week view named
// by its layout attributes; a range of selectable days, month paging, taps that select a day, and
// an upward swipe that shows only the selected week (a downward one shows the month again).
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.bridetec.weather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import core.calendar.base.CalendarDay;

public class CalendarView extends LinearLayout {

    /** Weeks start on Sunday. */
    public static final int WEEK_START = 1;

    public WeekBar weekBar;
    public MonthView monthView;
    public WeekView weekView;
    public CalendarDay min;
    public CalendarDay max;
    public CalendarDay selected;
    public OnCalendarSelectListener listener;
    public float downY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        weekBar = (WeekBar) create(a.getString(R.styleable.CalendarView_week_bar_view));
        monthView = (MonthView) create(a.getString(R.styleable.CalendarView_month_view));
        weekView = (WeekView) create(a.getString(R.styleable.CalendarView_week_view));
        a.recycle();
        weekBar.onWeekStartChange(WEEK_START);
        addView(weekBar);
        addView(monthView);
        addView(weekView);
        weekView.setVisibility(GONE);
        CalendarDay today = CalendarDay.of(Calendar.getInstance());
        setRange(today.year, today.month, today.day, today.year, today.month, today.day);
    }

    public View create(String className) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The selectable days; shows the first one. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new CalendarDay(minYear, minMonth, minDay);
        max = new CalendarDay(maxYear, maxMonth, maxDay);
        show(min);
    }

    /** Selects today. */
    public void scrollToCurrent() {
        select(CalendarDay.of(Calendar.getInstance()), false);
    }

    /** Previous month. */
    public void scrollToPre() {
        page(-1);
    }

    /** Next month. */
    public void scrollToNext() {
        page(1);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the first day of the month step months away (the range's first day in its first month). */
    public void page(int step) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(selected.year, selected.month - 1 + step, 1);
        CalendarDay day = CalendarDay.of(first);
        select(day.toMillis() < min.toMillis() && day.month == min.month ? min : day, false);
    }

    public void select(CalendarDay day, boolean isClick) {
        if (day.toMillis() < min.toMillis() || day.toMillis() > max.toMillis()) {
            if (listener != null) {
                listener.onCalendarOutOfRange(day);
            }
            return;
        }
        show(day);
        if (listener != null) {
            listener.onCalendarSelect(day, isClick);
        }
    }

    /** Shows the day's month and week with the day selected. */
    public void show(CalendarDay day) {
        selected = day;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(day.toMillis());
        start.add(Calendar.DAY_OF_MONTH, -weekBar.getViewIndexByCalendar(day, WEEK_START));
        weekView.days = days(start, 7);
        start.setTimeInMillis(day.toMillis());
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.DAY_OF_MONTH, -weekBar.getViewIndexByCalendar(CalendarDay.of(start), WEEK_START));
        monthView.days = days(start, 42);
        monthView.selected = day;
        weekView.selected = day;
        weekBar.onDateSelected(day, WEEK_START, false);
        monthView.invalidate();
        weekView.invalidate();
    }

    public List<CalendarDay> days(Calendar start, int count) {
        List<CalendarDay> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            days.add(CalendarDay.of(start));
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dy) > slop) {
                // up: the selected week only; down: the whole month
                weekView.setVisibility(dy < 0 ? VISIBLE : GONE);
                monthView.setVisibility(dy < 0 ? GONE : VISIBLE);
            } else {
                tap(event.getX(), event.getY());
            }
        }
        return true;
    }

    /** Selects the day under the point, if the point is on the shown month or week. */
    public void tap(float x, float y) {
        BaseView view = weekView.getVisibility() == VISIBLE ? weekView : monthView;
        if (y >= view.getTop()) {
            int row = (int) ((y - view.getTop()) / view.cellHeight());
            select(view.days.get(row * 7 + (int) (x * 7 / view.getWidth())), true);
        }
    }

    public interface OnCalendarSelectListener {

        void onCalendarSelect(CalendarDay calendar, boolean isClick);

        /** A day outside the range was asked for. */
        void onCalendarOutOfRange(CalendarDay calendar);
    }
}
