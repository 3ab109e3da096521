/*
 * Holds a vip text and a greeting list of the same type that UserUtil.saveHiData stores.
 */
package com.caltara.base.mynet.bean;

import java.util.ArrayList;

public class TextsBean {
    private String vip;
    private ArrayList<HiBean> greets;

    public String getVip() {
        return vip;
    }

    public ArrayList<HiBean> getGreets() {
        return greets;
    }
}
