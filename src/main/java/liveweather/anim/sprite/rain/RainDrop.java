/*
 * A sprite that decodes its image and picks its start point on its first draw, and draws nothing
 * that frame. Each later draw moves it down 8 px and wraps it back to the start point once it
 * passes view_h. setAnchor clears initialized, so the next draw takes a new start point from the
 * provider.
 */
package liveweather.anim.sprite.rain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.bridetec.weatheranim.R;

import weather.anim.sprite.AnchorProvider;
import weather.anim.sprite.AnchorReceiver;
import weather.anim.sprite.WeatherSprite;

/**
 * A drop falling from its anchor's point number `position`, back to that point once it has left
 * the view at the bottom.
 */
public class RainDrop extends WeatherSprite implements AnchorReceiver
{
	public int position;
	public Bitmap image;
	public float originX, originY, y;
	public boolean initialized;
	public Paint paint = new Paint();
	public boolean anchored = false;
	public AnchorProvider anchor = null;

	public RainDrop(Context context, int position)
	{
		super(context);
		this.position = position;
		paint.setAntiAlias(true);
	}

	@Override
	public void setAnchor(AnchorProvider _anchor)
	{
		anchored = true;
		// Forces the next draw to decode the image again and take its origin from the new anchor.
		initialized = false;
		anchor = _anchor;
	}

	@Override
	public void draw(Canvas canvas, int view_w, int view_h)
	{
		if (!initialized) {
			image = BitmapFactory.decodeResource(AppContext.getResources(), R.drawable.raindrop);
			if (!anchored) {
				// Unanchored drops start at the top, spaced in quarters of the width: position 2
				// on a 1080 px view gives originX 540.
				originX = view_w * position / 4f;
				originY = 0;
			} else {
				Point anchor_point = anchor.getAnchorPoint(position);
				// Subtracting half the image width centres the drop on the anchor's x.
				originX = anchor_point.x - image.getWidth() / 2f;
				originY = anchor_point.y;
			}
			y = originY;
			initialized = true;
		} else {
			// 8 px down per frame.
			y += 8;
			if (y > view_h) {
				y = originY;
			}
			matrix.setTranslate(originX, y);
			canvas.drawBitmap(image, matrix, paint);
		}
	}
}
