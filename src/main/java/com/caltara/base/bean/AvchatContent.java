/*
 * Plain data holder for an integer type and duration, read and written through accessors, plus an
 * aVChatType field that is written through its own setter.
 */
package com.caltara.base.bean;

public class AvchatContent {
    private int type;
    private int duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private int aVChatType;

    public void setaVChatType(int aVChatType) {
        this.aVChatType = aVChatType;
    }
}
