/*
 * Declares the call-screen requests a view model must offer: placing, rejecting, canceling,
 * answering, hanging up and entering a call, plus gifts, reports and brief user info.
 */
package com.netease.nim.avchatkit.viewmodel.iviewmodel;

import com.caltara.base.base.BaseVM;

public interface IActivityVM extends BaseVM {
    void call(int type, String toAccid, int isAnchor);
    void reject(String accid);
    void cancel(String accid);
    void answer(String callId, String channelId);
    void hangup(String callId);
    void enter(String callId);
    void sendGift(String giftId, String toAccid, int count, String callId);
    void report(int type, String callId, int reason, String content);
    void getBriefInfo(String accid);
}
