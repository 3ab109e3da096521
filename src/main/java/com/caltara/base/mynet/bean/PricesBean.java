/*
 * Two lists of PriceBean, one for voice and one for video; either list is null if its key is
 * absent.
 */
package com.caltara.base.mynet.bean;

import java.util.ArrayList;

public class PricesBean {
    private ArrayList<PriceBean> voices;
    private ArrayList<PriceBean> videos;

    public ArrayList<PriceBean> getVoices() {
        return voices;
    }

    public ArrayList<PriceBean> getVideos() {
        return videos;
    }
}
