package com.app.weather;

import android.content.Context;
import android.text.TextUtils;

import com.bridetec.weather.R;

import java.util.Arrays;
import java.util.List;

/**
 * Icons and texts for the weather keys ("qing", "yun", "yin", "yu", "xue", "wu", "lei", "shachen"),
 * the live index titles and the wind directions.
 */
public class WeatherIconUtils {
    public static final List<String> LIVE_INDEX_TITLES = Arrays.asList("穿衣", "紫外线", "洗车", "感冒", "运动");
    public static final int[] LIVE_INDEX_ICONS = {R.drawable.ic_live_chuanyi, R.drawable.ic_live_ziwaixian,
            R.drawable.ic_live_xiche, R.drawable.ic_live_ganmao, R.drawable.ic_live_yundong};
    public static final String[] WIND_DIRECTIONS = {"东北", "东南", "西北", "西南", "东", "西", "南", "北"};
    public static final int[] WIND_ICONS = {R.drawable.ic_wind_ne, R.drawable.ic_wind_se, R.drawable.ic_wind_nw,
            R.drawable.ic_wind_sw, R.drawable.ic_wind_e, R.drawable.ic_wind_w, R.drawable.ic_wind_s, R.drawable.ic_wind_n};

    /**
     * Only clear and cloudy skies have a night variant. An unknown key gets the cloudy icon.
     */
    public static int getWeatherIcon(String weaImg, boolean day) {
        if ("qing".equals(weaImg)) return day ? R.drawable.ic_weather_qing : R.drawable.ic_weather_qing_night;
        if ("yin".equals(weaImg)) return R.drawable.ic_weather_yin;
        if ("yu".equals(weaImg)) return R.drawable.ic_weather_yu;
        if ("xue".equals(weaImg)) return R.drawable.ic_weather_xue;
        if ("wu".equals(weaImg)) return R.drawable.ic_weather_wu;
        if ("lei".equals(weaImg)) return R.drawable.ic_weather_lei;
        if ("shachen".equals(weaImg)) return R.drawable.ic_weather_shachen;
        return day ? R.drawable.ic_weather_yun : R.drawable.ic_weather_yun_night;
    }

    public static int getLiveIndexIcon(String title) {
        int i = LIVE_INDEX_TITLES.indexOf(title);
        return i < 0 ? R.drawable.ic_live_default : LIVE_INDEX_ICONS[i];
    }

    /**
     * 2051 to 2055 in the order of LIVE_INDEX_TITLES; 2050 for any other title.
     */
    public static String getLiveIndexEventId(String title) {
        return String.valueOf(2051 + LIVE_INDEX_TITLES.indexOf(title));
    }

    /**
     * "晴" when day and night agree, else "晴转多云".
     */
    public static String getWeatherText(Context context, String weaDay, String weaNight) {
        if (TextUtils.isEmpty(weaNight) || weaNight.equals(weaDay)) {
            return weaDay;
        }
        return weaDay + "转" + weaNight;
    }

    public static int getWindIcon(String win) {
        for (int i = 0; i < WIND_DIRECTIONS.length; i++) {
            if (win != null && win.contains(WIND_DIRECTIONS[i])) {
                return WIND_ICONS[i];
            }
        }
        return R.drawable.ic_wind;
    }
}
