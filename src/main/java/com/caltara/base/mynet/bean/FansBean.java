/*
 * One row in a follower list: id, name, avatar, signature, level, and follow and VIP flags. The
 * boolean getters isIsFollow and isIsVip are named after their fields, which Gson matches to the
 * JSON keys isFollow and isVip.
 */
package com.caltara.base.mynet.bean;

public class FansBean {
    private int id;
    private String nickName;
    private String avatar;
    private String sign;
    private int level;
    private boolean isFollow;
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

    public String getSign() {
        return sign;
    }

    public int getLevel() {
        return level;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsVip() {
        return isVip;
    }
}
