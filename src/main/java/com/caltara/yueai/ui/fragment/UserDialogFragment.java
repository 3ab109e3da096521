/*
 * Shows a centered dialog with one ranked user's profile, built from the TopBean passed to show
 * through the arguments Bundle. onCreateView binds the layout and fills it in initView, which also
 * decides which action buttons appear. The follow button calls addFollow and, on success, hides
 * itself and posts the "TopChildVpFragment" event so the ranking pages reload. The chat button
 * opens ChatActivity for that user and closes the dialog.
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

import com.hjq.toast.ToastUtils;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.TopBean;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.base.utils.AppHelper;
import com.caltara.yueai.R;
import com.caltara.yueai.chat.ChatActivity;
import com.caltara.yueai.databinding.FragmentUserDialogBinding;

import de.greenrobot.event.EventBus;

public class UserDialogFragment extends DialogFragment {

    private FragmentUserDialogBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // DataBindingUtil.bind attaches the generated binding to the inflated view, and initView
        // uses it right after.
        View view = inflater.inflate(R.layout.fragment_user_dialog, container);
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Depends on show, which puts the TopBean under "topBean". Creating the fragment any other
        // way leaves no arguments for this line to read.
        TopBean topBean = (TopBean) getArguments().getSerializable("topBean");
        mBinding.ivHead.setUrl(topBean.getAvatar());
        mBinding.tvName.setText(topBean.getNickName());
        mBinding.tvId.setText("ID : " + topBean.getId());
        mBinding.tvAge.setText("年龄 : " + topBean.getAge());
        mBinding.tvAttention.setText(topBean.getFollows() + "");
        mBinding.tvFans.setText(topBean.getFans() + "");
        // When the entry is the current user, both chat and follow are hidden. For anyone else,
        // chat shows only when UserUtil.isAnchor() is true, and follow shows only when the entry
        // is not already followed.
        if (UserUtil.getUserInfo().getId() == topBean.getId()) {
            mBinding.ivChat.setVisibility(View.GONE);
            mBinding.ivAttention.setVisibility(View.GONE);
        } else {
            if (!UserUtil.isAnchor()) {
                mBinding.ivChat.setVisibility(View.GONE);
            }
            mBinding.ivAttention.setVisibility(topBean.isIsFollow() ? View.GONE : View.VISIBLE);
        }
        mBinding.ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs through ObservableProxy with a DialogSubscriber tied to the
                // current BaseActivity, and onCCSuccess runs only when the request succeeds.
                ObservableProxy.createProxy(NetModel.getInstance().addFollow(topBean.getId()+"")).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
                    @Override
                    protected void onCCSuccess(Object info) {
                        ToastUtils.show("关注成功");
                        mBinding.ivAttention.setVisibility(View.GONE);
                        // This string must match the check in TopChildVpFragment.refresh, or the
                        // ranking pages will not reload their data.
                        EventBus.getDefault().post("TopChildVpFragment");
                    }
                });
            }
        });
        mBinding.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivity.startActivity(topBean.getId()+"",topBean.getNickName(),topBean.getAvatar());
                // Dismisses the dialog after starting the chat, so the profile is not left open
                // behind the chat screen.
                UserDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Uses the platform fragment manager, matching android.app.DialogFragment, and creates a new
     * dialog on every call. The TopBean travels as a Serializable in the arguments.
     */
    public static UserDialogFragment show(Activity activity, TopBean topBean) {
        UserDialogFragment userDialogFragment = new UserDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("topBean", topBean);
        userDialogFragment.setArguments(bundle);
        userDialogFragment.show(activity.getFragmentManager(), "MyDialogFragment");
        return userDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is fixed at 300dp and the height wraps content. The window background is
        // transparent, so only the layout's own background shows. This is done in onStart, after
        // the dialog window exists.
        int width = AppHelper.dip2px(300);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void initData() {
    }
}
