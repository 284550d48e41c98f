/*
 * Wraps the platform wallpaper and notification services in static helpers that each take a
 * Context. It also reads five alert switches from preferences, each true by default.
 * showNotification always creates the channel before posting. On Android 8 and later that
 * channel's name equals its id and it uses default importance. Creating an existing id again only
 * updates its name.
 */
package core.weather.widget;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.base.util.PreferenceUtils;
import com.bridetec.widget.LiveWallpaperService;

import java.io.IOException;

import core.weather.common.log.Logger;

/**
 * The system side of the wallpaper and the notifications, and the switches of the five alert
 * types (all on unless stored off).
 */
public class WallpaperSettings {

    /**
     * Opens the system's live wallpaper chooser on this app's wallpaper; the result comes back to
     * the activity under requestCode.
     */
    public static void requestWallpaper(Context context, Activity activity, int requestCode) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // This extra preselects this app's LiveWallpaperService in the system chooser.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, LiveWallpaperService.class));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts the system's default wallpaper back.
     */
    public static void clearWallpaper(Context context) {
        try {
            // clear may throw IOException. The failure is only logged, and the current wallpaper
            // stays.
            WallpaperManager.getInstance(context).clear();
        } catch (IOException e) {
            Logger.log("wallpaper", "clear failed: " + e);
        }
    }

    public static void createNotificationChannel(Context context, String channelId) {
        // Notification channels exist only from API 26 (Android 8). Older versions skip this step,
        // and NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationCompat.Builder createNotificationBuilder(Context context, String channelId) {
        // A notification needs a small icon or notify rejects it, so the platform's info icon is
        // set here.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info);
    }

    /**
     * Posts the notification under tag and id, creating its channel first.
     */
    public static void showNotification(Context context, String channelId, int id, String tag, Notification notification) {
        createNotificationChannel(context, channelId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Tag and id together identify a notification, so posting again with the same pair
        // replaces the earlier one.
        manager.notify(tag, id, notification);
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancel(id) matches only a notification posted with a null tag under that id.
        manager.cancel(id);
    }

    public static boolean isTemperatureEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "alert_temperature", true);
    }

    public static boolean isWeatherEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "alert_weather", true);
    }

    public static boolean isAirEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "alert_air", true);
    }

    public static boolean isWindEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "alert_wind", true);
    }

    public static boolean isHourlyEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "alert_hourly", true);
    }
}
