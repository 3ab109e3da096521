// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: the app's hooks (logout when the IM login is lost; does nothing unless overridden).
package com.netease.nim.avchatkit.config;

import android.content.Context;

public class AVChatOptions {
    public void logout(Context context) {
    }
}
