/*
 * The night scene's background, drawn and anchored exactly as any ImageBackground is.
 */
package liveweather.anim.sprite.night;

import android.content.Context;

import liveweather.anim.sprite.background.ImageBackground;

/**
 * The night scene's background.
 */
public class NightBackground extends ImageBackground
{
	public NightBackground(Context context, int resId)
	{
		super(context, resId);
	}
}
