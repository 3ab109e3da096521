/*
 * Full profile of the signed-in user, cached by UserUtil.saveUserInfo and read back by
 * getUserInfo. It combines identity fields, balances, follow and fan counts, a VIP period,
 * do-not-disturb settings, anchor status with a nested AnchorInfoBean, and location strings. Only
 * nickName and sign have setters, so those two can be edited locally and the bean saved again.
 */
package com.caltara.base.mynet.bean;

public class UserInfoBean {
    private int id;
    private String nickName;
    private String avatar;
    private int gender;
    /**
     * gold and score are strings, not numbers, so they can be shown exactly as sent, but any
     * arithmetic needs parsing first.
     */
    private String gold;
    private String score;
    private int follow;
    private int fans;
    private int level;
    private boolean isVip;
    /**
     * vipStartTime and vipEndTime are longs stored as sent; nothing here checks their unit or
     * order.
     */
    private long vipStartTime;
    private long vipEndTime;
    /**
     * These are ints, not booleans, so their values pass through unchanged rather than being
     * reduced to on or off.
     */
    private int noDisturbVoice;
    private int noDisturbVideo;
    private String sign;
    /**
     * Read by UserUtil.isAnchor; anchorInfo stays null when the JSON has no anchorInfo object.
     */
    private boolean isAnchor;
    private AnchorInfoBean anchorInfo;
    private String inviteUrl;
    private String birth;
    private String constellation;
    private String province;
    private String city;
    private String county;

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getGold() {
        return gold;
    }

    public String getScore() {
        return score;
    }

    public int getFollow() {
        return follow;
    }

    public int getFans() {
        return fans;
    }

    public int getLevel() {
        return level;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public int getNoDisturbVoice() {
        return noDisturbVoice;
    }

    public int getNoDisturbVideo() {
        return noDisturbVideo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isIsAnchor() {
        return isAnchor;
    }

    public AnchorInfoBean getAnchorInfo() {
        return anchorInfo;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getBirth() {
        return birth;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }
}
