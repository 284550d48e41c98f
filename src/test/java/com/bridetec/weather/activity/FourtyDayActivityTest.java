/*
 * Tests the forty-day forecast screen, which reads WetherApp.getInstance().rspWeather when it is
 * set up rather than taking data from its intent. open dates forty generated days from a fixed
 * first day, so weekday and month output is predictable. drawn captures the text that custom
 * calendar views paint by giving them a recording Canvas. click and touch simulate input. The
 * tests cover the temperature and rain summaries, rain marker placement, month paging, air badge
 * bands, and the calendar's switch between month and week view.
 */
package com.bridetec.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetec.weather.R;
import com.bridetec.weather.TestServer;
import com.bridetec.weather.WetherApp;
import com.bridetec.weathers.bean.WeatherResponseData;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FourtyDayActivityTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** The texts a view draws. */
    static List<String> drawn(View view) {
        List<String> texts = new ArrayList<>();
        // The bitmap matches the view's size, and createBitmap throws on a zero width or height,
        // so the view must already be laid out.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only this drawText overload is recorded; text painted through other overloads or
                // methods is not captured.
                texts.add(text);
            }
        });
        return texts;
    }

    /** Forty days from the given date (tem1 20..26, tem2 10..14, every fourth from day 1 rainy), shown in the screen. */
    static FourtyDayActivity open(String first) {
        WeatherResponseData data = TestServer.weather(40);
        for (int i = 0; i < 40; i++) {
            // Each day i is dated first plus i; with "2025-03-10", index 33 becomes 2025-04-12.
            data.forecast.get(i).date = LocalDate.parse(first).plusDays(i).toString();
        }
        // This must be set before the activity is built, because the screen reads it during setup.
        WetherApp.getInstance().rspWeather = data;
        return Robolectric.buildActivity(FourtyDayActivity.class).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs any work the click posted, so its effects are visible to the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, float x, float downY, float upY) {
        // The arguments are down time, event time, action, x, y and meta state. Equal y values
        // make a tap; different y values make a vertical swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, downY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, upY, 0));
    }

    @Test
    public void opensFromTheWeatherPageWithFortyDays() throws Exception {
        MainActivity main = MainActivityTest.start("101010100", "北京", "22");
        // The forty-day entry needs the weather page's data in rspWeather before it can be
        // clicked.
        assertTrue(TestServer.idleUntil(() -> WetherApp.getInstance().rspWeather != null, 5000));
        click(MainActivityTest.page(main, 0).llFourtyday);
        FourtyDayActivity activity = Robolectric.buildActivity(FourtyDayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        LocalDate today = LocalDate.now();
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM/dd");
        assertEquals("预计未来40天平均温度为23℃", activity.tvTempTrend.getText().toString());
        assertEquals(today.format(md), activity.lcTemp.tvDay1.getText().toString());
        assertEquals(today.format(md) + " 20°", activity.lcTemp.tvMarker.getText().toString());
        // Day 5 has tem1 20+5, so the marker moves to today+5 and shows 25°.
        activity.lcTemp.rvTemp.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(today.plusDays(5).format(md) + " 25°", activity.lcTemp.tvMarker.getText().toString());
        // Rain falls on every fourth day from day 1, which is days 1, 5, …, 37 out of 40: ten
        // days.
        assertEquals("10天降雨", activity.tvRainText.getText().toString());
        assertEquals(today.plusDays(1).format(DateTimeFormatter.ofPattern("MM/dd EEE", Locale.CHINA)) + " 小雨",
                activity.tvRainMarker.getText().toString());

        // the calendar opens on today: its details, its weekday marked, its cell drawn as 今天
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " 晴", activity.tvSelectDay.getText().toString());
        assertEquals("20°/10°", activity.tvSelectDayTemp.getText().toString());
        // getValue() % 7 maps Sunday (7) to 0, which means the week bar's first child is Sunday.
        assertTrue(activity.cvFourtyDay.weekBar.getChildAt(today.getDayOfWeek().getValue() % 7).isSelected());
        assertTrue(drawn(activity.cvFourtyDay.monthView).containsAll(List.of("今天", "20°/10°")));
    }

    @Test
    public void rainListShowsOnlyTheRainyDays() {
        FourtyDayActivity forty = open("2025-03-10");
        click(forty.tvRainDayList);
        Intent intent = shadowOf(forty).getNextStartedActivity();
        RainDateActivity activity = Robolectric.buildActivity(RainDateActivity.class, intent).setup().get();
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());
        View row = activity.recyclerView.getChildAt(0);
        // The first rainy day is index 1, 2025-03-11, a Tuesday, with tem1 21 and tem2 11.
        assertEquals("2025-03-11(周二)", ((TextView) row.findViewById(R.id.tv_rain_date)).getText().toString());
        assertEquals("21°/11°", ((TextView) row.findViewById(R.id.tv_rain_temp)).getText().toString());
        assertEquals("小雨", ((TextView) row.findViewById(R.id.tv_rain_weather)).getText().toString());
    }

    @Test
    public void averageIsTheTruncatedMidpointAndNoRainHidesTheMarker() {
        WeatherResponseData data = TestServer.weather(38);
        for (int i = 0; i < 38; i++) {
            // tem1 cycles -3, -2, -1, 0 and every day is cloudy, so no day is rainy.
            data.forecast.get(i).tem1 = String.valueOf(-3 + i % 4);
            data.forecast.get(i).weaDay = "多云";
        }
        WetherApp.getInstance().rspWeather = data;
        FourtyDayActivity activity = Robolectric.buildActivity(FourtyDayActivity.class).setup().get();
        // As the test name says, the midpoint of the low -3 and the high 0 is -1.5. Truncated
        // toward zero it gives -1, not -2.
        assertEquals("-1°", activity.tvTempText.getText().toString());
        assertEquals("没有降雨", activity.tvRainText.getText().toString());
        assertEquals("预计未来40天没有降雨", activity.tvRainTrend.getText().toString());
        assertEquals(View.GONE, activity.tvRainMarker.getVisibility());

        // rspWeather still holds this same object, so the next activity sees 37 days with the
        // first -3 gone, and the temperature text is left empty.
        data.forecast.remove(0);
        activity = Robolectric.buildActivity(FourtyDayActivity.class).setup().get();
        assertEquals("", activity.tvTempText.getText().toString());
    }

    @Test
    public void rainMarkerIsPinnedForTheFirstAndLastSevenDays() {
        FourtyDayActivity activity = open("2025-03-10");
        int inset = (int) activity.getResources().getDimension(androidx.appcompat.R.dimen.abc_edit_text_inset_top_material);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.tvRainMarker.getLayoutParams();
        // Each case is a day index, the expected gravity, and the expected margin, where -1 means
        // calculateMarkerX of that day. Indices 6 and 33 are the last pinned ones (33 is 40-7); 7
        // and 32 follow the computed x.
        int[][] cases = {{6, Gravity.LEFT, inset}, {7, Gravity.LEFT, -1}, {32, Gravity.LEFT, -1}, {33, Gravity.RIGHT, inset}};
        for (int[] c : cases) {
            activity.rtdRain.gridView.performItemClick(null, c[0], c[0]);
            assertEquals(c[1], params.gravity);
            // Right-pinned markers are measured by rightMargin and left ones by leftMargin.
            assertEquals(c[2] < 0 ? activity.calculateMarkerX(c[0]) : c[2], c[1] == Gravity.LEFT ? params.leftMargin : params.rightMargin);
        }
        // The loop's last click was index 33, which is 2025-04-12, a Saturday, and rainy because
        // 33 = 1 + 4·8.
        assertEquals("04/12 周六 小雨", activity.tvRainMarker.getText().toString());
    }

    @Test
    public void monthArrowsPageWithinTheRangeAndHideAtItsEnds() {
        // Forty days from 2025-12-10 end on 2026-01-18, so only December and January can be shown,
        // and the back arrow starts hidden.
        FourtyDayActivity activity = open("2025-12-10");
        assertEquals("十二月", activity.tvMonthText.getText().toString());
        assertEquals(View.INVISIBLE, activity.ivMonthLast.getVisibility());
        click(activity.ivMonthNext);
        assertEquals("一月", activity.tvMonthText.getText().toString());
        // Paging to a month selects its first day in range.
        assertEquals("2026年01月01日 晴", activity.tvSelectDay.getText().toString());
        assertEquals(View.VISIBLE, activity.ivMonthLast.getVisibility());
        assertEquals(View.INVISIBLE, activity.ivMonthNext.getVisibility());
        click(activity.ivMonthLast);
        assertEquals("十二月", activity.tvMonthText.getText().toString());
        // Paging back selects 2025-12-10, the first day with data, not the 1st of the month.
        assertEquals("2025年12月10日 晴", activity.tvSelectDay.getText().toString());
        assertEquals(View.INVISIBLE, activity.ivMonthLast.getVisibility());
        assertEquals(View.VISIBLE, activity.ivMonthNext.getVisibility());
    }

    @Test
    public void airBadgeTakesTheBandOfItsUpperBound() {
        FourtyDayActivity activity = open("2025-03-10");
        // The values sit at and just past band edges (50/51, 300/301). The empty value hides the
        // badge, and 0 in backgrounds marks that case.
        String[] airs = {"50", "51", "150", "200", "300", "301", ""};
        int[] backgrounds = {0x7f08014f, 0x7f080151, 0x7f080153, 0x7f080155, 0x7f080157, 0x7f080159, 0};
        for (int i = 0; i < airs.length; i++) {
            activity.forecastList.get(i).air = airs[i];
            // updateSelectedDay takes epoch milliseconds at local start of day, so day i lines up
            // with forecastList index i.
            activity.updateSelectedDay(LocalDate.parse("2025-03-10").plusDays(i).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            if (backgrounds[i] == 0) {
                assertEquals(View.GONE, activity.tvSelectDayAir.getVisibility());
            } else {
                // The label text is asserted the same for every value; only the background
                // resource differs between bands.
                assertEquals("优 " + airs[i], activity.tvSelectDayAir.getText().toString());
                assertEquals(backgrounds[i], shadowOf(activity.tvSelectDayAir.getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void upwardSwipeShowsTheSelectedWeekAndDownwardTheMonth() {
        FourtyDayActivity activity = open("2025-03-10");
        CalendarView calendar = activity.cvFourtyDay;
        int cell = calendar.monthView.cellHeight();
        // 3.5/7 of the width is the centre of the fourth column, Wednesday when weeks start on
        // Sunday.
        float x = calendar.getWidth() * 3.5f / 7;
        // Wednesday 2025-03-12 is in the third row of March
        touch(calendar, x, calendar.monthView.getTop() + cell * 2.5f, calendar.monthView.getTop() + cell * 2.5f);
        assertEquals("2025年03月12日 晴", activity.tvSelectDay.getText().toString());

        // Dragging upward by two cells collapses the calendar to the week holding the selected
        // day.
        touch(calendar, x, calendar.monthView.getTop() + cell * 3, calendar.monthView.getTop() + cell);
        assertEquals(View.VISIBLE, calendar.weekView.getVisibility());
        assertEquals(View.GONE, calendar.monthView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The week runs 9 to 15 March. The 9th falls before the data starts, so it draws only its
        // number; the 15th is index 5, where tem2 wraps back to 10.
        assertEquals(List.of("9", "10", "20°/10°", "11", "21°/11°", "12", "22°/12°", "13", "23°/13°", "14", "24°/14°", "15", "25°/10°"), drawn(calendar.weekView));

        // One column to the right at half a cell down in the week row taps Thursday the 13th.
        touch(calendar, x + calendar.getWidth() / 7f, calendar.weekView.getTop() + cell / 2f, calendar.weekView.getTop() + cell / 2f);
        assertEquals("2025年03月13日 晴", activity.tvSelectDay.getText().toString());
        // Dragging downward by one cell expands the calendar back to month view.
        touch(calendar, x, calendar.weekView.getTop(), calendar.weekView.getTop() + cell);
        assertEquals(View.VISIBLE, calendar.monthView.getVisibility());
    }
}
