/*
 * Shows RechargeBean packages in item_recharge cells and tracks a single selected position.
 * setSelect moves the selection and redraws every row, and getRechargeBean returns the package at
 * that position.
 */
package com.caltara.yueai.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.RechargeBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemRechargeBinding;

import java.util.List;

public class RechargeAdapter extends BaseAdapter<RechargeBean, ItemRechargeBinding> {

    /**
     * Starts at 0, so the first package shows as selected before any call to setSelect.
     */
    private int sel = 0;

    public RechargeAdapter(Context context, List<RechargeBean> datas) {
        super(context, datas, R.layout.item_recharge);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemRechargeBinding binding, RechargeBean bean, int position) {
        binding.tvGold.setText(bean.getGold() + "金币");
        // The bonus line appears only for a bonus above zero, e.g. 20 shows VIP赠20金币.
        if (bean.getGiftGold() > 0) {
            binding.tvZs.setText("VIP赠" + bean.getGiftGold() + "金币");
            binding.tvZs.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so cells with and without a bonus keep the same height.
            binding.tvZs.setVisibility(View.INVISIBLE);
        }
        binding.tvPrice.setText("¥" + bean.getPrice());
        // setSelected on ivBg lets the background show its selected look for exactly the row whose
        // position equals sel.
        if (sel == position) {
            binding.ivBg.setSelected(true);
        } else {
            binding.ivBg.setSelected(false);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight and draws the new
     * one.
     */
    public void setSelect(int sel) {
        this.sel = sel;
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the data list at sel, so the list must hold an item at that index; an
     * empty list makes List.get throw IndexOutOfBoundsException.
     */
    public RechargeBean getRechargeBean() {
        return getDatas().get(sel);
    }
}
