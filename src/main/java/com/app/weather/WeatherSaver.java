package com.app.weather;

import android.content.Context;

import com.app.base.helper.WeatherHelper;
import com.app.base.util.GsonUtils;
import com.app.base.util.PreferenceUtils;
import com.bridetec.weathers.bean.CityData;
import com.bridetec.weathers.bean.WeatherResponseData;

/**
 * Keeps the default city's latest weather under "def_city_weather", and that city's name under
 * "def_city_weather_name", where the widget, the notifications and the wallpaper read them. Other
 * cities' weather is not kept.
 */
public class WeatherSaver {

    public static void saveWeather(Context context, WeatherHelper helper, WeatherResponseData data, String name) {
        CityData defaultCity = helper.getDefaultCity();
        if (defaultCity != null && defaultCity.getName().equals(name)) {
            PreferenceUtils.putString(context, "def_city_weather", GsonUtils.toJson(data));
            PreferenceUtils.putString(context, "def_city_weather_name", name);
        }
    }
}
