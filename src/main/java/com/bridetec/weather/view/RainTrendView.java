/*
 * Shows one rain or no-rain icon per forecast entry in a 40-column grid that is built in code and
 * added to this layout. setData wraps the list in a new ForecastAdapter. The adapter builds each
 * cell as a LinearLayout holding an ImageView, and picks the icon by whether the entry's day
 * weather text contains 雨. onMeasure gives the layout a very large AT_MOST height so the grid can
 * measure to the height its rows need. Item clicks are handed straight to the grid.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bridetec.weathers.bean.WeatherForecastEntry;

import java.util.List;

import com.app.base.util.DensityUtils;

/**
 * 每个预报条目一个有雨/无雨图标的网格
 */

public class RainTrendView extends LinearLayout {
    public GridView gridView;

    public RainTrendView(Context context) {
        this(context, null);
    }

    public RainTrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The grid exists from construction, but until setData is called it has no adapter and
        // shows nothing.
        gridView = new GridView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // A transparent selector means a tapped cell gets no highlight drawn behind its icon.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setLayoutParams(lp);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setVerticalSpacing(DensityUtils.dp2px(context, 3.0f));
        // STRETCH_COLUMN_WIDTH splits the available width evenly across the 40 columns, so 40
        // entries fill one row and 80 entries wrap to two rows 3 dp apart.
        gridView.setNumColumns(40);
        addView(gridView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        gridView.setOnItemClickListener(onItemClickListener);
    }

    public void setData(List<WeatherForecastEntry> forecast) {
        // A fresh adapter is made on every call. It keeps the caller's list itself rather than a
        // copy, so changes made to that list later show up when cells are rebuilt.
        ForecastAdapter forecastAdapter = new ForecastAdapter(getContext(), forecast);
        gridView.setAdapter(forecastAdapter);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // let the grid take its full height
        int r = 2 << 28;
        // 2 << 28 is 536870912, so the bound is 536870911, which fits in the size bits below the
        // mode bits of a MeasureSpec. With AT_MOST the child grid may take any height up to that.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(r - 1 , MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public class ForecastAdapter extends BaseAdapter {
        public Context context;
        public List<WeatherForecastEntry> forecasts;

        public ForecastAdapter(Context context, List<WeatherForecastEntry> forecasts) {
            this.context = context;
            this.forecasts = forecasts;
        }

        @Override
        public int getCount() {
            return forecasts.size();
        }

        @Override
        public WeatherForecastEntry getItem(int position) {
            return forecasts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow list order and are not tied to a
            // particular entry.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // A cell is built only when the grid offers none to reuse. The ViewHolder stored as
            // its tag lets the reuse branch reach the ImageView directly.
            if (null == convertView) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setGravity(Gravity.CENTER);
                view = linearLayout;

                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 1.5 dp on each side leaves 3 dp between neighbouring icons, which matches the 3
                // dp vertical spacing set on the grid.
                params.leftMargin = DensityUtils.dp2px(context, 1.5f);
                params.rightMargin = DensityUtils.dp2px(context, 1.5f);
                linearLayout.addView(imageView, params);

                viewHolder = new ViewHolder();
                viewHolder.imageView = imageView;
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            WeatherForecastEntry weatherForecastEntry = forecasts.get(position);
            String weaDay = weatherForecastEntry.getWeaDay();
            // Any day text containing 雨 anywhere counts as rainy, and every other text gets the
            // no-rain drawable. The image is set on every call, so a reused cell never keeps the
            // icon of its previous entry.
            if(weaDay.contains("雨")){
                // rainy icon
                viewHolder.imageView.setImageDrawable(getResources().getDrawable(2131231040));
            }else{
                // no-rain icon
                viewHolder.imageView.setImageDrawable(getResources().getDrawable(2131231041));
            }
            return view;
        }


        public class ViewHolder {
            public ImageView imageView;
        }
    }

}
