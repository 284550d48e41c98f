/*
 * Draws one cell's slice of a line chart: a dot for the current value with the number above it,
 * plus line segments toward the previous and next values. Point positions come from getPointX and
 * getPointY, which place the neighbours at the centres of the cells on either side, so segments
 * drawn by adjacent cells meet at the same dots. setValues stores the range and the three values,
 * then invalidates to trigger onDraw.
 */
package com.bridetec.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.bridetec.weather.R;

public class AqiTrendPolyView extends View {

    public int minAqi;
    public int maxAqi;

    /**
     * -100 is the sentinel for a missing neighbour, so a real value of -100 would also be treated
     * as absent.
     */
    public int prevAqi;
    public int nextAqi;
    public int currentAqi;

    public float density;

    public float textSize;
    public float dotRadius;
    public float padding;

    public int lineColor;

    public Paint linePaint;
    public Paint dotPaint;
    public Paint textPaint;

    public Paint bluePaint;



    public AqiTrendPolyView(Context context) {
        super(context);
        init();
    }

    public AqiTrendPolyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        linePaint.setColor(lineColor);
        dotPaint.setColor(lineColor);

        // 前一个点，画线
        if (hasPrev()) {
            linePaint.setAlpha(255);
            linePaint.setPathEffect(null);
            canvas.drawLine(
                    getPointX(-1), getPointY(-1),
                    getPointX(0), getPointY(0),
                    linePaint
            );
        }

        // 后一个点，画线
        if (hasNext()) {
            linePaint.setAlpha(255);
            linePaint.setPathEffect(null);

            canvas.drawLine(
                    getPointX(0), getPointY(0),
                    getPointX(1), getPointY(1),
                    linePaint
            );
        }

        // 当前点
        dotPaint.setAlpha(255);
        canvas.drawCircle(
                getPointX(0),
                getPointY(0),
                dotRadius,
                dotPaint
        );

        // 数据值
        textPaint.setAlpha(255);
        // The baseline sits 2dp above the top of the dot so the number does not overlap it.
        canvas.drawText(
                "" + currentAqi,
                getPointX(0),
                getPointY(0) - dotRadius - 2 * density,
                textPaint
        );
    }


    /**
     * Index -1, 0 and 1 mean previous, current and next; with a width of 100 they give -50, 50 and
     * 150, one cell width apart.
     */
    public final float getPointX(int idx) {
        float centerX = getWidth() * 0.5f;

        if (idx < 0) {
            return 0 - centerX;
        } else if (idx > 0) {
            return getWidth() + centerX;
        } else {
            return centerX;
        }
    }

    public final float getPointY(int idx) {
        float centerY = getHeight() * 0.5f;

        // A flat range would make valueToY divide by zero, so every point sits at mid-height
        // instead.
        if (minAqi == maxAqi) return centerY;

        if (idx < 0) {
            return valueToY(prevAqi);
        } else if (idx > 0) {
            return valueToY(nextAqi);
        } else {
            return valueToY(currentAqi);
        }
    }

    /**
     * Maps a value linearly into a band that leaves one text height plus padding at top and
     * bottom, with larger values drawn higher. For height 200, textSize 32 and padding 10 the band
     * is 116 tall starting at 42; with range 20 to 120 a value of 70 gives 42 + 116 - 58 = 100.
     */
    public final float valueToY(float value) {
        float textHeight = getHeight() - 2 * textSize - 2 * padding;
        float offsetY = textSize + padding;

        if (value == minAqi) {
            return offsetY + textHeight;
        } else if (value == maxAqi) {
            return offsetY;
        } else {
            return offsetY + textHeight - (textHeight * (value - minAqi) / (maxAqi - minAqi)) * 1.0f;
        }
    }

    public final boolean hasPrev() {
        return prevAqi != -100;
    }

    public final boolean hasNext() {
        return nextAqi != -100;
    }


    public final void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;

        dm = getResources().getDisplayMetrics();
        float fontScale = dm.scaledDensity;
        textSize = getResources().getDimension(R.dimen.font_16sp);
        dotRadius = getResources().getDimension(R.dimen.font_8sp);
        padding = 5 * density;

        lineColor = getResources().getColor(R.color.colorPrimary);
        int textColor = getResources().getColor(R.color.font_gray);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);


        bluePaint = new Paint();
        bluePaint.setColor(Color.BLUE);
        bluePaint.setStyle(Paint.Style.FILL);

        // These defaults mean no neighbours and a flat range until setValues is called, so an
        // unbound view draws only a centred dot labelled 0.
        minAqi = maxAqi = 0;
        prevAqi = nextAqi = -100;
        currentAqi = 0;
    }


    public void setValues(int min, int max, int prev, int current, int next) {
        minAqi = min;
        maxAqi = max;
        prevAqi = prev;
        nextAqi = next;
        currentAqi = current;

        invalidate();
    }

}
