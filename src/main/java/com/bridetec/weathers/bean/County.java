package com.bridetec.weathers.bean;

/**
 * One county of a city with its weather code.
 */
public class County {
    public String countyName;
    public String weatherCode;

    public String getCountyName() {
        return this.countyName;
    }

    public String getWeatherCode() {
        return this.weatherCode;
    }
}
