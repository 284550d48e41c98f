/*
 * Pull-to-refresh header based on ClassicsHeader that recolors the title and last-update texts
 * white, swaps the arrow drawable and removes the top margin of the time text. Only the
 * two-argument constructor applies these changes, so the one-argument constructor keeps the base
 * styling.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.sdk.openadsdk.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
    }

    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setTextColor(getResources().getColor(R.color.white));
        mLastUpdateText.setTextColor(getResources().getColor(R.color.white));
        setArrowResource(2131231045);
        setTextTimeMarginTop(0f);
    }
}
