/*
 * Tests the invite screens against the stub backend. The register helper creates invited accounts
 * through the NetModel calls, then a test logs the inviter in and reads InviteActivity: its
 * ranking and my-invites tabs, the rules dialog, and the QR, save, share and copy actions of
 * NewInviteActivity. Fragment lists are found by type and order and waited on until filled. They
 * are then measured and laid out at 480x800, so rows can be read by child index.
 */
package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.mynet.NetModel;
import com.caltara.base.mynet.UserUtil;
import com.caltara.stub.server.BackendServer;
import com.caltara.yueai.ui.activity.InviteActivity;
import com.caltara.yueai.ui.activity.NewInviteActivity;
import com.caltara.yueai.ui.fragment.InviteChildFragment;
import com.caltara.yueai.ui.fragment.InviteFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest {

    @Test
    public void inviteCentreShowsCodeCountsScoreCardsRankingsInvitesAndRules() throws Exception {
        BackendServer server = Stand.server();
        register(server, "13700000001", "2001", 1);
        register(server, "13700000002", "2002", 2);
        Stand.login(server, 2001);
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        Stand.await("invite info", () -> !Stand.text(a.findViewById(R.id.tv_code)).isEmpty());

        assertEquals("邀请码：2001", Stand.text(a.findViewById(R.id.tv_code)));
        assertEquals("2", Stand.text(a.findViewById(R.id.tv_count)));
        assertEquals("500", Stand.text(a.findViewById(R.id.tv_score)));
        RecyclerView cards = a.findViewById(R.id.rv_jl);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("10元/人", cell(cards, 0, R.id.tv_price) + cell(cards, 0, R.id.tv));
        assertEquals("5元/人", cell(cards, 1, R.id.tv_price) + cell(cards, 1, R.id.tv));
        assertEquals("10%收益", cell(cards, 2, R.id.tv_price) + cell(cards, 2, R.id.tv));
        assertEquals("5%提成", cell(cards, 3, R.id.tv_price) + cell(cards, 3, R.id.tv));

        // The first InviteChildFragment holds the reward ranking and the second holds the
        // invite-count ranking, as the totals built from three text views show.
        RecyclerView reward = list(a, InviteChildFragment.class, 0, 2);
        assertEquals("老王", cell(reward, 0, R.id.tv_name));
        assertEquals("共奖励1000积分", cell(reward, 0, R.id.tv2) + cell(reward, 0, R.id.tv_score) + cell(reward, 0, R.id.tv1));
        assertEquals("阿杰", cell(reward, 1, R.id.tv_name));
        RecyclerView count = list(a, InviteChildFragment.class, 1, 2);
        assertEquals("阿杰", cell(count, 0, R.id.tv_name));
        assertEquals("共邀请2人", cell(count, 0, R.id.tv2) + cell(count, 0, R.id.tv_score) + cell(count, 0, R.id.tv1));

        // Switches to the my-invites tab by its title text. Invited accounts show the names
        // register built, e.g. 新人01 from phone 13700000001.
        find(a.findViewById(R.id.magic_indicator), "我的邀请").performClick();
        RecyclerView mine = list(a, InviteFragment.class, 0, 2);
        assertEquals("新人01", cell(mine, 0, R.id.tv_name));
        assertEquals("ID：3001", cell(mine, 0, R.id.tv_id));
        assertEquals("注册成功", cell(mine, 0, R.id.tv_time));
        assertEquals("ID：2003", cell(mine, 1, R.id.tv_id));

        // The rules dialog opens under the tag MyDialogFragment, and its close button must remove
        // it again.
        a.findViewById(R.id.tv_role).performClick();
        Stand.await("rules", () -> a.getFragmentManager().findFragmentByTag("MyDialogFragment") != null);
        View rules = a.getFragmentManager().findFragmentByTag("MyDialogFragment").getView();
        String text = Stand.text(rules.findViewById(R.id.tv_content));
        assertTrue(text, text.contains("女性用户注册，您可获得10元奖励") && text.contains("男性用户注册，您可获得5元奖励")
                && text.contains("充值金额10%的现金返利") && text.contains("其收益的5%") && text.contains("消费的30%"));
        rules.findViewById(R.id.iv_close).performClick();
        Stand.await("rules closed", () -> a.getFragmentManager().findFragmentByTag("MyDialogFragment") == null);
    }

    @Test
    public void inviteCardShowsTheLinkAsQrSavesToTheGallerySharesAndCopies() throws Exception {
        BackendServer server = Stand.server();
        Stand.login(server, 2002);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        invite.findViewById(R.id.btn).performClick();
        NewInviteActivity card = Stand.next(NewInviteActivity.class);
        String url = UserUtil.getUserInfo().getInviteUrl();
        assertTrue(url, url.endsWith("/invite?inviteId=2002"));

        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        // Save is pressed twice, yet exactly one non-empty .jpg appears in DCIM/Camera, and the
        // media scanner received only that file's path.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        card.findViewById(R.id.tv_save).performClick();
        card.findViewById(R.id.tv_save).performClick();
        assertEquals("图片已保存到手机", ShadowToast.getTextOfLatestToast());
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].isFile() && saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals(Collections.singleton(saved[0].getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());

        // The toast is reset before each share, so the wait sees the toast from this click and not
        // the one left by the previous share.
        for (int id : new int[]{R.id.tv_qq, R.id.tv_qqzone}) {
            ShadowToast.reset();
            card.findViewById(id).performClick();
            Stand.await("share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        // Copy must put the invite URL on the clipboard as the first item of the primary clip.
        card.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myInvitesLoadTwentyAPageAndRankingsNumberRowsBelowTheMedals() throws Exception {
        BackendServer server = Stand.server();
        for (int i = 0; i < 21; i++) register(server, String.format("1370000%04d", i), "2002", 1);
        register(server, "13600000001", "1001", 2);
        register(server, "13600000002", "1002", 1);
        Stand.login(server, 2002);
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();

        RecyclerView count = list(a, InviteChildFragment.class, 1, 4);
        assertEquals("老王", cell(count, 0, R.id.tv_name));
        assertEquals("21", cell(count, 0, R.id.tv_score));
        // The first three ranks show the medal image and an empty number. The fourth keeps the
        // image's space but hides it (INVISIBLE) and prints 4.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, count.getChildAt(i).findViewById(R.id.iv_top).getVisibility());
            assertEquals("", cell(count, i, R.id.tv_top));
        }
        assertEquals(View.INVISIBLE, count.getChildAt(3).findViewById(R.id.iv_top).getVisibility());
        assertEquals("4", cell(count, 3, R.id.tv_top));

        // My invites load 20 at first, and scrolling far past the end fetches the next page,
        // bringing the total to 21. A second layout and scroll then brings position 20 on screen
        // so its holder can be read.
        find(a.findViewById(R.id.magic_indicator), "我的邀请").performClick();
        RecyclerView mine = list(a, InviteFragment.class, 0, 20);
        assertEquals(20, mine.getAdapter().getItemCount());
        mine.scrollBy(0, 100000);
        Stand.await("page 2", () -> mine.getAdapter().getItemCount() == 21);
        lay(mine).scrollBy(0, 100000);
        assertEquals("ID：3001", Stand.text(mine.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.tv_id)));
    }

    /**
     * Sends a code, then logs in with the code the stub holds for that phone and with the
     * inviter's code. It stores the returned user so that setInfo applies to the new account. The
     * name is 新人 plus the last two digits, since phone.substring(9) on an 11-digit number leaves
     * two. Storing null afterwards clears the stored user before the next registration or login.
     */
    private static void register(BackendServer server, String phone, String inviteCode, int sex) {
        NetModel net = NetModel.getInstance();
        net.sendCode(phone).toBlocking().first();
        UserUtil.saveUserBean(net.mobileLogin(phone, server.codeFor(phone), inviteCode).toBlocking().first().data);
        assertEquals("1", net.setInfo(sex, "新人" + phone.substring(9), "", "").toBlocking().first().code);
        UserUtil.saveUserBean(null);
    }

    /**
     * Picks the nth fragment of the given type that already has a view, counting in the fragment
     * manager's order. It waits until that fragment's rv holds at least rows items. The search
     * restarts on every check, so a fragment whose view appears later is still found.
     */
    private static RecyclerView list(InviteActivity a, Class<? extends Fragment> type, int nth, int rows) {
        RecyclerView[] rv = new RecyclerView[1];
        Stand.await(type.getSimpleName() + " rows", () -> {
            int n = 0;
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null && n++ == nth) rv[0] = f.getView().findViewById(R.id.rv);
            return rv[0] != null && rv[0].getAdapter().getItemCount() >= rows;
        });
        return lay(rv[0]);
    }

    /**
     * Measures and lays out the list at exactly 480x800 pixels, so that child views exist for
     * getChildAt in cell.
     */
    private static RecyclerView lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /**
     * Reads by child index, which matches the adapter position only while the list sits at its
     * top, as it does right after lay.
     */
    private static String cell(RecyclerView rv, int row, int id) {
        return Stand.text(rv.getChildAt(row).findViewById(id));
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given string. It returns
     * null when nothing matches, so a following performClick would throw.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
