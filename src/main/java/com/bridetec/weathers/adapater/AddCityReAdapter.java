/*
 * Adapts a mixed list of section headers and cities for display: header entries show their header
 * text, and city entries show the wrapped city's name as a clickable child view.
 */
package com.bridetec.weathers.adapater;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridetec.weather.R;
import com.bridetec.weathers.bean.CityEntity;

import java.util.List;

public class AddCityReAdapter extends BaseSectionQuickAdapter<CityEntity, BaseViewHolder> {
    public AddCityReAdapter(List<CityEntity> data) {
        super(R.layout.item_city, R.layout.header_city, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    public void convert(BaseViewHolder helper, CityEntity item) {
        // item.t is the wrapped CityData; header entries go to convertHead instead and never reach
        // this method.
        helper.setText(R.id.tv_name, item.t.getName())
                .addOnClickListener(R.id.tv_name);
    }
}
