/*
 * Shows each AnchorGiftBean as a gift tile from item_detail_gift. The base adapter inflates the
 * layout and calls onBindItem for each row, which loads the gift image and writes the count.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.AnchorGiftBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemDetailGiftBinding;

import java.util.List;

public class AnchorGiftAdapter extends BaseAdapter<AnchorGiftBean, ItemDetailGiftBinding> {
    public AnchorGiftAdapter(Context context, List<AnchorGiftBean> datas) {
        super(context, datas, R.layout.item_detail_gift);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDetailGiftBinding binding, AnchorGiftBean bean, int position) {
        binding.ivGift.setUrl(bean.getImg());
        // The count gets an x in front, so a count of 3 shows as x3.
        binding.tvGift.setText("x" + bean.getCount());
    }
}
