package com.bridetec.weatheranim;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import weather.anim.sprite.WeatherSprite;

/**
 * The sprites of one weather, drawn in the order they were added at the size last set.
 */
public class Scene
{
	public Context context;
	public int width, height;
	public List<WeatherSprite> sprites = new ArrayList<>();

	public Scene(Context context)
	{
		this.context = context;
	}

	public void add(WeatherSprite sprite)
	{
		sprites.add(sprite);
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void draw(Canvas canvas)
	{
		for (WeatherSprite sprite : sprites) {
			sprite.draw(canvas, width, height);
		}
	}
}
