/*
 * Wires a MagicIndicator tab strip to a ViewPager. A CommonNavigator adapter builds one coloured
 * text title per entry in titles, plus a fixed-size underline, and ViewPagerHelper keeps the strip
 * in step with page scrolls. A title click goes to the optional listener or, when there is none,
 * switches the pager directly.
 */
package com.caltara.base.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

public class IndicatorUtils {
    /**
     * Receives the clicked title's index; when a listener is set it replaces the default page
     * switch, so it must change the page itself if that is wanted.
     */
    public interface onSelectedListener {
        void onSelected(int index);
    }

    public static void setIndicator(Context context, final int textSizePx, MagicIndicator magicIndicator, final ViewPager viewPager,
                                    final List<String> titles, final int normalColor, final int selectedColor, final int lineColor,
                                    final onSelectedListener listener) {
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives no tabs rather than failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context ctx, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(ctx);
                title.setText(titles.get(index));
                // The size is applied in pixels, not sp, so callers must convert it first.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                title.setNormalColor(normalColor);
                title.setSelectedColor(selectedColor);
                title.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSelected(index);
                    } else {
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context ctx) {
                LinePagerIndicator indicator = new LinePagerIndicator(ctx);
                // MODE_EXACTLY draws the line at the set 20dp width under each title rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(ctx, 20));
                indicator.setLineHeight(UIUtil.dip2px(ctx, 3));
                indicator.setRoundRadius(UIUtil.dip2px(ctx, 1.5));
                indicator.setColors(lineColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // bind forwards the pager's scroll and selection events to the indicator, so it follows
        // swipes as well as clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
