/*
 * Fills item_fans rows with a user's level, name, signature, avatar and VIP badge, and draws the
 * follow button in one of two ways. The constructor's type picks the rule: a fixed look or one
 * that follows each bean's follow flag.
 */
package com.caltara.yueai.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.FansBean;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemFansBinding;

import java.util.List;

public class FansAdapter extends BaseAdapter<FansBean, ItemFansBinding> {

    /**
     * With 1 the follow button always uses fans_unattention; any other value makes the image
     * depend on the bean's isIsFollow flag.
     */
    private int type = 1;

    public FansAdapter(Context context, List<FansBean> datas, int type) {
        super(context, datas, R.layout.item_fans);
        this.type = type;
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemFansBinding binding, FansBean bean, int position) {
        // Concatenating with an empty string turns the level into text before it reaches setText.
        binding.tvLevel.setText("" + bean.getLevel());
        binding.tvName.setText(bean.getNickName());
        // When StringUtil.isEmpty reports the signature empty, a fixed placeholder sentence is
        // shown instead.
        binding.tvSign.setText(StringUtil.isEmpty(bean.getSign()) ? "TA还没有签名哦!" : bean.getSign());
        binding.ivHead.setUrl(bean.getAvatar());
        if (type == 1) {
            binding.tvAttention.setBackgroundResource(R.mipmap.fans_unattention);
        } else {
            // A followed user gets fans_unattention, an unfollowed one fans_attention.
            if (bean.isIsFollow())
                binding.tvAttention.setBackgroundResource(R.mipmap.fans_unattention);
            else
                binding.tvAttention.setBackgroundResource(R.mipmap.fans_attention);
        }
        // GONE, not INVISIBLE, so a non-VIP row keeps no empty space for the badge.
        binding.llVip.setVisibility(bean.isIsVip() ? View.VISIBLE : View.GONE);
        // Only the button is registered with the holder; following or unfollowing is handled by
        // whoever listens to the adapter.
        holder.addOnClickListener(R.id.tv_attention);
    }
}
