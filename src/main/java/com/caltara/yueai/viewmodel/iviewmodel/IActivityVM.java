/*
 * Declares what an activity-level view model offers on top of BaseVM: login and verification
 * codes, profile and price settings, paged record, follow, photo and search lists, follows,
 * payments, photos, dynamics and anchor actions. Every method returns void, so the call itself
 * gives back no result, and callers must learn outcomes by some route other than a return value.
 */
package com.caltara.yueai.viewmodel.iviewmodel;

import com.caltara.base.base.BaseVM;

import java.util.List;

public interface IActivityVM extends BaseVM {

    void sendCode(String phone);

    void tokenLogin();

    void mobileLogin(String phone, String code, String inviteCode);

    void qqLogin(String accessToken);

    void setInfo(int sex, String nickName, String headUrl, String inviteCode);

    /**
     * The paged list methods take a page number and a refresh flag; nothing here fixes whether
     * pages start at 0 or 1, so callers must match the implementer.
     */
    void getWithdrawRecords(int page, boolean refresh);

    void getRechargeRecord(int page, boolean refresh);

    void getGoldRecord(int page, boolean refresh);

    void getScoreRecord(int page, boolean refresh);

    void cashOut(String money);

    void getAccount();

    void setAccount(String name, String account);

    void getPriceSetting();

    void setting(int noDisturbVoice, int noDisturbVideo);

    void getAnchorDetail(String anchorId);

    void getFollows(int page, boolean refresh);

    void addFollow(String anchorId);

    void delFollow(String anchorId);

    void uploadPhoto(String imgs);

    /**
     * Unlike the other paged methods, this one also takes the page size from the caller.
     */
    void getPhotos(String anchorId, int pageNo, int pageSize, boolean isRefresh);

    void searchAnchor(String keyword, int pageNo, boolean isRefresh);

    void delPhoto(String photoId);

    void editInfo(String avatar, String nickName, String birthday, String province, String city, String area, String sign);

    /**
     * files is a list of strings, whereas uploadPhoto takes its images as a single String.
     */
    void publishDynamic(String content, List<String> files);

    void getLevelList(int type);

    void getFans(int page, boolean isPull);

    void getOrder(String productId);

    void queryOrder(String no);

    void getProducts(String type);

    void getTexts();

    void getInviteInfo();

    void sendAnchorCode(String phoneNo);

    void setPrice(String type, int priceId);

    void getBriefInfo(String userId);

    void getGiftList(String anchorId);

    void authAnchor(String realName, String wechat, String idCard, String phone, String code, String photo, String frontPhoto);

    void send(String toId);

    void active(String code);
}
