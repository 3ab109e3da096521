/*
 * Adapts a list of AccountDetailBean entries to rows inflated from item_account_detail, handing
 * both the data and the layout to BaseAdapter. Its onBindItem override writes nothing into the row
 * binding, so each row shows only what the layout itself holds.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.AccountDetailBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemAccountDetailBinding;

import java.util.List;

public class AccountDetailAdapter extends BaseAdapter<AccountDetailBean, ItemAccountDetailBinding> {

    public AccountDetailAdapter(Context context, List<AccountDetailBean> datas, int type) {
        super(context, datas, R.layout.item_account_detail);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemAccountDetailBinding binding, AccountDetailBean bean, int position) {
    }
}
