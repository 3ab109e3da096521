// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: call duration text.
package com.netease.nim.avchatkit.common.util;

import java.util.Locale;

public class TimeUtil {
    public static String secToTime(int seconds) {
        if (seconds <= 0) return "00:00";
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
