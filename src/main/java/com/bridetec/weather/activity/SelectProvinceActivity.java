/*
 * Shows a four-column grid headed by a 全国 entry, with one tile per province name from
 * CityRepository. Tapping a tile starts SelectCityActivity with the province name under request
 * code 101. When that returns RESULT_OK, the same Intent goes unchanged to this activity's caller
 * and this screen closes, so the picked city's extras pass straight through.
 */
package com.bridetec.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridetec.weather.R;
import com.bridetec.weathers.adapater.AddCityReAdapter;
import com.bridetec.weathers.bean.CityData;
import com.bridetec.weathers.bean.CityEntity;

import java.util.ArrayList;
import java.util.List;

import weatherkit.core.common.city.CityRepository;

/**
 * First picking step. It lists the provinces, opens SelectCityActivity for the chosen one, and
 * passes its weather_code/city_name result back to its own caller.
 */
public class SelectProvinceActivity extends BaseActivity {

    public AddCityReAdapter adapter;
    public List<CityEntity> cityEntities;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick closes this screen; backing out of the city list returns to the
        // provinces.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        setStatusBar();

        cityEntities = new ArrayList<>();
        // Starts empty; the rows are set at the end of onCreate once the province list is built.
        adapter = new AddCityReAdapter(null);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Entries wrap a CityData in t; only its name is sent on as the province.
                CityData data = adapter.getData().get(position).t;
                Intent intent = new Intent(SelectProvinceActivity.this, SelectCityActivity.class);
                intent.putExtra("province", data.getName());
                startActivityForResult(intent, 101);
            }
        });
        findViewById(R.id.action_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Header first, then one entry (level 1) per province.
        cityEntities.add(new CityEntity(true, "全国"));
        // Provinces appear in the order the repository returns them.
        for (String province : CityRepository.getInstance(getApplicationContext()).getProvinceNames()) {
            cityEntities.add(new CityEntity(new CityData(province, 1)));
        }
        adapter.setNewData(cityEntities);
    }
}
