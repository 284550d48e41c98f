package com.bridetec.weatheranim.haze;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.bridetec.weatheranim.R;

import weather.anim.sprite.WeatherSprite;
import weather.anim.sprite.AnchorReceiver;
import weather.anim.sprite.AnchorProvider;

public class Train extends WeatherSprite implements AnchorReceiver
{
	public Bitmap image;
	public float originX,originY;
	public boolean initialized;
	public Paint paint = new Paint();
	public boolean anchored = false;
	public AnchorProvider anchor = null;
	public RectF srcRect = new RectF();
	public RectF dstRect = new RectF();

	public Train(Context context){
		super(context);
		paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas,int view_w,int view_h)
	{
		// The first call after construction or setAnchor only decodes and places the image.
		if(!initialized){
			image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.train);
			srcRect.set(0, 0, image.getWidth(), image.getHeight());
			matrix.reset();
			if (!anchored) {
				originX = view_w;
				originY = 0.7046f*view_h - image.getHeight();
				matrix.mapRect(dstRect, srcRect);
			} else {
				matrix.setScale(anchor.getScaleX(), anchor.getScaleY());
				matrix.mapRect(dstRect, srcRect);

				// The scaled train starts at the anchor's point 0 with its wheels on it.
				Point anchor_point = anchor.getAnchorPoint(0);
				originX = anchor_point.x;
				originY = anchor_point.y - dstRect.height();
			}

			matrix.postTranslate(originX, originY);
			initialized = true;

		}else{
			// 3 px left per frame; once fully off the left edge it comes back at the right edge.
			matrix.postTranslate(-3, 0);
			matrix.mapRect(dstRect, srcRect);
			if(dstRect.right <= 0){
				matrix.postTranslate(view_w - dstRect.left, 0);
			}
			canvas.drawBitmap(image, matrix, paint);
		}
	}

	@Override
	public void setAnchor(AnchorProvider _anchor)
	{
		anchored = true;
		initialized = false;
		anchor = _anchor;
	}
}
