// Stand-in for ShareSDK (cn.sharesdk), written here: sign-in completes with a local account from the settings, share reports success.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    /**
     * The stored parameters are never read and nothing is shared, unlike OnekeyShare, which opens
     * the share screen or the set platform.
     */
    public void show(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
