/*
 * Custom month grid for the calendar library that draws each day cell with the app's forecast
 * where one exists. Forecasts are read once from the app instance in the constructor. onDrawText
 * looks up the cell's date in that list; a match draws the date, the temperature range and a
 * weather icon, otherwise only a grey date is drawn. Selected cells are filled across the whole
 * cell with the library's selected paint.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.haibin.calendarview.MonthView;
import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.util.List;

import core.calendar.base.CalendarDay;
import common.tools.core.util.DateUtils;
import com.app.weather.WeatherIconUtils;

public class CustomMonthView extends MonthView {

    public Paint textPaint;

    public List<WeatherForecastEntry> forecasts;

    public CustomMonthView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setColor(0xff489dff);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        forecasts = WetherApp.getInstance().rspWeather.getForecast();
    }

    @Override
    public void onPreviewHook() {
        // Keeps the custom paint's size matching the library's day text size.
        textPaint.setTextSize(mDayTextPaint.getTextSize());
    }

    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y) {

    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isCheck) {
        int cx = x + mItemWidth / 2;

        int dateTextY = y - mItemHeight / 5; // 日期偏上
        int tipTextY = y - mItemHeight / 6; // 无预报时日期位置
        String dateTxt = String.valueOf(calendar.getDay());
        // Today's cell shows a fixed label instead of its day number, in both the forecast and
        // plain branches.
        if (calendar.isCurrentDay()) {
            dateTxt = "今天";
        }

        if (forecasts != null && forecasts.size() > 0) {
            String dateStr = DateUtils.formatDate(calendar.toString());
            for (WeatherForecastEntry vo : forecasts) {
                // The first forecast with an equal formatted date wins; return skips the plain
                // drawing below.
                if (dateStr.equals(vo.getDate())) {

                    mSchemeTextPaint.setColor(getResources().getColor(R.color.font_black));
                    mSchemeSubTextPaint.setColor(getResources().getColor(2131099825));

                    // 日期
                    canvas.drawText(dateTxt, cx, dateTextY + mTextBaseLine, mSchemeTextPaint);

                    // 温度
                    String tempTxt = vo.getTem1() + "°/" + vo.getTem2() + "°";
                    canvas.drawText(tempTxt, cx, y + mItemHeight / 3 + mTextBaseLine, mSchemeSubTextPaint);

                    // 天气
                    int weaId = WeatherIconUtils.getWeatherIcon(vo.getWeaImg(), true);
                    Drawable wIcon = getResources().getDrawable(weaId);
                    // The icon is a square a third of the cell wide, placed in the middle third;
                    // for a 90-pixel cell it spans x+30 to x+60 and starts 45% of the cell height
                    // below y.
                    int wWidth = mItemWidth / 3;
                    int wHeight = wWidth;
                    int wx = x + wWidth;
                    int wy = (int) (y + mItemHeight * 0.45);
                    wIcon.setBounds(wx, wy, x + wWidth + wWidth, (int) (y + mItemHeight * 0.45 + wHeight));
                    wIcon.draw(canvas);
                    return;
                }
            }
        }

        // 普通情况
        mOtherDayTextPaint.setColor(0xffcecece);
        canvas.drawText(dateTxt, cx, tipTextY + mTextBaseLine, mOtherDayTextPaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(
                new Rect(x, y, x + mItemWidth, y + mItemHeight),
                mSelectedPaint
        );
        return true;
    }

    @Override
    public void initPaint() {
        super.initPaint();

        int textColor = 0xff037bf9;

        mSelectTextPaint.setColor(textColor);
        mSelectSubTextPaint.setColor(textColor);

    }
}
