/*
 * Connects RainDateActivity's fields to the views of its layout and routes clicks on the return
 * arrow to onViewClicked. The constructor looks up each required view in source and writes it into
 * the target. unbind undoes this exactly once, clearing the fields and the click listener.
 */
package com.bridetec.weather.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetec.weather.R;

public class RainDateActivity_ViewBinding implements Unbinder {
  private RainDateActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View actionReturnView;

  @UiThread
  public RainDateActivity_ViewBinding(final RainDateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the description string names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.action_return, "field 'actionReturn' and method 'onViewClicked'");
    target.actionReturn = Utils.castView(view, R.id.action_return, "field 'actionReturn'", ImageView.class);
    actionReturnView = view;
    // The debouncing listener calls doClick, which calls back into the activity so it can finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RainDateActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionReturn = null;
    target.actionTitle = null;
    target.recyclerView = null;

    actionReturnView.setOnClickListener(null);
    actionReturnView = null;
  }
}
