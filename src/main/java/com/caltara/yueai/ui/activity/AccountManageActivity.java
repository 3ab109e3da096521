/*
 * Edits a name and an account string that arrive as the "name" and "account" extras set by
 * startActivity. initView pre-fills both fields. Each tap on the confirm button trims both inputs
 * and stops with a toast at the first empty one. Otherwise it passes both values to
 * ActivityVM.setAccount.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityAccountManageBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class AccountManageActivity extends BaseActivity<ActivityAccountManageBinding, ActivityVM> {
    /**
     * Hold the extras at first, and after each confirm tap the trimmed input, even when that input
     * then fails validation.
     */
    private String name;
    private String account;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_account_manage);
    }

    @Override
    public void initView() {
        setTitle("账号管理");
        name = getString("name");
        account = getString("account");
        mBinding.etName.setText(name);
        mBinding.etAccount.setText(account);

        mBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces reaches the emptiness check as an
                // empty string.
                name = mBinding.etName.getText().toString().trim();
                account = mBinding.etAccount.getText().toString().trim();
                // The name is checked before the account, so with both empty only the name prompt
                // appears.
                if (StringUtil.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(account)) {
                    toast("请输入支付宝账号");
                    return;
                }
                // Reached only when both trimmed values are non-empty.
                mVM.setAccount(name, account);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * These extra keys must match the getString calls in initView.
     */
    public static void startActivity(String name, String account) {
        Intent intent = new Intent(getActivity(), AccountManageActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("account", account);
        getActivity().startActivity(intent);
    }
}
