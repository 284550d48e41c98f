/*
 * Holds a parsed city weather response as nested plain beans: the top-level object carries one
 * DataBean, whose weaList holds one WeaListBean per city. Each field is public and also has a
 * getter and setter, so callers and any reflection-based mapper can use either form. All weather
 * values, temperatures included, are kept as strings, so any arithmetic needs parsing first.
 */
package com.bridetec.weather.net.bean;

import java.util.List;

public class RspCityMgrWea {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing RspCityMgrWea; it only wraps the
     * list of per-city entries.
     */
    public static class DataBean {
        /**
         * Null until set; no default empty list is created here.
         */
        public List<WeaListBean> weaList;

        public List<WeaListBean> getWeaList() {
            return weaList;
        }

        public void setWeaList(List<WeaListBean> weaList) {
            this.weaList = weaList;
        }

        /**
         * One city's entry; the high and low temperatures stay strings, and day and night values
         * are held in separate fields.
         */
        public static class WeaListBean {

            public String cityCode;
            public String cityName;
            public String tempCondition;
            public String tempHigh;
            public String tempLow;
            public String weaDay;
            public String weaNight;
            public String weatherTypeDay;
            public String weatherTypeNight;

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getTempCondition() {
                return tempCondition;
            }

            public void setTempCondition(String tempCondition) {
                this.tempCondition = tempCondition;
            }

            public String getTempHigh() {
                return tempHigh;
            }

            public void setTempHigh(String tempHigh) {
                this.tempHigh = tempHigh;
            }

            public String getTempLow() {
                return tempLow;
            }

            public void setTempLow(String tempLow) {
                this.tempLow = tempLow;
            }

            public String getWeaDay() {
                return weaDay;
            }

            public void setWeaDay(String weaDay) {
                this.weaDay = weaDay;
            }

            public String getWeaNight() {
                return weaNight;
            }

            public void setWeaNight(String weaNight) {
                this.weaNight = weaNight;
            }

            public String getWeatherTypeDay() {
                return weatherTypeDay;
            }

            public void setWeatherTypeDay(String weatherTypeDay) {
                this.weatherTypeDay = weatherTypeDay;
            }

            public String getWeatherTypeNight() {
                return weatherTypeNight;
            }

            public void setWeatherTypeNight(String weatherTypeNight) {
                this.weatherTypeNight = weatherTypeNight;
            }
        }
    }
}
