/*
 * Activity base for a paged, pull-to-refresh list built on a fixed layout with a RecyclerView, a
 * refresh layout and an empty view. Subclasses supply the VM, the adapter and getData, then pass
 * each result to initList and call finishLoad. A refresh requests page 1 and a load-more requests
 * page + 1. page advances only when a load-more returns items.
 */
package com.caltara.base.base;

import android.view.View;

import com.caltara.base.R;
import com.caltara.base.databinding.ActivityBaseRefreshlistBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshListActivity<T, A extends BaseAdapter<T, ?>, VM extends BaseVM> extends BaseActivity<ActivityBaseRefreshlistBinding, VM> {
    protected static final int PAGE_SIZE = 20;
    protected List<T> list = new ArrayList<>();
    protected A adapter;
    protected VM mFVM;
    protected int page = 1;
    /**
     * Request in flight: 1 means refresh, 2 means load-more, 0 means idle after finishLoad.
     * initList appends only for 2; any other value replaces the list.
     */
    protected int type;
    protected boolean isRefresh = true;
    protected boolean isLoadMore = true;

    protected abstract VM createFVM();

    protected abstract void initMyView();

    protected abstract A initAdapter();

    public abstract void getData(int page, boolean showDialog);

    @Override
    protected VM createVM() {
        mFVM = createFVM();
        return mFVM;
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_base_refreshlist);
    }

    @Override
    public void initView() {
        // Runs before the flags below are applied, so a subclass can change isRefresh or
        // isLoadMore here.
        initMyView();
        adapter = initAdapter();
        mBinding.rv.setLayoutManager(getVertiaclManager());
        mBinding.rv.setAdapter(adapter);
        mBinding.smart.setEnableRefresh(isRefresh);
        mBinding.smart.setEnableLoadMore(isLoadMore);
        mBinding.smart.setOnRefreshListener(layout -> {
            page = 1;
            type = 1;
            getData(page, false);
        });
        mBinding.smart.setOnLoadMoreListener(layout -> {
            type = 2;
            getData(page + 1, false);
        });
    }

    @Override
    public void initData() {
        page = 1;
        getData(page, true);
    }

    public void initList(List<T> data) {
        if (type == 2) {
            if (data != null && !data.isEmpty()) {
                page++;
            }
        } else {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A short page means there is no more data. For example, 13 items with PAGE_SIZE 20 turns
        // load-more off, while 20 items keep it on. A null result also turns it off.
        mBinding.smart.setEnableLoadMore(isLoadMore && data != null && data.size() >= PAGE_SIZE);
        mBinding.llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void finishLoad() {
        type = 0;
        mBinding.smart.finishRefresh();
        mBinding.smart.finishLoadMore();
    }
}
