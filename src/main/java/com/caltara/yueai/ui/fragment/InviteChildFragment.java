/*
 * Shows a reward ranking list for one type on the shared refresh-list base. The type is read from
 * the arguments that newInstance sets and is passed to both the adapter and the rank request.
 */
package com.caltara.yueai.ui.fragment;

import android.os.Bundle;

import com.caltara.base.base.BaseRefreshListFragment;
import com.caltara.base.mynet.bean.InviteChildBean;
import com.caltara.yueai.adapter.InviteChildAdapter;
import com.caltara.yueai.viewmodel.FragmentVM;

public class InviteChildFragment extends BaseRefreshListFragment<InviteChildBean, InviteChildAdapter, FragmentVM> {

    private int myType;

    @Override
    protected FragmentVM createFVM() {
        // Clears the base class's refresh and load-more flags, which are set here because this is
        // where the view model gets created.
        isRefresh = false;
        isLoadMore = false;
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected InviteChildAdapter initAdapter() {
        // Reads the type here because the adapter needs it and is built before any data request.
        myType = getArguments().getInt("type");
        return new InviteChildAdapter(getActivity(), list, myType);
    }

    @Override
    protected void getData(int page, boolean isFirst) {
        // The ranking is fetched whole by type, and the page number is ignored.
        mFVM.getRewardRank(myType);
    }

    public static InviteChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        InviteChildFragment fragment = new InviteChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
