// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: init and service lookup; the services are NimCore.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.init(context, info);
    }

    /**
     * Only services that NimCore implements resolve here; any other class makes cast throw
     * ClassCastException.
     */
    public static <T> T getService(Class<T> service) {
        NimCore core = NimCore.current();
        if (core == null) throw new IllegalStateException("NIMClient.init has not been called");
        return service.cast(core);
    }
}
