// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written here: conversation time text.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar t = Calendar.getInstance(), today = Calendar.getInstance(), yesterday = Calendar.getInstance();
        t.setTimeInMillis(millis);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(t.getTime());
        if (sameDay(t, today)) return time;
        String day = sameDay(t, yesterday) ? "昨天" : new SimpleDateFormat(t.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                ? "M月d日" : "yyyy年M月d日", Locale.getDefault()).format(t.getTime());
        return abbreviate ? day : day + " " + time;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
