/*
 * Data holder for one conversation row: IM id, user name, avatar URL, last message text, time and
 * unread count, all read and written through plain accessors. time is kept as a String, so any
 * formatting happens before it is set. The class performs no validation on any field.
 */
package com.caltara.base.bean;

public class ConversationBean {
    private String imID;
    private String userName;
    private String headUrl;
    private String lastMsg;
    private String time;
    private int unreadCount;

    public String getImID() {
        return imID;
    }

    public void setImID(String imID) {
        this.imID = imID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
