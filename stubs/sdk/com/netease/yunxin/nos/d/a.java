// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.d;

public class a {
    public final Object a;
    public final int b;
    public final String c;

    public a(Object userData, int code, String message) {
        a = userData;
        b = code;
        c = message;
    }
}
