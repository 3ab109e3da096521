/*
 * ImageView that loads URLs with Glide, falls back to an error drawable, and clips its drawing to
 * a rounded rectangle whenever a radius is set.
 */
package com.caltara.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MyRCImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private Drawable err;

    public MyRCImageView(Context context) {
        super(context);
    }

    public MyRCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radiusDp) {
        // Converts dp to pixels (8dp at density 3 is 24px) and redraws with the new clip.
        radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setErr(Drawable err) {
        this.err = err;
    }

    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing the view's Glide request first stops an earlier load from replacing the
            // error drawable later; a null err leaves no image.
            Glide.with(this).clear(this);
            setImageDrawable(err);
            return;
        }
        Glide.with(this).load(url).error(err).into(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius draws without any clip.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring the canvas confines the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
