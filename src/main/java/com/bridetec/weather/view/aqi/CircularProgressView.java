/*
 * Draws an air-quality index as a ring: a full background circle, a coloured arc whose sweep is
 * progress out of max, the value centred, a fixed title above it and a level label below.
 * updateLevel maps the value to one of six bands and sets both the label and the arc colour; it
 * runs from the constructor and from setProgress. onMeasure builds the square rect that onDraw
 * uses for both arcs, so drawing relies on a measure pass having run first.
 */
package com.bridetec.weather.view.aqi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bridetec.weather.R;

/**
 * 圆形空气质量数据
 */

public class CircularProgressView extends View {
    public Paint backPaint;
    public Paint progressPaint;
    public Paint textPaint;
    public Paint valuePaint;
    public RectF rect;
    public int progress;
    public int max;
    public String levelText = "";

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index. When the layout omits one, the defaults below
        // apply: stroke widths of 5 px, title text of 14 px, value text of 48 px, progress 0 and
        // max 350.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(ta.getDimension(2, 5));
        backPaint.setColor(getResources().getColor(2131099712));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(ta.getDimension(5, 5));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ta.getDimension(3, 14));

        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(ta.getDimension(4, 48));

        progress = ta.getInteger(1, 0);
        // Progress is read before this call so the initial arc colour and label match it.
        // updateLevel never reads max, so max can be read afterwards.
        updateLevel();

        max = ta.getInteger(0, 350);
        ta.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //空气质量背景
        canvas.drawArc(rect, 0, 360, false, backPaint);

        // The arithmetic is done in ints before the cast. For example, progress 120 with max 350
        // gives 43200 / 350 = 123 degrees, with the fraction dropped. The arc below starts at 275
        // degrees, measured clockwise from three o'clock, which is just past the top.
        float degree = (float) (progress * 360 / max);

        //空气质量扫过度数
        canvas.drawArc(rect, 275, degree, false, progressPaint);

        // title
        String airQualityTitle = "空气质量";
        // Ascent is negative, so this sum is negative too, and subtracting it pushes the baselines
        // down. With height 300, ascent -13 and descent 3, the title baseline is (300 + 10) / 3 -
        // 20 ≈ 83 and the level baseline is 310 / 3 * 2 + 20 ≈ 227.
        float titleTextHeight = textPaint.descent() + textPaint.ascent();
        float titleTextY = (getHeight() - titleTextHeight) / 3 - 20;
        // The x position centres the text: half of the width left over after the measured text
        // width.
        canvas.drawText(airQualityTitle, (getWidth() - textPaint.measureText(airQualityTitle)) / 2, titleTextY, textPaint);

        // level
        String levelTextValue = levelText;
        float levelTextY = (getHeight() - titleTextHeight) / 3 * 2 + 20;
        // The level label reuses textPaint, so it has the title's size and white colour, and it
        // shows whatever the last updateLevel call set.
        canvas.drawText(levelTextValue, (getWidth() - textPaint.measureText(levelTextValue)) / 2, levelTextY, textPaint);

        String progressText = String.valueOf(progress);
        float textHeight = valuePaint.descent() + valuePaint.ascent();
        // The large value is centred the same way. With height 300 and a descent plus ascent of
        // -40, the baseline sits at 170, which places the digits around the middle.
        float textY = (getHeight() - textHeight) / 2;
        canvas.drawText(progressText, (getWidth() - valuePaint.measureText(progressText)) / 2, textY, valuePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Worked example: content of 300 by 200 with strokes of 5 and 10 gives size 200 - 10 =
        // 190, left (300 - 190) / 2 = 55 and top 5. The rect therefore runs from 55,5 to 245,195,
        // and half of the thicker stroke still fits outside it.
        int size = Math.min(width, height);
        // The wider of the two strokes sets the inset, so neither ring is cut at the content edge.
        Paint mPaint = backPaint.getStrokeWidth() > progressPaint.getStrokeWidth() ? backPaint : progressPaint;
        size -= mPaint.getStrokeWidth();
        int startLeft = getPaddingLeft() + (width - size) / 2;
        int startTop = getPaddingTop() + (height - size) / 2;
        rect = new RectF(startLeft, startTop, startLeft + size, startTop + size);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
     */
    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    /**
     * Only the paint changes here; rect keeps the inset worked out in the last onMeasure.
     */
    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgWidth(int width) {
        progressPaint.setStrokeWidth(width);
        invalidate();
    }


    public void setProgress(int progress) {
        this.progress = progress;
        // updateLevel runs before invalidate so that the redraw uses the new band's colour and
        // label.
        updateLevel();
        invalidate();
    }

    public final void updateLevel() {
        int color;
        // Each band includes its upper bound: 50 is in the first band and 51 in the second, and
        // 120 falls in the 150 band. Anything over 300, including values above max, uses the last
        // band, and negative values land in the first.
        if (progress <= 50) {
            color = 2131099715;
            levelText = "优";
        } else if (progress <= 100) {
            color = 2131099716;
            levelText = "良";
        } else if (progress <= 150) {
            color = 2131099717;
            levelText = "轻度污染";
        } else if (progress <= 200) {
            color = 2131099718;
            levelText = "中度污染";
        } else if (progress <= 300) {
            color = 2131099719;
            levelText = "重度污染";
        } else {
            color = 2131099720;
            levelText = "严重污染";
        }
        // Only the progress arc takes the band colour; both texts stay white.
        progressPaint.setColor(getResources().getColor(color));
    }
}
