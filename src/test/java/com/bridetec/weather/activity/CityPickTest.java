/*
 * Drives the add-city flow under Robolectric: MainActivity opens CityManageActivity, whose add
 * button starts a province picker, then a city picker, then a county picker, each started for a
 * result. Robolectric does not pass results between activities on its own, so next builds each
 * child from the intent its parent recorded, and answer hands the child's result back to the
 * parent. Calls to answer must therefore run from the innermost picker outward. setUp leaves every
 * test just after the add button was clicked, with one saved city and server weather ready for
 * code 101280101.
 */
package com.bridetec.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.helper.WeatherHelper;
import com.bridetec.weather.R;
import com.bridetec.weather.TestServer;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityPickTest {
    MainActivity main;
    CityManageActivity manage;

    @Before
    public void setUp() throws Exception {
        // start takes triples of code, name and temperature, so this seeds exactly one saved city.
        main = MainActivityTest.start("101010100", "北京", "22");
        // Guangzhou's temperature is set to "30", unlike Beijing's "22", so the last check can
        // tell its page apart from Beijing's.
        WeatherResponseData guangzhou = TestServer.weather(7);
        guangzhou.condition.tem = "30";
        TestServer.put("101280101", "广州", guangzhou);
        main.findViewById(R.id.btn_city_manage).performClick();
        manage = next(main, CityManageActivity.class);
        // The manage list fills asynchronously, so the test polls until it holds the single seeded
        // city before clicking add.
        assertTrue(TestServer.idleUntil(() -> manage.adapter.getData().size() == 1, 5000));
        manage.findViewById(R.id.bth_add).performClick();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The activity `from` started for a result, created with its intent. */
    static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        // getNextStartedActivityForResult removes the entry it returns, so successive calls walk
        // down the chain of children. If nothing was started it returns null, and reading intent
        // then throws.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume, so its list is populated
        // before rows are read.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        // A condition that already holds, with a zero limit, lets queued work run once before the
        // activity is handed back.
        TestServer.idleUntil(() -> true, 0);
        return activity;
    }

    static TextView row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
        // positions must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Hands the finished child's result to the activity that started it. */
    static void answer(Activity child, Activity parent) throws Exception {
        TestServer.idleUntil(() -> true, 0);
        // Passing the child's own intent lets the shadow match it to the request the parent
        // started, so the parent's result handler sees the right request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void addingWalksProvinceCityCountyAndSavesTheCity() throws Exception {
        SelectProvinceActivity province = next(manage, SelectProvinceActivity.class);
        // Row 0 of each picker is a header showing the parent level, so selectable names start at
        // position 1.
        assertEquals("全国", row(province, 0, R.id.tv_header).getText().toString());
        assertEquals("广东", row(province, 3, R.id.tv_name).getText().toString());
        row(province, 3, R.id.tv_name).performClick();

        SelectCityActivity city = next(province, SelectCityActivity.class);
        assertEquals("广东", row(city, 0, R.id.tv_header).getText().toString());
        assertEquals("深圳", row(city, 2, R.id.tv_name).getText().toString());
        row(city, 1, R.id.tv_name).performClick();

        SelectCountyActivity county = next(city, SelectCountyActivity.class);
        assertEquals("广州", row(county, 0, R.id.tv_header).getText().toString());
        assertEquals("番禺", row(county, 2, R.id.tv_name).getText().toString());
        row(county, 1, R.id.tv_name).performClick();
        // Picking a county finishes that picker at once, unlike backing out, which leaves the
        // parent open.
        assertTrue(county.isFinishing());

        // Each parent finishes only after it receives its child's result, which is why province is
        // checked after the city's answer.
        answer(county, city);
        answer(city, province);
        assertTrue(province.isFinishing());
        answer(province, manage);

        assertTrue(TestServer.idleUntil(() -> manage.adapter.getData().size() == 2, 5000));
        assertEquals("广州", manage.adapter.getData().get(1).getCityName());
        assertEquals("101280101", WeatherHelper.getInstance(manage).getCities().get(1).getWeatherCode());
        // The manager records RESULT_OK, and MainActivity later uses it to rebuild its pages.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());

        manage.findViewById(R.id.action_return).performClick();
        answer(manage, main);
        assertEquals(2, main.fragments.size());
        // The new second page shows "30", which is Guangzhou's seeded temperature fetched from the
        // server.
        assertTrue(TestServer.idleUntil(() -> "30".equals(MainActivityTest.text(MainActivityTest.page(main, 1),
                R.id.tv_update_time_and_aqi)), 5000));
    }

    @Test
    public void backingOutOfAnyStepAddsNothing() throws Exception {
        SelectProvinceActivity province = next(manage, SelectProvinceActivity.class);
        row(province, 1, R.id.tv_name).performClick();
        SelectCityActivity city = next(province, SelectCityActivity.class);
        row(city, 1, R.id.tv_name).performClick();
        SelectCountyActivity county = next(city, SelectCountyActivity.class);

        county.findViewById(R.id.action_return).performClick();
        answer(county, city);
        // A cancelled child leaves its parent open, so each level must be backed out of
        // separately.
        assertFalse(city.isFinishing());
        city.findViewById(R.id.action_return).performClick();
        answer(city, province);
        assertFalse(province.isFinishing());
        province.findViewById(R.id.action_return).performClick();
        answer(province, manage);

        // The condition never holds, so this simply waits out the 300 limit. That gives any stray
        // save time to appear before the counts are checked.
        TestServer.idleUntil(() -> false, 300);
        assertEquals(1, WeatherHelper.getInstance(manage).getCities().size());
        assertEquals(1, manage.adapter.getData().size());
        manage.findViewById(R.id.action_return).performClick();
        answer(manage, main);
        assertEquals(1, main.fragments.size());
    }
}
