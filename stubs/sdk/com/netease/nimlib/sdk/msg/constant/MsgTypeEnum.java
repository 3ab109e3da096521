// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: message types.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, avchat, tip, custom
}
