// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: the options NIMClient.init takes (none are read).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
