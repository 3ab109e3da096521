/*
 * Renders a chat message list, picking one of six row layouts per message from its kind (text,
 * call or gift) and from whether its sender id matches the static ChatActivity.chatId, which this
 * class reads but never sets. The constructor installs the type mapping and registers each type's
 * layout. convert then hands every bound row to setContent, which fills the time header, the
 * avatar, the avatar click and the message body. Rows are recycled, so each bind must reset
 * whatever an earlier message set, which is why the time header is hidden explicitly.
 */
package com.caltara.yueai.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.caltara.base.bean.AvchatContent;
import com.caltara.base.bean.GiftContent;
import com.caltara.base.bean.Message;
import com.caltara.base.bean.TextContent;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.MyRCImageView;
import com.caltara.yueai.R;
import com.caltara.yueai.ui.activity.AnchorDetailActivity;
import com.caltara.yueai.utils.TimeFormat;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * Left layouts serve received messages and right layouts serve sent ones; each is paired with
     * one view type in the constructor.
     */
    private static final int RECEIVE_AVCHAT =  R.layout.item_chat_avchat_left;
    private static final int RECEIVE_GIFT = R.layout.item_chat_gift_left;
    private static final int RECEIVE_TEXT = R.layout.item_chat_text_left;
    private static final int SEND_AVCHAT = R.layout.item_chat_avchat_right;
    private static final int SEND_GIFT = R.layout.item_chat_gift_right;
    private static final int SEND_TEXT = R.layout.item_chat_text_right;
    //发送文字消息为1
    private static final int TYPE_SEND_TEXT = 1;
    //接收文字消息为2
    private static final int TYPE_RECEIVE_TEXT = 2;
    //发送通话消息为3
    private static final int TYPE_SEND_AVCHAT = 3;
    //接收通话消息为4
    private static final int TYPE_RECEIVE_AVCHAT = 4;
    //发送礼物消息为5
    private static final int TYPE_SEND_GIFT = 5;
    //接收礼物消息为6
    private static final int TYPE_RECEIVE_GIFT = 6;

    /**
     * Kept for the TimeFormat and MoonUtil calls in setContent.
     */
    protected Context mContext;

    public ChatAdapter(Context context, @Nullable List<Message> list) {
        super(list);
        mContext = context;
        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message item) {
                // A message counts as received when its sender id, turned into a string, equals
                // ChatActivity.chatId. If that field is still null, equals returns false and every
                // row is drawn as sent.
                boolean received = (item.getFromId() + "").equals(ChatActivity.chatId);
                if (1 == item.getType()) {
                    //根据消息的类型动态呈现视图
                    return received ? TYPE_RECEIVE_TEXT : TYPE_SEND_TEXT;
                }else if(2 == item.getType()){
                    return received ? TYPE_RECEIVE_AVCHAT : TYPE_SEND_AVCHAT;
                }else if(3 == item.getType()){
                    return received ? TYPE_RECEIVE_GIFT : TYPE_SEND_GIFT;
                }
                // Any message type other than 1, 2 or 3 falls back to the sent-text layout;
                // setContent's switch then fills no body for it, leaving only the time header and
                // avatar.
                return TYPE_SEND_TEXT;
            }
        });

        // Every view type getItemType can return must be registered to a layout here, or that row
        // has nothing to inflate; all six are covered.
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_GIFT, SEND_GIFT)
                .registerItemType(TYPE_RECEIVE_GIFT, RECEIVE_GIFT)
                .registerItemType(TYPE_SEND_AVCHAT, SEND_AVCHAT)
                .registerItemType(TYPE_RECEIVE_AVCHAT, RECEIVE_AVCHAT);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Message item) {
        // All binding work happens in setContent.
        setContent(holder, item);
    }

    private void setContent(final BaseViewHolder holder, final Message item) {
        long timeL = item.getTime();
        // The first row always shows its timestamp.
        if (holder.getAdapterPosition() == 0) {
            TimeFormat timeFormat = new TimeFormat(mContext, timeL);
            holder.<TextView>getView(R.id.tv_time).setText(timeFormat.getDetailTime());
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else {

            // Later rows show a timestamp only when more than 5 * 60 * 1000 = 300000 milliseconds
            // passed since the previous item in getData(). For example, times 1000000 and 1300001
            // differ by 300001 and show a header, while a gap of exactly 300000 hides it.
            if (timeL - (getData().get(holder.getAdapterPosition() - 1)).getTime() > 5 * 60 * 1000) {
                TimeFormat timeFormat = new TimeFormat(mContext, timeL);
                holder.<TextView>getView(R.id.tv_time).setText(timeFormat.getDetailTime());
                holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);

            } else {
                // GONE must be set here because a recycled row may still show the header of the
                // message it held before.
                holder.getView(R.id.tv_time).setVisibility(View.GONE);
            }
        }
        /***
         * <p>设置头像</p>
         */
        if(StringUtil.isEmpty(item.getHeadUrl())){
            // With no head URL, only a sent message gets an avatar, taken from the logged-in
            // user's info when that info is present; a received message without a URL leaves the
            // image as it was.
            if(!(item.getFromId() + "").equals(ChatActivity.chatId) && UserUtil.getUserInfo() != null){
                ((MyRCImageView)holder.getView(R.id.iv_head)).setUrl(UserUtil.getUserInfo().getAvatar());
            }
        }else {
            ((MyRCImageView)holder.getView(R.id.iv_head)).setUrl(item.getHeadUrl());
        }

        // The listener is replaced on every bind so that a recycled row opens the right sender.
        // Only taps on a received message's avatar start AnchorDetailActivity with the sender id.
        holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((item.getFromId() + "").equals(ChatActivity.chatId)){
                    AnchorDetailActivity.startActivity(item.getFromId());
                }
            }
        });
        /**
         * 设置聊天内容
         */
        switch (item.getType()) {
            case 1:
                // Each cast assumes the content object matches the message type: type 1 carries
                // TextContent, 2 carries AvchatContent and 3 carries GiftContent. A mismatch
                // throws ClassCastException.
                TextContent textContent = (TextContent) item.getContent();
                ((TextView) holder.getView(R.id.tv_text)).setText(textContent.getContent());
                //处理表情
                MoonUtil.identifyRecentVHFaceExpressionAndTags(mContext, holder.getView(R.id.tv_text), textContent.getContent(),
                        -1, 0.45f);
                break;
            case 2:
                AvchatContent avchatContent = (AvchatContent) item.getContent();
                TextView tv = holder.getView(R.id.tv_text);
                // Call result codes: 0 shows the call length formatted by TimeUtil.secToTime, 3
                // shows cancelled, 2 shows rejected and 1 shows not answered. Any other code
                // leaves the text view unchanged.
                switch (avchatContent.getType()){
                    case 0:
                        tv.setText("通话时长:" + TimeUtil.secToTime(avchatContent.getDuration()));
                        break;
                    case 3:
                        tv.setText("已取消");
                        break;
                    case 2:
                        tv.setText("已拒绝");
                        break;
                    case 1:
                        tv.setText("未接听");
                        break;
                }
                break;
            case 3:
                // Gift rows show the gift icon and a line naming the gift with a fixed quantity of
                // *1.
                GiftContent gc = (GiftContent) item.getContent();
                ((MyRCImageView) holder.getView(R.id.iv_gift)).setUrl(gc.getGiftIcon());
                ((TextView) holder.getView(R.id.tv_text)).setText("送你" + gc.getGiftName() + "*1");
                break;
        }

    }
}
