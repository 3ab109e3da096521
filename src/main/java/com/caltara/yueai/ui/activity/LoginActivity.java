/*
 * Signs the user in either by phone number plus SMS code or through QQ authorization, and then
 * routes them onward. The two buttons check the input and hand off to ActivityVM (mobileLogin,
 * sendCode, qqLogin); getCodeSuccess and loginSuccess are public methods that continue the flow
 * after those calls. loginSuccess fetches and caches the user info, then opens MainActivity when
 * the profile is complete or RegisterActivity when it is not, and closes this screen in both
 * cases. The QQ path fills userName and userIcon before calling qqLogin, so RegisterActivity can
 * be prefilled; after a phone login they stay empty strings.
 */
package com.caltara.yueai.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.base.utils.DialogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.MainActivity;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityLoginBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, ActivityVM> {
    /**
     * Set only by a completed QQ authorization; otherwise it stays empty and is passed as it is to
     * RegisterActivity.
     */
    private String userIcon = "";
    private String userName = "";

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_login);
    }

    @Override
    public void initView() {
        hideTitle();
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = mBinding.etTel.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                // Checks run in order and the first failure toasts and stops: empty number, then
                // length not exactly 11, then empty code. For example, a 10-digit number never
                // reaches the code check.
                if (StringUtil.isEmpty(tel)) {
                    toast("请输入手机号码");
                    return;
                }
                if (tel.length() != 11) {
                    toast("手机号格式不正确");
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                mVM.mobileLogin(tel, code, "");
            }
        });
        mBinding.tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = mBinding.etTel.getText().toString().trim();
                if (StringUtil.isEmpty(tel)) {
                    toast("手机号不能为空");
                    return;
                }
                if (tel.length() != 11) {
                    toast("手机号格式不正确");
                    return;
                }

                // A code is requested only while the countdown view reports it is finished, so
                // taps during the countdown started in getCodeSuccess send nothing and show no
                // message.
                if (mBinding.tvGetcode.isFinish()) {
                    mVM.sendCode(tel);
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
                // The clear icon is visible only while the trimmed text is non-empty, so
                // whitespace-only input counts as empty.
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
                // Setting the text fires afterTextChanged above, which hides this icon again.
                mBinding.etTel.setText("");
            }
        });
        mBinding.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.startActivity(1);
            }
        });
        mBinding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.startActivity(2);
            }
        });
        mBinding.tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginByqq();
            }
        });
    }

    @Override
    public void initData() {
    }


    public void getCodeSuccess() {
        toast("短信发送成功");
        // Starts the countdown on the code view; until isFinish() reports true again, the get-code
        // listener skips sendCode.
        mBinding.tvGetcode.start();
    }

    public void loginSuccess(UserBean userBean) {
        // The profile is fetched and saved through UserUtil before any navigation, so the next
        // screen can read it from the cache; userBean only decides which screen that is.
        ObservableProxy.createProxy(NetModel.getInstance().getUserInfo())
                .subscribe(new DialogSubscriber<UserInfoBean>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(UserInfoBean bean) {
                        UserUtil.saveUserInfo(bean);
                        if (userBean.isIsComplete()) {
                            MainActivity.startActivity();
                        } else {
                            RegisterActivity.startActivity(userName, userIcon);
                        }
                        // finish() runs only inside the success callback, so if the user-info
                        // request fails the login screen stays open.
                        finish();
                    }
                });
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    //授权
    public void loginByqq() {

        // Each listener callback (error, complete, cancel) dismisses this dialog, so every path
        // must keep its dismiss call or the dialog stays on screen; an error is only printed, with
        // no toast.
        Dialog dialog = DialogUtil.makeLoadingDialog(this, "授权中...");
        dialog.show();
        Platform platf = ShareSDK.getPlatform(QQ.NAME);
        ShareSDK.setActivity(this);
        platf.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                dialog.dismiss();
                throwable.printStackTrace();
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                PlatformDb qq = platform.getDb();
                String token = qq.getToken();
                // These fields are written before qqLogin, so a later loginSuccess for an
                // incomplete profile can pass the QQ nickname and avatar to RegisterActivity.
                userIcon = qq.getUserIcon();
                userName = qq.getUserName();
                dialog.dismiss();

                mVM.qqLogin(token);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                dialog.dismiss();
            }
        });
        // Authorization results arrive only through the listener set above, so it has to be
        // registered before this call.
        platf.authorize();
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }
}
