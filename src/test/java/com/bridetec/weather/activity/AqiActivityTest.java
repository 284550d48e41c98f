/*
 * Robolectric tests of AqiActivity. It is opened either by tapping the weather page's AQI text or
 * directly through an Intent, after a response has been put into WetherApp.rspWeather. open builds
 * and sets up the activity, then runs the main looper so the trend list lays out its rows.
 * tearDown stops TestServer.
 */
package com.bridetec.weather.activity;

import static com.bridetec.weather.fragment.LiveIndexClickTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bridetec.weather.R;
import com.bridetec.weather.TestServer;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.fragment.WeatherPageFragment;
import com.bridetec.weathers.bean.WeatherHoursEntry;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AqiActivityTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static AqiActivity open(Intent intent) {
        AqiActivity activity = Robolectric.buildActivity(AqiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View column(AqiActivity activity, int i, int id) {
        return activity.rvAqiTrend.getChildAt(i).findViewById(id);
    }

    @Test
    public void aqiTapShowsCircleAndHourlyTrend() throws Exception {
        WeatherPageFragment page = loaded();
        page.rootView.findViewById(R.id.tv_aqi).performClick();
        AqiActivity activity = open(shadowOf(page.getActivity()).getNextStartedActivity());

        // The expected text is AQI 42 as the circle's progress, level 优, one row per hour (24),
        // and column 1's "01:00" from the "%02d:00" format with its 优.
        assertEquals("42 优 24 01:00 优", activity.cpvAqi.getProgress() + " " + activity.cpvAqi.levelText + " "
                + activity.rvAqiTrend.getAdapter().getItemCount() + " "
                + ((TextView) column(activity, 1, R.id.hours)).getText() + " "
                + ((TextView) column(activity, 1, R.id.aqitxt)).getText());
        // Hour 1 has the numeric aqinum 31, so its trend bar is shown.
        assertEquals(View.VISIBLE, column(activity, 1, R.id.trendView).getVisibility());

        // without AQI data the weather page does not open it
        WetherApp.getInstance().rspWeather.aqi = null;
        page.rootView.findViewById(R.id.tv_aqi).performClick();
        // No activity starts once the AQI data is gone.
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
    }

    @Test
    public void levelBandAndHoursWithoutNumbers() {
        WeatherResponseData data = TestServer.weather(7);
        // An AQI of 135 falls in the 轻度污染 band.
        data.aqi.air = "135";
        for (WeatherHoursEntry hour : data.hours) {
            hour.aqi = "轻度污染";
            hour.aqinum = "";
        }
        WetherApp.getInstance().rspWeather = data;
        AqiActivity activity = open(new Intent(WetherApp.getInstance(), AqiActivity.class));

        assertEquals("轻度污染", activity.cpvAqi.levelText);
        assertEquals("轻度污染", ((TextView) column(activity, 0, R.id.aqitxt)).getText().toString());
        // An empty aqinum hides that hour's trend bar while its level text stays.
        assertEquals(View.GONE, column(activity, 0, R.id.trendView).getVisibility());

        // an AQI that is not a number hides the circle, as the weather page hides its AQI text
        data.aqi.air = "";
        // Each open builds a new activity, which reads the current rspWeather.
        activity = open(new Intent(WetherApp.getInstance(), AqiActivity.class));
        assertEquals(View.GONE, activity.cpvAqi.getVisibility());
        // A hidden circle still leaves all 24 hourly rows.
        assertEquals(24, activity.rvAqiTrend.getAdapter().getItemCount());

        // a response without hours has an empty trend
        data.hours = null;
        activity = open(new Intent(WetherApp.getInstance(), AqiActivity.class));
        assertEquals(0, activity.rvAqiTrend.getAdapter().getItemCount());
    }
}
