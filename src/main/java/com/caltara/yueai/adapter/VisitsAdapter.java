/*
 * Fills each visitor row with the visitor's avatar, nickname, visit time and ID, and shows a VIP
 * badge only for visitors flagged as VIP.
 */
package com.caltara.yueai.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.VisitsBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemVisitsBinding;

import java.util.List;

public class VisitsAdapter extends BaseAdapter<VisitsBean, ItemVisitsBinding> {

    public VisitsAdapter(Context context, List<VisitsBean> data) {
        super(context, data, R.layout.item_visits);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemVisitsBinding binding, VisitsBean item, int index) {
        binding.ivHead.setUrl(item.getAvatar());
        binding.tvName.setText(item.getNickName());
        binding.tvTime.setText(item.getVisitTime());
        binding.tvId.setText("ID:"+item.getId());
        // GONE removes the badge's space from the layout rather than leaving a blank gap.
        binding.llVip.setVisibility(item.isIsVip()?View.VISIBLE:View.GONE);
    }

}
