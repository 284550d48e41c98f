/*
 * Shows life-index entries in an AdapterView, recycling rows through a ViewHolder stored as the
 * row's tag and choosing the icon and tap behaviour from each entry's type string. For types "2",
 * "3" and "4" a remote image is loaded with Glide; type "2" opens the entry's URL in
 * BrowserActivity, while "3" and "4" only record a fixed event. Any other type uses a local icon
 * picked by title, and a tap opens a LivingAlterFragment dialog with the tips. The four shared
 * click listeners get each row's data from view tags that getView sets.
 */
package com.bridetec.weather.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetec.weather.R;
import com.bridetec.weather.activity.BaseActivity;
import com.bridetec.weather.activity.BrowserActivity;
import com.bridetec.weather.fragment.LivingAlterFragment;
import com.bridetec.weathers.bean.WeatherLiveIndexEntry;

import java.util.List;

import com.app.base.util.EventTracker;
import com.app.weather.WeatherIconUtils;
import com.bumptech.glide.Glide;

public class SevenDayLifeIndexAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference and read directly by getCount and getItem, so it must not be null.
     */
    public List<WeatherLiveIndexEntry.LineBean> lineBeans;

    public SevenDayLifeIndexAdapter(Context context, List<WeatherLiveIndexEntry.LineBean> lineBeans) {
        this.context = context;
        this.lineBeans = lineBeans;
    }

    @Override
    public int getCount() {
        return lineBeans.size();
    }

    @Override
    public WeatherLiveIndexEntry.LineBean getItem(int position) {
        return lineBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its ViewHolder stored as the tag, while a recycled row reuses
        // that tag, so each row view is bound only once.
        if (convertView == null){
            // Inflating with a null parent means the row root's XML layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(2131492948,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WeatherLiveIndexEntry.LineBean line = getItem(position);
        viewHolder.name.setTextColor(context.getResources().getColor(2131099824));
        viewHolder.name.setText(line.getTitle());
        // Every branch sets its own click listener, so a recycled row never keeps the listener of
        // an earlier entry; stale tags may remain, but each listener reads only the tags its own
        // branch sets.
        if ("2".equals(line.getType())){
            Glide.with(context).load(line.getImg()).into(viewHolder.icon);
            viewHolder.item.setTag(R.id.tag_track_event, "2063");
            viewHolder.item.setTag(R.id.tag_browser_url, line.getUrl());
            viewHolder.item.setOnClickListener(onTypeTwoClick);
        }else if("3".equals(line.getType())){
            Glide.with(context).load(line.getImg()).into(viewHolder.icon);
            viewHolder.item.setOnClickListener(onTypeThreeClick);
        }else if("4".equals(line.getType())){
            Glide.with(context).load(line.getImg()).into(viewHolder.icon);
            viewHolder.item.setOnClickListener(onTypeFourClick);
        }else {
            // The title is the key for both the local icon and the tracking event id.
            viewHolder.icon.setImageResource(WeatherIconUtils.getLiveIndexIcon(line.getTitle()));
            viewHolder.item.setTag(R.id.tag_live_index, line.getTips());
            viewHolder.item.setTag(R.id.tag_track_event, WeatherIconUtils.getLiveIndexEventId(line.getTitle()));
            viewHolder.item.setOnClickListener(onTipsClick);
        }
        return convertView;
    }

    /**
     * The title is read back from the tapped row's TextView, and the event id and tips come from
     * tags; context is cast to BaseActivity, so this path needs the adapter to be built with such
     * an activity.
     */
    public View.OnClickListener onTipsClick = view -> {
        String name = ((TextView)view.findViewById(2131296885)).getText().toString();
        EventTracker.onEvent(context, (String) view.getTag(R.id.tag_track_event));
        LivingAlterFragment livingAlterFragment = LivingAlterFragment.newInstance(name,
                (String) view.getTag(R.id.tag_live_index), WeatherIconUtils.getLiveIndexIcon(name));
        livingAlterFragment.show(((BaseActivity) context).getSupportFragmentManager(), "livingAlter");
    };

    /**
     * The URL comes from the row tag, and BrowserActivity gets an empty title.
     */
    public View.OnClickListener onTypeTwoClick = view -> {
        EventTracker.onEvent(context, (String) view.getTag(R.id.tag_track_event));
        String url = (String) view.getTag(R.id.tag_browser_url);
        Intent intent = BrowserActivity.newIntent(context, url, "");
        context.startActivity(intent);
    };

    /**
     * Types "3" and "4" open no screen; a tap only records a fixed event id.
     */
    public View.OnClickListener onTypeThreeClick = view -> {
        EventTracker.onEvent(context, "2064");
    };

    public View.OnClickListener onTypeFourClick = view -> {
        EventTracker.onEvent(context, "2065");
    };

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are ready before getView
     * uses them.
     */
    public class ViewHolder {
        @BindView(2131296494)
        public LinearLayout item;
        @BindView(2131296885)
        public TextView name;
        @BindView(2131296884)
        public ImageView icon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
