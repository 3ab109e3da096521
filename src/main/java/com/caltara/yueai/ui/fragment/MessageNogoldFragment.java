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
import com.caltara.yueai.databinding.FragmentMessageNogoldBinding;
import com.caltara.yueai.ui.activity.RechargeActivity;

/**
 * Centered dialog with two choices: cancel, or go to the recharge screen. Either button closes it.
 */
public class MessageNogoldFragment extends DialogFragment {
    private FragmentMessageNogoldBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_nogold, container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recharge screen is started before the dialog is dismissed.
                RechargeActivity.startActivity();
                dismiss();
            }
        });
    }

    public static MessageNogoldFragment show(Activity activity) {
        MessageNogoldFragment fragmentDialog = new MessageNogoldFragment();
        // An empty Bundle is set; this dialog reads no arguments.
        Bundle bundle = new Bundle();
        fragmentDialog.setArguments(bundle);
        // The tag "MyDialogFragment" is shared by every dialog in this package, so it cannot tell
        // them apart in the fragment manager.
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
            attributes.gravity = Gravity.CENTER;
            // The width comes from AppHelper.dip2px(300f) instead of MATCH_PARENT, so the window
            // keeps a fixed width.
            attributes.width = AppHelper.dip2px(300f);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    private void initData() {

    }
}
