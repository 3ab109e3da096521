// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: one conversation (last message and unread count).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface RecentContact {
    String getContactId();

    String getFromAccount();

    String getFromNick();

    long getTime();

    int getUnreadCount();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();
}
