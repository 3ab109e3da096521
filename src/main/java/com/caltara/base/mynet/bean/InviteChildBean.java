/*
 * Name, avatar, score and num for one row; score and num are strings, so any arithmetic on them
 * needs parsing first.
 */
package com.caltara.base.mynet.bean;

public class InviteChildBean {
    private String nickName;
    private String avatar;
    private String score;
    private String num;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore() {
        return score;
    }

    public String getNum() {
        return num;
    }
}
