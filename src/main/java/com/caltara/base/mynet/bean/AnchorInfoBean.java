/*
 * Anchor-specific settings nested in UserInfoBean: a status code, voice and video prices, and the
 * sociaty flag, all read-only after parsing.
 */
package com.caltara.base.mynet.bean;

public class AnchorInfoBean {
    private int status;
    private int voicePrice;
    private int videoPrice;
    private boolean sociaty;

    public int getStatus() {
        return status;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public boolean isSociaty() {
        return sociaty;
    }
}
