package core.weather.widget;

import android.content.Context;

import com.app.base.util.PreferenceUtils;
import com.bridetec.weathers.bean.WeatherForecastEntry;
import com.bridetec.weathers.bean.WeatherHoursEntry;
import com.bridetec.weathers.bean.WeatherResponseData;
import com.bridetec.widget.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved weather of the default city, with the name of the city it belongs to, as the widget and
 * the notifications show it. Every text is "" and hours is empty when no weather is saved.
 */
public class WeatherInfo {

    public String city = "";
    public String weather = "";
    public String temperature = "";
    public String tem1 = "";
    public String tem2 = "";
    public String air = "";
    public String humidity = "";
    public String wind = "";
    public String windSpeed = "";
    public List<WeatherHoursEntry> hours = new ArrayList<>();

    public WeatherInfo(Context context) {
        WeatherResponseData data = UserHelper.getSavedWeather(context);
        if (data == null) return;
        city = PreferenceUtils.getString(context, "def_city_weather_name", "");
        weather = data.getCondition().getWea();
        temperature = data.getCondition().getTem();
        humidity = data.getCondition().getHumidity();
        wind = data.getCondition().getWin();
        windSpeed = data.getCondition().getWinSpeed();
        WeatherForecastEntry today = data.getForecast().get(0);
        tem1 = today.getTem1();
        tem2 = today.getTem2();
        air = data.getAqi().getAir();
        hours = data.getHours();
    }
}
