/*
 * Profile screen for one anchor, identified by the "id" extra. initData sends three ActivityVM
 * requests, for the detail, the gifts and the photos. initDetail, initGiftList and initPhotoList
 * take such results and fill the views. The follow, call and message buttons read the
 * anchorDetailBean that initDetail stores. delFollowSuccess and addFollowSuccess update that
 * bean's follow flag and the follow button's image together.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.AnchorDetailBean;
import com.caltara.base.mynet.bean.AnchorGiftBean;
import com.caltara.base.mynet.bean.PhotoBean;
import com.caltara.base.ui.PreviewPictureActivity;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.AnchorGiftAdapter;
import com.caltara.yueai.adapter.DetailPhotoAdapter;
import com.caltara.yueai.chat.ChatActivity;
import com.caltara.yueai.databinding.ActivityAnchorDetailBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.ArrayList;
import java.util.List;

public class AnchorDetailActivity extends BaseActivity<ActivityAnchorDetailBinding, ActivityVM> {

    /**
     * The "id" extra. It is sent with each follow and data request and is used as the chat target.
     */
    private String id;
    /**
     * Full gift list from the last non-empty initGiftList call. The "all" button passes it to
     * GiftListActivity, while the grid shows at most five gifts.
     */
    public ArrayList<AnchorGiftBean> myList = new ArrayList<>();
    /**
     * Set only in initDetail. The follow, call and message handlers read it, and do nothing
     * while it is null.
     */
    AnchorDetailBean anchorDetailBean;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_anchor_detail);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, null);
        hideTitle();
        id = getString("id");
        // The gift grid is five columns wide, so the five-gift preview fills one row; photos use
        // two columns.
        mBinding.rvGift.setLayoutManager(getGridManager(5));
        mBinding.rvImg.setLayoutManager(getGridManager(2));

        mBinding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anchorDetailBean == null) return;
                // The current follow flag picks the request: following sends delFollow, and not
                // following sends addFollow, both with the id extra.
                if (anchorDetailBean.isIsFollow()) {
                    mVM.delFollow(id);
                } else {
                    mVM.addFollow(id);
                }
            }
        });
        mBinding.ivBack.setOnClickListener(v -> finish());

        mBinding.tvAll.setOnClickListener(v -> GiftListActivity.startActivity(myList));

        mBinding.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("拨打视频电话");
                if (anchorDetailBean == null) return;
                // The call target is the anchor id as a string. The final argument 1 goes to
                // AVChatKit unchanged, and the voice button below passes the same value.
                AVChatKit.outgoingCall(AnchorDetailActivity.this, anchorDetailBean.getId() + "", anchorDetailBean.getNickName(), AVChatType.VIDEO.getValue(), 1);
            }
        });

        mBinding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anchorDetailBean == null) return;
                AVChatKit.outgoingCall(AnchorDetailActivity.this, anchorDetailBean.getId() + "", anchorDetailBean.getNickName(), AVChatType.AUDIO.getValue(), 1);
            }
        });

        mBinding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anchorDetailBean == null) return;
                // The chat target is the id extra, not anchorDetailBean.getId().
                ChatActivity.startActivity(id, anchorDetailBean.getNickName(), anchorDetailBean.getAvatar());
            }
        });
    }

    @Override
    public void initData() {
        mVM.getAnchorDetail(id);
        mVM.getGiftList(id);
        // Requests photo page 1 with 200 per page; this screen asks for no further page.
        mVM.getPhotos(id, 1, 200, false);

    }

    public void initDetail(AnchorDetailBean anchorDetailBean) {
        this.anchorDetailBean = anchorDetailBean;
        mBinding.ivHead.setUrl(anchorDetailBean.getAvatar());
        mBinding.tvName.setText(anchorDetailBean.getNickName());
        mBinding.tvMlz.setText(anchorDetailBean.getLevel() + "");
        // Same mapping as the success callbacks: following shows fans_unattention, and not
        // following shows fans_attention.
        if (anchorDetailBean.isIsFollow()) {
            mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_unattention);
        } else {
            mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_attention);
        }

        mBinding.tvSign.setText(anchorDetailBean.getSign());

        mBinding.tvId.setText("ID:  " + anchorDetailBean.getId());
        mBinding.tvAge.setText("年龄:  " + anchorDetailBean.getAge());
        mBinding.tvVoice.setText(anchorDetailBean.getVoicePrice() + "金币/分钟");
        mBinding.tvVideo.setText(anchorDetailBean.getVideoPrice() + "金币/分钟");

        // clBottom is hidden when the current user is an anchor; otherwise its visibility stays as
        // the layout sets it.
        if(UserUtil.isAnchor()){
            mBinding.clBottom.setVisibility(View.GONE);
        }

    }

    public void initGiftList(List<AnchorGiftBean> list) {
        if (list != null && list.size() > 0) {
            myList.clear();
            myList.addAll(list);
            // With 8 gifts, myList holds all 8 and the adapter gets the first 5. subList is a view
            // backed by list, not a copy.
            List<AnchorGiftBean> previewList = list.size() > 5 ? list.subList(0, 5) : list;
            AnchorGiftAdapter myAdapter = new AnchorGiftAdapter(this, previewList);
            mBinding.rvGift.setAdapter(myAdapter);
        } else {
            // A null or empty list hides the grid and the "all" link and shows the empty text;
            // myList keeps whatever it held before.
            mBinding.rvGift.setVisibility(View.GONE);
            mBinding.tvAll.setVisibility(View.GONE);
            mBinding.tvEmptyGift.setVisibility(View.VISIBLE);
        }
    }

    public void initPhotoList(List<PhotoBean> list) {
        if (list != null && list.size() > 0) {
            DetailPhotoAdapter adapter = new DetailPhotoAdapter(this, list);
            mBinding.rvImg.setAdapter(adapter);
            // URLs are collected in list order so the tapped position indexes the same photo in
            // the preview screen.
            ArrayList<String> imgs = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                imgs.add(list.get(i).getUrl());
            }
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                    PreviewPictureActivity.startActivity(imgs, position);
                }
            });
        } else {
            mBinding.rvImg.setVisibility(View.GONE);
            mBinding.tv2.setVisibility(View.VISIBLE);
        }
    }

    public void delFollowSuccess() {
        mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_attention);
        // Needs anchorDetailBean to be set; the follow button sends its request only after
        // initDetail has stored it.
        anchorDetailBean.setIsFollow(false);
    }

    public void addFollowSuccess() {
        mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_unattention);
        anchorDetailBean.setIsFollow(true);
    }

    public static void startActivity(String id) {
        Intent intent = new Intent(getActivity(), AnchorDetailActivity.class);
        // initView reads this extra back with getString("id").
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }
}
