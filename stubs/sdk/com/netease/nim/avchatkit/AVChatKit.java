// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: the kit's entry: own account, options, outgoing calls and the incoming-call observer that opens MyAVChatActivity.
package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.activity.MyAVChatActivity;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class AVChatKit {
    private static Context context;
    private static String account;
    private static AVChatOptions options;
    private static final Observer<AVChatData> INCOMING = data -> {
        UserInfo u = NimUIKit.getUserInfoProvider().getUserInfo(data.getAccount());
        MyAVChatActivity.incomingCall(context, data, u != null ? u.getName() : data.getAccount(),
                MyAVChatActivity.FROM_BROADCASTRECEIVER);
    };

    public static void init(Context ctx, AVChatOptions avChatOptions) {
        context = ctx.getApplicationContext();
        options = avChatOptions;
        AVChatManager.getInstance().observeIncomingCall(INCOMING, true);
    }

    public static void outgoingCall(Context ctx, String account, String displayName, int callType, int source) {
        MyAVChatActivity.outgoingCall(ctx, account, displayName, callType, source);
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        AVChatKit.account = account;
    }

    public static AVChatOptions getAvChatOptions() {
        if (options == null) options = new AVChatOptions();
        return options;
    }
}
