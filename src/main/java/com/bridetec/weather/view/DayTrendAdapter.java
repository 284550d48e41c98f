/*
 * A RecyclerView adapter for the day trend: one column per forecast entry of the response, then
 * one trailing column. View type 0 is a day and 1 the trailing column, chosen by comparing the
 * position with getDayCount. setData swaps the whole response and redraws every item; a null
 * response or forecast still leaves the single trailing column.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.weather.WeatherIconUtils;
import com.bridetec.weather.R;
import com.bridetec.weathers.bean.WeatherForecastEntry;
import com.bridetec.weathers.bean.WeatherResponseData;

import common.tools.core.util.DateUtils;

/**
 * One column per forecast day, then a "more" column that tells the listener its position.
 */
public class DayTrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnMoreClickListener listener;
    public WeatherResponseData data;

    public DayTrendAdapter(Context context, OnMoreClickListener listener, WeatherResponseData data) {
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    public void setData(WeatherResponseData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public int getDayCount() {
        // A null response or forecast counts as zero days; 7 forecast entries give 8 items, the
        // trailing one at position 7.
        return data == null || data.getForecast() == null ? 0 : data.getForecast().size();
    }

    @Override
    public int getItemCount() {
        return getDayCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getDayCount() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.item_day_trend
                : R.layout.item_day_trend_more, parent, false);
        // A plain anonymous holder, since every bind looks its views up by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == getDayCount()) {
            // The position passed equals the day count, so the listener learns how many day
            // columns precede it.
            holder.itemView.setOnClickListener(v -> listener.onMoreClick(position));
            return;
        }
        WeatherForecastEntry entry = data.getForecast().get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_trend_date)).setText(DateUtils.formatMonthDay(entry.getDate()));
        ((ImageView) holder.itemView.findViewById(R.id.iv_trend_weather)).setImageResource(
                WeatherIconUtils.getWeatherIcon(entry.getWeaImg(), true));
        ((TextView) holder.itemView.findViewById(R.id.tv_trend_weather)).setText(entry.getWeaDay());
        ((TextView) holder.itemView.findViewById(R.id.tv_trend_temp)).setText(entry.getTem1() + "°/" + entry.getTem2() + "°");
    }

    /**
     * Implemented by the host of the trend list to react to taps on the trailing column.
     */
    public interface OnMoreClickListener {
        void onMoreClick(int pos);
    }
}
