/*
 * Robolectric tests of the live wallpaper: an engine drawing frames into a bitmap from the weather
 * saved under "def_city_weather", a light placed at its light house's anchor, and DayLiveRender
 * turning weather text and time of day into a scene code. save writes a one-day record with a
 * chosen weather and chosen sunrise and sunset times. clock gives the minute before, at and after
 * now, so a test can put now inside daytime or exactly on a sun edge.
 */
package com.bridetec.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.app.base.util.GsonUtils;
import com.app.base.util.PreferenceUtils;
import com.bridetec.weather.TestServer;
import com.bridetec.weatheranim.finenight.Light;
import com.bridetec.weatheranim.finenight.LightHouse;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import liveweather.anim.sprite.rain.RainDrop;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    Context context = RuntimeEnvironment.getApplication();

    /** A minute ago, now and a minute ahead ("HH:mm"), away from a minute's end and midnight. */
    static String[] clock() throws InterruptedException {
        LocalTime now;
        while ((now = LocalTime.now()).getSecond() > 50 || now.toSecondOfDay() / 60 % 1439 == 0) Thread.sleep(500);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("HH:mm");
        return new String[]{now.minusMinutes(1).format(f), now.format(f), now.plusMinutes(1).format(f)};
    }

    void save(String weather, String sunrise, String sunset) {
        WeatherResponseData data = TestServer.weather(1);
        data.condition.wea = weather;
        data.condition.sunrise = sunrise;
        data.condition.sunset = sunset;
        PreferenceUtils.putString(context, "def_city_weather", GsonUtils.toJson(data));
    }

    @Test
    public void engineFramesDrawTheSavedWeather() throws Exception {
        String[] t = clock();
        save("小雨", t[0], t[2]);
        // lockCanvas hands out a canvas over this 216 by 384 bitmap, so the bitmap shadow's
        // description records every draw the engine makes.
        Bitmap bitmap = Bitmap.createBitmap(216, 384, Bitmap.Config.ARGB_8888);
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        LiveWallpaperService.LiveEngine engine = service.new LiveEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return new ShadowSurfaceView.FakeSurfaceHolder() {
                    @Override
                    public Canvas lockCanvas() {
                        return new Canvas(bitmap);
                    }
                };
            }
        };

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        engine.onVisibilityChanged(true);
        // Two hundred milliseconds of looper time let frames run, so the render has read the saved
        // weather; 小雨 gives type 5.
        looper.idleFor(Duration.ofMillis(200));
        assertEquals(5, engine.render.weatherType);
        // drop 1 falls from cloud point 1 (x = 0.7899 * 216, less half its width)
        RainDrop drop = (RainDrop) engine.render.scene.sprites.get(1);
        String drawn = shadowOf(bitmap).getDescription();
        assertTrue(drawn.contains("drawable/wscc_zy transformed"));
        // The drop's y is cut to an int to match the ".0" format of the matrix text.
        assertTrue(drawn.contains("drawable/raindrop transformed by Matrix[pre=[], set={translate=166.0 " + (int) drop.y + ".0}"));
        float y = drop.y;
        looper.idleFor(Duration.ofMillis(40));
        // The expected move is exact (tolerance 0): 8 px after 40 ms of looper time.
        assertEquals(y + 8, drop.y, 0);

        // hidden: no more frames; a new weather is read after 1000 frames
        engine.onVisibilityChanged(false);
        int frames = engine.render.frameCount;
        looper.idleFor(Duration.ofMillis(400));
        // While hidden, 400 ms of looper time add no frames.
        assertEquals(frames, engine.render.frameCount);
        save("多云", t[0], t[2]);
        // Setting the frame count past 1000 makes the next drawFrame read the saved weather again,
        // so the new 多云 record gives type 4.
        engine.render.frameCount = 1001;
        engine.drawFrame();
        assertEquals(4, engine.render.weatherType);
    }

    @Test
    public void aLightAnchoredAfterItsFirstDrawMovesToItsLightHouse() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(216, 384, Bitmap.Config.ARGB_8888));
        LightHouse lightHouse = new LightHouse(context);
        Light light = new Light(context);
        // The light is drawn once before it joins the light house, and then the light house draws;
        // the light's next draw has to move it to the anchor the light house now sets.
        light.draw(canvas, 216, 384);
        lightHouse.add(light);
        lightHouse.draw(canvas, 216, 384);
        light.draw(canvas, 216, 384);
        float[] values = new float[9];
        light.matrix.getValues(values);
        // Expected y: anchor 0's y less 42% of the image height, cut to an int.
        assertEquals(lightHouse.getAnchorPoint(0).y - (int) (0.42 * light.image.getHeight()), values[Matrix.MTRANS_Y], 0);
    }

    @Test
    public void weatherAndTimePickTheScene() throws Exception {
        String[] t = clock();
        DayLiveRender render = new DayLiveRender(context);
        // With no weather text the code is 1, the same as 晴 in daytime.
        assertEquals(1, render.getWeatherCode(null));
        // Sunrise a minute ago and sunset a minute ahead put now in daytime.
        save("晴", t[0], t[2]);
        assertEquals(1, render.getWeatherCode("晴"));
        assertEquals(4, render.getWeatherCode("阴"));
        assertEquals(7, render.getWeatherCode("小雪"));
        assertEquals(3, render.getWeatherCode("霾"));
        // unlisted text: by its words, dust before rain
        assertEquals(3, render.getWeatherCode("沙尘转小雨"));
        // A clear-weather phrase that also names clouds stays 1, not cloudy.
        assertEquals(1, render.getWeatherCode("晴间多云"));
        // at sunrise and at sunset it is night
        save("晴", t[1], t[2]);
        // Sunrise set to the current minute already counts as night (2), and so does sunset set to
        // it below, so daytime is strictly between them.
        assertEquals(2, render.getWeatherCode("晴"));
        save("晴", t[0], t[1]);
        assertEquals(2, render.getWeatherCode("晴"));
    }
}
