/*
 * A TextView that writes the sunrise and sunset times of a WeatherCondition on one line.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bridetec.weathers.bean.WeatherCondition;

/**
 * Sunrise and sunset of the current weather.
 */
public class AstroView extends TextView {

    public AstroView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * condition must not be null; the times appear as the getters return them, e.g. 日出 06:12    日落
     * 18:40.
     */
    public void setData(WeatherCondition condition) {
        setText("日出 " + condition.getSunrise() + "    日落 " + condition.getSunset());
    }
}
