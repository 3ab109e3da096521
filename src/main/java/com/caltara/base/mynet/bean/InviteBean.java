/*
 * A user's id, name and avatar together with an event string, all read-only after parsing.
 */
package com.caltara.base.mynet.bean;

public class InviteBean {
    private int id;
    private String nickName;
    private String avatar;
    private String event;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEvent() {
        return event;
    }
}
