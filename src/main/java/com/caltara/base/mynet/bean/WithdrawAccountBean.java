/*
 * One withdrawal account option: id, name, an account string, and the integers min, ratio and
 * score. All are read-only. A missing integer reads as 0, which matters for ratio if code divides
 * by it.
 */
package com.caltara.base.mynet.bean;

public class WithdrawAccountBean {
    private int id;
    private String name;
    private String account;
    private int min;
    private int ratio;
    private int score;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public int getMin() {
        return min;
    }

    public int getRatio() {
        return ratio;
    }

    public int getScore() {
        return score;
    }
}
