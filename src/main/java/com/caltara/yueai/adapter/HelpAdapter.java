/*
 * Shows HelpBean entries as collapsible question rows from item_help. Each row's open or closed
 * state is kept in the bean itself, so it survives scrolling. Binding restores that state, and a
 * tap on the title row toggles it.
 */
package com.caltara.yueai.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.HelpBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemHelpBinding;

import java.util.List;

public class HelpAdapter extends BaseAdapter<HelpBean, ItemHelpBinding> {
    public HelpAdapter(Context context, List<HelpBean> datas) {
        super(context, datas, R.layout.item_help);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemHelpBinding binding, HelpBean helpBean, int position) {
        binding.tvTitle.setText(helpBean.getTitle());
        binding.tvContent.setText(helpBean.getContent());
        // The state comes from the bean on every bind, because a recycled row may still show the
        // content or arrow of another entry.
        if (helpBean.isExpand()) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.ivArrow.setImageResource(R.mipmap.arrow_up);
        } else {
            binding.tvContent.setVisibility(View.GONE);
            binding.ivArrow.setImageResource(R.mipmap.arrow_down);
        }
        // setOnClickListener replaces the previous listener on each bind, so the captured helpBean
        // and binding always match the row now shown.
        binding.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views and the bean's flag change together. Saving the flag in the bean is
                // what keeps a row open after it scrolls away and is bound again.
                if (helpBean.isExpand()) {
                    binding.tvContent.setVisibility(View.GONE);
                    binding.ivArrow.setImageResource(R.mipmap.arrow_down);
                    helpBean.setExpand(false);
                } else {
                    binding.tvContent.setVisibility(View.VISIBLE);
                    binding.ivArrow.setImageResource(R.mipmap.arrow_up);
                    helpBean.setExpand(true);
                }
            }
        });
    }

}
