/*
 * Handles widget update requests by letting the base provider run and then redrawing through
 * WallpaperHelper, which receives only the context.
 */
package com.bridetec.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import core.weather.widget.WallpaperHelper;

public class DateWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        WallpaperHelper.updateWidget(context);
    }
}
