package com.netease.nim.avchatkit.viewmodel.iviewmodel;

import com.caltara.base.base.BaseVM;

/**
 * Server requests for one audio or video call. Results reach the screen through callbacks on the
 * view, not through return values.
 */
public interface IActivityVM extends BaseVM {
    void call(int type, String toAccid, int channelType);
    void reject(String callId);
    void cancel(String callId);
    void answer(String callId, String channelId);
    void hangup(String callId);
    void enter(String callId);
    void sendGift(String giftId, String toAccid, int count, String callId);
    void report(int type, String content, int targetId, String channelId);
    void getBriefInfo(String accid);
}
