/*
 * Shows and changes an anchor's per-minute voice and video call prices, and lists anchor levels.
 * initView shows the current prices from the cached user info and wires the two rows to a price
 * picker. initData asks the view model for the price options and the level list; the options reach
 * initPrice, and initList fills the level list. Picking a price stores the choice and its kind and
 * sends it to the view model; setSuccess later writes the stored price into the matching label.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.LevelBean;
import com.caltara.base.mynet.bean.PriceBean;
import com.caltara.base.mynet.bean.PricesBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.LevelAdapter;
import com.caltara.yueai.databinding.ActivityCallPriceBinding;
import com.caltara.yueai.ui.fragment.SelectPriceFragment;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.List;

public class CallPriceActivity extends BaseActivity<ActivityCallPriceBinding, ActivityVM> {

    /**
     * The kind of the last price chosen, "priceVoice" or "priceVideo"; it is sent as the setPrice
     * key and read back by setSuccess to choose the label.
     */
    private String type;

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_call_price);
    }

    @Override
    public void initView() {
        setTitle("通话价格");
        mBinding.rvLevel.setLayoutManager(getVertiaclManager());

        UserInfoBean userInfo = UserUtil.getUserInfo();
        // Without cached anchor info, the two labels keep the text set in the layout.
        if (userInfo != null && userInfo.getAnchorInfo() != null) {
            mBinding.tvVoice.setText(userInfo.getAnchorInfo().getVoicePrice() + "金币/分钟");
            mBinding.tvVideo.setText(userInfo.getAnchorInfo().getVideoPrice() + "金币/分钟");
        }

        mBinding.rlAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selectable prices come from myPricesBean, which initPrice fills after the
                // getPriceSetting request made in initData. Until it has, a tap does nothing.
                if (myPricesBean == null) return;
                SelectPriceFragment.show(CallPriceActivity.this, myPricesBean.getVoices(), new SelectPriceFragment.OnClickListener() {
                    @Override
                    public void onSelect(PriceBean priceBean) {
                        type = "priceVoice";
                        myPriceBean = priceBean;
                        mVM.setPrice(type, priceBean.getId());
                    }
                });
            }
        });

        mBinding.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPricesBean == null) return;
                SelectPriceFragment.show(CallPriceActivity.this, myPricesBean.getVideos(), new SelectPriceFragment.OnClickListener() {
                    @Override
                    public void onSelect(PriceBean priceBean) {
                        type = "priceVideo";
                        myPriceBean = priceBean;
                        mVM.setPrice(type, priceBean.getId());
                    }
                });
            }
        });
    }

    /**
     * Uses the stored type and myPriceBean, so it shows the most recent selection: choosing a
     * video price of 60 writes "60金币/分钟" into tvVideo.
     */
    public void setSuccess() {
        switch (type) {
            case "priceVideo":
                mBinding.tvVideo.setText(myPriceBean.getPrice() + "金币/分钟");
                break;

            case "priceVoice":
                mBinding.tvVoice.setText(myPriceBean.getPrice() + "金币/分钟");
                break;
        }
    }

    @Override
    public void initData() {
        mVM.getPriceSetting();
        mVM.getLevelList(2);
    }

    /**
     * Price options for both call kinds; null until initPrice runs, and the two row handlers check
     * for that.
     */
    PricesBean myPricesBean;

    public void initPrice(PricesBean pricesBeans) {
        myPricesBean = pricesBeans;
    }

    /**
     * The price picked last, kept so that setSuccess can show its value once the request has been
     * sent.
     */
    private PriceBean myPriceBean;

    public void initList(List<LevelBean> anchorLevelList) {
        // Each call creates a new adapter and replaces any earlier one.
        LevelAdapter adapter = new LevelAdapter(this, anchorLevelList);
        mBinding.rvLevel.setAdapter(adapter);
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), CallPriceActivity.class);
        getActivity().startActivity(intent);
    }
}
