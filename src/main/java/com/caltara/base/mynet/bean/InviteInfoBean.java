/*
 * Invite summary fields: an id, female and male counts, the two decimal amounts invitePay and
 * inviteAnchor, and num and score kept as strings. The doubles can hold fractional values such as
 * 12.5, while the counts are whole numbers and default to 0 when absent.
 */
package com.caltara.base.mynet.bean;

public class InviteInfoBean {
    private String id;
    private int inviteFemale;
    private int inviteMale;
    private double invitePay;
    private double inviteAnchor;
    private String num;
    private String score;

    public String getId() {
        return id;
    }

    public int getInviteFemale() {
        return inviteFemale;
    }

    public int getInviteMale() {
        return inviteMale;
    }

    public double getInvitePay() {
        return invitePay;
    }

    public double getInviteAnchor() {
        return inviteAnchor;
    }

    public String getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }
}
