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

/**
 * Builds a centred row holding a 20dp arrow image beside a column of two texts: a title that
 * starts as a pull prompt and an update-time line that starts empty; the setters only change that
 * image, text or top margin.
 */
public class ClassicsHeader extends LinearLayout {
    public ImageView arrowView;
    public TextView mTitleText;
    public TextView mLastUpdateText;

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
        mTitleText = new TextView(context);
        mTitleText.setText("下拉刷新");
        texts.addView(mTitleText);
        mLastUpdateText = new TextView(context);
        texts.addView(mLastUpdateText);
        addView(texts);
    }

    public void setUpdateText(String text) {
        mLastUpdateText.setText(text);
    }

    public void setLastUpdateTime(Date time) {
        mLastUpdateText.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time));
    }

    /**
     * Sets the arrow's drawable.
     */
    public void setArrowResource(int resId) {
        arrowView.setImageResource(resId);
    }

    /**
     * Sets the gap in dp between the title and the update time.
     */
    public void setTextTimeMarginTop(float dp) {
        ((LayoutParams) mLastUpdateText.getLayoutParams()).topMargin = (int) (dp * getResources().getDisplayMetrics().density);
    }
}
