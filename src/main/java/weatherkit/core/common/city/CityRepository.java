/*
 * Reads assets/city.json once per instance with Gson into nested LinkedHashMaps, so the order of
 * the file is kept. getInstance keeps the first instance it builds in a static field, and later
 * calls reuse it whatever context they pass. The name getters copy map keys into new lists.
 * getCounties searches province by province and returns the first city that matches.
 */
package weatherkit.core.common.city;

import android.content.Context;

import com.app.base.util.GsonUtils;
import com.bridetec.weathers.bean.County;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The city picker's data from assets/city.json: province name -> city name -> the city's counties,
 * in file order. City names are unique across provinces.
 */
public class CityRepository {
    public static CityRepository instance;
    public LinkedHashMap<String, LinkedHashMap<String, List<County>>> provinces;

    public CityRepository(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("city.json"), "UTF-8")) {
            provinces = GsonUtils.gson.fromJson(reader,
                    new TypeToken<LinkedHashMap<String, LinkedHashMap<String, List<County>>>>() {}.getType());
        } catch (IOException e) {
            // An unreadable asset makes the constructor throw a RuntimeException, and instance
            // then stays null.
            throw new RuntimeException(e);
        }
    }

    public static CityRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CityRepository(context);
        }
        return instance;
    }

    public List<String> getProvinceNames() {
        return new ArrayList<>(provinces.keySet());
    }

    public List<String> getCityNames(String province) {
        return new ArrayList<>(provinces.get(province).keySet());
    }

    public List<County> getCounties(String city) {
        // Provinces are searched in file order, and the first province holding the name wins.
        for (LinkedHashMap<String, List<County>> cities : provinces.values()) {
            if (cities.containsKey(city)) {
                return cities.get(city);
            }
        }
        // An unknown city gets a fresh empty list rather than null.
        return new ArrayList<>();
    }
}
