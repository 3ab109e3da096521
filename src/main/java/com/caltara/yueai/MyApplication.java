/*
 * Sets up the app service and the NIM and AVChat SDKs when the process starts, logging in with the
 * saved user if one exists.
 */
package com.caltara.yueai;

import android.content.Context;

import com.caltara.base.BaseApplication;
import com.caltara.base.bean.CustomAttachment;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.yueai.service.AppServiceImp;
import com.caltara.yueai.ui.activity.LoginActivity;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        setAppService(new AppServiceImp());
        UserBean user = UserUtil.getUserBean();
        // Without a saved user the info is null, and NIMClient starts without logging in.
        LoginInfo info = user == null ? null : new LoginInfo(user.getUserId(), user.getToken());
        NIMClient.init(this, info, null);
        // Registers the parser before any message arrives, so custom attachments can be read from
        // the start.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(CustomAttachment::parse);
        // The AVChat account is set only when a saved user exists.
        if (info != null) {
            AVChatKit.setAccount(info.getAccount());
        }
        AVChatKit.init(this, new AVChatOptions() {
            @Override
            public void logout(Context context) {
                // The saved user is cleared before the login screen opens, so the next start finds
                // no login info.
                UserUtil.saveUserBean(null);
                LoginActivity.startActivity();
            }
        });
    }
}
