/*
 * Shows the user's PhotoBean images in item_photo cells with a delete button and a review-status
 * label taken from the bean's status code.
 */
package com.caltara.yueai.adapter;

import android.content.Context;
import android.view.View;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.base.ViewHolder;
import com.caltara.base.mynet.bean.PhotoBean;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ItemPhotoBinding;

import java.util.List;

/**
 * 形象照片
 */

public class PhotoAdapter extends BaseAdapter<PhotoBean, ItemPhotoBinding> {
    public PhotoAdapter(Context context, List<PhotoBean> datas) {
        super(context, datas, R.layout.item_photo);
    }

    @Override
    protected void onBindItem(ViewHolder holder, ItemPhotoBinding binding, PhotoBean bean, int position) {
        binding.ivImg.setUrl(bean.getUrl());
        // The delete tap is only registered here; removing the photo is up to the adapter's
        // listener.
        holder.addOnClickListener(R.id.iv_del);
        //0审核中    1已通过    2 审核未通过
        switch (bean.getStatus()) {
            case 0:
                binding.tvShz.setVisibility(View.VISIBLE);
                binding.tvShz.setText("审核中");
                break;
            case 1:
                // Approved photos hide the label entirely with GONE. Values other than 0, 1 and 2
                // leave tvShz as it was.
                binding.tvShz.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvShz.setVisibility(View.VISIBLE);
                binding.tvShz.setText("审核未通过");
                break;
        }

    }
}
