/*
 * Fills each forecast row from a WeatherForecastEntry: the formatted date followed by a weekday
 * label in brackets, the two temperatures as "a°/b°", the daytime description and a weather icon.
 * getWeekDay parses the yyyy-MM-dd date string into a Calendar and turns its day of the week into
 * an index into a table of Chinese weekday labels.
 */
package com.bridetec.weather.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import common.tools.core.util.DateUtils;
import com.app.weather.WeatherIconUtils;

public class RainDateAdapter extends BaseQuickAdapter<WeatherForecastEntry, BaseViewHolder> {

    public RainDateAdapter() {
        super(2131492950);
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherForecastEntry item) {
        helper.setText(2131296718, DateUtils.formatDate(item.getDate())+"("+getWeekDay(item.getDate())+")")
        .setText(2131296725, item.getTem1() + "°/" + item.getTem2() + "°")
        .setText(2131296736, item.getWeaDay())
        .setImageResource(2131296457, WeatherIconUtils.getWeatherIcon(item.getWeaImg(),true));
    }

    public final String getWeekDay(String dateString){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDaysName = { "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and the calendar keeps the current
            // time, so the row shows today's weekday instead of failing.
            calendar.setTime(sdf.parse(dateString));
        }catch (Exception e){
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the array
        // index; for example, a Wednesday gives 4 - 1 = 3, which is "周三".
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if(weekDay < 0){
            weekDay = 0;
        }
        return weekDaysName[weekDay];
    }
}
