package com.soldafen.alguojian.appupdate.CallBack;

public interface UpdateProgressCallBack {
    void downloadProgress(int progress);
}
