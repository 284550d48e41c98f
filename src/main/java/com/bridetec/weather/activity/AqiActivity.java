package com.bridetec.weather.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.view.AqiTrendAdapter;
import com.bridetec.weather.view.aqi.CircularProgressView;
import com.bridetec.weathers.bean.WeatherResponseData;

/**
 * The current AQI in the circle and the hourly AQI trend of the response's hours. The weather page
 * opens it only when the response carries AQI data; an AQI value that is not a number hides the
 * circle, as the weather page hides its AQI text.
 */
public class AqiActivity extends BaseActivity {

    public CircularProgressView cpvAqi;
    public RecyclerView rvAqiTrend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi);

        setStatusBar();

        findViewById(R.id.iv_return).setOnClickListener(v -> finish());

        WeatherResponseData weather = WetherApp.getInstance().rspWeather;
        cpvAqi = findViewById(R.id.cpv_aqi);
        try {
            cpvAqi.setProgress(Integer.parseInt(weather.getAqi().getAir()));
        } catch (NumberFormatException e) {
            cpvAqi.setVisibility(View.GONE);
        }

        rvAqiTrend = findViewById(R.id.rv_aqi_trend);
        rvAqiTrend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAqiTrend.setAdapter(new AqiTrendAdapter(this, weather.getHours()));
    }
}
