/*
 * Robolectric tests of WeatherHelper's saved cities and default city, and of
 * WeatherSaver.saveWeather. Both tests run against the application context.
 */
package com.app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.app.base.helper.WeatherHelper;
import com.app.base.util.GsonUtils;
import com.app.base.util.PreferenceUtils;
import com.bridetec.weather.TestServer;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.weather.widget.WeatherInfo;

@RunWith(RobolectricTestRunner.class)
public class WeatherSaverTest {
    Context context = RuntimeEnvironment.getApplication();
    WeatherHelper helper = WeatherHelper.getInstance(context);

    @Test
    public void defaultCityIsTheNamedOneElseTheFirstSaved() {
        // With no city saved there is no default city, and its name is the empty string.
        assertNull(helper.getDefaultCity());
        assertEquals("", helper.getDefaultCityName());
        helper.addCity("101010100", "北京");
        helper.addCity("101020100", "上海");
        // Adding a code a second time leaves the list at two cities.
        helper.addCity("101020100", "上海");
        assertEquals(2, helper.getCities().size());
        // No name has been set yet, so the first city saved is the default.
        assertEquals("北京", helper.getDefaultCity().getName());

        helper.setDefaultCityName("上海");
        // The named default is also seen through a new getInstance call.
        assertEquals("101020100", WeatherHelper.getInstance(context).getDefaultCity().getWeatherCode());
        helper.removeCity("101020100");
        // Removing the named default falls back to the first saved city.
        assertEquals("北京", helper.getDefaultCity().getName());
    }

    @Test
    public void weatherIsSavedOnlyForTheDefaultCity() {
        WeatherResponseData data = TestServer.weather(3);
        helper.addCity("101010100", "北京");
        helper.addCity("101020100", "上海");

        WeatherSaver.saveWeather(context, helper, data, "上海");
        // Weather for a city other than the default writes nothing under "def_city_weather".
        assertNull(PreferenceUtils.getString(context, "def_city_weather", null));
        WeatherSaver.saveWeather(context, helper, data, "北京");
        // The default city's weather is stored as its GsonUtils JSON.
        assertEquals(GsonUtils.toJson(data), PreferenceUtils.getString(context, "def_city_weather", null));
        // until the new default city's weather is saved, the saved weather keeps its own city's name
        helper.setDefaultCityName("上海");
        assertEquals("北京", new WeatherInfo(context).city);
    }
}
