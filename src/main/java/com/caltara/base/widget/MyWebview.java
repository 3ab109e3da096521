/*
 * WebView that runs a one-shot callback after its next draw.
 */
package com.caltara.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebview extends WebView {
    public interface DrawFinish {
        void onDrawFinish();
    }

    private DrawFinish df;

    public MyWebview(Context context) {
        super(context);
    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDf(DrawFinish df) {
        this.df = df;
        // Invalidating forces a draw, so the callback fires even when nothing else would trigger
        // one.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawFinish callback = df;
        if (callback != null) {
            // The field is cleared before the call, so each callback fires only once and a new one
            // set from inside the callback is kept.
            df = null;
            callback.onDrawFinish();
        }
    }
}
