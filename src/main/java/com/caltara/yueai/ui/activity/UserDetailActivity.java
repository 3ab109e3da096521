/*
 * Profile page for another user, opened with an id extra. initData asks mVM.getBriefInfo for that
 * id, and initDetail fills in the header, follow button, signature, id and age when the data
 * returns. The loaded briefInfoBean is the shared state: the follow button reads its follow flag
 * to choose between delFollow and addFollow, the call buttons take its id and nickname for
 * AVChatKit.outgoingCall, and the message button takes its nickname and avatar. delFollowSuccess
 * and addFollowSuccess update both the button image and the bean's flag, so the next tap sends the
 * opposite request.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.bean.AnchorGiftBean;
import com.caltara.base.mynet.bean.BriefInfoBean;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.chat.ChatActivity;
import com.caltara.yueai.databinding.ActivityUserDetailBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.ArrayList;

public class UserDetailActivity extends BaseActivity<ActivityUserDetailBinding, ActivityVM> {

    /**
     * The string id from the launching intent, used for the info request, the follow requests and
     * opening chat.
     */
    private String id;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this,this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_user_detail);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this,null);
        hideTitle();

        id = getString("id");

        mBinding.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // briefInfoBean is set only by initDetail. This handler and the call and
                // message handlers read it, so they do nothing until getBriefInfo has returned.
                if(briefInfoBean == null) return;
                if(briefInfoBean.isFollow()){
                    mVM.delFollow(id);
                }
                else {
                    mVM.addFollow(id);
                }
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LogUtil.i("拨打视频电话");

                if(briefInfoBean == null) return;
                // The video and voice calls differ only in the AVChatType value passed. The callee
                // id is the bean's numeric id turned into a string.
                AVChatKit.outgoingCall(UserDetailActivity.this,briefInfoBean.getId()+"",
                        briefInfoBean.getNickName(),
                        AVChatType.VIDEO.getValue(),1);

            }
        });
        mBinding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(briefInfoBean == null) return;
                AVChatKit.outgoingCall(UserDetailActivity.this,briefInfoBean.getId()+"",
                        briefInfoBean.getNickName(),
                        AVChatType.AUDIO.getValue(),1);

            }
        });

        mBinding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(briefInfoBean == null) return;
                // Chat is opened with the intent's id string rather than the bean's id.
                ChatActivity.startActivity(id , briefInfoBean.getNickName(), briefInfoBean.getAvatar());
            }
        });
    }

    @Override
    public void initData() {
        mVM.getBriefInfo(id);
    }

    BriefInfoBean briefInfoBean;
    public ArrayList<AnchorGiftBean> myList = new ArrayList<>();

    public void initDetail(BriefInfoBean briefInfoBean){

        this.briefInfoBean = briefInfoBean;
        mBinding.ivHead.setUrl(briefInfoBean.getAvatar());
        mBinding.tvName.setText(briefInfoBean.getNickName());

        // Followed users show the fans_unattention image and others the fans_attention image. The
        // success handlers below keep the same mapping.
        if(briefInfoBean.isFollow()){
            mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_unattention);
        }
        else {
            mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_attention);
        }

        // An empty signature leaves tvSign with whatever text the layout gives it.
        if(!StringUtil.isEmpty(briefInfoBean.getSign()))mBinding.tvSign.setText(briefInfoBean.getSign());
        mBinding.tvId.setText("ID:  "+briefInfoBean.getId());
        mBinding.tvAge.setText("年龄:  "+briefInfoBean.getAge());
    }

    public void delFollowSuccess(){
        mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_attention);
        // Clearing the flag makes the next tap on the follow button call addFollow instead of
        // delFollow.
        briefInfoBean.setFollow(false);
    }

    public void addFollowSuccess(){
        mBinding.tvAttention.setBackgroundResource(R.mipmap.fans_unattention);
        // Setting the flag makes the next tap on the follow button call delFollow.
        briefInfoBean.setFollow(true);
    }

    public static void startActivity(String id){
        Intent intent = new Intent(getActivity() , UserDetailActivity.class);
        // Read back by getString("id") in initView.
        intent.putExtra("id",id);
        getActivity().startActivity(intent);
    }
}
