/*
 * Ranking screen with two tabs, each a TopChildFragment built with type 1 or 2, shown in a
 * ViewPager with a MagicIndicator tab strip above it. The navigator's titles come from TITLES and
 * the pager's pages from the fragment list, so both must have the same length and order.
 * ViewPagerHelper.bind makes the strip's highlight and underline follow the pager's scrolling, and
 * tapping a title moves the pager to that page.
 */
package com.caltara.yueai.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.caltara.base.adapter.ViewPageAdapter;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragment;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityTopBinding;
import com.caltara.yueai.ui.fragment.TopChildFragment;
import com.caltara.yueai.viewmodel.ActivityVM;
import com.caltara.yueai.widget.MyPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TopActivity extends BaseActivity<ActivityTopBinding, ActivityVM> {
    /**
     * Tab labels by index: index 0 goes with the fragment built with 1, and index 1 with the one
     * built with 2.
     */
    private static final String[] TITLES = new String[]{"魅力排行榜", "金主排行榜"};

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this,this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_top);
    }

    @Override
    public void initView() {
        setTitle("排行榜");
        initVp();
    }

    @Override
    public void initData() {

    }

    private void initVp(){
        List<BaseFragment> list = new ArrayList<>();
        list.add(TopChildFragment.newInstance(1));
        list.add(TopChildFragment.newInstance(2));
        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(),list);
        mBinding.vp.setAdapter(adapter);
        // With a limit of 3 and only two pages, neither fragment is destroyed when switching tabs.
        mBinding.vp.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's full width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyPagerTitleView titleView = new MyPagerTitleView(context);
                titleView.setText(TITLES[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.vp.setCurrentItem(index);
                    }
                });
                // Keeps each label on one line.
                titleView.setSingleLine();
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FF6E3F"));
                indicator.setRoundRadius(50);
                // dip2px converts 26 dp and 4 dp into pixels for the screen density, giving for
                // example 78 and 12 px at density 3.0.
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setLineHeight(UIUtil.dip2px(context,4));
                return indicator;
            }
        });
        mBinding.tabTop.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.tabTop,mBinding.vp);
        // Starts on the first tab.
        mBinding.vp.setCurrentItem(0);
    }

    public static void startActivity(){
        Intent intent = new Intent(getActivity() , TopActivity.class);
        getActivity().startActivity(intent);
    }
}
