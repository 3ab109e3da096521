/*
 * Shows a gift list passed in by the caller in a four-column grid; it makes no requests and has no
 * view model.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.bean.AnchorGiftBean;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.GiftListAdapter;
import com.caltara.yueai.databinding.ActivityGiftlistBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.ArrayList;

public class GiftListActivity extends BaseActivity<ActivityGiftlistBinding, ActivityVM> {

    @Override
    protected ActivityVM createVM() {
        return null;
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_giftlist);
    }

    @Override
    public void initView() {
        setTitle("礼物箱");
        mBinding.rvList.setLayoutManager(getGridManager(4));


        // Reads back the list that startActivity stored under the "list" key; the cast relies on
        // it being the ArrayList put there.
        ArrayList<AnchorGiftBean> gifts = (ArrayList<AnchorGiftBean>) getObj("list");

        GiftListAdapter adapter = new GiftListAdapter(this, gifts);
        mBinding.rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    public static void startActivity(ArrayList<AnchorGiftBean> myGifts) {
        Intent intent = new Intent(getActivity(), GiftListActivity.class);
        // ArrayList is Serializable, so the list is passed as a serializable extra.
        intent.putExtra("list", myGifts);
        getActivity().startActivity(intent);
    }
}
