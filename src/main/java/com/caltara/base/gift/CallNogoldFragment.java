/*
 * Dialog that offers a cancel action and a recharge action, centred at 300dp wide over a
 * transparent window background. show() stores a layout id in the arguments before showing the
 * dialog, and onCreateView inflates that layout. Callers can therefore swap in another layout, as
 * long as it has the same tv_cancel and tv_recharge ids.
 */
package com.caltara.base.gift;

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

import com.caltara.base.BaseApplication;
import com.caltara.base.R;
import com.caltara.base.service.AppService;
import com.caltara.base.utils.AppHelper;

public class CallNogoldFragment extends DialogFragment {

    public static CallNogoldFragment show(Activity activity) {
        return show(activity, R.layout.fragment_call_nogold);
    }

    /**
     * Package-private, so only this package can pick another layout. That layout must contain
     * tv_cancel and tv_recharge, because onCreateView sets listeners on both without null checks.
     */
    static CallNogoldFragment show(Activity activity, int layoutId) {
        CallNogoldFragment fragmentDialog = new CallNogoldFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layout", layoutId);
        fragmentDialog.setArguments(bundle);
        // The tag is what the fragment manager records for this dialog, so it can be found again
        // by tag.
        fragmentDialog.show(activity.getFragmentManager(), "CallNogoldFragment");
        return fragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Arguments are set by show(); the default layout applies only if the layout key is
        // missing.
        View view = inflater.inflate(getArguments().getInt("layout", R.layout.fragment_call_nogold), container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_recharge).setOnClickListener(v -> {
            AppService appService = BaseApplication.getAppService();
            // The service may be absent; the dialog still closes either way.
            if (appService != null) {
                appService.goRecharge();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing is done here because the dialog window exists by onStart. The transparent
        // background lets the layout's own shape show through.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = AppHelper.dip2px(300f);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }
}
