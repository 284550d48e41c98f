/*
 * Turns the fields of a WeatherInfo into Android notifications. buildNormalNotification only
 * builds a Notification on channel "XQ_NOTI_NORMAL" and returns it for the caller to show. Each
 * send method formats one part of the weather into a title and a text, and passes them to send
 * with its own id, from 21 to 25. send builds the notification on channel "XQ_NOTI_ALERT" and
 * hands it to WallpaperSettings.showNotification.
 */
package core.weather.widget;

import android.app.Notification;
import android.content.Context;

import com.bridetec.weathers.bean.WeatherHoursEntry;

/**
 * The normal weather notification and the five alerts, each built from the saved weather.
 */
public class WeatherNotifier {

    public static Notification buildNormalNotification(Context context, WeatherInfo info) {
        return WallpaperSettings.createNotificationBuilder(context, "XQ_NOTI_NORMAL")
                .setContentTitle(info.city + " " + info.weather + " " + info.temperature + "°")
                .setContentText(info.tem1 + "°/" + info.tem2 + "°  空气 " + info.air + "  " + info.wind + info.windSpeed)
                .build();
    }

    public static void sendTemperature(Context context, WeatherInfo info) {
        send(context, 21, "温度提醒", "今天 " + info.tem1 + "°/" + info.tem2 + "°，现在 " + info.temperature + "°");
    }

    public static void sendWeather(Context context, WeatherInfo info) {
        send(context, 22, "天气提醒", info.city + " " + info.weather);
    }

    public static void sendAir(Context context, WeatherInfo info) {
        send(context, 23, "空气质量提醒", "空气质量指数 " + info.air);
    }

    public static void sendWind(Context context, WeatherInfo info) {
        send(context, 24, "风力提醒", info.wind + " " + info.windSpeed);
    }

    /**
     * The first three entries of the hourly forecast.
     */
    public static void sendHourly(Context context, WeatherInfo info) {
        StringBuilder text = new StringBuilder();
        // Taking min(3, size) keeps subList in range: with two hours both are used, and with none
        // the text stays empty.
        for (WeatherHoursEntry entry : info.hours.subList(0, Math.min(3, info.hours.size()))) {
            text.append(entry.getHours()).append(" ").append(entry.getWea()).append(" ").append(entry.getTem()).append("° ");
        }
        // trim drops the space left after the last "°".
        send(context, 25, "逐小时预报", text.toString().trim());
    }

    public static void send(Context context, int id, String title, String text) {
        WallpaperSettings.showNotification(context, "XQ_NOTI_ALERT", id, null,
                WallpaperSettings.createNotificationBuilder(context, "XQ_NOTI_ALERT")
                        .setContentTitle(title)
                        .setContentText(text)
                        .build());
    }
}
