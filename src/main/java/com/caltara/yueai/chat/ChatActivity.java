/*
 * Runs a one-to-one chat screen with a single peer, whose id comes from the launching intent.
 * initView wires up the emoji panel, the text input, and the greeting, gift, send and call
 * buttons. getData then builds the message list and adapter, loads the history and subscribes to
 * incoming messages, and every outgoing message flows through MessageManager into onSendListener.
 * The emoji panel and the soft keyboard swap places under one rule. The content area is pinned at
 * its current height while they change, then released after a delay so it does not jump. onResume
 * and onPause tell the NIM SDK which conversation is in the foreground.
 */
package com.caltara.yueai.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.chat.Constant;
import com.netease.nim.uikit.chat.MessageManager;
import com.netease.nim.uikit.chat.OnSendListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.bean.GiftContent;
import com.caltara.base.bean.Message;
import com.caltara.base.bean.TextContent;
import com.caltara.base.gift.GiftFragment;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.GiftBean;
import com.caltara.base.net.BaseEntity;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.NetUtil;
import com.caltara.base.utils.SPUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityChatBinding;
import com.caltara.yueai.ui.fragment.HiFragment;
import com.caltara.yueai.ui.fragment.MessageNogoldFragment;
import com.caltara.yueai.viewmodel.ActivityVM;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ActivityVM> {

    /**
     * Set in initView. The show and hide keyboard helpers rely on it.
     */
    private InputMethodManager mInputManager;
    private ChatAdapter chatAdapter;
    /**
     * Backing list shared with chatAdapter. Every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<Message> myList;
    /**
     * Static, so ChatAdapter can read it: initView and onResume set it to this screen's peer.
     */
    public static String chatId = ""; //用对方的id 来区分聊天窗口

    /**
     * Preference key under which the last measured keyboard height is saved. showBottomLayout uses
     * it as the panel height when the keyboard is not open.
     */
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";

    /**
     * 底部虚拟按键栏的key
     */
    private static final String NAVIGATION = "navigationBarBackground";

    private MessageManager messageManager; //消息处理对象
    private String avatar;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_chat);
    }

    @Override
    public void initView() {
        // Read first, because the listeners below read chatId when they run.
        chatId = getString("chatId");
        String name = getString("name");
        avatar = getString("avatar");
        setTitle(name);
        if (UserUtil.isAnchor()) mBinding.ivGift.setVisibility(View.GONE);
        // The service account gets no input bar at all.
        if (Constant.IM_ID_SERVICE.equals(chatId)) {
            mBinding.llBottom.setVisibility(View.GONE);
        }
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mBinding.emoticonPickerView.setWithSticker(true);
        mBinding.emoticonPickerView.show(new IEmoticonSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                Editable mEditable = mBinding.etMsg.getText();
                if (key.equals("/DEL")) {
                    // Sends a delete key press, so the editor removes the character before the
                    // cursor just as a hardware backspace would.
                    mBinding.etMsg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = mBinding.etMsg.getSelectionStart();
                    int end = mBinding.etMsg.getSelectionEnd();
                    // A selection index below zero is clamped to 0, so the key is inserted at the
                    // start. When start equals end the key is inserted; otherwise it replaces the
                    // selected text.
                    start = (start < 0 ? 0 : start);
                    end = (end < 0 ? 0 : end);
                    // 插入代表表情的字符串
                    mEditable.replace(start, end, key);
                }
            }

            @Override
            public void onStickerSelected(String categoryName, String stickerName) {

            }

        });
        mBinding.ivEmoji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBinding.etMsg.clearFocus();
                // Three cases follow. If the panel is open, close it and bring the keyboard back.
                // If the keyboard is open, swap it for the panel. If neither is open, nothing
                // needs pinning, so the panel simply appears.
                if (mBinding.rlBottom.isShown()) {
                    lockContentHeight();// 锁定内容高度，防止跳闪
                    hideBottomLayout(true);//隐藏表情选择框
                    unlockContentHeightDelayed();//释放被锁定的内容高度
                } else {
                    if (isSoftInputShown()) {
                        lockContentHeight();
                        showBottomLayout(); //显示表情选择框
                        unlockContentHeightDelayed();
                    } else {
                        showBottomLayout();
                    }
                }
            }
        });
        //EditText 抬起事件
        mBinding.etMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the input while the panel is open swaps the panel for the keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP && mBinding.rlBottom.isShown()) {
                    lockContentHeight();//锁定内容高度，防止跳闪
                    hideBottomLayout(true);//隐藏表情选择框并显示软键盘
                    // This delay adds to unlockContentHeightDelayed's own 200 ms, so the weight is
                    // restored about 400 ms after the tap.
                    mBinding.etMsg.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlockContentHeightDelayed();
                        }
                    }, 200L);
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });

        mBinding.etMsg.addTextChangedListener(new TextWatcher() {
            // afterTextChanged receives no range, so the range of the last edit is carried over
            // from onTextChanged. For example, inserting a 4-character key at offset 10 gives
            // start 10 and count 4.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MoonUtil.replaceEmoticons(ChatActivity.this, s, start, count);
            }
        });
        mBinding.ivHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HiFragment.show(ChatActivity.this, new HiFragment.OnClickListener() {
                    @Override
                    public void clickItem(String s) {
                        // A chosen greeting goes through the same network, empty-text and charge
                        // checks as typed text.
                        sendTextMessage(s);
                    }
                });
            }
        });
        mBinding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftFragment.show(ChatActivity.this, chatId, new GiftFragment.OnClickListener() {
                    @Override
                    public void sendSuccess(GiftBean bean) {
                        // Runs once the gift send succeeds. It posts a type 3 message carrying the
                        // gift's name, id and image, and skips the charge request that text goes
                        // through.
                        Message message = new Message();
                        message.setSessionId(chatId);
                        message.setType(3);
                        message.setFromId(UserUtil.getUserInfo().getId() + "");
                        message.setHeadUrl(UserUtil.getUserInfo().getAvatar());
                        message.setTime(System.currentTimeMillis());
                        GiftContent content = new GiftContent();
                        content.setGiftName(bean.getName());
                        content.setGiftId(bean.getId());
                        content.setGiftIcon(bean.getImg());
                        message.setContent(content);
                        MessageManager.sendMessage(message, false, onSendListener);
                    }
                });
            }
        });
        mBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming turns whitespace-only input into an empty string, which sendTextMessage
                // rejects.
                sendTextMessage(mBinding.etMsg.getText().toString().trim());
            }
        });
        mBinding.rvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list became shorter, for example because the keyboard or panel opened.
                // Posting scrolls to the newest message after this layout pass ends.
                if (bottom < oldBottom) {
                    mBinding.rvChat.post(new Runnable() {

                        @Override
                        public void run() {
                            if (chatAdapter.getItemCount() > 0) {
                                mBinding.rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        mBinding.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("拨打视频电话");
                // chatId is read when the button is clicked; name is the value captured in
                // initView.
                AVChatKit.outgoingCall(ChatActivity.this, "" + chatId, name, AVChatType.VIDEO.getValue(), 1);
            }
        });
        mBinding.ivAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("拨打音频电话");
                AVChatKit.outgoingCall(ChatActivity.this, "" + chatId, name, AVChatType.AUDIO.getValue(), 1);
            }
        });

        getData();
    }

    @Override
    public void initData() {
    }


    private void getData() {
        // The list and adapter must exist before pullMessages and the observer, because both
        // callbacks write to myList and chatAdapter.
        mBinding.rvChat.setLayoutManager(getVertiaclManager());
        myList = new ArrayList<>();
        chatAdapter = new ChatAdapter(this, myList);
        mBinding.rvChat.setAdapter(chatAdapter);

        messageManager = MessageManager.getInstance();

        pullMessages();
        //注册一个消息监听器
        messageManager.registerIncomingMsgObservers(chatId, new MessageManager.onEventListener() {
            @Override
            public void onEvent(List<Message> messages) {
                //messages 为收到的消息集合
                //把消息添加到消息列表数据 提交刷新
                for (int i = 0; i < messages.size(); i++) {
                    // Messages the list already contains are skipped, so a repeated delivery is
                    // not shown twice.
                    if (!myList.contains(messages.get(i))) {
                        myList.add(messages.get(i));
                    }
                }
                chatAdapter.notifyDataSetChanged();
                scrollToLast();
            }
        }, true);
    }


    public void pullMessages() {
        messageManager.pullMessageHistory(chatId, new MessageManager.onEventListener() {
            @Override
            public void onEvent(List<Message> messages) {
                // A null result leaves the list untouched. Otherwise the whole list is replaced by
                // the history, including any messages already added by the observer.
                if (messages != null) {
                    myList.clear();
                    myList.addAll(messages);
                    chatAdapter.notifyDataSetChanged();
                    scrollToLast();
                }
            }
        });

    }

    private void sendTextMessage(String textContent) {
        // A state of -1 is treated as offline, and nothing is sent.
        if (NetUtil.getNetWrokState(this) == -1) {
            ToastUtils.show("请先连接网络");
            return;
        }
        if (StringUtil.isEmpty(textContent)) {
            ToastUtils.show("请输入消息");
            return;
        }
        // The service account, anchors and user id 88 send directly. Everyone else must first pass
        // the server send(chatId) request, and the IM message goes out only from onCCSuccess.
        if (Constant.IM_ID_SERVICE.equals(chatId) || UserUtil.isAnchor() || UserUtil.getUserInfo().getId() == 88) {
            sendMessage(textContent);
        } else {
            ObservableProxy.createProxy(NetModel.getInstance()
                    .send(chatId)
            ).subscribe(new DialogSubscriber<Object>(getActivity(), false, false) {
                @Override
                protected void onCCSuccess(Object data) {
                    sendMessage(textContent);
                }

                @Override
                protected boolean onBizError(BaseEntity entity) {
                    // Business code "1006" opens MessageNogoldFragment, then the default error
                    // handling runs.
                    if ("1006".equals(entity.code)) {
                        MessageNogoldFragment.show(ChatActivity.this);
                    }
                    return super.onBizError(entity);
                }
            });
        }
    }

    /**
     * Builds a type 1 text message for the current chatId. Unlike the gift message, it sets no
     * sender id or avatar here.
     */
    public void sendMessage(String content) {
        Message message = new Message();
        message.setSessionId(chatId);
        message.setTime(System.currentTimeMillis());
        message.setType(1);
        TextContent text = new TextContent();
        text.setContent(content);
        message.setContent(text);
        MessageManager.sendMessage(message, false, onSendListener);
    }

    /**
     * Set at construction, so it exists before initView hands it to the send calls. It clears the
     * input after any send, including greetings and gifts.
     */
    OnSendListener onSendListener = new OnSendListener() {
        @Override
        public void onMsgSend(Message message) {
            myList.add(message);
            chatAdapter.notifyDataSetChanged();
            scrollToLast();
            mBinding.etMsg.setText("");
        }
    };

    public void scrollToLast() {
        // Posting lets the adapter's new rows lay out first. The count check avoids scrolling to
        // -1 on an empty list.
        mBinding.rvChat.post(new Runnable() {

            @Override
            public void run() {
                if (chatAdapter.getItemCount() > 0) {
                    mBinding.rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * The extra keys must match the ones initView and onResume read back with getString.
     */
    public static void startActivity(String targetId, String targetName, String targetAvatar) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatId", targetId);
        intent.putExtra("name", targetName);
        intent.putExtra("avatar", targetAvatar);
        getActivity().startActivity(intent);
    }

    /**
     * 显示表情选择框
     */
    private void showBottomLayout() {
        // A height of 0 means the keyboard is closed. The panel then takes the last saved keyboard
        // height, or 270 dp converted to pixels if none was saved.
        int h = getSupportSoftInputHeight();
        if (h == 0) {
            h = SPUtil.getInt(ChatActivity.this, SHARE_PREFERENCE_TAG, AppHelper.dip2px(270));
        }
        hideSoftInput();
        // The panel takes the keyboard's height, so the content above keeps the same size.
        mBinding.rlBottom.getLayoutParams().height = h;
        mBinding.rlBottom.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mBinding.etMsg.getWindowToken(), 0);
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Fixes llContent at its current pixel height with weight 0, so it neither stretches nor
        // shrinks while the keyboard or panel changes.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.llContent.getLayoutParams();
        params.height = mBinding.llContent.getHeight();
        params.weight = 0.0F;
        mBinding.llContent.setLayoutParams(params);
    }

    /**
     * 释放被锁定的内容高度
     */
    public void unlockContentHeightDelayed() {
        mBinding.etMsg.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mBinding.llContent.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    public void hideBottomLayout(boolean showKeyboard) {
        // Does nothing while the panel is hidden, so it never opens the keyboard on its own.
        if (mBinding.rlBottom.isShown()) {
            mBinding.rlBottom.setVisibility(View.GONE);
            if (showKeyboard) {
                showSoftInput();
            }
        }
    }


    /**
     * 显示软件盘
     */
    public void showSoftInput() {
        // Focus is requested first, and the show call is posted so it runs after the focus change
        // has been applied.
        mBinding.etMsg.requestFocus();
        mBinding.etMsg.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mBinding.etMsg, 0);
            }
        });
    }

    /**
     * 是否显示软件盘
     *
     * @return true 显示  false 隐藏
     */
    public boolean isSoftInputShown() {
        return getSupportSoftInputHeight() > 0;
    }

    /**
     * 获取软件盘的高度
     * <p>
     * 窗口根视图高度 - 可视区域底部 = 软键盘高度（有虚拟按键栏时再减去其高度）
     */
    private int getSupportSoftInputHeight() {
        // Keyboard height is the root view height minus the bottom of the visible frame, less the
        // navigation bar if one exists. For example, 2340 − 1500 = 840, and with a 126 px bar the
        // result is 714.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        if (isNavigationBarExist(this)) {
            softInputHeight -= getNavigationHeight(this);
        }
        // Saves every positive measurement, so each call made while the keyboard is open refreshes
        // the stored height.
        if (softInputHeight > 0) {
            SPUtil.putInt(this, SHARE_PREFERENCE_TAG, softInputHeight);
        }
        return softInputHeight;
    }

    /**
     * 判断是否有底部虚拟按键栏
     */
    public boolean isNavigationBarExist(@NonNull Activity activity) {

        // Looks through the decor view's children for one whose resource entry name is the
        // navigation bar background.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();

                // Looking up the entry name of View.NO_ID would throw.
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());

                    if (NAVIGATION.equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获得虚拟按键的高度
     */
    public int getNavigationHeight(Context context) {
        int result = 0;
        if (context == null) {
            return result;
        }
        Resources res = context.getResources();
        // Reads the framework's navigation_bar_height dimension, giving 0 when the platform does
        // not define it.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measuring when focus changes saves a keyboard height early, before the emoji panel needs
        // one.
        getSupportSoftInputHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // chatId is static, so another chat screen opened in the meantime may have changed it. It
        // is read again from this screen's own intent.
        chatId = getString("chatId");
        // 设置当前正在聊天的账号
        NIMClient.getService(MsgService.class).setChattingAccount(chatId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开聊天界面，清除当前聊天账号
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Mirrors the registration in getData, with a null listener and false for this screen's
        // peer.
        messageManager.registerIncomingMsgObservers(getString("chatId"), null, false);
    }
}
