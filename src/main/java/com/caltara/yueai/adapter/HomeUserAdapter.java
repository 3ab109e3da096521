/*
 * Shows HomeItemBean entries in item_user_home rows by handing each bean to the layout's data
 * binding, which supplies everything shown.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemUserHomeBinding;

import java.util.List;

public class HomeUserAdapter extends BaseAdapter<HomeItemBean, ItemUserHomeBinding> {
    public HomeUserAdapter(Context context, List<HomeItemBean> datas) {
        super(context, datas, R.layout.item_user_home);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemUserHomeBinding binding, HomeItemBean bean, int position) {
        // No view is touched directly; all displayed values come from binding expressions in the
        // layout.
        binding.setBean(bean);
    }
}
