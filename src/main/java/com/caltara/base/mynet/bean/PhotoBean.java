/*
 * One photo with an integer id, its URL and an integer status code.
 */
package com.caltara.base.mynet.bean;

public class PhotoBean {
    private int id;
    private String url;
    private int status;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
