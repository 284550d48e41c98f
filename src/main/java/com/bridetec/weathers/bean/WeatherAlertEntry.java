package com.bridetec.weathers.bean;

/**
 * One weather alarm, such as type "暴雨" with level "黄色预警".
 */
public class WeatherAlertEntry {
    public String alarmType;
    public String alarmLevel;

    public String getAlarmType() {
        return this.alarmType;
    }

    public String getAlarmLevel() {
        return this.alarmLevel;
    }
}
