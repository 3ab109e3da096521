/*
 * Shows AnchorGiftBean entries as gift cells from item_gift. onBindItem loads the gift image and
 * writes its count.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.AnchorGiftBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemGiftBinding;

import java.util.List;

/**
 * 礼物列表
 */

public class GiftListAdapter extends BaseAdapter<AnchorGiftBean, ItemGiftBinding> {

    public GiftListAdapter(Context context, List<AnchorGiftBean> datas) {
        super(context, datas, R.layout.item_gift);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemGiftBinding binding, AnchorGiftBean bean, int position) {
        binding.ivGift.setUrl(bean.getImg());
        // The count gets an x in front, e.g. a count of 12 shows as x12.
        binding.tvGift.setText("x" + bean.getCount());
    }
}
