/*
 * Base fragment that inflates a data-bound layout and runs the subclass hooks in a fixed order.
 * setContentLayout runs during onCreateView; createVM, initView and initData follow in
 * onViewCreated. In onCreate it registers with the default EventBus, but only when the subclass
 * declares @Subscribe methods, and it unregisters in onDestroy.
 */
package com.caltara.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseVM> extends Fragment {
    protected B mBinding;
    protected VM mVM;
    /**
     * Kept from onCreateView so that setContentLayout(int) can inflate with the right inflater and
     * parent.
     */
    private LayoutInflater inflater;
    private ViewGroup container;

    protected abstract VM createVM();

    protected abstract void setContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseActivity.hasSubscriber(this, BaseFragment.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // The subclass must call setContentLayout(int) here; otherwise mBinding stays null and
        // getRoot throws a NullPointerException.
        setContentLayout();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so initView can use mBinding. A new VM is created each time
        // the view is recreated.
        mVM = createVM();
        initView();
        initData();
    }

    protected void setContentLayout(@LayoutRes int layoutId) {
        // attachToParent is false because the fragment manager attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with onCreate rather than the view callbacks, so events still arrive while the
        // view is torn down but the fragment lives.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected LinearLayoutManager getVertiaclManager() {
        // getActivity returns null once the fragment is detached, so call these only while it is
        // attached.
        return new LinearLayoutManager(getActivity());
    }

    protected GridLayoutManager getGridManager(int spanCount) {
        return new GridLayoutManager(getActivity(), spanCount);
    }
}
