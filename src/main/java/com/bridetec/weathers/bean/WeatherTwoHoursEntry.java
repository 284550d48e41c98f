package com.bridetec.weathers.bean;

/**
 * One point of the two-hour rain chart. value is the precipitation as a string.
 */
public class WeatherTwoHoursEntry {
    public String value;

    public String getValue() {
        return this.value;
    }
}
