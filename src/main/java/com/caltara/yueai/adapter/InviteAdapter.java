/*
 * Lists invited users in item_invite rows with avatar, nickname, id and an event text.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.InviteBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemInviteBinding;

import java.util.List;

public class InviteAdapter extends BaseAdapter<InviteBean, ItemInviteBinding> {

    public InviteAdapter(Context context, List<InviteBean> datas) {
        super(context, datas, R.layout.item_invite);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemInviteBinding binding, InviteBean bean, int position) {
        binding.ivHead.setUrl(bean.getAvatar());
        binding.tvName.setText(bean.getNickName());
        // Full-width colon after ID, so id 1024 shows as ID：1024.
        binding.tvId.setText("ID：" + bean.getId());
        // tvTime is filled with the bean's event text, not a separately formatted date.
        binding.tvTime.setText(bean.getEvent());
    }
}
