/*
 * Lays out the trend lists in one horizontal row, with the first item at the start and no
 * reversal.
 */
package com.bridetec.weather.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DayTrendLinearLayoutManager extends LinearLayoutManager {

    public DayTrendLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
