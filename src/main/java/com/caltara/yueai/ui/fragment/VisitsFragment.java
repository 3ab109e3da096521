package com.caltara.yueai.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltara.base.base.BaseRefreshListFragment;
import com.caltara.base.mynet.bean.VisitsBean;
import com.caltara.yueai.adapter.VisitsAdapter;
import com.caltara.yueai.ui.activity.VipActivity;
import com.caltara.yueai.viewmodel.FragmentVM;

public class VisitsFragment extends BaseRefreshListFragment<VisitsBean, VisitsAdapter, FragmentVM> {

    private int myType;
    private boolean locked;

    @Override
    protected FragmentVM createFVM() {
        myType = getArguments().getInt("type");
        locked = myType == 1 && !getArguments().getBoolean("isVip");
        if (locked) {
            isRefresh = false;
            isLoadMore = false;
        }
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected VisitsAdapter initAdapter() {
        return new VisitsAdapter(getActivity(), list);
    }

    @Override
    protected void initView() {
        super.initView();
        if (locked) {
            TextView tvVip = new TextView(getContext());
            tvVip.setText("开通VIP即可查看谁看过我");
            tvVip.setTextColor(Color.parseColor("#FF5451"));
            tvVip.setTextSize(15);
            tvVip.setGravity(Gravity.CENTER);
            tvVip.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvVip.setOnClickListener(v -> VipActivity.startActivity());
            ((ViewGroup) mBinding.getRoot()).addView(tvVip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void getData(int page, boolean isFirst) {
        if (locked) {
            return;
        }
        if (myType == 1) {
            mFVM.getVisitors(page, isFirst);
        } else {
            mFVM.getSeen(page, isFirst);
        }
    }

    public static VisitsFragment newInstance(int type, boolean isVip) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isVip", isVip);
        VisitsFragment fragment = new VisitsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
