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

import com.caltara.base.utils.AppHelper;
import com.caltara.yueai.R;
import com.caltara.yueai.databinding.FragmentSexBinding;

/**
 * Centered notice dialog whose only button closes it.
 */
public class SexFragment extends DialogFragment {
    private FragmentSexBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sex, container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        mBinding.tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static SexFragment show(Activity activity) {
        SexFragment fragmentDialog = new SexFragment();
        Bundle bundle = new Bundle();
        // An empty Bundle is set; this dialog reads no arguments.
        fragmentDialog.setArguments(bundle);
        // Shares the "MyDialogFragment" tag with the other dialogs here.
        fragmentDialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return fragmentDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null) {
            Window window = getDialog().getWindow();
            // A transparent background lets the layout's own background replace the default dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            // The width comes from AppHelper.dip2px(300f) instead of MATCH_PARENT, giving a fixed
            // width.
            attributes.width = AppHelper.dip2px(300f);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    private void initData() {

    }
}
