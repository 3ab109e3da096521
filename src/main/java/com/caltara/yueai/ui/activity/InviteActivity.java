/*
 * Shows the invite screen: a two-column reward grid, three pager tabs and a rules dialog. initData
 * asks the view model for invite info, and initInviteInfo, called with that result, fills the
 * invite code, count, score and grid. It also stores four formatted strings that the rules dialog
 * receives. Until initInviteInfo has run, those four strings are null when tvRole is tapped.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltara.base.adapter.ViewPageAdapter;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.mynet.bean.InviteInfoBean;
import com.caltara.base.mynet.bean.InviteItemBean;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.IndicatorUtils;
import com.caltara.base.utils.StatusBarUtil;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.InviteTopAdapter;
import com.caltara.yueai.databinding.ActivityInviteBinding;
import com.caltara.yueai.ui.fragment.InviteChildFragment;
import com.caltara.yueai.ui.fragment.InviteFragment;
import com.caltara.yueai.ui.fragment.InviteRoleDialogFragment;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InviteActivity extends BaseActivity<ActivityInviteBinding, ActivityVM> {
    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_invite);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, null);
        hideTitle();
        // Two columns for the four reward items built in initInviteInfo.
        mBinding.rvJl.setLayoutManager(getGridManager(2));
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initVp();
        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewInviteActivity.startActivity();
            }
        });
        mBinding.tvRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the strings set by initInviteInfo, which are null before the invite info
                // arrives.
                InviteRoleDialogFragment.show(InviteActivity.this, femaleInviteReward, maleInviteReward, payRebateText, anchorRatioText);
            }
        });
    }

    /**
     * Order must match the fragments in initVp: tabs 0 and 1 are InviteChildFragment with types 1
     * and 2, and tab 2 is InviteFragment.
     */
    private String[] titles = {"收益榜", "推荐榜", "我的邀请"};
    private void initVp() {
        List list = Arrays.asList(titles);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(InviteChildFragment.newInstance(1));
        fragments.add(InviteChildFragment.newInstance(2));
        fragments.add(new InviteFragment());
        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(),fragments);
        mBinding.vp.setAdapter(adapter);
        IndicatorUtils.setIndicator(this, AppHelper.dip2px(17), mBinding.magicIndicator, mBinding.vp, list, AppHelper.getColor(R.color.black_c0c), AppHelper.getColor(R.color.red_ff5), AppHelper.getColor(R.color.red_ff5), new IndicatorUtils.onSelectedListener() {
            @Override
            public void onSelected(int index) {
                // Tapping a tab moves the pager to the same index.
                mBinding.vp.setCurrentItem(index);
            }
        });
    }

    @Override
    public void initData() {
        mVM.getInviteInfo();
    }

    public static void startActivity() {
        Intent intent = new Intent(getActivity(), InviteActivity.class);
        getActivity().startActivity(intent);
    }

    private String femaleInviteReward;
    private String maleInviteReward;
    private String payRebateText;
    private String anchorRatioText;

    public void initInviteInfo(InviteInfoBean inviteInfoBean) {
        // Reward amounts are divided by 100 and cut to whole yuan; for example, 1550 becomes 15.5
        // and then "15元".
        femaleInviteReward = (int) (inviteInfoBean.getInviteFemale() / 100d) + "元";
        maleInviteReward = (int) (inviteInfoBean.getInviteMale() / 100d) + "元";
        // Rates are fractions shown as rounded percentages. For example, 0.1 becomes
        // "充值金额10%的现金返利".
        payRebateText = "充值金额" + Math.round(inviteInfoBean.getInvitePay() * 100d) + "%的现金返利";
        // Same rounding as the pay rate; for example, 0.355 becomes 35.5 and rounds to "36%".
        anchorRatioText = Math.round(inviteInfoBean.getInviteAnchor() * 100d) + "%";
        List<InviteItemBean> list = new ArrayList<>();
        mBinding.tvCode.setText("邀请码：" + inviteInfoBean.getId());
        mBinding.tvCount.setText(inviteInfoBean.getNum());
        mBinding.tvScore.setText(inviteInfoBean.getScore());
        // Grid rows show the same numbers as the dialog strings, with the value and its unit in
        // separate fields.
        list.add(new InviteItemBean("邀请女用户注册并认证",
                (int) (inviteInfoBean.getInviteFemale() / 100d) + "", "元/人"));
        list.add(new InviteItemBean("邀请男用户注册",
                (int) (inviteInfoBean.getInviteMale() / 100d) + "", "元/人"));
        list.add(new InviteItemBean("获得充值用户",
                Math.round(inviteInfoBean.getInvitePay() * 100d) + "%", "收益"));
        list.add(new InviteItemBean("永久获得女用户收益",
                Math.round(inviteInfoBean.getInviteAnchor() * 100d) + "%", "提成"));
        InviteTopAdapter adapter = new InviteTopAdapter(this, list);
        // A new adapter is built on each call, so a later refresh replaces the whole grid.
        mBinding.rvJl.setAdapter(adapter);
    }
}
