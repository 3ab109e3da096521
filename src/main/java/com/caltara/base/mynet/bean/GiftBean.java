/*
 * One gift entry with a string id, name, image and integer price; UserUtil.saveGiftList caches
 * lists of these.
 */
package com.caltara.base.mynet.bean;

public class GiftBean {
    private String id;
    private String name;
    private String img;
    private int price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getPrice() {
        return price;
    }
}
