/*
 * Lets the user manage saved cities: the rows come from one server request for all saved codes,
 * while adds, deletes and default changes go straight into WeatherHelper's preferences. Adding
 * runs through SelectProvinceActivity under request code 100, and its weather_code and city_name
 * extras are saved on return before the list is reloaded. The edit toggle only flips the adapter's
 * editMode and the button text; the adapter decides what edit mode shows.
 */
package com.bridetec.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.helper.WeatherHelper;
import com.app.base.util.ToastHelper;
import com.app.weather.WeatherApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridetec.weather.R;
import com.bridetec.weather.net.bean.RspCityMgrWea.DataBean.WeaListBean;
import com.bridetec.weathers.adapater.CityManageReAdapter;
import com.bridetec.weathers.bean.CityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved cities with their weather summaries. In edit mode a city can be made the
 * default or deleted; "add" walks the picking steps and saves the picked city. Any change is
 * answered with RESULT_OK so the caller rebuilds its pages.
 */
public class CityManageActivity extends BaseActivity {

    /**
     * Holds the server summaries (WeaListBean), not the saved CityData, so deletes and default
     * changes take the code and name from the clicked row.
     */
    public CityManageReAdapter adapter;
    public WeatherHelper weatherHelper;
    public TextView tvEdit;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code used to start SelectProvinceActivity. addCity ignores a code already
        // saved, yet RESULT_OK is still set and the list still reloaded.
        if (resultCode == RESULT_OK && requestCode == 100) {
            weatherHelper.addCity(data.getStringExtra("weather_code"), data.getStringExtra("city_name"));
            setResult(RESULT_OK);
            loadCities();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_manage);
        setStatusBar();

        weatherHelper = WeatherHelper.getInstance(this);
        adapter = new CityManageReAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Child clicks: the bth_remind button makes the row's city the default; any other
                // child view deletes the row.
                WeaListBean item = adapter.getData().get(position);
                if (view.getId() == R.id.bth_remind) {
                    // The default is stored by name, so getDefaultCity later matches on the name,
                    // not the code.
                    weatherHelper.setDefaultCityName(item.getCityName());
                    adapter.setDefaultCityName(item.getCityName());
                } else {
                    // Removed from both the preferences and the adapter's rows, so no new server
                    // request is needed to update the list.
                    weatherHelper.removeCity(item.getCityCode());
                    adapter.getData().remove(position);
                    adapter.refresh();
                }
                setResult(RESULT_OK);
            }
        });

        tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setEditMode(!adapter.editMode);
                // The text names what the next tap does: 完成 while editing, 编辑 otherwise.
                tvEdit.setText(adapter.editMode ? "完成" : "编辑");
            }
        });
        findViewById(R.id.bth_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request code that onActivityResult checks before saving the picked city.
                startActivityForResult(new Intent(CityManageActivity.this, SelectProvinceActivity.class), 100);
            }
        });
        findViewById(R.id.action_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadCities();
    }

    public final void loadCities() {
        // Codes keep the saved order; with no saved cities the request is still sent with an empty
        // codes parameter.
        List<String> codes = new ArrayList<>();
        for (CityData city : weatherHelper.getCities()) {
            codes.add(city.getWeatherCode());
        }
        // On failure the previous rows stay as they were and only a toast is shown.
        WeatherApi.requestCityList(codes,
                rsp -> adapter.setNewData(rsp.getData().getWeaList()),
                throwable -> ToastHelper.show(this, "城市天气获取失败"));
    }
}
