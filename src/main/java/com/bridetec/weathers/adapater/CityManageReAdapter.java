/*
 * Displays the user's saved cities with their weather in a list that has two modes. Normal mode
 * shows the current temperature; edit mode swaps it for a set-as-default button and, where
 * allowed, a delete button. The default city name is read from preferences once at construction
 * and afterwards changes only through setDefaultCityName. Both setters and refresh rebind every
 * row. Taps on the two buttons are reported as child clicks through the base adapter.
 */
package com.bridetec.weathers.adapater;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridetec.weather.R;
import com.bridetec.weather.WetherApp;

import com.bridetec.weather.net.bean.RspCityMgrWea.DataBean.WeaListBean;

public class CityManageReAdapter extends BaseQuickAdapter<WeaListBean, CityManageReAdapter.ViewHolder> {
    public boolean editMode;
    public String defaultCityName;
    public SharedPreferences sharedPreferences;

    public CityManageReAdapter(Context context) {
        super(R.layout.item_city_manage);
        // Mode 0 is private mode; the default city is stored under def_city_name, and when none is
        // stored the empty fallback matches no row.
        sharedPreferences = context.getSharedPreferences("share_wea", 0);
        defaultCityName = sharedPreferences.getString("def_city_name", "");
    }

    @Override
    public void convert(ViewHolder helper, WeaListBean item) {
        String cityName = item.getCityName();
        // Rows without a city name return before any view is touched, so their views keep whatever
        // they showed before.
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        String weatherEntry = item.getWeaDay();
        WetherApp application = WetherApp.getInstance();
        // The default city's button is disabled and labelled as already default; every other city
        // gets the enabled set-as-default label.
        if (defaultCityName.equals(cityName)) {
            helper.bthRemind.setBackgroundResource(R.drawable.bth_default_city);
            helper.bthRemind.setText("已为默认城市");
            helper.bthRemind.setEnabled(false);
        } else {
            helper.bthRemind.setBackgroundResource(R.drawable.select_bth_city_manage);
            helper.bthRemind.setText("设为默认城市");
            helper.bthRemind.setEnabled(true);
        }
        if (editMode) {
            // The default city and the located city never get a delete button, so neither can be
            // removed from this list.
            if (defaultCityName.equals(cityName)) {
                helper.bthDelete.setVisibility(View.GONE);
            } else if (application.locationCity.equals(cityName)) {
                helper.bthDelete.setVisibility(View.GONE);
            } else {
                helper.bthDelete.setVisibility(View.VISIBLE);
            }
            helper.bthRemind.setVisibility(View.VISIBLE);
            helper.tvCurrentTemp.setVisibility(View.GONE);
        } else {
            helper.bthDelete.setVisibility(View.GONE);
            helper.bthRemind.setVisibility(View.GONE);
            helper.tvCurrentTemp.setVisibility(View.VISIBLE);
        }
        helper.tvCityName.setText(cityName);
        // The current, high and low temperatures each pass through the same city_temp format
        // string, with high and low joined by a slash.
        helper.tvCurrentTemp.setText(String.format(mContext.getString(R.string.city_temp), item.getTempCondition()));
        helper.tvTemp.setText(String.format(mContext.getString(R.string.city_temp), item.getTempHigh()) + "/"
                + String.format(mContext.getString(R.string.city_temp), item.getTempLow()));
        helper.tvWeather.setText("天气：" + weatherEntry);
        // The location marker compares the app's current city with the city code, not with the
        // name.
        if (application.currentCity.equals(item.getCityCode()))
            helper.ivLocation.setVisibility(View.VISIBLE);
        else
            helper.ivLocation.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.bth_remind)
                .addOnClickListener(R.id.bth_delete);
    }

    /**
     * Only updates the in-memory name; the stored preference is left unchanged.
     */
    public void setDefaultCityName(String defCityName) {
        this.defaultCityName = defCityName;
        notifyDataSetChanged();
    }

    public void setEditMode(final boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvCityName;
        @BindView(R.id.tv_weather)
        public TextView tvWeather;
        @BindView(R.id.tv_temp)
        public TextView tvTemp;
        @BindView(R.id.tv_currentTemp)
        public TextView tvCurrentTemp;
        @BindView(R.id.bth_remind)
        public Button bthRemind;
        @BindView(R.id.bth_delete)
        public ImageButton bthDelete;
        @BindView(R.id.iv_location)
        public ImageView ivLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
