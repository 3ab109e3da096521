/*
 * Holds an anchor's profile as parsed from JSON: identity, level, signature, age and the voice and
 * video prices. Only the follow flag has a setter, so callers can change it in place after parsing
 * without building a new object.
 */
package com.caltara.base.mynet.bean;

public class AnchorDetailBean {
    private int id;
    private String nickName;
    private String avatar;
    private int level;
    private boolean isFollow;
    private String sign;
    private int age;
    private int voicePrice;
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

    public int getLevel() {
        return level;
    }

    /**
     * The getter is named isIsFollow after the field isFollow; Gson maps by field name, so the
     * JSON key must be isFollow.
     */
    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public String getSign() {
        return sign;
    }

    public int getAge() {
        return age;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }
}
