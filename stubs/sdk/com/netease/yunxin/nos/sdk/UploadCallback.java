// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.sdk;

public interface UploadCallback {
    void onSuccess(Object userData, String objectName);

    void onFailure(Object userData, int code, String message);

    void onProgress(Object userData, long uploaded, long total);

    void onCanceled(Object userData);
}
