/*
 * Paged list of the user's spending records. BaseRefreshListActivity drives paging through
 * getData, which asks ActivityVM.getGoldRecord for each page, and PayRecordAdapter renders the
 * list.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseRefreshListActivity;
import com.caltara.base.mynet.bean.PayRecordBean;
import com.caltara.yueai.adapter.PayRecordAdapter;
import com.caltara.yueai.viewmodel.ActivityVM;

/**
 * 消费记录
 */
public class PayRecordActivity extends BaseRefreshListActivity<PayRecordBean, PayRecordAdapter, ActivityVM> {

    @Override
    protected ActivityVM createFVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void initMyView() {
        setTitle("消费明细");
    }

    @Override
    protected PayRecordAdapter initAdapter() {
        return new PayRecordAdapter(this, list);
    }

    @Override
    public void getData(int pageNum, boolean refresh) {
        // The page number and refresh flag are passed through unchanged.
        mFVM.getGoldRecord(pageNum, refresh);
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), PayRecordActivity.class);
        getActivity().startActivity(intent);
    }
}
