/*
 * Shows one of two agreement texts from string resources, chosen by the int extra "type".
 * startActivity sets the extra, and initView reads it and picks both the title and the text.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.AppHelper;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityAgreementBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding, ActivityVM> {
    private int type;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_agreement);
    }

    @Override
    public void initView() {
        // A missing extra defaults to 1. Type 1 shows R.string.use_agreement, and any other value,
        // such as 2 or 0, shows R.string.privacy_agreement.
        type = getInt("type", 1);
        if (type == 1) {
            setTitle("使用协议");
            mBinding.tvAgreement.setText(AppHelper.getString(R.string.use_agreement));
        } else {
            setTitle("用户协议");
            mBinding.tvAgreement.setText(AppHelper.getString(R.string.privacy_agreement));
        }
    }

    @Override
    public void initData() {
    }

    /**
     * The type set here is the only input that decides which text initView shows.
     */
    public static void startActivity(int type) {
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

}
