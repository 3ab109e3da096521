/*
 * Turns a stored millisecond timestamp into a label relative to the device clock: the time of day
 * for today, 昨天 or 前天 for one or two calendar days back, a weekday name within the week, or
 * month-day otherwise, with the year added when it differs from the current one. Both public
 * methods follow the same steps. They format the stamp and the current time with one resource
 * pattern through the static format helper, cut year, month, day, hour and minute out of fixed
 * character positions, and compare those fields. getTime gives the short label, and getDetailTime
 * appends hour:minute to every label except the plain time. The context and stamp are fixed at
 * construction.
 */
package com.caltara.yueai.utils;

import android.content.Context;

import com.caltara.yueai.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

public class TimeFormat {

    /**
     * Used only to read the format pattern and the weekday names from resources.
     */
    private Context mContext;
    /**
     * Milliseconds since the epoch, on the same scale as System.currentTimeMillis, which it is
     * compared against.
     */
    private long mTimeStamp;

    public TimeFormat(Context context, long timeStamp) {
        mContext = context;
        mTimeStamp = timeStamp;
    }

    /**
     * Returns the short label. Both dates pass through SimpleDateFormat with its default time
     * zone, so "today" and "yesterday" mean local calendar days.
     */
    public String getTime() {
        String time = "";
        Date date = new Date(mTimeStamp);
        String dateStr = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        // The substrings assume the resource pattern yields a four-digit year at 0–4, month at
        // 5–7, day at 8–10, hour at 11–13 and minute at 14–16. A shorter output throws
        // StringIndexOutOfBoundsException, and non-digits in the month or day throw
        // NumberFormatException.
        String msgYear = dateStr.substring(0, 4);
        // Month and day are parsed to ints, so their leading zeros vanish ("04" becomes 4, giving
        // 4-22). Hour and minute stay strings and keep their zeros, as in 09:05.
        int msgMonth = Integer.parseInt(dateStr.substring(5, 7));
        int msgDate = Integer.parseInt(dateStr.substring(8, 10));
        String hour = dateStr.substring(11, 13);
        String minute = dateStr.substring(14, 16);

        long currentTime = System.currentTimeMillis();
        Date currentDate = new Date(currentTime);
        dateStr = format(currentDate, mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = dateStr.substring(0, 4);
        int currentMonth = Integer.parseInt(dateStr.substring(5, 7));
        int currentDay = Integer.parseInt(dateStr.substring(8, 10));
        String currentHour = dateStr.substring(11, 13);
        String currentMinute = dateStr.substring(14, 16);

        long diff = currentTime - mTimeStamp;
        long day = diff / (24 * 60 * 60 * 1000);
        long hours = (diff / (60 * 60 * 1000));
        long min = ((diff / (60 * 1000)));
        long second = (diff / 1000);

                // The year is compared as text, so a stamp from any other year, earlier or later,
                // shows year-month-day with an unpadded month and day.
                if (!(msgYear.equals(currentYear))) { // 不是今年
                    time = msgYear + "-" + msgMonth + "-" + msgDate;
                } else {
                    if (msgMonth == currentMonth) {     // 当月
                        if (msgDate == currentDay) {  //   是今天
                            time = hour + ":" + minute; // x:xx
                        } else {
                            // This counts calendar days, not 24-hour spans: a stamp at 23:59 on
                            // the 9th viewed at 00:01 on the 10th gives 1 and shows 昨天. A stamp
                            // later in the month than today gives a negative value and falls
                            // through to month-day.
                            int daysAgo = currentDay - msgDate;
                            if (daysAgo == 1) {
                                time = "昨天";
                            } else if (daysAgo == 2) {
                                time = "前天";
                            } else if (daysAgo > 2 && daysAgo < 8) {  // 一周内显示星期
                                // Date.getDay returns 0 for Sunday through 6 for Saturday in local
                                // time, so the final else branch covers 0.
                                int week = date.getDay();
                                if (week == 1) {
                                    time = mContext.getString(R.string.jmui_monday);
                                } else if (week == 2) {
                                    time = mContext.getString(R.string.jmui_tuesday);
                                } else if (week == 3) {
                                    time = mContext.getString(R.string.jmui_wednesday);
                                } else if (week == 4) {
                                    time = mContext.getString(R.string.jmui_thursday);
                                } else if (week == 5) {
                                    time = mContext.getString(R.string.jmui_friday);
                                } else if (week == 6) {
                                    time = mContext.getString(R.string.jmui_saturday);
                                } else {
                                    time = mContext.getString(R.string.jmui_sunday);
                                }
                            } else {
                                time = msgMonth + "-" + msgDate; // 超过一周只显示月日
                            }
                        }
                    } else if (currentMonth == msgMonth + 1) { // 跨月：按消息所在月的天数判断是否为昨天或前天
                        // February's length comes from the stamp's year: a year divisible by 4 but
                        // not by 100, or divisible by 400, gives 29, otherwise 28.
                        int feb = new GregorianCalendar().isLeapYear(Integer.parseInt(msgYear)) ? 29 : 28;
                        if (msgMonth == 1 || msgMonth == 3 || msgMonth == 5 || msgMonth == 7 || msgMonth == 8 || msgMonth == 10 || msgMonth == 12) { // 31天的月份
                            if (currentDay == 1 && msgDate == 30) {
                                time = "前天";
                            } else if (currentDay == 1 && msgDate == 31) {
                                time = "昨天";
                            } else if (currentDay == 2 && msgDate == 31) {
                                time = "前天";
                            } else {
                                time = msgMonth + "-" + msgDate;
                            }
                        } else if (msgMonth == 2) {
                            // With feb = 28, the 27th seen on the 1st and the 28th seen on the 2nd
                            // are both two days back. Since && binds tighter than ||, each day
                            // pair is tested as a unit.
                            if (currentDay == 1 && msgDate == feb - 1 || currentDay == 2 && msgDate == feb) {
                                time = "前天";
                            } else if (currentDay == 1 && msgDate == feb) {
                                time = "昨天";
                            } else {
                                time = msgMonth + "-" + msgDate;
                            }
                        } else if (msgMonth == 4 || msgMonth == 6 || msgMonth == 9 || msgMonth == 11) { // 30天的月份
                            if (currentDay == 1 && msgDate == 29) {
                                time = "前天";
                            } else if (currentDay == 1 && msgDate == 30) {
                                time = "昨天";
                            } else if (currentDay == 2 && msgDate == 30) {
                                time = "前天";
                            } else {
                                time = msgMonth + "-" + msgDate;
                            }
                        }
                    } else {
                        // Stamps two or more months earlier within the same year show month-day.
                        time = msgMonth + "-" + msgDate;
                    }
                }
        return time;
    }

    /**
     * 判断时间的格式：如果是今天则只显示时间 12:12；如果是昨天或前天则为：昨天 12:12、前天 12:12；
     * 一周内显示星期加时间；更早则显示日期 4-22 12:23，不是今年时带上年份
     */
    public String getDetailTime() {
        String time = "";
        Date date = new Date(mTimeStamp);
        String dateStr = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String msgYear = dateStr.substring(0, 4);
        int msgMonth = Integer.parseInt(dateStr.substring(5, 7));
        int msgDate = Integer.parseInt(dateStr.substring(8, 10));
        String hour = dateStr.substring(11, 13);
        String minute = dateStr.substring(14, 16);

        long currentTime = System.currentTimeMillis();
        Date currentDate = new Date(currentTime);
        dateStr = format(currentDate, mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = dateStr.substring(0, 4);
        int currentMonth = Integer.parseInt(dateStr.substring(5, 7));
        int currentDay = Integer.parseInt(dateStr.substring(8, 10));
        String currentHour = dateStr.substring(11, 13);
        String currentMinute = dateStr.substring(14, 16);

        long diff = currentTime - mTimeStamp;
        long day = diff / (24 * 60 * 60 * 1000);
        long hours = (diff / (60 * 60 * 1000));
        long min = ((diff / (60 * 1000)));
        long second = (diff / 1000);

        // Unlike getTime, the other-year and month-day labels here also carry hour:minute.
        if (!(msgYear.equals(currentYear))) { // 不是今年
            time = msgYear + "-" + msgMonth + "-" + msgDate + " " + hour + ":" + minute;
        } else {
            if (msgMonth == currentMonth) {     // 当月
                if (msgDate == currentDay) {  //   是今天
                    time = hour + ":" + minute; // x:xx
                } else {
                    int daysAgo = currentDay - msgDate;
                    if (daysAgo == 1) {
                        // Relative and weekday labels keep a space before the time, e.g. 昨天 09:05.
                        time = "昨天 " + hour + ":" + minute;
                    } else if (daysAgo == 2) {
                        time = "前天 " + hour + ":" + minute;
                    } else if (daysAgo > 2 && daysAgo < 8) {  // 一周内显示星期
                        int week = date.getDay();
                        if (week == 1) {
                            time = mContext.getString(R.string.jmui_monday) + " " + hour + ":" + minute;
                        } else if (week == 2) {
                            time = mContext.getString(R.string.jmui_tuesday) + " " + hour + ":" + minute;
                        } else if (week == 3) {
                            time = mContext.getString(R.string.jmui_wednesday) + " " + hour + ":" + minute;
                        } else if (week == 4) {
                            time = mContext.getString(R.string.jmui_thursday) + " " + hour + ":" + minute;
                        } else if (week == 5) {
                            time = mContext.getString(R.string.jmui_friday) + " " + hour + ":" + minute;
                        } else if (week == 6) {
                            time = mContext.getString(R.string.jmui_saturday) + " " + hour + ":" + minute;
                        } else {
                            time = mContext.getString(R.string.jmui_sunday) + " " + hour + ":" + minute;
                        }
                    } else {
                        time = msgMonth + "-" + msgDate + " " + hour + ":" + minute; // 超过一周只显示月日
                    }
                }
            } else if (currentMonth == msgMonth + 1) { // 跨月：按消息所在月的天数判断是否为昨天或前天
                // Uses the same month-boundary pairs as getTime, each followed by the stamp's
                // hour:minute.
                int feb = new GregorianCalendar().isLeapYear(Integer.parseInt(msgYear)) ? 29 : 28;
                if (msgMonth == 1 || msgMonth == 3 || msgMonth == 5 || msgMonth == 7 || msgMonth == 8 || msgMonth == 10 || msgMonth == 12) { // 31天的月份
                    if (currentDay == 1 && msgDate == 30) {
                        time = "前天 " + hour + ":" + minute;
                    } else if (currentDay == 1 && msgDate == 31) {
                        time = "昨天 " + hour + ":" + minute;
                    } else if (currentDay == 2 && msgDate == 31) {
                        time = "前天 " + hour + ":" + minute;
                    } else {
                        time = msgMonth + "-" + msgDate + " " + hour + ":" + minute;
                    }
                } else if (msgMonth == 2) {
                    if (currentDay == 1 && msgDate == feb - 1 || currentDay == 2 && msgDate == feb) {
                        time = "前天 " + hour + ":" + minute;
                    } else if (currentDay == 1 && msgDate == feb) {
                        time = "昨天 " + hour + ":" + minute;
                    } else {
                        time = msgMonth + "-" + msgDate + " " + hour + ":" + minute;
                    }
                } else if (msgMonth == 4 || msgMonth == 6 || msgMonth == 9 || msgMonth == 11) { // 30天的月份
                    if (currentDay == 1 && msgDate == 29) {
                        time = "前天 " + hour + ":" + minute;
                    } else if (currentDay == 1 && msgDate == 30) {
                        time = "昨天 " + hour + ":" + minute;
                    } else if (currentDay == 2 && msgDate == 30) {
                        time = "前天 " + hour + ":" + minute;
                    } else {
                        time = msgMonth + "-" + msgDate + " " + hour + ":" + minute;
                    }
                }
            } else {
                time = msgMonth + "-" + msgDate + " " + hour + ":" + minute;
            }
        }


        return time;
    }

        /**
         * Builds a new SimpleDateFormat on each call, with the default locale and time zone.
         * Because the class is not thread-safe, no instance is shared between callers.
         */
        public static String format(Date date, String format){
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        }

}
