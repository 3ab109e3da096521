/*
 * Called by sendMessage with the app-level message before it is handed to the service.
 */
package com.netease.nim.uikit.chat;

import com.caltara.base.bean.Message;

public interface OnSendListener {
    void onMsgSend(Message message);
}
