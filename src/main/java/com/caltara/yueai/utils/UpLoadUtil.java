/*
 * Uploads local image files to Alibaba Cloud OSS and hands back their public URLs. init must run
 * first: it asks a server for temporary STS credentials over OkHttp and, only when the reply
 * parses with status 200, builds the shared OSS client. Until then oss stays null and both upload
 * methods just show a not-ready toast. upLoad and upLoadMore create time-based object keys and
 * show a modal loading dialog on the current activity. They report URLs through RequestCallback
 * only on success; failures dismiss the dialog and show a toast.
 */
package com.caltara.yueai.utils;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.callback.RequestCallback;
import com.caltara.base.mynet.bean.UpLoadBean;
import com.caltara.base.utils.DialogUtil;
import com.caltara.base.utils.LogUtil;
import com.caltara.yueai.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpLoadUtil {

    /**
     * Prefix joined with each object key to form the URL passed to callbacks; set in init.
     */
    private static String imgUrl;
    /**
     * Null until init's credential request succeeds. It is assigned on OkHttp's callback thread
     * and read by both upload methods.
     */
    private static OSS oss;
    private static final String NOT_READY = "上传服务未就绪，请稍后重试";
    private static final String FAILED = "上传失败，请重试";

    public static void init(Context ctx) {
        String endpoint = ctx.getString(R.string.setting_oss_endpoint);
        imgUrl = ctx.getString(R.string.setting_image_url_prefix);

        //访问服务器，获取上传所需要的参数
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(ctx.getString(R.string.setting_sts_url)).build();
        // enqueue returns at once, so init finishes before the client exists, and an upload
        // started right after it can still find oss null.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("获取上传参数失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole reply body as text. Gson returns null for an empty body, and the
                // null check below covers that case.
                String json = response.body().string();
                UpLoadBean upLoadBean = new Gson().fromJson(json, UpLoadBean.class);
                if (upLoadBean!=null && upLoadBean.getStatusCode()==200) {
                    ClientConfiguration conf = new ClientConfiguration();
                    // Each timeout is 15 000 ms; at most 5 requests run concurrently, and a failed
                    // request is retried up to 2 times.
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);
                    conf.setCustomPathPrefixEnable(true);
                    OSSLog.enableLog();
                    // The key pair and security token from the reply become the client's
                    // credentials; nothing in this class renews them.
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(upLoadBean.getAccessKeyId(), upLoadBean.getAccessKeySecret(), upLoadBean.getSecurityToken());
                    oss = new OSSClient(ctx, endpoint, credentialProvider, conf);
                    LogUtil.i("上传初始化成功");
                } else {
                    // A null result or non-200 status leaves oss unchanged and only logs.
                    LogUtil.i("获取上传参数失败");
                }
            }
        });
    }

    /**
     * 上传单张图片
     * @param imgPath 图片路径
     * @param callback 上传成功后回调图片url
     */
    public static void upLoad(String imgPath, RequestCallback<String> callback){
//        bucket的名称
        String BUCKET_NAME = "huyuapp";
        // init has not (yet) got the upload credentials
        if (oss == null) {
            ToastUtils.show(NOT_READY);
            return;
        }
        // Outside-touch cancel is turned off so the dialog stays up until an upload callback
        // dismisses it.
        Dialog dialog = DialogUtil.makeLoadingDialog(BaseActivity.getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Object key is a fixed prefix plus the current millisecond time, e.g. huyu1700000000000.
        // The URL returned is imgUrl followed by this key.
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME,"huyu"+System.currentTimeMillis(),imgPath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // asyncPutObject returns at once and the result arrives later in a callback, so the caller
        // gets the URL only through callback.onSuccess.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //上传成功后返回结果
                callback.onSuccess(imgUrl + request.getObjectKey());
                //关闭dialog
                dialog.dismiss();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Request exception
                if (clientExcepion != null) {
                    // Local exception, such as a network exception
                    clientExcepion.printStackTrace();
                }
                // Local or service exception: the upload is over and the user is told.
                dialog.dismiss();
                // On failure the RequestCallback is never invoked, so this toast is the only
                // report.
                ToastUtils.show(FAILED);
            }
        });
    }

    /**
     * 上传多张图片
     * @param list_imgPath 图片路径list
     * @param callback 全部上传成功后回调图片url列表
     */
    public static void upLoadMore(List<String> list_imgPath, RequestCallback<List<String>> callback){
        // Starts as the paths; each is replaced by its URL, so the order matches the input.
        List<String> imgResultList = new ArrayList<>(list_imgPath);
        // Uploads done, and whether one failed. Guarded by imgResultList, since the callbacks
        // run on several threads.
        int[] done = {0, 0};
        //bucket的名称
        String BUCKET_NAME = "huyuapp";
        if (oss == null) {
            ToastUtils.show(NOT_READY);
            return;
        }
        Dialog dialog = DialogUtil.makeLoadingDialog(BaseActivity.getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        for (int i = 0; i < list_imgPath.size(); i++) {
            // 同一毫秒内发起的多个上传需要不同的对象名，否则会互相覆盖
            PutObjectRequest put = new PutObjectRequest(BUCKET_NAME,"huyu"+System.currentTimeMillis()+i,list_imgPath.get(i));
            // Effectively final copy of i for the callback to capture; it marks the slot in
            // imgResultList that this upload fills.
            int index = i;

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //上传成功后返回结果  -  Url
                    String result_img = imgUrl + request.getObjectKey();
                    synchronized (imgResultList) {
                        imgResultList.set(index, result_img);
                        // Reports once, on the last success, and only if no upload failed. With 3
                        // paths, done[0] rises to 1, 2, 3 and only the third success passes the
                        // list on. After any failure, later successes are still counted but
                        // nothing is reported.
                        if (++done[0] == list_imgPath.size() && done[1] == 0) {
                            callback.onSuccess(imgResultList);
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Request exception
                    if (clientExcepion != null) {
                        // Local exception, such as a network exception
                        clientExcepion.printStackTrace();
                    }
                    // Local or service exception: the first failure ends the batch for the user.
                    synchronized (imgResultList) {
                        // Post-increment tests the old count, so only the first failure dismisses
                        // the dialog and shows the toast. Its nonzero count also keeps the success
                        // branch from ever reporting.
                        if (done[1]++ == 0) {
                            dialog.dismiss();
                            ToastUtils.show(FAILED);
                        }
                    }
                }
            });
        }
    }
}
