/*
 * Converts between the IM service's message types and the app's Message and ConversationBean
 * types. Outgoing messages pass through createMessage, which builds a P2P text message for type 1
 * and a gift custom message for type 3, before sendMessage sends them. Incoming messages and
 * history pass through nim2Mine, which produces types 1, 2 and 3 for text, audio/video-call and
 * gift messages. Conversation lists come from a one-off queryRecentContacts or a recent-contact
 * observer, and both skip the service account. getInstance builds a new object each time, so
 * observers must be unregistered on the same instance that registered them.
 */
package com.netease.nim.uikit.chat;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.caltara.base.bean.AvchatContent;
import com.caltara.base.bean.ConversationBean;
import com.caltara.base.bean.CustomAttachment;
import com.caltara.base.bean.GiftAttachment;
import com.caltara.base.bean.GiftContent;
import com.caltara.base.bean.Message;
import com.caltara.base.bean.TextContent;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.utils.LogUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {


    /**
     * Not a singleton: every call returns a fresh instance with its own observer fields.
     */
    public static MessageManager getInstance() {
        return new MessageManager();
    }

    private MessageManager() {

    }

    /**
     * Sender account that incomingMessageObserver keeps messages from; stays null until
     * registerIncomingMsgObservers sets it.
     */
    String mySessionId;
    /**
     * Receives converted batches from incomingMessageObserver; set together with mySessionId.
     */
    onEventListener eventListener;

    //发送消息
    public static void sendMessage(Message message, boolean resend, OnSendListener listener) {
        // The listener is told before the service call starts, so the caller can show the message
        // whether or not sending later succeeds; resend is passed through unchanged.
        IMMessage msgObj = createMessage(message);
        listener.onMsgSend(message);
        NIMClient.getService(MsgService.class).sendMessage(msgObj, resend).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // The listener has already shown the message, so a failed send is told apart.
                if (code != 200) {
                    ToastUtils.show("消息发送失败");
                }
            }
        });
    }

    //创建不同类型的消息
    public static IMMessage createMessage(Message message) {
        LogUtil.i(message.toString());
        IMMessage imMessage = null;
        // Type 1 casts the content to TextContent and type 3 to GiftContent, so a content of
        // another class throws ClassCastException; type 2 and any other value leave imMessage
        // null.
        switch (message.getType()) {
            //文本消息
            case 1:
                imMessage = MessageBuilder.createTextMessage(message.getSessionId(), SessionTypeEnum.P2P, ((TextContent) message.getContent()).getContent());
                break;
            case 2:
                break;
            case 3:
                // Gift fields are copied one to one, with the gift icon stored as the attachment's
                // imgUrl.
                GiftContent giftContent = (GiftContent) message.getContent();
                GiftAttachment attachment = new GiftAttachment();
                attachment.setGiftName(giftContent.getGiftName());
                attachment.setImgUrl(giftContent.getGiftIcon());
                attachment.setGift_id(giftContent.getGiftId());
                attachment.setGift_type(giftContent.getGiftType());
                // The session id is used as the P2P peer account.
                imMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P, attachment);
                break;
        }
        return imMessage;
    }

    /**
     * Callback for a batch of already converted app messages.
     */
    public interface onEventListener {
        void onEvent(List<Message> messages);
    }

    public static void getConversationList(RequestCallback<List<ConversationBean>> requestCallback) {
        List<ConversationBean> conversationBeans = new ArrayList<>();
        conversationBeans.clear();
        // The result arrives asynchronously and is always delivered through onSuccess, even when
        // the query fails.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recentContacts, Throwable exception) {
                // A null or empty result (or a failed query) gives an empty list.
                if (recentContacts == null || recentContacts.size() == 0) {
                    requestCallback.onSuccess(conversationBeans);
                    return;
                }
                for (int i = 0; i < recentContacts.size(); i++) {
                    RecentContact contact = recentContacts.get(i);
                    // Skips the service account and the logged-in user's own id.
                    if (contact.getContactId().equals(Constant.IM_ID_SERVICE)) continue;
                    if (contact.getContactId().equals(UserUtil.getUserBean().getUserId())) continue;
                    // Contacts whose user info the provider cannot return are dropped here. For
                    // example, with three contacts where one is the service account and one is
                    // unknown, the list holds one entry.
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contact.getContactId());
                    ConversationBean conversationBean = new ConversationBean();
                    if (userInfo != null) {
                        conversationBean.setUserName(userInfo.getName());
                        conversationBean.setHeadUrl(userInfo.getAvatar());
                        conversationBean.setLastMsg(getContent(contact));
                        // The formatted time is turned into a String by concatenating it with an
                        // empty string.
                        conversationBean.setTime(TimeUtil.getTimeShowString(contact.getTime(), true) + "");
                        conversationBean.setUnreadCount(contact.getUnreadCount());
                        conversationBean.setImID(userInfo.getAccount());
                        conversationBeans.add(conversationBean);
                    }
                }
                requestCallback.onSuccess(conversationBeans);
            }
        });
    }

    /**
     * Text contacts show their body, and tip messages or any contact with an attachment use the
     * default digest from the recent customization. Every other contact falls back to the fixed
     * literal below.
     */
    public static String getContent(RecentContact recent) {
        if (recent.getMsgType() == MsgTypeEnum.text) {
            return recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            return NimUIKitImpl.getRecentCustomization().getDefaultDigest(recent);
        } else if (recent.getAttachment() != null) {
            return NimUIKitImpl.getRecentCustomization().getDefaultDigest(recent);
        }
        return "[未知]";
    }


    /**
     * mySessionId must be set first, because only messages from that account are kept. Each kept
     * message's attachment is downloaded first, whatever the result code. Every finished download
     * passes just its own message, in completion order rather than arrival order.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // myList is shared by every download callback in this batch. Each callback adds its
            // own message, converts the list and clears it again.
            List<IMMessage> myList = new ArrayList<>();
            for (int i = 0; i < imMessages.size(); i++) {
                // Calling equals on mySessionId means a null sender simply does not match, but
                // mySessionId itself must not be null.
                if (mySessionId.equals(imMessages.get(i).getFromAccount())) {
                    // A final copy of i, because the callback runs later and cannot capture the
                    // loop variable.
                    int index = i;
                    NIMClient.getService(MsgService.class).downloadAttachment(imMessages.get(i), false).setCallback(new RequestCallbackWrapper() {
                        @Override
                        public void onResult(int code, Object result, Throwable exception) {
                            myList.add(imMessages.get(index));
                            nim2Mine(myList, eventListener);
                            myList.clear();
                        }
                    });
                }
            }
        }
    };

    /** Kept so that registerObservers(false, ..) on this instance removes the one registered. */
    private Observer<List<RecentContact>> recentContactObserver;

    public void registerObservers(boolean registerIt, RequestCallback<List<ConversationBean>> requestCallback) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // Created once per instance, so unregistering with false passes the same observer. Only
        // the requestCallback from the first call is captured; later calls' callbacks are never
        // used.
        if (recentContactObserver == null) recentContactObserver = new Observer<List<RecentContact>>() {
            @Override
            public void onEvent(List<RecentContact> recentContacts) {
                LogUtil.i("有新消息");
                List<ConversationBean> conversationBeans = new ArrayList<>();
                conversationBeans.clear();
                // Unlike getConversationList, the user's own id is not filtered. Contacts with
                // unknown user info are kept, with the nick as name.
                for (int i = 0; i < recentContacts.size(); i++) {
                    RecentContact contact = recentContacts.get(i);
                    if (contact.getContactId().equals(Constant.IM_ID_SERVICE)) continue;
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contact.getContactId());
                    ConversationBean conversationBean = new ConversationBean();
                    conversationBean.setLastMsg(getContent(contact));
                    conversationBean.setTime(TimeUtil.getTimeShowString(contact.getTime(), true) + "");
                    conversationBean.setUnreadCount(contact.getUnreadCount());
                    if (userInfo != null) {
                        conversationBean.setUserName(userInfo.getName());
                        conversationBean.setHeadUrl(userInfo.getAvatar());
                        conversationBean.setImID(userInfo.getAccount());
                        conversationBeans.add(conversationBean);
                    } else {
                        // Falls back to the contact's nick and contact id; the head URL is left
                        // unset.
                        LogUtil.i(contact.getFromNick() + "昵称");
                        conversationBean.setUserName(contact.getFromNick());
                        conversationBean.setImID(contact.getContactId());
                        conversationBeans.add(conversationBean);
                    }
                }
                requestCallback.onSuccess(conversationBeans);
            }
        };
        service.observeRecentContact(recentContactObserver, registerIt);
    }

    public void registerIncomingMsgObservers(String mySessionId, onEventListener onEventListener, boolean registerIt) {
        // Both fields are set before registering, because incomingMessageObserver reads them on every
        // event.
        this.mySessionId = mySessionId;
        this.eventListener = onEventListener;
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // All three observers share registerIt, so they are added or removed together.
        service.observeReceiveMessage(incomingMessageObserver, registerIt);
        service.observeMsgStatus(messageStatusObserver, registerIt);
        service.observeAttachmentProgress(attachmentProgressObserver, registerIt);
    }

    /**
     * Only logs each status change; nothing is forwarded to the listener.
     */
    private Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage param) {
            LogUtil.i(param.getStatus().toString() + "状态");
        }
    };

    /**
     * Only logs transferred and total bytes.
     */
    private Observer<AttachmentProgress> attachmentProgressObserver =
            new Observer<AttachmentProgress>() {
                @Override
                public void onEvent(AttachmentProgress progress) {
                    LogUtil.i(progress.getTransferred() + "../.." + progress.getTotal());
                }
            };

    /**
     * Each message gets the session id, sender and time, plus the avatar when the provider knows
     * the sender. For example, a batch of a text, an image and a gift yields two messages, of
     * types 1 and 3; the listener is called only when at least one message was converted.
     */
    public void nim2Mine(List<IMMessage> imMessages, onEventListener onEventListener) {
        List<Message> list = new ArrayList<>();
        for (int i = 0; i < imMessages.size(); i++) {
            IMMessage message = imMessages.get(i);
            Message converted = new Message();
            converted.setSessionId(message.getSessionId());
            converted.setFromId(message.getFromAccount());
            converted.setTime(message.getTime());

            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
            if (userInfo != null) {
                converted.setHeadUrl(userInfo.getAvatar());
            }
            MsgAttachment attachment = message.getAttachment();

            switch (message.getMsgType()) {
                case text:
                    TextContent content = new TextContent();
                    content.setContent(message.getContent());
                    converted.setContent(content);
                    converted.setType(1);
                    list.add(converted);
                    break;
                // image, audio and video messages are skipped
                case image:
                case audio:
                case video:
                    break;
                case avchat:
                    // The cast expects every avchat message to carry an AVChatAttachment.
                    AVChatAttachment avChatAttachment = (AVChatAttachment) attachment;
                    AvchatContent avchatContent = new AvchatContent();
                    // Success maps to 0 and keeps the duration, Missed to 1, Rejected to 2 and
                    // Canceled to 3; any other state leaves the type unset.
                    switch (avChatAttachment.getState()) {
                        case Success:
                            avchatContent.setType(0);
                            avchatContent.setDuration(avChatAttachment.getDuration());
                            break;
                        case Missed:
                            avchatContent.setType(1);
                            break;
                        case Rejected:
                            avchatContent.setType(2);
                            break;
                        case Canceled:
                            avchatContent.setType(3);
                            break;
                    }
                    // AUDIO maps to 1 and VIDEO to 2.
                    switch (avChatAttachment.getType()) {
                        case AUDIO:
                            avchatContent.setaVChatType(1);
                            break;
                        case VIDEO:
                            avchatContent.setaVChatType(2);
                            break;
                    }
                    converted.setContent(avchatContent);
                    converted.setType(2);
                    list.add(converted);
                    break;
                case custom:
                    // Only a CustomAttachment of TYPE_GIFT is kept, and it is then cast to
                    // GiftAttachment; other custom messages are dropped.
                    if (attachment instanceof CustomAttachment) {
                        CustomAttachment customAttachment = (CustomAttachment) attachment;
                        if (customAttachment.getType() == CustomAttachment.TYPE_GIFT) {
                            GiftContent giftContent = new GiftContent();
                            GiftAttachment giftAttachment = (GiftAttachment) attachment;
                            giftContent.setGiftIcon(giftAttachment.getImgUrl());
                            giftContent.setGiftName(giftAttachment.getGiftName());
                            giftContent.setGiftId(giftAttachment.getGift_id());
                            giftContent.setGiftType(giftAttachment.getGift_type());
                            converted.setContent(giftContent);
                            converted.setType(3);
                            list.add(converted);
                        }
                    }
                    break;
                default:
                    // Other message types are not converted; their attachment JSON is only logged.
                    if(attachment!=null) {
                        LogUtil.i(attachment.toJson(false));
                    }
                    break;
            }
        }
        if (list.size() > 0)
            onEventListener.onEvent(list);
    }

    public void pullMessageHistory(String accid, onEventListener onEventListener) {
        // The anchor is an empty message for accid with time 0, and up to 100 messages are read in
        // the old direction. Results go through nim2Mine to the listener.
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(accid, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
                // An empty or null result does not call the listener, and onFailed and onException
                // do nothing, so a failed pull is silent.
                if (param != null && param.size() > 0) {
                    nim2Mine(param, onEventListener);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /** Kept so that registerIncomingCustomMsgObservers(.., false) on this instance removes it. */
    private Observer<List<IMMessage>> customMsgObserver;

    public void registerIncomingCustomMsgObservers(onEventListener onEventListener, boolean register) {
        // Created once per instance, so a later call with false removes the same observer, and
        // only the first listener is captured.
        if (customMsgObserver == null) customMsgObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                ArrayList<Message> customMessages = new ArrayList<>();
                for (int i = 0; i < imMessages.size(); i++) {
                    Message message = new Message();
                    IMMessage imMessage = imMessages.get(i);
                    message.setSessionId(imMessage.getSessionId());
                    MsgAttachment attachment = imMessage.getAttachment();
                }
                if (onEventListener != null) {
                    onEventListener.onEvent(customMessages);
                }
            }
        };
        // Uses the same receive-message stream as incomingMessageObserver, so both see each batch
        // when both are registered.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(customMsgObserver, register);
    }
}
