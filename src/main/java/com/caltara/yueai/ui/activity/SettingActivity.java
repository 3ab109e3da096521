/*
 * Settings screen that shows the app version and cache size and offers cache clearing, logout and
 * do-not-disturb switches for voice and video calls. Both switches start from the cached user info
 * and keep their state in two int fields, where 1 means on. Every change sends both values to
 * mVM.setting, so toggling one switch resends the other's current value unchanged. Logout asks for
 * confirmation in a dialog before acting.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.DataCleanManager;
import com.caltara.base.utils.DialogUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivitySettingBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this,this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        setTitle("设置");

        mBinding.tvVersion.setText("V"+ AppHelper.getVersionName(this));

        try {
            // If the size cannot be read, the stack trace is printed and the label keeps its
            // layout text.
            mBinding.tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.rlCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataCleanManager.clearAllCache(SettingActivity.this);
                // The label is set to a fixed zero text rather than measuring the cache again
                // after clearing.
                mBinding.tvCache.setText("0.00M");
            }
        });

        mBinding.rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the right-hand confirm button is given a handler here, so the logout steps
                // run only on confirmation.
                DialogUtil.show(SettingActivity.this, "确定要退出登录吗?", "取消", "确定", new DialogUtil.ClickListener() {
                    @Override
                    public void onRightClicked() {
                        // Signs out of the NIM session and clears the saved user before closeApp,
                        // then opens the login screen.
                        NIMClient.getService(AuthService.class).logout();
                        UserUtil.saveUserBean(null);
                        closeApp();
                        LoginActivity.startActivity();
                    }
                });
            }
        });

        noDisturbVoice = UserUtil.getUserInfo().getNoDisturbVoice();
        noDisturbVideo = UserUtil.getUserInfo().getNoDisturbVideo();
        mBinding.switchAudio.setOpened(noDisturbVoice==1);
        mBinding.switchVideo.setOpened(noDisturbVideo==1);

        mBinding.switchAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local flag is flipped as soon as the request is made, without waiting for
                // its result.
                if(noDisturbVoice==1){
                    mVM.setting(0,noDisturbVideo);
                    noDisturbVoice = 0;
                }
                else {
                    mVM.setting(1,noDisturbVideo);
                    noDisturbVoice = 1;
                }
            }
        });

        mBinding.switchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(noDisturbVideo==1){
                    // Mirrors the voice handler, passing the current voice flag so that it is
                    // kept.
                    mVM.setting(noDisturbVoice,0);
                    noDisturbVideo = 0;
                }
                else {
                    mVM.setting(noDisturbVoice,1);
                    noDisturbVideo = 1;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Do-not-disturb flags, where 1 is on and 0 is off. They are read from user info in initView
     * and flipped by the switch handlers.
     */
    private int noDisturbVoice;
    private int noDisturbVideo;

    public static void startActivity(){
        Intent intent = new Intent(getActivity() , SettingActivity.class);
        getActivity().startActivity(intent);
    }
}
