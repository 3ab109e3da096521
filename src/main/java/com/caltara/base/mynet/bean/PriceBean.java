/*
 * An id and price pair, Serializable so it can be put in Intent extras.
 */
package com.caltara.base.mynet.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {
    private int id;
    private int price;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }
}
