/*
 * Lists the user's recharge records on top of BaseRefreshListActivity. That base provides the
 * list, paging and mFVM; this class only sets the title, builds the adapter over the base list and
 * forwards page requests.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseRefreshListActivity;
import com.caltara.base.mynet.bean.RechargeRecordBean;
import com.caltara.yueai.adapter.RechargeRecordAdapter;
import com.caltara.yueai.viewmodel.ActivityVM;

public class RechargeRecordActivity extends BaseRefreshListActivity<RechargeRecordBean, RechargeRecordAdapter, ActivityVM> {

    @Override
    protected ActivityVM createFVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void initMyView() {
        setTitle("充值明细");
    }

    @Override
    protected RechargeRecordAdapter initAdapter() {
        return new RechargeRecordAdapter(this, list);
    }

    @Override
    public void getData(int page, boolean show) {
        // Passes the page and show flag on unchanged.
        mFVM.getRechargeRecord(page, show);
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), RechargeRecordActivity.class);
        getActivity().startActivity(intent);
    }
}
