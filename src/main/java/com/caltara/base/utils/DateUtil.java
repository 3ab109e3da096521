/*
 * Provides date helpers: a sign lookup by month and day, pattern formatting, and a count of
 * calendar days between two instants, all in the default time zone.
 */
package com.caltara.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    public static String getConstellation(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH);
        // A day below its month's start day keeps that month's entry, otherwise it takes the next:
        // month index 11, day 25 is not below 22, so SIGNS[12] is chosen, which repeats SIGNS[0]
        // so the year wraps.
        return c.get(Calendar.DAY_OF_MONTH) < SIGN_START_DAY[month] ? SIGNS[month] : SIGNS[month + 1];
    }

    public static String getStringByFormat(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    public static int getOffectDay(long endMillis, long startMillis) {
        // Both instants are cut to local midnight first, so 23:59 to 00:01 on the next day counts
        // as 1; an end before the start gives a negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(startOfDay(endMillis) - startOfDay(startMillis));
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
