/*
 * Shows HomeItemBean entries in item_home cards: data binding fills the card from the bean, and
 * onBindItem picks a status icon from the bean's numeric status.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemHomeBinding;

import java.util.List;

public class HomeAdapter extends BaseAdapter<HomeItemBean, ItemHomeBinding> {
    public HomeAdapter(Context context, List<HomeItemBean> datas) {
        super(context, datas, R.layout.item_home);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemHomeBinding binding, HomeItemBean bean, int position) {
        // Most fields come from layout expressions on the bean; only the status icon is set in
        // code.
        binding.setBean(bean);
        // Statuses 1 to 4 pick home_free, home_calling, home_disturb and home_offline; any other
        // value leaves ivStatus unchanged.
        switch (bean.getStatus()) {
            case 1:
                binding.ivStatus.setImageResource(R.mipmap.home_free);
                break;
            case 2:
                binding.ivStatus.setImageResource(R.mipmap.home_calling);
                break;
            case 3:
                binding.ivStatus.setImageResource(R.mipmap.home_disturb);
                break;
            case 4:
                binding.ivStatus.setImageResource(R.mipmap.home_offline);
                break;
        }
    }
}
