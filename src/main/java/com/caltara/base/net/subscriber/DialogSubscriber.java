/*
 * RxJava subscriber for BaseEntity responses. It shows an optional loading dialog, sends success
 * payloads to onCCSuccess and failures to onBizError, and closes the dialog when the stream ends.
 * onStart opens the dialog only for an Activity context that is not finishing. onCompleted and
 * onError both call onFinish, which dismisses the dialog and clears the reference.
 */
package com.caltara.base.net.subscriber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.caltara.base.net.BaseEntity;
import com.caltara.base.utils.DialogUtil;

import rx.Subscriber;

public abstract class DialogSubscriber<T> extends Subscriber<BaseEntity<T>> {
    private static final String NET_ERROR = "网络连接失败，请稍后重试";
    private final Context context;
    private final boolean showErrorToast;
    private final boolean showLoading;
    private Dialog dialog;

    public DialogSubscriber(Context context, boolean showErrorToast, boolean showLoading) {
        this.context = context;
        this.showErrorToast = showErrorToast;
        this.showLoading = showLoading;
    }

    protected abstract void onCCSuccess(T data);

    /**
     * Returns true only when a toast was shown; a null or empty msg shows nothing. Subclasses can
     * override it to handle specific codes themselves.
     */
    protected boolean onBizError(BaseEntity entity) {
        if (showErrorToast && context != null && entity.msg != null && !entity.msg.isEmpty()) {
            Toast.makeText(context.getApplicationContext(), entity.msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    protected void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onStart() {
        // Showing a dialog needs a live Activity window, so a plain Context, or an Activity that
        // is finishing, skips the dialog.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = DialogUtil.makeLoadingDialog((Activity) context);
            dialog.show();
        }
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity == null) {
            // A null envelope is routed to onError, which reports it like a network failure and
            // closes the dialog.
            onError(new IllegalStateException("empty response"));
        } else if (entity.isSuccess()) {
            onCCSuccess(entity.data);
        } else {
            // A non-success code does not end the stream; the dialog closes later on onCompleted.
            onBizError(entity);
        }
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Builds an envelope with code -1 and the NET_ERROR text, so transport failures reach
        // onBizError the same way server errors do. The finally block makes sure the dialog closes
        // even if an override throws.
        BaseEntity<T> entity = new BaseEntity<>();
        entity.code = "-1";
        entity.msg = NET_ERROR;
        try {
            onBizError(entity);
        } finally {
            onFinish();
        }
    }
}
