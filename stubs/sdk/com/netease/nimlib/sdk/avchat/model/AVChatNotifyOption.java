// Stand-in for the NetEase AV-call engine (com.netease.nimlib.sdk.avchat), written here: invitation options; extendMessage reaches the callee as AVChatData.getExtra().
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
}
