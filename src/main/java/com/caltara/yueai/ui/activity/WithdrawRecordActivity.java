/*
 * Lists withdrawal records on the refreshable list screen from BaseRefreshListActivity, which owns
 * the list, paging and refresh. The adapter is built on the base class's list, and getData passes
 * each requested page and its show flag to ActivityVM.getWithdrawRecords.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseRefreshListActivity;
import com.caltara.base.mynet.bean.WithdrawRecordBean;
import com.caltara.yueai.adapter.WithdrawRecordAdapter;
import com.caltara.yueai.viewmodel.ActivityVM;

public class WithdrawRecordActivity extends BaseRefreshListActivity<WithdrawRecordBean, WithdrawRecordAdapter, ActivityVM>{
    @Override
    protected ActivityVM createFVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void initMyView() {
        setTitle("提现记录");
    }

    @Override
    protected WithdrawRecordAdapter initAdapter() {
        return new WithdrawRecordAdapter(this, list);
    }

    @Override
    public void getData(int page, boolean show) {
        // The page number and the show flag come from the base class and are passed through
        // unchanged.
        mFVM.getWithdrawRecords(page, show);
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), WithdrawRecordActivity.class);
        getActivity().startActivity(intent);
    }
}
