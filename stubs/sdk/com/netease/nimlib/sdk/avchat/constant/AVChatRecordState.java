// Stand-in for the NetEase AV-call engine (com.netease.nimlib.sdk.avchat), written here: outcome of a call in its record message.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success, Missed, Rejected, Canceled
}
