/*
 * Plain data holder for a gift's id, name, icon and integer type. Its camelCase field names differ
 * from GiftAttachment's, so Gson output of the two differs.
 */
package com.caltara.base.bean;

public class GiftContent {
    private String giftId;
    private String giftName;
    private String giftIcon;
    private int giftType;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
