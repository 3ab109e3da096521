/*
 * Reuses the item_account_detail row to list RechargeRecordBean entries as a channel, a price in
 * yuan and a date.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.RechargeRecordBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemAccountDetailBinding;

import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter<RechargeRecordBean, ItemAccountDetailBinding> {
    public RechargeRecordAdapter(Context context, List<RechargeRecordBean> datas) {
        super(context, datas, R.layout.item_account_detail);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemAccountDetailBinding binding, RechargeRecordBean bean, int position) {
        binding.tvTitle.setText(bean.getChannel());
        // The price is followed by 元, e.g. 30 shows as 30元.
        binding.tvGold.setText(bean.getPrice() + "元");
        binding.tvTime.setText(bean.getDate());
    }
}
