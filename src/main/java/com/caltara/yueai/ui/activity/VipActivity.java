/*
 * Shows the VIP purchase screen. initData asks ActivityVM for a text block and the "vip" products,
 * which come back through initTexts and initVip. onResume redraws the membership header from the
 * cached UserUtil user info each time the screen returns. Tapping the open button sends the chosen
 * product's id to getOrder, and getOrderSuccess hands the order number and pay URL to
 * WebViewActivity, which checks the payment when it is resumed. The adapter field stays null until
 * a non-empty product list arrives, and both the button and the item clicks depend on it.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.OrderBean;
import com.caltara.base.mynet.bean.RechargeBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.utils.DateUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.VipAdapter;
import com.caltara.yueai.chat.ChatActivity;
import com.netease.nim.uikit.chat.Constant;
import com.caltara.yueai.databinding.ActivityVipBinding;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, ActivityVM> {

    /**
     * Set only by initVip when it gets a non-empty list; while it is null, the open button does
     * nothing.
     */
    private VipAdapter vipAdapter;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_vip);
    }

    @Override
    public void initView() {
        setTitle("开通会员");
        setRightTv("联系客服");
        mBinding.rvVip.setLayoutManager(getGridManager(3));
        mBinding.btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the product list may not be loaded yet
                if (vipAdapter == null){
                    return;
                }
                RechargeBean rechargeBean = vipAdapter.getRecharge();
                // No order is requested when getRecharge yields null; the id becomes a string by
                // concatenation, so 3 is sent as "3".
                if (rechargeBean != null){
                    mVM.getOrder(rechargeBean.getId() + "");
                }
            }
        });

    }

    @Override
    public void clickTvRight() {
        super.clickTvRight();
        // The right-hand text opens a chat with the service account id from Constant rather than a
        // screen of its own.
        ChatActivity.startActivity(Constant.IM_ID_SERVICE, "官方小客服", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so after returning from payment the header
        // reflects the latest cached user info; if UserUtil has none, the views keep their layout
        // defaults.
        UserInfoBean userInfoBean = UserUtil.getUserInfo();
        if (userInfoBean != null){
            if (userInfoBean.isIsVip()){
                mBinding.tvTitle.setText("恭喜您成为尊贵的钻石会员");
                mBinding.ivHead.setUrl(userInfoBean.getAvatar());
                mBinding.tvName.setText(userInfoBean.getNickName());
                // The times are multiplied by 1000L, treating them as seconds and turning them
                // into milliseconds in long arithmetic, so the product cannot overflow an int.
                mBinding.tvStart.setText(DateUtil.getStringByFormat(userInfoBean.getVipStartTime() * 1000L, "MM-dd"));
                mBinding.tvEnd.setText(DateUtil.getStringByFormat(userInfoBean.getVipEndTime() * 1000L, "MM-dd"));
                // The remaining days come from DateUtil.getOffectDay between the end time and now,
                // and are shown inside the renew label.
                mBinding.btnOpen.setText("续费(剩余" + DateUtil.getOffectDay(userInfoBean.getVipEndTime() * 1000L, System.currentTimeMillis()) + "天" + ")");
                mBinding.clVip.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvTitle.setText("您还不是VIP会员无法享受以下权益");
                mBinding.clVip.setVisibility(View.GONE);
                mBinding.btnOpen.setText("立即开通");
            }
        }
    }

    /**
     * Called back from ActivityVM once getOrder succeeds; it reads the pay URL from the order's
     * pay config without a null check.
     */
    public void getOrderSuccess(OrderBean orderBean) {
        WebViewActivity.startActivity(orderBean.getOrderNum(), orderBean.getPayConf().getPayUrl(), "开通VIP");
    }

    @Override
    public void initData() {
        mVM.getTexts();
        mVM.getProducts("vip");
    }

    public void initTexts(String text){
        mBinding.tvText.setText(text);
    }

    public void initVip(List<RechargeBean> list){
        // A null or empty list leaves the grid without an adapter and leaves vipAdapter as it was.
        if (list != null && list.size() > 0){
            vipAdapter = new VipAdapter(this, list);
            mBinding.rvVip.setAdapter(vipAdapter);
            vipAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    // Tapping a tile only changes the adapter's selection; the order is placed
                    // from the open button.
                    vipAdapter.setSelect(position);
                }
            });
        }
    }

    /**
     * Uses the base class's static getActivity() as the context that starts the screen.
     */
    public static void startActivity(){
        Intent intent = new Intent(getActivity(), VipActivity.class);
        getActivity().startActivity(intent);
    }
}
