package liveweather.anim.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clock text in the fixed-width "HH:mm" form that the saved sunrise and sunset use.
 */
public class ClockTime {

    public static String now() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }
}
