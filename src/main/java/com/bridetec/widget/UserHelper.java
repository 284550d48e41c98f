package com.bridetec.widget;

import android.content.Context;

import com.app.base.helper.WeatherHelper;
import com.app.base.util.GsonUtils;
import com.app.base.util.PreferenceUtils;
import com.app.weather.WeatherApi;
import com.app.weather.WeatherSaver;
import com.bridetec.weathers.bean.CityData;
import com.bridetec.weathers.bean.WeatherResponseData;

import core.weather.widget.WallpaperHelper;
import core.weather.widget.WeatherInfo;

/**
 * The user's wallpaper and notification switches, the default city's saved weather, and one fetch
 * of that weather for the widget, the notifications and the wallpaper.
 */
public class UserHelper {

    public Context context;
    public WeatherUpdateListener listener;

    public UserHelper(Context context) {
        this.context = context;
    }

    public static boolean isWallpaperEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "wallpaper_enabled", false);
    }

    public static void setWallpaperEnabled(Context context, boolean enabled) {
        PreferenceUtils.putBoolean(context, "wallpaper_enabled", enabled);
    }

    public static boolean isNotificationEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "notification_enabled", true);
    }

    /**
     * The default city's weather as WeatherSaver last stored it, null if none is stored.
     */
    public static WeatherResponseData getSavedWeather(Context context) {
        return GsonUtils.fromJson(PreferenceUtils.getString(context, "def_city_weather", null), WeatherResponseData.class);
    }

    /**
     * The current weather text, such as "晴"; null if no weather is stored.
     */
    public static String getWeather(Context context) {
        WeatherResponseData data = getSavedWeather(context);
        return data == null ? null : data.getCondition().getWea();
    }

    /**
     * "HH:mm".
     */
    public static String getSunrise(Context context) {
        return getSavedWeather(context).getCondition().getSunrise();
    }

    /**
     * "HH:mm".
     */
    public static String getSunset(Context context) {
        return getSavedWeather(context).getCondition().getSunset();
    }

    public void setListener(WeatherUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Requests the default city's weather; a success is saved and shown on the widgets. Either way
     * the listener gets the saved weather.
     */
    public void start() {
        final WeatherHelper helper = WeatherHelper.getInstance(context);
        final CityData city = helper.getDefaultCity();
        if (city == null) {
            listener.onWeatherUpdate(false, new WeatherInfo(context));
            return;
        }
        WeatherApi.request(city.getWeatherCode(), response -> {
            WeatherSaver.saveWeather(context, helper, response.getData(), city.getName());
            WallpaperHelper.update(context, false, 0);
            listener.onWeatherUpdate(true, new WeatherInfo(context));
        }, throwable -> listener.onWeatherUpdate(false, new WeatherInfo(context)));
    }

    public interface WeatherUpdateListener {
        void onWeatherUpdate(boolean success, WeatherInfo weatherInfo);
    }
}
