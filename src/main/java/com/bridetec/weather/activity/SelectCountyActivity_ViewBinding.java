/*
 * Binds SelectCountyActivity's RecyclerView and forwards return-arrow clicks to its onViewClicked,
 * which finishes the screen. unbind may be called at most once: it clears the RecyclerView field,
 * removes the click listener from the stored return view and drops both references.
 */
package com.bridetec.weather.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetec.weather.R;

public class SelectCountyActivity_ViewBinding implements Unbinder {
  private SelectCountyActivity target;

  private View actionReturnView;

  @UiThread
  public SelectCountyActivity_ViewBinding(final SelectCountyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up only to attach the listener; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.action_return, "method 'onViewClicked'");
    actionReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountyActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    actionReturnView.setOnClickListener(null);
    actionReturnView = null;
  }
}
