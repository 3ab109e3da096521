/*
 * Shows the visitor screen as two VisitsFragment pages in a ViewPager, types 1 and 2, matched by
 * position to the two tab titles. A magic indicator is kept in step with the pager. The isVip flag
 * given to startActivity is read back from the intent and passed to both fragments.
 */
package com.caltara.yueai.ui.activity;

import android.content.Intent;

import com.caltara.base.adapter.ViewPageAdapter;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.utils.AppHelper;
import com.caltara.base.utils.IndicatorUtils;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.ActivityVisitsBinding;
import com.caltara.yueai.ui.fragment.VisitsFragment;
import com.caltara.yueai.viewmodel.ActivityVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VisitsActivity extends BaseActivity<ActivityVisitsBinding, ActivityVM> {

    /**
     * Order matters: index 0 titles the type-1 fragment and index 1 the type-2 fragment, so
     * reordering one list without the other mislabels the tabs.
     */
    private String[] titles = {"谁看过我","我看过谁"};

    @Override
    protected ActivityVM createVM() {
        return new ActivityVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_visits);
    }

    @Override
    public void initView() {
        setTitle("我的访客");
        // Defaults to false when the screen was started without the extra.
        boolean isVip = getBoolean("isVip", false);
        List<String> titleList = Arrays.asList(titles);
        //创建数据源并绑定适配器并联动
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(VisitsFragment.newInstance(1, isVip));
        fragmentList.add(VisitsFragment.newInstance(2, isVip));
        ViewPageAdapter pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList);
        mBinding.vp.setAdapter(pageAdapter);
        // A tab tap calls back with its index, and that index is pushed to the pager; 17dp is
        // converted with dip2px before it reaches the indicator.
        IndicatorUtils.setIndicator(this, AppHelper.dip2px(17.0F), mBinding.magicIndicator, mBinding.vp, titleList, AppHelper.getColor(R.color.black_c0c), AppHelper.getColor(R.color.red_ff5), AppHelper.getColor(R.color.red_ff5), new IndicatorUtils.onSelectedListener() {
            @Override
            public void onSelected(int index) {
                mBinding.vp.setCurrentItem(index);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The flag travels as the "isVip" extra, which initView reads back under the same key.
     */
    public static void startActivity(boolean isVip){
        Intent intent = new Intent(getActivity(), VisitsActivity.class);
        intent.putExtra("isVip", isVip);
        getActivity().startActivity(intent);
    }
}
