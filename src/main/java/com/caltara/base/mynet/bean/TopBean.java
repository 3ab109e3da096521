/*
 * One ranked entry: a user's id, name, avatar, an integer value, level, age, follow and fan
 * counts, and a follow flag. It is Serializable so it can be put in Intent extras. isIsFollow
 * reads the field isFollow, which Gson fills from the JSON key isFollow.
 */
package com.caltara.base.mynet.bean;

import java.io.Serializable;

public class TopBean implements Serializable {
    private int id;
    private String nickName;
    private String avatar;
    private int value;
    private int level;
    private int age;
    private int follows;
    private int fans;
    private boolean isFollow;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public int getAge() {
        return age;
    }

    public int getFollows() {
        return follows;
    }

    public int getFans() {
        return fans;
    }

    public boolean isIsFollow() {
        return isFollow;
    }
}
