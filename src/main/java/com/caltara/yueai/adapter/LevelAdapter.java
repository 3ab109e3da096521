/*
 * Shows a table of LevelBean thresholds in item_level rows: the level number and the experience
 * bound for reaching it.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.LevelBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemLevelBinding;

import java.util.List;

public class LevelAdapter extends BaseAdapter<LevelBean, ItemLevelBinding> {
    public LevelAdapter(Context context, List<LevelBean> datas) {
        super(context, datas, R.layout.item_level);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemLevelBinding binding, LevelBean bean, int position) {
        binding.tvMlz.setText("" + bean.getLevel());
        // Only the first row shows an upper bound; e.g. exp 100 shows <100 at position 0 and ≥100
        // at any later position.
        if (position == 0) {
            binding.tvExp.setText("<" + bean.getExp());
        } else {
            binding.tvExp.setText("≥" + bean.getExp());
        }
    }
}
