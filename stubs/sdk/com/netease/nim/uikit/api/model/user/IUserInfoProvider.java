// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written here: user info lookup.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);
}
