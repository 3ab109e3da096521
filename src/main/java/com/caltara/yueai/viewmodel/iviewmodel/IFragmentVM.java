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

    /**
     * Only these three paged calls pass an explicit page size along with the page and pull flag.
     */
    void getAnchors(int page, int pageSize, boolean isPull);

    void getMoments(int page, int pageSize, boolean isPull);

    void getHomeUserList(int page, int pageSize, boolean isPull);

    void getSeen(int page, boolean isPull);
}
