/*
 * Picks a weather scene for a canvas and keeps it animating. The constructor, and draw() every so
 * often, read the stored weather text through UserHelper. getWeatherCode() turns that text into a
 * scene type from 1 to 7. setWeatherType() builds a new Scene only when that type differs from the
 * current one. draw() passes any change in canvas size to the scene and then lets the scene paint.
 */
package com.bridetec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import com.bridetec.weatheranim.Scene;
import com.bridetec.weatheranim.cloudy.Balloon;
import com.bridetec.weatheranim.fineday.Ship;
import com.bridetec.weatheranim.finenight.Light;
import com.bridetec.weatheranim.finenight.LightHouse;
import com.bridetec.weatheranim.haze.Train;
import com.bridetec.weatheranim.wind.FanBlade;
import com.bridetec.weatheranim.wind.House;

import weather.anim.sprite.WeatherSprite;
import liveweather.anim.sprite.background.ImageBackground;
import liveweather.anim.sprite.background.WindBackground;
import liveweather.anim.sprite.cloudy.CloudyBackground;
import liveweather.anim.sprite.night.NightBackground;
import liveweather.anim.sprite.rain.RainDrop;
import liveweather.anim.util.time.ClockTime;

public class DayLiveRender {


	public Context context;
	/**
	 * The last canvas size handed to the scene. Zero means the next draw() must hand it over
	 * again.
	 */
	public int width, height;
	/**
	 * The type of the current scene. It is -1 until the constructor's call builds the first scene.
	 */
	public int weatherType;
	/**
	 * Counts draw() calls since the weather was last read.
	 */
	public int frameCount;
	public Scene scene;

	public DayLiveRender(Context context){
		this.context = context;
		this.weatherType = -1;
		this.frameCount = 0;
		// weatherType starts at -1 and getWeatherCode() returns only 1 to 7, so this call always
		// builds a scene.
		setWeatherType(getWeatherCode(UserHelper.getWeather(context)));
	}

	public void draw(Canvas canvas) {

		if (scene == null) return;

		// The post-increment compares the old value. Old values 0 to 1001 pass through here, and
		// only 1001 triggers the refresh, so the weather is read again once every 1002 draw()
		// calls.
		if (frameCount++ > 1000) {
			frameCount = 0;
			setWeatherType(getWeatherCode(UserHelper.getWeather(context)));
		}

		if (scene == null) return;

		if (width != canvas.getWidth() || height != canvas.getHeight()) {

			width = canvas.getWidth();
			height = canvas.getHeight();
			scene.setWidth(width);
			scene.setHeight(height);
		}
		scene.draw(canvas);
	}

	public final void setWeatherType(int weatherType) {

		// Keeping the same type keeps the running scene, so its sprites carry on where they are.
		if (this.weatherType == weatherType) return;

		// Zeroing the cached size makes the next draw() hand the canvas size to the new scene,
		// even when the canvas has not changed size.
		this.width = 0;
		this.height = 0;

		// A type outside 1 to 7 falls to default and leaves this new scene empty.
		scene = new Scene(context);

		switch (weatherType) {

			case 1://晴天白天
			{
				WeatherSprite clouds = new ImageBackground(context, R.drawable.wscc_dy);
				Ship ship = new Ship(context);
				// Each case that has foreground sprites adds every child to its parent sprite and
				// also adds it to the scene.
				clouds.add(ship);
				scene.add(clouds);
				scene.add(ship);
			}
			break;
			case 2://夜晚
			{
				WeatherSprite clouds = new NightBackground(context, R.drawable.wscc_dbql);
				LightHouse lightHouse = new LightHouse(context);
				Light light = new Light(context);
				com.bridetec.weatheranim.finenight.Ship ship = new com.bridetec.weatheranim.finenight.Ship(context);

				clouds.add(lightHouse);
				clouds.add(ship);
				lightHouse.add(light);
				scene.add(clouds);
				scene.add(lightHouse);
				scene.add(light);
				scene.add(ship);
			}
			break;
			case 3://雾霾、沙尘
			{
				WeatherSprite clouds = new ImageBackground(context, R.drawable.wscc_wm) {
					// The argument is ignored, so every position gets the same point. x is the raw
					// bitmap width, with no scale and no offsetX. y is 77.5% of the scaled bitmap
					// height plus offsetY. With no bitmap the point is (0, 0).
					@Override
					public Point getAnchor(int width) {
						int x = 0, y = 0;
						if (bitmap != null) {
							x = bitmap.getWidth();
							y = (int) (bitmap.getHeight() * 0.775f * getScaleY() + offsetY);
						}
						return new Point(x, y);
					}
				};
				Train train = new Train(context);
				clouds.add(train);
				scene.add(clouds);
				scene.add(train);
			}
			break;
			case 4://多云、阴
			{
				WeatherSprite clouds = new CloudyBackground(context, R.drawable.wscc_yt);
				Balloon balloon = new Balloon(context);
				clouds.add(balloon);
				scene.add(clouds);
				scene.add(balloon);
			}
			break;
			case 5://雨
			{
				WeatherSprite clouds = new ImageBackground(context, R.drawable.wscc_zy) {
					// Positions 0 to 3 each take fixed fractions of the scaled bitmap, plus the
					// offsets. Any other position, or a missing bitmap, gives (0, 0). For a 1000
					// by 800 bitmap at scale 1 with zero offsets, position 1 gives (789, 206),
					// because the casts cut 789.9 and 206.8 down.
					@Override
					public Point getAnchor(int position) {
						int x = 0, y = 0;
						switch (position) {

							case 0:
								if (bitmap != null) {
									x = (int) (bitmap.getWidth() * 0.4957f * getScaleX() + offsetX);
									y = (int) (bitmap.getHeight() * 0.1055f * getScaleY() + offsetY);
								}
								break;
							case 1:
								if (bitmap != null) {
									x = (int) (bitmap.getWidth() * 0.7899f * getScaleX() + offsetX);
									y = (int) (bitmap.getHeight() * 0.2585f * getScaleY() + offsetY);
								}
								break;
							case 2:
								if (bitmap != null) {
									x = (int) (bitmap.getWidth() * 0.5f * getScaleX() + offsetX);
									y = (int) (bitmap.getHeight() * 0.3203f * getScaleY() + offsetY);
								}
								break;
							case 3:
								if (bitmap != null) {
									x = (int) (bitmap.getWidth() * 0.28f * getScaleX() + offsetX);
									y = (int) (bitmap.getHeight() * 0.1906f * getScaleY() + offsetY);
								}
								break;
						}

						return new Point(x, y);
					}
				};
				RainDrop waterOne = new RainDrop(context, 1);
				RainDrop waterTwo = new RainDrop(context, 2);
				RainDrop water = new RainDrop(context, 3);
				clouds.add(waterOne);
				clouds.add(waterTwo);
				clouds.add(water);
				scene.add(clouds);
				scene.add(waterOne);
				scene.add(waterTwo);
				scene.add(water);
			}
			break;
			case 6://风
			{
				WeatherSprite clouds = new WindBackground(context, R.drawable.wscc_yjx) {
					// Uses the same rule as the haze background: the argument is ignored, x is the
					// raw bitmap width, and y is 77.5% of the scaled height plus offsetY.
					@Override
					public Point getAnchor(int position) {
						int x = 0, y = 0;
						if (bitmap != null) {
							x = bitmap.getWidth();
							y = (int) (bitmap.getHeight() * 0.775f * getScaleY() + offsetY);
						}
						return new Point(x, y);
					}
				};
				House house = new House(context);
				FanBlade fan = new FanBlade(context);
				clouds.add(house);
				house.add(fan);
				scene.add(clouds);
				scene.add(house);
				scene.add(fan);
			}
			break;
			case 7://雪
			{
				// Snow has a background only, with no foreground sprites.
				ImageBackground clouds = new ImageBackground(context, R.drawable.wscc_lzy);
				scene.add(clouds);
			}
			break;
			default:
				break;
		}

		// This is stored only after the scene is built, and the early return above compares
		// against it.
		this.weatherType = weatherType;

	}

	/**
	 * Null weather gives type 1. Any time outside the window between sunrise and sunset gives type
	 * 2, whatever the weather. Otherwise the text is turned into a numeric code first, and that
	 * code is then turned into a type.
	 */
	public final int getWeatherCode(String weather) {
		if (weather == null) return 1;
		String sunrise = UserHelper.getSunrise(context);
		String sunset = UserHelper.getSunset(context);
		// These are String compares, so sunrise, sunset and ClockTime.now() must share one fixed-width
		// format.
		boolean daytime = sunrise.compareTo(ClockTime.now()) < 0
				&& sunset.compareTo(ClockTime.now()) > 0;
		// 非白天时显示夜晚场景
		if (!daytime) {
			return 2;
		}
		// Each exact weather name maps to one code from 0 to 44. Any other text gets -1 and goes
		// to the keyword fallback below.
		int code;
		switch (weather) {
			case "雷阵雨伴有冰雹":
				code = 7;
				break;
			case "暴雨到大暴雨":
				code = 23;
				break;
			case "晴":
				code = 0;
				break;
			case "阴":
				code = 4;
				break;
			case "雾":
				code = 37;
				break;
			case "霾":
				code = 38;
				break;
			case "中雨":
				code = 15;
				break;
			case "中雪":
				code = 32;
				break;
			case "冰粒":
				code = 26;
				break;
			case "冰针":
				code = 27;
				break;
			case "冰雹":
				code = 25;
				break;
			case "冻雨":
				code = 8;
				break;
			case "冻雾":
				code = 9;
				break;
			case "多云":
				code = 2;
				break;
			case "大雨":
				code = 17;
				break;
			case "大雪":
				code = 34;
				break;
			case "少云":
				code = 3;
				break;
			case "小雨":
				code = 10;
				break;
			case "小雪":
				code = 30;
				break;
			case "扬沙":
				code = 42;
				break;
			case "暴雨":
				code = 20;
				break;
			case "暴雪":
				code = 36;
				break;
			case "浮尘":
				code = 41;
				break;
			case "雷暴":
				code = 43;
				break;
			case "雷电":
				code = 44;
				break;
			case "阵雨":
				code = 12;
				break;
			case "阵雪":
				code = 28;
				break;
			case "大暴雨":
				code = 21;
				break;
			case "小阵雨":
				code = 13;
				break;
			case "小阵雪":
				code = 29;
				break;
			case "强阵雨":
				code = 19;
				break;
			case "沙尘暴":
				code = 39;
				break;
			case "雨夹雪":
				code = 5;
				break;
			case "雷阵雨":
				code = 6;
				break;
			case "中到大雨":
				code = 16;
				break;
			case "中到大雪":
				code = 33;
				break;
			case "大到暴雨":
				code = 18;
				break;
			case "大到暴雪":
				code = 35;
				break;
			case "大部晴朗":
				code = 1;
				break;
			case "小到中雨":
				code = 11;
				break;
			case "小到中雪":
				code = 31;
				break;
			case "局部阵雨":
				code = 14;
				break;
			case "强沙尘暴":
				code = 40;
				break;
			case "特大暴雨":
				code = 22;
				break;
			case "大暴雨到特大暴雨":
				code = 24;
				break;
			default: {
				code = -1;
				break;
			}

		}

		// Codes 0 and 1 give 1, 2 to 4 give 4, 25 to 36 give 7, and 37 to 42 give 3. Codes 5 to
		// 24, 43 and 44 give 5. For example, "小雨" maps to code 10 and then to type 5.
		switch (code) {
			case 0:
			case 1:
			{
				// Night has already returned 2 above, so this branch always yields 1.
				if (daytime) {
					return 1;
				}
				return 2;
			}

			case 2:
			case 3:
			case 4:
				return 4;
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
				return 7;
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
				return 3;
			// Only unmatched text, coded -1, reaches this branch, because the cases cover every
			// code from 0 to 44. The keywords are tested in order, so dust, sand, fog or haze beat
			// rain, and rain beats snow. An unlisted "雨雪" gives 5, and text with none of these
			// keywords gives 1.
			default: {
				if (weather.contains("尘") || weather.contains("沙") ||
						weather.contains("雾") || weather.contains("霾")) {
					return 3;
				}
				else if (weather.contains("雨")) {
					return 5;
				}
				else if (weather.contains("雪")) {

					return 7;
				}
				return 1;
			}

			// These cases come after default, which Java allows. Every code listed here still
			// returns 5.
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 43:
			case 44:
				return 5;
		}

	}

}
