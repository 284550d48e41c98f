/*
 * Boots the app under Robolectric with native graphics on a 360x640dp xxhdpi screen. It waits for
 * the app's weather, then lays out the decor view, dumps its texts and renders it to a bitmap.
 */
package com.bridetec.weather;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.base.helper.WeatherHelper;
import com.app.weather.server.WeatherServer;
import com.bridetec.weather.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not a test: Surefire runs it only by name): the weather server
 * stand-in over stubs/weather-data, the city of -Dcity=code:name saved, then MainActivity; prints
 * the texts of its first screen and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The limit of 2 keeps any further colons inside the name, and Beijing is the default when
        // no property is set.
        String[] city = System.getProperty("city", "101010100:北京").split(":", 2);
        WeatherServer.start(18080, new File("stubs/weather-data"));
        WeatherHelper.getInstance(WetherApp.getInstance()).addCity(city[0], city[1]);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result of the wait is ignored, so the screen is rendered even if no weather arrived
        // within 10 s.
        TestServer.idleUntil(() -> WetherApp.getInstance().rspWeather != null, 10000);
        View screen = activity.getWindow().getDecorView();
        // 1080x1920 px is the configured 360x640dp at xxhdpi's 3x density.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // Creates target if it is missing, so the FileOutputStream can open the file.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
        WeatherServer.stop();
    }

    public static void printTexts(View view) {
        // Only TextViews with visible text on screen are printed, depth-first in child order.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
