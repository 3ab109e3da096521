/*
 * Shows report reasons as rows of a title and a selection mark, keeping at most one row selected.
 * The choice is stored both as a flag on each item, which drives the drawing, and as an index for
 * callers.
 */
package com.netease.nim.avchatkit.activity;

import android.content.Context;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.databinding.ItemReportBinding;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.ReportItemBean;

import java.util.List;

public class ReportAdapter extends BaseAdapter<ReportItemBean, ItemReportBinding> {
    public int selPos = -1;
    public ReportAdapter(Context context, List<ReportItemBean> list) {
        super(context, list, R.layout.item_report);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemReportBinding binding, ReportItemBean entity, int pos) {
        binding.tvTitle.setText(entity.getTitle());
        binding.ivSel.setSelected(entity.isSel());
    }

    /**
     * Marks only the given row. For example, position 2 of five sets item 2 true and items 0, 1, 3
     * and 4 false, then redraws every row. An out-of-range position clears every flag but is still
     * stored as the index.
     */
    public void setSelect(int position) {
        selPos = position;
        for (int i = 0; i < getDatas().size(); i++) {
            if(position == i){
                getDatas().get(i).setSel(true);
            }else {
                getDatas().get(i).setSel(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getSel() {
        return selPos;
    }
}
