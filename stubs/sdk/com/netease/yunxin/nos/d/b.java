// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.d;

public interface b {
    void a(String context);

    void a(Object userData, long uploaded, long total);

    void a(a result);

    void b(a result);

    void c(a result);
}
