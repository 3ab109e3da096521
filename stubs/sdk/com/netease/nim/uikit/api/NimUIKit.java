// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written here: user info of IM accounts, as the IM stand-in learnt them from the relay.
package com.netease.nim.uikit.api;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.sdk.NimCore;

public class NimUIKit {
    public static IUserInfoProvider getUserInfoProvider() {
        return NimCore::userInfo;
    }
}
