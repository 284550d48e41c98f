/*
 * Shows one forecast day taken from the app-wide weather response. onCreateView inflates the
 * layout only once, binds the annotated fields to it, and on that first inflation calls
 * bindForecast, which picks the entry at dayIndex and fills the text views, the life-index grid
 * and the hourly trend. setDayIndex must run before the view is first created, because later
 * changes to dayIndex are not applied again to the cached view.
 */
package com.bridetec.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;
import com.bridetec.weather.adapter.SevenDayLifeIndexAdapter;
import com.bridetec.weather.view.DayTrendLinearLayoutManager;
import com.bridetec.weather.view.DayTrendView;
import com.bridetec.weather.view.HourTrendAdapter;
import com.bridetec.weathers.bean.WeatherForecastEntry;
import com.bridetec.weathers.bean.WeatherLiveIndexEntry;
import com.bridetec.weathers.bean.WeatherResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * seven  day 单日详情页 Fragment
 */
public class SevenDayPageFragment extends Fragment {


    /**
     * Public so the binding class can assign it directly; every bound id must exist in
     * fg_items_seven_day.
     */
    @BindView(R.id.tv_weather_temperature)
    public TextView mTempTv;//温度

    @BindView(R.id.tv_air)
    public TextView mAqiTv;//空气质量

    @BindView(R.id.tv_afternoon_dew_point)
    public TextView mHumidityTv;//湿度

    @BindView(R.id.tv_precipitation_forecast)
    public TextView mQpfTv;//降雨量

    @BindView(R.id.tv_sunrise)
    public TextView mSunriseTv;//日出

    @BindView(R.id.tv_sunset)
    public TextView mSunsetTv;//日落

    @BindView(R.id.tv_uvi)
    public TextView mUviTv;//紫外线强度

    @BindView(R.id.tv_wind)
    public TextView mWindTv;//风向

    @BindView(R.id.tv_wind_speed)
    public TextView mWindSpeedTv;//风速


    @BindView(R.id.dtv_hour)
    public DayTrendView dtvHour;

    @BindView(R.id.ll_24_hour)
    public LinearLayout ll24Hour;

    @BindView(R.id.ll_live_index)
    public LinearLayout llLiveIndex;//生活指数列表

    @BindView(R.id.gv_live_index)
    public GridView gvLiveIndex;//生活指数列表

    public int dayIndex = 0;
    /**
     * Kept across view recreations so the page is inflated and filled once per fragment instance.
     */
    public View rootView = null;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // True only when the layout is inflated in this call, so forecast binding runs once rather
        // than on each recreation.
        Boolean refresh = false;
        if (rootView == null) {
            refresh = true;
            rootView = inflater.inflate(R.layout.fg_items_seven_day, container, false);
        }
        ButterKnife.bind(this, rootView);
        // A reused tree may still sit in its earlier container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (refresh) {
            bindForecast();
            setupListeners();
        }
        return rootView;
    }

    /**
     * Merges the lines of every entry into one list for the grid, e.g. entries with 3 and 2 lines
     * give 5 cells in entry order.
     */
    public final void bindLiveIndex(List<WeatherLiveIndexEntry> liveIndex) {

        List<WeatherLiveIndexEntry.LineBean> lines = new ArrayList<>();
        for (WeatherLiveIndexEntry entry : liveIndex) {
            lines.addAll(entry.getLine());
        }
        SevenDayLifeIndexAdapter adapter = new SevenDayLifeIndexAdapter(getContext(), lines);
        gvLiveIndex.setAdapter(adapter);
    }

    public final void setupListeners() {
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;

    }

    public final void bindForecast() {
        WeatherResponseData response = WetherApp.getInstance().rspWeather;
        if (response == null)
            return;
        List<WeatherForecastEntry> forecast = response.getForecast();
        // Returns with the views untouched when there is no entry for dayIndex, e.g. a 7-entry
        // forecast with dayIndex 7.
        if (forecast.size() <= dayIndex) return;
        // Temperature reads tem1 then tem2, e.g. "28" and "19" give "28°/19°"; a null humidity
        // shows the no_data string, and a null live index hides that section.
        WeatherForecastEntry entry = forecast.get(dayIndex);
        //温度
        mTempTv.setText(entry.getTem1() + "°/" + entry.getTem2() + "°");
        //空气质量
        mAqiTv.setText("空气质量：" + entry.getAirLevel() + " " + entry.getAir());
        //湿度
        if (entry.getHumidity() != null) mHumidityTv.setText(entry.getHumidity());
        else mHumidityTv.setText(R.string.no_data);
        //风向
        mWindTv.setText(entry.getWin());
        //风速
        mWindSpeedTv.setText(entry.getWinSpeed());
        //日出
        mSunriseTv.setText(entry.getSunrise());
        //日落
        mSunsetTv.setText(entry.getSunset());
        //降雨量
        mQpfTv.setText(entry.getQpf());
        //紫外线强度
        mUviTv.setText(entry.getUvi());
        //生活指数
        if (entry.getLiveIndex() == null)
            llLiveIndex.setVisibility(View.GONE);
        else
            bindLiveIndex(entry.getLiveIndex());

        List<?> hours = entry.getHours();

        // A null or empty hour list hides the whole 24-hour block instead of showing an empty
        // chart.
        if (hours == null || hours.size() == 0)
            ll24Hour.setVisibility(View.GONE);
        else {
            HourTrendAdapter adapter = new HourTrendAdapter(getContext(), entry.getHours(), true);
            dtvHour.setAdapter(adapter);
            dtvHour.setLayoutManager(new DayTrendLinearLayoutManager(getContext()));
            dtvHour.setHasFixedSize(true);
        }
    }

}
