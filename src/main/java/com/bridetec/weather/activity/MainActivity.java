/*
 * Builds one WeatherPageFragment per saved city in a ViewPager and keeps the app-wide currentCity
 * and rspWeather in step with the visible page. Page changes go through showPage, which copies the
 * page's code, name and current weather; loads that finish later arrive through onWeatherLoaded
 * and are stored only when their city is still the one shown. Returning from the city manager with
 * RESULT_OK under request code 100 tears down and rebuilds every page.
 */
package com.bridetec.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.app.base.helper.WeatherHelper;
import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.adapter.BottomNavAdapter;
import com.bridetec.weather.fragment.WeatherPageFragment;
import com.bridetec.weathers.bean.CityData;
import com.bridetec.weathers.bean.WeatherResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: one weather page per saved city. The app-wide currentCity is the code of the
 * page shown, and rspWeather is that page's weather, null until it has loaded.
 */
public class MainActivity extends BaseActivity implements WeatherPageFragment.WeatherLoadListener {
    public ViewPager viewPager;
    public TextView tvTitle;
    /**
     * Built in the order of WeatherHelper.getCities, so a pager position indexes both this list
     * and the saved cities.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setStatusBar();
        viewPager = findViewById(R.id.view_pager);
        tvTitle = findViewById(R.id.tv_city_name);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        findViewById(R.id.btn_city_manage).setOnClickListener(
                v -> startActivityForResult(new Intent(this, CityManageActivity.class), 100));
        findViewById(R.id.btn_service_config).setOnClickListener(
                v -> startActivity(new Intent(this, ServiceConfigActivity.class)));
        loadPages();
    }

    /**
     * The old pages are taken out of the fragment manager first; the pager adapter would otherwise
     * find them again by position.
     */
    public void loadPages() {
        viewPager.setAdapter(null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        // commitNow finishes the removal before the new adapter is set; allowing state loss lets
        // it run even after onSaveInstanceState.
        transaction.commitNowAllowingStateLoss();
        fragments = new ArrayList<>();
        for (CityData city : WeatherHelper.getInstance(this).getCities()) {
            WeatherPageFragment page = new WeatherPageFragment();
            page.setCity(city.getWeatherCode(), city.getName());
            page.setLoadListener(this);
            fragments.add(page);
        }
        viewPager.setAdapter(new BottomNavAdapter(getSupportFragmentManager(), fragments));
        // Sets the title and the app state for page 0 directly; with no saved cities showPage only
        // clears the title.
        showPage(0);
    }

    public void showPage(int position) {
        // Covers an empty list: the title is cleared, but currentCity and rspWeather keep their
        // old values.
        if (position >= fragments.size()) {
            tvTitle.setText("");
            return;
        }
        WeatherPageFragment page = (WeatherPageFragment) fragments.get(position);
        tvTitle.setText(page.cityName);
        WetherApp.getInstance().currentCity = page.cityCode;
        // May still be null here; onWeatherLoaded stores it once this city's load finishes.
        WetherApp.getInstance().rspWeather = page.getWeatherData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadPages();
        }
    }

    @Override
    public void onWeatherLoaded(String cityCode, WeatherResponseData weatherData) {
        // A load for a page not shown is not stored; showPage reads page.getWeatherData() when
        // that page is selected.
        if (cityCode.equals(WetherApp.getInstance().currentCity)) {
            WetherApp.getInstance().rspWeather = weatherData;
        }
    }

    @Override
    public void onLoadFinished() {
    }

    /**
     * Called before the forty-day, seven-day and AQI screens open for VIP users; nothing differs
     * for them yet.
     */
    public void onFourtyDayClick(boolean show) {
    }

    public void onSevenDayClick(boolean show) {
    }

    public void onAqiClick(boolean show) {
    }
}
