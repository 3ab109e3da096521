/*
 * Hosts the home screen's two user-list tabs. initView builds one child list fragment per entry in
 * TYPES, puts them in a ViewPager, links a tab strip with a line indicator to it, and wires the
 * top and search buttons. Half a second later it fetches the chat conversation list and posts the
 * number of conversations with unread messages as a BagNumEvent on the default EventBus. TITLES
 * and TYPES are parallel arrays, so tab i shows TITLES[i] over a list of type TYPES[i].
 */
package com.caltara.yueai.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.caltara.base.adapter.ViewPageAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.bean.ConversationBean;
import com.caltara.base.utils.BagNumEvent;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.FragmentHomeBinding;
import com.caltara.yueai.ui.activity.SearchActivity;
import com.caltara.yueai.ui.activity.TopActivity;
import com.caltara.yueai.viewmodel.FragmentVM;
import com.caltara.yueai.widget.MyPagerTitleView;
import com.netease.nim.uikit.chat.MessageManager;
import com.netease.nimlib.sdk.RequestCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class UserHomeFragment extends BaseFragment<FragmentHomeBinding, FragmentVM> {

    /**
     * Must stay the same length as TYPES, because getCount uses TITLES while the pages come from
     * TYPES.
     */
    private static final String[] TITLES = new String[]{"活跃", "新人"};
    private static final int[] TYPES = new int[]{1, 3};

    @Override
    protected FragmentVM createVM() {
        // No view model is created, since this fragment only hosts children and never touches mVM.
        return null;
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_home);
    }

    @Override
    protected void initView() {
        mBinding.ivTop.setOnClickListener(v -> TopActivity.startActivity());
        mBinding.tvSearch.setOnClickListener(v -> SearchActivity.startActivity());
        List<BaseFragment> list = new ArrayList<>();
        for (int type : TYPES) {
            list.add(UserHomeChildFragment.newInstance(type));
        }
        mBinding.vp.setAdapter(new ViewPageAdapter(getChildFragmentManager(), list));
        // Keeping every tab alive means each child loads once and keeps its scroll and paging
        // state when the user switches tabs.
        mBinding.vp.setOffscreenPageLimit(TITLES.length);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles so they share the strip width evenly.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyPagerTitleView titleView = new MyPagerTitleView(context);
                titleView.setText(TITLES[index]);
                // Tapping a title switches the page. ViewPagerHelper.bind below handles the other
                // direction, so the strip follows swipes.
                titleView.setOnClickListener(v -> mBinding.vp.setCurrentItem(index));
                titleView.setSingleLine();
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 26dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#FF6E3F"));
                indicator.setRoundRadius(50);
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                return indicator;
            }
        });
        mBinding.tabHome.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.tabHome, mBinding.vp);
        // new Handler() binds to the calling thread's looper, so the query starts on the UI thread
        // 500 ms after setup.
        new Handler().postDelayed(this::getConversationList, 500);
    }

    private void getConversationList() {
        // The reply can arrive later, even after the fragment is gone. It only posts an event and
        // touches no views.
        MessageManager.getConversationList(new RequestCallback<List<ConversationBean>>() {
            @Override
            public void onSuccess(List<ConversationBean> conversations) {
                // Conversations are counted, not messages: three chats with 5, 0 and 2 unread give
                // 2.
                int unread = 0;
                for (ConversationBean conversation : conversations) {
                    if (conversation.getUnreadCount() > 0) {
                        unread++;
                    }
                }
                EventBus.getDefault().post(new BagNumEvent(unread));
            }

            // On failure or exception nothing is posted, so no unread count is sent for this
            // attempt.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    protected void initData() {
    }
}
