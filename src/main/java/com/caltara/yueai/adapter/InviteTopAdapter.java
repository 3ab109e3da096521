/*
 * Shows InviteItemBean entries as item_invite_top cells, each with a title, a numeric string and a
 * unit string taken as-is from the bean.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.InviteItemBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemInviteTopBinding;

import java.util.List;

public class InviteTopAdapter extends BaseAdapter<InviteItemBean, ItemInviteTopBinding> {

    public InviteTopAdapter(Context context, List<InviteItemBean> datas) {
        super(context, datas, R.layout.item_invite_top);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemInviteTopBinding binding, InviteItemBean bean, int position) {
        binding.tvTitle.setText(bean.getTitle());
        // getNumStr and getDwStr are already strings, so no formatting happens here.
        binding.tvPrice.setText(bean.getNumStr());
        binding.tv.setText(bean.getDwStr());
    }
}
