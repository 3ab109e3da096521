/*
 * Downloads an update APK from a URL into external storage and reports its progress three ways: to
 * the caller's callback, to an optional progress dialog, and as a broadcast. download builds a
 * unique file path, keeps it in the shared static field, then starts an asynchronous download. The
 * download's listener turns byte counts into a 0 to 100 percentage and passes it on, using send
 * for the broadcast.
 */
package com.soldafen.alguojian.appupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.soldafen.alguojian.appupdate.CallBack.UpdateProgressCallBack;
import com.soldafen.alguojian.appupdate.dialog.EnforceUpdateProgressDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

class DownloadAppUtils {

    final private static String TAG = "DownloadAppUtils";
    /**
     * Set on each download call before the task starts, so a later call overwrites it and it names
     * only the latest file.
     */
    public static String downloadUpdateApkFilePath; //下载保存文件地址

    /*
* 下载应用并广播下载进度
* */
    public static void download(final Context mContext, final String downloadUrl, final String title,
                                final UpdateProgressCallBack updateProgressCallBack, final EnforceUpdateProgressDialog enforceUpdateProgressDialog) {
        final String packageName = mContext.getPackageName();
        // Without mounted external storage nothing is downloaded and the callback is never called.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // The millisecond timestamp keeps names distinct, e.g. package a.b, title v2 and time
            // 123 give a.b_v2123.apk.
            downloadUpdateApkFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + packageName + "_" + title + System.currentTimeMillis() + ".apk";

            // The context is passed to the download library on every call, before its instance is
            // fetched.
            FileDownloader.setup(mContext);
            FileDownloader.getImpl().create(downloadUrl)
                    .setPath(downloadUpdateApkFilePath)
                    .setListener(new FileDownloadLargeFileListener() {

                        @Override
                        protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {


                        }

                        @Override
                        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            // The server gave no length: there is no share to show.
                            if (totalBytes <= 0) return;
                            if (enforceUpdateProgressDialog != null) {
                                //设置进度
                                enforceUpdateProgressDialog.setProgress((int) (soFarBytes * 100.0 / totalBytes));
                            }
                            // The callback is used without a null check, so callers must always
                            // pass one.
                            updateProgressCallBack.downloadProgress((int) (soFarBytes * 100.0 / totalBytes));
                            send(mContext, (int) (soFarBytes * 100.0 / totalBytes), title);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            if (enforceUpdateProgressDialog != null) {
                                //设置进度
                                enforceUpdateProgressDialog.setProgress(100);
                            }
                            // Reports exactly 100, since truncated progress events may never reach
                            // it.
                            updateProgressCallBack.downloadProgress(100);
                            send(mContext, 100, title);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // -1: the file is missing or partial.
                            updateProgressCallBack.downloadProgress(-1);
                            if (enforceUpdateProgressDialog != null) {
                                // The progress dialog can't be cancelled, so it is closed here.
                                enforceUpdateProgressDialog.dismiss();
                            }
                            // The failure is printed to standard output rather than the Android
                            // log.
                            System.out.println("----下载出错了" + e.toString());
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();

        } else {
            Log.i(TAG, "没有SD卡");
        }
    }

    /**
     * Receivers registered for this fixed action get an int "progress" extra and a String "title"
     * extra. This is called for each progress event and once with 100 on completion, but never on
     * error.
     */
    private static void send(Context context, int progress, String title) {
        Intent intent = new Intent("com.caltara.yueai");
        intent.putExtra("progress", progress);
        intent.putExtra("title", title);
        context.sendBroadcast(intent);
    }
}
