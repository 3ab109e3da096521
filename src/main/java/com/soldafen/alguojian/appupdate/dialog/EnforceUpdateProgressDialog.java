/*
 * Shows download progress in a dialog the user cannot dismiss by cancelling, filled with a
 * horizontal ProgressBar scaled to 100.
 */
package com.soldafen.alguojian.appupdate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class EnforceUpdateProgressDialog extends Dialog {
    private final ProgressBar progressBar;

    public EnforceUpdateProgressDialog(Context context) {
        super(context);
        // Turns off cancel by back press, so the dialog stays until code dismisses it.
        setCancelable(false);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        setContentView(progressBar);
    }

    /**
     * Values are read against the 100 maximum, so 45 shows the bar 45 percent full.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
