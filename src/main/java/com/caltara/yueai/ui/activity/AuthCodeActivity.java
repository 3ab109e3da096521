/*
 * Collects a phone number and a verification code and hands them back to the activity that
 * launched it. The tvGetcode handler checks the number and asks the view model to send a code, and
 * getCodeSuccess then shows a toast and calls start on tvGetcode. The confirm handler checks both
 * fields and finishes with result code 888, carrying the extras "tel" and "code". A text watcher
 * shows the clear icon only while the phone field holds non-blank text.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityCodeBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class AuthCodeActivity extends BaseActivity<ActivityCodeBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_code);
    }

    @Override
    public void initView() {
        setTitle("手机认证");

        mBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String tel = mBinding.etTel.getText().toString().trim();
                String yzm = mBinding.etCode.getText().toString().trim();

                if (StringUtil.isEmpty(tel)) {
                    toast("请输入手机号码");
                    return;
                }

                // Only the length is checked, after trim has removed the outer whitespace:
                // "13800000000" passes, while "138 0000 0000" has 13 characters and is rejected.
                if (tel.length() != 11) {
                    toast("手机号格式不正确");
                    return;
                }

                if (StringUtil.isEmpty(yzm)) {
                    toast("请输入验证码");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("tel", tel);
                intent.putExtra("code", yzm);
                // 888 is the result code that AuthenticationActivity.onActivityResult checks for,
                // and it reads the extras under these same keys.
                setResult(888, intent);
                finish();
            }
        });

        mBinding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String tel = mBinding.etTel.getText().toString().trim();

                if (StringUtil.isEmpty(tel)) {
                    toast("手机号不能为空");
                    return;
                }

                if (tel.length() != 11) {
                    toast("手机号格式不正确");
                    return;
                }

                // A send request goes out only while tvGetcode.isFinish() is true; otherwise a tap
                // does nothing and shows no toast.
                if (mBinding.tvGetcode.isFinish()) {
                    mVM.sendAnchorCode(tel);
                }
            }
        });

        mBinding.etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text made only of whitespace counts as empty, so the clear icon stays hidden.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    mBinding.ivDel.setVisibility(View.GONE);
                } else {
                    mBinding.ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etTel.setText("");
            }
        });
    }

    public void getCodeSuccess() {
        toast("短信发送成功");
        mBinding.tvGetcode.start();
    }

    @Override
    public void initData() {

    }

    /**
     * Starts this screen for a result, with request code 999, from the activity that getActivity
     * returns; the caller receives the result in its onActivityResult.
     */
    public static void startActivity() {
        Intent intent = new Intent(getActivity(), AuthCodeActivity.class);
        getActivity().startActivityForResult(intent, 999);
    }
}
