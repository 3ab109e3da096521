/*
 * Hosts four bottom tabs over one fragment container and sends its data loading to MainVM.
 * initView wires each tab label to selectTab and lets the view model set up the fragments from the
 * saved state. It then selects the saved tab, or the first one. selectTab passes the index to the
 * view model and repaints the labels, while the hide, add and show helpers only queue work on a
 * FragmentTransaction they are given. The current tab survives recreation under the "tab" key, and
 * event-bus subscribers update a badge count and reload user info.
 */
package com.caltara.yueai;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.utils.BagNumEvent;
import com.caltara.yueai.databinding.ActivityMainBinding;
import com.caltara.yueai.viewmodel.MainVM;

import java.util.HashMap;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainVM> {

    /**
     * Holds the bundle from onCreate so initView can restore fragments and the selected tab; it is
     * null on a fresh start.
     */
    private Bundle savedState;
    private TextView[] tabs;
    /**
     * -1 means no tab is selected yet, so the first selectTab(0) is not skipped by the equality
     * check.
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before super.onCreate, so it is already set if the base class runs initView from
        // there.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MainVM createVM() {
        return new MainVM(this, this);
    }

    @Override
    protected void setContentLayout() {
        setContentLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        hideTitle();
        // Array order defines tab indices: 0 home, 1 messages, 2 dynamic, 3 mine; saved indices
        // and checkTab both use it.
        tabs = new TextView[]{mBinding.tvHome, mBinding.tvMsg, mBinding.tvDynamic, mBinding.tvMine};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own index rather than the loop
            // variable.
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        mVM.initFragments(getSupportFragmentManager(), savedState);
        // With no saved state, or a bundle without a "tab" key, tab 0 is selected.
        selectTab(savedState == null ? 0 : savedState.getInt("tab", 0));
    }

    @Override
    public void initData() {
        mVM.getUserInfo();
        mVM.giftList();
        mVM.getTexts();
        mVM.getAndroidUpdate();
    }

    private void selectTab(int position) {
        // Clicking the tab that is already current does nothing, not even a call to the view
        // model.
        if (position == current) {
            return;
        }
        mVM.checkTab(position);
        current = position;
        // Every label is repainted, so the previous selection loses the highlight color.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == position ? "#FF5451" : "#999999"));
        }
    }

    /**
     * Only queues hide operations; the caller owns the transaction and must commit it. Null map
     * values are skipped.
     */
    public void hideFragments(HashMap<Integer, BaseFragment> fragments, FragmentTransaction ft) {
        for (BaseFragment fragment : fragments.values()) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
    }

    public void addFragment(BaseFragment fragment, int position, FragmentTransaction ft) {
        // Tags the fragment with its position as text, so position 2 gets tag "2" inside the
        // fl_content container.
        ft.add(R.id.fl_content, fragment, String.valueOf(position));
    }

    public void showFragment(BaseFragment fragment, FragmentTransaction ft) {
        ft.show(fragment);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the "tab" key sits beside the state the base class saves;
        // initView reads it back.
        outState.putInt("tab", current);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBagNum(BagNumEvent event) {
        int num = event.getCount();
        // A count of zero or less hides the badge; above 99 it reads "99+", so 150 shows 99+ and 5
        // shows 5.
        mBinding.tvNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(String msg) {
        // Any String posted on the bus reaches this method, but only "MainActivity" triggers a
        // user info reload.
        if ("MainActivity".equals(msg)) {
            mVM.getUserInfo();
        }
    }

    public static void startActivity() {
        // Starts from the activity that getActivity() returns, with no extras in the intent.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
    }
}
