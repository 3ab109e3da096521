/*
 * Wraps a single gold integer, which stays 0 if the JSON lacks it.
 */
package com.caltara.base.mynet.bean;

public class GoldBean {
    private int gold;

    public int getGold() {
        return gold;
    }
}
