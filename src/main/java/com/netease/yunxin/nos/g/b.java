/*
 * Runs one file upload and lets a later attempt resume it. run() reads an upload context and a
 * serialized token saved under "fc/" and "bo/" plus the file path, and a saved token replaces the
 * token field. It then derives a MIME type from the file extension, passes everything to c.a and
 * runs the returned upload. The nested class a receives the upload's events: it saves context and
 * token, forwards progress, and reports success, failure or cancel to the UploadCallback, skipping
 * each report when the callback is null.
 */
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

public final class b implements Runnable {

    private final f storage;
    private String filePath;
    private Object userData;
    private UploadCallback callback;
    private c upload;
    public NosToken token;

    public b(f storage,
             String filePath,
             Object userData,
             UploadCallback callback) {
        this.storage = storage;
        this.filePath = filePath;
        this.userData = userData;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A stored upload context means an earlier upload of this file can be resumed with its saved token
        String sessionKey = f.a().getString("fc/" + filePath, null);
        // An empty or absent context skips the token lookup and leaves the token field unchanged;
        // sessionKey is passed on to c.a either way.
        if (!TextUtils.isEmpty(sessionKey)) {
            String nt = f.a().getString("bo/" + filePath, null);
            NosToken nosToken = null;
            if (nt != null) {
                nosToken = NosToken.parseTokenFromString(nt);
            }
            if (nosToken != null) {
                token = nosToken;
            }
        }

        // The token field is dereferenced here, so it must already hold one unless a stored one replaced
        // it above; a stored token always wins.
        e params = new e(token.getToken(), token.getBucket(),
                token.getObjectName());
        // mime stays "" when the path is empty or has no usable extension. For an extension
        // MimeTypeMap does not know, getMimeTypeFromExtension returns null, and that null is
        // stored instead.
        String mime = "";
        if (!TextUtils.isEmpty(filePath)) {
            // Example: "photo.JPG" becomes "photo.jpg" and point is 5. The loop walks 'j', 'p',
            // 'g' to index 8, which equals the length, so ext is "jpg".
            String name = filePath.toLowerCase();
            int point = name.lastIndexOf('.');
            String ext = "";
            if (point != -1) {
                int index;
                // With "clip.mp-4" the loop stops at '-', index falls short of the length and ext
                // stays empty. "notes." also yields an empty ext.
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

        // An exception from creating or running the upload is reported as code 400 with its
        // message, and the saved context and token are left in place.
        try {
            // The handler receives the token as it stands after the stored-token check, so that is
            // the token it saves and whose object name it reports on success.
            upload = c.a(NosFacade.getNosComponent().getContext(),
                    new File(filePath),
                    userData,
                    sessionKey,
                    params,
                    new a(storage, filePath, token, callback));
            upload.run();
        } catch (Exception exception) {
            if (callback != null) {
                callback.onFailure(userData, 400, "exception: " + exception.getMessage());
            }
        }
    }

    final static class a implements com.netease.yunxin.nos.d.b {

        private final f storage;
        private String filePath;
        private NosToken token;
        private UploadCallback callback;

        a(f storage,
          String filePath,
          NosToken token,
          UploadCallback callback) {
            this.storage = storage;
            this.filePath = filePath;
            this.token = token;
            this.callback = callback;
        }

        @Override
        public final void a(String context) {
            // The keys are the ones run() reads, so a later run for the same path can pick up this
            // context and token; each edit is committed with apply().
            SharedPreferences.Editor editor = f.a().edit();
            editor.putString("fc/" + filePath, context);
            editor.apply();
            SharedPreferences.Editor tokenEditor = f.a().edit();
            tokenEditor.putString("bo/" + filePath, NosToken.saveTokenToString(this.token));
            tokenEditor.apply();
        }

        @Override
        public final void a(Object userData, long uploaded, long total) {
            if (callback != null) {
                callback.onProgress(userData, uploaded, total);
            }
        }

        @Override
        public final void a(com.netease.yunxin.nos.d.a result) {
            // f.a and f.b are called with the path before the success callback, which receives
            // result.a and the held token's object name.
            f.a(filePath);
            f.b(filePath);
            if (callback != null) {
                callback.onSuccess(result.a, token.getObjectName());
            }
        }

        @Override
        public final void b(com.netease.yunxin.nos.d.a result) {
            if (callback != null) {
                callback.onFailure(result.a, result.b, result.c);
            }
            // The callback is told first. A 403 then gets the same f.a and f.b calls as success,
            // and any other code calls com.netease.yunxin.nos.a.a.a with the component context,
            // "netease_pomelo_nos_lbs" and null.
            if (result.b == 403) {
                f.a(filePath);
                f.b(filePath);
            } else {
                com.netease.yunxin.nos.a.a.a(NosFacade.getNosComponent().getContext(), "netease_pomelo_nos_lbs", null);
            }
        }

        @Override
        public final void c(com.netease.yunxin.nos.d.a result) {
            if (callback != null) {
                callback.onCanceled(result.a);
            }
        }

    }
}
