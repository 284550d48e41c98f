package com.bridetec.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Holds the weather pager. Its height is kept in firstMatchHeight before its children are measured,
 * so each page's first section can fill exactly the visible page.
 */
public class FirstMatchLinearLayout extends LinearLayout {
    public static int firstMatchHeight;

    public FirstMatchLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        firstMatchHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
