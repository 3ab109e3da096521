/*
 * Shows a paged list of visit records and picks one of two view-model requests by the type
 * argument. The base refresh-list class drives paging through getData and supplies the list that
 * the adapter displays.
 */
package com.caltara.yueai.ui.fragment;

import android.os.Bundle;

import com.caltara.base.base.BaseRefreshListFragment;
import com.caltara.base.mynet.bean.VisitsBean;
import com.caltara.yueai.adapter.VisitsAdapter;
import com.caltara.yueai.viewmodel.FragmentVM;

public class VisitsFragment extends BaseRefreshListFragment<VisitsBean, VisitsAdapter, FragmentVM> {

    private int myType;

    @Override
    protected FragmentVM createFVM() {
        // getData depends on myType, so the type is read at the same point the view model is
        // created.
        myType = getArguments().getInt("type");
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected VisitsAdapter initAdapter() {
        return new VisitsAdapter(getActivity(), list);
    }

    @Override
    protected void getData(int page, boolean isFirst) {
        // Type 1 loads visitors. Every other value loads the seen list.
        if (myType == 1) {
            mFVM.getVisitors(page, isFirst);
        } else {
            mFVM.getSeen(page, isFirst);
        }
    }

    public static VisitsFragment newInstance(int type, boolean isVip) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        VisitsFragment fragment = new VisitsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
