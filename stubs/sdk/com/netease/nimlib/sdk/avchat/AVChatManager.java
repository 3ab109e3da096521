// Stand-in for the NetEase AV-call engine (com.netease.nimlib.sdk.avchat), written here: invite, accept, reject, busy and hang-up travel as signalling through the IM relay; media, camera and rendering do nothing.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AVChatManager {
    private static AVChatManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Object>> observers = new HashMap<>();
    private Object owner;
    private long chatId;
    private String peer;
    private AVChatType type;
    private boolean caller;
    private boolean established;
    private long start;
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean speaker;
    private int camera = 1;

    public static synchronized AVChatManager getInstance() {
        Object c = NimCore.current();
        if (instance == null || instance.owner != null && instance.owner != c) instance = new AVChatManager();
        instance.owner = c;
        return instance;
    }

    private void observe(String key, Object o, boolean register) {
        List<Object> l = observers.get(key);
        if (l == null) observers.put(key, l = new ArrayList<>());
        l.remove(o);
        if (register) l.add(o);
    }

    private List<Object> list(String key) {
        List<Object> l = observers.get(key);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    @SuppressWarnings("unchecked")
    private <T> void fire(String key, T event) {
        for (Object o : list(key)) ((Observer<T>) o).onEvent(event);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe("incoming", observer, register);
    }

    public void observeAVChatState(AVChatStateObserverLite observer, boolean register) {
        observe("state", observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe("hangup", observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe("ack", observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        observe("control", observer, register);
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        observe("onlineAck", observer, register);
    }

    public void call2(String account, AVChatType callType, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        if (chatId != 0) {
            main.post(() -> callback.onFailed(-1));
            return;
        }
        long id = System.currentTimeMillis() * 100 + new Random().nextInt(100);
        begin(id, account, callType, true);
        AVChatData data = new AVChatData(account, id, callType, option == null ? null : option.extendMessage);
        signal(account, id, "invite", callType, data.getExtra(), e -> {
            if (e != null) {
                callback.onSuccess(data);
            } else {
                if (chatId == id) end();
                callback.onFailed(408);
            }
        });
    }

    public void accept2(long id, AVChatCallback<Void> callback) {
        if (id == 0 || id != chatId || caller || established) {
            main.post(() -> callback.onFailed(-1));
            return;
        }
        signal(peer, id, "accept", type, null, e -> {
            if (e == null) {
                callback.onFailed(408);
                return;
            }
            callback.onSuccess(null);
            if (chatId == id) connected();
        });
    }

    public void hangUp2(long id, AVChatCallback<Void> callback) {
        if (id != 0 && id == chatId) {
            signal(peer, id, !caller && !established ? "reject" : "hangup", type, null, null);
            record(established ? AVChatRecordState.Success : AVChatRecordState.Canceled);
            end();
        }
        if (callback != null) main.post(() -> callback.onSuccess(null));
    }

    public void onSignal(String from, JsonObject body) {
        long id = body.get("chatId").getAsLong();
        String op = body.get("op").getAsString();
        if ("invite".equals(op)) {
            AVChatType t = AVChatType.typeOfValue(body.get("type").getAsInt());
            if (chatId != 0) {
                signal(from, id, "busy", t, null, null);
                return;
            }
            begin(id, from, t, false);
            JsonElement x = body.get("extra");
            fire("incoming", new AVChatData(from, id, t, x == null || x.isJsonNull() ? null : x.getAsString()));
            return;
        }
        if (id != chatId) return;
        if ("accept".equals(op) && caller && !established) {
            fire("ack", new AVChatCalleeAckEvent(id, AVChatEventType.CALLEE_ACK_AGREE));
            connected();
        } else if ("reject".equals(op) || "busy".equals(op)) {
            if ("reject".equals(op)) record(AVChatRecordState.Rejected);
            end();
            fire("ack", new AVChatCalleeAckEvent(id, "busy".equals(op) ? AVChatEventType.CALLEE_ACK_BUSY : AVChatEventType.CALLEE_ACK_REJECT));
        } else if ("hangup".equals(op)) {
            record(established ? AVChatRecordState.Success : AVChatRecordState.Canceled);
            end();
            fire("hangup", new AVChatCommonEvent(id));
        }
    }

    private void signal(String to, long id, String op, AVChatType t, String extra, NimCore.Done done) {
        JsonObject b = new JsonObject();
        b.addProperty("op", op);
        b.addProperty("chatId", id);
        b.addProperty("type", t.getValue());
        b.addProperty("extra", extra);
        NimCore.relay(to, "call", b.toString(), done);
    }

    private void begin(long id, String account, AVChatType t, boolean outgoing) {
        chatId = id;
        peer = account;
        type = t;
        caller = outgoing;
        established = false;
        audioMuted = false;
        videoMuted = false;
    }

    private void end() {
        chatId = 0;
        established = false;
    }

    private void connected() {
        established = true;
        start = SystemClock.elapsedRealtime();
        String p = peer;
        for (Object o : list("state")) ((AVChatStateObserverLite) o).onJoinedChannel(200, null, null, 0);
        for (Object o : list("state")) ((AVChatStateObserverLite) o).onUserJoined(p);
        for (Object o : list("state")) ((AVChatStateObserverLite) o).onCallEstablished();
    }

    private void record(AVChatRecordState state) {
        if (!caller) return;
        int duration = established ? (int) ((SystemClock.elapsedRealtime() - start) / 1000) : 0;
        NIMClient.getService(MsgService.class).sendMessage(NimCore.message(peer, MsgTypeEnum.avchat, "",
                new AVChatAttachment(state, type, duration), System.currentTimeMillis()), false);
    }

    public long getCurrentChatId() {
        return chatId;
    }

    public void setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
    }

    public void setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
    }

    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    /**
     * Only the flag read back by isLocalAudioMuted changes here, whereas the NetEase engine also
     * stops sending microphone audio to the peer.
     */
    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return videoMuted;
    }

    /**
     * Only the flag read back by isLocalVideoMuted changes here, whereas the NetEase engine also
     * stops sending camera video to the peer.
     */
    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    /**
     * The value is only stored for speakerEnabled to return, whereas the NetEase engine moves call
     * audio between the loudspeaker and the earpiece.
     */
    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    /**
     * This flips the stored value between 1 and 0, starting from 1, without touching any camera,
     * whereas the NetEase engine switches the device to the other camera.
     */
    public int switchCamera() {
        return camera = 1 - camera;
    }

    public int getCameraFacing() {
        return camera;
    }

    public void stopVideoPreview() {
    }

    public void disableVideo() {
    }
}
