/*
 * Draws a house image that stays still, placed on the first draw. Unanchored, it sits against the
 * right edge with its bottom at 0.7046 of the view height; anchored, its bottom-right corner sits
 * on the anchor's point 0. The house is also an anchor provider itself, reporting a point relative
 * to where it was placed. onImageReady runs once the image and origin are set, so queries before
 * that have nothing to measure.
 */
package com.bridetec.weatheranim.wind;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.bridetec.weatheranim.R;

import weather.anim.sprite.WeatherSprite;
import weather.anim.sprite.AnchorReceiver;
import weather.anim.sprite.AnchorProvider;

public class House extends WeatherSprite implements AnchorReceiver
{
	public Bitmap image;
	public float originX,originY;
	public boolean initialized;
	public Paint paint = new Paint();
	public boolean anchored = false;
	public AnchorProvider anchor = null;

	public House(Context context)
	{
		super(context);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	@Override
	public void setAnchor(AnchorProvider _anchor)
	{
		anchored = true;
		initialized = false;
		anchor = _anchor;
	}

	@Override
	public Point getAnchorPoint(int flag)
	{
		// The hub of the fan blade, near the top middle of the house. Valid after the first draw.
		int x = (int) (originX + 0.5f * image.getWidth());
		// For a 200x100 image at origin (500, 300), the point is (500 + 100, 300 + 20) = (600,
		// 320).
		int y = (int) (originY + 0.2f * image.getHeight());
		return new Point(x, y);
	}

	@Override
	public void draw(Canvas canvas,int view_w,int view_h)
	{
		if (!initialized) {
			image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.house);
			if (!anchored) {
				originX = view_w - image.getWidth();
				originY = 0.7046f*view_h - image.getHeight();
			}else {
				// The right edge is on the anchor x and the bottom on the anchor y.
				Point anchor_point = anchor.getAnchorPoint(0);
				originX = anchor_point.x - image.getWidth();
				originY = anchor_point.y - image.getHeight();
			}
			// The reset comes before the translate so that a new placement after setAnchor does
			// not stack on the old offset.
			matrix.reset();
			matrix.postTranslate(originX, originY);
			initialized = true;
			onImageReady();
		} else {
			// The first draw only places the image, so the house first appears on the second
			// frame.
			canvas.drawBitmap(image, matrix, paint);
		}
	}
}
