/*
 * Assigns each of MinuteRainView's five view fields by looking up its id under the source view and
 * casting the result to the field's type. The quoted field name goes into the error raised when an
 * id is missing or has the wrong type.
 */
package com.bridetec.weather.view.minuterain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.bridetec.weather.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MinuteRainView_ViewBinding implements Unbinder {
  @UiThread
  public MinuteRainView_ViewBinding(MinuteRainView target, View source) {
    target.tvRainMsg = Utils.findRequiredViewAsType(source, R.id.tv_rain_msg, "field 'tvRainMsg'", TextView.class);
    target.tvRainTime1 = Utils.findRequiredViewAsType(source, R.id.tv_rain_time1, "field 'tvRainTime1'", TextView.class);
    target.tvRainTime2 = Utils.findRequiredViewAsType(source, R.id.tv_rain_time2, "field 'tvRainTime2'", TextView.class);
    target.tvRainTime3 = Utils.findRequiredViewAsType(source, R.id.tv_rain_time3, "field 'tvRainTime3'", TextView.class);
    target.rainChartView = Utils.findRequiredViewAsType(source, R.id.rain_chart_view, "field 'rainChartView'", RainChartView.class);
  }

  /**
   * The fields stay assigned after this call.
   */
  @Override
  public void unbind() {
    // nothing to release
  }

}
