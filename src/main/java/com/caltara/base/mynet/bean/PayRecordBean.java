/*
 * One record with a type string, a date string and an integer gold amount.
 */
package com.caltara.base.mynet.bean;

public class PayRecordBean {
    private String type;
    private String date;
    private int gold;

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public int getGold() {
        return gold;
    }
}
