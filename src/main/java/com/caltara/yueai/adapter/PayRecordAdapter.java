/*
 * Reuses the item_account_detail row to list PayRecordBean entries as a type, a date and a gold
 * amount.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.PayRecordBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemAccountDetailBinding;

import java.util.List;

public class PayRecordAdapter extends BaseAdapter<PayRecordBean, ItemAccountDetailBinding> {
    public PayRecordAdapter(Context context, List<PayRecordBean> datas) {
        super(context, datas, R.layout.item_account_detail);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemAccountDetailBinding binding, PayRecordBean bean, int position) {
        binding.tvTitle.setText(bean.getType());
        binding.tvTime.setText(bean.getDate());

        // The amount is followed by 金币, e.g. 50 shows as 50金币.
        binding.tvGold.setText(bean.getGold() + "金币");
    }
}
