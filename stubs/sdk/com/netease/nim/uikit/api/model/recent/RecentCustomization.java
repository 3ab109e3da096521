// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written here: one-line digest of a conversation's last message.
package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class RecentCustomization {
    public String getDefaultDigest(RecentContact recent) {
        switch (recent.getMsgType()) {
            case text:
            case tip:
                return recent.getContent();
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case avchat:
                return ((AVChatAttachment) recent.getAttachment()).getType() == AVChatType.VIDEO ? "[视频通话]" : "[语音通话]";
            default:
                return "[自定义消息]";
        }
    }
}
