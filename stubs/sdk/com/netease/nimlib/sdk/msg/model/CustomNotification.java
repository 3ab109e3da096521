// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: custom notification (not stored).
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    private final String content;

    public CustomNotification(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
