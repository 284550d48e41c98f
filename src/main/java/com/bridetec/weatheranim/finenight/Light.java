/*
 * Draws a static light bitmap and offers a point on it where other sprites can attach. The first
 * draw after construction or setAnchor decodes the bitmap, fixes its position in the inherited
 * matrix and calls onImageReady, but draws nothing. Later draws paint it at that fixed spot.
 */
package com.bridetec.weatheranim.finenight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;

import com.bridetec.weatheranim.R;

import weather.anim.sprite.WeatherSprite;
import weather.anim.sprite.AnchorReceiver;
import weather.anim.sprite.AnchorProvider;

public class Light extends WeatherSprite implements AnchorReceiver
{
	public Bitmap image;
	public float originX,originY;
	public boolean initialized;
	public Paint paint = new Paint();
	public boolean anchored = false;
	public AnchorProvider anchor = null;
	
	public Light(Context context)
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
		// This needs an initializing draw first, because image is null until then. The flag is
		// ignored, and the point lies at fixed fractions of the image size from its origin.
		int img_w = image.getWidth();
		int img_h = image.getHeight();
		int x = (int) (originX + 0.3334f * img_w);
		int y = (int) (originY + 0.0930f * img_h);
		return new Point(x, y);
	}

	@Override
	public void draw(Canvas canvas,int view_w,int view_h)
	{
		if (!initialized) {
			image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.light);
			if (!anchored) {
				originX = 0;
				// Unanchored, the image sits at the left edge with its bottom on a line at a fixed
				// fraction of the view height.
				originY = 0.7046f*view_h - image.getHeight();
				Log.d("weather","house init nopa   ");
			}else {
				Point anchor_point = anchor.getAnchorPoint(0);
				// The right edge goes on the anchor x, and the anchor y falls a fixed fraction
				// down the image, with that offset truncated to whole pixels.
				originX = anchor_point.x - image.getWidth();
				originY = anchor_point.y - (int)(0.42 * image.getHeight());
				Log.d("weather","house init pa   " + originY);
			}
			
			Log.d("weather","house init " + originY + "   " + image.getHeight());
			matrix.reset();
			// Placement is pure translation, with no scaling.
			matrix.postTranslate(originX, originY);
			initialized = true;
			onImageReady();
		}else {
			canvas.drawBitmap(image, matrix, paint);
		}
	}

}
