/*
 * Image, link and title for one banner entry, filled by Gson from JSON keys with the same names.
 */
package com.caltara.base.mynet.bean;

public class BannerBean {
    private String img;
    private String url;
    private String title;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
