/*
 * Connects fragment screens to server and chat data. Most methods build a request from NetModel,
 * wrap it with ObservableProxy.createProxy and subscribe a DialogSubscriber whose onCCSuccess
 * passes the parsed result to the fragment held in mView. mView is the only shared state, and
 * almost every callback casts it to one concrete fragment type, so each method may only be called
 * for the fragment it serves or the cast throws. The paged lists also override onFinish, calling
 * the fragment's finishLoad after the base handling. getConversationList instead uses two
 * MessageManager callbacks.
 */
package com.caltara.yueai.viewmodel;

import android.content.Context;

import com.netease.nim.uikit.chat.MessageManager;
import com.netease.nimlib.sdk.RequestCallback;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseFragVMImpl;
import com.caltara.base.base.BaseFragment;
import com.caltara.base.bean.ConversationBean;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.BannerBean;
import com.caltara.base.mynet.bean.DynamicBean;
import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.base.mynet.bean.InviteBean;
import com.caltara.base.mynet.bean.InviteChildBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.mynet.bean.TopBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.mynet.bean.VisitsBean;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.yueai.ui.fragment.DynamicFragment;
import com.caltara.yueai.ui.fragment.HomeChildFragment;
import com.caltara.yueai.ui.fragment.InviteChildFragment;
import com.caltara.yueai.ui.fragment.InviteFragment;
import com.caltara.yueai.ui.fragment.MineFragment;
import com.caltara.yueai.ui.fragment.MsgFragment;
import com.caltara.yueai.ui.fragment.TopChildVpFragment;
import com.caltara.yueai.ui.fragment.UserHomeChildFragment;
import com.caltara.yueai.ui.fragment.VisitsFragment;
import com.caltara.yueai.viewmodel.iviewmodel.IFragmentVM;

import java.util.List;

/**
 * Typed on BaseFragment so that one view model can serve many screens, which is why each callback
 * narrows mView with a cast before calling into it.
 */
public class FragmentVM extends BaseFragVMImpl<BaseFragment> implements IFragmentVM {

    public FragmentVM(BaseFragment view, Context context) {
        super(view, context);
    }

    @Override
    public void getUserInfo(boolean showLoading) {
        // Fetches the signed-in user's profile; showLoading is passed straight through as the
        // subscriber's third constructor argument.
        ObservableProxy.createProxy(NetModel.getInstance().getUserInfo())
                .subscribe(new DialogSubscriber<UserInfoBean>(BaseActivity.getActivity(), false, showLoading) {
                    @Override
                    protected void onCCSuccess(UserInfoBean data) {
                        // The profile is saved before the screen is updated, so UserUtil already
                        // holds the new data when MineFragment.initInfo runs; the cast ties this
                        // method to MineFragment.
                        UserUtil.saveUserInfo(data);
                        ((MineFragment)mView).initInfo(data);
                    }
                });
    }

    @Override
    public void getBanner() {
        ObservableProxy.createProxy(NetModel.getInstance().getBanner())
                .subscribe(new DialogSubscriber<ListBean<BannerBean>>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(ListBean<BannerBean> data) {
                        // Two home screens share the banner request, so the view type is tested
                        // here instead of cast; on any other fragment the result is dropped
                        // without an error.
                        if(mView instanceof UserHomeChildFragment){
                            ((UserHomeChildFragment)mView).initBanner(data.getList());
                        }else if(mView instanceof HomeChildFragment){
                            ((HomeChildFragment)mView).initBanner(data.getList());
                        }
                    }
                });
    }

    @Override
    public void getAnchors(int type,int page,boolean showLoading) {
        // Loads one page of home items for the given type; the whole ListBean, not only its list,
        // is handed to initList.
        ObservableProxy.createProxy(NetModel.getInstance().getAnchors(type,page))
                .subscribe(new DialogSubscriber<ListBean<HomeItemBean>>(BaseActivity.getActivity(), true, showLoading) {
                    @Override
                    protected void onCCSuccess(ListBean<HomeItemBean> data) {
                        ((HomeChildFragment)mView).initList(data);
                    }

                    @Override
                    protected void onFinish() {
                        // super.onFinish runs the base subscriber's own finish handling first,
                        // then the fragment ends its refresh or load-more state through
                        // finishLoad.
                        super.onFinish();
                        ((HomeChildFragment)mView).finishLoad();
                    }
                });
    }

    @Override
    public void rankScore(int dateType) {
        // The score and gold rankings differ only in endpoint: both send the unwrapped list for
        // the period in dateType to the same TopChildVpFragment.initList.
        ObservableProxy.createProxy(NetModel.getInstance().rankScore(dateType))
                .subscribe(new DialogSubscriber<ListBean<TopBean>>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(ListBean<TopBean> data) {
                        ((TopChildVpFragment)mView).initList(data.getList());
                    }
                });
    }

    @Override
    public void rankGold(int dateType) {
        ObservableProxy.createProxy(NetModel.getInstance().rankGold(dateType))
                .subscribe(new DialogSubscriber<ListBean<TopBean>>(BaseActivity.getActivity(), false, false) {
                    @Override
                    protected void onCCSuccess(ListBean<TopBean> data) {
                        ((TopChildVpFragment)mView).initList(data.getList());
                    }
                });
    }

    @Override
    public void getMoments(int page, int lastId,boolean showLoading) {
        // Moment paging sends both page and lastId with the request, and, like getAnchors, passes
        // the full ListBean to the fragment.
        ObservableProxy.createProxy(NetModel.getInstance().getMoments(page, lastId))
                .subscribe(new DialogSubscriber<ListBean<DynamicBean>>(BaseActivity.getActivity(), true, showLoading) {
                    @Override
                    protected void onCCSuccess(ListBean<DynamicBean> data) {
                        ((DynamicFragment) mView).initList(data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        ((DynamicFragment) mView).finishLoad();
                    }
                });
    }

    @Override
    public void getVisitors(int page,boolean showLoading) {
        // Visitors and getSeen call different endpoints but use the same VisitsFragment callbacks,
        // so the fragment picks which list it loads by which of the two methods it calls.
        ObservableProxy.createProxy(NetModel.getInstance().getVisitors(page))
                .subscribe(new DialogSubscriber<ListBean<VisitsBean>>(BaseActivity.getActivity(), true, showLoading) {
                    @Override
                    protected void onCCSuccess(ListBean<VisitsBean> data) {
                        ((VisitsFragment)mView).initList(data.getList());
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        ((VisitsFragment)mView).finishLoad();
                    }
                });
    }

    @Override
    public void getSeen(int page,boolean showLoading) {
        ObservableProxy.createProxy(NetModel.getInstance().getSeen(page))
                .subscribe(new DialogSubscriber<ListBean<VisitsBean>>(BaseActivity.getActivity(), true, showLoading) {
                    @Override
                    protected void onCCSuccess(ListBean<VisitsBean> data) {
                        ((VisitsFragment)mView).initList(data.getList());
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        ((VisitsFragment)mView).finishLoad();
                    }
                });
    }

    @Override
    public void getRewardRank(int type) {
        // Only type 1 selects the reward ranking; any other value, such as 0 or 2, falls through
        // to the count ranking from getNumRank. Both branches pass true for both subscriber flags
        // and send the unwrapped list to InviteChildFragment.
        if(type == 1){
            ObservableProxy.createProxy(NetModel.getInstance().getRewardRank())
                    .subscribe(new DialogSubscriber<ListBean<InviteChildBean>>(BaseActivity.getActivity(), true, true) {
                        @Override
                        protected void onCCSuccess(ListBean<InviteChildBean> data) {
                            ((InviteChildFragment)mView).initList(data.getList());
                        }
                    });
        }else{
            ObservableProxy.createProxy(NetModel.getInstance().getNumRank())
                    .subscribe(new DialogSubscriber<ListBean<InviteChildBean>>(BaseActivity.getActivity(), true, true) {
                        @Override
                        protected void onCCSuccess(ListBean<InviteChildBean> data) {
                            ((InviteChildFragment)mView).initList(data.getList());
                        }
                    });
        }
    }

    @Override
    public void getMyInvites(int page,boolean showLoading) {
        // Invites are paged by page number alone, with finishLoad following in onFinish as in the
        // other paged lists.
        ObservableProxy.createProxy(NetModel.getInstance().getMyInvites(page))
                .subscribe(new DialogSubscriber<ListBean<InviteBean>>(BaseActivity.getActivity(), true, showLoading) {
                    @Override
                    protected void onCCSuccess(ListBean<InviteBean> data) {
                        ((InviteFragment)mView).initList(data.getList());
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        ((InviteFragment)mView).finishLoad();
                    }
                });
    }

    @Override
    public void getConversationList() {
        // Two callbacks are set up here. This one is registered through registerObservers(true,
        // ...) and forwards only non-null lists to refreshList. The request below delivers the
        // first list to initConversationList.
        MessageManager.getInstance().registerObservers(true, new RequestCallback<List<ConversationBean>>() {
            @Override
            public void onSuccess(List<ConversationBean> param) {
                if(param != null) {
                    ((MsgFragment) mView).refreshList(param);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        MessageManager.getConversationList(new RequestCallback<List<ConversationBean>>() {
            @Override
            public void onSuccess(List<ConversationBean> data) {
                ((MsgFragment)mView).initConversationList(data);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    @Override
    public void getHomeUserList(int page, int type, boolean showLoading) {
        // Has the same shape as getAnchors, but the request takes page before type and the results
        // go to UserHomeChildFragment.
        ObservableProxy.createProxy(NetModel.getInstance().getHomeUserList(page, type))
                .subscribe(new DialogSubscriber<ListBean<HomeItemBean>>(BaseActivity.getActivity(), true, showLoading) {
                    @Override
                    protected void onCCSuccess(ListBean<HomeItemBean> data) {
                        ((UserHomeChildFragment)mView).initList(data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        ((UserHomeChildFragment)mView).finishLoad();
                    }
                });
    }
}
