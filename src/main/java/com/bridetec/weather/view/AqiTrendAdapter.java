/*
 * Feeds hourly air-quality entries to a RecyclerView, one fixed-width cell per hour showing the
 * hour, a colour-coded quality label and one piece of a trend line. The constructor parses each
 * entry's numeric value into aqiValues and tracks the range. bind then hands each cell's trend
 * view its own value, the range and both neighbours' values, so adjacent cells draw matching line
 * pieces. Without numeric data, cells still show the hour and label but hide the trend view.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetec.weather.R;
import com.bridetec.weathers.bean.WeatherHoursEntry;

import java.util.List;

import com.app.base.util.ScreenUtils;

public class AqiTrendAdapter extends RecyclerView.Adapter<AqiTrendAdapter.AqiViewHolder> {


    public List<WeatherHoursEntry> entries;
    /**
     * Parsed numbers in the same order as entries; null when noData is set.
     */
    public int[] aqiValues;
    public Context context;

    /**
     * Both start at 0 and only widen, so the range always includes 0: values 30, 50 and 80 give
     * min 0 and max 80.
     */
    public int minAqi ;
    public int maxAqi ;
    public boolean noData = false;

    public AqiTrendAdapter(Context context, List<WeatherHoursEntry> list) {
        this.context = context;
        this.entries = list;

        // Only the first entry decides noData; later entries with an empty value are plotted as 0,
        // and a non-numeric value makes parseInt throw NumberFormatException.
        if (list == null||list.size() ==0 || TextUtils.isEmpty( this.entries.get(0).getAqinum())) {
            noData = true;
            return;
        }

        aqiValues = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            WeatherHoursEntry entry = list.get(i);
            int aqi = TextUtils.isEmpty(entry.getAqinum()) ? 0 : Integer.parseInt(entry.getAqinum());

            if (minAqi > aqi) minAqi = aqi;
            if (maxAqi < aqi) maxAqi = aqi;

            aqiValues[i] = aqi;
        }
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AqiViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public AqiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_aqi_trend_view, parent, false);
        AqiViewHolder holder = new AqiViewHolder(view);

        // Width is a seventh of the screen, so seven cells span the screen width; on a 1080-pixel
        // screen each cell is 154 pixels.
        view.getLayoutParams().width = ScreenUtils.getScreenWidth(context) / 7;

        return holder;
    }


    public class AqiViewHolder extends RecyclerView.ViewHolder {
        public TextView hoursText;
        public TextView aqiText;
        public AqiTrendPolyView trendView;
        public AqiViewHolder(@NonNull View itemView) {
            super(itemView);
            hoursText = itemView.findViewById(R.id.hours);
            trendView = itemView.findViewById(R.id.trendView);
            aqiText = itemView.findViewById(R.id.aqitxt);
        }

        public void bind(int position) {
            hoursText.setText(entries.get(position).getHours());
            String aqiTxt = entries.get(position).getAqi();
            aqiText.setText(aqiTxt);
            // A null label throws NullPointerException here; any label outside the six cases gets
            // the first case's background.
            switch (aqiTxt) {
                case "优":
                    aqiText.setBackground(context.getResources().getDrawable(R.drawable.kongqi_youxiu));
                    break;
                case "良":
                    aqiText.setBackground(context.getResources().getDrawable(R.drawable.kongqi_liang));
                    break;
                case "轻度污染":
                    aqiText.setBackground(context.getResources().getDrawable(R.drawable.kongqi_qingdu));
                    break;
                case "中度污染":
                    aqiText.setBackground(context.getResources().getDrawable(R.drawable.kongqi_zhongdu));
                    break;
                case "重度污染":
                    aqiText.setBackground(context.getResources().getDrawable(R.drawable.kongqi_zhongdud));
                    break;
                case "严重污染":
                    aqiText.setBackground(context.getResources().getDrawable(R.drawable.kongqi_yanzhongd));
                    break;
                default:
                    aqiText.setBackground(context.getResources().getDrawable(R.drawable.kongqi_youxiu));

            }

            // Checked after the label is set, so cells without data still show the hour and
            // quality label.
            if (noData) {
                trendView.setVisibility(View.GONE);
                return;
            }

            int currentAqi = aqiValues[position];
            // -100 tells the trend view there is no neighbour, so the first cell draws no left
            // segment and the last none to the right.
            int prevAqi = position > 0 ? aqiValues[position - 1] : -100;
            int nextAqi = position + 1 < getItemCount() ? aqiValues[position + 1] : -100;

            trendView.setValues(
                    minAqi, maxAqi,
                    prevAqi, currentAqi, nextAqi
            );
        }
    }

}
