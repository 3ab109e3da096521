/*
 * Runs the withdrawal screen. initData and every onResume ask ActivityVM for the account, which
 * arrives in initAccount and is kept as the state the buttons read. The balance is shown both as
 * score and as money, where money is score divided by ratio. A typed amount is checked and scaled
 * back to score before cashOut. Both account links open AccountManageActivity, filled in only when
 * an account exists, and resuming afterwards reloads the account.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.bean.WithdrawAccountBean;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityWithdrawBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding, ActivityVM> {

    /**
     * Null until the first initAccount; an id of 0 means no withdrawal account has been set.
     */
    private WithdrawAccountBean withdrawAccountBean;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_withdraw);
    }

    @Override
    public void initView() {
        setTitle("提现");
        mBinding.tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened blank, since this link is only visible when no account is set.
                AccountManageActivity.startActivity("","");
            }
        });
        mBinding.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdrawAccountBean != null){
                    // Does nothing before the account loads; a zero id opens the manager blank,
                    // otherwise it is filled with the saved name and account.
                    if (withdrawAccountBean.getId() == 0){
                        AccountManageActivity.startActivity("","");
                    } else {
                        AccountManageActivity.startActivity(withdrawAccountBean.getName(), withdrawAccountBean.getAccount());
                    }
                }
            }
        });
        mBinding.tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = mBinding.etScore.getText().toString().trim();
                if (StringUtil.isEmpty(amount)){
                    toast("请输入提现金额");
                    return;
                }
                // account info may not be loaded yet
                if (withdrawAccountBean == null){
                    return;
                }
                if (withdrawAccountBean.getId() == 0){
                    toast("你还没有设置提现账号，请先设置");
                    return;
                }
                // Checks run in order: empty input, account not loaded, no account set, not an
                // integer, below the minimum. Each stops with a toast except the not-loaded case,
                // which returns silently.
                int score;
                try {
                    score = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    toast("请输入正确的提现金额");
                    return;
                }
                // The amount is compared in money units against getMin; with a minimum of 10,
                // typing 5 is rejected and 10 passes.
                if (score < withdrawAccountBean.getMin()){
                    toast("提现金额需大于" + withdrawAccountBean.getMin() + "元");
                    return;
                }
                // The money amount is scaled back to score before sending; with a ratio of 100,
                // typing 20 sends "2000".
                mVM.cashOut((score * withdrawAccountBean.getRatio()) + "");
            }
        });
    }

    @Override
    public void initData() {
        mVM.getAccount();
    }

    public void initAccount(WithdrawAccountBean accountBean){
        withdrawAccountBean = accountBean;
        mBinding.tvSet.setVisibility(withdrawAccountBean.getId() == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvScore.setText(accountBean.getScore() + "");
        // The cast to double keeps the fraction, so a score of 2050 with ratio 100 shows 20.5
        // rather than 20; a ratio of 0 shows Infinity or NaN instead of throwing.
        mBinding.tvMoney.setText((accountBean.getScore() / (double) accountBean.getRatio()) + "");
        mBinding.etScore.setHint("提现金额需大于" + accountBean.getMin() + "元");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning from AccountManageActivity or a withdrawal, so the set link and
        // the balance follow the latest data.
        mVM.getAccount();
    }

    public static void startActivity(){
        Intent intent = new Intent(getActivity(), WithdrawActivity.class);
        getActivity().startActivity(intent);
    }
}
