/*
 * Performs the view lookups behind FortyTempView's @BindView fields. Each id is looked up under
 * source and cast to the declared type, and the quoted field description goes into the error if
 * the view is missing or of the wrong type. unbind leaves every field as it is.
 */
package com.bridetec.weather.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FortyTempView_ViewBinding implements Unbinder {

    /**
     * Marked for the UI thread, since it reads the view hierarchy; all eight fields are set before
     * the constructor returns.
     */
    @UiThread
    public FortyTempView_ViewBinding(FortyTempView target, View source) {
        target.tvTempMax = Utils.findRequiredViewAsType(source, 2131296782, "field 'tvTempMax'", TextView.class);
        target.tvTempMin = Utils.findRequiredViewAsType(source, 2131296783, "field 'tvTempMin'", TextView.class);
        target.tvDay1 = Utils.findRequiredViewAsType(source, 2131296778, "field 'tvDay1'", TextView.class);
        target.tvDay2 = Utils.findRequiredViewAsType(source, 2131296779, "field 'tvDay2'", TextView.class);
        target.tvDay3 = Utils.findRequiredViewAsType(source, 2131296780, "field 'tvDay3'", TextView.class);
        target.tvDay4 = Utils.findRequiredViewAsType(source, 2131296781, "field 'tvDay4'", TextView.class);
        target.rvTemp = Utils.findRequiredViewAsType(source, 2131296584, "field 'rvTemp'", RecyclerView.class);
        target.tvMarker = Utils.findRequiredViewAsType(source, 2131296789, "field 'tvMarker'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
