/*
 * Keeps the process in the foreground while one weather refresh runs. onCreate shows a background
 * notification, starts a UserHelper fetch with this service as listener, and arms a 30-second
 * timer that stops the service if no result comes first. When onWeatherUpdate fires, the ongoing
 * weather notification is shown or cancelled, the topic notifications picked by refreshType are
 * sent, and stopService re-arms the alarm and ends the service. refreshType is written by
 * onStartCommand and read when the result arrives.
 */
package com.bridetec.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import core.weather.common.log.Logger;
import core.weather.widget.WallpaperHelper;
import core.weather.widget.WallpaperSettings;
import core.weather.widget.WeatherInfo;
import core.weather.widget.WeatherNotifier;

/**
 * 保活前台服务
 * */
public class AwakeForegroundUpdateService extends Service implements UserHelper.WeatherUpdateListener {

    public UserHelper userHelper;
    public boolean notificationEnabled;
    public Disposable disposable;
    public String refreshType=null;

    @Override
    public void onCreate() {
        super.onCreate();

        // Read once per service instance, so a setting change while it runs is not seen.
        notificationEnabled = UserHelper.isNotificationEnabled(this);

        // The channel has to exist before the foreground notification built on it is posted.
        WallpaperSettings.createNotificationChannel(this, "XQ_NOTI_BACKGROUND");

        // Id 12 is this foreground notification, cancelled again in onDestroy; id 11 is the
        // separate weather notification.
        startForeground(12, WallpaperSettings.createNotificationBuilder(this, "XQ_NOTI_BACKGROUND").build());

        startUpdates();

        disposable = Observable.timer(30, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Ends the service after 30 seconds whether or not a result has arrived.
                        stopService(true);
                    }
                }).subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing keeps a pending timer from calling stopService on a destroyed service.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        stopForeground(true);

        WallpaperSettings.cancelNotification(this, 12);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers no intent
        refreshType = intent != null ? intent.getStringExtra("refresh") : null;
        Logger.log("aaaa","1:"+refreshType);
        return super.onStartCommand(intent, flags, startId);
    }

    public void stopService(boolean success) {
        stopForeground(true);

        WallpaperHelper.setAlarm(this, false, 15);

        stopSelf();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onWeatherUpdate(boolean success, WeatherInfo weatherInfo) {
        updateNotification(weatherInfo, notificationEnabled);

        stopService(success);
    }

    public final void updateNotification(WeatherInfo weatherInfo, boolean notificationEnabled) {
        if (notificationEnabled) {
            WallpaperSettings.showNotification(this, "XQ_NOTI_NORMAL", 11, null,
                    WeatherNotifier.buildNormalNotification(this, weatherInfo));
        } else {
            WallpaperSettings.cancelNotification(this, 11);
        }
        Logger.log("aaaa","2");
        // Values 1 to 5 each send only their own topic, and only if that topic is enabled; for
        // example 3 with air enabled sends just the air notification.
        if("1".equals(refreshType)){
            if (WallpaperSettings.isTemperatureEnabled(this)) {
                WeatherNotifier.sendTemperature(this, weatherInfo);
            }
        }else if("2".equals(refreshType)){
            if (WallpaperSettings.isWeatherEnabled(this)) {
                WeatherNotifier.sendWeather(this, weatherInfo);
            }
        }else if("3".equals(refreshType)){
            if (WallpaperSettings.isAirEnabled(this)) {
                WeatherNotifier.sendAir(this, weatherInfo);
            }
        }else if("4".equals(refreshType)){
            if (WallpaperSettings.isWindEnabled(this)) {
                WeatherNotifier.sendWind(this, weatherInfo);
            }
        }else if("5".equals(refreshType)){
            if (WallpaperSettings.isHourlyEnabled(this)) {
                WeatherNotifier.sendHourly(this, weatherInfo);
            }
        }else{
            if (WallpaperSettings.isTemperatureEnabled(this)) {
                WeatherNotifier.sendTemperature(this, weatherInfo);
            }
            if (WallpaperSettings.isWeatherEnabled(this)) {
                WeatherNotifier.sendWeather(this, weatherInfo);
            }
            if (WallpaperSettings.isAirEnabled(this)) {
                WeatherNotifier.sendAir(this, weatherInfo);
            }
            if (WallpaperSettings.isWindEnabled(this)) {
                WeatherNotifier.sendWind(this, weatherInfo);
            }
            if (WallpaperSettings.isHourlyEnabled(this)) {
                WeatherNotifier.sendHourly(this, weatherInfo);
            }
        }

    }

    public final void startUpdates() {
        userHelper = new UserHelper(this);
        // The listener is set before start so the result callback has a target.
        userHelper.setListener(this);
        userHelper.start();
    }
}
