/*
 * Builds two dialogs in code: an unshown loading card with a spinner and a message, and a
 * two-button alert that is shown at once and calls back only from its right button.
 */
package com.caltara.base.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtil {
    /**
     * Only the right (positive) button reports a click; the left one just dismisses the dialog.
     */
    public interface ClickListener {
        void onRightClicked();
    }

    public static Dialog makeLoadingDialog(Context context) {
        // Uses a fixed default message.
        return makeLoadingDialog(context, "加载中...");
    }

    public static Dialog makeLoadingDialog(Context context, String msg) {
        // 16dp in pixels, reused for the padding, the corner radius (half of it) and the gap above
        // the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Touches outside do not dismiss it, but back still cancels because the dialog stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the rounded translucent card show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static void show(Context context, String msg, String left, String right, ClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(left, null)
                .setPositiveButton(right, (dialog, which) -> {
                    if (listener != null) {
                        listener.onRightClicked();
                    }
                })
                .show();
    }
}
