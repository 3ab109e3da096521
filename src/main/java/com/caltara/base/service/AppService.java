package com.caltara.base.service;

/**
 * Contract with one method, goRecharge, which an implementing class supplies.
 */
public interface AppService {
    void goRecharge();
}
