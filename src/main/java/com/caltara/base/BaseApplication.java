/*
 * Application subclass that stores itself in a static field when created and initializes the toast
 * utility. The rest of the code can then reach the app and a globally settable AppService through
 * static getters.
 */
package com.caltara.base;

import android.app.Application;

import com.caltara.base.service.AppService;
import com.hjq.toast.ToastUtils;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static AppService appService;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static AppService getAppService() {
        return appService;
    }

    public static void setAppService(AppService service) {
        appService = service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        ToastUtils.init(this);
    }
}
