package weather.anim.sprite;

import android.graphics.Point;

/**
 * A sprite that others are placed against: its anchor points in view pixels and the scale its
 * image is drawn at.
 */
public interface AnchorProvider
{
	Point getAnchorPoint(int flag);

	float getScaleX();

	float getScaleY();
}
