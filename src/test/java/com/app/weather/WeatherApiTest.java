package com.app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridetec.weather.TestServer;
import com.bridetec.weather.net.bean.RspCityMgrWea;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiTest {

    @Before
    public void setUp() throws Exception {
        WeatherResponseData old = TestServer.weather(40);
        // The stored date is far in the past, yet the test expects today at index 0, so the
        // answer's days must be dated from today whatever the record holds.
        old.forecast.get(0).date = "2000-01-01";
        TestServer.put("101010100", "北京", old);
        WeatherResponseData rainy = TestServer.weather(7);
        rainy.condition.tem = "5";
        rainy.forecast.get(0).weaDay = "小雨";
        TestServer.put("101020100", "上海", rainy);
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void requestAnswersTheCityOnTheMainThreadWithDaysDatedFromToday() throws Exception {
        AtomicReference<RspWeather> answer = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        WeatherApi.request("101010100", r -> { answer.set(r); thread.set(Thread.currentThread()); }, Throwable::printStackTrace);
        // Callbacks are delivered only while idleUntil runs the main looper, which is why the
        // thread they ran on equals the test's thread.
        assertTrue(TestServer.idleUntil(() -> answer.get() != null, 5000));

        WeatherResponseData data = answer.get().getData();
        assertEquals(Thread.currentThread(), thread.get());
        assertEquals(40, data.getForecast().size());
        assertEquals(LocalDate.now().toString(), data.getForecast().get(0).getDate());
        // With 40 days, index 39 is dated today plus 39.
        assertEquals(LocalDate.now().plusDays(39).toString(), data.getForecast().get(39).getDate());
        assertEquals("42", data.getAqi().getAir());
    }

    @Test
    public void unknownCityOrStoppedServerGoesToOnError() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // No record is stored under "999", so onError must be called.
        WeatherApi.request("999", r -> { }, error::set);
        assertTrue(TestServer.idleUntil(() -> error.get() != null, 5000));

        // Once the server is stopped, even a known code must end in onError.
        TestServer.stop();
        error.set(null);
        WeatherApi.request("101010100", r -> { }, error::set);
        assertTrue(TestServer.idleUntil(() -> error.get() != null, 5000));
    }

    @Test
    public void cityListGivesOneSummaryPerKnownCode() throws Exception {
        AtomicReference<RspCityMgrWea> answer = new AtomicReference<>();
        // "999" is dropped, and the rest keep the request order: Shanghai first, Beijing second.
        WeatherApi.requestCityList(Arrays.asList("101020100", "999", "101010100"), answer::set, Throwable::printStackTrace);
        assertTrue(TestServer.idleUntil(() -> answer.get() != null, 5000));

        RspCityMgrWea.DataBean.WeaListBean shanghai = answer.get().getData().getWeaList().get(0);
        assertEquals(2, answer.get().getData().getWeaList().size());
        assertEquals("101020100", shanghai.getCityCode());
        assertEquals("上海", shanghai.getCityName());
        assertEquals("5", shanghai.getTempCondition());
        // 20 and 10 are day 0's tem1 (20 + 0 % 7) and tem2 (10 + 0 % 5) from TestServer.weather.
        assertEquals("20", shanghai.getTempHigh());
        assertEquals("10", shanghai.getTempLow());
        assertEquals("小雨", shanghai.getWeaDay());
        assertEquals("北京", answer.get().getData().getWeaList().get(1).getCityName());
    }
}
