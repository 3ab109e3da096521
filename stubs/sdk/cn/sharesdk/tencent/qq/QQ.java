// Stand-in for ShareSDK (cn.sharesdk), written here: sign-in completes with a local account from the settings, share reports success.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
