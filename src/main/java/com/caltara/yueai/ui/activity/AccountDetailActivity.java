/*
 * Screen for AccountDetailBean rows built on BaseRefreshListActivity, with getData taking a page
 * number and a dialog flag. startActivity opens it from the activity that getActivity() returns.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseRefreshListActivity;
import com.caltara.base.mynet.bean.AccountDetailBean;
import com.caltara.yueai.adapter.AccountDetailAdapter;
import com.caltara.yueai.viewmodel.ActivityVM;

public class AccountDetailActivity extends BaseRefreshListActivity<AccountDetailBean, AccountDetailAdapter, ActivityVM> {


    @Override
    protected void initMyView() {

    }

    @Override
    public void getData(int page, boolean isShowDialog) {

    }

    @Override
    protected AccountDetailAdapter initAdapter() {
        return null;
    }

    @Override
    protected ActivityVM createFVM() {
        return null;
    }

    /**
     * Puts no extras on the intent, so the screen receives no input.
     */
    public static void startActivity() {
        Intent intent = new Intent(getActivity(), AccountDetailActivity.class);
        getActivity().startActivity(intent);
    }
}
