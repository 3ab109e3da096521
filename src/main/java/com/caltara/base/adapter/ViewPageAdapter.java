/*
 * Pager adapter backed by a caller-supplied fragment list. The page count is the list size, and
 * each position returns the fragment at that index.
 */
package com.caltara.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caltara.base.base.BaseFragment;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so later changes to the caller's list show up here.
     */
    private final List<BaseFragment> fragments;

    public ViewPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // Only the visible page is moved to RESUMED; off-screen pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
