/*
 * The windy scene's background uses ImageBackground's scaling and anchors unchanged.
 */
package liveweather.anim.sprite.background;

import android.content.Context;

/**
 * The windy scene's background.
 */
public class WindBackground extends ImageBackground
{
	public WindBackground(Context context, int resId)
	{
		super(context, resId);
	}
}
