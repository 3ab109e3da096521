/*
 * Shows a feed of moments that the user can pull to refresh and scroll to load more. initData
 * requests the first page through the shared view model, which is expected to hand the results
 * back to initList and to call finishLoad. myType decides whether a response replaces the list or
 * is appended to it, and page and lastId form the paging cursor sent with each request. An
 * EventBus string event with the matching tag resets the cursor and reloads the feed.
 */
package com.caltara.yueai.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.DynamicBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.ui.PreviewPictureActivity;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.DynamicAdapter;
import com.caltara.yueai.databinding.FragmentDynamicBinding;
import com.caltara.yueai.ui.activity.AnchorDetailActivity;
import com.caltara.yueai.ui.activity.PublishActivity;
import com.caltara.yueai.viewmodel.FragmentVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment<FragmentDynamicBinding, FragmentVM> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Set to 0 when a response should replace the list, and to 1 when it should be appended.
     */
    private int myType = 0;
    private int page = 1;
    private List<DynamicBean> myList = new ArrayList<>();
    private DynamicAdapter dynamicAdapter;
    /**
     * The id of the 20th item in the last full page, which is sent back as the cursor for the next
     * page. It is 0 for a fresh load.
     */
    private int lastId = 0;

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_dynamic);
    }

    @Override
    protected void initView() {
        mBinding.rvDynamic.setLayoutManager(getVertiaclManager());
        mBinding.tvPublish.setOnClickListener(v -> {
            PublishActivity.startActivity();
        });
        mBinding.smart.setEnableLoadMore(true);
        mBinding.smart.setEnableRefresh(true);
        mBinding.smart.setOnRefreshListener(this);
        mBinding.smart.setOnLoadMoreListener(this);
        dynamicAdapter = new DynamicAdapter(getActivity(), myList);
        mBinding.rvDynamic.setAdapter(dynamicAdapter);


        dynamicAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int pos) {
                // A tap on the avatar opens that author's detail screen, passing the user id as a
                // string. A tap on the image previews only the first URL of that moment, starting
                // at index 0.
                if (R.id.iv_head == view.getId()) {
                    AnchorDetailActivity.startActivity(myList.get(pos).getUserId() + "");
                }else if (R.id.iv_img == view.getId()) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(myList.get(pos).getUrls().get(0));
                    PreviewPictureActivity.startActivity(urls, 0);
                }
            }
        });

    }

    @Override
    protected void initData() {
        mBinding.tvPublish.setVisibility(UserUtil.isAnchor() ? View.VISIBLE :  View.GONE);
        // This is the only call that passes true, so the first load is the one that differs from
        // later refreshes and page loads.
        mVM.getMoments(page, lastId, true);
    }

    /**
     * A page of fewer than 20 items, or a missing list, turns load-more off. For a full page, the
     * 20th item's id becomes the cursor. For example, a page of 20 items whose last id is 310 sets
     * lastId to 310 for the next request. The list is cleared only when myType is 0, and then the
     * new items are added.
     */
    public void initList(ListBean<DynamicBean> bean) {
        if (bean.getList() != null) {
            if (bean.getList().size() < 20) {
                mBinding.smart.setEnableLoadMore(false);
            } else {
                mBinding.smart.setEnableLoadMore(true);
                lastId = bean.getList().get(19).getId();
            }
        } else {
            mBinding.smart.setEnableLoadMore(false);
        }
        if (myType == 0) {
            myList.clear();
        }
        if (bean.getList() != null) {
            myList.addAll(bean.getList());
        }
        dynamicAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        myType = 0;
        lastId = 0;
        page = 1;
        mVM.getMoments(page, lastId, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Switches to append mode. The request sends the next page number together with the lastId
        // kept from the previous full page.
        myType = 1;
        page++;
        mVM.getMoments(page, lastId, false);
    }

    public void finishLoad() {
        mBinding.smart.finishRefresh();
        mBinding.smart.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String tag) {
        // Only the matching tag triggers a reload, because other subscribers receive the same
        // String events. The reset is the same as in onRefresh.
        if ("DynamicFragment".equals(tag)) {
            myType = 0;
            page = 1;
            lastId = 0;
            mVM.getMoments(page, lastId, false);
        }
    }
}
