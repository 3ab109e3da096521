/*
 * Binds withdrawal records to rows showing title, date and amount in yuan. It maps a numeric
 * status to a label and colour: 0 is "under review" in red, 1 is "withdrawal succeeded" and 2 is
 * "withdrawal failed", both in grey.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.WithdrawRecordBean;
import com.caltara.base.utils.AppHelper;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemRecordWithdrawBinding;

import java.util.List;

public class WithdrawRecordAdapter extends BaseAdapter<WithdrawRecordBean, ItemRecordWithdrawBinding> {

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordBean> data) {
        super(context, data, R.layout.item_record_withdraw);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemRecordWithdrawBinding binding, WithdrawRecordBean item, int index) {
        binding.tvTitle.setText(item.getName());
        binding.tvTime.setText(item.getDate());
        binding.tvY.setText(item.getMoney() + "元");
        // No case matches any other status, so tvStatus keeps whatever text and colour it already
        // had.
        switch (item.getStatus()) {
            case 0:
                binding.tvStatus.setText("审核中");
                binding.tvStatus.setTextColor(AppHelper.getColor(R.color.red_d06));
                break;
            case 1:
                binding.tvStatus.setText("提现成功");
                binding.tvStatus.setTextColor(AppHelper.getColor(R.color.black_999));
                break;
            case 2:
                binding.tvStatus.setText("提现失败");
                binding.tvStatus.setTextColor(AppHelper.getColor(R.color.black_999));
                break;
        }
    }

}
