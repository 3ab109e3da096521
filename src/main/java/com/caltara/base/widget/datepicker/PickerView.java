/*
 * Vertical wheel picker showing five rows, driven by a selected index plus a pixel offset for the
 * drag in progress. Dragging adds to offset and steps selected each time offset passes half a row.
 * Lifting snaps offset back to zero, animated or not, and reports the selected string to the
 * listener. With looping on, indexes wrap around the list; otherwise the ends stop the drag.
 */
package com.caltara.base.widget.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {
    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<>();
    private int selected;
    /**
     * Positive while dragging down, which moves rows downward so earlier items come into view.
     */
    private float offset;
    private float lastY;
    private boolean loop;
    private boolean anim = true;
    /**
     * Kept so that a new touch can cancel a snap that is still running.
     */
    private ValueAnimator snap;
    private OnSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the old selection when it still fits and clamps it otherwise; an empty list leaves
        // 0.
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indexes are ignored, leaving the selection unchanged.
        if (index < 0 || index >= data.size()) {
            return;
        }
        selected = index;
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setCanScrollLoop(boolean loop) {
        this.loop = loop;
    }

    public void setCanShowAnim(boolean anim) {
        this.anim = anim;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    private int index(int i) {
        int n = data.size();
        if (loop) {
            // Wraps around: with 12 items, -1 becomes 11. Callers reach this only with data
            // present, since the modulo needs a nonzero size.
            return ((i % n) + n) % n;
        }
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // 80dp wide and 40dp per visible row by default.
        setMeasuredDimension(resolveSize((int) (80 * d), widthMeasureSpec), resolveSize((int) (40 * d * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float h = itemHeight(), center = getHeight() / 2f;
        float max = h * 0.5f, min = h * 0.35f;
        // Draws one extra row past each visible edge, so rows that slide in during a drag appear.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int idx = index(selected + i);
            if (idx < 0) {
                continue;
            }
            float y = center + i * h + offset;
            // k is the distance from the centre in units of two rows, capped at 1: with 120px
            // rows, a row 60px away gets k 0.25, a text size of 55.5px and an alpha of 216.
            float k = Math.min(1f, Math.abs(y - center) / (2 * h));
            paint.setTextSize(max - (max - min) * k);
            paint.setColor(k < 0.25f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha((int) (255 * (1 - 0.6f * k)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(data.get(idx), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snap != null) {
                    snap.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag; returning true on
                // down is what delivers the later move and up events.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveBy(float dy) {
        float h = itemHeight();
        offset += dy;
        // With 120px rows, dragging down 130px passes 60px, so selected steps back one and offset
        // becomes 10px.
        while (offset > h / 2 && index(selected - 1) >= 0) {
            selected = index(selected - 1);
            offset -= h;
        }
        while (offset < -h / 2 && index(selected + 1) >= 0) {
            selected = index(selected + 1);
            offset += h;
        }
        if (!loop) {
            if (selected == 0) {
                // Without looping, the ends cap the drag at half a row past the first or last
                // item.
                offset = Math.min(offset, h / 2);
            }
            if (selected == data.size() - 1) {
                offset = Math.max(offset, -h / 2);
            }
        }
        invalidate();
    }

    private void release() {
        if (anim && offset != 0) {
            snap = ValueAnimator.ofFloat(offset, 0);
            snap.setDuration(150);
            snap.addUpdateListener(a -> {
                offset = (float) a.getAnimatedValue();
                invalidate();
            });
            snap.start();
        } else {
            offset = 0;
            invalidate();
        }
        if (listener != null) {
            // Fires at once with the new selection, before any snap finishes; a cancelled gesture
            // reports too.
            listener.onSelect(this, data.get(selected));
        }
    }
}
