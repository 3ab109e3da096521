/*
 * Shows each HiBean's text as the title of an item_hi row, with BaseAdapter handling inflation and
 * calling onBindItem for each position.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.HiBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemHiBinding;

import java.util.List;

public class HiAdapter extends BaseAdapter<HiBean, ItemHiBinding> {
    public HiAdapter(Context context, List<HiBean> datas) {
        super(context, datas, R.layout.item_hi);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemHiBinding binding, HiBean bean, int position) {
        binding.tvTitle.setText(bean.getText());
    }
}
