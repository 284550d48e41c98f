package core.weather.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.bridetec.widget.AlarmUpdateReceiver;
import com.bridetec.widget.AwakeForegroundUpdateService;
import com.bridetec.widget.DateWidgetProvider;
import com.bridetec.widget.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date widgets and the refresh alarm that keeps them, the notifications and the wallpaper's
 * weather fresh.
 */
public class WallpaperHelper {

    /**
     * Shows today's date and the saved weather on every date widget; with refresh, also sets the
     * refresh alarm `minutes` ahead, waking the device.
     */
    public static void update(Context context, boolean refresh, int minutes) {
        WeatherInfo info = new WeatherInfo(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_date);
        views.setTextViewText(R.id.tv_widget_date,
                new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date()));
        views.setTextViewText(R.id.tv_widget_weather, info.city + " " + info.weather + " " + info.temperature + "°");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, DateWidgetProvider.class)), views);
        if (refresh) {
            setAlarm(context, true, minutes);
        }
    }

    /**
     * Shows the saved weather on the widgets and starts the service that fetches a fresh one.
     */
    public static void updateWidget(Context context) {
        update(context, false, 0);
        ContextCompat.startForegroundService(context, new Intent(context, AwakeForegroundUpdateService.class));
    }

    /**
     * Sets the one refresh alarm (to AlarmUpdateReceiver) `minutes` from now, replacing a pending
     * one; wakeup decides whether it wakes a sleeping device.
     */
    public static void setAlarm(Context context, boolean wakeup, int minutes) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmUpdateReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC,
                System.currentTimeMillis() + minutes * 60 * 1000L, pendingIntent);
    }
}
