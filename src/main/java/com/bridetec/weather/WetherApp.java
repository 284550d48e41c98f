package com.bridetec.weather;

import android.app.Application;

import com.bridetec.weathers.bean.WeatherResponseData;

/**
 * The application. It keeps the weather of the page shown (rspWeather) and the code of its city
 * (currentCity); locationCity is the name of the located city. Both strings are never null.
 */
public class WetherApp extends Application {
    public static WetherApp instance;
    public WeatherResponseData rspWeather;
    public String locationCity = "";
    public String currentCity = "";

    public static WetherApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
