/*
 * Plots minute-level rain as a polyline over three faint horizontal guide lines. setTwoHours turns
 * each entry's value into a float in points. onDraw spaces those points evenly across the width
 * through xForIndex and maps each value to a height through yForValue, where 0 sits at the bottom
 * and 2 at the top.
 */
package com.bridetec.weather.view.minuterain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bridetec.weathers.bean.WeatherTwoHoursEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 分钟级降雨 绘图器
 */

public class RainChartView extends View {
    public Paint gridPaint;
    public Paint linePaint;

    public List<Float> points = new ArrayList<>();

    public RainChartView(Context context) {
        this(context, null);
    }

    public RainChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);
        gridPaint.setAlpha(30);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two guides sit at y 1 and height - 1 so the 1 px strokes stay inside the view. The third
        // is at the middle, which yForValue reaches at value 1.
        canvas.drawLine(0, 1, getWidth(), 1, gridPaint);
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, gridPaint);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, gridPaint);

        if (points.size() <= 0) {
            return;
        }

        Path path = new Path();
        path.moveTo(0, yForValue(points.get(0)));
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(xForIndex(i), yForValue(points.get(i)));
        }
        canvas.drawPath(path, linePaint);
    }

    public void setTwoHours(List<WeatherTwoHoursEntry> twoHours) {
        // The list is replaced, not added to, and no redraw is requested here, so the new line
        // appears on the next draw.
        points.clear();
        for (WeatherTwoHoursEntry item : twoHours) {
            points.add(Float.valueOf(item.getValue()));
        }
    }

    public final int xForIndex(float index) {
        if (points.size() == 1) {
            return 0;
        }
        // Integer division sets the step. Width 1000 with 121 points gives 1000 / 120 = 8 px, so
        // index 120 lands at x 960.
        return (int) (getWidth() / (points.size() - 1) * index);
    }

    public final int yForValue(float value) {
        // With height 200, value 0.5 gives 200 - 50 = 150 and value 2 gives 0, the top; values
        // above 2 are placed above the view.
        return getHeight() - (int) (value / 2 * getHeight());
    }
}
