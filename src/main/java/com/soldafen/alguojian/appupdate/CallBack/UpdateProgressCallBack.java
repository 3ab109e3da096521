/*
 * Reports download progress to one listener as a single int.
 */
package com.soldafen.alguojian.appupdate.CallBack;

public interface UpdateProgressCallBack {
    /** 0 to 100 while downloading; -1 when the download failed. */
    void downloadProgress(int progress);
}
