/*
 * Last step of the location picker: lists the counties of the city passed in the "city" extra in a
 * four-column grid, headed by an extra entry with the city name. Tapping a county puts its weather
 * code and name into "weather_code" and "city_name" on the launching intent, sets RESULT_OK and
 * finishes. That is the reply SelectCityActivity waits for under request code 102. The return
 * arrow finishes without setting a result.
 */
package com.bridetec.weather.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridetec.weather.R;
import com.bridetec.weathers.adapater.AddCityReAdapter;
import com.bridetec.weathers.bean.CityData;
import com.bridetec.weathers.bean.CityEntity;
import com.bridetec.weathers.bean.County;

import java.util.ArrayList;
import java.util.List;

import weatherkit.core.common.city.CityRepository;

public class SelectCountyActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public AddCityReAdapter adapter;
    public List<CityEntity> cityEntities;
    /**
     * Filled by loadCounties; each County supplies both the name shown and the weather code
     * carried in its list entry.
     */
    public List<County> counties;
    public String cityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        ButterKnife.bind(this);
        setStatusBar();

        // Must be created before loadCounties appends the city-name entry and the county entries.
        cityEntities = new ArrayList<>();

        cityName = getIntent().getStringExtra("city");
        adapter = new AddCityReAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityData data = getAdapter(SelectCountyActivity.this).getData().get(position).t;
                // Writing onto getIntent() rather than a new Intent also sends back the extras
                // this screen was opened with, including "city".
                Intent intent = getIntent();
                intent.putExtra("weather_code", data.getWeatherCode());
                intent.putExtra("city_name", data.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        loadCounties();
    }

    public final void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色为深色
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_main));  //设置状态栏颜色
        }
    }

    public final void loadCounties() {
        CityRepository cityRepository = CityRepository.getInstance(getApplicationContext());
        // The order from getCounties is kept, after the city-name entry, so adapter position n
        // maps to index n of cityEntities.
        counties = cityRepository.getCounties(cityName);
        //多加一项城市名称显示
        cityEntities.add(new CityEntity(true, cityName));

        for (County county : counties) {
            CityData cityData = new CityData(county.getCountyName(), 3, county.getWeatherCode());
            cityEntities.add(new CityEntity(cityData));
        }

        adapter.setNewData(cityEntities);
    }

    /**
     * Static accessor used from the anonymous listener in onCreate.
     */
    public static AddCityReAdapter getAdapter(SelectCountyActivity activity){
        return activity.adapter;
    }

    @OnClick(R.id.action_return)
    public void onViewClicked() {
        finish();
    }
}
