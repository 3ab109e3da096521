/*
 * Pairs an integer level with its exp value; both are 0 when absent.
 */
package com.caltara.base.mynet.bean;

public class LevelBean {
    private int level;
    private int exp;

    public int getLevel() {
        return level;
    }

    public int getExp() {
        return exp;
    }
}
