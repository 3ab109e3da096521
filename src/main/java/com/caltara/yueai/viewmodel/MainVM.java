/*
 * Runs the main screen's tab navigation and loads shared data into UserUtil. Tab fragments are
 * cached in fragmentHashMap under positions 0 to 3. initFragments stores the FragmentManager and,
 * after a restore, refills the map from fragments found by tag; checkTab then reuses a cached
 * fragment or creates one on first use. initFragments must run before checkTab, because checkTab
 * starts its transaction on the stored manager. The request methods only save their results into
 * UserUtil and never touch the view.
 */
package com.caltara.yueai.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.base.BaseVMImpl;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.GiftBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.mynet.bean.TextsBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.yueai.MainActivity;
import com.caltara.yueai.ui.fragment.DynamicFragment;
import com.caltara.yueai.ui.fragment.HomeFragment;
import com.caltara.yueai.ui.fragment.MineFragment;
import com.caltara.yueai.ui.fragment.MsgFragment;
import com.caltara.yueai.ui.fragment.UserHomeFragment;
import com.caltara.yueai.viewmodel.iviewmodel.IMainVM;

import java.util.HashMap;

public class MainVM extends BaseVMImpl<MainActivity> implements IMainVM {

    /**
     * Holds tab fragments by tab position; a missing key or a null value makes checkTab create
     * that tab.
     */
    HashMap<Integer, BaseFragment> fragmentHashMap = new HashMap<>();
    /**
     * Set by initFragments and null until that call.
     */
    FragmentManager manager;

    public MainVM(MainActivity view, Context context) {
        super(view, context);
    }

    @Override
    public void initFragments(FragmentManager manager, Bundle savedInstanceState) {
        this.manager = manager;
        // With no saved state the map stays empty and checkTab builds each tab lazily. After a
        // restore the FragmentManager already holds the earlier fragments, so they are looked up
        // by the string form of their position instead of being created again. A tag that is not
        // found puts null in the map, and checkTab treats null as not yet created.
        if (savedInstanceState != null) {
            // Tab 0's class depends on UserUtil.isAnchor(), the same test checkTab uses when it
            // creates tab 0.
            if(UserUtil.isAnchor()){
                fragmentHashMap.put(0, (UserHomeFragment) manager.findFragmentByTag("0"));
            }else{
                fragmentHashMap.put(0, (HomeFragment) manager.findFragmentByTag("0"));
            }
            fragmentHashMap.put(1, (MsgFragment) manager.findFragmentByTag("1"));
            fragmentHashMap.put(2, (DynamicFragment) manager.findFragmentByTag("2"));
            fragmentHashMap.put(3, (MineFragment) manager.findFragmentByTag("3"));
        }
    }

    /**
     * 分页导航
     */
    @Override
    public void checkTab(int position) {
        // A single transaction hides every cached tab, then shows or adds the chosen one, and is
        // committed once at the end so the switch is applied as one change.
        FragmentTransaction ft = manager.beginTransaction();
        mView.hideFragments(fragmentHashMap, ft);
        BaseFragment fragment = fragmentHashMap.get(position);
        // First visit to a tab: for example, position 2 with no entry creates a DynamicFragment,
        // caches it under 2 and adds it with that position. Later visits take the else branch and
        // only show it.
        if (fragment == null) {
            switch (position) {
                case 0:
                    if(UserUtil.isAnchor()){
                        fragment = new UserHomeFragment();
                    }else{
                        fragment = new HomeFragment();
                    }
                    break;
                case 1:
                    fragment = new MsgFragment();
                    break;
                case 2:
                    fragment = new DynamicFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
            }
            fragmentHashMap.put(position, fragment);
            mView.addFragment(fragment, position, ft);
        } else {
            mView.showFragment(fragment, ft);
        }
        ft.commit();
    }

    @Override
    public void giftList() {
        // Caches the gift list in UserUtil; a null response skips the save, so whatever was stored
        // before stays.
        ObservableProxy.createProxy(NetModel.getInstance().giftList())
                .subscribe(new DialogSubscriber<ListBean<GiftBean>>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(ListBean<GiftBean> data) {
                        if(data != null) {
                            UserUtil.saveGiftList(data.getList());
                        }
                    }
                });
    }

    @Override
    public void getTexts() {
        ObservableProxy.createProxy(NetModel.getInstance().getTexts())
                .subscribe(new DialogSubscriber<TextsBean>(BaseActivity.getActivity(), true, false) {
                    @Override
                    protected void onCCSuccess(TextsBean data) {
                        // Only the greetings part of TextsBean is stored, through saveHiData.
                        UserUtil.saveHiData(data.getGreets());
                    }
                });
    }

    @Override
    public void getUserInfo() {
        // Unlike FragmentVM.getUserInfo, this only refreshes the stored profile and updates no
        // view, and it passes false for both subscriber flags.
        ObservableProxy.createProxy(NetModel.getInstance().getUserInfo())
                .subscribe(new DialogSubscriber<UserInfoBean>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(UserInfoBean data) {
                        UserUtil.saveUserInfo(data);
                    }
                });
    }

    @Override
    public void getAndroidUpdate() {
    }
}
