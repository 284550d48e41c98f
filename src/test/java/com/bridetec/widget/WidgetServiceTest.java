/*
 * Robolectric tests of the home-screen widgets and the update service: a date widget, a run of
 * AwakeForegroundUpdateService that fetches weather, fills the widget and notifications and arms
 * the next alarm, and how the refresh extra and the alert settings choose which notifications
 * appear. Before each test Beijing is added as a city and given a three-day server record; the
 * server is stopped after each test. run is the shared path: it starts the service with a refresh
 * value, waits for it to stop itself, and checks the alarm it leaves.
 */
package com.bridetec.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.app.base.helper.WeatherHelper;
import com.app.base.util.PreferenceUtils;
import com.app.weather.WeatherSaver;
import com.bridetec.weather.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import core.weather.widget.WeatherInfo;

@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {
    Application context = RuntimeEnvironment.getApplication();
    /**
     * Shadows let the tests read widget views and the notifications posted by id.
     */
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
    NotificationManager notifications = context.getSystemService(NotificationManager.class);
    ShadowNotificationManager shown = shadowOf(notifications);

    @Before
    public void city() throws Exception {
        WeatherHelper.getInstance(context).addCity("101010100", "北京");
        TestServer.put("101010100", "北京", TestServer.weather(3));
    }

    @After
    public void stop() {
        TestServer.stop();
    }

    String text(int widget, int id) {
        return ((TextView) widgets.getViewFor(widget).findViewById(id)).getText().toString();
    }

    AwakeForegroundUpdateService run(String refresh) throws Exception {
        // On a device the start's extras arrive before any network answer; Robolectric idles the
        // main looper after create(), where a fast local answer could come first, so the start goes first.
        AwakeForegroundUpdateService service = Robolectric.buildService(AwakeForegroundUpdateService.class,
                new Intent().putExtra("refresh", refresh)).startCommand(0, 1).create().get();
        // The service stops itself when its work ends, so stopping is the signal that all updates
        // are done; it gets up to 10 s.
        assertTrue(TestServer.idleUntil(() -> shadowOf(service).isStoppedBySelf(), 10000));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        // The next alarm is RTC at now plus 15 minutes (900000 ms), within 10 s for the time the
        // run took.
        assertEquals(System.currentTimeMillis() + 15 * 60000, alarm.triggerAtTime, 10000);
        return service;
    }

    @Test
    public void widgetAndServiceRunShowTheFreshWeather() throws Exception {
        int widget = widgets.createWidget(DateWidgetProvider.class, R.layout.widget_date);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date()),
                text(widget, R.id.tv_widget_date));
        // Creating the widget shows today's date in Chinese format and starts a service whose
        // class name ends in UpdateService.
        assertTrue(shadowOf(context).getNextStartedService().getComponent().getClassName().endsWith("UpdateService"));
        TestServer.start();
        run("3");
        assertEquals("北京 晴 22°", text(widget, R.id.tv_widget_weather));
        // After refresh "3", notifications 11 and 23 carry the weather and the AQI, and 21 is not
        // shown.
        assertEquals("北京 晴 22°", shown.getNotification(11).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("空气质量指数 42", shown.getNotification(23).extras.getString(Notification.EXTRA_TEXT));
        assertNull(shown.getNotification(21));
        // an alarm shows the saved weather and starts the service again
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        new AlarmUpdateReceiver().onReceive(context, new Intent());
        assertEquals("北京 晴 22°", text(widget, R.id.tv_widget_weather));
        assertNotNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void serverDownRearmsAndStops_refreshTypeAndSettingsPickTheAlerts() throws Exception {
        // Weather is saved beforehand and the server is never started, so the fetch fails; run
        // still sees the service rearm its alarm and stop.
        WeatherSaver.saveWeather(context, WeatherHelper.getInstance(context), TestServer.weather(3), "北京");
        PreferenceUtils.putBoolean(context, "alert_wind", false);
        AwakeForegroundUpdateService service = run("1");
        // Refresh "1" with the wind alert off shows two notifications, one of them 21.
        assertEquals(2, shown.getAllNotifications().size());
        assertNotNull(shown.getNotification(21));
        notifications.cancelAll();
        // With no refresh type and the flag false, updateNotification posts four, without 24 or
        // 11.
        service.refreshType = null;
        service.updateNotification(new WeatherInfo(context), false);
        assertEquals(4, shown.getAllNotifications().size());
        assertNull(shown.getNotification(24));
        assertNull(shown.getNotification(11));
    }
}
