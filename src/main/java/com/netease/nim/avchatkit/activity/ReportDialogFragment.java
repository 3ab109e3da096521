/*
 * Presents a centered dialog where the user picks one of five fixed report reasons, may add free
 * text, and submits a report tied to a call id. show() puts the call id into the fragment
 * arguments and displays the dialog. onCreateView binds the layout and builds the list. Picking a
 * row enables the submit view, and submitting sends the request and closes the dialog. onStart
 * sizes the window once the dialog exists.
 */
package com.netease.nim.avchatkit.activity;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.databinding.FragmentReportBinding;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseAdapter;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.bean.ReportItemBean;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.base.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportDialogFragment extends DialogFragment {
    private FragmentReportBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container);
        // mBinding must be set before initView runs, since initView reaches every view through it.
        mBinding = DataBindingUtil.bind(view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // Read from the arguments bundle filled in show(), which the framework keeps when the
        // fragment is recreated.
        String callId = getArguments().getString("callId");
        List<ReportItemBean> list = new ArrayList<>();
        list.add(new ReportItemBean("色情低俗", false));
        list.add(new ReportItemBean("政治宗教", false));
        list.add(new ReportItemBean("欺诈广告", false));
        list.add(new ReportItemBean("人身攻击", false));
        list.add(new ReportItemBean("其他", false));
        ReportAdapter reportAdapter = new ReportAdapter(getActivity(), list);
        mBinding.rvReport.setLayoutManager(BaseActivity.getActivity().getVertiaclManager());
        mBinding.rvReport.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Picking a row is what turns the submit view on. The background, enabled and
                // clickable states are set on the first pick and stay on after that.
                reportAdapter.setSelect(position);
                mBinding.tvReport.setBackgroundResource(R.drawable.btn_bg);
                mBinding.tvReport.setEnabled(true);
                mBinding.tvReport.setClickable(true);
            }


        });
        // Sends type 1, the chosen row index plus one (the third row, index 2, goes out as reason
        // 3) and the trimmed free text, which may be empty. It then closes the dialog at once
        // without waiting for the reply.
        mBinding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reasons are numbered from 1 on the server side
                report(1, callId, reportAdapter.getSel() + 1, mBinding.etReport.getText().toString().trim());
                ReportDialogFragment.this.dismiss();
            }
        });
    }

    public void report(int type, String callId, int reason, String content) {
        // Wraps the network call in the proxy and subscribes with a dialog subscriber bound to the
        // current activity. Only success is handled here, by showing a toast.
        ObservableProxy.createProxy(NetModel.getInstance().report(type, callId, reason, content))
                .subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(Object data) {
                        ToastUtils.show("已举报");
                    }

                });
    }

    public static ReportDialogFragment show(Activity activity, String callId) {
        final ReportDialogFragment fragment = new ReportDialogFragment();
        final Bundle args = new Bundle();
        args.putString("callId", callId);
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(), "MyDialogFragment");
        return fragment;
    }

    private void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, and in that case
        // the window changes are skipped.
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            // A transparent background lets the layout's own shape show. The width is 300 dp
            // converted to pixels, the height wraps the content, and the window is centered.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = AppHelper.dip2px(300);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }
}
