/*
 * Sends each call-screen action as a NetModel request wrapped by ObservableProxy and subscribes a
 * DialogSubscriber built on BaseActivity.getActivity() with both flags false. Only call, answer
 * and getBriefInfo report back to the screen. They cast mView to MyAVChatActivity and invoke its
 * success or failure methods, so the view given to the constructor must be that activity or the
 * cast throws ClassCastException. The other six requests ignore their success payload and do not
 * override onBizError, so business errors get the subscriber's default handling.
 */
package com.netease.nim.avchatkit.viewmodel;

import android.content.Context;

import com.netease.nim.avchatkit.activity.MyAVChatActivity;
import com.netease.nim.avchatkit.viewmodel.iviewmodel.IActivityVM;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseVMImpl;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.bean.BriefInfoBean;
import com.caltara.base.mynet.bean.CallBean;
import com.caltara.base.mynet.bean.GoldBean;
import com.caltara.base.net.BaseEntity;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;

public class ActivityVM extends BaseVMImpl<BaseActivity> implements IActivityVM {


    public ActivityVM(BaseActivity view, Context context) {
        super(view, context);
    }

    @Override
    public void call(int type, String accid, int isAnchor) {
        // The three arguments go to NetModel unchanged; on success only the call id from the
        // CallBean reaches the activity.
        ObservableProxy.createProxy(NetModel.getInstance().call(type, accid, isAnchor)).subscribe(new DialogSubscriber<CallBean>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(CallBean callBean) {
                ((MyAVChatActivity)mView).callOutSuccess(callBean.getCallId());
            }

            // The activity gets the whole error entity first, then the superclass handling runs
            // and its return value is passed through.
            @Override
            protected boolean onBizError(BaseEntity baseEntity) {
                ((MyAVChatActivity)mView).callOutFail(baseEntity);
                return super.onBizError(baseEntity);
            }
        });
    }

    @Override
    public void reject(String accid) {
        // Success carries nothing the screen uses, so the callback is empty.
        ObservableProxy.createProxy(NetModel.getInstance().reject(accid)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(Object o) {

            }
        });
    }

    @Override
    public void cancel(String accid) {
        // Same shape as reject: the success result is ignored.
        ObservableProxy.createProxy(NetModel.getInstance().cancel(accid)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(Object o) {

            }
        });
    }

    @Override
    public void answer(String callId, String channelId) {
        // callId and channelId go to the server as given; success only signals answerSuccess with
        // no payload.
        ObservableProxy.createProxy(NetModel.getInstance().answer(callId, channelId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(Object o) {
                ((MyAVChatActivity)mView).answerSuccess();
            }

            // Unlike call, only the numeric code from the error entity is passed to the activity.
            @Override
            protected boolean onBizError(BaseEntity baseEntity) {
                ((MyAVChatActivity)mView).answerFail(baseEntity.code);
                return super.onBizError(baseEntity);
            }
        });
    }

    @Override
    public void hangup(String callId) {
        // Fire-and-forget from the screen's side: nothing is done on success.
        ObservableProxy.createProxy(NetModel.getInstance().hangup(callId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(Object o) {

            }
        });
    }

    @Override
    public void enter(String callId) {
        // Success is ignored; only errors reach the default handling.
        ObservableProxy.createProxy(NetModel.getInstance().enter(callId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(Object o) {

            }
        });
    }

    @Override
    public void sendGift(String giftId, String toAccid, int count, String callId) {
        // The GoldBean returned on success is discarded here.
        ObservableProxy.createProxy(NetModel.getInstance().sendGift(giftId, toAccid, count, callId)).subscribe(new DialogSubscriber<GoldBean>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(GoldBean goldBean) {

            }
        });
    }

    @Override
    public void report(int type, String callId, int reason, String content) {
        // Arguments are forwarded in the same order the interface declares them.
        ObservableProxy.createProxy(NetModel.getInstance().report(type, callId,reason, content)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(Object o) {

            }
        });
    }

    @Override
    public void getBriefInfo(String accid) {
        // The fetched BriefInfoBean is handed to initDetail on success; errors get the default
        // handling.
        ObservableProxy.createProxy(NetModel.getInstance().getBriefInfo(accid)).subscribe(new DialogSubscriber<BriefInfoBean>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(BriefInfoBean briefInfoBean) {
                ((MyAVChatActivity)mView).initDetail(briefInfoBean);
            }
        });
    }
}
