/*
 * Lists the user's invites on the shared refresh-list base, with paging and refresh handled by the
 * base class. Each page request passes the page number and first-load flag to the view model, and
 * the adapter shows the base class's shared list.
 */
package com.caltara.yueai.ui.fragment;

import com.caltara.base.base.BaseRefreshListFragment;
import com.caltara.base.mynet.bean.InviteBean;
import com.caltara.yueai.adapter.InviteAdapter;
import com.caltara.yueai.viewmodel.FragmentVM;

public class InviteFragment extends BaseRefreshListFragment<InviteBean, InviteAdapter, FragmentVM> {

    @Override
    protected FragmentVM createFVM() {
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected InviteAdapter initAdapter() {
        return new InviteAdapter(getActivity(), list);
    }

    @Override
    protected void getData(int page, boolean isFirst) {
        mFVM.getMyInvites(page, isFirst);
    }
}
