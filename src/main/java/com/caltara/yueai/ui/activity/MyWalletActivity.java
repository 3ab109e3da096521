/*
 * Shows the wallet balances passed in as the string extras "gold" and "score", and links each row
 * to a recharge, withdraw or record screen. The withdrawal rows appear only for anchors whose
 * cached anchor info is not marked isSociaty; for those sociaty anchors tvSociaty is hidden as
 * well. The balances are displayed as received and are not fetched again here.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityMywalletBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class MyWalletActivity extends BaseActivity<ActivityMywalletBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_mywallet);
    }

    @Override
    public void initView() {
        setTitle("我的钱包");
        String gold = getString("gold");
        String score = getString("score");
        // Non-anchors lose both withdraw rows. This check and the one below can both apply, which
        // just hides the same views twice.
        if (!UserUtil.isAnchor()) {
            mBinding.rlWithdraw.setVisibility(View.GONE);
            mBinding.rlWithdrawDetail.setVisibility(View.GONE);
        }

        UserInfoBean userInfo = UserUtil.getUserInfo();
        // Each step of the chain is null-checked, so a missing cache or missing anchor info leaves
        // the views as the check above set them.
        if (userInfo != null && userInfo.getAnchorInfo() != null && userInfo.getAnchorInfo().isSociaty()) {
            mBinding.rlWithdraw.setVisibility(View.GONE);
            mBinding.rlWithdrawDetail.setVisibility(View.GONE);
            mBinding.tvSociaty.setVisibility(View.GONE);
        }

        // The texts come straight from the extras, with no formatting applied here.
        mBinding.tvScore.setText(score);
        mBinding.tvGold.setText(gold);
        mBinding.rlRecharge.setOnClickListener(view -> RechargeActivity.startActivity());
        mBinding.rlWithdraw.setOnClickListener(view -> WithdrawActivity.startActivity());
        mBinding.rlRechargeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeRecordActivity.startActivity();
            }
        });
        mBinding.rlWithdrawDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawRecordActivity.startActivity();
            }
        });
        mBinding.rlPayDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayRecordActivity.startActivity();
            }
        });

        mBinding.rlIncomeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreRecordActivity.startActivity();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Callers supply the balances already as strings, and these extras are this screen's only
     * source for the numbers it shows.
     */
    public static void startActivity(String gold, String score) {
        Intent intent = new Intent(getActivity(), MyWalletActivity.class);
        intent.putExtra("gold", gold);
        intent.putExtra("score", score);
        getActivity().startActivity(intent);
    }
}
