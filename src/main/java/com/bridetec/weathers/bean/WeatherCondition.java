/*
 * Holds the current conditions as plain strings, filled field by field and read through getters.
 * WeatherInfo copies the weather text, temperature, humidity and wind from it. UserHelper hands
 * out the sunrise and sunset.
 */
package com.bridetec.weathers.bean;

/**
 * The current weather. Sunrise and sunset are "HH:mm"; the other values are raw strings.
 */
public class WeatherCondition {
    public String tem;
    public String wea;
    public String humidity;
    public String win;
    public String winSpeed;
    public String sunrise;
    public String sunset;

    public String getTem() {
        return this.tem;
    }

    public String getWea() {
        return this.wea;
    }

    public String getHumidity() {
        return this.humidity;
    }

    public String getWin() {
        return this.win;
    }

    public String getWinSpeed() {
        return this.winSpeed;
    }

    public String getSunrise() {
        return this.sunrise;
    }

    public String getSunset() {
        return this.sunset;
    }
}
