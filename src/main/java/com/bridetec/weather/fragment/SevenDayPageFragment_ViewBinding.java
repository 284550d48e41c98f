/*
 * Connects SevenDayPageFragment to its inflated layout by looking up each view by id in the source
 * tree, casting it to the field's declared type and storing it in the fragment's public field.
 */
package com.bridetec.weather.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridetec.weather.R;
import com.bridetec.weather.view.DayTrendView;

/**
 * All work happens in the constructor on the UI thread; the instance holds no state of its own.
 */
public class SevenDayPageFragment_ViewBinding implements Unbinder {
  @UiThread
  public SevenDayPageFragment_ViewBinding(SevenDayPageFragment target, View source) {
    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another class, so the layout must hold all thirteen ids with matching widget types.
    target.mTempTv = Utils.findRequiredViewAsType(source, R.id.tv_weather_temperature, "field 'mTempTv'", TextView.class);
    target.mAqiTv = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'mAqiTv'", TextView.class);
    target.mHumidityTv = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_dew_point, "field 'mHumidityTv'", TextView.class);
    target.mWindTv = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'mWindTv'", TextView.class);
    target.mWindSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'mWindSpeedTv'", TextView.class);
    target.mQpfTv = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_forecast, "field 'mQpfTv'", TextView.class);
    target.mSunriseTv = Utils.findRequiredViewAsType(source, R.id.tv_sunrise, "field 'mSunriseTv'", TextView.class);
    target.mSunsetTv = Utils.findRequiredViewAsType(source, R.id.tv_sunset, "field 'mSunsetTv'", TextView.class);
    target.mUviTv = Utils.findRequiredViewAsType(source, R.id.tv_uvi, "field 'mUviTv'", TextView.class);
    target.ll24Hour = Utils.findRequiredViewAsType(source, R.id.ll_24_hour, "field 'll24Hour'", LinearLayout.class);
    target.dtvHour = Utils.findRequiredViewAsType(source, R.id.dtv_hour, "field 'dtvHour'", DayTrendView.class);
    target.llLiveIndex = Utils.findRequiredViewAsType(source, R.id.ll_live_index, "field 'llLiveIndex'", LinearLayout.class);
    target.gvLiveIndex = Utils.findRequiredViewAsType(source, R.id.gv_live_index, "field 'gvLiveIndex'", GridView.class);
  }

  /**
   * Fields set in the constructor stay assigned after unbind, so the fragment keeps referencing
   * these views.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
