// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.g;

import android.content.Context;
import android.text.TextUtils;

import com.caltara.yueai.R;
import com.netease.yunxin.nos.d.a;
import com.netease.yunxin.nos.d.b;
import com.netease.yunxin.nos.d.e;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class c {
    private static final int CHUNK = 128 * 1024;
    private final String url;
    private final File file;
    private final Object userData;
    private final e params;
    private final b callback;
    private String context;
    private int code;

    private c(Context ctx, File file, Object userData, String sessionKey, e params, b callback) throws IOException {
        url = ctx.getString(R.string.setting_nos_upload_url) + URLEncoder.encode(params.b, "UTF-8") + "/"
                + URLEncoder.encode(params.c, "UTF-8");
        this.file = file;
        this.userData = userData;
        this.context = TextUtils.isEmpty(sessionKey) ? null : sessionKey;
        this.params = params;
        this.callback = callback;
    }

    static c a(Context ctx, File file, Object userData, String sessionKey, e params, b callback) throws IOException {
        return new c(ctx, file, userData, sessionKey, params, callback);
    }

    void run() {
        long total = file.length(), offset = 0;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            if (context != null) {
                String r = send("GET", url + "?uploadContext&version=1.0&context=" + URLEncoder.encode(context, "UTF-8"), null, 0);
                if (code == 200) offset = new JSONObject(r).optLong("offset", 0);
                else context = null;
            }
            byte[] buf = new byte[CHUNK];
            String body;
            do {
                in.seek(offset);
                int n = (int) Math.min(CHUNK, total - offset);
                in.readFully(buf, 0, n);
                String q = "?offset=" + offset + "&complete=" + (offset + n >= total) + "&version=1.0"
                        + (context == null ? "" : "&context=" + URLEncoder.encode(context, "UTF-8"));
                body = send("POST", url + q, buf, n);
                if (code != 200) {
                    callback.b(new a(userData, code, body));
                    return;
                }
                JSONObject r = new JSONObject(body);
                if (context == null) {
                    context = r.getString("context");
                    callback.a(context);
                }
                offset = r.optLong("offset", offset + n);
                callback.a(userData, offset, total);
            } while (offset < total);
            callback.a(new a(userData, 200, body));
        } catch (Exception ex) {
            callback.b(new a(userData, 400, "exception: " + ex.getMessage()));
        }
    }

    private String send(String method, String target, byte[] data, int length) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setRequestProperty("x-nos-token", params.a);
            if (data != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", TextUtils.isEmpty(params.e) ? "application/octet-stream" : params.e);
                conn.setFixedLengthStreamingMode(length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(data, 0, length);
                }
            }
            code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream s = in) {
                    byte[] chunk = new byte[4096];
                    for (int n; (n = s.read(chunk)) > 0; ) bytes.write(chunk, 0, n);
                }
            }
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}

