/*
 * Second step of a location picker: lists the cities of the province passed in the "province"
 * extra in a four-column grid, headed by an extra entry with the province name. Tapping a city
 * starts SelectCountyActivity under request code 102, passing that city's name. When that screen
 * returns RESULT_OK, this one copies the returned "weather_code" and "city_name" onto its own
 * intent, returns them with RESULT_OK and finishes. The county result therefore passes straight
 * through to whoever opened this screen.
 */
package com.bridetec.weather.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;

import weatherkit.core.common.city.CityRepository;

public class SelectCityActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public AddCityReAdapter adapter;
    public String provinceName;
    /**
     * Rows handed to the adapter: the province entry first, then one entry per city, so adapter
     * positions map directly onto this list.
     */
    public List<CityEntity> cityEntities;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 102 is handled; a cancelled county pick leaves this
        // screen open so another city can be chosen.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 102:
                        String weatherCode = data.getStringExtra("weather_code");
                        String cityName = data.getStringExtra("city_name");
                        // Reusing getIntent() means the extras this screen was opened with, such
                        // as "province", go back alongside the two new ones.
                        Intent intent = this.getIntent();
                        intent.putExtra("weather_code", weatherCode);
                        intent.putExtra("city_name", cityName);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        ButterKnife.bind(this);
        setStatusBar();

        // Must exist before loadCities appends to it at the end of onCreate.
        cityEntities = new ArrayList<>();

        provinceName = getIntent().getStringExtra("province");
        // Starts with no data; loadCities fills it after the click listener is attached.
        adapter = new AddCityReAdapter(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is cityEntities; the t field of that
                // entry carries the CityData whose name is passed on.
                CityData data = getAdapter(SelectCityActivity.this).getData().get(position).t;
                Intent intent = new Intent(SelectCityActivity.this, SelectCountyActivity.class);
                intent.putExtra("city", data.getName());
                startActivityForResult(intent, 102);
            }
        });

        loadCities();
    }

    public final void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色为深色
            getWindow().setStatusBarColor(getResources().getColor(R.color.bg_main));  //设置状态栏颜色
        }
    }
    @OnClick(R.id.action_return)
    public void onViewClicked() {
        finish();
    }

    public final void loadCities() {
        // Reads the city names for provinceName from the repository. City entries are built
        // without a weather code; that code is attached only at the county level.
        CityRepository cityRepository = CityRepository.getInstance(getApplicationContext());
        List<String> cities = cityRepository.getCityNames(provinceName);
        //多加一项省份显示
        cityEntities.add(new CityEntity(true, provinceName));

        for (String city : cities) {
            CityData cityData = new CityData(city, 2);
            cityEntities.add(new CityEntity(cityData));
        }

        adapter.setNewData(cityEntities);
    }

    /**
     * Static accessor used from the anonymous click listener to reach this activity's adapter.
     */
    public static AddCityReAdapter getAdapter(SelectCityActivity activity){
        return activity.adapter;
    }

}
