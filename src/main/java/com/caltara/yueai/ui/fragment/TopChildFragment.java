/*
 * Builds a three-page ranking pager and a row of three text tabs that stay in sync with it. Each
 * page is a TopChildVpFragment that gets this fragment's "type" argument plus its own child index
 * of 1, 2 or 3. Tapping a tab moves the pager to that page, and every page change restyles the
 * tabs through tvList. The order of tvList must therefore match the page order.
 */
package com.caltara.yueai.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caltara.base.adapter.ViewPageAdapter;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.utils.AppHelper;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.FragmentTopchildBinding;
import com.caltara.yueai.viewmodel.FragmentVM;

import java.util.ArrayList;
import java.util.List;

public class TopChildFragment extends BaseFragment<FragmentTopchildBinding, FragmentVM> {

    @Override
    protected FragmentVM createVM() {
        return new FragmentVM(this, getActivity());
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.fragment_topchild);
    }

    @Override
    protected void initView() {
        initVp();
        tvList.add(mBinding.tvDay);
        tvList.add(mBinding.tvWeek);
        tvList.add(mBinding.tvMonth);
    }

    private void initVp() {
        // Expects the arguments Bundle set by newInstance; "type" is passed unchanged to each page
        // as its pType.
        int type = getArguments().getInt("type");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(TopChildVpFragment.newInstance(type, 1));
        fragments.add(TopChildVpFragment.newInstance(type, 2));
        fragments.add(TopChildVpFragment.newInstance(type, 3));
        // The child fragment manager nests the pages in this fragment's lifecycle instead of the
        // activity's.
        ViewPageAdapter adapter = new ViewPageAdapter(getChildFragmentManager(), fragments);
        mBinding.vp.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps both other pages alive, so switching tabs does
        // not recreate a page and reload its data.
        mBinding.vp.setOffscreenPageLimit(3);
        // This runs before the page-change listener is added, so the first tab's highlight comes
        // from the layout itself, not from onPageSelected.
        mBinding.vp.setCurrentItem(0);
        mBinding.tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.vp.setCurrentItem(0);
            }
        });
        mBinding.tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.vp.setCurrentItem(1);
            }
        });
        mBinding.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.vp.setCurrentItem(2);
            }
        });
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the tab whose index equals the page. For example, position 1
                // makes tvWeek red at 17sp, and tvDay and tvMonth go back to the dark color at
                // 15sp.
                for (int i = 0; i < tvList.size(); i++) {
                    if (position == i) {
                        tvList.get(i).setTextColor(AppHelper.getColor(R.color.red_ff5));
                        tvList.get(i).setTextSize(17);
                    } else {
                        tvList.get(i).setTextColor(AppHelper.getColor(R.color.black_c0c));
                        tvList.get(i).setTextSize(15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Index i is the tab for pager page i. It is filled in initView right after initVp, before any
     * page change from the user can reach the listener.
     */
    private List<TextView> tvList = new ArrayList<>();

    public static TopChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TopChildFragment fragment = new TopChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
