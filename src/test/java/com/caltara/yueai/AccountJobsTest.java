/*
 * Drives the app's account screens under Robolectric: launch routing from a stored user,
 * phone-code and QQ login, registration with avatar upload and invite credit, agreement and help
 * pages, and settings. Each test gets a BackendServer from Stand.server(), acts through real
 * activities and views, then checks both the toasts or screens shown and the records the server
 * holds. The static helpers build shared setup: a stored UserBean, a launch that idles the main
 * looper, a phone-registered user and picked image files.
 */
package com.caltara.yueai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.bean.Message;
import com.caltara.base.bean.TextContent;
import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.base.mynet.bean.UserBean;
import com.caltara.base.utils.SPUtil;
import com.caltara.base.widget.CountDownTextView;
import com.caltara.base.widget.SwitchView;
import com.caltara.stub.server.BackendServer;
import com.caltara.stub.server.ImRelay;
import com.caltara.yueai.ui.activity.AgreementActivity;
import com.caltara.yueai.ui.activity.HelpActivity;
import com.caltara.yueai.ui.activity.LoginActivity;
import com.caltara.yueai.ui.activity.RegisterActivity;
import com.caltara.yueai.ui.activity.SettingActivity;
import com.caltara.yueai.ui.activity.StartActivity;
import com.caltara.yueai.utils.UpLoadUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.chat.MessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Base64 text that file() decodes into picked image files. The upload test compares the
     * server's stored object with BLUE's bytes, so RED and BLUE must decode to different bytes for
     * that check to mean anything.
     */
    private static final String RED = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
    private static final String BLUE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Saves a UserBean parsed from JSON, with userId quoted as a string and isComplete left bare.
     * For example, store(2002, "expired", false) saves user "2002" holding token "expired" with an
     * incomplete profile.
     */
    private static void store(int userId, String token, boolean complete) {
        UserUtil.saveUserBean(new Gson().fromJson("{\"userId\":\"" + userId + "\",\"token\":\"" + token
                + "\",\"isComplete\":" + complete + "}", UserBean.class));
    }

    /**
     * Creates, starts and resumes StartActivity and gives it window focus. It then advances the
     * main looper three seconds of virtual time, so delayed startup work runs before the caller
     * checks where the app went.
     */
    private static void launch() {
        Robolectric.buildActivity(StartActivity.class).setup().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Registers a number the way the login form does: it requests a code, logs in with the code
     * the server issued and saves the returned user. toBlocking().first() makes each request
     * finish before the next starts, so the id returned is that of the user just saved.
     */
    private static int newUser(BackendServer server, String phone) {
        NetModel.getInstance().sendCode(phone).toBlocking().first();
        UserUtil.saveUserBean(NetModel.getInstance().mobileLogin(phone, server.codeFor(phone), "").toBlocking().first().data);
        return Integer.parseInt(UserUtil.getUserBean().getUserId());
    }

    /**
     * Opens RegisterActivity with the userName and userIcon extras. With an empty icon,
     * registration refuses for lack of an avatar.
     */
    private static RegisterActivity register(String name, String icon) {
        Intent i = new Intent(app(), RegisterActivity.class).putExtra("userName", name).putExtra("userIcon", icon);
        return Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Writes decoded Base64 into the app's files directory and returns the path, so LocalMedia
     * points at real files.
     */
    private static String file(String name, String png) throws IOException {
        File f = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode(png));
        }
        return f.getPath();
    }

    /**
     * Reads UpLoadUtil's private static oss field by reflection, and a non-null value counts as
     * ready for upload. A missing field raises AssertionError, so the test fails instead of
     * waiting forever on false.
     */
    private static boolean uploadReady() {
        try {
            Field f = UpLoadUtil.class.getDeclaredField("oss");
            f.setAccessible(true);
            return f.get(null) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * User 2002 with a server-issued token and a complete profile must land on MainActivity and
     * keep that token. onCreate runs again after store, so setup done at creation sees the saved
     * user. A text relayed from 1001 to 2002 must then reach the observer registered for 1001.
     */
    @Test
    public void aStoredCompleteProfileLogsInByTokenAndIntoTheImAtLaunch() {
        BackendServer server = Stand.server();
        String token = server.tokenFor(2002);
        store(2002, token, true);
        app().onCreate();
        launch();
        Stand.next(MainActivity.class);
        assertEquals(token, UserUtil.getToken());
        List<Message> got = new ArrayList<>();
        MessageManager.getInstance().registerIncomingMsgObservers("1001", got::addAll, true);
        ImRelay.text("1001", "2002", "在吗");
        Stand.await("message in the IM", () -> !got.isEmpty());
        assertEquals("在吗", ((TextContent) got.get(0).getContent()).getContent());
    }

    /**
     * Both launches use the same user and the same rejected token "expired", and only isComplete
     * changes. An incomplete profile routes to registration, while a complete one reaches the
     * token check, lands on login and shows the please-log-in toast.
     */
    @Test
    public void launchSendsIncompleteProfilesToRegistrationAndRejectedTokensToLogin() {
        Stand.server();
        store(2002, "expired", false);
        launch();
        Stand.next(RegisterActivity.class);
        store(2002, "expired", true);
        launch();
        Stand.next(LoginActivity.class);
        assertEquals("请先登录", toast());
    }

    /**
     * The first launch stores inviter 2001 read from the clipboard. After the clipboard changes to
     * 1001, a second launch must leave 2001 stored, so only the first report counts.
     */
    @Test
    public void theFirstLaunchReportsTheClipboardInviteCodeOnce() {
        Stand.server();
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", "来聊天&inviteId=2001"));
        launch();
        Stand.await("invite stored", () -> "2001".equals(SPUtil.getString(app(), "invite")));
        cm.setPrimaryClip(ClipData.newPlainText("", "来聊天&inviteId=1001"));
        launch();
        // Awaiting a clock condition acts as a one-second real wait, giving a second report time
        // to overwrite the value before the check.
        long end = System.currentTimeMillis() + 1000;
        Stand.await("a while", () -> System.currentTimeMillis() > end);
        assertEquals("2001", SPUtil.getString(app(), "invite"));
    }

    /**
     * An empty number, and then a missing code, each give their own toast. Sending a code shows
     * 60s, and 61 seconds of looper time restore the label read before any click. Logging in an
     * unknown number opens registration with an empty name and leaves an incomplete record holding
     * the phone.
     */
    @Test
    public void phoneCodeLoginChecksTheFormCountsDownAndOpensRegistrationForANewNumber() {
        BackendServer server = Stand.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CountDownTextView getCode = login.findViewById(R.id.tv_getcode);
        String idle = Stand.text(getCode);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_tel, "13700000001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", toast());
        getCode.performClick();
        Stand.await("code sent", () -> !getCode.isFinish());
        assertEquals("短信发送成功", toast());
        assertEquals("60s", Stand.text(getCode));
        // 61 rather than 60, so the last countdown tick has run before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(idle, Stand.text(getCode));
        type(login, R.id.et_code, server.codeFor("13700000001"));
        login.findViewById(R.id.btn_login).performClick();
        RegisterActivity reg = Stand.next(RegisterActivity.class);
        assertEquals("", Stand.text(reg.findViewById(R.id.et_name)));
        Map<String, Object> u = server.user(Integer.parseInt(UserUtil.getUserBean().getUserId()));
        assertEquals("13700000001", u.get("phone"));
        assertEquals(false, u.get("isComplete"));
    }

    /**
     * A seven-digit number is refused before any code is sent. A second get-code tap during the
     * countdown must not replace the issued code, as the later codeFor comparison shows.
     */
    @Test
    public void loginRefusesBadNumbersRepeatedCodesAndWrongCodes() {
        BackendServer server = Stand.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_tel, "1370000");
        login.findViewById(R.id.tv_getcode).performClick();
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.et_tel, "13700000002");
        CountDownTextView getCode = login.findViewById(R.id.tv_getcode);
        getCode.performClick();
        Stand.await("code sent", () -> !getCode.isFinish());
        String code = server.codeFor("13700000002");
        getCode.performClick();
        // Picks a code that is always wrong: 654321 when the issued code is 123456, otherwise
        // 123456.
        type(login, R.id.et_code, code.equals("123456") ? "654321" : "123456");
        login.findViewById(R.id.btn_login).performClick();
        Stand.await("refusal", () -> "验证码错误".equals(toast()));
        assertEquals(code, server.codeFor("13700000002"));
        // A refused login must neither save a user nor start any activity.
        assertNull(UserUtil.getUserBean());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * A first QQ login saves a user and opens registration prefilled with QQ用户. Registering then
     * stores qq-10001, that name and the setting_qq_icon avatar. A second QQ login skips
     * registration and returns the same id.
     */
    @Test
    public void qqLoginRegistersANewAccountAndNextTimeOpensTheTabs() {
        BackendServer server = Stand.server();
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_qq).performClick();
        RegisterActivity reg = Stand.next(RegisterActivity.class);
        assertEquals("QQ用户", Stand.text(reg.findViewById(R.id.et_name)));
        String id = UserUtil.getUserBean().getUserId();
        reg.findViewById(R.id.btn_register).performClick();
        Stand.next(MainActivity.class);
        Map<String, Object> u = server.user(Integer.parseInt(id));
        assertEquals("qq-10001", u.get("qq"));
        assertEquals("QQ用户", u.get("nickName"));
        assertEquals(app().getString(R.string.setting_qq_icon), u.get("avatar"));
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_qq).performClick();
        Stand.next(MainActivity.class);
        assertEquals(id, UserUtil.getUserBean().getUserId());
    }

    @Test
    public void registrationUploadsThePickedAvatarAndStoresTheProfile() throws IOException {
        BackendServer server = Stand.server();
        int id = newUser(server, "13700000003");
        RegisterActivity reg = register("", "");
        reg.findViewById(R.id.rb_male).performClick();
        // Idling lets the notice dialog fragment attach, so the lookup by its MyDialogFragment tag
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DialogFragment notice = (android.app.DialogFragment) reg.getFragmentManager().findFragmentByTag("MyDialogFragment");
        assertTrue(notice.getDialog().isShowing());
        notice.getDialog().findViewById(R.id.tv_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.getDialog() != null && notice.getDialog().isShowing());
        type(reg, R.id.et_name, "阿强");
        // Permissions are granted and the upload client awaited before the avatar tap, so the
        // picker can open and the upload that follows can run.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Stand.await("upload credentials", AccountJobsTest::uploadReady);
        reg.findViewById(R.id.iv_head).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        LocalMedia m = new LocalMedia();
        m.setPath(file("orig.png", RED));
        m.setCut(true);
        m.setCutPath(file("crop.png", BLUE));
        m.setCompressed(true);
        m.setCompressPath(file("small.png", BLUE));
        // The result carries one LocalMedia whose original file holds RED while its cut and
        // compressed files hold BLUE. The uploaded bytes therefore show which path was sent.
        shadowOf(reg).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        // The latest dialog after the result is taken as the upload progress, and its closing
        // marks the upload as finished.
        Dialog uploading = ShadowDialog.getLatestDialog();
        Stand.await("upload", () -> !uploading.isShowing());
        reg.findViewById(R.id.btn_register).performClick();
        Stand.next(MainActivity.class);
        Map<String, Object> u = server.user(id);
        assertEquals(1, u.get("gender"));
        assertEquals("阿强", u.get("nickName"));
        assertEquals(true, u.get("isComplete"));
        String prefix = app().getString(R.string.setting_image_url_prefix), avatar = (String) u.get("avatar");
        assertTrue(avatar, avatar.startsWith(prefix));
        // The object key is the avatar URL minus the configured prefix. Its bytes must equal
        // BLUE's, that is an edited copy and not the original.
        assertArrayEquals(Base64.getDecoder().decode(BLUE), server.object("huyuapp", avatar.substring(prefix.length())));
        assertTrue(UserUtil.getUserBean().isIsComplete());
    }

    /**
     * Registration is refused without an avatar even when a name is typed, and then refused
     * without a name once an icon is given. With invite 2001 stored, success must record gender 2
     * with no gender tapped, inviter 2001, and a higher score for 2001.
     */
    @Test
    public void registrationNeedsAvatarAndNameAndCreditsTheStoredInviter() {
        BackendServer server = Stand.server();
        int id = newUser(server, "13700000004");
        RegisterActivity bare = register("", "");
        type(bare, R.id.et_name, "小美");
        bare.findViewById(R.id.btn_register).performClick();
        assertEquals("请选择头像", toast());
        RegisterActivity reg = register("", "http://127.0.0.1/a.png");
        reg.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入昵称", toast());
        SPUtil.putString(app(), "invite", "2001");
        int score = server.score(2001);
        type(reg, R.id.et_name, "小美");
        reg.findViewById(R.id.btn_register).performClick();
        Stand.next(MainActivity.class);
        assertEquals(2, server.user(id).get("gender"));
        assertEquals(2001, server.user(id).get("inviter"));
        assertTrue(server.score(2001) > score);
    }

    /**
     * Each agreement link opens AgreementActivity with its own title and text resource. Help lists
     * four rows, and tapping the first row's title toggles its answer from GONE to VISIBLE and
     * back.
     */
    @Test
    public void agreementsOpenFromLoginAndHelpRowsExpandAndCollapse() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_use).performClick();
        AgreementActivity use = Stand.next(AgreementActivity.class);
        assertEquals("使用协议", Stand.text(use.findViewById(R.id.tv_base_title)));
        assertEquals(app().getString(R.string.use_agreement), Stand.text(use.findViewById(R.id.tv_agreement)));
        login.findViewById(R.id.tv_user).performClick();
        AgreementActivity user = Stand.next(AgreementActivity.class);
        assertEquals("用户协议", Stand.text(user.findViewById(R.id.tv_base_title)));
        assertEquals(app().getString(R.string.privacy_agreement), Stand.text(user.findViewById(R.id.tv_agreement)));

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView rv = help.findViewById(R.id.rv_help);
        assertEquals(4, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("如何充值金币？", Stand.text(row.findViewById(R.id.tv_title)));
        View content = row.findViewById(R.id.tv_content);
        assertEquals(View.GONE, content.getVisibility());
        row.findViewById(R.id.rl_title).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(Stand.text(content).startsWith("进入“我的”页面"));
        row.findViewById(R.id.rl_title).performClick();
        assertEquals(View.GONE, content.getVisibility());
    }

    /**
     * With user 2002 logged in and 1 MiB in the cache directory, settings show V1.0 and 1.00M.
     * Clearing the cache empties the directory and shows 0.00M. Each switch tap must reach the
     * server as flag 1, and enabling video must not reset voice. Confirming logout finishes
     * settings, opens login and clears both stored user objects.
     */
    @Test
    public void settingsShowVersionClearCacheStoreDoNotDisturbAndLogOut() throws IOException {
        BackendServer server = Stand.server();
        Stand.login(server, 2002);
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "img.cache"))) {
            // Exactly 1024 * 1024 bytes, so the size reads 1.00M.
            out.write(new byte[1024 * 1024]);
        }
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0", Stand.text(s.findViewById(R.id.tv_version)));
        assertEquals("1.00M", Stand.text(s.findViewById(R.id.tv_cache)));
        s.findViewById(R.id.rl_cache).performClick();
        assertEquals("0.00M", Stand.text(s.findViewById(R.id.tv_cache)));
        assertEquals(0, app().getCacheDir().listFiles().length);
        SwitchView audio = s.findViewById(R.id.switch_audio);
        audio.performClick();
        Stand.await("voice flag", () -> Integer.valueOf(1).equals(server.user(2002).get("noDisturbVoice")));
        assertTrue(audio.isOpened());
        s.findViewById(R.id.switch_video).performClick();
        Stand.await("video flag", () -> Integer.valueOf(1).equals(server.user(2002).get("noDisturbVideo")));
        assertEquals(1, server.user(2002).get("noDisturbVoice"));
        s.findViewById(R.id.rl_logout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Stand.next(LoginActivity.class);
        assertTrue(s.isFinishing());
        assertNull(UserUtil.getUserBean());
        assertNull(UserUtil.getUserInfo());
    }

    /**
     * User 1003 starts with both switches on from its server record. Turning video off sends 0 for
     * video while the voice flag stays at 1.
     */
    @Test
    public void settingsStartFromTheStoredFlagsAndKeepTheOtherOne() {
        BackendServer server = Stand.server();
        Stand.login(server, 1003);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchView audio = s.findViewById(R.id.switch_audio), video = s.findViewById(R.id.switch_video);
        assertTrue(audio.isOpened() && video.isOpened());
        video.performClick();
        Stand.await("video flag", () -> Integer.valueOf(0).equals(server.user(1003).get("noDisturbVideo")));
        assertFalse(video.isOpened());
        assertEquals(1, server.user(1003).get("noDisturbVoice"));
    }
}
