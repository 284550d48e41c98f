/*
 * Binds a life-index row's container, title and icon into the fields of
 * SevenDayLifeIndexAdapter.ViewHolder by id. It throws an exception naming the field if a view is
 * missing or has the wrong type, and releases nothing on unbind.
 */
package com.bridetec.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SevenDayLifeIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SevenDayLifeIndexAdapter$ViewHolder_ViewBinding(SevenDayLifeIndexAdapter.ViewHolder target,
      View source) {
    target.item = Utils.findRequiredViewAsType(source, 2131296494, "field 'item'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, 2131296885, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, 2131296884, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
