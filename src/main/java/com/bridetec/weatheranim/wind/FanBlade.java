/*
 * Draws a fan blade image that spins about a fixed centre, which is either the view centre or
 * point 0 of an anchor. The first draw after construction or setAnchor only decodes the image and
 * fixes the centre, without drawing. Every later draw advances the angle and draws the blade.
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

public class FanBlade extends WeatherSprite implements AnchorReceiver
{
	public Bitmap image;
	public float centerX,centerY;
	public float angle;
	public boolean initialized;
	public Paint paint = new Paint();
	public boolean anchored = false;
	public AnchorProvider anchor = null;

	public FanBlade(Context context)
	{
		super(context);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
	}

	@Override
	public void setAnchor(AnchorProvider _anchor)
	{
		anchored = true;
		// Clearing initialized makes the next draw read the centre from the new anchor again.
		initialized = false;
		anchor = _anchor;
	}

	@Override
	public void draw(Canvas canvas,int view_w,int view_h)
	{
		if (!initialized) {
			image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.fan);
			if (!anchored) {
				centerX = 0.5f*view_w;
				centerY = 0.5f*view_h;
			}else {
				// The blade turns about the anchor's point 0.
				Point anchor_point = anchor.getAnchorPoint(0);
				centerX = anchor_point.x;
				centerY = anchor_point.y;
			}
			initialized = true;
		} else {
			// 5 degrees per frame about the centre.
			angle = (angle + 5) % 360;
			// The matrix is rebuilt each frame. It first moves the image so its middle sits on the
			// centre, then rotates about that centre. The modulo wraps the angle, so 355 becomes
			// 0.
			matrix.setTranslate(centerX - image.getWidth() / 2f, centerY - image.getHeight() / 2f);
			matrix.postRotate(angle, centerX, centerY);
			canvas.drawBitmap(image, matrix, paint);
		}
	}
}
