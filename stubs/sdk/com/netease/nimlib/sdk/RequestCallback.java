// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: request result callback.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
