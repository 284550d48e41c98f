/*
 * Binds a list of hourly weather entries to a horizontal trend list, one column per entry, using
 * the day trend item layout. Each bind fills in the hour, the weather text, the temperature with a
 * degree sign and an icon chosen by WeatherIconUtils from the entry's image code. All three texts
 * get one colour, picked by darkText.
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
import com.bridetec.weathers.bean.WeatherHoursEntry;

import java.util.List;

/**
 * One column per hour. darkText is for light pages such as the seven-day screen; the weather
 * page keeps white text.
 */
public class HourTrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<WeatherHoursEntry> hours;
    /**
     * Read on every bind, so a change only shows in columns bound after it unless the adapter is
     * notified.
     */
    public boolean darkText;

    public HourTrendAdapter(Context context, List<WeatherHoursEntry> hours) {
        this(context, hours, false);
    }

    public HourTrendAdapter(Context context, List<WeatherHoursEntry> hours, boolean darkText) {
        this.context = context;
        this.hours = hours;
        this.darkText = darkText;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return hours.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With parent given and attachToRoot false, the item gets the RecyclerView's layout params
        // but is not added; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_trend, parent, false);
        // An empty anonymous holder is enough because each bind looks up the views by id instead
        // of caching them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WeatherHoursEntry entry = hours.get(position);
        int color = context.getResources().getColor(darkText ? R.color.font_black : R.color.white);
        TextView tvHour = holder.itemView.findViewById(R.id.tv_trend_date);
        TextView tvWeather = holder.itemView.findViewById(R.id.tv_trend_weather);
        TextView tvTemp = holder.itemView.findViewById(R.id.tv_trend_temp);
        tvHour.setText(entry.getHours());
        tvWeather.setText(entry.getWea());
        // getTem is a string, so this concatenates: "23" becomes "23°".
        tvTemp.setText(entry.getTem() + "°");
        tvHour.setTextColor(color);
        tvWeather.setTextColor(color);
        tvTemp.setTextColor(color);
        ((ImageView) holder.itemView.findViewById(R.id.iv_trend_weather)).setImageResource(
                WeatherIconUtils.getWeatherIcon(entry.getWeaImg(), true));
    }
}
