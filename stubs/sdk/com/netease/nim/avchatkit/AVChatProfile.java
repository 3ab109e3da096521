// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: whether a call screen is up.
package com.netease.nim.avchatkit;

public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();
    /**
     * Never read here; the kit's profile exposes it through isAVChatting.
     */
    private boolean chatting;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public void activityLaunched() {
        chatting = true;
    }

    public void setAVChatting(boolean chatting) {
        this.chatting = chatting;
    }
}
