/*
 * Sends each screen's server requests and hands the results back to that screen. Every method
 * builds a call from the NetModel singleton, wraps it with ObservableProxy.createProxy and
 * subscribes a DialogSubscriber whose onCCSuccess pushes the decoded bean into the activity held
 * in mView, usually through a cast to one concrete activity type. Where several screens share a
 * request, an instanceof chain picks the right callback, and a view matching none of them gets
 * nothing. The mobile and QQ login flows first save the returned UserBean through UserUtil and
 * then log into the NIM SDK, and setInfo later reads that stored bean back, so it relies on a
 * login having run first.
 */
package com.caltara.yueai.viewmodel;

import android.content.Context;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.caltara.base.base.BaseActivity;
import com.caltara.base.base.BaseVMImpl;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.AnchorDetailBean;
import com.caltara.base.mynet.bean.AnchorGiftBean;
import com.caltara.base.mynet.bean.BriefInfoBean;
import com.caltara.base.mynet.bean.FansBean;
import com.caltara.base.mynet.bean.InviteCodeBean;
import com.caltara.base.mynet.bean.InviteInfoBean;
import com.caltara.base.mynet.bean.LevelBean;
import com.caltara.base.mynet.bean.ListBean;
import com.caltara.base.mynet.bean.OrderBean;
import com.caltara.base.mynet.bean.OrderStateBean;
import com.caltara.base.mynet.bean.PayRecordBean;
import com.caltara.base.mynet.bean.PhotoBean;
import com.caltara.base.mynet.bean.PricesBean;
import com.caltara.base.mynet.bean.RechargeBean;
import com.caltara.base.mynet.bean.RechargeRecordBean;
import com.caltara.base.mynet.bean.ScoreRecordBean;
import com.caltara.base.mynet.bean.TextsBean;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.base.mynet.bean.WithdrawAccountBean;
import com.caltara.base.mynet.bean.WithdrawRecordBean;
import com.caltara.base.net.BaseEntity;
import com.caltara.base.net.ObservableProxy;
import com.caltara.base.net.subscriber.DialogSubscriber;
import com.caltara.base.utils.LogUtil;
import com.caltara.base.utils.SPUtil;
import com.caltara.base.utils.StringUtil;
import com.caltara.yueai.MainActivity;
import com.caltara.yueai.ui.activity.AnchorDetailActivity;
import com.caltara.yueai.ui.activity.AuthCodeActivity;
import com.caltara.yueai.ui.activity.CallPriceActivity;
import com.caltara.yueai.ui.activity.InviteActivity;
import com.caltara.yueai.ui.activity.LoginActivity;
import com.caltara.yueai.ui.activity.MyFansActivity;
import com.caltara.yueai.ui.activity.InfoEditActivity;
import com.caltara.yueai.ui.activity.NickNameActivity;
import com.caltara.yueai.ui.activity.PayRecordActivity;
import com.caltara.yueai.ui.activity.PhotoActivity;
import com.caltara.yueai.ui.activity.PublishActivity;
import com.caltara.yueai.ui.activity.RechargeActivity;
import com.caltara.yueai.ui.activity.RechargeRecordActivity;
import com.caltara.yueai.ui.activity.ScoreRecordActivity;
import com.caltara.yueai.ui.activity.SearchActivity;
import com.caltara.yueai.ui.activity.SignEditActivity;
import com.caltara.yueai.ui.activity.StartActivity;
import com.caltara.yueai.ui.activity.UserDetailActivity;
import com.caltara.yueai.ui.activity.VipActivity;
import com.caltara.yueai.ui.activity.WebViewActivity;
import com.caltara.yueai.ui.activity.WithdrawActivity;
import com.caltara.yueai.ui.activity.WithdrawRecordActivity;
import com.caltara.yueai.utils.NimUtils;
import com.caltara.yueai.viewmodel.iviewmodel.IActivityVM;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * One view-model instance serves many activities, so each callback assumes mView is the screen
 * that made the call. A method whose callback casts without an instanceof check throws
 * ClassCastException if it is used from a different activity.
 */
public class ActivityVM extends BaseVMImpl<BaseActivity> implements IActivityVM {

    /**
     * The base class keeps the view as mView, which every callback below talks to, and the context
     * as mContext, which active uses to write shared preferences.
     */
    public ActivityVM(BaseActivity baseView, Context mContext) {
        super(baseView, mContext);
    }

    @Override
    public void active(String code) {
        // Both DialogSubscriber flags are false here, unlike most calls below. The subscriber is
        // built with BaseActivity.getActivity(), not with mView.
        ObservableProxy.createProxy(NetModel.getInstance().active(code)).subscribe(new DialogSubscriber<InviteCodeBean>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(InviteCodeBean data) {
                // The server value is stored only when the bean is non-null and its inviteId is
                // not empty according to StringUtil. An empty reply leaves any earlier "invite"
                // preference as it was.
                if (data != null && !StringUtil.isEmpty(data.getInviteId())) {
                    SPUtil.putString(ActivityVM.this.mContext, "invite", data.getInviteId());
                }
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        // mView must be a LoginActivity when the reply arrives, since the callback casts without
        // checking. The response body is ignored; only success matters.
        ObservableProxy.createProxy(NetModel.getInstance().sendCode(phone)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                ((LoginActivity) mView).getCodeSuccess();
            }
        });
    }

    @Override
    public void mobileLogin(final String phone, String code, String inviteCode) {
        // Two steps: the server login returns a UserBean, and only then is the NIM login started
        // from that bean's id and token.
        ObservableProxy.createProxy(NetModel.getInstance().mobileLogin(phone, code, inviteCode)).subscribe(new DialogSubscriber<UserBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(UserBean data) {
                if (data != null) {
                    // The bean is saved before the NIM login starts, so it stays stored even if
                    // the NIM step later fails.
                    UserUtil.saveUserBean(data);
                    // The NIM account is the user id turned into a string by concatenation, so a
                    // userId of 42 becomes "42". The token is passed as returned.
                    NimUtils.loginNim(new LoginInfo(data.getUserId() + "", data.getToken()), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            // The AVChatKit account is set from the account echoed in the NIM
                            // result before the LoginActivity is told, so the call kit is ready
                            // when the screen moves on.
                            AVChatKit.setAccount(param.getAccount());
                            LogUtil.i("云信登陆成功");
                            ((LoginActivity) mView).loginSuccess(data);
                        }

                        @Override
                        public void onFailed(int code) {
                            // A failed NIM login only logs its status code. loginSuccess is not
                            // called, so the login screen stays where it is.
                            LogUtil.i("状态码" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void tokenLogin() {
        // Takes no arguments; what gets sent is decided by NetModel. The view must be a
        // StartActivity on both the success path and the business-error path.
        ObservableProxy.createProxy(NetModel.getInstance().tokenLogin()).subscribe(new DialogSubscriber<UserBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(UserBean data) {
                if (data != null) {
                    // The refreshed bean replaces the stored one before the start screen is told
                    // that login worked.
                    UserUtil.saveUserBean(data);
                    ((StartActivity) mView).loginSuccess();
                }
            }

            @Override
            protected boolean onBizError(BaseEntity error) {
                ((StartActivity) mView).loginError();
                // The start screen is told about the error first; the base result is then
                // returned, so the base class's own error handling still applies.
                return super.onBizError(error);
            }
        });
    }

    @Override
    public void setInfo(int sex, String nickName, String headUrl, String inviteCode) {
        // The sex value, nickname, avatar URL and invite code are sent as given; the reply body is
        // ignored.
        ObservableProxy.createProxy(NetModel.getInstance().setInfo(sex, nickName, headUrl, inviteCode)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                // Reads the locally stored bean, marks it as no longer new and as complete, then
                // writes it back. This needs a bean saved by an earlier login call.
                UserBean userBean = UserUtil.getUserBean();
                userBean.setIsNew(false);
                userBean.setIsComplete(true);
                UserUtil.saveUserBean(userBean);
                // The main screen is started before this activity finishes, so finishing does not
                // leave the user with no screen.
                MainActivity.startActivity();
                mView.finish();
            }
        });
    }

    @Override
    public void publishDynamic(String content, List<String> picList) {
        // The content text and picture list go straight to NetModel; mView must be a
        // PublishActivity.
        ObservableProxy.createProxy(NetModel.getInstance().publishDynamic(content, picList)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                ((PublishActivity) mView).publishSuccess();
            }
        });
    }

    @Override
    public void getFollows(int page, boolean needDialog) {
        // needDialog is passed on as the subscriber's second flag, so each caller chooses it per
        // page load. The page number is forwarded unchanged.
        ObservableProxy.createProxy(NetModel.getInstance().getFollows(page)).subscribe(new DialogSubscriber<ListBean<FansBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<FansBean> data) {
                ((MyFansActivity) mView).initList(data.getList());
            }

            @Override
            protected void onFinish() {
                // The base onFinish runs first, then the fans screen's finishLoad, so the view's
                // load state is changed after the base handling.
                super.onFinish();
                ((MyFansActivity) mView).finishLoad();
            }
        });
    }

    @Override
    public void getFans(int page, boolean needDialog) {
        // Uses the same MyFansActivity callbacks as getFollows, so one screen can show either list
        // with the same code.
        ObservableProxy.createProxy(NetModel.getInstance().getFans(page)).subscribe(new DialogSubscriber<ListBean<FansBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<FansBean> data) {
                ((MyFansActivity) mView).initList(data.getList());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ((MyFansActivity) mView).finishLoad();
            }
        });
    }

    @Override
    public void addFollow(String userId) {
        // Three screens share this call. The first matching instanceof check decides which one is
        // told; any other view type gets no callback, although the request still runs.
        ObservableProxy.createProxy(NetModel.getInstance().addFollow(userId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                if (mView instanceof MyFansActivity) {
                    ((MyFansActivity) mView).addFollowSuccess();
                } else if (mView instanceof AnchorDetailActivity) {
                    ((AnchorDetailActivity) mView).addFollowSuccess();
                } else if (mView instanceof UserDetailActivity) {
                    ((UserDetailActivity) mView).addFollowSuccess();
                }
            }
        });
    }

    @Override
    public void delFollow(String userId) {
        // Mirrors addFollow with the same three screens in the same order, calling
        // delFollowSuccess instead.
        ObservableProxy.createProxy(NetModel.getInstance().delFollow(userId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                if (mView instanceof MyFansActivity) {
                    ((MyFansActivity) mView).delFollowSuccess();
                } else if (mView instanceof AnchorDetailActivity) {
                    ((AnchorDetailActivity) mView).delFollowSuccess();
                } else if (mView instanceof UserDetailActivity) {
                    ((UserDetailActivity) mView).delFollowSuccess();
                }
            }
        });
    }

    @Override
    public void getTexts() {
        // Only a VipActivity receives a result, and only the vip part of the TextsBean is passed.
        // Other views make the request but ignore the reply.
        ObservableProxy.createProxy(NetModel.getInstance().getTexts()).subscribe(new DialogSubscriber<TextsBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(TextsBean data) {
                if (mView instanceof VipActivity) {
                    ((VipActivity) mView).initTexts(data.getVip());
                }
            }
        });
    }

    @Override
    public void getProducts(String type) {
        // The product type comes from the caller. The same list feeds either the recharge screen's
        // initList or the VIP screen's initVip, depending on which is mView.
        ObservableProxy.createProxy(NetModel.getInstance().getProducts(type)).subscribe(new DialogSubscriber<ListBean<RechargeBean>>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(ListBean<RechargeBean> data) {
                if (mView instanceof RechargeActivity) {
                    ((RechargeActivity) mView).initList(data.getList());
                } else if (mView instanceof VipActivity) {
                    ((VipActivity) mView).initVip(data.getList());
                }

            }
        });
    }

    @Override
    public void getRechargeRecord(int page, boolean needDialog) {
        // Same paging pattern as the follow lists: forward the page number, pass the list to
        // initList, then call finishLoad after the base onFinish. mView must be a
        // RechargeRecordActivity.
        ObservableProxy.createProxy(NetModel.getInstance().getRechargeRecord(page)).subscribe(new DialogSubscriber<ListBean<RechargeRecordBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<RechargeRecordBean> data) {
                ((RechargeRecordActivity) mView).initList(data.getList());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ((RechargeRecordActivity) mView).finishLoad();
            }
        });
    }

    @Override
    public void getWithdrawRecords(int page, boolean needDialog) {
        // Paging pattern as above, for withdrawal records; mView must be a WithdrawRecordActivity.
        ObservableProxy.createProxy(NetModel.getInstance().getWithdrawRecords(page)).subscribe(new DialogSubscriber<ListBean<WithdrawRecordBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<WithdrawRecordBean> data) {
                ((WithdrawRecordActivity) mView).initList(data.getList());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ((WithdrawRecordActivity) mView).finishLoad();
            }
        });
    }

    @Override
    public void getGoldRecord(int page, boolean needDialog) {
        // Paging pattern as above; the gold record endpoint returns PayRecordBean items for
        // PayRecordActivity.
        ObservableProxy.createProxy(NetModel.getInstance().getGoldRecord(page)).subscribe(new DialogSubscriber<ListBean<PayRecordBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<PayRecordBean> data) {
                ((PayRecordActivity) mView).initList(data.getList());
            }


            @Override
            protected void onFinish() {
                super.onFinish();
                ((PayRecordActivity) mView).finishLoad();
            }
        });
    }

    @Override
    public void getScoreRecord(int page, boolean needDialog) {
        // Paging pattern as above, for score records shown by ScoreRecordActivity.
        ObservableProxy.createProxy(NetModel.getInstance().getScoreRecord(page)).subscribe(new DialogSubscriber<ListBean<ScoreRecordBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<ScoreRecordBean> data) {
                ((ScoreRecordActivity) mView).initList(data.getList());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ((ScoreRecordActivity) mView).finishLoad();
            }
        });
    }

    @Override
    public void getInviteInfo() {
        // The whole InviteInfoBean is handed over, with no null check before the call.
        ObservableProxy.createProxy(NetModel.getInstance().getInviteInfo()).subscribe(new DialogSubscriber<InviteInfoBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(InviteInfoBean data) {
                ((InviteActivity) mView).initInviteInfo(data);
            }
        });
    }

    @Override
    public void getAnchorDetail(String userId) {
        // The full detail bean goes to the anchor screen's initDetail; gifts and photos come from
        // separate calls.
        ObservableProxy.createProxy(NetModel.getInstance().getAnchorDetail(userId)).subscribe(new DialogSubscriber<AnchorDetailBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(AnchorDetailBean data) {
                ((AnchorDetailActivity) mView).initDetail(data);
            }
        });
    }

    @Override
    public void getGiftList(String anchorId) {
        // The second flag is false here while getAnchorDetail passes true, so this call's
        // subscriber is set up differently even though it runs for the same screen.
        ObservableProxy.createProxy(NetModel.getInstance().getGiftList(anchorId)).subscribe(new DialogSubscriber<ListBean<AnchorGiftBean>>(BaseActivity.getActivity(), true, false) {
            @Override
            protected void onCCSuccess(ListBean<AnchorGiftBean> data) {
                ((AnchorDetailActivity) mView).initGiftList(data.getList());
            }
        });
    }

    @Override
    public void getPhotos(String userId, int page, int pageSize, boolean needDialog) {
        // userId, page and pageSize are forwarded unchanged. The anchor detail screen gets the
        // list through initPhotoList, the photo screen through initList.
        ObservableProxy.createProxy(NetModel.getInstance().getPhotos(userId, page, pageSize)).subscribe(new DialogSubscriber<ListBean<PhotoBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<PhotoBean> data) {
                if (mView instanceof AnchorDetailActivity) {
                    ((AnchorDetailActivity) mView).initPhotoList(data.getList());
                } else if (mView instanceof PhotoActivity) {
                    ((PhotoActivity) mView).initList(data.getList());
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Only PhotoActivity has a stopLoad step. An AnchorDetailActivity gets nothing
                // extra when the call finishes.
                if (mView instanceof PhotoActivity) {
                    ((PhotoActivity) mView).stopLoad();
                }
            }
        });
    }

    @Override
    public void searchAnchor(String key, int page, boolean needDialog) {
        // The search key and page go to the server together; results arrive as AnchorDetailBean
        // items for SearchActivity, followed by finishLoad.
        ObservableProxy.createProxy(NetModel.getInstance().searchAnchor(key, page)).subscribe(new DialogSubscriber<ListBean<AnchorDetailBean>>(BaseActivity.getActivity(), true, needDialog) {
            @Override
            protected void onCCSuccess(ListBean<AnchorDetailBean> data) {
                ((SearchActivity) mView).initList(data.getList());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ((SearchActivity) mView).finishLoad();
            }
        });
    }

    @Override
    public void sendAnchorCode(String phone) {
        // Works like sendCode but uses the anchor endpoint and reports to AuthCodeActivity instead
        // of LoginActivity.
        ObservableProxy.createProxy(NetModel.getInstance().sendAnchorCode(phone)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                ((AuthCodeActivity) mView).getCodeSuccess();
            }
        });
    }

    @Override
    public void authAnchor(String realName, String wechat, String idCard, String phone, String code, String photo, String frontPhoto) {
        // All seven verification fields are forwarded in the order given, including the two photo
        // values; the reply body is ignored.
        ObservableProxy.createProxy(NetModel.getInstance().authAnchor(realName, wechat, idCard, phone, code, photo, frontPhoto)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                // The toast is shown before finish so the user sees the result as the form closes.
                mView.toast("已提交认证,耐心等待审核");
                mView.finish();
            }
        });
    }

    @Override
    public void getAccount() {
        // mView must be a WithdrawActivity, which receives the stored account bean as returned.
        ObservableProxy.createProxy(NetModel.getInstance().getAccount()).subscribe(new DialogSubscriber<WithdrawAccountBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(WithdrawAccountBean data) {
                ((WithdrawActivity) mView).initAccount(data);
            }
        });
    }

    @Override
    public void setAccount(String name, String account) {
        // On success the screen shows a toast and closes; the reply body is not used.
        ObservableProxy.createProxy(NetModel.getInstance().setAccount(name, account)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                mView.toast("设置成功");
                mView.finish();
            }
        });
    }

    @Override
    public void cashOut(String money) {
        // The amount is sent as the caller's string, with no parsing or range check here, so
        // validation is up to the caller or the server.
        ObservableProxy.createProxy(NetModel.getInstance().cashOut(money)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                mView.toast("申请提现成功");
                mView.finish();
            }
        });
    }

    @Override
    public void setting(int noDisturbVoice, int noDisturbVideo) {
        // Both int values are forwarded as given; no view callback follows success.
        ObservableProxy.createProxy(NetModel.getInstance().setting(noDisturbVoice, noDisturbVideo)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {

            }
        });
    }

    @Override
    public void editInfo(String avatar, String nickName, String birthday, String province, String city, String area, String sign) {
        // Three separate if checks rather than else-if, so each is tested on its own. A nickname
        // or signature screen gets editSuccess, while the full edit screen only posts an event.
        ObservableProxy.createProxy(NetModel.getInstance().editInfo(avatar, nickName, birthday, province, city, area, sign)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                if (mView instanceof NickNameActivity) {
                    ((NickNameActivity) mView).editSuccess();
                }
                if (mView instanceof SignEditActivity) {
                    ((SignEditActivity) mView).editSuccess();
                }
                if (mView instanceof InfoEditActivity) {
                    // The string "MineFragment" is posted on the default EventBus, so any
                    // subscriber that takes String events receives it.
                    EventBus.getDefault().post("MineFragment");
                }
            }
        });
    }

    @Override
    public void getPriceSetting() {
        // mView must be a CallPriceActivity, which receives the full PricesBean.
        ObservableProxy.createProxy(NetModel.getInstance().getPriceSetting()).subscribe(new DialogSubscriber<PricesBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(PricesBean data) {
                ((CallPriceActivity) mView).initPrice(data);
            }
        });
    }

    @Override
    public void setPrice(String type, int priceId) {
        // The price type and chosen price id go to the server; on success
        // CallPriceActivity.setSuccess is called with no data.
        ObservableProxy.createProxy(NetModel.getInstance().setPrice(type, priceId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                ((CallPriceActivity) mView).setSuccess();
            }
        });
    }

    @Override
    public void getOrder(String productId) {
        // The order bean goes to whichever payment screen made the call; any other view type gets
        // no callback.
        ObservableProxy.createProxy(NetModel.getInstance().getOrder(productId)).subscribe(new DialogSubscriber<OrderBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(OrderBean data) {
                if (mView instanceof VipActivity) {
                    ((VipActivity) mView).getOrderSuccess(data);
                } else if (mView instanceof RechargeActivity) {
                    ((RechargeActivity) mView).getOrderSuccess(data);
                }
            }
        });
    }

    @Override
    public void queryOrder(String orderNo) {
        // Both flags are false, as in active. A null state bean is skipped; otherwise mView must
        // be a WebViewActivity.
        ObservableProxy.createProxy(NetModel.getInstance().queryOrder(orderNo)).subscribe(new DialogSubscriber<OrderStateBean>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(OrderStateBean data) {
                if (data != null) {
                    ((WebViewActivity) mView).initPayState(data);
                }
            }
        });

    }

    @Override
    public void getLevelList(int type) {
        // Both flags are false. The level list is passed to CallPriceActivity.initList, the same
        // screen that uses getPriceSetting and setPrice.
        ObservableProxy.createProxy(NetModel.getInstance().getLevelList(type)).subscribe(new DialogSubscriber<ListBean<LevelBean>>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(ListBean<LevelBean> data) {
                ((CallPriceActivity) mView).initList(data.getList());
            }
        });

    }

    @Override
    public void send(String toId) {
        // The target id is forwarded and the reply ignored; both flags are false.
        ObservableProxy.createProxy(NetModel.getInstance().send(toId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), false, false) {
            @Override
            protected void onCCSuccess(Object data) {

            }
        });
    }

    @Override
    public void delPhoto(String photoId) {
        // On success PhotoActivity.delSuccess is called; the deleted id is not passed back to the
        // view.
        ObservableProxy.createProxy(NetModel.getInstance().delPhoto(photoId)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                ((PhotoActivity) mView).delSuccess();
            }
        });
    }

    @Override
    public void uploadPhoto(String imgs) {
        // The images go as one string parameter, so the caller builds that string before this
        // call.
        ObservableProxy.createProxy(NetModel.getInstance().uploadPhoto(imgs)).subscribe(new DialogSubscriber<Object>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(Object data) {
                ((PhotoActivity) mView).uploadSuccess();
            }
        });
    }

    @Override
    public void qqLogin(String accessToken) {
        // Same two-step flow as mobileLogin, starting from the given access token; the result goes
        // to LoginActivity.loginSuccess after NIM succeeds.
        ObservableProxy.createProxy(NetModel.getInstance().qqLogin(accessToken)).subscribe(new DialogSubscriber<UserBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(UserBean data) {
                if (data != null) {
                    UserUtil.saveUserBean(data);
                    // The account string is built the same way as in mobileLogin, from the user id
                    // and the returned token.
                    NimUtils.loginNim(new LoginInfo(data.getUserId() + "", data.getToken()), new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {
                            AVChatKit.setAccount(param.getAccount());
                            LogUtil.i("云信登陆成功");
                            ((LoginActivity) mView).loginSuccess(data);
                        }

                        @Override
                        public void onFailed(int code) {
                            // As in mobileLogin, a NIM failure only logs its code and the login
                            // screen is not told.
                            LogUtil.i("状态码" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void getBriefInfo(String userId) {
        // A null bean is skipped; otherwise mView must be a UserDetailActivity, the same screen
        // that follows and unfollows through addFollow and delFollow.
        ObservableProxy.createProxy(NetModel.getInstance().getBriefInfo(userId)).subscribe(new DialogSubscriber<BriefInfoBean>(BaseActivity.getActivity(), true, true) {
            @Override
            protected void onCCSuccess(BriefInfoBean data) {
                if (data != null) {
                    ((UserDetailActivity) mView).initDetail(data);
                }
            }
        });
    }

}
