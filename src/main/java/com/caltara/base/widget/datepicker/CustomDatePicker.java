/*
 * Shows a bottom dialog with one PickerView column per calendar field, from year to minute, or
 * only year to day when precise time is off, and keeps every column within begin and end. The
 * values array holds the current field values, with the month zero-based. Each selection writes
 * its value and calls refresh, which recomputes every column's range from the fields before it and
 * clamps. Confirm builds a calendar from values and passes its milliseconds to the callback. The
 * setters are read during show, so they must be called before it.
 */
package com.caltara.base.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CustomDatePicker {
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * Ordered from coarse to fine; refresh relies on this order because each field's range depends
     * on the fields before it.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final Context context;
    private final Callback callback;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final int[] values = new int[FIELDS.length];
    private final PickerView[] pickers = new PickerView[FIELDS.length];
    private boolean cancelable = true;
    private boolean preciseTime = true;
    private boolean scrollLoop = true;
    private boolean showAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginMs, long endMs) {
        this.context = context;
        this.callback = callback;
        begin.setTimeInMillis(beginMs);
        // end is raised to at least begin, so every range holds at least one value.
        end.setTimeInMillis(Math.max(beginMs, endMs));
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        preciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        scrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        showAnim = canShowAnim;
    }

    public void show(String date) {
        // A parse failure gives 0, which the clamp below turns into begin; a date-only string
        // fails the precise pattern and is retried without a time.
        long t = DateFormatUtils.str2Long(date, preciseTime);
        if (t == 0 && preciseTime) {
            t = DateFormatUtils.str2Long(date, false);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(), t)));
        for (int u = 0; u < FIELDS.length; u++) {
            // Fields with no column are zeroed, so confirming a date-only pick yields midnight.
            values[u] = u < count() ? c.get(FIELDS[u]) : 0;
        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        float d = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", "#999999", d);
        TextView title = button(preciseTime ? "选择时间" : "选择日期", "#333333", d);
        title.setGravity(Gravity.CENTER);
        TextView confirm = button("确定", "#FF5A7E", d);
        bar.addView(cancel);
        // Weight 1 lets the title fill the middle, which pushes cancel and confirm to the edges.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int u = 0; u < count(); u++) {
            final int unit = u;
            PickerView p = new PickerView(context);
            p.setCanScrollLoop(scrollLoop);
            p.setCanShowAnim(showAnim);
            p.setOnSelectListener((view, selected) -> {
                // Month labels are 1-based, so the month column subtracts 1; refresh then narrows
                // the later columns to match.
                values[unit] = Integer.parseInt(selected) - (unit == 1 ? 1 : 0);
                refresh();
            });
            pickers[u] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, (int) (200 * d), 1));
        }
        root.addView(row);
        // Fills every column before the dialog is shown.
        refresh();

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // Seconds and milliseconds are zero, and the calendar uses the default time zone.
            Calendar r = new GregorianCalendar(values[0], values[1], values[2], values[3], values[4]);
            callback.onTimeSelected(r.getTimeInMillis());
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private int count() {
        // 5 columns (year to minute) when precise time is on, otherwise 3 (year to day).
        return preciseTime ? FIELDS.length : 3;
    }

    private TextView button(String text, String color, float d) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(16);
        tv.setPadding((int) (16 * d), (int) (12 * d), (int) (16 * d), (int) (12 * d));
        return tv;
    }

    private void refresh() {
        // Each flag stays true only while every coarser field equals begin's (or end's), and only
        // then is this field bounded by begin or end.
        boolean atBegin = true, atEnd = true;
        for (int u = 0; u < count(); u++) {
            int f = FIELDS[u];
            // With begin at month index 3 and day 15, picking begin's year and month index 3
            // starts the days at 15; month index 4 starts them at 1.
            int min = atBegin ? begin.get(f) : (u == 2 ? 1 : 0);
            int max = atEnd ? end.get(f) : maxOf(u);
            values[u] = Math.max(min, Math.min(max, values[u]));
            List<String> list = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                // Month indexes are shown plus one, so index 0 appears as "01".
                list.add(String.format(Locale.US, "%02d", u == 1 ? v + 1 : v));
            }
            pickers[u].setDataList(list);
            // The picker takes a list position rather than a field value, hence the subtraction of
            // min.
            pickers[u].setSelected(values[u] - min);
            atBegin &= values[u] == begin.get(f);
            atEnd &= values[u] == end.get(f);
        }
    }

    private int maxOf(int unit) {
        switch (unit) {
            case 1:
                return 11;
            case 2:
                // Uses the year and month already clamped earlier in this pass; month index 1 in a
                // leap year gives 29.
                return new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }
}
