package com.app.base.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.base.util.GsonUtils;
import com.bridetec.weathers.bean.CityData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved cities and the default city, kept in the SharedPreferences file "share_wea": the
 * cities as a JSON array under "cities", the default city's name under "def_city_name".
 */
public class WeatherHelper {
    public SharedPreferences sharedPreferences;

    public WeatherHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("share_wea", 0);
    }

    /**
     * A helper over the context's own "share_wea", so it always sees the current values.
     */
    public static WeatherHelper getInstance(Context context) {
        return new WeatherHelper(context);
    }

    /**
     * In the order they were added; empty when none is saved.
     */
    public List<CityData> getCities() {
        CityData[] cities = GsonUtils.fromJson(sharedPreferences.getString("cities", null), CityData[].class);
        return cities == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(cities));
    }

    /**
     * A city already saved under this code is not added again.
     */
    public void addCity(String code, String name) {
        List<CityData> cities = getCities();
        for (CityData city : cities) {
            if (city.getWeatherCode().equals(code)) return;
        }
        cities.add(new CityData(name, 3, code));
        saveCities(cities);
    }

    public void removeCity(String code) {
        List<CityData> cities = getCities();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getWeatherCode().equals(code)) {
                cities.remove(i);
                break;
            }
        }
        saveCities(cities);
    }

    public void saveCities(List<CityData> cities) {
        sharedPreferences.edit().putString("cities", GsonUtils.toJson(cities)).apply();
    }

    public String getDefaultCityName() {
        return sharedPreferences.getString("def_city_name", "");
    }

    public void setDefaultCityName(String name) {
        sharedPreferences.edit().putString("def_city_name", name).apply();
    }

    /**
     * The saved city named as the default, else the first saved city, else null.
     */
    public CityData getDefaultCity() {
        List<CityData> cities = getCities();
        String name = getDefaultCityName();
        for (CityData city : cities) {
            if (city.getName().equals(name)) return city;
        }
        return cities.isEmpty() ? null : cities.get(0);
    }
}
