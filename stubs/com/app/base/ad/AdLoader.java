// Stands in for the ad service's loader: no ad is fetched and nothing is shown in the container.
package com.app.base.ad;

import android.app.Activity;
import android.view.ViewGroup;

public class AdLoader {
    public Activity activity;
    public ViewGroup container;
    public String id;
    public boolean loaded;

    public AdLoader(Activity activity, ViewGroup container, String id) {
        this.activity = activity;
        this.container = container;
        this.id = id;
    }

    public void load() {
        loaded = true;
    }

    public void destroy() {
        loaded = false;
    }
}
