// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.yunxin.nos.sdk.NosFacade;

public class f {
    public static SharedPreferences a() {
        return NosFacade.getNosComponent().getContext().getSharedPreferences("nos_upload", Context.MODE_PRIVATE);
    }

    public static void a(String path) {
        a().edit().remove("fc/" + path).apply();
    }

    public static void b(String path) {
        a().edit().remove("bo/" + path).apply();
    }
}
