/*
 * Shows one tab of anchors as a two-column grid that can be refreshed and paged, with an optional
 * banner above it. The type comes from the arguments that newInstance sets and is sent with every
 * anchor request. The shared view model is expected to feed the results back through initList and
 * initBanner and to end the refresh animation through finishLoad. myType and page follow the same
 * replace-or-append paging used by the other list screens.
 */
package com.caltara.yueai.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.mynet.bean.BannerBean;
import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.MyRCImageView;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.HomeAdapter;
import com.caltara.yueai.databinding.FragmentHomechildBinding;
import com.caltara.yueai.ui.activity.AnchorDetailActivity;
import com.caltara.yueai.ui.activity.InviteActivity;
import com.caltara.yueai.ui.activity.MyWebViewActivity;
import com.caltara.yueai.viewmodel.FragmentVM;
import com.caltara.yueai.widget.MyImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeChildFragment extends BaseFragment<FragmentHomechildBinding, FragmentVM> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Read from the arguments in initView, so newInstance must have been used to create the
     * fragment.
     */
    private int type;
    private int myType = 0;
    private int page = 1;
    private List<HomeItemBean> myList = new ArrayList<>();
    private HomeAdapter homeAdapter;


    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_homechild);
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        // A two-column grid. Nested scrolling is switched off further down so the list scrolls
        // together with the surrounding refresh layout and banner.
        LinearLayoutManager gridManager = getGridManager(2);
        gridManager.setSmoothScrollbarEnabled(true);
        gridManager.setAutoMeasureEnabled(true);
        mBinding.smart.setEnableLoadMore(true);
        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.smart.setOnLoadMoreListener(this);
        mBinding.rvHome.setLayoutManager(gridManager);
        mBinding.rvHome.setHasFixedSize(true);
        mBinding.rvHome.setNestedScrollingEnabled(false);
        homeAdapter = new HomeAdapter(getActivity(), myList);
        mBinding.rvHome.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Opens the anchor's detail screen with the item's id as a string.
                AnchorDetailActivity.startActivity(myList.get(position).getId() + "");
            }
        });

    }

    @Override
    protected void initData() {
        // The banner and the first page are requested together. initData passes true only for this
        // first load.
        mVM.getBanner();
        mVM.getAnchors(type, page, true);
    }

    /**
     * A page of fewer than 20 items, or a missing list, turns load-more off. For example, a reply
     * of 12 anchors stops paging, while a reply of 20 leaves it on. With myType at 0 the list is
     * replaced, otherwise the new items are appended.
     */
    public void initList(ListBean<HomeItemBean> bean) {
        if (bean.getList() != null) {
            if (bean.getList().size() < 20) {
                mBinding.smart.setEnableLoadMore(false);
            } else {
                mBinding.smart.setEnableLoadMore(true);
            }
        }else{
            mBinding.smart.setEnableLoadMore(false);
        }
        if (myType == 0) {
            myList.clear();
        }
        if (bean.getList() != null) {
            myList.addAll(bean.getList());
        }
        homeAdapter.notifyDataSetChanged();
    }


    /**
     * An empty or null list hides the banner. Otherwise the image URLs are gathered in the same
     * order as the beans, so a click position indexes straight into beans.
     */
    public void initBanner(List<BannerBean> beans) {
        if (beans != null && beans.size() > 0) {
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                imageUrls.add(beans.get(i).getImg());
            }
            mBinding.banner.setVisibility(View.VISIBLE);
            mBinding.banner.setImageLoader(new MyImageLoader() {
                @Override
                public void displayImage(Context context, Object path, MyRCImageView myRCImageView) {
                    LogUtil.i(path.toString());
                    myRCImageView.setUrl(path.toString());
                    // Every banner image is drawn with a corner radius of 10.
                    myRCImageView.setRadius(10);
                }
            });
            mBinding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    BannerBean bannerBean = beans.get(position);
                    if (bannerBean != null && !StringUtil.isEmpty(bannerBean.getUrl())) {
                        // A URL containing the app scheme opens the invite screen, and any other
                        // non-empty URL opens in the in-app web view with the banner's title.
                        // Empty URLs do nothing.
                        if (bannerBean.getUrl().contains("huyu://")) {
                            InviteActivity.startActivity();
                        } else {
                            MyWebViewActivity.startActivity(bannerBean.getUrl(), bannerBean.getTitle());
                        }
                    }
                }
            });
            mBinding.banner.setImages(imageUrls);
            // The images and listeners have to be set before start so the banner begins with the
            // full configuration.
            mBinding.banner.start();
        } else {
            mBinding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the type into the arguments so that it is still there when the fragment is recreated.
     */
    public static HomeChildFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        HomeChildFragment childFragment = new HomeChildFragment();
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        myType = 0;
        page = 1;
        mVM.getAnchors(type, page, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        myType = 1;
        page++;
        mVM.getAnchors(type, page, false);
    }

    public void finishLoad() {
        mBinding.smart.finishRefresh();
        mBinding.smart.finishLoadMore();
    }

}
