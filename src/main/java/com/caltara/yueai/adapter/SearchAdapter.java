/*
 * Shows AnchorDetailBean search results in item_search rows with avatar, name, id, level and a
 * follow button whose image reflects the bean's follow flag.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.AnchorDetailBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemSearchBinding;

import java.util.List;

public class SearchAdapter extends BaseAdapter<AnchorDetailBean, ItemSearchBinding> {
    public SearchAdapter(Context context, List<AnchorDetailBean> datas) {
        super(context, datas, R.layout.item_search);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemSearchBinding binding, AnchorDetailBean bean, int position) {
        binding.ivHead.setUrl(bean.getAvatar());
        binding.tvName.setText(bean.getNickName());
        // Adds an ID: prefix followed by two spaces, e.g. id 88 shows as ID:  88.
        binding.tvId.setText("ID:  " + bean.getId());
        binding.tvLevel.setText(bean.getLevel() + "");
        // Followed results get fans_unattention and the rest fans_attention; unlike other lists,
        // no click target is registered for this button.
        if (bean.isIsFollow())
            binding.tvAttention.setBackgroundResource(R.mipmap.fans_unattention);
        else
            binding.tvAttention.setBackgroundResource(R.mipmap.fans_attention);
    }
}
