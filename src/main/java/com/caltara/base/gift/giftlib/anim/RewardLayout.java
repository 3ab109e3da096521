/*
 * Vertical stack that shows at most three gift rows at once and queues the rest; a GiftAdapter
 * must be set first, or put() ignores every gift. put() either refreshes a matching row and
 * restarts its timer, queues the gift when all rows are taken, or inflates a new row. Each row's
 * kick runnable runs on the main-thread handler after the gift's stay time and plays the adapter's
 * exit animation. remove() then frees the slot and feeds in the next queued gift. The adapter
 * supplies every row view callback and the bean shaping.
 */
package com.caltara.base.gift.giftlib.anim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.caltara.base.R;
import com.caltara.base.gift.giftlib.bean.GiftIdentify;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RewardLayout extends LinearLayout {
    private static final int MAX_ROWS = 3;
    /**
     * A main-looper handler, so kick and the posted removals run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<>();
    /**
     * FIFO queue of gifts waiting for a free row; each gift is checked again against live rows
     * when it is taken out.
     */
    private final LinkedList<GiftIdentify> waiting = new LinkedList<>();
    @SuppressWarnings("rawtypes")
    private GiftAdapter adapter;

    public interface GiftAdapter<T extends GiftIdentify> {
        View onInit(View view, T data);

        View onUpdate(View view, T data, T cacheData);

        void onComboEnd(T data);

        void onKickEnd(T data);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T newGift, T oldGift);

        T generateBean(T newGift);
    }

    /**
     * One visible row: its view, the bean it shows, and a kick runnable bound to it, so the row's
     * timer can be cancelled by reference.
     */
    private class Row {
        final View view;
        final GiftIdentify bean;
        /**
         * Set when the exit starts, so a leaving row no longer takes in matching gifts.
         */
        boolean leaving;
        final Runnable kick = () -> kick(this);

        Row(View view, GiftIdentify bean) {
            this.view = view;
            this.bean = bean;
        }
    }

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T extends GiftIdentify> void setGiftAdapter(GiftAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public void put(GiftIdentify gift) {
        if (adapter == null || gift == null) {
            return;
        }
        for (Row row : rows) {
            // The first matching row that is not leaving takes the gift. onUpdate receives the
            // row's bean as data and the new gift as cacheData, and the timer restarts with the
            // new gift's stay time.
            if (!row.leaving && adapter.checkUnique(gift, row.bean)) {
                adapter.onUpdate(row.view, row.bean, gift);
                handler.removeCallbacks(row.kick);
                handler.postDelayed(row.kick, gift.getTheGiftStay());
                return;
            }
        }
        // Leaving rows count until they are removed, so a full stack queues new gifts even while
        // one row is animating out.
        if (rows.size() >= MAX_ROWS) {
            waiting.add(gift);
            return;
        }
        // The adapter may build a separate bean for the row; if it returns null, the incoming gift
        // is used.
        GiftIdentify bean = adapter.generateBean(gift);
        if (bean == null) {
            bean = gift;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reward_gift, this, false);
        Row row = new Row(view, bean);
        rows.add(row);
        adapter.onInit(view, bean);
        addView(view);
        adapter.addAnim(view);
        // The stay time is read from the row's bean, which may differ from the incoming gift's.
        handler.postDelayed(row.kick, bean.getTheGiftStay());
    }

    private void kick(final Row row) {
        row.leaving = true;
        AnimationSet out = adapter.outAnim();
        // With no animation, or when the view is not in a window, the row is removed at once
        // instead of animated.
        if (out == null || !row.view.isAttachedToWindow()) {
            remove(row);
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted to the handler, so the removal runs after the animation callback returns.
                handler.post(() -> remove(row));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.view.startAnimation(out);
    }

    @SuppressWarnings("unchecked")
    private void remove(Row row) {
        // Only the first call for a row gets past this check, so a second removal of the same row
        // does nothing.
        if (!rows.remove(row)) {
            return;
        }
        row.view.clearAnimation();
        removeView(row.view);
        adapter.onComboEnd(row.bean);
        adapter.onKickEnd(row.bean);
        if (!waiting.isEmpty()) {
            // Freeing a row frees one slot, so one queued gift goes back through put(); it may
            // join an existing row instead of taking the slot.
            put(waiting.poll());
        }
    }
}
