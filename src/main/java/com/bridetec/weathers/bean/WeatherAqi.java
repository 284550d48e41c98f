package com.bridetec.weathers.bean;

/**
 * The current air quality. air is the AQI number as a string.
 */
public class WeatherAqi {
    public String air;

    public String getAir() {
        return this.air;
    }
}
