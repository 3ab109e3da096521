/*
 * Short profile of a user: id, name, avatar, signature, age and a follow flag. Unlike
 * AnchorDetailBean, the JSON key is follow, not isFollow. The flag is the only mutable field, so a
 * caller can update it in place after parsing.
 */
package com.caltara.base.mynet.bean;

public class BriefInfoBean {
    private int id;
    private String nickName;
    private String avatar;
    private boolean follow;
    private String sign;
    private int age;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getSign() {
        return sign;
    }

    public int getAge() {
        return age;
    }
}
