/*
 * Converts epoch milliseconds to and from date or date-and-minute text with US-locale patterns in
 * the default time zone; each call builds a fresh formatter.
 */
package com.caltara.base.widget.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.US).format(new Date(timestamp));
    }

    public static long str2Long(String date, boolean withTime) {
        try {
            return new SimpleDateFormat(withTime ? DATE_TIME : DATE, Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            // Null or unparsable text returns 0, which cannot be told apart from a real timestamp
            // of 0.
            return 0;
        }
    }
}
