/*
 * Displays one tab of a paged user list with a banner on top, using a pull-to-refresh layout to
 * drive paging. initView reads the tab type and wires the list, and initData asks the view model
 * for the banner and the first page. initList, initBanner and finishLoad are the public entry
 * points for delivering results. The fields myType and page carry state from a refresh or
 * load-more request to its later reply: myType 0 means replace the list and 1 means append.
 */
package com.caltara.yueai.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.caltara.base.base.BaseFragment;
import com.caltara.base.mynet.bean.BannerBean;
import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.MyRCImageView;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.HomeUserAdapter;
import com.caltara.yueai.databinding.FragmentHomechildBinding;
import com.caltara.yueai.ui.activity.InviteActivity;
import com.caltara.yueai.ui.activity.MyWebViewActivity;
import com.caltara.yueai.ui.activity.UserDetailActivity;
import com.caltara.yueai.viewmodel.FragmentVM;
import com.caltara.yueai.widget.MyImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserHomeChildFragment extends BaseFragment<FragmentHomechildBinding, FragmentVM> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Tab type sent with every list request. It is set once from the fragment arguments.
     */
    private int type;
    private int myType = 0;
    private int page = 1;
    /**
     * The adapter shares this list by reference, so it is changed in place and never replaced.
     */
    private List<HomeItemBean> myList = new ArrayList<>();
    private HomeUserAdapter adapter;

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
        // Requires the arguments set by newInstance; without them, getArguments is null.
        type = getArguments().getInt("type");
        mBinding.smart.setEnableLoadMore(true);
        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.smart.setOnLoadMoreListener(this);
        mBinding.rvHome.setLayoutManager(getVertiaclManager());
        mBinding.rvHome.setNestedScrollingEnabled(false);
        adapter = new HomeUserAdapter(getActivity(), myList);
        // The position indexes myList directly, which stays valid because the adapter shows this
        // same list.
        adapter.setOnItemClickListener((v, holder, position) -> UserDetailActivity.startActivity(myList.get(position).getId() + ""));
        mBinding.rvHome.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mVM.getBanner();
        // The first load passes true, while refresh and load-more pass false. page starts at 1.
        mVM.getHomeUserList(page, type, true);
    }

    public void initList(ListBean<HomeItemBean> bean) {
        List<HomeItemBean> data = bean.getList();
        // Load-more stays enabled only when a full page arrives. For example, 20 items enable it,
        // while 7 items or a null list disable it.
        mBinding.smart.setEnableLoadMore(data != null && data.size() >= 20);
        // A refresh reply, and also the very first reply since myType starts at 0, drops the old
        // rows. A load-more reply appends to them.
        if (myType == 0) {
            myList.clear();
        }
        if (data != null) {
            myList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void initBanner(List<BannerBean> beans) {
        // With no banners, the banner view is hidden and no loader or listener is installed.
        if (beans == null || beans.isEmpty()) {
            mBinding.banner.setVisibility(View.GONE);
            return;
        }
        List<String> imageUrls = new ArrayList<>();
        for (BannerBean bean : beans) {
            imageUrls.add(bean.getImg());
        }
        mBinding.banner.setVisibility(View.VISIBLE);
        mBinding.banner.setImageLoader(new MyImageLoader() {
            @Override
            public void displayImage(Context context, Object path, MyRCImageView myRCImageView) {
                myRCImageView.setUrl(path.toString());
                myRCImageView.setRadius(10);
            }
        });
        // The listener indexes the same beans list captured here, so click positions line up with
        // the images passed to setImages.
        mBinding.banner.setOnBannerListener(position -> {
            BannerBean bannerBean = beans.get(position);
            if (bannerBean != null && !StringUtil.isEmpty(bannerBean.getUrl())) {
                // URLs containing the custom scheme open the invite screen. Any other non-empty
                // URL opens in the in-app web view, titled with the banner title.
                if (bannerBean.getUrl().contains("huyu://")) {
                    InviteActivity.startActivity();
                } else {
                    MyWebViewActivity.startActivity(bannerBean.getUrl(), bannerBean.getTitle());
                }
            }
        });
        mBinding.banner.setImages(imageUrls);
        mBinding.banner.start();
    }

    public static UserHomeChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        UserHomeChildFragment fragment = new UserHomeChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 and marks the reply as a replacement. Load-more advances page
        // and marks the reply as an append.
        myType = 0;
        page = 1;
        mVM.getHomeUserList(page, type, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        myType = 1;
        page++;
        mVM.getHomeUserList(page, type, false);
    }

    public void finishLoad() {
        // Both are finished because nothing records which gesture the reply belongs to, and
        // finishing an idle one has no visible effect.
        mBinding.smart.finishRefresh();
        mBinding.smart.finishLoadMore();
    }
}
