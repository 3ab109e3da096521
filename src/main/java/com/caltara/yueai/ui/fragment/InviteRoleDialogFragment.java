package com.caltara.yueai.ui.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltara.yueai.R;
import com.caltara.yueai.databinding.FragmentInviteroleDialogBinding;

/**
 * Centered, full-width dialog that shows the invite_role text with the four caller-supplied values
 * drawn in a highlight color.
 */
public class InviteRoleDialogFragment extends DialogFragment {
    private FragmentInviteroleDialogBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inviterole_dialog, container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        String content = getResources().getString(R.string.invite_role);
        String femaleReward = getArguments().getString("s1");
        String maleReward = getArguments().getString("s2");
        String payRebate = getArguments().getString("s3");
        String anchorRatio = getArguments().getString("s4");
        // The format string receives five arguments: the four values plus a fixed "30%". The
        // values are then located in the formatted result.
        String text = String.format(content, femaleReward, maleReward, payRebate, anchorRatio,"30%");
        int[] positions = new int[4];
        // Each value is searched for after the one before it, so equal values each get their own
        // spot.
        positions[0] = text.indexOf(femaleReward);
        positions[1] = text.indexOf(maleReward, positions[0] + femaleReward.length());
        positions[2] = text.indexOf(payRebate, positions[1] + maleReward.length());
        positions[3] = text.indexOf(anchorRatio, positions[2] + payRebate.length());
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each range gets its own span object, because setting the same span instance again moves
        // it instead of adding a second range.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0047"));
        // EXCLUSIVE_INCLUSIVE: text inserted at the end of a range takes the color, text inserted
        // at its start does not.
        builder.setSpan(colorSpan, positions[0], positions[0] + femaleReward.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF0047"));
        builder.setSpan(colorSpan2, positions[1], positions[1] + maleReward.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#FF0047"));
        builder.setSpan(colorSpan3, positions[2], positions[2] + payRebate.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor("#FF0047"));
        builder.setSpan(colorSpan4, positions[3], positions[3] + anchorRatio.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mBinding.tvContent.setText(builder);

        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The values travel in the arguments Bundle, so initView reads them back when the dialog is
     * recreated.
     */
    public static InviteRoleDialogFragment show(Activity activity, String femaleReward, String maleReward, String payRebate, String anchorRatio) {
        InviteRoleDialogFragment fragmentDialog = new InviteRoleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("s1", femaleReward);
        bundle.putString("s2", maleReward);
        bundle.putString("s3", payRebate);
        bundle.putString("s4", anchorRatio);
        fragmentDialog.setArguments(bundle);
        fragmentDialog.show(activity.getFragmentManager(), "MyDialogFragment");
        return fragmentDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null) {
            Window window = getDialog().getWindow();
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    private void initData() {

    }
}
