package com.bridetec.weathers.bean;

import java.util.List;

/**
 * One city's weather as the server returns it: the current condition, the forecast days, AQI,
 * alarms, live index rows, hourly entries and the two-hour rain values with their message.
 */
public class WeatherResponseData {
    public WeatherCondition condition;
    public List<WeatherForecastEntry> forecast;
    public WeatherAqi aqi;
    public List<WeatherAlertEntry> alarm;
    public List<WeatherLiveIndexEntry> liveIndex;
    public List<WeatherHoursEntry> hours;
    public String twoHourMsg;
    public List<WeatherTwoHoursEntry> twoHours;

    public WeatherCondition getCondition() {
        return this.condition;
    }

    public List<WeatherForecastEntry> getForecast() {
        return this.forecast;
    }

    public WeatherAqi getAqi() {
        return this.aqi;
    }

    public List<WeatherAlertEntry> getAlarm() {
        return this.alarm;
    }

    public List<WeatherLiveIndexEntry> getLiveIndex() {
        return this.liveIndex;
    }

    public List<WeatherHoursEntry> getHours() {
        return this.hours;
    }

    public String getTwoHourMsg() {
        return this.twoHourMsg;
    }

    public List<WeatherTwoHoursEntry> getTwoHours() {
        return this.twoHours;
    }
}
