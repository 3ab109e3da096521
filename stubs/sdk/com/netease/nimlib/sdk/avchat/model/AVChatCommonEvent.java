// Stand-in for the NetEase AV-call engine (com.netease.nimlib.sdk.avchat), written here: call event (hang-up).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCommonEvent {
    private final long chatId;

    public AVChatCommonEvent(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }
}
