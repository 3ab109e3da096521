/*
 * Shows TopBean entries as numbered ranking rows from item_top with rank, name, avatar, value and
 * level.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.TopBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemTopBinding;

import java.util.List;

public class TopAdapter extends BaseAdapter<TopBean, ItemTopBinding> {

    public TopAdapter(Context context, List<TopBean> datas) {
        super(context, datas, R.layout.item_top);
    }

    /**
     * Position 0 shows rank 4 and position 5 shows rank 9; the value and level are turned into
     * text by concatenation before setText.
     */
    @Override
    protected void onBindItem(ViewHolder holder, ItemTopBinding binding, TopBean bean, int position) {
        // the first three entries are shown elsewhere, so numbering starts at 4
        binding.tvTop.setText((position + 4) + "");
        binding.tvName.setText(bean.getNickName());
        binding.ivHead.setUrl(bean.getAvatar());
        binding.tvMoney.setText(bean.getValue() + "");
        binding.tvLevel.setText(bean.getLevel() + "");
    }
}
