/*
 * Declares the data-loading operations a fragment view model exposes beyond BaseVM; all return
 * void, and the paged ones take a page number plus a pull flag.
 */
package com.caltara.yueai.viewmodel.iviewmodel;

import com.caltara.base.base.BaseVM;

public interface IFragmentVM extends BaseVM {

    void getUserInfo(boolean isInit);

    void getBanner();

    void rankScore(int dateType);

    void rankGold(int dateType);

    void getConversationList();

    void getVisitors(int page, boolean isPull);

    void getRewardRank(int type);

    void getMyInvites(int page, boolean isPull);

    void getAnchors(int type, int page, boolean isPull);

    /**
     * Callers pass lastId as well as page.
     */
    void getMoments(int page, int lastId, boolean isPull);

    void getHomeUserList(int page, int type, boolean isPull);

    void getSeen(int page, boolean isPull);
}
