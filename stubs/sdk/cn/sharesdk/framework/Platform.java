// Stand-in for ShareSDK (cn.sharesdk), written here: sign-in completes with a local account from the settings, share reports success.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caltara.yueai.R;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context c = ShareSDK.context;
                if (c == null) {
                    if (listener != null) listener.onError(Platform.this, ACTION_AUTHORIZING,
                            new IllegalStateException("ShareSDK.setActivity was not called"));
                    return;
                }
                // The token is a fixed string resource, not an access token issued by QQ as in
                // ShareSDK, so every sign-in returns the same value.
                db.token = c.getString(R.string.setting_qq_user_id);
                db.userName = c.getString(R.string.setting_qq_nickname);
                db.userIcon = c.getString(R.string.setting_qq_icon);
                HashMap<String, Object> res = new HashMap<>();
                res.put("nickname", db.userName);
                res.put("figureurl_qq_2", db.userIcon);
                if (listener != null) listener.onComplete(Platform.this, ACTION_AUTHORIZING, res);
            }
        });
    }
}
