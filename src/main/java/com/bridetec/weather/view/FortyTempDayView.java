/*
 * Draws one day column: a vertical line through the middle and a dot whose height places temp
 * between minTemp and maxTemp. setSelected picks the color applied to both paints at the next
 * draw, and setData stores the three values and invalidates.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.R;

/**
 * 40天气温
 */

public class FortyTempDayView extends View {

    public int minTemp;
    public int maxTemp;
    public int temp;
    public float radius;
    public int color;
    public Paint linePaint;
    public Paint circlePaint;

    public FortyTempDayView(Context context) {
        super(context);
        init();
    }

    public FortyTempDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(color);
        circlePaint.setColor(color);
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), linePaint);
        // The range maps into the middle 80% of the height, leaving 10% margins: height 100, min
        // 10, max 20, temp 15 gives 100 - 40 - 10 = 50; temp 20 gives 10 and temp 10 gives 90.
        float yTemp = getHeight() - (getHeight() * 0.8f * (1.0f * (temp - minTemp) / (maxTemp - minTemp))) - getHeight() * 0.1f;
        canvas.drawCircle(getWidth() / 2, yTemp, radius, circlePaint);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the color field changes here; onDraw copies it into both paints.
        color = getResources().getColor(selected ? 2131099753 : 2131099680);
        super.setSelected(selected);
    }

    public final void init() {
        radius = getResources().getDimension(R.dimen.abc_control_corner_material);
        color = getResources().getColor(2131099680);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(getResources().getDimension(2131165260));
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        // All zero until setData supplies real values.
        minTemp = 0;
        maxTemp = 0;
        temp = 0;
    }


    public void setData(int minTemp, int maxTemp, int temp) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.temp = temp;
        invalidate();
    }
}
