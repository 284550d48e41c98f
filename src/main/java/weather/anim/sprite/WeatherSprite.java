package weather.anim.sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * One drawable piece of a scene. matrix places its image in the view; the children added to it are
 * anchored to it once its image is ready.
 */
public class WeatherSprite implements AnchorProvider
{
	public Context AppContext;
	public Matrix matrix = new Matrix();
	public List<WeatherSprite> children = new ArrayList<>();

	public WeatherSprite(Context context)
	{
		AppContext = context;
	}

	public void add(WeatherSprite child)
	{
		children.add(child);
	}

	public void draw(Canvas canvas, int view_w, int view_h)
	{
	}

	/**
	 * The top-left corner of the placed image.
	 */
	@Override
	public Point getAnchorPoint(int flag)
	{
		float[] point = new float[2];
		matrix.mapPoints(point);
		return new Point((int) point[0], (int) point[1]);
	}

	@Override
	public float getScaleX()
	{
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	public float getScaleY()
	{
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_Y];
	}

	/**
	 * Called by a sprite once its image and place are set, so the children can place themselves
	 * against it on their next draw.
	 */
	public void onImageReady()
	{
		for (WeatherSprite child : children) {
			if (child instanceof AnchorReceiver) {
				((AnchorReceiver) child).setAnchor(this);
			}
		}
	}
}
