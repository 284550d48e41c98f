/*
 * Tests the seven-day detail screen, reached either from the weather page's more-forecast button
 * or directly through SevenDayActivity.newIntent, with its data taken from WetherApp.rspWeather.
 * open builds the activity and idles the main looper so its pages settle. day fetches a page
 * fragment from the PageAdapter, and tab and text reach into children of the tab strip. The first
 * test walks the tabs, one day's details, both live-index click kinds, return, and the guard
 * against fewer than seven days. The second checks that empty sections are hidden.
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
import com.bridetec.weather.adapter.PageAdapter;
import com.bridetec.weather.fragment.LivingAlterFragment;
import com.bridetec.weather.fragment.SevenDayPageFragment;
import com.bridetec.weather.fragment.WeatherPageFragment;
import com.bridetec.weathers.bean.WeatherResponseData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SevenDayActivityTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    static SevenDayActivity open(Intent intent) {
        SevenDayActivity activity = Robolectric.buildActivity(SevenDayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static SevenDayPageFragment day(SevenDayActivity activity, int i) {
        return (SevenDayPageFragment) ((PageAdapter) activity.vpSevenDay.getAdapter()).getItem(i);
    }

    static View tab(SevenDayActivity activity, int i, int id) {
        return activity.llTab.getChildAt(i).findViewById(id);
    }

    static CharSequence text(SevenDayActivity activity, int i, int id) {
        return ((TextView) tab(activity, i, id)).getText();
    }

    @Test
    public void moreForecastOpensSevenDayPages() throws Exception {
        WeatherPageFragment page = loaded();
        page.rootView.findViewById(R.id.ll_more_forecast).performClick();
        SevenDayActivity activity = open(shadowOf(page.getActivity()).getNextStartedActivity());

        assertEquals("北京", activity.tvTitle.getText().toString());
        // Tabs 0 and 1 show relative labels while tab 6 shows its MM/dd date. Tab 1 is rainy
        // because day 1 is.
        assertEquals("今天 明天 " + LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("MM/dd")) + " 小雨",
                String.join(" ", text(activity, 0, R.id.tv_date), text(activity, 1, R.id.tv_date),
                        text(activity, 6, R.id.tv_date), text(activity, 1, R.id.tv_tab_weather)));

        tab(activity, 3, R.id.fl_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a tab pages the view pager and moves the selection flag from tab 0 to that tab.
        assertEquals(3, activity.vpSevenDay.getCurrentItem());
        assertEquals(View.VISIBLE, tab(activity, 3, R.id.iv_selected_flag).getVisibility());
        assertEquals(View.INVISIBLE, tab(activity, 0, R.id.iv_selected_flag).getVisibility());

        SevenDayPageFragment day = day(activity, 3);
        // Day 3 shows 23°/13°, which is tem1 20+3 over tem2 10+3.
        assertEquals("23°/13° 空气质量：优 42 40% 东风 3级 06:00 18:30 0.0 3", String.join(" ", day.mTempTv.getText(),
                day.mAqiTv.getText(), day.mHumidityTv.getText(), day.mWindTv.getText(), day.mWindSpeedTv.getText(),
                day.mSunriseTv.getText(), day.mSunsetTv.getText(), day.mQpfTv.getText(), day.mUviTv.getText()));
        assertEquals(24, day.dtvHour.getAdapter().getItemCount());

        // the grid's default item opens the tips dialog, its type "2" item the browser
        day.gvLiveIndex.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LivingAlterFragment tips = (LivingAlterFragment) activity.getSupportFragmentManager().findFragmentByTag("livingAlter");
        assertEquals("建议穿长袖衬衫", ((TextView) tips.getView().findViewById(R.id.tv_alter_tips)).getText().toString());
        day.gvLiveIndex.getChildAt(1).performClick();
        // The url extra carries the live index image address built from TestServer.BASE.
        assertEquals(TestServer.BASE + "files/live.png", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.findViewById(R.id.iv_return).performClick();
        assertTrue(activity.isFinishing());

        // with fewer than 7 days the weather page does not open it
        WetherApp.getInstance().rspWeather = TestServer.weather(6);
        page.rootView.findViewById(R.id.ll_more_forecast).performClick();
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
    }

    @Test
    public void dayWithoutHoursOrLiveIndexHidesThoseSections() {
        WeatherResponseData data = TestServer.weather(7);
        // An empty hours list and a null liveIndex are each enough to hide their section.
        data.forecast.get(0).hours = new ArrayList<>();
        data.forecast.get(0).liveIndex = null;
        WetherApp.getInstance().rspWeather = data;
        SevenDayActivity activity = open(SevenDayActivity.newIntent(WetherApp.getInstance(), "北京"));

        assertEquals(View.GONE, day(activity, 0).ll24Hour.getVisibility());
        assertEquals(View.GONE, day(activity, 0).llLiveIndex.getVisibility());
    }
}
