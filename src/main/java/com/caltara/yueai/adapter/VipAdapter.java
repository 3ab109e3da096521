/*
 * Binds each membership plan to a row showing its name, price, price per day and validity in days,
 * and highlights the row whose index equals `sel`. Callers move the highlight with `setSelect` and
 * read the highlighted plan with `getRecharge`.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.RechargeBean;
import com.caltara.base.utils.DoubleUtils;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemVipBinding;

import java.util.List;

public class VipAdapter extends BaseAdapter<RechargeBean, ItemVipBinding> {

    /**
     * Index of the highlighted row. It starts at 0, so the first plan is highlighted before any
     * tap.
     */
    private int sel = 0;

    public VipAdapter(Context context, List<RechargeBean> data) {
        super(context, data, R.layout.item_vip);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemVipBinding binding, RechargeBean item, int index) {
        binding.tvName.setText(item.getName());
        binding.tvPrice.setText(DoubleUtils.decimals2(item.getPrice()) + "");
        // Per-day price is price divided by days, e.g. a price of 30 over 30 days gives 1 before
        // formatting.
        binding.tvPriceDay.setText("¥" + DoubleUtils.decimals2(item.getPrice() / item.getVipDay()) + "元/天");
        binding.tvDay.setText(item.getVipDay() + "天有效");
        binding.clRoot.setSelected(sel == index);
    }

    public void setSelect(int sel) {
        this.sel = sel;
        // Rebinds every row, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    /**
     * Requires `sel` to be a valid index of the adapter's data.
     */
    public RechargeBean getRecharge() {
        return getDatas().get(sel);
    }

}
