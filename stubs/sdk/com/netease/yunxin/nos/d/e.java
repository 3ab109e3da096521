// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.d;

public class e {
    public final String a, b, c;
    public String e;

    public e(String token, String bucket, String objectName) {
        a = token;
        b = bucket;
        c = objectName;
    }
}
