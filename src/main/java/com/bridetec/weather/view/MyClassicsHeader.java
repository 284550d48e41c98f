package com.bridetec.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.sdk.openadsdk.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class MyClassicsHeader extends ClassicsHeader {

    public MyClassicsHeader(Context context) {
        super(context);
    }

    /**
     * Only this constructor, used when inflating from XML, applies the white text and the other
     * settings. The one-argument constructor keeps the defaults.
     */
    public MyClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        ܣڅދݻߘٍ۪۠.setTextColor(getResources().getColor(R.color.white));
        ߖݝܯݿ.setTextColor(getResources().getColor(R.color.white));
        this.ߖݝܯݿ(2131231045);
        ٷ̛ܻ݂ر߉(0f);
    }
}
