/*
 * Image and count pair, Serializable so it can be put in Intent or Bundle extras.
 */
package com.caltara.base.mynet.bean;

import java.io.Serializable;

public class AnchorGiftBean implements Serializable {
    private String img;
    private int count;

    public String getImg() {
        return img;
    }

    public int getCount() {
        return count;
    }
}
