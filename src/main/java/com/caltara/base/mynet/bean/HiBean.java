/*
 * One greeting text; UserUtil.saveHiData caches lists of these.
 */
package com.caltara.base.mynet.bean;

public class HiBean {
    private String text;

    public String getText() {
        return text;
    }
}
