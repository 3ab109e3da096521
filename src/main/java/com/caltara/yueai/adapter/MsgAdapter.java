/*
 * Shows ConversationBean chats in item_msg rows with avatar, name, last message, time and an
 * unread badge. Taps on the row and on its delete button are registered for the adapter's listener
 * to handle.
 */
package com.caltara.yueai.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.bean.ConversationBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemMsgBinding;

import java.util.List;

public class MsgAdapter extends BaseAdapter<ConversationBean, ItemMsgBinding> {
    public MsgAdapter(Context context, List<ConversationBean> datas) {
        super(context, datas, R.layout.item_msg);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemMsgBinding binding, ConversationBean bean, int position) {
        // Makes the whole row a click target; the reaction to the tap is outside this adapter.
        holder.addOnClickListener(R.id.cl_root);
        binding.ivHead.setUrl(bean.getHeadUrl());
        binding.tvName.setText(bean.getUserName());
        binding.tvMsg.setText(bean.getLastMsg());
        binding.tvTime.setText(bean.getTime());
        // Any count above zero shows the badge with that number, e.g. 5 shows 5. Zero or a
        // negative count hides it with GONE.
        if (bean.getUnreadCount() > 0) {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvCount.setText("" + bean.getUnreadCount());
        } else {
            binding.tvCount.setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.cl_root);
        // The delete button is a separate click target, so the listener can tell a delete from
        // opening the chat.
        holder.addOnClickListener(R.id.btnDel);
    }
}
