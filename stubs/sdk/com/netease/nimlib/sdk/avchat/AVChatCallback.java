// Stand-in for the NetEase AV-call engine (com.netease.nimlib.sdk.avchat), written here: call request result.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);
}
