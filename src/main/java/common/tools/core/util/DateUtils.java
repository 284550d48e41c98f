/*
 * Reformats date strings by parsing them with the forecast pattern and formatting them with
 * another pattern. If parsing fails, the input text comes back instead. Each call makes a new
 * SimpleDateFormat with the China locale, so weekday names come out in Chinese.
 */
package common.tools.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings of the forecast ("yyyy-MM-dd") and of the calendar ("yyyy-M-d") and their display forms.
 */
public class DateUtils {

    public static Date parse(String date) throws ParseException {
        // When parsing, the count of pattern letters is ignored for numbers between delimiters, so
        // "2024-4-5" parses as well as "2024-04-05".
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "MM/dd" */
    public static String format(Calendar calendar) {
        return format(calendar.getTime(), "MM/dd");
    }

    /** "2024-4-5" or "2024-04-05" -> "2024-04-05"; an unreadable date is returned as given. */
    public static String formatDate(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    /** "2024-04-05" -> "04/05" */
    public static String formatMonthDay(String date) {
        return reformat(date, "MM/dd");
    }

    /** "2024-04-05" -> "04/05 周五" */
    public static String formatWeekday(String date) {
        return reformat(date, "MM/dd EEE");
    }

    public static String reformat(String date, String pattern) {
        try {
            return format(parse(date), pattern);
        } catch (ParseException e) {
            // Unreadable text such as "today" comes back unchanged. A null date is not caught
            // here.
            return date;
        }
    }
}
