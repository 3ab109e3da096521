/*
 * Mutable holder for one sent gift: names, image, ids, type and counts, plus the stay time that
 * GiftIdentify requires. clone() is public, so callers can copy an instance into a separate bean.
 */
package com.caltara.base.gift.giftlib.bean;

public class SendGiftBean implements GiftIdentify, Cloneable {
    private String giftName;
    private String userName;
    private String giftImg;
    private int theGiftStay;
    private int theUserId;
    private String theGiftId;
    private int giftType;
    private String giftUserId;
    /**
     * Defaults to 1, and nothing in this class changes it, so every instance and every clone
     * reports 1.
     */
    private int theSendGiftSize = 1;
    private int theGiftCount;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    @Override
    public int getTheGiftStay() {
        return theGiftStay;
    }

    @Override
    public void setTheGiftStay(int theGiftStay) {
        this.theGiftStay = theGiftStay;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public void setTheUserId(int theUserId) {
        this.theUserId = theUserId;
    }

    public String getTheGiftId() {
        return theGiftId;
    }

    public void setTheGiftId(String theGiftId) {
        this.theGiftId = theGiftId;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUserId(String giftUserId) {
        this.giftUserId = giftUserId;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    /**
     * Object.clone makes a shallow field-by-field copy. Every field is a primitive or an immutable
     * String, so the copy shares no mutable state with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
