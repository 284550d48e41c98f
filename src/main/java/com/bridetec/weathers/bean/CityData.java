package com.bridetec.weathers.bean;

/**
 * One entry of the city picker: level 2 is a city, level 3 a county, which alone carries a
 * weather code.
 */
public class CityData {
    public String name;
    public int level;
    public String weatherCode;

    public CityData(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public CityData(String name, int level, String weatherCode) {
        this.name = name;
        this.level = level;
        this.weatherCode = weatherCode;
    }

    public String getName() {
        return this.name;
    }

    public String getWeatherCode() {
        return this.weatherCode;
    }
}
