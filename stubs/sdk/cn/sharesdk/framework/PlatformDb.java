// Stand-in for ShareSDK (cn.sharesdk), written here: sign-in completes with a local account from the settings, share reports success.
package cn.sharesdk.framework;

public class PlatformDb {
    String token, userName, userIcon;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
