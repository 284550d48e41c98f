/*
 * Supplies a RecyclerView with one FortyTempDayView per forecast entry, each plotting that entry's
 * tem1 within the shared minTemp to maxTemp range. Selection state lives in the adapter: a click
 * notifies the listener, clears the previously selected view and marks the clicked one, and bind
 * reapplies the state from selectedPosition so recycled views show the right flag. Because
 * selectedPosition starts at 0, the first item shows as selected once bound.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.util.List;

public class FortyTempAdapter extends RecyclerView.Adapter<FortyTempAdapter.DayViewHolder> {

    public List<WeatherForecastEntry> entries;
    public int maxTemp;
    public int minTemp;
    public Context context;
    public OnDaySelectListener listener;
    /**
     * The view last marked selected, kept so the next click can clear it; both the click handler
     * and bind update it.
     */
    public View selectedView;
    public int selectedPosition = 0;

    public FortyTempAdapter(Context context, List<WeatherForecastEntry> entries, int maxTemp, int minTemp, OnDaySelectListener listener) {
        this.context = context;
        this.entries = entries;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    public WeatherForecastEntry getItem(int position) {
        return entries.get(position);
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is attached once per holder, so the position is read at click time
        // through getAdapterPosition rather than captured at bind time.
        View view = LayoutInflater.from(context).inflate(2131492946, parent, false);
        DayViewHolder holder = new DayViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    // The listener is notified before the selection flags move to the clicked
                    // view.
                    listener.onDaySelect(position);
                }
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                holder.dayView.setSelected(true);
                selectedView = holder.dayView;
                selectedPosition = position;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        holder.bind(position);
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        public FortyTempDayView dayView;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            dayView = itemView.findViewById(2131296417);
        }

        public void bind(int position) {
            // Both branches are needed because a recycled view keeps the selection flag of the
            // item it showed before.
            if (position == selectedPosition) {
                dayView.setSelected(true);
                selectedView = dayView;
            } else {
                dayView.setSelected(false);
            }
            // Arguments go as min, max, then the entry's tem1 parsed as an int.
            dayView.setData(minTemp, maxTemp, Integer.parseInt(entries.get(position).getTem1()));
        }
    }

    /**
     * Receives the adapter position of a clicked day.
     */
    public interface OnDaySelectListener {
        void onDaySelect(int position);
    }
}
