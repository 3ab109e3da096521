/*
 * TextView that shows a 60-second countdown and then restores the text it had when start was
 * called.
 */
package com.caltara.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownTextView extends TextView {
    private CharSequence idleText;
    private int left;
    private boolean counting;

    /**
     * Runs once immediately and then every second: it shows "60s" down to "1s", and on the next
     * tick restores idleText and clears counting.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left > 0) {
                setText(left + "s");
                left--;
                postDelayed(this, 1000);
            } else {
                counting = false;
                setText(idleText);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Calls during a running countdown are ignored, so idleText is never overwritten with an
        // "Ns" label.
        if (counting) {
            return;
        }
        counting = true;
        idleText = getText();
        left = 60;
        tick.run();
    }

    public boolean isFinish() {
        return !counting;
    }
}
