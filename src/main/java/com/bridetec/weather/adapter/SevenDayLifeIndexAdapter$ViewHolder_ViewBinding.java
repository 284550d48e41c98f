package com.bridetec.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import u71du617u629u305u331u6bau746u305u63c.u752u692u5abu356u592u63bu73fu324u7e0.u71du617u629u305u331u6bau746u305u63c_2;

public class SevenDayLifeIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SevenDayLifeIndexAdapter$ViewHolder_ViewBinding(SevenDayLifeIndexAdapter.ViewHolder target,
      View source) {
    target.item = u71du617u629u305u331u6bau746u305u63c_2.ܝؗة̱̅ں݆̅ؼ(source, 2131296494, "field 'item'", LinearLayout.class);
    target.name = u71du617u629u305u331u6bau746u305u63c_2.ܝؗة̱̅ں݆̅ؼ(source, 2131296885, "field 'name'", TextView.class);
    target.icon = u71du617u629u305u331u6bau746u305u63c_2.ܝؗة̱̅ں݆̅ؼ(source, 2131296884, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
