/*
 * Draws each day cell of a week row in the calendar widget. A cell shows the day's label, its
 * forecast's tem1°/tem2° pair and a weather icon when the cell's formatted date equals a forecast
 * entry's date, and a grey label otherwise. The forecast list reference is taken once in the
 * constructor from the application's weather response. Selection fills the whole cell with
 * mSelectedPaint, scheme drawing is empty, and initPaint recolors the selected-text paints after
 * the base class creates them.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.haibin.calendarview.WeekView;
import com.bridetec.weather.WetherApp;
import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.util.List;

import core.calendar.base.CalendarDay;
import common.tools.core.util.DateUtils;
import com.app.weather.WeatherIconUtils;

public class CustomWeekView extends WeekView {

    public Paint textPaint;
    public List<WeatherForecastEntry> forecasts;

    public CustomWeekView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setColor(0xFF489DFF);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Taken once here, so replacing the list object on the response later does not reach an
        // existing view.
        forecasts = WetherApp.getInstance().rspWeather.getForecast();
    }


    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendarDay, int x, boolean hasScheme, boolean isSelected) {
        // cX is the cell's horizontal centre, used because textPaint-style centring needs an
        // anchor x. The negative offsets raise text above mTextBaseLine: with mItemHeight 60,
        // headerY is -12 and textY is -10.
        int cX = x + mItemWidth / 2;
        int headerY = -mItemHeight / 5;
        int textY = -mItemHeight / 6;
        String dateText = String.valueOf(calendarDay.getDay());
        // On the current day the fixed label replaces the day number in both the matched and
        // unmatched branches.
        if (calendarDay.isCurrentDay()) {
            dateText = "今天";
        }

        // With no forecasts every cell gets the same grey label as an unmatched date below, and
        // the loop is skipped.
        if (forecasts == null || forecasts.size() == 0) {
            mOtherDayTextPaint.setColor(0xFFCECECE);
            canvas.drawText(dateText, cX, mTextBaseLine + textY, mOtherDayTextPaint);
            return;
        }

        boolean iconDrawn = false;
        // The match is a string comparison, so DateUtils.formatDate must give the same text format
        // as getDate(); the loop stops at the first equal entry.
        String date = DateUtils.formatDate(calendarDay.toString());
        for (WeatherForecastEntry forecast : forecasts) {
            if (date.equals(forecast.getDate())) {
                mSchemeTextPaint.setColor(getResources().getColor(2131099713));
                mSchemeSubTextPaint.setColor(getResources().getColor(2131099825));
                canvas.drawText(dateText, cX, mTextBaseLine + headerY, mSchemeTextPaint);
                // The temperature line sits a third of the cell height below the baseline, under
                // the raised date label.
                canvas.drawText(forecast.getTem1() + "°/" + forecast.getTem2() + "°", cX, mTextBaseLine + mItemHeight / 3, mSchemeSubTextPaint);
                int resId = WeatherIconUtils.getWeatherIcon(forecast.getWeaImg(), true);
                Drawable drawable = getResources().getDrawable(resId);
                // weather icon: a third of the cell wide, starting a third in
                int left = x + mItemWidth / 3;
                // The icon is square, with side mItemWidth/3, and its top is at 45% of the cell
                // height: width 90, height 100 gives bounds x+30, 45, x+60, 75.
                int top = (int) (mItemHeight * 0.45);
                drawable.setBounds(left, top, left + mItemWidth / 3, top + mItemWidth / 3);
                drawable.draw(canvas);
                iconDrawn = true;
                break;
            }

        }
        // Only when no entry matched, so a cell never gets both the forecast layout and the grey
        // label.
        if (!iconDrawn) {
            mOtherDayTextPaint.setColor(0xFFCECECE);
            canvas.drawText(dateText, cX, mTextBaseLine + textY, mOtherDayTextPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendarDay, int x, boolean hasScheme) {
        // The rectangle covers the full cell from x to x+mItemWidth and 0 to mItemHeight.
        canvas.drawRect(new Rect(x, 0, x + mItemWidth, mItemHeight), mSelectedPaint);
        return true;
    }

    /**
     * Left empty: a forecast cell's content is drawn entirely in onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendarDay, int x) {

    }

    @Override
    public void initPaint() {
        // The base call must come first so the selected-text paints exist before they are
        // recolored.
        super.initPaint();
        mSelectTextPaint.setColor(0xFF037BF9);
        mSelectSubTextPaint.setColor(0xFF037BF9);
    }

    @Override
    public void onPreviewHook() {
        // textPaint follows the text size of mDayTextPaint.
        textPaint.setTextSize(mDayTextPaint.getTextSize());
    }
}
