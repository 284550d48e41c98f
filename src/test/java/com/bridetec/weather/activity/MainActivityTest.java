/*
 * Supplies the launch helpers other tests reuse, and checks MainActivity's city paging. launch
 * saves each city triple both on TestServer and in WeatherHelper's list, then starts the server
 * and builds the activity; start returns that built activity. page and text reach into a
 * WeatherPageFragment by position and view id. The tests check that the page in view sets the
 * title, WetherApp.currentCity and WetherApp.rspWeather, and that a result from city management
 * rebuilds the pages from the saved list.
 */
package com.bridetec.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.base.helper.WeatherHelper;
import com.bridetec.weather.R;
import com.bridetec.weather.TestServer;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.fragment.WeatherPageFragment;
import com.bridetec.weather.view.minuterain.RainChartView;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Saves the cities (code, name, temperature) on the server and in the app, then starts MainActivity. */
    public static MainActivity start(String... cities) throws Exception {
        return launch(cities).get();
    }

    public static ActivityController<MainActivity> launch(String... cities) throws Exception {
        // Arguments are read three at a time, so a count that is not a multiple of three fails
        // with an index error.
        for (int i = 0; i < cities.length; i += 3) {
            WeatherResponseData data = TestServer.weather(40);
            data.condition.tem = cities[i + 2];
            TestServer.put(cities[i], cities[i + 1], data);
            WeatherHelper.getInstance(WetherApp.getInstance()).addCity(cities[i], cities[i + 1]);
        }
        // The server starts only after every city's data is in place.
        TestServer.start();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static String text(WeatherPageFragment page, int id) {
        return ((TextView) page.rootView.findViewById(id)).getText().toString();
    }

    public static WeatherPageFragment page(MainActivity activity, int position) {
        return (WeatherPageFragment) activity.fragments.get(position);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void startsWithTheSavedCityPage() throws Exception {
        MainActivity activity = start("101010100", "北京", "22");
        // This view shows the seeded temperature, so "22" means the server's data reached the
        // page.
        assertTrue(TestServer.idleUntil(() -> "22".equals(text(page(activity, 0), R.id.tv_update_time_and_aqi)), 5000));
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("晴", text(page(activity, 0), R.id.tv_weather_type));
        assertEquals("空气优 42", text(page(activity, 0), R.id.tv_aqi));
        assertEquals("101010100", WetherApp.getInstance().currentCity);
    }

    @Test
    public void pagesFollowSwipeAndSavedCities() throws Exception {
        MainActivity activity = start("101010100", "北京", "22", "101020100", "上海", "5");
        assertTrue(TestServer.idleUntil(() -> "5".equals(text(page(activity, 1), R.id.tv_update_time_and_aqi)), 5000));
        // Page 1 has loaded, yet rspWeather still holds the visible first page's weather.
        assertEquals("22", WetherApp.getInstance().rspWeather.getCondition().getTem());

        activity.viewPager.setCurrentItem(1);
        assertEquals("上海", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("5", WetherApp.getInstance().rspWeather.getCondition().getTem());
        assertEquals("101020100", WetherApp.getInstance().currentCity);
        assertEquals("未来两小时有小雨", text(page(activity, 1), R.id.tv_rain_msg));
        RainChartView chart = page(activity, 1).rootView.findViewById(R.id.rain_chart_view);
        assertEquals(0.4f, chart.points.get(2), 0.001f);

        // a city deleted in city management leaves with its page, an added one gets its own
        activity.findViewById(R.id.btn_city_manage).performClick();
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityManageActivity.class.getName(), manage.getComponent().getClassName());
        // The saved list is changed directly, then RESULT_OK is delivered, just as city management
        // would return.
        WeatherHelper.getInstance(activity).removeCity("101020100");
        WeatherHelper.getInstance(activity).addCity("101280101", "广州");
        shadowOf(activity).receiveResult(manage, Activity.RESULT_OK, null);
        // Shanghai's page is gone and Guangzhou's is added, which leaves two pages.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals("北京", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());

        // a page the server has no weather for hands on none of another city's
        assertTrue(TestServer.idleUntil(() -> WetherApp.getInstance().rspWeather != null, 5000));
        activity.viewPager.setCurrentItem(1);
        assertNull(WetherApp.getInstance().rspWeather);
    }
}
