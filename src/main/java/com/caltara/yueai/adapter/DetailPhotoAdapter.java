/*
 * Shows each PhotoBean as a single image cell inflated from item_detail_img, with the base adapter
 * driving inflation and calling onBindItem per row.
 */
package com.caltara.yueai.adapter;

import android.content.Context;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.PhotoBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemDetailImgBinding;

import java.util.List;

public class DetailPhotoAdapter extends BaseAdapter<PhotoBean, ItemDetailImgBinding> {
    public DetailPhotoAdapter(Context context, List<PhotoBean> datas) {
        super(context, datas, R.layout.item_detail_img);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemDetailImgBinding binding, PhotoBean bean, int position) {
        // Only the image URL is bound and no click target is registered here.
        binding.ivImg.setUrl(bean.getUrl());
    }
}
