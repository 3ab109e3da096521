// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written here: the served build is for the old support library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode, attached;
    private LinearLayout titles;
    private IPagerIndicator indicator;
    private HorizontalScrollView scroller;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    private void build() {
        removeAllViews();
        Context context = getContext();
        FrameLayout inner = new FrameLayout(context);
        titles = new LinearLayout(context);
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) inner.addView((View) indicator, MATCH, MATCH);
        inner.addView(titles, MATCH, MATCH);
        int n = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < n; i++) {
            titles.addView((View) adapter.getTitleView(context, i), adjustMode
                    ? new LinearLayout.LayoutParams(0, MATCH, 1) : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        if (adjustMode) {
            scroller = null;
            addView(inner, MATCH, MATCH);
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            scroller.addView(inner, WRAP, MATCH);
            addView(scroller, MATCH, MATCH);
        }
        onPageSelected(Math.min(selected, Math.max(0, n - 1)));
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titles.getChildAt(index);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titles == null || indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View v = titles.getChildAt(i);
            bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        // Plain title rectangles are passed here, whereas the library gives its indicators
        // position data that also carries the bounds of each title's content.
        indicator.onPositionDataProvide(bounds);
        if (scroller != null && selected < bounds.size()) {
            scroller.scrollTo(bounds.get(selected).centerX() - getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles == null) return;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int n = titles.getChildCount();
        if (positionOffset > 0 && position + 1 < n) {
            // This stub always reports the direction as left to right; the library's navigator
            // works out from successive offsets which way the swipe runs and passes that instead.
            title(position).onLeave(position, n, positionOffset, true);
            title(position + 1).onEnter(position + 1, n, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        if (titles == null) return;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            if (i == position) title(i).onSelected(i, n);
            else title(i).onDeselected(i, n);
        }
        if (indicator != null) indicator.onPageSelected(position);
        if (scroller != null && position < n) {
            View v = titles.getChildAt(position);
            scroller.smoothScrollTo((v.getLeft() + v.getRight() - getWidth()) / 2, 0);
        }
    }
}
