package com.app.weather;

import android.text.TextUtils;

import com.app.base.util.GsonUtils;
import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.net.bean.RspCityMgrWea;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests to the weather server at the weather_api_base address. Each request runs on an io
 * thread and answers on the main thread; a failed request (an unknown city gives 404) goes to
 * onError.
 */
public class WeatherApi {

    public static void request(String code, Consumer<RspWeather> onSuccess, Consumer<Throwable> onError) {
        get("weather/" + code, RspWeather.class, onSuccess, onError);
    }

    /**
     * One summary per code, for the city management list.
     */
    public static void requestCityList(List<String> codes, Consumer<RspCityMgrWea> onSuccess, Consumer<Throwable> onError) {
        get("cityList?codes=" + TextUtils.join(",", codes), RspCityMgrWea.class, onSuccess, onError);
    }

    public static <T> void get(String path, Class<T> type, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        String url = WetherApp.getInstance().getString(R.string.weather_api_base) + path;
        Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return GsonUtils.gson.fromJson(reader, type);
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
