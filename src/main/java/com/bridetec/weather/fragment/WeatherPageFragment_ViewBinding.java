/*
 * Connects WeatherPageFragment to its layout: the constructor looks up each view by id, casts it
 * to the field's type and stores it in the fragment, and for some views also installs click
 * listeners that call back into fragment methods. Four text views share one handler, onClickToAqi;
 * one layout gets both a field and onClickFourtyDayWeather; ll_more_forecast gets only a listener
 * for onClickMoreForecast and no field. Everything is set up once in the constructor, and unbind
 * leaves fields and listeners in place.
 */
package com.bridetec.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridetec.weather.R;
import com.bridetec.weather.view.AstroView;
import com.bridetec.weather.view.DayTrendView;
import com.bridetec.weather.view.MyClassicsHeader;

public class WeatherPageFragment_ViewBinding implements Unbinder {
  @UiThread
  public WeatherPageFragment_ViewBinding(WeatherPageFragment target, View source) {
    // Lookups throw an exception naming the quoted field if an id is absent or the view has
    // another class, so the layout must contain every id used here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.srlHeader = Utils.findRequiredViewAsType(source, R.id.srl_header, "field 'srlHeader'", MyClassicsHeader.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    // One local is reused for each view that needs both a field and a listener: the raw view is
    // fetched, cast into the field, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_time_and_aqi, "field 'mTempTv' and method 'onClickToAqi'");
    target.mTempTv = Utils.castView(view, R.id.tv_update_time_and_aqi, "field 'mTempTv'", TextView.class);
    // The debouncing listener ignores a click that arrives before the previous click's posted
    // re-enable has run, so a fast double tap reaches onClickToAqi once; target is captured from
    // the constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToAqi();
      }
    });
    target.mAlarmTv = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'mAlarmTv'", TextView.class);
    target.mWeatherTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_weather_type, "field 'mWeatherTypeTv'", TextView.class);
    // The views behind mTempTv, mAqiTv, mHumidityTv and mWindTv all route to the same onClickToAqi
    // call, so a tap on any of them does the same thing.
    view = Utils.findRequiredView(source, R.id.tv_aqi, "field 'mAqiTv' and method 'onClickToAqi'");
    target.mAqiTv = Utils.castView(view, R.id.tv_aqi, "field 'mAqiTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToAqi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_humidity, "field 'mHumidityTv' and method 'onClickToAqi'");
    target.mHumidityTv = Utils.castView(view, R.id.tv_humidity, "field 'mHumidityTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToAqi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wind_direction, "field 'mWindTv' and method 'onClickToAqi'");
    target.mWindTv = Utils.castView(view, R.id.tv_wind_direction, "field 'mWindTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToAqi();
      }
    });
    // Three groups of image, temperature and type views, one group for each id suffix today,
    // tomorrow and day_after_tomorrow.
    target.mWeatherTypeIvToday = Utils.findRequiredViewAsType(source, R.id.iv_weather_type_today, "field 'mWeatherTypeIvToday'", ImageView.class);
    target.mTempTvToday = Utils.findRequiredViewAsType(source, R.id.tv_temp_today, "field 'mTempTvToday'", TextView.class);
    target.mWeatherTypeTvToday = Utils.findRequiredViewAsType(source, R.id.tv_weather_type_today, "field 'mWeatherTypeTvToday'", TextView.class);
    target.mWeatherTypeIvTomorrow = Utils.findRequiredViewAsType(source, R.id.iv_weather_type_tomorrow, "field 'mWeatherTypeIvTomorrow'", ImageView.class);
    target.mTempTvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_temp_tomorrow, "field 'mTempTvTomorrow'", TextView.class);
    target.mWeatherTypeTvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_weather_type_tomorrow, "field 'mWeatherTypeTvTomorrow'", TextView.class);
    target.mWeatherTypeIvDayAfterTomorrow = Utils.findRequiredViewAsType(source, R.id.iv_weather_type_day_after_tomorrow, "field 'mWeatherTypeIvDayAfterTomorrow'", ImageView.class);
    target.mTempTvDayAfterTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_temp_day_after_tomorrow, "field 'mTempTvDayAfterTomorrow'", TextView.class);
    target.mWeatherTypeTvDayAfterTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_weather_type_day_after_tomorrow, "field 'mWeatherTypeTvDayAfterTomorrow'", TextView.class);
    target.mDayTrendView = Utils.findRequiredViewAsType(source, R.id.day_trend_view, "field 'mDayTrendView'", DayTrendView.class);
    target.mAstroView = Utils.findRequiredViewAsType(source, R.id.astro_view, "field 'mAstroView'", AstroView.class);
    target.llLiveIndexT = Utils.findRequiredViewAsType(source, R.id.ll_live_index_t, "field 'llLiveIndexT'", LinearLayout.class);
    target.llLiveIndex = Utils.findRequiredViewAsType(source, R.id.ll_live_index_list, "field 'llLiveIndex'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    // Three FrameLayouts stored only as containers; nothing here adds content to them.
    target.mAdWtCon = Utils.findRequiredViewAsType(source, R.id.adWtCon, "field 'mAdWtCon'", FrameLayout.class);
    target.mAdLtCon = Utils.findRequiredViewAsType(source, R.id.adLtCon, "field 'mAdLtCon'", FrameLayout.class);
    target.mAdFoCon = Utils.findRequiredViewAsType(source, R.id.adFoCon, "field 'mAdFoCon'", FrameLayout.class);
    // This layout is both stored and clickable, calling onClickFourtyDayWeather through the same
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_fourtyday, "field 'llFourtyday' and method 'onClickFourtyDayWeather'");
    target.llFourtyday = Utils.castView(view, R.id.ll_fourtyday, "field 'llFourtyday'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFourtyDayWeather();
      }
    });
    // The hourly block uses ids with a _trend suffix, distinct from the ids the seven-day page
    // binds for its own ll24Hour and dtvHour fields.
    target.ll24Hour = Utils.findRequiredViewAsType(source, R.id.ll_24_hour_trend, "field 'll24Hour'", LinearLayout.class);
    target.dtvHour = Utils.findRequiredViewAsType(source, R.id.dtv_hour_trend, "field 'dtvHour'", DayTrendView.class);
    target.tvRainMsg = Utils.findRequiredViewAsType(source, R.id.tv_rain_msg, "field 'tvRainMsg'", TextView.class);
    target.tvTempTrend = Utils.findRequiredViewAsType(source, R.id.tv_temp_trend, "field 'tvTempTrend'", TextView.class);
    target.tvRainTrend = Utils.findRequiredViewAsType(source, R.id.tv_rain_trend, "field 'tvRainTrend'", TextView.class);
    target.tvVehicleRestrictionText = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_restriction_text, "field 'tvVehicleRestrictionText'", TextView.class);
    // Only a listener is attached here; the view is not kept in any field, so the fragment holds
    // no reference to it.
    view = Utils.findRequiredView(source, R.id.ll_more_forecast, "method 'onClickMoreForecast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreForecast();
      }
    });
  }

  /**
   * Listeners stay attached and fields stay set after unbind, so the views and the fragment keep
   * referencing each other.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
