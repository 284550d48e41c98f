/*
 * Holds one hour of forecast data as plain text: time, temperature, weather and its image, wind,
 * wind speed, and air quality as both label and number.
 */
package com.bridetec.weathers.bean;

public class WeatherHoursEntry {
    /**
     * Fields are public and the accessors only read or write them, so direct access and the
     * setters behave the same; nothing is parsed or checked, and unset fields are null.
     */
    public String aqi;
    public String aqinum;
    public String hours;
    public String tem;
    public String wea;
    public String weaImg;
    public String win;
    public String winSpeed;

    public String getAqi() {
        return this.aqi;
    }

    public void setAqi(String str) {
        this.aqi = str;
    }

    public String getAqinum() {
        return this.aqinum;
    }

    public void setAqinum(String str) {
        this.aqinum = str;
    }

    public String getHours() {
        return this.hours;
    }

    public void setHours(String str) {
        this.hours = str;
    }

    public String getTem() {
        return this.tem;
    }

    public void setTem(String str) {
        this.tem = str;
    }

    public String getWea() {
        return this.wea;
    }

    public void setWea(String str) {
        this.wea = str;
    }

    public String getWeaImg() {
        return this.weaImg;
    }

    public void setWeaImg(String str) {
        this.weaImg = str;
    }

    public String getWin() {
        return this.win;
    }

    public void setWin(String str) {
        this.win = str;
    }

    public String getWinSpeed() {
        return this.winSpeed;
    }

    public void setWinSpeed(String str) {
        this.winSpeed = str;
    }
}
