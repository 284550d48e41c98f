/*
 * Tests clicks in the live index row of WeatherPageFragment. loaded starts MainActivity with one
 * city, waits until the first page has weather, then empties EventTracker.events so each test sees
 * only its own events; SevenDayActivityTest reuses it. item returns child i of the first child of
 * llLiveIndex. The default item opens the LivingAlterFragment dialog with a title, tips, an icon
 * and a tracked event. The type-two item tracks its event and opens BrowserActivity on its url.
 */
package com.bridetec.weather.fragment;

import static com.bridetec.weather.activity.MainActivityTest.page;
import static com.bridetec.weather.activity.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.util.EventTracker;
import com.app.weather.WeatherIconUtils;
import com.bridetec.weather.R;
import com.bridetec.weather.TestServer;
import com.bridetec.weather.activity.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveIndexClickTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    public static WeatherPageFragment loaded() throws Exception {
        WeatherPageFragment page = page(start("101010100", "北京", "22"), 0);
        assertTrue(TestServer.idleUntil(() -> page.getWeatherData() != null, 5000));
        // Clearing after loading keeps events from startup out of the exact-list assertions.
        EventTracker.events.clear();
        return page;
    }

    static View item(WeatherPageFragment page, int i) {
        return ((ViewGroup) page.llLiveIndex.getChildAt(0)).getChildAt(i);
    }

    @Test
    public void defaultItemShowsTipsDialog() throws Exception {
        WeatherPageFragment page = loaded();
        item(page, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is added to the fragment's child manager under the tag "livingAlter", which
        // is why it is looked up there.
        LivingAlterFragment dialog = (LivingAlterFragment) page.getChildFragmentManager().findFragmentByTag("livingAlter");
        assertTrue(dialog.getDialog().isShowing());
        View view = dialog.getView();
        assertEquals("穿衣指数 建议穿长袖衬衫", ((TextView) view.findViewById(R.id.tv_alter_title)).getText() + " "
                + ((TextView) view.findViewById(R.id.tv_alter_tips)).getText());
        assertEquals(WeatherIconUtils.getLiveIndexIcon("穿衣指数"),
                shadowOf(((ImageView) view.findViewById(R.id.iv_alter_icon)).getDrawable()).getCreatedFromResId());
        // Exactly one event is recorded, the id mapped from this item's name.
        assertEquals(List.of(WeatherIconUtils.getLiveIndexEventId("穿衣指数")), EventTracker.events);

        view.findViewById(R.id.tv_alter_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the dialog removes the fragment, not just the dialog window.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void typeTwoItemOpensBrowserOnItsUrl() throws Exception {
        WeatherPageFragment page = loaded();
        ImageView icon = item(page, 1).findViewById(R.id.ivLive);
        // The click is made only once the item's icon has a drawable loaded from the server.
        assertTrue(TestServer.idleUntil(() -> icon.getDrawable() != null, 5000));
        item(page, 1).performClick();
        // The list holds exactly this one id, so the click records nothing else.
        assertEquals(List.of("2063"), EventTracker.events);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        // The browser loads the url passed in the intent, the same live.png address from
        // TestServer.BASE.
        assertEquals(TestServer.BASE + "files/live.png", shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
