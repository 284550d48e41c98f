/*
 * Animates a ship bitmap that sails right to left across the view and wraps around. The first draw
 * after construction or setAnchor only decodes the bitmap and places the inherited matrix just
 * past the right edge, and draws nothing. Each later draw shifts it 2 pixels left and paints it.
 * When anchored, the scale comes from the provider and the hull bottom rests on its anchor point
 * 0.
 */
package com.bridetec.weatheranim.fineday;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import com.bridetec.weatheranim.R;

import weather.anim.sprite.WeatherSprite;
import weather.anim.sprite.AnchorReceiver;
import weather.anim.sprite.AnchorProvider;

public class Ship extends WeatherSprite implements AnchorReceiver
{
	public Bitmap image;
	public float originX,originY;
	public boolean initialized;
	public Paint paint = new Paint();
	public boolean anchored = false;
	public AnchorProvider anchor = null;
	public RectF srcRect = new RectF();
	public RectF dstRect = new RectF();

	public Ship(Context context){
		super(context);
		paint.setAntiAlias(true);
	}
	
	@Override
	public void draw(Canvas canvas,int view_w,int view_h)
	{
		if(!initialized){
			Log.d("weather","cloud init");
			image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.ship);
			if (!anchored) {
				originX = view_w;
				// Unanchored, the image is unscaled and its bottom sits on a line at a fixed
				// fraction of the view height.
				originY = 0.7046f*view_h - image.getHeight();
				Log.d("weather","ship init nopa   ");
				
				srcRect.set(0, 0, image.getWidth(), image.getHeight());
				matrix.reset();
				matrix.setScale(1, 1);
				matrix.mapRect(dstRect, srcRect);
			} else {
				srcRect.set(0, 0, image.getWidth(), image.getHeight());
				matrix.reset();
				// setScale replaces the reset matrix, and the later postTranslate works in screen
				// pixels, so the origin itself is not scaled.
				matrix.setScale(anchor.getScaleX(), anchor.getScaleY());
				matrix.mapRect(dstRect, srcRect);
				
				Point anchor_point = anchor.getAnchorPoint(0);
				originX = view_w;
				// For example, a height of 200 at scale 0.5 maps to 100, so an anchor y of 800
				// gives an originY of 700.
				originY = anchor_point.y - dstRect.height();
				Log.d("weather","ship init pa   " + anchor_point.y + " >  "+originY);
			}
			
			matrix.postTranslate(originX, originY);
			initialized = true;
			
		}else{
			matrix.postTranslate(-2, 0);
			matrix.mapRect(dstRect, srcRect);
			// once fully off the left edge, jump back to the right edge
			if(dstRect.right <= 0){
				// This puts the left edge at view_w: with width 100, left is -100 and right is 0,
				// so the shift is view_w + 100.
				matrix.postTranslate(view_w - dstRect.left, 0);
			}
			canvas.drawBitmap(image, matrix, paint);
		}
	}

	@Override
	public void setAnchor(AnchorProvider _anchor)
	{
		anchored = true;
		// Forces the next draw to reload the bitmap and recompute the placement from the new
		// provider.
		initialized = false;
		anchor = _anchor;
	}
}
