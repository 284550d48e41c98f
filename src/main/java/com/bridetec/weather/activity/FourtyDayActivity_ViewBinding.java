/*
 * Wires FourtyDayActivity's views and click handlers; ButterKnife.bind(this) in onCreate creates
 * it by reflection. Each field is looked up by id in the source view, and ButterKnife's Utils
 * throw IllegalStateException when a required view is missing or has the wrong type. The return
 * control, the rain list and the two month arrows each get a DebouncingOnClickListener that calls
 * the matching activity method. Fields are assigned directly, so they must stay non-private in the
 * activity.
 */
package com.bridetec.weather.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.haibin.calendarview.CalendarView;
import com.bridetec.weather.R;
import com.bridetec.weather.view.FortyTempView;
import com.bridetec.weather.view.RainTrendView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * One instance exists per bind call and holds no reference to the activity after construction.
 */
public class FourtyDayActivity_ViewBinding implements Unbinder {
  @UiThread
  public FourtyDayActivity_ViewBinding(final FourtyDayActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTempText = Utils.findRequiredViewAsType(source, 2131296790, "field 'tvTempText'", TextView.class);
    target.tvTempTrend = Utils.findRequiredViewAsType(source, 2131296791, "field 'tvTempTrend'", TextView.class);
    View view;
    // For a view that is both a field and a click source, a single lookup serves both: castView
    // checks the type and the same view gets the listener.
    view = Utils.findRequiredView(source, 2131296822, "field 'tvRainDayList' and method 'onClickRainList'");
    target.tvRainDayList = Utils.castView(view, 2131296822, "field 'tvRainDayList'", TextView.class);
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // processed the previous one, so rapid taps start one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRainList();
      }
    });
    target.tvRainText = Utils.findRequiredViewAsType(source, 2131296787, "field 'tvRainText'", TextView.class);
    target.tvRainTrend = Utils.findRequiredViewAsType(source, 2131296788, "field 'tvRainTrend'", TextView.class);
    target.tvRainMarker = Utils.findRequiredViewAsType(source, 2131296786, "field 'tvRainMarker'", TextView.class);
    target.lcTemp = Utils.findRequiredViewAsType(source, 2131296477, "field 'lcTemp'", FortyTempView.class);
    target.rtdRain = Utils.findRequiredViewAsType(source, 2131296583, "field 'rtdRain'", RainTrendView.class);
    target.cvFourtyDay = Utils.findRequiredViewAsType(source, 2131296374, "field 'cvFourtyDay'", CalendarView.class);
    target.tvMonthText = Utils.findRequiredViewAsType(source, 2131296804, "field 'tvMonthText'", TextView.class);
    view = Utils.findRequiredView(source, 2131296462, "field 'ivMonthLast' and method 'onClickLastMonth'");
    target.ivMonthLast = Utils.castView(view, 2131296462, "field 'ivMonthLast'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLastMonth();
      }
    });
    view = Utils.findRequiredView(source, 2131296463, "field 'ivMonthNext' and method 'onClickNextMonth'");
    target.ivMonthNext = Utils.castView(view, 2131296463, "field 'ivMonthNext'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextMonth();
      }
    });
    target.tvSelectDay = Utils.findRequiredViewAsType(source, 2131296827, "field 'tvSelectDay'", TextView.class);
    target.tvSelectDayTemp = Utils.findRequiredViewAsType(source, 2131296829, "field 'tvSelectDayTemp'", TextView.class);
    target.tvSelectDayAir = Utils.findRequiredViewAsType(source, 2131296828, "field 'tvSelectDayAir'", TextView.class);
    // The return control is bound for its click only and gets no field.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClickReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClickReturn takes a View parameter.
        target.onClickReturn(p0);
      }
    });
  }

  /**
   * Fields and listeners set in the constructor are left in place.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
