// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: attachment transfer progress (never reported: no attachment is transferred).
package com.netease.nimlib.sdk.msg.model;

public class AttachmentProgress {
    private long transferred;
    private long total;

    public long getTransferred() {
        return transferred;
    }

    public long getTotal() {
        return total;
    }
}
