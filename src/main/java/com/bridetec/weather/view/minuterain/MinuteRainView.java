/*
 * Compound view for minute-level rain. It inflates a layout resource into itself and lets
 * ButterKnife fill in the message text, three time labels and the RainChartView from that layout.
 */
package com.bridetec.weather.view.minuterain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bridetec.weather.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MinuteRainView extends LinearLayout {
    @BindView(R.id.tv_rain_msg)
    public TextView tvRainMsg;
    @BindView(R.id.tv_rain_time1)
    public TextView tvRainTime1;
    @BindView(R.id.tv_rain_time2)
    public TextView tvRainTime2;
    @BindView(R.id.tv_rain_time3)
    public TextView tvRainTime3;
    @BindView(R.id.rain_chart_view)
    public RainChartView rainChartView;

    public MinuteRainView(Context context) {
        this(context, null);
    }

    public MinuteRainView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinuteRainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131492954, this);
        // Binding must come after the inflate, because every bound id is looked up among the
        // children just added; an id that is missing makes binding fail.
        ButterKnife.bind(this);
    }
}
