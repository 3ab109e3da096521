/*
 * One recharge record: channel, price and date, all strings, so the price needs parsing before any
 * arithmetic.
 */
package com.caltara.base.mynet.bean;

public class RechargeRecordBean {
    private String channel;
    private String price;
    private String date;

    public String getChannel() {
        return channel;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }
}
