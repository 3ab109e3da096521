/*
 * Drives the app's browsing screens end to end under Robolectric against a stub backend from
 * Stand.server(): home lists, anchor and user profiles, search, rankings, ranking cards and
 * visitor lists. Each test logs in as a seeded account and opens a screen with open or main. It
 * then waits with Stand.await for asynchronous loads before asserting on views or on server state.
 * The private helpers find views and child fragments, lay the tree out at a fixed size so recycler
 * rows exist, synthesize drags for the refresh layout, and pop started intents one at a time from
 * the shadow application.
 */
package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltara.base.mynet.NetModel;
import com.caltara.base.ui.PreviewPictureActivity;
import com.caltara.stub.server.BackendServer;
import com.caltara.yueai.chat.ChatActivity;
import com.caltara.yueai.ui.activity.AnchorDetailActivity;
import com.caltara.yueai.ui.activity.GiftListActivity;
import com.caltara.yueai.ui.activity.InviteActivity;
import com.caltara.yueai.ui.activity.MyWebViewActivity;
import com.caltara.yueai.ui.activity.SearchActivity;
import com.caltara.yueai.ui.activity.TopActivity;
import com.caltara.yueai.ui.activity.UserDetailActivity;
import com.caltara.yueai.ui.activity.VisitsActivity;
import com.caltara.yueai.ui.fragment.UserHomeFragment;
import com.netease.nim.avchatkit.activity.MyAVChatActivity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * For account 2002 the type-2 and type-1 home lists must each hold exactly five anchors.
     * Tapping the tab label then moves the pager to page 2, the type-3 list, which holds three.
     */
    @Test
    public void homeTabListsAnchorsPerTypeWithBannerRefreshAndCards() {
        BackendServer server = Stand.server();
        MainActivity main = main(server, 2002);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        // Index 1, not 0, is the page the home pager shows on entry.
        assertEquals(1, ((ViewPager) v(home, R.id.vp)).getCurrentItem());
        RecyclerView recommended = list(child(home, "type", 2), R.id.rv_home, 5);
        assertTrue(texts(item(recommended, 0)).matches("小鹿 .*40金币/分钟"));
        list(child(home, "type", 1), R.id.rv_home, 5);

        click(home.getView(), "新人");
        assertEquals(2, ((ViewPager) v(home, R.id.vp)).getCurrentItem());
        Fragment fresh = child(home, "type", 3);
        RecyclerView rv = list(fresh, R.id.rv_home, 3);
        assertTrue(texts(item(rv, 0)).contains("小雨"));

        View banner = v(fresh, R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        layout(banner.getRootView());
        // The banner's first child holds its pages; the layout pass just before makes those pages
        // exist before they are counted.
        ViewGroup pager = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        Map<String, Intent> opened = new HashMap<>();
        // Each page click queues one launch, which started pops at once, so intents never pile up.
        // Keying by class name means two pages opening the same screen keep only the last intent.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent in = started(Activity.class);
            opened.put(in.getComponent().getClassName(), in);
        }
        assertTrue(opened.containsKey(InviteActivity.class.getName()));
        assertEquals("新人活动", opened.get(MyWebViewActivity.class.getName()).getStringExtra("title"));

        // Approving 2003 on the server is what the pull-down refresh must pick up, growing the
        // list from 3 to 4 rows.
        server.approveAnchor(2003, true);
        View smart = v(fresh, R.id.smart);
        // A 400 px downward drag from y 500 triggers the refresh; settle then waits for the list
        // to slide back before the pull-up.
        drag(smart, 400);
        Stand.await("refreshed", () -> rv.getAdapter().getItemCount() == 4);
        settle(smart);
        // After load-more the footer must no longer show its loading text, and the count stays at
        // 4.
        pullUp(smart);
        assertNotEquals("正在加载...", bar(smart, 1));
        assertEquals(4, rv.getAdapter().getItemCount());

        // The first row is now anchor 1005, the same name the earlier row check found.
        item(rv, 0).performClick();
        assertEquals("1005", started(AnchorDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void anchorDetailShowsProfileGiftsPhotosAndFollowsMessagesCalls() {
        BackendServer server = Stand.server();
        Stand.login(server, 2002);
        AnchorDetailActivity detail = open(AnchorDetailActivity.class, "1001");
        Stand.await("detail", () -> "小鹿".equals(t(detail, R.id.tv_name)));
        assertEquals("ID:  1001", t(detail, R.id.tv_id));
        assertEquals("20金币/分钟", t(detail, R.id.tv_voice));
        assertEquals("40金币/分钟", t(detail, R.id.tv_video));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_bottom).getVisibility());
        list(detail, R.id.rv_gift, 2);
        RecyclerView photos = list(detail, R.id.rv_img, 2);

        detail.findViewById(R.id.tv_all).performClick();
        GiftListActivity gifts = Stand.next(GiftListActivity.class);
        RecyclerView all = list(gifts, R.id.rv_list, 2);
        assertTrue(texts(item(all, 0)).contains("x12"));

        // Clicking the second photo must pass index 1 together with both photo URLs to the
        // preview.
        item(photos, 1).performClick();
        Intent preview = started(PreviewPictureActivity.class);
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(2, preview.getStringArrayListExtra("urls").size());

        // The seed data already has 2002 following 1001, because the first tap leaves it
        // unfollowed and the second follows again. tap waits for the loading dialog to close
        // before the server is checked.
        tap(v(detail, R.id.tv_attention));
        assertFalse(server.isFollowing(2002, 1001));
        tap(v(detail, R.id.tv_attention));
        assertTrue(server.isFollowing(2002, 1001));

        detail.findViewById(R.id.iv_message).performClick();
        assertEquals("1001", started(ChatActivity.class).getStringExtra("chatId"));
        detail.findViewById(R.id.iv_voice).performClick();
        // assertCall checks the call screen's account and call-type extras against the AVChat
        // audio and video type values.
        assertCall(started(MyAVChatActivity.class), "1001", AVChatType.AUDIO.getValue());
        detail.findViewById(R.id.iv_video).performClick();
        assertCall(started(MyAVChatActivity.class), "1001", AVChatType.VIDEO.getValue());
    }

    @Test
    public void tapsOnAProfileThatDidNotLoadDoNothing() {
        Stand.login(Stand.server(), 2002);
        for (Class<? extends Activity> screen : Arrays.asList(AnchorDetailActivity.class, UserDetailActivity.class)) {
            Activity detail = open(screen, "9999");
            Stand.await("refused", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
            for (int id : new int[]{R.id.tv_attention, R.id.iv_message, R.id.iv_voice, R.id.iv_video}) detail.findViewById(id).performClick();
            // getNextStartedActivity returns null only if nothing was queued since the last pop,
            // so this one check covers all four clicks.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // Resetting the toast log makes the second screen wait for its own toast rather than
            // match the first screen's.
            ShadowToast.reset();
        }
    }

    @Test
    public void searchFindsAnchorsByKeywordPagesAndOpensTheDetail() {
        MainActivity main = main(Stand.server(), 2002);
        v(main.getSupportFragmentManager().findFragmentByTag("0"), R.id.tv_search).performClick();
        SearchActivity search = Stand.next(SearchActivity.class);
        EditText key = search.findViewById(R.id.et_search);
        key.setText("小");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = list(search, R.id.rv_search, 2);
        View smart = search.findViewById(R.id.smart);
        pullUp(smart);
        // Child 1 of the refresh layout is read while the load is still running, before settle.
        assertEquals("正在加载...", bar(smart, 1));
        settle(smart);
        assertEquals(2, rv.getAdapter().getItemCount());
        drag(smart, 400);
        // Child 0's refreshing text must show right after the 400 px drag.
        assertEquals("正在刷新...", bar(smart, 0));
        settle(smart);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(texts(item(rv, 1)).contains("小雨"));
        item(rv, 1).performClick();
        assertEquals("1005", started(AnchorDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void rankingsShowBothKindsPerPeriodWithPodiumAndList() {
        BackendServer server = Stand.server();
        Stand.login(server, 2001);
        assertEquals("1", NetModel.getInstance().sendGift("1", "1003", 1, null).toBlocking().first().code);
        MainActivity main = open(MainActivity.class, null);
        v(main.getSupportFragmentManager().findFragmentByTag("0"), R.id.iv_top).performClick();
        TopActivity top = Stand.next(TopActivity.class);
        Fragment charm = child(top, "type", 1);
        View day = child(charm, "childType", 1).getView();
        Stand.await("day podium", () -> "小鹿".equals(t(day, R.id.tv1)));
        assertEquals("120", t(day, R.id.tv_jf1));
        assertEquals("糖糖", t(day, R.id.tv2));
        // The third podium slot is invisible, so the day's charm ranking holds only two anchors.
        assertEquals(View.INVISIBLE, day.findViewById(R.id.cl3).getVisibility());

        v(charm, R.id.tv_month).performClick();
        // The month tab selects pager index 2, whose fragment carries childType 3.
        assertEquals(2, ((ViewPager) v(charm, R.id.vp)).getCurrentItem());
        Fragment month = child(charm, "childType", 3);
        Stand.await("month podium", () -> "柚子".equals(t(month, R.id.tv1)));
        // Places past the podium go in rv_top; its single row starts with rank 4.
        RecyclerView rest = list(month, R.id.rv_top, 1);
        assertTrue(texts(item(rest, 0)).matches("4 .*糖糖.*"));
        v(month, R.id.iv1).performClick();
        assertEquals("1004", started(AnchorDetailActivity.class).getStringExtra("id"));

        // Switching to the second ranking tab brings up the type-2 fragment, whose day podium is
        // checked the same way.
        click(top.findViewById(R.id.tab_top), "金主排行榜");
        View gold = child(child(top, "type", 2), "childType", 1).getView();
        Stand.await("gold podium", () -> "阿杰".equals(t(gold, R.id.tv1)));
        assertEquals("210", t(gold, R.id.tv_jf1));
    }

    @Test
    public void aSpendersCardFollowsAndOpensTheChatForAnAnchor() {
        BackendServer server = Stand.server();
        Stand.login(server, 1001);
        TopActivity top = open(TopActivity.class, null);
        View month = child(child(top, "type", 2), "childType", 3).getView();
        Stand.await("gold month", () -> "老王".equals(t(month, R.id.tv2)));
        month.findViewById(R.id.iv2).performClick();
        // card waits for the dialog tagged MyDialogFragment in the platform fragment manager, not
        // the support one.
        View card = card(top).getView();
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_chat).getVisibility());
        assertEquals("ID : 2002", t(card, R.id.tv_id));
        assertEquals("年龄 : 35", t(card, R.id.tv_age));
        card.findViewById(R.id.iv_attention).performClick();
        // The follow request is asynchronous, so both the server state and the toast are awaited
        // before the button is checked.
        Stand.await("followed", () -> server.isFollowing(1001, 2002));
        Stand.await("toast", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, card.findViewById(R.id.iv_attention).getVisibility());
        card.findViewById(R.id.iv_chat).performClick();
        assertEquals("2002", started(ChatActivity.class).getStringExtra("chatId"));
    }

    @Test
    public void anchorsHomeTabListsUsersPerTypeAndTheUserDetailFollowsMessagesCalls() {
        BackendServer server = Stand.server();
        MainActivity main = main(server, 1001);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof UserHomeFragment);
        RecyclerView active = list(child(home, "type", 1), R.id.rv_home, 3);
        RecyclerView fresh = list(child(home, "type", 3), R.id.rv_home, 2);
        assertTrue(texts(item(active, 2)).contains("阿杰"));
        assertTrue(texts(item(fresh, 0)).contains("小李"));
        assertTrue(texts(item(active, 1)).contains("老王"));

        item(active, 1).performClick();
        UserDetailActivity user = Stand.next(UserDetailActivity.class);
        Stand.await("brief info", () -> "老王".equals(t(user, R.id.tv_name)));
        assertEquals("ID:  2002", t(user, R.id.tv_id));
        assertEquals("年龄:  35", t(user, R.id.tv_age));
        assertEquals("随便看看", t(user, R.id.tv_sign));
        // Here the first tap follows, so 1001 does not follow 2002 in the seed data.
        tap(v(user, R.id.tv_attention));
        assertTrue(server.isFollowing(1001, 2002));
        tap(v(user, R.id.tv_attention));
        assertFalse(server.isFollowing(1001, 2002));
        user.findViewById(R.id.iv_message).performClick();
        assertEquals("2002", started(ChatActivity.class).getStringExtra("chatId"));
        user.findViewById(R.id.iv_video).performClick();
        assertCall(started(MyAVChatActivity.class), "2002", AVChatType.VIDEO.getValue());
    }

    @Test
    public void visitorsListWhoSawMeAndWhomISawWithVipBadges() {
        BackendServer server = Stand.server();
        MainActivity main = main(server, 1001);
        UserDetailActivity user = open(UserDetailActivity.class, "2003");
        Stand.await("visit", () -> "小李".equals(t(user, R.id.tv_name)));
        user.finish();
        main.findViewById(R.id.tv_mine).performClick();
        Stand.await("mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("3") != null);
        // performClick does nothing until a listener is set, so the test waits for the profile to
        // bind one before clicking.
        Stand.await("profile", () -> v(main.getSupportFragmentManager().findFragmentByTag("3"), R.id.rl_visits).hasOnClickListeners());
        v(main.getSupportFragmentManager().findFragmentByTag("3"), R.id.rl_visits).performClick();
        VisitsActivity visits = Stand.next(VisitsActivity.class);
        RecyclerView who = list(child(visits, "type", 1), R.id.rv, 2);
        assertTrue(texts(item(who, 0)).contains("老王"));
        assertEquals(View.GONE, item(who, 0).findViewById(R.id.ll_vip).getVisibility());
        assertTrue(texts(item(who, 1)).contains("阿杰"));
        assertEquals(View.VISIBLE, item(who, 1).findViewById(R.id.ll_vip).getVisibility());
        click(visits.findViewById(R.id.magic_indicator), "我看过谁");
        RecyclerView seen = list(child(visits, "type", 2), R.id.rv, 1);
        assertTrue(texts(item(seen, 0)).contains("小李"));
    }

    @Test
    public void anAnchorSeesNoCallBarAndEmptyGiftsAndPhotosSayNone() {
        Stand.login(Stand.server(), 1001);
        AnchorDetailActivity detail = open(AnchorDetailActivity.class, "1003");
        Stand.await("detail", () -> "糖糖".equals(t(detail, R.id.tv_name)));
        assertEquals(View.GONE, detail.findViewById(R.id.cl_bottom).getVisibility());
        Stand.await("gifts", () -> detail.findViewById(R.id.tv_empty_gift).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_all).getVisibility());
        Stand.await("photos", () -> detail.findViewById(R.id.tv2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchAsksForAKeywordAndSaysWhenNothingMatches() {
        Stand.login(Stand.server(), 2002);
        SearchActivity search = open(SearchActivity.class, null);
        EditText key = search.findViewById(R.id.et_search);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        key.setText("不存在的人");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stand.await("no match", () -> "没搜索到相关主播".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownCardHidesFollowAndChatAndAUserSeesNoChatButton() {
        BackendServer server = Stand.server();
        Stand.login(server, 2001);
        TopActivity top = open(TopActivity.class, null);
        View month = child(child(top, "type", 2), "childType", 3).getView();
        Stand.await("gold month", () -> "老王".equals(t(month, R.id.tv2)));
        month.findViewById(R.id.iv2).performClick();
        DialogFragment other = card(top);
        assertEquals(View.VISIBLE, v(other.getView(), R.id.iv_attention).getVisibility());
        assertEquals(View.GONE, v(other.getView(), R.id.iv_chat).getVisibility());
        other.dismiss();
        // Waiting for the tag to leave the manager stops card from returning the dismissed dialog;
        // the first slot's card then hides both buttons.
        Stand.await("closed", () -> top.getFragmentManager().findFragmentByTag("MyDialogFragment") == null);
        month.findViewById(R.id.iv1).performClick();
        View own = card(top).getView();
        assertEquals(View.GONE, own.findViewById(R.id.iv_attention).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.iv_chat).getVisibility());
    }

    @Test
    public void aQuietMonthShowsTheEmptyRanking() {
        BackendServer server = Stand.server();
        Stand.login(server, 2002);
        server.advance(31L * 86_400_000L);
        TopActivity top = open(TopActivity.class, null);
        View month = child(child(top, "type", 1), "childType", 3).getView();
        Stand.await("empty", () -> month.findViewById(R.id.tv_title).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, month.findViewById(R.id.cl1).getVisibility());
    }

    /**
     * Resolves an id against an Activity, then a Fragment's view, then a View. Any other object
     * throws ClassCastException, and a Fragment without a view throws NullPointerException.
     */
    private static View v(Object s, int id) {
        return s instanceof Activity ? ((Activity) s).findViewById(id) : s instanceof Fragment ? ((Fragment) s).getView().findViewById(id) : ((View) s).findViewById(id);
    }

    /**
     * Used inside await conditions, so each check rereads the view's current text.
     */
    private static String t(Object s, int id) {
        return Stand.text(v(s, id));
    }

    /**
     * Logs in before the activity is built, so MainActivity starts with the session already set.
     */
    private static MainActivity main(BackendServer server, int user) {
        Stand.login(server, user);
        return open(MainActivity.class, null);
    }

    /**
     * Waits for a fragment whose arguments hold key == value and whose view exists, searching an
     * activity's support manager or a fragment's child manager; when several match, the last
     * listed wins. Bundle.getInt gives 0 for a missing key, so value 0 would also match fragments
     * that lack the key. The one-element array lets the lambda hand the result out.
     */
    private static Fragment child(Object parent, String key, int value) {
        final Fragment[] f = new Fragment[1];
        Stand.await(key + "=" + value, () -> {
            for (Fragment c : (parent instanceof FragmentActivity ? ((FragmentActivity) parent).getSupportFragmentManager()
                    : ((Fragment) parent).getChildFragmentManager()).getFragments())
                if (c.getArguments() != null && c.getArguments().getInt(key) == value && c.getView() != null) f[0] = c;
            return f[0] != null;
        });
        return f[0];
    }

    /**
     * The count must equal rows exactly: list(x, id, 5) keeps waiting at 4 and at 6.
     */
    private static RecyclerView list(Object screen, int id, int rows) {
        RecyclerView rv = (RecyclerView) v(screen, id);
        Stand.await(rows + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /**
     * Lays the window out first, because a holder exists only for rows placed inside the 1920 px
     * height. A row below that gives null and fails with "row N".
     */
    private static View item(RecyclerView rv, int position) {
        layout(rv.getRootView());
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, vh);
        return vh.itemView;
    }

    /**
     * Measures and places the tree at exactly 1080 × 1920 px, giving recycler rows and banner
     * pages a definite size to be created in.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Joins every TextView's text under v depth-first, with one space after each child, then
     * trims. A TextView returns its own text without descending, and a non-text leaf adds only a
     * space. A row with a name view and a price view gives "name price", which the regexes match.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        return s.toString().trim();
    }

    /**
     * Clicks the first TextView whose text equals the label exactly, failing with the label as
     * message if there is none. The trailing wait's condition is always true.
     */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
        Stand.await(text, () -> true);
    }

    /**
     * Searches depth-first in child order and returns the first match, or null when nothing
     * matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static DialogFragment card(Activity screen) {
        final DialogFragment[] d = new DialogFragment[1];
        Stand.await("card", () -> (d[0] = (DialogFragment) screen.getFragmentManager().findFragmentByTag("MyDialogFragment")) != null && d[0].getView() != null);
        return d[0];
    }

    /**
     * Each call pops one intent from the shadow application's started-activity queue, so two calls
     * in a row read two different launches. Activity.class skips the class check, which the banner
     * loop needs because its pages open different screens.
     */
    private static Intent started(Class<? extends Activity> screen) {
        final Intent[] i = new Intent[1];
        Stand.await(screen.getSimpleName(), () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (screen != Activity.class) assertEquals(screen.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /**
     * Puts id as the "id" extra, null included, and runs the full setup lifecycle so the screen is
     * resumed and visible before the test touches it.
     */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)).setup().get();
    }

    /**
     * In these tests child 0 of the refresh layout carries the pull-down text, child 1 the
     * load-more text, and child 2 the list.
     */
    private static String bar(View smart, int i) {
        return Stand.text(((ViewGroup) smart).getChildAt(i));
    }

    /**
     * The list child is back at translation 0 once the header or footer has closed, so the next
     * gesture starts from rest.
     */
    private static void settle(View smart) {
        Stand.await("list settles", () -> ((ViewGroup) smart).getChildAt(2).getTranslationY() == 0);
    }

    private static void assertCall(Intent call, String account, int type) {
        assertEquals(account, call.getStringExtra("KEY_ACCOUNT"));
        assertEquals(type, call.getIntExtra("KEY_CALL_TYPE", -1));
    }

    /**
     * Waits until the latest dialog, the one the follow request shows, stops showing, so the
     * server state is final when checked.
     */
    private static void tap(View button) {
        button.performClick();
        Stand.await("loading", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Lays out, then scrolls the list child far past its end so it sits at the bottom, then drags
     * up 400 px to trigger load-more.
     */
    private static void pullUp(View smart) {
        layout(smart.getRootView());
        ((ViewGroup) smart).getChildAt(2).scrollBy(0, 100000);
        drag(smart, -400);
    }

    /**
     * Sends one gesture at x 100: down at y 500, then four moves of a quarter of dy each, 10 ms
     * apart, then up at 500 + dy. For dy 400 the moves reach 600, 700, 800 and 900 and the finger
     * lifts at 900; a negative dy pulls upward.
     */
    private static void drag(View smart, int dy) {
        long t = SystemClock.uptimeMillis();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        for (int i = 1; i <= 4; i++) smart.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 500 + dy * i / 4, 0));
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }
}
