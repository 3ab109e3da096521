/*
 * One visitor row: id, name, avatar, a visit time kept as a string, and a VIP flag read through
 * isIsVip, which Gson fills from the JSON key isVip.
 */
package com.caltara.base.mynet.bean;

public class VisitsBean {
    private int id;
    private String nickName;
    private String avatar;
    private String visitTime;
    private boolean isVip;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public boolean isIsVip() {
        return isVip;
    }
}
