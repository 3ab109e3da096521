/*
 * Implements the base module's AppService so that goRecharge opens RechargeActivity.
 */
package com.caltara.yueai.service;

import com.caltara.base.service.AppService;
import com.caltara.yueai.ui.activity.RechargeActivity;

public class AppServiceImp implements AppService {
    @Override
    public void goRecharge() {
        RechargeActivity.startActivity();
    }
}
