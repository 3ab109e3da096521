/*
 * Starts a NIM SDK login with the given credentials and reports the outcome asynchronously through
 * the supplied callback. The call itself returns at once.
 */
package com.caltara.yueai.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUtils {

    public static void loginNim(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);
    }
}
