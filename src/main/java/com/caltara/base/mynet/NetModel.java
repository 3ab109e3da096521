/*
 * Process-wide gateway to the backend API. A lazily created singleton builds one Retrofit client,
 * and each public method forwards to the matching ApiService call. Each returns an RxJava
 * Observable of BaseEntity, which Retrofit's RxJava adapter makes cold, so no request is sent
 * until something subscribes. Callers such as GiftFragment wrap it with ObservableProxy and a
 * subscriber. An OkHttp interceptor adds the current token as a header on every request.
 */
package com.caltara.base.mynet;

import com.caltara.base.BaseApplication;
import com.caltara.base.R;
import com.caltara.base.mynet.bean.AnchorDetailBean;
import com.caltara.base.mynet.bean.AnchorGiftBean;
import com.caltara.base.mynet.bean.BannerBean;
import com.caltara.base.mynet.bean.BriefInfoBean;
import com.caltara.base.mynet.bean.CallBean;
import com.caltara.base.mynet.bean.DynamicBean;
import com.caltara.base.mynet.bean.FansBean;
import com.caltara.base.mynet.bean.GiftBean;
import com.caltara.base.mynet.bean.GoldBean;
import com.caltara.base.mynet.bean.HomeItemBean;
import com.caltara.base.mynet.bean.InviteBean;
import com.caltara.base.mynet.bean.InviteChildBean;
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
import com.caltara.base.mynet.bean.TopBean;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.base.mynet.bean.UserInfoBean;
import com.caltara.base.mynet.bean.VisitsBean;
import com.caltara.base.mynet.bean.WithdrawAccountBean;
import com.caltara.base.mynet.bean.WithdrawRecordBean;
import com.caltara.base.net.BaseEntity;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

public class NetModel {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static NetModel instance;
    private final ApiService api;

    private NetModel() {
        // The token is read on each request, not once at build time, so a login that changes it
        // applies to later calls without rebuilding the client. header() replaces any token header
        // already on the request rather than adding a second one.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", UserUtil.getToken()).build()))
                .build();
        // The base URL is read once from a string resource, so a change needs a new NetModel. Gson
        // turns the JSON replies into the BaseEntity types, and the RxJava adapter turns each
        // ApiService method into an Observable.
        api = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getString(R.string.setting_api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads cannot both build a client on first use. The constructor
     * needs BaseApplication.getInstance() to be ready.
     */
    public static synchronized NetModel getInstance() {
        if (instance == null) {
            instance = new NetModel();
        }
        return instance;
    }

    /**
     * This and the methods below add no logic. Their arguments are positional, so any reordering
     * here must match ApiService.
     */
    public Observable<BaseEntity<InviteCodeBean>> active(String code) {
        return api.active(code);
    }

    public Observable<BaseEntity<Object>> sendCode(String phone) {
        return api.sendCode(phone);
    }

    public Observable<BaseEntity<UserBean>> mobileLogin(String phone, String code, String inviteCode) {
        return api.mobileLogin(phone, code, inviteCode);
    }

    public Observable<BaseEntity<UserBean>> tokenLogin() {
        return api.tokenLogin();
    }

    public Observable<BaseEntity<UserBean>> qqLogin(String accessToken) {
        return api.qqLogin(accessToken);
    }

    public Observable<BaseEntity<Object>> setInfo(int sex, String nickName, String headUrl, String inviteCode) {
        return api.setInfo(sex, nickName, headUrl, inviteCode);
    }

    public Observable<BaseEntity<Object>> editInfo(String avatar, String nickName, String birthday, String province, String city, String area, String sign) {
        return api.editInfo(avatar, nickName, birthday, province, city, area, sign);
    }

    public Observable<BaseEntity<Object>> publishDynamic(String content, List<String> pics) {
        return api.publishDynamic(content, pics);
    }

    public Observable<BaseEntity<ListBean<FansBean>>> getFollows(int page) {
        return api.getFollows(page);
    }

    public Observable<BaseEntity<ListBean<FansBean>>> getFans(int page) {
        return api.getFans(page);
    }

    public Observable<BaseEntity<Object>> addFollow(String userId) {
        return api.addFollow(userId);
    }

    public Observable<BaseEntity<Object>> delFollow(String userId) {
        return api.delFollow(userId);
    }

    public Observable<BaseEntity<TextsBean>> getTexts() {
        return api.getTexts();
    }

    public Observable<BaseEntity<ListBean<RechargeBean>>> getProducts(String type) {
        return api.getProducts(type);
    }

    public Observable<BaseEntity<OrderBean>> getOrder(String productId) {
        return api.getOrder(productId);
    }

    public Observable<BaseEntity<OrderStateBean>> queryOrder(String orderNo) {
        return api.queryOrder(orderNo);
    }

    public Observable<BaseEntity<ListBean<RechargeRecordBean>>> getRechargeRecord(int page) {
        return api.getRechargeRecord(page);
    }

    public Observable<BaseEntity<ListBean<WithdrawRecordBean>>> getWithdrawRecords(int page) {
        return api.getWithdrawRecords(page);
    }

    public Observable<BaseEntity<ListBean<PayRecordBean>>> getGoldRecord(int page) {
        return api.getGoldRecord(page);
    }

    public Observable<BaseEntity<ListBean<ScoreRecordBean>>> getScoreRecord(int page) {
        return api.getScoreRecord(page);
    }

    public Observable<BaseEntity<InviteInfoBean>> getInviteInfo() {
        return api.getInviteInfo();
    }

    public Observable<BaseEntity<AnchorDetailBean>> getAnchorDetail(String userId) {
        return api.getAnchorDetail(userId);
    }

    public Observable<BaseEntity<ListBean<AnchorGiftBean>>> getGiftList(String anchorId) {
        return api.getGiftList(anchorId);
    }

    /**
     * The only list call here that forwards an explicit pageSize; the other paged calls pass only
     * a page.
     */
    public Observable<BaseEntity<ListBean<PhotoBean>>> getPhotos(String userId, int page, int pageSize) {
        return api.getPhotos(userId, page, pageSize);
    }

    public Observable<BaseEntity<Object>> delPhoto(String photoId) {
        return api.delPhoto(photoId);
    }

    public Observable<BaseEntity<Object>> uploadPhoto(String imgs) {
        return api.uploadPhoto(imgs);
    }

    public Observable<BaseEntity<ListBean<AnchorDetailBean>>> searchAnchor(String key, int page) {
        return api.searchAnchor(key, page);
    }

    public Observable<BaseEntity<Object>> sendAnchorCode(String phone) {
        return api.sendAnchorCode(phone);
    }

    /**
     * Seven strings forwarded in order. Swapping two of them compiles fine but sends the wrong
     * values.
     */
    public Observable<BaseEntity<Object>> authAnchor(String realName, String wechat, String idCard, String phone, String code, String photo, String frontPhoto) {
        return api.authAnchor(realName, wechat, idCard, phone, code, photo, frontPhoto);
    }

    public Observable<BaseEntity<WithdrawAccountBean>> getAccount() {
        return api.getAccount();
    }

    public Observable<BaseEntity<Object>> setAccount(String name, String account) {
        return api.setAccount(name, account);
    }

    public Observable<BaseEntity<Object>> cashOut(String money) {
        return api.cashOut(money);
    }

    public Observable<BaseEntity<Object>> setting(int noDisturbVoice, int noDisturbVideo) {
        return api.setting(noDisturbVoice, noDisturbVideo);
    }

    public Observable<BaseEntity<PricesBean>> getPriceSetting() {
        return api.getPriceSetting();
    }

    public Observable<BaseEntity<Object>> setPrice(String type, int priceId) {
        return api.setPrice(type, priceId);
    }

    public Observable<BaseEntity<ListBean<LevelBean>>> getLevelList(int type) {
        return api.getLevelList(type);
    }

    public Observable<BaseEntity<Object>> send(String toId) {
        return api.send(toId);
    }

    public Observable<BaseEntity<BriefInfoBean>> getBriefInfo(String userId) {
        return api.getBriefInfo(userId);
    }

    public Observable<BaseEntity<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    public Observable<BaseEntity<ListBean<BannerBean>>> getBanner() {
        return api.getBanner();
    }

    /**
     * Takes type then page, while getHomeUserList below takes page then type; keep the order
     * straight when switching between them.
     */
    public Observable<BaseEntity<ListBean<HomeItemBean>>> getAnchors(int type, int page) {
        return api.getAnchors(type, page);
    }

    public Observable<BaseEntity<ListBean<HomeItemBean>>> getHomeUserList(int page, int type) {
        return api.getHomeUserList(page, type);
    }

    public Observable<BaseEntity<ListBean<TopBean>>> rankScore(int type) {
        return api.rankScore(type);
    }

    public Observable<BaseEntity<ListBean<TopBean>>> rankGold(int type) {
        return api.rankGold(type);
    }

    /**
     * Both page and lastId are forwarded as given; the caller supplies lastId.
     */
    public Observable<BaseEntity<ListBean<DynamicBean>>> getMoments(int page, int lastId) {
        return api.getMoments(page, lastId);
    }

    public Observable<BaseEntity<ListBean<VisitsBean>>> getVisitors(int page) {
        return api.getVisitors(page);
    }

    public Observable<BaseEntity<ListBean<VisitsBean>>> getSeen(int page) {
        return api.getSeen(page);
    }

    public Observable<BaseEntity<ListBean<InviteChildBean>>> getRewardRank() {
        return api.getRewardRank();
    }

    public Observable<BaseEntity<ListBean<InviteChildBean>>> getNumRank() {
        return api.getNumRank();
    }

    public Observable<BaseEntity<ListBean<InviteBean>>> getMyInvites(int page) {
        return api.getMyInvites(page);
    }

    /**
     * GiftFragment calls this when its cached list is empty and caches the result through
     * UserUtil.
     */
    public Observable<BaseEntity<ListBean<GiftBean>>> giftList() {
        return api.giftList();
    }

    public Observable<BaseEntity<CallBean>> call(int type, String accid, int isAnchor) {
        return api.call(type, accid, isAnchor);
    }

    public Observable<BaseEntity<Object>> reject(String accid) {
        return api.reject(accid);
    }

    public Observable<BaseEntity<Object>> cancel(String accid) {
        return api.cancel(accid);
    }

    public Observable<BaseEntity<Object>> answer(String callId, String channelId) {
        return api.answer(callId, channelId);
    }

    public Observable<BaseEntity<Object>> hangup(String callIdOrAccid) {
        return api.hangup(callIdOrAccid);
    }

    public Observable<BaseEntity<Object>> enter(String callId) {
        return api.enter(callId);
    }

    /**
     * GiftFragment passes a count of 1 and a null callId, then shows the gold value from the
     * returned GoldBean.
     */
    public Observable<BaseEntity<GoldBean>> sendGift(String giftId, String toAccid, int count, String callId) {
        return api.sendGift(giftId, toAccid, count, callId);
    }

    public Observable<BaseEntity<Object>> report(int type, String callId, int reason, String content) {
        return api.report(type, callId, reason, content);
    }
}
