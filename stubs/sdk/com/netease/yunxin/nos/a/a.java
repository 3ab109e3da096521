// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.a;

import android.content.Context;

public class a {
    public static void a(Context context, String key, String value) {
        context.getSharedPreferences("nos_upload", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
