package com.app.weather;

import com.bridetec.weathers.bean.WeatherResponseData;

/**
 * The answer of the per-city weather request.
 */
public class RspWeather {
    public WeatherResponseData data;

    public WeatherResponseData getData() {
        return this.data;
    }
}
