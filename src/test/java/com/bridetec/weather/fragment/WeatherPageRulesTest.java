/*
 * Robolectric tests that drive the weather page fragment against the local TestServer and check
 * its rules: a five-minute cache, the forty-day summary, the AQI bands, the hourly fallback, work
 * left over after a page is closed, and recovery from an unknown city. Each test reaches page 0
 * through helpers from MainActivityTest and LiveIndexClickTest, which start the activity and the
 * server. Most tests then feed records straight to renderWeather, so they need no further network
 * round trip. The server is stopped after every test, so no test inherits another's running
 * server.
 */
package com.bridetec.weather.fragment;

import static com.bridetec.weather.activity.MainActivityTest.launch;
import static com.bridetec.weather.activity.MainActivityTest.page;
import static com.bridetec.weather.fragment.LiveIndexClickTest.loaded;
import static com.bridetec.weather.activity.MainActivityTest.start;
import static com.bridetec.weather.activity.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.base.helper.WeatherHelper;
import com.app.base.util.PreferenceUtils;
import com.bridetec.weather.R;
import com.bridetec.weather.TestServer;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.activity.MainActivity;
import com.bridetec.weathers.bean.WeatherForecastEntry;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherPageRulesTest {

    @After
    public void tearDown() {
        // Tests start the server through shared helpers, and some restart it mid-test, so it is
        // stopped here whatever the test did.
        TestServer.stop();
    }

    @Test
    public void cacheServesWithinFiveMinutesAndRefetchesAfter() throws Exception {
        loaded();
        // With the server down, the second activity's page can only show "22" by reading the
        // weather that loaded() saved, and it still reports the update as successful.
        TestServer.stop();
        WeatherPageFragment again = page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        assertTrue(TestServer.idleUntil(() -> "22".equals(text(again, R.id.tv_update_time_and_aqi)), 5000));
        assertEquals("天气信息更新成功", ShadowToast.getTextOfLatestToast());

        // The server now holds a record at 30 degrees, so a page that still shows 22 afterwards
        // did not fetch again.
        WeatherResponseData changed = TestServer.weather(40);
        changed.condition.tem = "30";
        TestServer.put("101010100", "北京", changed);
        TestServer.start();
        // The request time is set back six minutes (360000 ms), past the five-minute window, so
        // refreshIfStale has to go to the server.
        PreferenceUtils.putLong(again.getContext(), "last_request_weather_time_101010100",
                System.currentTimeMillis() - 6 * 60 * 1000);
        again.refreshIfStale();
        assertTrue(TestServer.idleUntil(() -> "30".equals(text(again, R.id.tv_update_time_and_aqi)), 5000));
    }

    @Test
    public void fortyDaySummaryNeedsFortyDays() throws Exception {
        WeatherPageFragment page = loaded();
        // loaded() serves forty days, so the summary is shown; the average and the rain count come
        // from the days TestServer.weather(40) builds.
        assertEquals(View.VISIBLE, page.llFourtyday.getVisibility());
        assertEquals("平均23°C", text(page, R.id.tv_temp_trend));
        assertEquals("10天降雨", text(page, R.id.tv_rain_trend));

        WeatherResponseData dry = TestServer.weather(40);
        // Every day is made sunny, so the rain count drops from 10 to none and the text changes to
        // its no-rain form.
        for (WeatherForecastEntry day : dry.forecast) day.weaDay = "晴";
        page.renderWeather(dry);
        assertEquals("没有降雨", text(page, R.id.tv_rain_trend));

        // Thirty-nine days is one short of forty, so the whole section is hidden rather than
        // summarised.
        page.renderWeather(TestServer.weather(39));
        assertEquals(View.GONE, page.llFourtyday.getVisibility());
    }

    @Test
    public void aqiBands() throws Exception {
        WeatherPageFragment page = loaded();
        // Each pair is an AQI value and the band name it must show, taken at band edges: 0 and 50
        // both give 优, 51 starts 良, and 300 against 301 splits 重度 from 严重.
        String[][] bands = {{"0", "优"}, {"50", "优"}, {"51", "良"}, {"101", "轻度污染"}, {"151", "中度污染"},
                {"300", "重度污染"}, {"301", "严重污染"}};
        WeatherResponseData data = TestServer.weather(7);
        for (String[] band : bands) {
            data.aqi.air = band[0];
            page.renderWeather(data);
            assertEquals("空气" + band[1] + " " + band[0], text(page, R.id.tv_aqi));
        }
        // A non-numeric AQI hides the view rather than showing a band.
        data.aqi.air = "--";
        page.renderWeather(data);
        assertEquals(View.GONE, page.mAqiTv.getVisibility());
    }

    @Test
    public void hoursFallBackToTodayHideWhenNoneAndShowAgain() throws Exception {
        WeatherPageFragment page = loaded();
        WeatherResponseData data = TestServer.weather(7);
        // Without top-level hours the page has to fall back to today's forecast hours; cutting
        // them to three makes the adapter count show which list was used.
        data.hours = null;
        data.forecast.get(0).hours = data.forecast.get(0).hours.subList(0, 3);
        page.renderWeather(data);
        assertEquals(3, page.dtvHour.getAdapter().getItemCount());

        // With no hours at either level, the 24-hour section is hidden.
        data.forecast.get(0).hours = null;
        page.renderWeather(data);
        assertEquals(View.GONE, page.ll24Hour.getVisibility());

        // A full record shows the section again, so hiding it earlier did not stick.
        page.renderWeather(TestServer.weather(7));
        assertEquals(View.VISIBLE, page.ll24Hour.getVisibility());
    }

    @Test
    public void aPageClosedWhileLoadingStillSavesItsWeatherAndLeavesNothingQueued() throws Exception {
        ActivityController<MainActivity> controller = launch("101010100", "北京", "22");
        // The activity is destroyed at once, while its first request is still running; the default
        // city name being saved later shows the answer is still stored.
        controller.pause().stop().destroy();
        assertTrue(TestServer.idleUntil(() -> "北京".equals(
                PreferenceUtils.getString(WetherApp.getInstance(), "def_city_weather_name", "")), 5000));

        // fresh weather in memory answers a second later, unless the page is gone by then
        controller = launch();
        WeatherPageFragment page = page(controller.get(), 0);
        assertTrue(TestServer.idleUntil(() -> page.getWeatherData() != null, 5000));
        // The weather is already loaded and fresh, so refreshIfStale only schedules
        // refreshRunnable; destroying the activity has to take it off the handler.
        page.refreshIfStale();
        controller.pause().stop().destroy();
        assertFalse(page.handler.hasCallbacks(page.refreshRunnable));
    }

    @Test
    public void unknownCityShowsFailureThenRefreshesOnceKnown() throws Exception {
        MainActivity activity = start();
        // Code 999 has no record on the server, so the page's request fails.
        WeatherHelper.getInstance(activity).addCity("999", "无名");
        activity.loadPages();
        WeatherPageFragment page = page(activity, 0);
        assertTrue(TestServer.idleUntil(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the failed fetch the update text stays empty instead of showing old or partial
        // data.
        assertEquals("", text(page, R.id.tv_update_time_and_aqi));

        // Once a record exists, refreshIfStale fetches it and the page shows its temperature.
        TestServer.put("999", "无名", TestServer.weather(7));
        page.refreshIfStale();
        assertTrue(TestServer.idleUntil(() -> "22".equals(text(page, R.id.tv_update_time_and_aqi)), 5000));
    }
}
