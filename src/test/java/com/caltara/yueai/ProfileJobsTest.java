package com.caltara.yueai;

import static org.junit.Assert.*;
import static com.caltara.yueai.Stand.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.ui.PreviewPictureActivity;
import com.caltara.base.widget.datepicker.PickerView;
import com.caltara.stub.server.BackendServer;
import com.caltara.yueai.chat.ChatActivity;
import com.caltara.yueai.ui.activity.*;
import com.caltara.yueai.ui.fragment.ChangeHeadFragment;
import com.caltara.yueai.utils.UpLoadUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * NetModel is a singleton shared with the app, so calls made here act as the same logged-in
     * user that the screens use.
     */
    private final NetModel net = NetModel.getInstance();
    private BackendServer s;
    private ActivityController<MainActivity> main;
    private View mine;

    @Before
    public void up() {
        // A fresh server handle is taken before each test.
        s = Stand.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void mineTabShowsTheServersProfileAndOpensEachEntry() {
        mine(2001);
        // ts joins the texts with single spaces, so one string compares name, id and the three
        // counters.
        assertEquals("阿杰 ID 2001 2 2 1", ts(mine, R.id.tv_name, R.id.tv_id, R.id.tv_mlz, R.id.tv_attention, R.id.tv_fans));
        for (int id : new int[]{R.id.ll_vip, R.id.tv_recharge, R.id.tv_vip}) assertEquals(View.VISIBLE, vis(mine, id));
        for (int id : new int[]{R.id.ll1, R.id.rl_auth}) assertEquals(View.GONE, vis(mine, id));
        // ids and opens are parallel arrays: tapping ids[i] must start opens[i]. Both tv1 and tv2
        // open MyFansActivity.
        int[] ids = {R.id.tv_edit, R.id.tv1, R.id.tv2, R.id.tv_recharge, R.id.tv_vip, R.id.tv_invite, R.id.rl_visits, R.id.rl_help, R.id.rl_setting, R.id.rl_kf};
        Class<?>[] opens = {InfoEditActivity.class, MyFansActivity.class, MyFansActivity.class, RechargeActivity.class, VipActivity.class,
                InviteActivity.class, VisitsActivity.class, HelpActivity.class, SettingActivity.class, ChatActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(mine, ids[i]);
            // started() removes the intent it returns, so each check uses only the start caused by
            // the tap just before it.
            assertEquals(opens[i].getName(), started().getComponent().getClassName());
        }
        tap(mine, R.id.tv_wallet);
        assertEquals("1000", t(screen(MyWalletActivity.class), R.id.tv_gold));
    }

    @Test
    public void editInfoStoresAvatarBirthdayCityNicknameAndSign() throws Exception {
        mine(2002);
        tap(mine, R.id.tv_edit);
        View v = screen(InfoEditActivity.class);
        assertEquals("男 未知星球", ts(v, R.id.tv_sex, R.id.tv_city));
        File avatar = png("avatar.png", 30);
        // pick delivers the file as the selector's result. The first await polls the server until
        // an uploaded URL is stored, and same then downloads that URL and compares its bytes with
        // the file.
        pick(v, R.id.rl_head, avatar);
        await("avatar", () -> String.valueOf(s.user(2002).get("avatar")).contains("app/huyu"));
        assertTrue(same(avatar, s.user(2002).get("avatar")));
        tap(v, R.id.rl_birthday);
        idle(100);
        Dialog date = ShadowDialog.getLatestDialog();
        // The date dialog's PickerView wheels are found by walking its view tree. The first two
        // are each moved by one row, after which the server must hold 1990-09-08 and the screen
        // the matching star sign.
        List<View> wheels = views(date.getWindow().getDecorView(), PickerView.class);
        drag(wheels.get(0), 1);
        drag(wheels.get(1), 1);
        click(date, "确定");
        await("birthday", () -> "1990-09-08".equals(s.user(2002).get("birth")));
        assertEquals("处女座", t(v, R.id.tv_constellation));
        Dialog[] city = new Dialog[1];
        // The tap is repeated inside await because the city list may not be ready at the first
        // tap. The loop ends once the latest dialog is no longer the date dialog.
        await("city list", () -> {
            tap(v, R.id.rl_city);
            return (city[0] = ShadowDialog.getLatestDialog()) != date;
        });
        List<View> w = views(city[0].getWindow().getDecorView(), NumberPicker.class);
        // setValue does not fire the change listener, so the listener of the first two pickers is
        // called by hand after the value is set; the third picker only gets its value.
        for (int i = 0; i < 3; i++) {
            NumberPicker p = (NumberPicker) w.get(i);
            p.setValue(1);
            if (i < 2) shadowOf(p).getOnValueChangeListener().onValueChange(p, 0, 1);
        }
        click(city[0], "确定");
        assertEquals("广东省深圳市南山区", t(v, R.id.tv_city));
        await("city", () -> "南山区".equals(s.user(2002).get("county")));
        tap(v, R.id.rl_name);
        View nick = screen(NickNameActivity.class);
        assertEquals("老王", t(nick, R.id.et_name));
        save(nick, "王大哥");
        assertEquals("王大哥 1990-09-08", ts(v, R.id.tv_name, R.id.tv_birthday));
        tap(v, R.id.rl_sign);
        save(screen(SignEditActivity.class), "常来看看");
        assertEquals("常来看看", t(v, R.id.tv_sign));
        ((Activity) v.getContext()).finish();
        // Pausing and resuming MainActivity makes the profile tab load the profile again; await
        // then waits for the new nickname to show.
        main.pause().resume();
        await("mine tab", () -> "王大哥".equals(t(mine, R.id.tv_name)));
        tap(mine, R.id.tv_edit);
        assertEquals("1990-09-08 处女座 广东省深圳市南山区 常来看看",
                ts(screen(InfoEditActivity.class), R.id.tv_birthday, R.id.tv_constellation, R.id.tv_city, R.id.tv_sign));
    }

    @Test
    public void photoAlbumUploadsSeveralPicturesShowsReviewLabelsDeletesAndPreviews() throws Exception {
        mine(1001);
        tap(mine, R.id.rl_photo);
        View v = screen(PhotoActivity.class);
        RecyclerView rv = v.findViewById(R.id.rv_photo);
        await("album", rows(rv, 2));
        File a = png("a.png", 20), b = png("b.png", 24);
        // Both files are delivered in one pick, so the list should grow from 2 to 4 rows.
        pick(v, R.id.btn_upload, a, b);
        await("uploaded", rows(rv, 4));
        assertEquals("上传成功", toast());
        List<Map<String, Object>> album = s.photos(1001);
        assertTrue(same(a, album.get(2).get("url")) && same(b, album.get(3).get("url")));
        idle(100);
        assertEquals("审核中", t(rv.getChildAt(0), R.id.tv_shz));
        // Rejecting album entry 3, the last upload, changes row 0 after a refresh, so the list
        // shows the newest photo first.
        s.reviewPhoto(((Number) album.get(3).get("id")).intValue(), false);
        ((SmartRefreshLayout) v.findViewById(R.id.smart)).autoRefresh();
        await("reviewed", () -> "审核未通过".equals(t(rv.getChildAt(0), R.id.tv_shz)));
        rv.getChildAt(1).performClick();
        Intent preview = started();
        // Class name, position and URL are joined into one string so that one assert checks all
        // three. Row 1 must preview album entry 2 at position 1.
        assertEquals(PreviewPictureActivity.class.getName() + 1 + album.get(2).get("url"), preview.getComponent().getClassName()
                + preview.getIntExtra("position", -1) + preview.getStringArrayListExtra("urls").get(1));
        tap(rv.getChildAt(0), R.id.iv_del);
        await("deleted", rows(rv, 3));
        assertEquals("删除成功", toast());
        assertFalse(s.photos(1001).contains(album.get(3)));
        // The second file does not exist, so this upload fails, and the server must still hold 3
        // photos: nothing from the batch is kept.
        pick(v, R.id.btn_upload, a, new File(a.getParent(), "gone.png"));
        await("failed", () -> "上传失败，请重试".equals(toast()) && !busy());
        assertEquals(3, s.photos(1001).size());
    }

    @Test
    public void publishedMomentReachesTheRefreshedFeedWhichPagesAndOpensAvatarsAndPictures() throws Exception {
        Stand.login(s, 1001);
        // Twenty moments are published through NetModel before the screens open, so the feed has a
        // full first page.
        for (int i = 0; i < 20; i++)
            net.publishDynamic("m" + i, Arrays.asList("u" + i)).toBlocking().first();
        mine(1001);
        main.get().findViewById(R.id.tv_dynamic).performClick();
        View feed = tab("2");
        RecyclerView rv = feed.findViewById(R.id.rv_dynamic);
        await("first page", rows(rv, 20));
        rv.scrollBy(0, 100000);
        // Scrolling to the end loads a second page, taking the list from 20 to 23 rows.
        await("next page", rows(rv, 23));
        tap(feed, R.id.tv_publish);
        View pub = screen(PublishActivity.class);
        File pic = png("moment.png", 28);
        // The first picture's upload finishes before the gate is set, so only the second upload is
        // held back.
        pick(pub, R.id.iv_img, png("first.png", 27));
        await("first picture", () -> !busy());
        // While the gate is closed the second upload cannot finish, so publishing must be refused
        // with the "upload a picture" toast; countDown then lets the upload finish.
        s.uploadGate = new CountDownLatch(1);
        pick(pub, R.id.iv_img, pic);
        type(pub, R.id.et_publish, "新的动态");
        tap(pub, R.id.tv_publish);
        assertEquals("请上传要发布的图片", toast());
        s.uploadGate.countDown();
        await("picture", () -> !busy());
        tap(pub, R.id.tv_publish);
        await("published", done(pub));
        assertEquals("发布成功", toast());
        // After publishing, the feed reloads to a first page of 20.
        await("feed reloaded", rows(rv, 20));
        rv.scrollToPosition(0);
        idle(100);
        assertTrue(views(rv.getChildAt(0), TextView.class).stream().anyMatch(x -> "新的动态".equals(Stand.text(x))));
        // The last moment stored for user 1001 must carry only the later picture, pic, even though
        // first.png was picked before it.
        Object url = ((List<?>) s.moments(1001).get(s.moments(1001).size() - 1).get("urls")).get(0);
        assertTrue(same(pic, url));
        tap(rv.getChildAt(0), R.id.iv_head);
        // Tapping the author's avatar opens AnchorDetailActivity with the author's id as the "id"
        // extra.
        assertEquals("1001", Stand.next(AnchorDetailActivity.class).getIntent().getStringExtra("id"));
        tap(rv.getChildAt(0), R.id.iv_img);
        assertEquals(Arrays.asList(url), started().getStringArrayListExtra("urls"));
    }

    @Test
    public void anUploadWithoutCredentialsOrThatFailsSaysSoAndLeavesNothingToPublish() throws Exception {
        Stand.login(s, 1001);
        View pub = build(PublishActivity.class, null);
        Field oss = UpLoadUtil.class.getDeclaredField("oss");
        oss.setAccessible(true);
        // Setting UpLoadUtil's static oss to null through reflection leaves the screen with no
        // upload client.
        oss.set(null, null);
        // The result is delivered directly, with request code 188 and no tap, so the screen gets a
        // picture while the client is null and must show the not-ready toast.
        shadowOf((Activity) pub.getContext()).callOnActivityResult(188, Activity.RESULT_OK, picked(png("early.png", 20)));
        assertEquals("上传服务未就绪，请稍后重试", toast());
        // pick waits until oss is set again before delivering. The file does not exist, so this
        // upload fails.
        pick(pub, R.id.iv_img, new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png"));
        await("failed", () -> "上传失败，请重试".equals(toast()) && !busy());
        type(pub, R.id.et_publish, "新的动态");
        tap(pub, R.id.tv_publish);
        // Neither attempt left a picture, so publishing is refused.
        assertEquals("请上传要发布的图片", toast());
    }

    @Test
    public void followAndFanListsPageAndTheFollowButtonTogglesAndReloads() {
        int last = 0;
        // Twenty-one new users log in, from 13700001000 to 13700001020, and each follows 1001.
        // last ends up with the id of the newest one.
        for (int i = 0; i < 21; i++) {
            String phone = "1370000" + (1000 + i);
            net.sendCode(phone).toBlocking().first();
            UserUtil.saveUserBean(net.mobileLogin(phone, s.codeFor(phone), "").toBlocking().first().data);
            net.addFollow("1001").toBlocking().first();
            last = Integer.parseInt(UserUtil.getUserBean().getUserId());
        }
        int newest = last;
        mine(1001);
        assertEquals("23", t(mine, R.id.tv_fans));
        tap(mine, R.id.tv2);
        View fans = screen(MyFansActivity.class);
        RecyclerView rv = fans.findViewById(R.id.rv);
        await("fans", rows(rv, 20));
        rv.scrollBy(0, 100000);
        await("more fans", rows(rv, 23));
        rv.scrollToPosition(0);
        idle(100);
        // Row 0 is the newest follower; tapping its button makes 1001 follow that user, after
        // which the list reloads to its first page.
        tap(rv.getChildAt(0), R.id.tv_attention);
        await("followed", () -> s.isFollowing(1001, newest));
        await("reloaded", rows(rv, 20));
        idle(100);
        // After the reload the button's background comes from fans_unattention. The second tap
        // then undoes the follow.
        assertEquals(R.mipmap.fans_unattention, shadowOf(rv.getChildAt(0).findViewById(R.id.tv_attention).getBackground()).getCreatedFromResId());
        tap(rv.getChildAt(0), R.id.tv_attention);
        await("unfollowed", () -> !s.isFollowing(1001, newest));
        ((Activity) fans.getContext()).finish();
        tap(mine, R.id.tv1);
        RecyclerView follows = screen(MyFansActivity.class).findViewById(R.id.rv);
        // User 1001 follows one account, 2001. Tapping its button unfollows it and empties the
        // list.
        await("follows", rows(follows, 1));
        idle(100);
        tap(follows.getChildAt(0), R.id.tv_attention);
        await("unfollowed", rows(follows, 0));
        assertFalse(s.isFollowing(1001, 2001));
    }

    @Test
    public void certificationSendsCodeAndTwoPhotosAndShowsTheServersStatusOnTheNextVisit() throws Exception {
        // female registers a new user, updates its profile, opens the profile tab and returns the
        // new id.
        int id = female("13700009999");
        tap(mine, R.id.rl_auth);
        View v = screen(AuthenticationActivity.class);
        Activity auth = (Activity) v.getContext();
        assertEquals(View.VISIBLE, vis(v, R.id.ll_not));
        type(v, R.id.et_name, "李小美");
        type(v, R.id.et_wx, "wx_mei");
        tap(v, R.id.rl_tel);
        View code = screen(AuthCodeActivity.class);
        ShadowActivity sc = shadowOf((Activity) code.getContext());
        ShadowActivity.IntentForResult r;
        while (!(r = shadowOf(auth).getNextStartedActivityForResult()).intent.getComponent().getClassName().endsWith("AuthCodeActivity")) ;
        type(code, R.id.et_tel, "13700009999");
        tap(code, R.id.tv_getcode);
        await("code sent", () -> "短信发送成功".equals(toast()));
        type(code, R.id.et_code, s.codeFor("13700009999"));
        tap(code, R.id.btn_yes);
        // The code screen's result is handed to the certification screen by hand, with the request
        // code kept above.
        shadowOf(auth).callOnActivityResult(r.requestCode, sc.getResultCode(), sc.getResultIntent());
        assertEquals("13700009999", t(v, R.id.tv_tel));
        File p1 = png("p1.png", 21), p2 = png("p2.png", 22);
        // The gate holds both uploads, so both pictures are picked before either finishes. await
        // then waits until no dialog is still showing.
        s.uploadGate = new CountDownLatch(1);
        pick(v, R.id.iv_bx, p1);
        pick(v, R.id.iv_head, p2);
        s.uploadGate.countDown();
        await("photos", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        tap(v, R.id.tv_commit);
        await("submitted", auth::isFinishing);
        assertEquals("已提交认证,耐心等待审核", toast());
        Map<?, ?> form = (Map<?, ?>) s.user(id).get("auth");
        assertEquals("李小美 wx_mei 13700009999", form.get("realName") + " " + form.get("wechat") + " " + form.get("phone"));
        assertTrue(same(p1, form.get("photo")) && same(p2, form.get("frontPhoto")));
        // At this point the server reports status 0, and the certification screen must show "审核中".
        assertEquals("审核中", authStatus(0));
        // Once the server approves, the resumed profile tab must show ll1 and hide rl_auth.
        s.approveAnchor(id, true);
        main.pause().resume();
        await("anchor", () -> vis(mine, R.id.ll1) == View.VISIBLE);
        assertEquals(View.GONE, vis(mine, R.id.rl_auth));
        assertEquals("认证成功", t(build(AuthenticationActivity.class, null), R.id.tv_title));
    }

    @Test
    public void callPriceShowsLevelsAndCurrentPricesAndStoresAPickedPrice() {
        View cp = callPrice(1002);
        assertEquals("10金币/分钟 30金币/分钟", ts(cp, R.id.tv_voice, R.id.tv_video));
        RecyclerView levels = cp.findViewById(R.id.rv_level);
        await("levels", rows(levels, 5));
        // Moving the video price wheel by two rows takes it from 30 to 40 coins a minute.
        choosePrice(cp, R.id.rl_video, 2);
        await("price", () -> "40金币/分钟".equals(t(cp, R.id.tv_video)));
        assertEquals(40, s.user(1002).get("videoPrice"));
        ((Activity) cp.getContext()).finish();
        main.pause().resume();
        await("mine tab", () -> UserUtil.getUserInfo().getAnchorInfo().getVideoPrice() == 40);
        // callPrice(0) skips logging in again and reuses the profile tab already open.
        assertEquals("40金币/分钟", t(callPrice(0), R.id.tv_video));
    }

    @Test
    public void callPriceRowsDoNothingWhenThePricesDidNotLoad() {
        mine(1002);
        // The server is reset after the profile tab has loaded, so the call price screen's request
        // is refused with "请先登录". Its rows must then open no picker dialog.
        s.reset();
        tap(mine, R.id.rl_call);
        View cp = screen(CallPriceActivity.class);
        await("refused", () -> "请先登录".equals(toast()) && !busy());
        tap(cp, R.id.rl_audio);
        tap(cp, R.id.rl_video);
        assertNull(((Activity) cp.getContext()).getFragmentManager().findFragmentByTag("MyDialogFragment"));
    }

    @Test
    public void aHeadPickerTheSystemRecreatedClosesOnATap() {
        Activity host = Robolectric.setupActivity(Activity.class);
        ChangeHeadFragment recreated = new ChangeHeadFragment();
        // The fragment is added to a plain Activity without going through the profile screen, the
        // way the system restores it after recreation. A tap on the camera entry must still remove
        // it.
        host.getFragmentManager().beginTransaction().add(recreated, "MyDialogFragment").commitNow();
        recreated.getDialog().findViewById(R.id.tv_camera).performClick();
        idle(100);
        assertFalse(recreated.isAdded());
    }

    @Test
    public void aRejectedApplicantSeesTheFormAgain() {
        String p = "13700008888";
        int id = female(p);
        net.sendAnchorCode(p).toBlocking().first();
        // The application is sent through NetModel directly. The status is 0 at first, and after a
        // rejection it is 2 and the form shows again.
        net.authAnchor("李小美", "wx", "", p, s.codeFor(p), "http://p", "http://f").toBlocking().first();
        assertEquals("审核中", authStatus(0));
        s.approveAnchor(id, false);
        assertEquals("form", authStatus(2));
    }

    private void mine(int userId) {
        Stand.login(s, userId);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_mine).performClick();
        mine = tab("3");
        // The tab counts as loaded once the name field has text.
        await("mine tab", () -> !t(mine, R.id.tv_name).isEmpty());
    }

    private View tab(String tag) {
        androidx.fragment.app.FragmentManager fm = main.get().getSupportFragmentManager();
        // Waits until the tab's fragment exists and has its view. The profile tab uses tag "3" and
        // the feed tab uses tag "2".
        await("tab " + tag, () -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag).getView();
    }

    private int female(String phone) {
        net.sendCode(phone).toBlocking().first();
        int id = Integer.parseInt(net.mobileLogin(phone, s.codeFor(phone), "").toBlocking().first().data.getUserId());
        Stand.login(s, id);
        net.setInfo(2, "小美", "", "").toBlocking().first();
        mine(id);
        return id;
    }

    private String authStatus(int status) {
        main.pause().resume();
        await("status " + status, () -> UserUtil.getUserInfo().getAnchorInfo().getStatus() == status);
        tap(mine, R.id.rl_auth);
        View v = screen(AuthenticationActivity.class);
        // Returns the title when l_yes is shown, "form" when ll_not is shown, and an empty string
        // otherwise.
        return vis(v, R.id.l_yes) == View.VISIBLE ? t(v, R.id.tv_title) : vis(v, R.id.ll_not) == View.VISIBLE ? "form" : "";
    }

    private View callPrice(int anchor) {
        if (anchor > 0) mine(anchor);
        tap(mine, R.id.rl_call);
        return screen(CallPriceActivity.class);
    }

    private static void choosePrice(View cp, int row, int rows) {
        // Waits for the loading dialog to close so that the tap is not made while the price
        // options are still loading.
        await("price options", () -> !busy());
        tap(cp, row);
        idle(100);
        // The picker dialog is found by the tag "MyDialogFragment", and its confirm button is
        // looked up in the wheel's parent.
        View picker = ((android.app.DialogFragment) ((Activity) cp.getContext()).getFragmentManager().findFragmentByTag("MyDialogFragment"))
                .getDialog().findViewById(R.id.pv_time);
        drag(picker, rows);
        tap((View) picker.getParent(), R.id.tv_confirm);
    }

    private static void save(View editor, String text) {
        type(editor, R.id.et_name, text);
        tap(editor, R.id.tv_save);
        await("saved", done(editor));
    }

    private static View build(Class<? extends Activity> c, Intent i) {
        // Returns the content view of a newly built and set up activity; a null intent gives the
        // activity a default intent.
        return Robolectric.buildActivity(c, i).setup().get().findViewById(android.R.id.content);
    }

    private static View screen(Class<? extends Activity> c) {
        return Stand.next(c).findViewById(android.R.id.content);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String t(View root, int id) {
        return Stand.text(root.findViewById(id));
    }

    private static BooleanSupplier rows(RecyclerView rv, int n) {
        // The adapter can be null before the first data arrives, which counts as not yet matching.
        return () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
    }

    private static BooleanSupplier done(View screen) {
        return ((Activity) screen.getContext())::isFinishing;
    }

    private static String ts(View root, int... ids) {
        StringJoiner j = new StringJoiner(" ");
        for (int id : ids) j.add(t(root, id));
        return j.toString();
    }

    private static int vis(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void tap(View root, int id) {
        // The visibility check makes a tap on a hidden view fail rather than click anyway.
        assertTrue(root.findViewById(id).isShown());
        root.findViewById(id).performClick();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static File png(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes an all-black size×size PNG. The tests give each file a different size so that
        // their bytes differ and same() can tell them apart.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /**
     * Downloads the URL and compares its bytes with the file. A null URL becomes the text "null",
     * and opening it throws.
     */
    private static boolean same(File f, Object url) throws Exception {
        try (InputStream in = new URL(String.valueOf(url)).openStream()) {
            return Arrays.equals(Files.readAllBytes(f.toPath()), in.readAllBytes());
        }
    }

    private static void pick(View root, int trigger, File... files) throws Exception {
        ShadowActivity sa = shadowOf((Activity) root.getContext());
        while (sa.getNextStartedActivityForResult() != null) ;
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // DoubleUtils.lastClickTime is set far in the past before and after the tap, so a quick
        // click is not taken as a double click.
        last.set(null, Long.MIN_VALUE / 2);
        idle(1000);
        tap(root, trigger);
        last.set(null, Long.MIN_VALUE / 2);
        ShadowActivity.IntentForResult req = sa.getNextStartedActivityForResult();
        assertTrue(req.intent.getComponent().getClassName().endsWith("PictureSelectorActivity"));
        // The same start is also recorded as a plain started activity; removing it keeps later
        // started() calls from returning it.
        started();
        Field oss = UpLoadUtil.class.getDeclaredField("oss");
        oss.setAccessible(true);
        // The result is delivered only after the upload client exists, so the upload can start as
        // soon as the screen receives the result.
        await("oss", () -> {
            try {
                return oss.get(null) != null;
            } catch (IllegalAccessException e) {
                return false;
            }
        });
        sa.callOnActivityResult(req.requestCode, Activity.RESULT_OK, picked(files));
    }

    /** The picker's result for these files. */
    private static Intent picked(File... files) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath("content://media/" + list.size());
            m.setCompressed(true);
            m.setCompressPath(f.getPath());
            list.add(m);
        }
        return PictureSelector.putIntentResult(list);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean busy() {
        // Only the latest dialog is checked; if no dialog has been shown yet, this throws.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    private static void click(Dialog d, String label) {
        for (View x : views(d.getWindow().getDecorView(), TextView.class))
            if (label.equals(Stand.text(x))) {
                x.performClick();
                return;
            }
        // Fails the test when no TextView in the dialog shows exactly this label.
        fail("no " + label);
    }

    /**
     * Walks depth-first, listing a parent before its children, so the order follows the layout.
     */
    private static List<View> views(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static void drag(View wheel, int rows) {
        // One row is taken as a fifth of the wheel's height. For example, a 500 px wheel gives 100
        // px rows, so moving 2 rows drags 200 px upward from the middle. The height must already
        // be laid out, or h is 0.
        float h = wheel.getHeight() / 5f, x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        assertTrue(h > 0);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y - rows * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y - rows * h, 0));
        // Idling for 300 ms lets the wheel settle before the caller reads or confirms its value.
        idle(300);
    }
}
