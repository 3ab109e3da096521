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

import com.caltara.base.mynet.bean.PriceBean;
import com.caltara.base.utils.StringUtil;
import com.caltara.base.widget.datepicker.PickerView;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.FragmentSelectPriceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of per-minute prices. The chosen PriceBean goes to the listener passed to show().
 */
public class SelectPriceFragment extends DialogFragment {
    private FragmentSelectPriceBinding mBinding;
    /**
     * The listener is not stored in the Bundle, so a dialog the system recreates has none and
     * confirm only closes it.
     */
    private OnClickListener mListener;

    public interface OnClickListener {
        void onSelect(PriceBean priceBean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_price, container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The list must not be empty: item 0 is preselected and is also the fallback.
        List<PriceBean> list = (List<PriceBean>) getArguments().getSerializable("list");
        List<String> selectListStr = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each row is the price plus a "金币/分钟" suffix. Confirm strips the suffix to find the
            // item again, e.g. price 20 gives "20金币/分钟".
            selectListStr.add(list.get(i).getPrice() + "金币/分钟");
        }
        mBinding.pvTime.setDataList(selectListStr);
        mBinding.pvTime.setSelected(0);
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.pvTime.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String text) {
                // selStr changes only when the picker reports a selection. It stays null if the
                // user confirms without scrolling, which is why confirm falls back to item 0.
                selStr = text;
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener == null) {
                    dismiss();
                    return;
                }
                if(StringUtil.isEmpty(selStr)) {
                    mListener.onSelect(list.get(0));
                } else {
                    // Items are matched by price text, so onSelect fires once for each item with
                    // that price.
                    for (int i = 0; i < list.size(); i++) {
                        if ((list.get(i).getPrice() + "").equals(selStr.replace("金币/分钟", ""))) {
                            mListener.onSelect(list.get(i));
                        }
                    }
                }
                dismiss();
            }
        });
    }
    private String selStr;

    /**
     * Takes an ArrayList because putSerializable needs a Serializable. The PriceBean elements must
     * be serializable as well.
     */
    public static SelectPriceFragment show(Activity activity, ArrayList<PriceBean> list, OnClickListener listener) {
        SelectPriceFragment fragmentDialog = new SelectPriceFragment();
        Bundle bundle = new Bundle();
        fragmentDialog.mListener = listener;
        bundle.putSerializable("list", list);
        fragmentDialog.setArguments(bundle);
        fragmentDialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return fragmentDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Anchored to the bottom edge at full width.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    private void initData() {

    }
}
