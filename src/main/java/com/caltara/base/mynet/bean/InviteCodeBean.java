/*
 * Wraps a single inviteId string parsed from JSON.
 */
package com.caltara.base.mynet.bean;

public class InviteCodeBean {
    private String inviteId;

    public String getInviteId() {
        return inviteId;
    }
}
