/*
 * Shows a temperature-range header, four day labels, a RecyclerView of FortyTempDayView columns
 * and a floating marker label. setTempData fills the labels, builds a FortyTempAdapter with this
 * view as its listener and selects position 0. Each selection writes the day's date and
 * temperature into the marker and moves it through its layout margins: left by the column
 * position, top by whether the temperature is above the integer midpoint of max and min.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.util.List;

import common.tools.core.util.DateUtils;

public class FortyTempView extends FrameLayout implements FortyTempAdapter.OnDaySelectListener {

    @BindView(2131296782)
    public TextView tvTempMax;
    @BindView(2131296783)
    public TextView tvTempMin;
    @BindView(2131296778)
    public TextView tvDay1;
    @BindView(2131296779)
    public TextView tvDay2;
    @BindView(2131296780)
    public TextView tvDay3;
    @BindView(2131296781)
    public TextView tvDay4;
    @BindView(2131296584)
    public RecyclerView rvTemp;

    @BindView(2131296789)
    public TextView tvMarker;
    public View markerView;

    public FortyTempAdapter adapter;
    public int averageTemp;

    public FortyTempView(Context context) {
        this(context, null);
    }

    public FortyTempView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FortyTempView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both layouts must be added before ButterKnife.bind so the annotated ids are found among
        // the children; the marker is added second, so it draws over the content.
        View top = LayoutInflater.from(context).inflate(2131492982, null);
        addView(top);
        markerView = LayoutInflater.from(context).inflate(2131492953, null);
        addView(markerView);
        ButterKnife.bind(this);
        DayTrendLinearLayoutManager layoutManager = new DayTrendLinearLayoutManager(context);
        rvTemp.setLayoutManager(layoutManager);
        rvTemp.setHasFixedSize(true);

    }

    public void setTempData(int maxTemp, int minTemp, String day1, String day2, String day3, String day4, List<WeatherForecastEntry> datas) {
        tvTempMax.setText("" + maxTemp);
        tvTempMin.setText("" + minTemp);
        tvDay1.setText(day1);
        tvDay2.setText(day2);
        tvDay3.setText(day3);
        tvDay4.setText(day4);
        // Integer midpoint: max 30, min 15 gives 22.
        averageTemp = (maxTemp + minTemp) / 2;
        adapter = new FortyTempAdapter(getContext(), datas, maxTemp, minTemp, this);
        rvTemp.setAdapter(adapter);
        // Positions the marker for the first column; the new adapter already marks position 0 as
        // selected.
        onDaySelect(0);
    }

    @Override
    public void onDaySelect(int position) {
        // Before setTempData there is no adapter, and a selection does nothing.
        if (adapter != null) {
            WeatherForecastEntry entry = adapter.getItem(position);
            String title = DateUtils.formatMonthDay(entry.getDate());
            int temp = Integer.parseInt(entry.getTem1());
            title += " " + temp + "°";
            tvMarker.setText(title);
            LayoutParams layoutParams = (LayoutParams) markerView.getLayoutParams();
            // The left margin is a base offset plus one column step per position, e.g. position 3
            // gives base + 3 × step; past position 25 it is reduced by the marker's current width
            // so the label extends left of the column.
            layoutParams.leftMargin = (int) (getResources().getDimension(2131165291) + getResources().getDimension(2131165326) * position -
                    (position > 25 ? tvMarker.getWidth() : 0));
            // Warmer-than-midpoint days use one top-margin dimension and the rest use another, so
            // the marker's height tracks the dot's half of the range.
            if (temp > averageTemp) {
                layoutParams.topMargin = (int) getResources().getDimension(2131165337);
            } else {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.abc_edit_text_inset_top_material);
            }
        }
    }
}
