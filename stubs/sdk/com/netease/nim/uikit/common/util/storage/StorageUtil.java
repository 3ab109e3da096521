// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written here: where saved pictures go (the camera folder).
package com.netease.nim.uikit.common.util.storage;

import android.os.Environment;

public class StorageUtil {
    public static String getSystemImagePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
    }
}
