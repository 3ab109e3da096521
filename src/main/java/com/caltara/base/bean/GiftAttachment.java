/*
 * Gift attachment whose fields become the data object of the envelope built by
 * CustomAttachment.toJson; CustomAttachment.parse rebuilds it through Gson. Field names double as
 * the JSON keys, so renaming one changes the serialized form.
 */
package com.caltara.base.bean;

public class GiftAttachment extends CustomAttachment {
    private String gift_id;
    private String giftName;
    private String imgUrl;
    private int gift_type;

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    /**
     * Fixes the type to TYPE_GIFT and also serves as the no-argument constructor Gson uses to
     * create instances.
     */
    public GiftAttachment() {
        super(TYPE_GIFT);
    }

}
