/*
 * Reuses the item_account_detail row to list ScoreRecordBean entries as a type, a date and a
 * points amount.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.ScoreRecordBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemAccountDetailBinding;

import java.util.List;

public class ScoreRecordAdapter extends BaseAdapter<ScoreRecordBean, ItemAccountDetailBinding> {

    public ScoreRecordAdapter(Context context, List<ScoreRecordBean> datas) {
        super(context, datas, R.layout.item_account_detail);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemAccountDetailBinding binding, ScoreRecordBean bean, int position) {
        binding.tvTitle.setText(bean.getType());
        binding.tvTime.setText(bean.getDate());
        // The amount is followed by 积分, e.g. 200 shows as 200积分.
        binding.tvGold.setText(bean.getScore() + "积分");
    }
}
