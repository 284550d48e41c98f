/*
 * Binds the city-management row views to the matching fields of CityManageReAdapter.ViewHolder;
 * ButterKnife.bind in that holder finds this class by name and runs its constructor.
 */
package com.bridetec.weathers.adapater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bridetec.weather.R;

public class CityManageReAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CityManageReAdapter$ViewHolder_ViewBinding(CityManageReAdapter.ViewHolder target, View source) {
    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type, so layout changes must keep all seven ids and their widget types.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCityName'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_currentTemp, "field 'tvCurrentTemp'", TextView.class);
    target.bthRemind = Utils.findRequiredViewAsType(source, R.id.bth_remind, "field 'bthRemind'", Button.class);
    target.bthDelete = Utils.findRequiredViewAsType(source, R.id.bth_delete, "field 'bthDelete'", ImageButton.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
