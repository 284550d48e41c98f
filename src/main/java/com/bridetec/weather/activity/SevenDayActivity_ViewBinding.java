package com.bridetec.weather.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import u71du617u629u305u331u6bau746u305u63c.u752u692u5abu356u592u63bu73fu324u7e0.u71du617u629u305u331u6bau746u305u63c_2;
import u71du617u629u305u331u6bau746u305u63c.u752u692u5abu356u592u63bu73fu324u7e0.u752u692u5abu356u592u63bu73fu324u7e0_2;

/**
 * Fills the activity's four view fields from source and routes clicks on the return view to
 * onClickReturn. The ids passed here must match the ids used in the layout that source comes from.
 */
public class SevenDayActivity_ViewBinding implements Unbinder {
  @UiThread
  public SevenDayActivity_ViewBinding(final SevenDayActivity target, View source) {
    target.tvTitle = u71du617u629u305u331u6bau746u305u63c_2.ܝؗة̱̅ں݆̅ؼ(source, 2131296293, "field 'tvTitle'", TextView.class);
    target.hsvTab = u71du617u629u305u331u6bau746u305u63c_2.ܝؗة̱̅ں݆̅ؼ(source, 2131296431, "field 'hsvTab'", HorizontalScrollView.class);
    target.llTab = u71du617u629u305u331u6bau746u305u63c_2.ܝؗة̱̅ں݆̅ؼ(source, 2131296502, "field 'llTab'", LinearLayout.class);
    target.vpSevenDay = u71du617u629u305u331u6bau746u305u63c_2.ܝؗة̱̅ں݆̅ؼ(source, 2131296872, "field 'vpSevenDay'", ViewPager.class);
    u71du617u629u305u331u6bau746u305u63c_2.ݒڒ͖֫֒ػ̤ܿߠ(source, 2131296291, "method 'onClickReturn'")
        .setOnClickListener(new u752u692u5abu356u592u63bu73fu324u7e0_2() {
      @Override
      public void ضݘߵ̠ךބؠ(View clickedView) {
        target.onClickReturn(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
