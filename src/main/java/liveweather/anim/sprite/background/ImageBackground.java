package liveweather.anim.sprite.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import weather.anim.sprite.WeatherSprite;

/**
 * A background image scaled to fill the view (centred, the overflow cropped). offsetX/offsetY are
 * where its scaled top-left lands; getAnchor gives the points its children stand on.
 */
public class ImageBackground extends WeatherSprite
{
	public int resId;
	public Bitmap bitmap;
	public float offsetX, offsetY;
	public Paint paint = new Paint();

	public ImageBackground(Context context, int resId)
	{
		super(context);
		this.resId = resId;
		paint.setFilterBitmap(true);
	}

	/**
	 * The image's left edge at 70.46% of its height, the line the sprites stand on unanchored.
	 */
	public Point getAnchor(int position)
	{
		int x = 0, y = 0;
		if (bitmap != null) {
			x = (int) offsetX;
			y = (int) (bitmap.getHeight() * 0.7046f * getScaleY() + offsetY);
		}
		return new Point(x, y);
	}

	@Override
	public Point getAnchorPoint(int flag)
	{
		return getAnchor(flag);
	}

	@Override
	public void draw(Canvas canvas, int view_w, int view_h)
	{
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(AppContext.getResources(), resId);
			float scale = Math.max((float) view_w / bitmap.getWidth(), (float) view_h / bitmap.getHeight());
			offsetX = (view_w - bitmap.getWidth() * scale) / 2;
			offsetY = (view_h - bitmap.getHeight() * scale) / 2;
			matrix.setScale(scale, scale);
			matrix.postTranslate(offsetX, offsetY);
			onImageReady();
		}
		canvas.drawBitmap(bitmap, matrix, paint);
	}
}
