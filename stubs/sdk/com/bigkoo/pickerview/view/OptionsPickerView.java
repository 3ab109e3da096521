// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written here: the served build needs the old support library.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT, WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final OptionsPickerBuilder b;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    /**
     * Each call builds a new Dialog pinned to the window bottom, with every wheel reset to index
     * 0; the library builds its picker once, and by default draws it over the activity's decor
     * view rather than in a dialog.
     */
    public void show() {
        Context context = b.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        final TextView cancel = text(context, "取消", b.cancelColor);
        TextView title = text(context, b.titleText, b.titleColor);
        final TextView submit = text(context, "确定", b.submitColor);
        bar.addView(cancel, new LinearLayout.LayoutParams(WRAP, WRAP));
        bar.addView(title, new LinearLayout.LayoutParams(0, WRAP, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(WRAP, WRAP));
        root.addView(bar, new LinearLayout.LayoutParams(MATCH, WRAP));
        View divider = new View(context);
        divider.setBackgroundColor(b.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(MATCH, 1));
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(context, wheels);
        wheel2 = wheel(context, wheels);
        wheel3 = wheel(context, wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(MATCH, WRAP));
        fill(wheel1, items1);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillLevel2();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel3();
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v == submit && b.listener != null) {
                    b.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
                }
            }
        };
        cancel.setOnClickListener(click);
        submit.setOnClickListener(click);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(MATCH, WRAP);
        }
        dialog.show();
    }

    private TextView text(Context context, String s, int color) {
        TextView t = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        t.setTextColor(color);
        t.setText(s);
        return t;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        // Every row gets the centre colour; the library draws rows away from the centre in a
        // separate out colour.
        p.setTextColor(b.textColorCenter);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                context.getResources().getDisplayMetrics()));
        parent.addView(p, new LinearLayout.LayoutParams(0, WRAP, 1));
        return p;
    }

    private void fillLevel2() {
        int i = wheel1.getValue();
        fill(wheel2, items2 != null && i < items2.size() ? items2.get(i) : null);
        fillLevel3();
    }

    private void fillLevel3() {
        int i = wheel1.getValue(), j = wheel2.getValue();
        fill(wheel3, items3 != null && i < items3.size() && j < items3.get(i).size() ? items3.get(i).get(j) : null);
    }

    private static void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, n)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            names[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setValue(0);
        p.setDisplayedValues(names);
    }
}
