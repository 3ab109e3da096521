package com.netease.yunxin.nos.g;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.netease.yunxin.nos.a.f;
import com.netease.yunxin.nos.d.e;
import com.netease.yunxin.nos.sdk.NosFacade;
import com.netease.yunxin.nos.sdk.NosToken;
import com.netease.yunxin.nos.sdk.UploadCallback;

import java.io.File;

/**
 * Runnable that uploads one file by path, resuming with a stored context and token when earlier
 * state for that path was saved.
 */
public final class b implements Runnable {

    private final f b;
    private String c_3;
    private Object d;
    private UploadCallback e;
    private c f_3;
    public NosToken a_3;

    public b(f storage,
             String filePath,
             Object userData,
             UploadCallback callback) {
        this.b = storage;
        this.c_3 = filePath;
        this.d = userData;
        this.e = callback;
    }

    @Override
    public final void run() {
        // A stored upload context means an earlier upload of this file can be resumed with its saved token
        String sessionKey = f.a().getString("fc/" + c_3, null);
        if (!TextUtils.isEmpty(sessionKey)) {
            String nt = f.a().getString("bo/" + c_3, null);
            NosToken nosToken = null;
            if (nt != null) {
                nosToken = NosToken.parseTokenFromString(nt);
            }
            if (nosToken != null) {
                a_3 = nosToken;
            }
        }

        // a_3 is dereferenced here, so it must already hold a token unless a stored one replaced
        // it above; a stored token always wins.
        e params = new e(a_3.getToken(), a_3.getBucket(),
                a_3.getObjectName());
        String mime = "";
        // Example: "Photo.JPG" gives extension "jpg", "x.tar.gz" gives "gz", and "file.jp-g" or
        // "file." give none, leaving mime empty.
        if (!TextUtils.isEmpty(c_3)) {
            String name = c_3.toLowerCase();
            int point = name.lastIndexOf('.');
            String ext = "";
            if (point != -1) {
                int index;
                for (index = point + 1; index < name.length(); index++) {
                    char c = name.charAt(index);
                    if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                            || (c >= '0' && c <= '9')) {
                        continue;
                    } else {
                        break;
                    }
                }
                // Only a purely alphanumeric extension is used
                if (index == name.length()) {
                    ext = name.substring(point + 1, name.length());
                }
            }
            if (!TextUtils.isEmpty(ext)) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        params.e = mime;

        // Any exception while building or running the upload is reported as failure code 400 with
        // its message and is not rethrown.
        try {
            f_3 = c.a(NosFacade.getNosComponent().getContext(),
                    new File(c_3),
                    d,
                    sessionKey,
                    params,
                    new a(b, c_3, a_3, e));
            f_3.run();
        } catch (Exception exception) {
            if (e != null) {
                e.onFailure(d, 400, "exception: " + exception.getMessage());
            }
        }
    }

    /**
     * Saves resume state under "fc/" and "bo/" keys made from the file path and forwards events to
     * the callback, which may be null.
     */
    final static class a implements com.netease.yunxin.nos.d.b {

        private final f a_3;
        private String b;
        private NosToken d;
        private UploadCallback c;

        a(f storage,
          String key,
          NosToken token,
          UploadCallback callback) {
            this.a_3 = storage;
            this.b = key;
            this.d = token;
            this.c = callback;
        }

        /**
         * The token is saved next to the context so a later run resumes with the same token it
         * started with.
         */
        @Override
        public final void a(String context) {
            SharedPreferences.Editor editor = f.a().edit();
            editor.putString("fc/" + b, context);
            editor.apply();
            SharedPreferences.Editor tokenEditor = f.a().edit();
            tokenEditor.putString("bo/" + b, NosToken.saveTokenToString(this.d));
            tokenEditor.apply();
        }

        @Override
        public final void a(Object key, long uploaded, long total) {
            if (c != null) {
                c.onProgress(key, uploaded, total);
            }
        }

        /**
         * The object name reported comes from the token this callback was created with.
         */
        @Override
        public final void a(com.netease.yunxin.nos.d.a result) {
            f.a(b);
            f.b(b);
            if (c != null) {
                c.onSuccess(result.a, d.getObjectName());
            }
        }

        /**
         * The callback is told first; only a 403 takes the same two path-keyed calls as success,
         * while other codes take the other branch.
         */
        @Override
        public final void b(com.netease.yunxin.nos.d.a result) {
            if (c != null) {
                c.onFailure(result.a, result.b, result.c);
            }
            if (result.b == 403) {
                f.a(b);
                f.b(b);
            } else {
                com.netease.yunxin.nos.a.a.a(NosFacade.getNosComponent().getContext(), "netease_pomelo_nos_lbs", null);
            }
        }

        @Override
        public final void c(com.netease.yunxin.nos.d.a result) {
            if (c != null) {
                c.onCanceled(result.a);
            }
        }

    }
}
