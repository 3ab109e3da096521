/*
 * Session record saved by UserUtil.saveUserBean: userId, token and two flags. getToken is what
 * UserUtil.getToken reads. isComplete has a getter and a setter, so callers can change it and save
 * the bean back; isNew has only a setter.
 */
package com.caltara.base.mynet.bean;

public class UserBean {
    private String userId;
    private String token;
    private boolean isNew;
    private boolean isComplete;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isIsComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }
}
