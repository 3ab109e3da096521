/*
 * Thin wrappers over Log; String.valueOf turns a null message into "null", and the one-argument
 * form uses a fixed tag.
 */
package com.caltara.base.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "yueai";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
