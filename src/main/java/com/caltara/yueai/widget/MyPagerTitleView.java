/*
 * Styles titles for a MagicIndicator navigator so the selected tab stands out in size, weight and
 * colour, and deselection restores the plain look.
 */
package com.caltara.yueai.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPagerTitleView extends SimplePagerTitleView implements IPagerTitleView {
    Context mContext;

    public MyPagerTitleView(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Selected: 17sp, red, bold. Any change here needs a matching reversal in onDeselected, or a
     * tab keeps its highlight after losing focus.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(17);
        setTextColor(Color.parseColor("#FF5451"));
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Resets to 15sp, normal weight and grey.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(15);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setTextColor(Color.parseColor("#C0C2C7"));
    }

    /**
     * Left empty, so nothing happens as a title scrolls into view; only selection changes the
     * look.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

}
