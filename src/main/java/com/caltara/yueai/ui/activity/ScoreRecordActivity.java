/*
 * Lists the user's income records on top of BaseRefreshListActivity, which supplies the list,
 * paging and mFVM; this class sets the title, builds the adapter over the base list and forwards
 * page requests.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseRefreshListActivity;
import com.caltara.base.mynet.bean.ScoreRecordBean;
import com.caltara.yueai.adapter.ScoreRecordAdapter;
import com.caltara.yueai.viewmodel.ActivityVM;

public class ScoreRecordActivity extends BaseRefreshListActivity<ScoreRecordBean, ScoreRecordAdapter, ActivityVM> {

    @Override
    protected ActivityVM createFVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void initMyView() {
        setTitle("收入明细");
    }

    @Override
    protected ScoreRecordAdapter initAdapter() {
        return new ScoreRecordAdapter(this, list);
    }

    @Override
    public void getData(int page, boolean show) {
        // Passes the page and show flag on unchanged.
        mFVM.getScoreRecord(page, show);
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), ScoreRecordActivity.class);
        getActivity().startActivity(intent);
    }
}
