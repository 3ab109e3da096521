/*
 * Single success flag, which is false when the JSON omits it.
 */
package com.caltara.base.mynet.bean;

public class OrderStateBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
