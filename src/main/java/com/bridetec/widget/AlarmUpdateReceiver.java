/*
 * Refreshes the widgets through WallpaperHelper for any broadcast it receives, without looking at
 * the intent's action or extras.
 */
package com.bridetec.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.weather.widget.WallpaperHelper;

public class AlarmUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WallpaperHelper.updateWidget(context);
    }
}
