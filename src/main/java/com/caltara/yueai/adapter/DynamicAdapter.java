/*
 * Shows DynamicBean posts in item_dynamic rows, mostly through layout data binding, and exposes
 * taps on the post image and the avatar.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.DynamicBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemDynamicBinding;

import java.util.List;

public class DynamicAdapter extends BaseAdapter<DynamicBean, ItemDynamicBinding> {

    public DynamicAdapter(Context context, List<DynamicBean> datas) {
        super(context, datas, R.layout.item_dynamic);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDynamicBinding binding, DynamicBean bean, int position) {
        // The whole bean goes to the layout's data binding, so the texts and fields shown come
        // from expressions in item_dynamic rather than from this method.
        binding.setBean(bean);
        // Registers the image and avatar views as click targets with the holder; what a tap does
        // is decided by whoever listens to the adapter.
        holder.addOnClickListener(R.id.iv_img);
        holder.addOnClickListener(R.id.iv_head);
    }
}
