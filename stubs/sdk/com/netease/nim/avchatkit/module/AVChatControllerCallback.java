// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: controller result.
package com.netease.nim.avchatkit.module;

public interface AVChatControllerCallback<T> {
    void onSuccess(T t);

    void onFailed(int code, String errorMsg);
}
