// Stand-in for the NOS upload SDK (com.netease.yunxin.nos), written here: uploads over HTTP to the host in setting_nos_upload_url.
package com.netease.yunxin.nos.sdk;

import android.app.ActivityThread;
import android.content.Context;

public class NosFacade {
    private static final Component COMPONENT = new Component();

    public static Component getNosComponent() {
        return COMPONENT;
    }

    public static class Component {
        public Context getContext() {
            return ActivityThread.currentApplication();
        }
    }
}
