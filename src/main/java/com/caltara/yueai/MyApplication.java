package com.caltara.yueai;

import com.caltara.base.BaseApplication;
import com.caltara.yueai.service.AppServiceImp;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        setAppService(new AppServiceImp());
    }
}
