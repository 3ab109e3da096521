// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written here: the recent-contact digest.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;

public class NimUIKitImpl {
    public static RecentCustomization getRecentCustomization() {
        return new RecentCustomization();
    }
}
