/*
 * The cloudy scene's background, drawn and anchored exactly as any ImageBackground is.
 */
package liveweather.anim.sprite.cloudy;

import android.content.Context;

import liveweather.anim.sprite.background.ImageBackground;

/**
 * The cloudy scene's background.
 */
public class CloudyBackground extends ImageBackground
{
	public CloudyBackground(Context context, int resId)
	{
		super(context, resId);
	}
}
