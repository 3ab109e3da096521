/*
 * Shows a bottom-anchored dialog that offers camera, album or cancel. The static show method
 * builds the dialog, stores the caller's listener and shows it; a tap on a row reports the choice
 * to that listener and then closes the dialog. onCreateView binds the layout and wires the rows,
 * and onStart then makes the window transparent and full-width at the bottom of the screen.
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

import com.caltara.yueai.R;
import com.caltara.yueai.databinding.FragmentChangeheadBinding;

public class ChangeHeadFragment extends DialogFragment {

    private FragmentChangeheadBinding mBinding;
    /** Not kept when the system recreates the dialog: then a tap only closes it. */
    private OnClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changehead, container);
        // Binds the already inflated view, so each row is reached through the generated binding
        // fields.
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initData() {
    }


    private void initView() {
        // Reports the choice first and closes the dialog afterwards, so the listener runs while
        // the dialog is still attached. With no listener, the tap just closes the dialog.
        mBinding.tvCamera.setOnClickListener(v -> {
            if (mListener != null) mListener.clickCamera();
            dismiss();
        });
        mBinding.tvPhoto.setOnClickListener(v -> {
            if (mListener != null) mListener.clickAlbum();
            dismiss();
        });
        mBinding.tvCancle.setOnClickListener(v -> dismiss());
    }


    /**
     * The listener is set straight on the new instance and never put into the bundle. The bundle
     * stays empty. The dialog is shown on the activity's platform fragment manager under a fixed
     * tag.
     */
    public static ChangeHeadFragment show(Activity activity, OnClickListener listener) {

        ChangeHeadFragment f = new ChangeHeadFragment();
        Bundle args = new Bundle();
        f.mListener = listener;
        f.setArguments(args);
        f.show(activity.getFragmentManager(), "MyDialogFragment");
        return f;
    }

    /**
     * The window is adjusted here rather than in onCreateView because the dialog's window is only
     * settled once the dialog is about to appear.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            //设置背景全透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity, matching the parent's width and wrapping the content's height make
            // the dialog a sheet along the screen's lower edge.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public interface OnClickListener {
        void clickCamera();
        void clickAlbum();
    }
}
