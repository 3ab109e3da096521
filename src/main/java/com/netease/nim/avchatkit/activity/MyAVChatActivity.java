/*
 * Runs one audio or video call screen entered three ways: an outgoing call, an incoming call
 * carrying an AVChatData, or a "sop" invitation that only dials once the user taps answer. The
 * static starters put intent extras; initView then reads them through getIntentData, builds the
 * AVChatController and two renderers, and registers the call observers. Server steps go through
 * mVM and come back through the public callbacks. Those callbacks start the matching SDK step:
 * callOutSuccess dials, answerSuccess receives. The SDK state observer then switches layouts,
 * attaches video renderers and passes every video frame through FURenderer. Hang-up paths share
 * manualHangUp and hangUpByOther, and onDestroy removes every observer that was registered
 * earlier.
 */
package com.netease.nim.avchatkit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.faceunity.nama.FURenderer;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.common.util.ScreenUtil;
import com.netease.nim.avchatkit.controll.AVChatController;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nim.avchatkit.databinding.ActivityAvChatBinding;
import com.netease.nim.avchatkit.module.AVChatControllerCallback;
import com.netease.nim.avchatkit.module.AVChatTimeoutObserver;
import com.netease.nim.avchatkit.module.SimpleAVChatStateObserver;
import com.netease.nim.avchatkit.notification.AVChatNotification;
import com.netease.nim.avchatkit.receiver.PhoneCallStateObserver;
import com.netease.nim.avchatkit.viewmodel.ActivityVM;
import com.netease.nim.uikit.chat.MessageManager;
import com.netease.nim.uikit.chat.OnSendListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import com.netease.nrtc.video.render.IVideoRender;
import com.caltara.base.BaseApplication;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.bean.CustomAttachment;
import com.caltara.base.bean.GiftAttachment;
import com.caltara.base.bean.GiftContent;
import com.caltara.base.bean.Message;
import com.caltara.base.bean.eventbean.CallRemainTimeEvent;
import com.caltara.base.gift.CallNogoldFragment;
import com.caltara.base.gift.GiftFragment;
import com.caltara.base.gift.giftlib.GiftShow;
import com.caltara.base.gift.giftlib.bean.SendGiftBean;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.BriefInfoBean;
import com.caltara.base.mynet.bean.CallBean;
import com.caltara.base.mynet.bean.GiftBean;
import com.caltara.base.net.BaseEntity;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * The public methods initDetail, callOutSuccess, callOutFail, answerSuccess and answerFail are not
 * called anywhere in this class. They are entered from outside after the requests sent through mVM
 * (getBriefInfo, call, answer) finish.
 */
public class MyAVChatActivity extends BaseActivity<ActivityAvChatBinding, ActivityVM> {
    private static final String TAG = "AVChatActivity";
    // constant
    private static final String KEY_IN_CALLING = "KEY_IN_CALLING";
    /**
     * Intent extra keys, written by outgoingCall, sopCall and incomingCall and read back by
     * getIntentData. KEY_SOP marks the invitation route.
     */
    private static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_DISPLAY_NAME = "KEY_DISPLAY_NAME";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_SOP = "KEY_CALL_SOP";
    /**
     * Minimum raw pixel movement, on either axis, before ACTION_MOVE starts dragging the small
     * preview.
     */
    private static final int TOUCH_SLOP = 10;
    private static final String KEY_SOURCE = "source";
    /**
     * Codes passed to showNotificationLayout to choose which toast appears over the large view.
     */
    private static final int LOCAL_CLOSE_CAMERA = 1;
    private static final int PEER_CLOSE_CAMERA = 0;

    /***************************** constant **********************************/
    public static final int FROM_BROADCASTRECEIVER = 0;

    /**
     * A third code for the same switch in showNotificationLayout. It picks the audio-to-video
     * waiting toast.
     */
    private static final int AUDIO_TO_VIDEO_WAIT = 2;

    /**
     * Static, so it is shared by every instance. Each starter sets it false before launching, and
     * onDestroy sets it back to true.
     */
    private static boolean needFinish = true;

    /**
     * Holds an AVChatType value. It comes from the extra (default 1) for outgoing and sop calls,
     * or from the incoming AVChatData. It is compared against the AUDIO and VIDEO values
     * throughout the class.
     */
    private int callType;

    /**
     * Server-side call id. callOutSuccess sets it for calls this side starts. The answer button
     * sets it for incoming calls by parsing the AVChatData extra. It is sent with hangup, enter
     * and report.
     */
    private String callId;

    // config
    private boolean isInComingCall = false;                            // is incoming call or outgoing call
    /**
     * Set by the first releaseVideo call, so that later calls return at once.
     */
    private boolean isReleasedVideo = false;

    // data
    private String account; // 对方的account
    private String displayName;
    /**
     * Filled by initDetail. Used for the blurred audio-call background, which is skipped while it
     * is empty.
     */
    private String avatar;
    /**
     * An incoming call reads this from the intent. For an outgoing video call it is set when
     * doCalling succeeds. The hang-up observer always refreshes it from the controller, and the
     * online-ack observer refreshes it only for audio calls.
     */
    private AVChatData avChatData;
    private boolean localPreviewInSmallSize = true; // 本地预览窗口是否是小窗口模式
    /**
     * Set once onCallEstablished runs. An incoming call that ends before then raises a missed-call
     * notification.
     */
    private boolean isCallEstablished = false;
    private boolean hasOnPause = false;

    // state
    private boolean isLocalVideoOff = false;                // 是否屏蔽了本地摄像头
    private boolean isPeerVideoOff = false;                 // 是否对方也屏蔽了摄像头
    /**
     * Number of I420 frames that are still output unfiltered after a camera switch or a rotation
     * change. It counts down once per frame.
     */
    private int mSkippedFrames;

    // view
    private String largeAccount;
    /**
     * Accounts whose video sits in the large and small views. A tap on the small view swaps them,
     * and a tap is ignored until both are set.
     */
    private String smallAccount;
    private AVChatSurfaceViewRenderer largeRender;
    /**
     * Point at largeRender or smallRender, recording which one currently shows local video and
     * which shows remote video. switchRender swaps them.
     */
    private IVideoRender localRender;
    private IVideoRender remoteRender;
    private AVChatSurfaceViewRenderer smallRender;

    /**
     * Drag state: the last raw touch point and the finger's offset inside the small preview at
     * ACTION_DOWN.
     */
    private int lastX, lastY, inX, inY;
    /**
     * Drag margins from the screen edges, in pixels. Created on the first drag move.
     */
    private Rect paddingRect;
    private boolean isSop = false;

    // notification
    private AVChatNotification notifier;
    /**
     * Kept so that onDestroy can pass the same instance to the SDK when unregistering.
     */
    private Observer<List<IMMessage>> incomingMessageObserver;

    // modle
    private AVChatController avChatController;

    /**
     * Shared gift overlay. It is attached in onResume and detached in onPause.
     */
    private GiftShow giftShow;

    /**
     * The most recent gift queued on giftShow, either received or sent.
     */
    SendGiftBean sendGiftBean;

    /**
     * Created lazily inside the video filter on the first frame after joining a channel. The UI
     * thread reaches it only through mOnStatusChangedListener.
     */
    private FURenderer mFURenderer;
    private OnStatusChangedListener mOnStatusChangedListener;
    /**
     * Created by the first remaining-time notice. Holds the delayed forced hang-up.
     */
    private Handler handler;

    @Override
    protected ActivityVM createVM() {
        // Passes this activity twice to the view model.
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_av_chat);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These run before super.onCreate. They register the gift message observer and the
        // remaining-time observer, and FURenderer.initFURenderer prepares the beauty library
        // before any frame reaches the filter.
        initGift();
        FURenderer.initFURenderer(this);
        registerSystemMessageObserver(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the headers of the call-in, call-out and sop layouts from the server profile. It keeps
     * the avatar for the blurred audio background. Only the call-in name is set here; the other
     * names come from displayName.
     */
    public void initDetail(BriefInfoBean briefInfoBean) {
        avatar = briefInfoBean.getAvatar();
        mBinding.layoutCallIn.ivHead.setUrl(briefInfoBean.getAvatar());
        mBinding.layoutCallIn.tvName.setText(briefInfoBean.getNickName());
        mBinding.layoutCallOut.ivHead.setUrl(briefInfoBean.getAvatar());
        mBinding.layoutSopIn.ivHead.setUrl(briefInfoBean.getAvatar());
    }

    /**
     * Builds the observer that turns each received gift message into a SendGiftBean. Each bean is
     * queued on giftShow for 2000 ms, using the sender's nickname and account.
     */
    private void initGift() {
        giftShow = GiftShow.getInstance(BaseApplication.getInstance().getApplicationContext());
        incomingMessageObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                for (IMMessage message : messages) {
                    MsgAttachment attachment = message.getAttachment();
                    // The type check comes first, so the cast to GiftAttachment only runs for
                    // custom attachments of TYPE_GIFT. Other messages in the same batch are
                    // skipped.
                    if (attachment instanceof CustomAttachment && CustomAttachment.TYPE_GIFT == ((CustomAttachment) attachment).getType()) {
                        GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
                        sendGiftBean = new SendGiftBean();
                        sendGiftBean.setGiftName("送出" + giftAttachment.getGiftName());
                        sendGiftBean.setUserName(message.getFromNick());
                        sendGiftBean.setGiftImg(giftAttachment.getImgUrl());
                        sendGiftBean.setTheGiftStay(2000);
                        sendGiftBean.setTheUserId(0);
                        // The "送出"-prefixed gift name string is also used as the gift id given to
                        // GiftShow.
                        sendGiftBean.setTheGiftId(sendGiftBean.getGiftName());
                        sendGiftBean.setGiftType(giftAttachment.getGift_type());
                        sendGiftBean.setGiftUserId(message.getFromAccount());
                        giftShow.putGift(sendGiftBean);
                    }
                }
            }
        };
        registerObservers(true, incomingMessageObserver);
    }

    /**
     * Registers (true) or removes (false) the message observer with the SDK. Removal needs the
     * instance that was registered.
     */
    private void registerObservers(boolean register, Observer<List<IMMessage>> incomingMessageObserver) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    @Override
    public void initView() {
        // Order matters here. getIntentData sets isInComingCall, account and avChatData, and it
        // builds the controller. Only after that does registerObserves pass isInComingCall to the
        // timeout observer, and does the notifier choose an account.
        AVChatProfile.getInstance().activityLaunched();
        dismissKeyguard();
        hideTitle();
        getIntentData();
        setClick();
        registerObserves(true);

        notifier = new AVChatNotification(this);
        // Sop and outgoing calls have account set from the extra. An incoming call falls back to
        // the AVChatData account.
        notifier.init(account != null ? account : avChatData.getAccount(), displayName);
        // Anchors get no report or gift buttons in either call layout. ivMore stays INVISIBLE so
        // it keeps its space, while tvGift is GONE.
        if (UserUtil.isAnchor()) {
            mBinding.layoutCallAudio.ivMore.setVisibility(View.INVISIBLE);
            mBinding.layoutCallAudio.tvGift.setVisibility(View.GONE);
            mBinding.layoutCallVideo.ivMore.setVisibility(View.INVISIBLE);
            mBinding.layoutCallVideo.tvGift.setVisibility(View.GONE);
        }
    }

    /**
     * Adds or removes, with the same flag, every call-related observer: SDK state, hang-up, callee
     * ack, control, online ack, local phone call and login status, plus the timeout observer,
     * which is scoped by isInComingCall. onDestroy calls it with false.
     */
    private void registerObserves(boolean register) {
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register);

        AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, register, isInComingCall);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);
        PhoneCallStateObserver.getInstance().observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    private void initController() {
        // avChatData is null at this point for outgoing and sop calls. For those calls the
        // controller receives its data later through setAvChatData in callOutSuccess.
        avChatController = new AVChatController(this, avChatData);
        largeRender = new AVChatSurfaceViewRenderer(this);
        smallRender = new AVChatSurfaceViewRenderer(this);
    }

    /**
     * ***************************************** 发起呼叫 ******************************************
     */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen. SINGLE_TOP reuses
        // an instance already on top instead of stacking a second one. KEY_IN_CALLING false
        // selects the outgoing branch of getIntentData.
        needFinish = false;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, MyAVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    public static void sopCall(Context context, String account, String displayName, int callType, boolean isSop) {
        // Same launch as outgoingCall, but KEY_SOP true sends getIntentData to the invitation
        // branch, and no source extra is written.
        needFinish = false;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, MyAVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.putExtra(KEY_IN_CALLING, false);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOP, isSop);
        context.startActivity(intent);
    }

    /**
     * ***************************************** 接收呼入 ******************************************
     */
    public static void incomingCall(Context context, AVChatData config, String displayName, int source) {
        // Only the AVChatData is passed. getIntentData takes the peer account and call type from
        // it.
        needFinish = false;
        Intent intent = new Intent();
        intent.setClass(context, MyAVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_CALL_CONFIG, config);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.putExtra(KEY_IN_CALLING, true);
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }

    /**
     * 获取、处理基本数据
     */
    private void getIntentData() {
        // isInComingCall and avChatData must be read before initController, because the controller
        // is built from avChatData.
        isInComingCall = getBoolean(KEY_IN_CALLING, false);
        avChatData = (AVChatData) getObj(KEY_CALL_CONFIG);
        initController();
        isSop = getBoolean(KEY_SOP, false);
        // The sop route only shows the invitation and loads the profile. No ringtone plays, and
        // the server call is sent only when tvAnswer on layoutSopIn is tapped.
        if (isSop) {
            account = getString(KEY_ACCOUNT);
            displayName = getString(KEY_DISPLAY_NAME);
            callType = getInt(KEY_CALL_TYPE, 1);
            mVM.getBriefInfo(account);
            initSopUI();
        } else {//去电，与来电
            // Incoming: ring, take the account and type from AVChatData, show the call-in layout
            // and word its title by call type.
            if (isInComingCall) {//来电
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);

                displayName = getString(KEY_DISPLAY_NAME);
                account = avChatData.getAccount();
                callType = avChatData.getChatType().getValue();

                mBinding.llCallIn.setVisibility(View.VISIBLE);
                mVM.getBriefInfo(account);
                mBinding.layoutCallIn.tvName.setText(displayName);
                if (AVChatType.AUDIO.getValue() == callType) {
                    mBinding.layoutCallIn.tvTitle.setText("邀请您进行语音通话");
                } else if (AVChatType.VIDEO.getValue() == callType) {
                    mBinding.layoutCallIn.tvTitle.setText("邀请您进行视频通话");
                }
            } else {//去电
                // Outgoing: ring, show the waiting layout, and ask the server to place the call.
                // The SDK dial waits for callOutSuccess.
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);

                account = getString(KEY_ACCOUNT);
                displayName = getString(KEY_DISPLAY_NAME);
                callType = getInt(KEY_CALL_TYPE, 1);
                mVM.getBriefInfo(account);
                initCalloutUI();
                // Sends 1 for audio and 2 for anything else, plus 1 when the user is an anchor and
                // 0 otherwise.
                mVM.call(AVChatType.AUDIO.getValue() == callType ? 1 : 2, account, (UserUtil.isAnchor() ? 1 : 0));
            }
        }
    }

    /**
     * Hangs up and finishes first. The server code "1006" opens CallNogoldFragment; any other code
     * shows the server message as a toast.
     */
    public void callOutFail(BaseEntity entity) {
        LogUtil.i("呼叫失败");
        manualHangUp(2);
        finish();
        if ("1006".equals(entity.code)) {
            CallNogoldFragment.show(getActivity());
        } else {
            ToastUtils.show(entity.msg);
        }
    }

    /**
     * Stores the server callId and dials through the SDK with it. Only the video branch also
     * copies the returned AVChatData into the activity field. onlineAckObserver reads that field
     * directly for video calls, and refreshes it from the controller only for audio.
     */
    public void callOutSuccess(String callId) {
        this.callId = callId;
        LogUtil.i("服务器返回呼叫成功");
        if (AVChatType.AUDIO.getValue() == callType) {
            avChatController.doCalling(account, AVChatType.AUDIO, new AVChatControllerCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData avChatData) {
                    avChatController.setAvChatData(avChatData);
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    // A failed SDK dial finishes the screen without a separate hang-up here.
                    finish();
                }
            }, this.callId);
        } else if (AVChatType.VIDEO.getValue() == callType) {
            avChatController.doCalling(account, AVChatType.VIDEO, new AVChatControllerCallback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData avChatData) {
                    MyAVChatActivity.this.avChatData = avChatData;
                    avChatController.setAvChatData(avChatData);
                    LogUtil.i("拨打成功");
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    finish();
                }
            }, this.callId);
        }
    }

    /**
     * 服务器接听接口成功后，再调用sdk的接听
     */
    public void answerSuccess() {
        LogUtil.i("调用服务器的接听接口成功");
        // Runs after the server accepted the answer. The SDK receive of the matching type then
        // swaps the call-in layout for the call layout and starts the chronometer from the
        // controller's time base. An SDK failure hangs up.
        if (AVChatType.AUDIO.getValue() == callType) {
            avChatController.receive(AVChatType.AUDIO, new AVChatControllerCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    mBinding.llCallAudio.setVisibility(View.VISIBLE);
                    mBinding.llCallIn.setVisibility(View.GONE);
                    mBinding.llCallOut.setVisibility(View.GONE);
                    LogUtil.i("tyy", "接听成功");
                    setTime(true, mBinding.layoutCallAudio.cmTime);
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    manualHangUp(2);
                }
            });
        } else if (AVChatType.VIDEO.getValue() == callType) {
            avChatController.receive(AVChatType.VIDEO, new AVChatControllerCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LogUtil.i("tyy", "接听成功");
                    mBinding.llCallVideo.setVisibility(View.VISIBLE);
                    mBinding.llCallIn.setVisibility(View.GONE);
                    mBinding.llCallOut.setVisibility(View.GONE);
                    setTime(true, mBinding.layoutCallVideo.cmTime);
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    manualHangUp(2);
                }
            });
        }
    }

    /**
     * A server answer failure hangs up and finishes. Only the code "1006" also opens
     * CallNogoldFragment.
     */
    public void answerFail(String code) {
        manualHangUp(2);
        finish();
        if ("1006".equals(code)) {
            CallNogoldFragment.show(getActivity());
        }
    }

    /**
     * Called from onUserJoined for video calls. Own account gets a local render and anyone else a
     * remote render, and the view is recorded as remoteRender.
     */
    public void initLargeSurfaceView(String account) {
        largeAccount = account;
        if (AVChatKit.getAccount().equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 2);
        }
        addIntoLargeSizePreviewLayout(largeRender);
        this.remoteRender = largeRender;
    }

    /**
     * A SurfaceView can have only one parent, so it is removed from any earlier container first.
     * Attaching the large view also reveals the video layout, hides the waiting and sop layouts
     * and starts the chronometer.
     */
    private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        mBinding.layoutCallVideo.largeSizePreview.removeAllViews();
        mBinding.layoutCallVideo.largeSizePreview.addView(surfaceView);
        // Keeps the large surface beneath the small preview surface, which sets the overlay flag
        // to true.
        surfaceView.setZOrderMediaOverlay(false);
        mBinding.llCallVideo.setVisibility(View.VISIBLE);
        mBinding.llCallOut.setVisibility(View.GONE);
        mBinding.llSopIn.setVisibility(View.GONE);
        setTime(true, mBinding.layoutCallVideo.cmTime);
    }

    /**
     * Run from onCallEstablished with the own account. Passing null first clears any earlier local
     * render before smallRender is attached, so the local preview starts in the small view.
     */
    public void initSmallSurfaceView(String account) {
        smallAccount = account;
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        addIntoSmallSizePreviewLayout(smallRender);
        mBinding.layoutCallVideo.smallSizePreview.bringToFront();

        this.localRender = smallRender;
        localPreviewInSmallSize = true;
    }

    /**
     * Same parent detach as the large view. Here setZOrderMediaOverlay(true) draws this surface
     * above the large one.
     */
    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        mBinding.layoutCallVideo.smallSizePreview.removeAllViews();
        mBinding.layoutCallVideo.smallSizePreview.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(true);
        mBinding.layoutCallVideo.smallSizePreview.setVisibility(View.VISIBLE);
    }

    private void initCalloutUI() {
        mBinding.llCallOut.setVisibility(View.VISIBLE);
        mBinding.layoutCallOut.tvName.setText(displayName);
        mBinding.layoutCallOut.tvTitle.setText("等待" + displayName + "的接听…");
    }

    private void initSopUI() {
        mBinding.llSopIn.setVisibility(View.VISIBLE);
        mBinding.layoutSopIn.tvName.setText(displayName);
        if (AVChatType.AUDIO.getValue() == callType) {
            mBinding.layoutSopIn.tvTitle.setText("邀请您进行语音通话");
        } else if (AVChatType.VIDEO.getValue() == callType) {
            mBinding.layoutSopIn.tvTitle.setText("邀请您进行视频通话");
        }
    }

    /**
     * ******************************* 连麦过程中UI展示 ******************************************
     */
    // 点击事件响应
    private void setClick() {
        // Caller cancels while waiting: the SDK hang-up comes first, then the server cancel for
        // the account, then finish.
        mBinding.layoutCallOut.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualHangUp(2);
                mVM.cancel(account);
                finish();
            }
        });
        // Callee refuses an incoming call. The SDK hangs up and the server is told about the
        // rejection.
        mBinding.layoutCallIn.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualHangUp(2);
                mVM.reject(account);
                finish();
            }
        });

        // Ends a running video call. The server hangup is keyed by callId, not by account.
        mBinding.layoutCallVideo.ivHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualHangUp(2);
                mVM.hangup(callId);
                finish();
            }
        });

        // Takes callId from the JSON extra carried by the incoming AVChatData and sends it to the
        // server with the chat id. The SDK receive happens only in answerSuccess.
        mBinding.layoutCallIn.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallBean call = new Gson().fromJson(avChatData.getExtra(), CallBean.class);
                callId = call.getCallId();

                mVM.answer(callId, avChatData.getChatId() + "");
            }
        });

        // The listener exists only after the first filtered frame. Through it FURenderer learns
        // the new camera and skips a few frames.
        mBinding.layoutCallVideo.tvSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cameraType = avChatController.switchCamera();
                if (mOnStatusChangedListener != null) {
                    mOnStatusChangedListener.onCameraSwitched(cameraType);
                }
            }
        });
        mBinding.layoutCallVideo.tvCloseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.layoutCallAudio.ivHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualHangUp(2);
                mVM.hangup(callId);
                finish();
            }
        });
        // The SDK's current mute state decides the direction. The button then shows the icon and
        // label for the opposite action, and the padding is set again after the drawable changes.
        mBinding.layoutCallVideo.tvCloseVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                    AVChatManager.getInstance().muteLocalAudio(true);
                    mBinding.layoutCallVideo.tvCloseVoice.setCompoundDrawablesWithIntrinsicBounds(null, AppHelper.getDrawable(R.mipmap.call_open_voice), null, null);
                    mBinding.layoutCallVideo.tvCloseVoice.setPadding(0, 8, 0, 0);
                    mBinding.layoutCallVideo.tvCloseVoice.setText("开启麦克风");
                } else {
                    AVChatManager.getInstance().muteLocalAudio(false);
                    mBinding.layoutCallVideo.tvCloseVoice.setCompoundDrawablesWithIntrinsicBounds(null, AppHelper.getDrawable(R.mipmap.call_close_voice), null, null);
                    mBinding.layoutCallVideo.tvCloseVoice.setPadding(0, 8, 0, 0);
                    mBinding.layoutCallVideo.tvCloseVoice.setText("关闭麦克风");
                }
            }
        });

        // After the gift is sent, the gift goes out as a type 3 chat Message with GiftContent.
        // Once MessageManager reports it sent, it is shown locally on giftShow under the user's
        // own nickname.
        mBinding.layoutCallVideo.tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftFragment.show(MyAVChatActivity.this, account, new GiftFragment.OnClickListener() {
                    @Override
                    public void sendSuccess(GiftBean giftBean) {
                        Message message = new Message();
                        message.setSessionId(account);
                        message.setType(3);
                        message.setFromId(UserUtil.getUserInfo().getId() + "");
                        message.setHeadUrl(UserUtil.getUserInfo().getAvatar());
                        message.setTime(System.currentTimeMillis());
                        GiftContent giftContent = new GiftContent();
                        giftContent.setGiftName(giftBean.getName());
                        giftContent.setGiftId(giftBean.getId());
                        giftContent.setGiftIcon(giftBean.getImg());
                        message.setContent(giftContent);
                        MessageManager.sendMessage(message, false, new OnSendListener() {
                            @Override
                            public void onMsgSend(Message message) {
                                GiftContent content = (GiftContent) message.getContent();
                                sendGiftBean = new SendGiftBean();
                                sendGiftBean.setGiftName("送出" + content.getGiftName());
                                sendGiftBean.setUserName(UserUtil.getUserInfo().getNickName());
                                sendGiftBean.setGiftImg(content.getGiftIcon());
                                sendGiftBean.setTheGiftStay(2000);
                                sendGiftBean.setTheUserId(0);
                                sendGiftBean.setTheGiftId(sendGiftBean.getGiftName());
                                sendGiftBean.setGiftUserId(message.getFromId());
                                giftShow.putGift(sendGiftBean);
                            }
                        });
                    }
                });
            }
        });
        // Same gift flow as the video layout's gift button, started from the audio layout.
        mBinding.layoutCallAudio.tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftFragment.show(MyAVChatActivity.this, account, new GiftFragment.OnClickListener() {
                    @Override
                    public void sendSuccess(GiftBean giftBean) {
                        Message message = new Message();
                        message.setSessionId(account);
                        message.setType(3);
                        message.setFromId(UserUtil.getUserInfo().getId() + "");
                        message.setHeadUrl(UserUtil.getUserInfo().getAvatar());
                        message.setTime(System.currentTimeMillis());
                        GiftContent giftContent = new GiftContent();
                        giftContent.setGiftName(giftBean.getName());
                        giftContent.setGiftId(giftBean.getId());
                        giftContent.setGiftIcon(giftBean.getImg());
                        message.setContent(giftContent);
                        MessageManager.sendMessage(message, false, new OnSendListener() {
                            @Override
                            public void onMsgSend(Message message) {
                                GiftContent content = (GiftContent) message.getContent();
                                sendGiftBean = new SendGiftBean();
                                sendGiftBean.setGiftName("送出" + content.getGiftName());
                                sendGiftBean.setUserName(UserUtil.getUserInfo().getNickName());
                                sendGiftBean.setGiftImg(content.getGiftIcon());
                                sendGiftBean.setTheGiftStay(2000);
                                sendGiftBean.setTheUserId(0);
                                sendGiftBean.setTheGiftId(sendGiftBean.getGiftName());
                                sendGiftBean.setGiftUserId(message.getFromId());
                                giftShow.putGift(sendGiftBean);
                            }
                        });
                    }
                });
            }
        });
        // Opens the report dialog for the current callId. The audio layout's button does the same.
        mBinding.layoutCallVideo.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDialogFragment.show(MyAVChatActivity.this, callId);
            }
        });
        mBinding.layoutCallAudio.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDialogFragment.show(MyAVChatActivity.this, callId);
            }
        });

        // Declining an invitation only hangs up locally and finishes. No server request is sent.
        mBinding.layoutSopIn.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualHangUp(2);
                finish();
            }
        });
        // Accepting an invitation sends the same server call request as an outgoing call. Its
        // result comes back through callOutSuccess or callOutFail.
        mBinding.layoutSopIn.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVM.call((AVChatType.AUDIO.getValue() == callType ? 1 : 2), account, (UserUtil.isAnchor() ? 1 : 0));
            }
        });

        // Drags the small preview, and treats a short tap as a request to swap the large and small
        // views.
        mBinding.layoutCallVideo.smallSizePreviewLayout.setOnTouchListener(smallPreviewTouchListener);
        // Toggles the local camera through closeCamera.
        mBinding.layoutCallVideo.tvCloseCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCamera();
            }
        });
    }

    /**
     * 打开或关闭摄像头
     */
    private void closeCamera() {
        // The direction comes from the SDK's muted state, not from isLocalVideoOff. The label then
        // names the opposite action.
        if (!AVChatManager.getInstance().isLocalVideoMuted()) {
            AVChatManager.getInstance().muteLocalVideo(true);
            localVideoOff();
            mBinding.layoutCallVideo.tvCloseCamera.setText("打开摄像头");
        } else {
            AVChatManager.getInstance().muteLocalVideo(false);
            localVideoOn();
            mBinding.layoutCallVideo.tvCloseCamera.setText("关闭摄像头");
        }
    }

    /**
     * Removes the placeholder from whichever view currently shows local video, as chosen by
     * localPreviewInSmallSize.
     */
    private void localVideoOn() {
        isLocalVideoOff = false;
        if (localPreviewInSmallSize) {
            mBinding.layoutCallVideo.ivSmall.setVisibility(View.GONE);
        } else {
            mBinding.layoutCallVideo.tvLarge.setVisibility(View.GONE);
        }
    }

    /**
     * With local video in the small view, its cover image is shown. Otherwise a toast appears and
     * tvLarge is shown over the large view.
     */
    private void localVideoOff() {
        isLocalVideoOff = true;
        if (localPreviewInSmallSize) {
            closeSmallSizePreview();
        } else {
            showNotificationLayout(LOCAL_CLOSE_CAMERA);
        }
    }

    /**
     * Shows the toast for the code and then tvLarge. A code outside the three known ones returns
     * before tvLarge changes.
     */
    private void showNotificationLayout(int code) {
        if (mBinding.layoutCallVideo.largeSizePreview == null) {
            return;
        }

        switch (code) {
            case LOCAL_CLOSE_CAMERA:
                toast(AppHelper.getString(R.string.avchat_local_close_camera));
                break;
            case PEER_CLOSE_CAMERA:
                toast(AppHelper.getString(R.string.avchat_peer_close_camera));
                break;
            case AUDIO_TO_VIDEO_WAIT:
                toast(AppHelper.getString(R.string.avchat_audio_to_video_wait));
                break;
            default:
                return;
        }

        mBinding.layoutCallVideo.tvLarge.setVisibility(View.VISIBLE);
    }

    // 连麦通知回调，只处理 "关闭摄像头" 和 "打开摄像头" 两种命令
    private void handleCallControl(AVChatControlEvent netCallControlNotification) {
        // Events for any chat other than the current one are ignored. Only commands 4 and 3 act,
        // as peerVideoOff and peerVideoOn.
        if (AVChatManager.getInstance().getCurrentChatId() != netCallControlNotification.getChatId()) {
            return;
        }

        byte controlCommand = netCallControlNotification.getControlCommand();
        switch (controlCommand) {
            case 4:
                peerVideoOff();
                break;

            case 3:
                peerVideoOn();
                break;

            default:
                break;
        }
    }

    /**
     * Swaps which renderer each stream draws into. Both streams are detached with null renders
     * before either is reattached. When the first argument is the own account, it is replaced by
     * uid, so the remote call always names the peer. For example, with small=me and large=peer,
     * account=me becomes peer.
     */
    private void switchRender(String account, String uid) {
        // 当前account即为远端视频的account,切换本地的account
        if (TextUtils.equals(account, AVChatKit.getAccount())) {
            account = uid;
        }

        // The render pointers are still null if neither setup method ran. In that case the default
        // layout is assumed: local in small, remote in large.
        if (remoteRender == null && localRender == null) {
            localRender = smallRender;
            remoteRender = largeRender;
        }

        // swap local and remote render
        IVideoRender tempRender = localRender;
        localRender = remoteRender;
        remoteRender = tempRender;

        // stop preview first
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);

        // change remote display
        AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);

        // restart preview
        AVChatManager.getInstance().setupLocalVideoRender(localRender, false, 2);

        AVChatManager.getInstance().setupRemoteVideoRender(account, remoteRender, false, 2);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    private void dismissKeyguard() {
        // Lets the call screen appear over the lock screen, turn the display on and keep it on for
        // the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Video is released before the controller hangs up. releaseVideo runs only once, so repeated
     * hang-ups stay harmless for the video part.
     */
    private void manualHangUp(int exitCode) {
        releaseVideo();
        avChatController.hangUp(exitCode);
    }

    /**
     * ************************************ 监听 ***************************************
     */
    // 连麦通知回调
    Observer<AVChatControlEvent> callControlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            handleCallControl(netCallControlNotification);
        }
    };

    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            // Reloads avChatData from the controller and ignores hang-ups for other chat ids. A
            // peer hang-up clears the calling notification, and it adds a missed-call notification
            // only for an incoming call that was never established.
            avChatData = avChatController.getAvChatData();
            if (avChatData == null || avChatData.getChatId() != avChatHangUpInfo.getChatId()) {
                return;
            }

            // 资源释放
            hangUpByOther(2);

            cancelCallingNotifier();

            if (isInComingCall && !isCallEstablished) {
                activeMissCallNotifier();
            }
        }
    };

    // 超时处理
    Observer<Integer> timeoutObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            // No answer in time: hangs up with code 20, adds a missed-call notification for
            // incoming calls, and always finishes.
            manualHangUp(20);
            if (isInComingCall) {
                activeMissCallNotifier();
            }
            finish();
        }
    };

    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // Only acks for the controller's current chat count. Busy goes through
            // hangUpByOther(6), which hangs up and finishes. Reject goes through hangUpByOther(5),
            // which releases video and hands the end to the controller. Agree stops the ringtone
            // and marks the controller's call as established.
            AVChatData avChatData = avChatController.getAvChatData();
            if (avChatData == null || avChatData.getChatId() != ackInfo.getChatId()) {
                return;
            }

            // 对方正在忙等处理
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                hangUpByOther(6);
                // 对方拒绝接听
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                hangUpByOther(5);
                // 对方同意接听
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                AVChatSoundPlayer.instance().stop();
                avChatController.isCallEstablish.set(true);
            }
        }
    };

    // 通话已在其他端被接听或拒绝
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent ackInfo) {
            // Only audio calls refresh the field from the controller. Video calls compare against
            // the data stored by callOutSuccess or read from the intent.
            if (callType == AVChatType.AUDIO.getValue()) {
                avChatData = avChatController.getAvChatData();
            }
            if (avChatData == null || avChatData.getChatId() != ackInfo.getChatId()) {
                return;
            }

            AVChatSoundPlayer.instance().stop();

            String client = null;
            // Maps the answering client's type value to a platform name for the toast. An unknown
            // value gives no toast, but the screen still finishes.
            switch (ackInfo.getClientType()) {
                case 1:
                    client = "Android";
                    break;
                case 2:
                    client = "iOS";
                    break;
                case 4:
                    client = "Windows";
                    break;
                case 16:
                    client = "Web";
                    break;
                case 64:
                    client = "Mac";
                    break;
                default:
                    break;
            }

            if (client != null) {
                String option = ackInfo.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
                Toast.makeText(MyAVChatActivity.this, "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    // 登录状态变化，无法自动登录时退出
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Only a status that will not log in again by itself ends the call: ringing stops, the
            // kit options log out, and the screen closes.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                AVChatKit.getAvChatOptions().logout(MyAVChatActivity.this);
                finish();
            }
        }
    };

    private SimpleAVChatStateObserver avchatStateObserver = new SimpleAVChatStateObserver() {
        // SKIP_FRAME_COUNT sets how many frames stay unfiltered after a camera or rotation change.
        // mIsFirstFrame true means the next video frame builds a fresh FURenderer.
        private static final int SKIP_FRAME_COUNT = 5;
        private boolean mIsFirstFrame = true;

        @Override
        public void onAVRecordingCompletion(String account, String filePath) {
            // With both an account and a non-empty path, the toast names the saved file. Otherwise
            // a short finished message is shown.
            if (account != null && filePath != null && filePath.length() > 0) {
                String tip = "音视频录制已结束" + ", 账号：" + account + " 录制文件已保存至：" + filePath;
                Toast.makeText(MyAVChatActivity.this, tip, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MyAVChatActivity.this, "录制已结束.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAudioRecordingCompletion(String filePath) {
            if (filePath != null && filePath.length() > 0) {
                String tip = "音频录制已结束, 录制文件已保存至：" + filePath;
                Toast.makeText(MyAVChatActivity.this, tip, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MyAVChatActivity.this, "录制已结束.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {
        }

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
            LogUtil.d(TAG, "audioFile -> " + audioFile + " videoFile -> " + videoFile);
            // Non-200 join codes produce a quit toast through handleWithConnectServerResult. Each
            // join resets mIsFirstFrame, so the filter rebuilds FURenderer for the new channel.
            handleWithConnectServerResult(code);
            mIsFirstFrame = true;
        }

        @Override
        public void onUserJoined(String account) {
            LogUtil.d(TAG, "onUserJoin -> " + account);
            // Video puts the joining account into the large view. Audio switches to the audio
            // layout and blurs the avatar as background once it is known.
            if (callType == AVChatType.VIDEO.getValue()) {
                initLargeSurfaceView(account);
            } else if (callType == AVChatType.AUDIO.getValue()) {
                mBinding.llCallAudio.setVisibility(View.VISIBLE);
                mBinding.llCallIn.setVisibility(View.GONE);
                mBinding.llCallOut.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(avatar)) {
                    Glide.with(MyAVChatActivity.this).load(avatar)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(MyAVChatActivity.this, 25, 88)))
                            .into(mBinding.layoutCallAudio.ivBg);
                }
            }
        }

        @Override
        public void onUserLeave(String account, int event) {
            LogUtil.d(TAG, "onUserLeave -> " + account);
            // Any user leaving ends the call from this side and closes the screen.
            manualHangUp(2);
            finish();
        }

        @Override
        public void onCallEstablished() {
            // Anchors report entry to the server with callId. Removing the timeout observer keeps
            // an established call from being hung up by the no-answer timer.
            if (UserUtil.isAnchor()) {
                mVM.enter(callId);
            }
            LogUtil.d(TAG, "onCallEstablished");
            // 通话建立后取消超时监听
            AVChatTimeoutObserver.getInstance().observeTimeoutNotification(timeoutObserver, false, isInComingCall);

            // The time base is set only while it is still 0. A later call to this method therefore
            // keeps both chronometers counting from the first establishment.
            if (avChatController.getTimeBase() == 0) {
                avChatController.setTimeBase(SystemClock.elapsedRealtime());
            }

            if (callType == AVChatType.AUDIO.getValue()) {
                if (!StringUtil.isEmpty(avatar)) {
                    Glide.with(MyAVChatActivity.this).load(avatar)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(MyAVChatActivity.this, 25, 8)))
                            .into(mBinding.layoutCallAudio.ivBg);
                }
                setTime(true, mBinding.layoutCallAudio.cmTime);
            } else {
                // Video calls now show the local camera in the small view on top of the peer in
                // the large view.
                initSmallSurfaceView(AVChatKit.getAccount());
            }
            isCallEstablished = true;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return super.onVideoFrameFilter(frame, maybeDualInput);
        }

        @Override
        public boolean onVideoFrameFilter(final VideoFrame frame, final VideoFrame[] out,
                                          final VideoFilterParameter param) {
            // Runs once per captured video frame. On the first frame it builds FURenderer and its
            // UI listener. I420 frames (format 1) are passed through the beauty filter into
            // mReadback and replace the output; any other format, a skipped frame or a failed wrap
            // sends the original frame, rotated, instead. Always returns true.
            VideoFrame.Buffer buffer = frame.getBuffer();
            int width = buffer.getWidth();
            int height = buffer.getHeight();
            int rotation = frame.getRotation();
            int format = buffer.getFormat();
            if (mIsFirstFrame) {
                mFURenderer = new FURenderer.Builder(MyAVChatActivity.this)
                        .setCreateEGLContext(true)
                        .setInputTextureType(0)
                        .setCameraType(avChatController.getCameraFacing())
                        .setInputImageOrientation(param.frameRotation)
                        .build();
                // The UI thread talks to the filter's FURenderer through this listener. A camera
                // switch updates the renderer's orientation and restarts the frame skip. Release
                // posts onSurfaceDestroyed to the renderer's queue.
                mOnStatusChangedListener = new OnStatusChangedListener() {

                    @Override
                    public void onCameraSwitched(int cameraType) {
                        mFURenderer.onCameraChanged(cameraType, FURenderer.getCameraOrientation(cameraType));
                        mSkippedFrames = SKIP_FRAME_COUNT;
                    }

                    @Override
                    public void onReleased() {
                        // Waits at most 1000 ms for the queued destroy. If it times out, the
                        // caller goes on without the renderer confirming, and mIsFirstFrame may
                        // still be false.
                        final CountDownLatch countDownLatch = new CountDownLatch(1);
                        mFURenderer.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                mFURenderer.onSurfaceDestroyed();
                                mIsFirstFrame = true;
                                countDownLatch.countDown();
                            }
                        });

                        try {
                            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                mFURenderer.onSurfaceCreated();

                mIsFirstFrame = false;
            }
            // I420 holds a full-size luma plane plus two quarter-size chroma planes, so a frame
            // takes width * height * 3 / 2 bytes. For 640x480 that is 460800 bytes. Both buffers
            // are reused while the frame size stays, and made anew when it changes.
            int size = width * height * 3 / 2;
            if (mI420Byte == null || mI420Byte.length != size) {
                mI420Byte = new byte[size];
                mReadback = new byte[size];
            }

            // mFrameRotation starts at 90, so a first frame with any other rotation already
            // triggers an orientation update and a five-frame skip.
            if (param.frameRotation != mFrameRotation) {
                mFURenderer.onDeviceOrientationChanged(param.displayRotation, param.frameRotation);
                mFrameRotation = param.frameRotation;
                mSkippedFrames = SKIP_FRAME_COUNT;
            }

            boolean replaced = false;
            // I420 数据经美颜处理后替换输出帧
            if (format == 1) {
                buffer.toBytes(mI420Byte);
                mFURenderer.onDrawFrameSingleInput(mI420Byte, width, height, mReadback, width, height, 13);
                // FURenderer still draws skipped frames, but their output is not used. After a
                // switch with mSkippedFrames=5, the next five I420 frames go out unfiltered, and
                // the sixth is the first replaced one.
                if (mSkippedFrames > 0) {
                    mSkippedFrames--;
                } else {
                    try {
                        // Wraps the filtered bytes in a new buffer of the same format and size,
                        // rotates it, and builds the output frame with the original rotation and
                        // timestamp. An IllegalAccessException is logged, and the unfiltered path
                        // is taken instead.
                        VideoFrame.Buffer newBuffer = VideoFrame.asBuffer(mReadback, format, width, height);
                        VideoFrame.Buffer rotatedBuffer = newBuffer.rotate(param.frameRotation);
                        out[0] = new VideoFrame(rotatedBuffer, rotation, frame.getTimestampMs());
                        newBuffer.release();
                        replaced = true;
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "onVideoFrameFilter: ", e);
                    }
                }
            }
            // Reached for non-I420 frames, skipped frames or a failed wrap. The original buffer is
            // rotated and sent on.
            if (!replaced) {
                buffer = buffer.rotate(param.frameRotation);
                out[0] = new VideoFrame(buffer, rotation, frame.getTimestampMs());
            }
            return true;
        }

        // Reusable I420 input and output buffers, sized by the frame, together with the last frame
        // rotation the renderer was told about.
        private byte[] mI420Byte;
        private int mFrameRotation = 90;
        private byte[] mReadback;

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            // Audio frames pass through unchanged.
            return true;
        }

    };

    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            // A local phone call ends the video chat through the busy path, which hangs up and
            // finishes.
            hangUpByOther(6);
        }
    };

    // 小窗口拖动，点击时切换大小画面
    private View.OnTouchListener smallPreviewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates are used, so the math ignores the view's own movement. On
            // ACTION_DOWN the finger's offset inside the preview is kept: a preview at (500,100)
            // touched at (530,140) gives inX=30, inY=40.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;

                    // 存储控件在屏幕中的初始位置
                    int[] location = new int[2];
                    mBinding.layoutCallVideo.smallSizePreview.getLocationOnScreen(location);
                    // 存储手指在控件中的位置
                    inX = x - location[0];
                    inY = y - location[1];

                    break;
                case MotionEvent.ACTION_MOVE:
                    // 移动的距离
                    int movedDist = Math.max(Math.abs(lastX - x), Math.abs(lastY - y));
                    // 移动的距离小于TOUCH_SLOP允许的最小移动时，放弃拖动处理
                    if (movedDist < TOUCH_SLOP) {
                        return true;
                    }
                    // 边距
                    if (paddingRect == null) {
                        // Keeps the preview 10dp from the left and right edges, 20dp from the top
                        // and 70dp from the bottom.
                        paddingRect = new Rect(ScreenUtil.dip2px(10), ScreenUtil.dip2px(20), ScreenUtil.dip2px(10), ScreenUtil.dip2px(70));
                    }

                    // The new left and top are clamped into the screen minus the padding. For
                    // example, screenWidth 1080, view width 300 and right padding 30 cap l at 750,
                    // so a wanted x-inX of 900 becomes 750.
                    int l, t;
                    // 左右不能越界
                    if (x - inX <= paddingRect.left) {
                        l = paddingRect.left;
                    } else if (x - inX + v.getWidth() >= ScreenUtil.screenWidth - paddingRect.right) {
                        l = ScreenUtil.screenWidth - v.getWidth() - paddingRect.right;
                    } else {
                        l = x - inX;
                    }

                    // 上下不能越界
                    if (y - inY <= paddingRect.top) {
                        t = paddingRect.top;
                    } else if (y - inY + v.getHeight() >= ScreenUtil.screenHeight - paddingRect.bottom) {
                        t = ScreenUtil.screenHeight - v.getHeight() - paddingRect.bottom;
                    } else {
                        t = y - inY;
                    }

                    // Positions the view through its margins, which requires the preview's parent
                    // to use ConstraintLayout params.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
                    layoutParams.leftMargin = l;
                    layoutParams.topMargin = t;
                    v.setLayoutParams(layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // 移动的距离
                    movedDist = Math.max(Math.abs(lastX - x), Math.abs(lastY - y));
                    // 移动距离大于5时视为拖动，不切换画面
                    if (movedDist > 5) {
                        return true;
                    }
                    // A release within 5 pixels of the last point counts as a tap. A swap then
                    // happens only when both views have an account, and after it the account
                    // fields and placeholder flags are swapped to match the renders.
                    if (largeAccount == null || smallAccount == null) {
                        return true;
                    }
                    switchRender(smallAccount, largeAccount);
                    String temp = largeAccount;
                    largeAccount = smallAccount;
                    smallAccount = temp;
                    switchAndSetLayout();
                default:
                    // nothing
            }

            return true;
        }
    };

    /**
     * ************************* 提醒 ****************************
     */

    // 通知处理
    private void cancelCallingNotifier() {
        // Both notifier helpers do nothing when notifier is null, for example before initView
        // creates it.
        if (notifier != null) {
            notifier.activeCallingNotification(false);
        }
    }

    private void activeMissCallNotifier() {
        if (notifier != null) {
            notifier.activeMissCallNotification(true);
        }
    }

    private void hangUpByOther(int exitCode) {
        // Code 6 (busy or a local phone call) hangs up with code 2 and finishes here. Every other
        // code releases video and leaves the end handling to controller.onHangUp, without
        // finishing here.
        if (exitCode == 6) {
            avChatController.hangUp(2);
            finish();
        } else {
            releaseVideo();
            avChatController.onHangUp(exitCode);
        }
    }

    protected void handleWithConnectServerResult(int code) {
        // 200 only logs. 101, 401 and 417 map to their own quit toasts, and any other code reuses
        // the toast for 401.
        LogUtil.i(TAG, "result code->" + code);
        if (code == 200) {
            LogUtil.d(TAG, "onConnectServer success");
        } else if (code == 101) {
            avChatController.showQuitToast(19);
        } else if (code == 401) {
            avChatController.showQuitToast(10);
        } else if (code == 417) {
            avChatController.showQuitToast(14);
        } else {
            avChatController.showQuitToast(10);
        }
    }

    /**
     * **************************** 生命周期 *******************************
     */
    @Override
    protected void onDestroy() {
        // Teardown stops the ringtone and releases FURenderer, then removes both message observers
        // and any pending forced hang-up. The hang-up is wrapped so that an exception cannot skip
        // the later steps: stopping the chronometer, removing the call observers, clearing the
        // chatting flag and the calling notification, and resetting needFinish.
        super.onDestroy();
        AVChatSoundPlayer.instance().stop();

        if (mFURenderer != null) {
            mFURenderer.onSurfaceDestroyed();
        }
        if (this.mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onReleased();
        }

        if (incomingMessageObserver != null) {
            registerObservers(false, incomingMessageObserver);
        }
        registerSystemMessageObserver(false);
        // A hang-up scheduled by a remaining-time notice is dropped with the screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            manualHangUp(2);
        } catch (Exception e) {
            Log.e(TAG, "onDestroy: ", e);
        }
        if (mBinding.layoutCallVideo.cmTime != null) {
            mBinding.layoutCallVideo.cmTime.stop();
        }

        registerObserves(false);
        AVChatProfile.getInstance().setAVChatting(false);
        cancelCallingNotifier();
        needFinish = true;
    }

    /**
     * The chronometer base is the controller's elapsedRealtime time base, so it shows time since
     * the call was established. Starting it also switches the speaker on. With start false nothing
     * happens.
     */
    private void setTime(boolean start, Chronometer meter) {
        if (start) {
            meter.setBase(avChatController.getTimeBase());
            meter.start();
            AVChatManager.getInstance().setSpeaker(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The gift overlay is detached while paused and attached again in onResume.
        giftShow.detach(this);
        hasOnPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen also removes the ongoing-call notification.
        cancelCallingNotifier();
        giftShow.attach(this);
        if (hasOnPause) {
            hasOnPause = false;
        }
    }

    @Override
    public void onBackPressed() {
    }

    /** Kept so that unregistering removes the observer that was registered. */
    private Observer<CustomNotification> systemMessageObserver;

    /**
     * The observer is created once and reused, so registering with false removes the same
     * instance. A notice with event type 8 schedules a forced hang-up at its seconds plus 10: a
     * notice of 50 seconds ends the call after 60 s.
     */
    public void registerSystemMessageObserver(boolean register) {
        if (systemMessageObserver == null) systemMessageObserver = new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification notification) {
                CallRemainTimeEvent callRemainTimeEvent = new Gson().fromJson(notification.getContent(), CallRemainTimeEvent.class);
                if (callRemainTimeEvent != null && callRemainTimeEvent.getData() != null && callRemainTimeEvent.getData().getEventType() == 8) {
                    timeHandler(callRemainTimeEvent.getData().getSeconds() + 10);
                }
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(systemMessageObserver, register);
    }

    /**
     * The Handler is built with the calling thread's Looper. A new notice first removes the
     * messages with what 0, which is the what value that posted Runnables carry, so only the
     * latest countdown stays. The delay is time × 1000 ms.
     */
    public void timeHandler(int time) {
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeMessages(0);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("没钱了挂断");
                manualHangUp(2);
                finish();
            }
        }, time * 1000);
    }

    /**
     * Runs once: FURenderer is released first, then the SDK video preview is stopped and video is
     * disabled. Both manualHangUp and hangUpByOther rely on this guard.
     */
    public void releaseVideo() {
        if (isReleasedVideo) {
            return;
        }
        if (this.mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onReleased();
        }
        isReleasedVideo = true;
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
    }

    /**
     * Flips which view holds local video after a tap swap. Both placeholders are cleared, then
     * applied again for any camera that is still off, now in its new view.
     */
    private void switchAndSetLayout() {
        localPreviewInSmallSize = !localPreviewInSmallSize;
        mBinding.layoutCallVideo.tvLarge.setVisibility(View.GONE);
        mBinding.layoutCallVideo.ivSmall.setVisibility(View.GONE);
        if (isPeerVideoOff) {
            peerVideoOff();
        }
        if (isLocalVideoOff) {
            localVideoOff();
        }
    }

    /**
     * Lets UI-thread actions reach the FURenderer that lives inside the frame filter. Camera
     * switches and video release go through it.
     */
    public interface OnStatusChangedListener {
        void onCameraSwitched(int cameraType);

        void onReleased();
    }

    /**
     * The peer's video is in the large view while local video is small, so a toast and tvLarge
     * show there. Otherwise the cover is shown over the small view.
     */
    public void peerVideoOff() {
        isPeerVideoOff = true;
        if (localPreviewInSmallSize) {
            showNotificationLayout(PEER_CLOSE_CAMERA);
        } else {
            closeSmallSizePreview();
        }
    }

    /**
     * Clears the placeholder from whichever view currently holds the peer's video.
     */
    public void peerVideoOn() {
        isPeerVideoOff = false;
        if (localPreviewInSmallSize) {
            mBinding.layoutCallVideo.tvLarge.setVisibility(View.GONE);
        } else {
            mBinding.layoutCallVideo.ivSmall.setVisibility(View.GONE);
        }
    }

    /**
     * Does not hide the preview. It shows the ivSmall cover image over it.
     */
    private void closeSmallSizePreview() {
        mBinding.layoutCallVideo.ivSmall.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }
}
