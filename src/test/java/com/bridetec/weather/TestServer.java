package com.bridetec.weather;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.weather.server.WeatherServer;
import com.bridetec.weathers.bean.WeatherAqi;
import com.bridetec.weathers.bean.WeatherCondition;
import com.bridetec.weathers.bean.WeatherForecastEntry;
import com.bridetec.weathers.bean.WeatherHoursEntry;
import com.bridetec.weathers.bean.WeatherLiveIndexEntry;
import com.bridetec.weathers.bean.WeatherResponseData;
import com.bridetec.weathers.bean.WeatherTwoHoursEntry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the weather server stand-in on 18080 over a temporary folder of records, and a
 * wait that runs the main looper until a condition holds.
 */
public class TestServer {
    public static final String BASE = "http://127.0.0.1:18080/";
    /** A 1x1 PNG served as files/live.png (the type "2" live index image of weather()). */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    public static File dir;

    /** Writes (or replaces) the record of a city; works before and after start(). */
    public static void put(String code, String name, WeatherResponseData data) throws Exception {
        JsonObject record = new Gson().toJsonTree(data).getAsJsonObject();
        record.addProperty("cityName", name);
        Files.write(new File(folder(), code + ".json").toPath(), record.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the server on 18080 over the records put so far (and those put later). */
    public static void start() throws Exception {
        WeatherServer.stop();
        WeatherServer.start(18080, folder());
    }

    /**
     * Stops the server and forgets the records. The main looper is run first: a debounced click's
     * re-enabling still queued there would be dropped at the test's end and block the next click.
     */
    public static void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        WeatherServer.stop();
        dir = null;
    }

    public static File folder() throws Exception {
        if (dir == null) {
            dir = Files.createTempDirectory("weather-data").toFile();
            Files.write(new File(dir, "live.png").toPath(), PNG);
        }
        return dir;
    }

    /**
     * Runs the main looper, then checks the condition, every 20 ms until it holds or timeoutMs
     * passes; answers the last check.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        for (long waited = 0; ; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || waited >= timeoutMs) return condition.getAsBoolean();
            Thread.sleep(20);
        }
    }

    /**
     * A full record: condition 22° 晴, AQI 42, no alarm, one live index row (a default-type item
     * and a type "2" item showing files/live.png), 24 hours, two-hour values with a message, and
     * the given number of forecast days from today, where every fourth day (1, 5, 9...) is "小雨".
     */
    public static WeatherResponseData weather(int days) {
        WeatherResponseData data = new WeatherResponseData();
        data.condition = new WeatherCondition();
        data.condition.tem = "22";
        data.condition.wea = "晴";
        data.condition.humidity = "40%";
        data.condition.win = "东风";
        data.condition.winSpeed = "3级";
        data.condition.sunrise = "06:00";
        data.condition.sunset = "18:30";
        data.aqi = new WeatherAqi();
        data.aqi.air = "42";
        data.liveIndex = liveIndex();
        data.hours = hours();
        data.twoHourMsg = "未来两小时有小雨";
        data.twoHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            WeatherTwoHoursEntry point = new WeatherTwoHoursEntry();
            point.value = String.valueOf(i % 6 * 0.2f);
            data.twoHours.add(point);
        }
        data.forecast = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            WeatherForecastEntry day = new WeatherForecastEntry();
            boolean rain = i % 4 == 1;
            day.date = LocalDate.now().plusDays(i).toString();
            day.tem1 = String.valueOf(20 + i % 7);
            day.tem2 = String.valueOf(10 + i % 5);
            day.weaDay = rain ? "小雨" : "晴";
            day.weaNight = "多云";
            day.weaImg = rain ? "yu" : "qing";
            day.air = "42";
            day.airLevel = "优";
            day.humidity = "40%";
            day.win = "东风";
            day.winSpeed = "3级";
            day.sunrise = "06:00";
            day.sunset = "18:30";
            day.qpf = rain ? "2.5" : "0.0";
            day.uvi = "3";
            day.liveIndex = liveIndex();
            day.hours = hours();
            data.forecast.add(day);
        }
        return data;
    }

    public static List<WeatherLiveIndexEntry> liveIndex() {
        WeatherLiveIndexEntry.LineBean tip = new WeatherLiveIndexEntry.LineBean();
        tip.title = "穿衣指数";
        tip.level = "舒适";
        tip.tips = "建议穿长袖衬衫";
        WeatherLiveIndexEntry.LineBean link = new WeatherLiveIndexEntry.LineBean();
        link.title = "出行";
        link.type = "2";
        link.img = BASE + "files/live.png";
        link.url = BASE + "files/live.png";
        WeatherLiveIndexEntry row = new WeatherLiveIndexEntry();
        row.line = new ArrayList<>(List.of(tip, link));
        List<WeatherLiveIndexEntry> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    public static List<WeatherHoursEntry> hours() {
        List<WeatherHoursEntry> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            WeatherHoursEntry hour = new WeatherHoursEntry();
            hour.hours = String.format("%02d:00", i);
            hour.tem = String.valueOf(15 + i % 8);
            hour.wea = "晴";
            hour.weaImg = "qing";
            hour.win = "东风";
            hour.winSpeed = "3级";
            hour.aqi = "优";
            hour.aqinum = String.valueOf(30 + i);
            hours.add(hour);
        }
        return hours;
    }
}
