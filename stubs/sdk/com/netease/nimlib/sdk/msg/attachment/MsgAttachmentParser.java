// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: parser of custom attachments.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
