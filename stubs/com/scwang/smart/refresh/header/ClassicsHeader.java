// Stands in for ClassicsHeader (com.scwang.smart refresh-header-classics): the refresh header with an arrow, a title and the last update time.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout {
    public ImageView arrowView;
    public TextView ܣڅދݻߘٍ۪۠;
    public TextView ߖݝܯݿ;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        arrowView = new ImageView(context);
        addView(arrowView, size, size);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        ܣڅދݻߘٍ۪۠ = new TextView(context);
        ܣڅދݻߘٍ۪۠.setText("下拉刷新");
        texts.addView(ܣڅދݻߘٍ۪۠);
        ߖݝܯݿ = new TextView(context);
        texts.addView(ߖݝܯݿ);
        addView(texts);
    }

    public void setUpdateText(String text) {
        ߖݝܯݿ.setText(text);
    }

    public void setLastUpdateTime(Date time) {
        ߖݝܯݿ.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time));
    }

    /**
     * Sets the arrow's drawable.
     */
    public void ߖݝܯݿ(int resId) {
        arrowView.setImageResource(resId);
    }

    /**
     * Sets the gap in dp between the title and the update time.
     */
    public void ٷ̛ܻ݂ر߉(float dp) {
        ((LayoutParams) ߖݝܯݿ.getLayoutParams()).topMargin = (int) (dp * getResources().getDisplayMetrics().density);
    }
}
