/*
 * Shows a list of only the rainy days from the app's current forecast. onCreate binds the views
 * and styles the status bar. It then filters the forecast held in
 * WetherApp.getInstance().rspWeather into rainList and builds the adapter and RecyclerView. Only
 * after both are ready does it hand rainList to the adapter. The return arrow closes the screen.
 */
package com.bridetec.weather.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.adapter.RainDateAdapter;
import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.util.ArrayList;
import java.util.List;

public class RainDateActivity extends AppCompatActivity {

    @BindView(R.id.action_return)
    public ImageView actionReturn;
    @BindView(R.id.action_title)
    public TextView actionTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Created in initRecyclerView, so it stays null until that method has run; onCreate relies on
     * that order before calling setNewData.
     */
    public RainDateAdapter rainAdapter;
    public List<WeatherForecastEntry> rainList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_date);

        ButterKnife.bind(this);

        setStatusBar();

        // These two steps do not depend on each other, but both must finish before setNewData
        // below, which needs rainList and rainAdapter to be set.
        loadRainDates();
        initRecyclerView();

        rainAdapter.setNewData(rainList);
    }

    /**
     * Runs only from Android M (API 23) up, where dark status bar icons are available; earlier
     * versions keep the default status bar.
     */
    public final void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色为深色
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_main));  //设置状态栏颜色
        }
    }

    public final void initRecyclerView() {
        rainAdapter = new RainDateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rainAdapter);
    }

    /**
     * Builds a fresh list on each call, keeping in their original order the forecast entries whose
     * daytime weather text contains the rain character. If none match, the adapter receives an
     * empty list.
     */
    public final void loadRainDates() {
        List<WeatherForecastEntry> forecastList = WetherApp.getInstance().rspWeather.getForecast();
        rainList = new ArrayList<>();
        for (WeatherForecastEntry forecast : forecastList) {
            if(forecast.getWeaDay().contains("雨")){
                rainList.add(forecast);
            }
        }
    }

    @OnClick(R.id.action_return)
    public void onViewClicked() {
        finish();
    }
}
