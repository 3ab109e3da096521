package com.caltara.yueai.ui.fragment;

import android.view.View;

import com.caltara.base.base.BaseFragment;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.yueai.R;
import com.caltara.yueai.chat.ChatActivity;
import com.netease.nim.uikit.chat.Constant;
import com.caltara.yueai.databinding.FragmentMineBinding;
import com.caltara.yueai.ui.activity.AuthenticationActivity;
import com.caltara.yueai.ui.activity.CallPriceActivity;
import com.caltara.yueai.ui.activity.HelpActivity;
import com.caltara.yueai.ui.activity.InfoEditActivity;
import com.caltara.yueai.ui.activity.InviteActivity;
import com.caltara.yueai.ui.activity.MyFansActivity;
import com.caltara.yueai.ui.activity.MyWalletActivity;
import com.caltara.yueai.ui.activity.PhotoActivity;
import com.caltara.yueai.ui.activity.RechargeActivity;
import com.caltara.yueai.ui.activity.SettingActivity;
import com.caltara.yueai.ui.activity.VipActivity;
import com.caltara.yueai.ui.activity.VisitsActivity;
import com.caltara.yueai.viewmodel.FragmentVM;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Profile tab. It links to the account screens and fills itself from the user info that FragmentVM
 * loads.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, FragmentVM>{
    private UserInfoBean myInfoBean;

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_mine);
    }

    @Override
    protected void initView() {
        mBinding.tvVip.setOnClickListener(v -> {
            VipActivity.startActivity();
        });
        mBinding.tv1.setOnClickListener(v -> {
            // tv1 and tv2 open the same screen and pass different arguments, 1 and 2.
            MyFansActivity.startActivity(1);
        });
        mBinding.tv2.setOnClickListener(v -> {
            MyFansActivity.startActivity(2);
        });
        mBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoEditActivity.startActivity();
            }
        });
        mBinding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeActivity.startActivity();
            }
        });
        mBinding.rlAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthenticationActivity.startActivity();
            }
        });
        mBinding.rlCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallPriceActivity.startActivity();
            }
        });
        mBinding.rlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.startActivity();
            }
        });
        mBinding.rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.startActivity();
            }
        });
        mBinding.rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpActivity.startActivity();
            }
        });
        mBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteActivity.startActivity();
            }
        });
        mBinding.rlKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer-service chat opens with the fixed IM ID "88", a fixed title and an
                // empty avatar.
                ChatActivity.startActivity(Constant.IM_ID_SERVICE, "官方小客服", "");
            }
        });
    }

    @Override
    protected void initData() {
        // The first load passes true. Every later refresh (resume, unhide, event) passes false.
        mVM.getUserInfo(true);
    }

    public void initInfo(UserInfoBean userInfo) {
        // Anchors see call price, photos and ll1, and never see auth. Other users see recharge,
        // VIP and auth, but auth only when gender is not 1. Each branch sets only the views
        // listed, so every other view keeps its previous or layout state.
        if(UserUtil.isAnchor()) {
            mBinding.rlCall.setVisibility(View.VISIBLE);
            mBinding.rlPhoto.setVisibility(View.VISIBLE);
            mBinding.rlAuth.setVisibility(View.GONE);
            mBinding.ll1.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvRecharge.setVisibility(View.VISIBLE);
            mBinding.tvVip.setVisibility(View.VISIBLE);
            mBinding.ll1.setVisibility(View.GONE);
            if(userInfo.getGender() == 1) {
                mBinding.rlAuth.setVisibility(View.GONE);
            } else {
                mBinding.rlAuth.setVisibility(View.VISIBLE);
            }
        }

        // The wallet listener reads the field at click time, so it uses the most recently received
        // info.
        myInfoBean = userInfo;
        mBinding.tvWallet.setOnClickListener(view -> {
            MyWalletActivity.startActivity(myInfoBean.getGold(), myInfoBean.getScore());
        });
        mBinding.tvName.setText(userInfo.getNickName());
        mBinding.ivHead.setUrl(userInfo.getAvatar());
        mBinding.tvAttention.setText(userInfo.getFollow() + "");
        mBinding.tvFans.setText(userInfo.getFans() + "");
        mBinding.tvId.setText("ID " + userInfo.getId());
        mBinding.tvMlz.setText(userInfo.getLevel() + "");
        if(userInfo.isIsVip()) {
            mBinding.llVip.setVisibility(View.VISIBLE);
        } else {
            mBinding.llVip.setVisibility(View.GONE);
        }
        // This listener captures the userInfo of this call. Each call replaces it.
        mBinding.rlVisits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VisitsActivity.startActivity(userInfo.isIsVip());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not fire when the fragment is shown through hide/show, so becoming visible
        // triggers its own refresh.
        if(!hidden) {
            mVM.getUserInfo(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mVM.getUserInfo(false);
    }

    /**
     * Receives any String posted on the default bus on the main thread. Only "MineFragment"
     * triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String msg) {
        if("MineFragment".equals(msg)) {
            mVM.getUserInfo(false);
        }
    }
}
