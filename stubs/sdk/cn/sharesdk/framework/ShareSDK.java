// Stand-in for ShareSDK (cn.sharesdk), written here: sign-in completes with a local account from the settings, share reports success.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;

public class ShareSDK {
    static Context context;

    /**
     * The name is ignored and each call builds a new Platform; ShareSDK returns the platform
     * registered under that name.
     */
    public static Platform getPlatform(String name) {
        return new Platform();
    }

    public static void setActivity(Activity activity) {
        context = activity.getApplicationContext();
    }
}
