/*
 * One recharge package: id, name, a decimal price and original price, the gold granted, the extra
 * giftGold, and vipDay. The prices are doubles and can hold fractions. The gold amounts and vipDay
 * are integers and default to 0 when the JSON omits them.
 */
package com.caltara.base.mynet.bean;

public class RechargeBean {
    private int id;
    private String name;
    private double price;
    private double originalPrice;
    private int gold;
    private int giftGold;
    private int vipDay;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getGold() {
        return gold;
    }

    public int getGiftGold() {
        return giftGold;
    }

    public int getVipDay() {
        return vipDay;
    }
}
