package com.bridetec.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal trend list of the weather and seven-day pages.
 */
public class DayTrendView extends RecyclerView {

    public DayTrendView(Context context) {
        super(context);
    }

    public DayTrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
