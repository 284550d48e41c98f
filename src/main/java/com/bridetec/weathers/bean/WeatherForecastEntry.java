/*
 * Carries one forecast day as the server sends it, with that day's own live index rows and hourly
 * entries nested inside. The getters return the fields and lists exactly as stored. Any field that
 * was never set stays null, so readers must check lists before iterating.
 */
package com.bridetec.weathers.bean;

import java.util.List;

/**
 * One forecast day. The date is "yyyy-MM-dd", sunrise and sunset are "HH:mm"; every other value is
 * kept as a raw string, so anything numeric must be parsed by its reader.
 */
public class WeatherForecastEntry {
    public String date;
    /**
     * WeatherInfo copies tem1 and tem2 from the first forecast entry as today's two temperature
     * values.
     */
    public String tem1;
    public String tem2;
    public String weaDay;
    public String weaNight;
    public String weaImg;
    public String air;
    public String airLevel;
    public String humidity;
    public String win;
    public String winSpeed;
    public String sunrise;
    public String sunset;
    public String qpf;
    public String uvi;
    /**
     * Per-day lists, separate from the top-level live index and hours lists in
     * WeatherResponseData.
     */
    public List<WeatherLiveIndexEntry> liveIndex;
    public List<WeatherHoursEntry> hours;

    public String getDate() {
        return this.date;
    }

    public String getTem1() {
        return this.tem1;
    }

    public String getTem2() {
        return this.tem2;
    }

    public String getWeaDay() {
        return this.weaDay;
    }

    public String getWeaNight() {
        return this.weaNight;
    }

    public String getWeaImg() {
        return this.weaImg;
    }

    public String getAir() {
        return this.air;
    }

    public String getAirLevel() {
        return this.airLevel;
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

    public String getQpf() {
        return this.qpf;
    }

    public String getUvi() {
        return this.uvi;
    }

    public List<WeatherLiveIndexEntry> getLiveIndex() {
        return this.liveIndex;
    }

    public List<WeatherHoursEntry> getHours() {
        return this.hours;
    }
}
