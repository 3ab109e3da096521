/*
 * Contract for gift data shown by RewardLayout, exposing the stay time that schedules each row's
 * exit.
 */
package com.caltara.base.gift.giftlib.bean;

public interface GiftIdentify {
    int getTheGiftStay();

    void setTheGiftStay(int stay);
}
