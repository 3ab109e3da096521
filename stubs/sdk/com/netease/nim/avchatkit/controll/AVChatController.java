// Stand-in for the NetEase AV-call kit (com.netease.nim.avchatkit), written here: places, answers and ends calls through AVChatManager; the server's callId travels in the invitation's extra as {"callId":...}.
package com.netease.nim.avchatkit.controll;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.netease.nim.avchatkit.module.AVChatControllerCallback;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.concurrent.atomic.AtomicBoolean;

public class AVChatController {
    public AtomicBoolean isCallEstablish = new AtomicBoolean(false);
    private final Context context;
    private AVChatData avChatData;
    private long timeBase;
    private final Observer<AVChatCalleeAckEvent> agreed = e -> {
        if (e.getEvent() == AVChatEventType.CALLEE_ACK_AGREE && timeBase == 0) timeBase = SystemClock.elapsedRealtime();
    };

    public AVChatController(Context context, AVChatData avChatData) {
        this.context = context;
        this.avChatData = avChatData;
    }

    public void doCalling(String account, AVChatType callType, AVChatControllerCallback<AVChatData> callback, String callId) {
        // No audio or video engine is enabled before call2, unlike the kit's controller, which
        // enables RTC and video preview first; hangUp likewise leaves the engine untouched.
        AVChatManager manager = AVChatManager.getInstance();
        manager.observeCalleeAckNotification(agreed, true);
        JsonObject call = new JsonObject();
        call.addProperty("callId", callId);
        AVChatNotifyOption option = new AVChatNotifyOption();
        option.extendMessage = call.toString();
        manager.call2(account, callType, option, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                manager.observeCalleeAckNotification(agreed, false);
                callback.onFailed(code, "呼叫失败");
            }
        });
    }

    public void receive(AVChatType callType, AVChatControllerCallback<Void> callback) {
        // Accepts without enabling the audio or video engine first, unlike the kit's controller.
        AVChatManager.getInstance().accept2(avChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                isCallEstablish.set(true);
                if (timeBase == 0) timeBase = SystemClock.elapsedRealtime();
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code, "接听失败");
            }
        });
    }

    public void hangUp(int exitCode) {
        AVChatManager manager = AVChatManager.getInstance();
        manager.observeCalleeAckNotification(agreed, false);
        manager.hangUp2(avChatData != null ? avChatData.getChatId() : manager.getCurrentChatId(), null);
        isCallEstablish.set(false);
    }

    public void onHangUp(int exitCode) {
        AVChatManager.getInstance().observeCalleeAckNotification(agreed, false);
        isCallEstablish.set(false);
        showQuitToast(exitCode);
        if (context instanceof Activity) ((Activity) context).finish();
    }

    public void showQuitToast(int code) {
        String text;
        switch (code) {
            case 5:
                text = "对方拒绝接听";
                break;
            case 10:
            case 14:
            case 19:
                text = "连接服务器失败";
                break;
            default:
                text = "通话已结束";
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public int switchCamera() {
        return AVChatManager.getInstance().switchCamera();
    }

    public int getCameraFacing() {
        return AVChatManager.getInstance().getCameraFacing();
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    public void setAvChatData(AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }
}
