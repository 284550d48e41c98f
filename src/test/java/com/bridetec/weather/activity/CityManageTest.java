/*
 * Robolectric tests of CityManageActivity over three saved cities, each served by TestServer with
 * the same 7-day record. Shanghai is made the default, the current city code is Beijing's and the
 * located city is Guangzhou. open waits until the adapter holds the expected number of rows. row
 * fetches a row's ViewHolder, and toggleEdit taps the edit button and runs the main looper once.
 */
package com.bridetec.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.base.helper.WeatherHelper;
import com.bridetec.weather.R;
import com.bridetec.weather.TestServer;
import com.bridetec.weather.WetherApp;
import com.bridetec.weathers.adapater.CityManageReAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class CityManageTest {
    WeatherHelper helper;

    @Before
    public void setUp() throws Exception {
        helper = WeatherHelper.getInstance(WetherApp.getInstance());
        String[][] cities = {{"101010100", "北京"}, {"101020100", "上海"}, {"101280101", "广州"}};
        for (String[] city : cities) {
            // Every city gets the same record, so every row shows the same weather figures.
            TestServer.put(city[0], city[1], TestServer.weather(7));
            helper.addCity(city[0], city[1]);
        }
        TestServer.start();
        // Setting the default after addCity makes Shanghai the default instead of Beijing, the
        // first city saved.
        helper.setDefaultCityName("上海");
        WetherApp.getInstance().currentCity = "101010100";
        WetherApp.getInstance().locationCity = "广州";
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static CityManageActivity open(int rows) throws Exception {
        CityManageActivity activity = Robolectric.buildActivity(CityManageActivity.class).setup().get();
        // The summaries arrive from the server asynchronously, so this waits up to 5 s for the
        // rows.
        assertTrue(TestServer.idleUntil(() -> activity.adapter.getData().size() == rows, 5000));
        return activity;
    }

    static CityManageReAdapter.ViewHolder row(CityManageActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return (CityManageReAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static void toggleEdit(CityManageActivity activity) throws Exception {
        activity.findViewById(R.id.tv_edit).performClick();
        // With a condition that already holds and a zero timeout, idleUntil runs the looper just
        // once and returns.
        TestServer.idleUntil(() -> true, 0);
    }

    @Test
    public void listShowsSummariesAndEditModeHidesButtonsOnDefaultAndLocatedCity() throws Exception {
        CityManageActivity activity = open(3);
        CityManageReAdapter.ViewHolder beijing = row(activity, 0);
        assertEquals("北京", beijing.tvCityName.getText().toString());
        assertEquals("天气：晴", beijing.tvWeather.getText().toString());
        // 20°/10° is day 0's tem1 and tem2, and 22° is the record's current temperature.
        assertEquals("20°/10°", beijing.tvTemp.getText().toString());
        assertEquals("22°", beijing.tvCurrentTemp.getText().toString());
        // Beijing's row, whose code is currentCity, shows the location icon; Shanghai's row does
        // not.
        assertEquals(View.VISIBLE, beijing.ivLocation.getVisibility());
        assertEquals(View.GONE, row(activity, 1).ivLocation.getVisibility());
        assertEquals(View.GONE, beijing.bthRemind.getVisibility());
        assertEquals(View.GONE, beijing.bthDelete.getVisibility());

        toggleEdit(activity);
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_edit)).getText().toString());
        assertEquals(View.GONE, row(activity, 0).tvCurrentTemp.getVisibility());
        // In edit mode, the default Shanghai row reads 已为默认城市 and is disabled. Delete is hidden on
        // the default and the located city, Guangzhou, so only Beijing shows it.
        String[] remind = {"设为默认城市", "已为默认城市", "设为默认城市"};
        boolean[] enabled = {true, false, true};
        int[] delete = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(activity, i).bthRemind.getVisibility());
            assertEquals(remind[i], row(activity, i).bthRemind.getText().toString());
            assertEquals(enabled[i], row(activity, i).bthRemind.isEnabled());
            assertEquals(delete[i], row(activity, i).bthDelete.getVisibility());
        }

        toggleEdit(activity);
        assertEquals(View.GONE, row(activity, 0).bthRemind.getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0).tvCurrentTemp.getVisibility());
    }

    @Test
    public void defaultIsKeptAfterReopeningAndDeleteRemovesTheCity() throws Exception {
        CityManageActivity activity = open(3);
        toggleEdit(activity);
        // Tapping Beijing's button makes it the default, which is saved in WeatherHelper.
        row(activity, 0).bthRemind.performClick();
        TestServer.idleUntil(() -> true, 0);
        assertEquals("北京", helper.getDefaultCityName());
        assertEquals("已为默认城市", row(activity, 0).bthRemind.getText().toString());
        // Shanghai is no longer the default, so it gains the delete button.
        assertEquals(View.VISIBLE, row(activity, 1).bthDelete.getVisibility());

        row(activity, 1).bthDelete.performClick();
        TestServer.idleUntil(() -> true, 0);
        assertEquals(2, activity.adapter.getData().size());
        // After Shanghai is deleted, Guangzhou moves up to position 1 in the list and in the saved
        // cities.
        assertEquals("广州", row(activity, 1).tvCityName.getText().toString());
        assertEquals(2, helper.getCities().size());
        assertEquals("101280101", helper.getCities().get(1).getWeatherCode());
        // The activity reports RESULT_OK after the change.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The reopened activity shows two rows, and the default it reads is the saved one,
        // Beijing.
        CityManageActivity reopened = open(2);
        toggleEdit(reopened);
        assertEquals("已为默认城市", row(reopened, 0).bthRemind.getText().toString());
        assertEquals("设为默认城市", row(reopened, 1).bthRemind.getText().toString());
    }
}
