/*
 * Binds the seven-day screen's title, tab strip, tab container and pager by looking up each
 * required view in the source hierarchy, casting it and assigning it to the target activity's
 * fields. It also routes taps on the return icon to the activity's onClickReturn. All work happens
 * once in the constructor, and unbind releases nothing, so the activity keeps these references.
 */
package com.bridetec.weather.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.bridetec.weather.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SevenDayActivity_ViewBinding implements Unbinder {
  @UiThread
  public SevenDayActivity_ViewBinding(final SevenDayActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time rather than later.
    target.hsvTab = Utils.findRequiredViewAsType(source, 2131296431, "field 'hsvTab'", HorizontalScrollView.class);
    target.llTab = Utils.findRequiredViewAsType(source, 2131296502, "field 'llTab'", LinearLayout.class);
    target.vpSevenDay = Utils.findRequiredViewAsType(source, 2131296872, "field 'vpSevenDay'", ViewPager.class);
    Utils.findRequiredView(source, R.id.iv_return, "method 'onClickReturn'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReturn(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
