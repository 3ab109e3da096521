/*
 * Shows a full-width dialog along the bottom of the screen that lists entries from
 * UserUtil.getHiData() in a vertical RecyclerView. The static show method creates the fragment,
 * stores the caller's listener and displays it. onCreateView then binds the layout and wires the
 * list and the cancel view. Tapping an entry passes its text to the listener, if one is set, and
 * closes the dialog. onStart restyles the window each time the dialog starts.
 */
package com.caltara.yueai.ui.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.base.BaseAdapter;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.HiBean;
import com.caltara.yueai.R;
import com.caltara.yueai.adapter.HiAdapter;
import com.caltara.yueai.databinding.FragmentHiBinding;

import java.util.ArrayList;

public class HiFragment extends DialogFragment  {

    private FragmentHiBinding mBinding;
    /** Not kept when the system recreates the dialog: then a tap only closes it. */
    private OnClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hi, container);
        // The binding must exist before initView runs, because initView reads its views.
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initData() {
    }


    private void initView() {
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<HiBean> hiData = UserUtil.getHiData();
        HiAdapter adapter = new HiAdapter(getActivity(), hiData);
        mBinding.rv.setAdapter(adapter);
        mBinding.tvCancle.setOnClickListener(v -> dismiss());

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // The position indexes hiData, the same list given to the adapter, so the tapped
                // row and the passed text match only while the adapter keeps that list order.
                if (mListener != null) mListener.clickItem(hiData.get(position).getText());
                dismiss();
            }
        });

    }


    public static HiFragment show(Activity activity, OnClickListener listener) {

        HiFragment f = new HiFragment();
        Bundle args = new Bundle();
        // The listener goes on the instance directly, since a Bundle cannot carry it.
        f.mListener = listener;
        f.setArguments(args);
        f.show(activity.getFragmentManager(), "MyDialogFragment");
        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, so the window is only changed when a dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            //设置背景全透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity with parent width and wrapped height makes the window a strip along
            // the bottom edge, as tall as its content.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public interface OnClickListener {
        void clickItem(String str);
    }
}
