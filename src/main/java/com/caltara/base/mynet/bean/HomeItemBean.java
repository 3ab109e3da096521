/*
 * One entry of a home list: a user's id, name, avatar, age, city, signature, level, a status code
 * and a video price. All fields are read-only once Gson fills them. Integers default to 0 and
 * strings to null when the JSON omits them.
 */
package com.caltara.base.mynet.bean;

public class HomeItemBean {
    private int id;
    private String nickName;
    private String avatar;
    private int age;
    private String city;
    private String sign;
    private int level;
    private int status;
    private int videoPrice;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getSign() {
        return sign;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public int getVideoPrice() {
        return videoPrice;
    }
}
