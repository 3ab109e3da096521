package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.mynet.NetModel;
import com.caltara.stub.server.BackendServer;
import com.caltara.yueai.ui.activity.AccountManageActivity;
import com.caltara.yueai.ui.activity.MyWalletActivity;
import com.caltara.yueai.ui.activity.PayRecordActivity;
import com.caltara.yueai.ui.activity.RechargeActivity;
import com.caltara.yueai.ui.activity.RechargeRecordActivity;
import com.caltara.yueai.ui.activity.ScoreRecordActivity;
import com.caltara.yueai.ui.activity.VipActivity;
import com.caltara.yueai.ui.activity.WebViewActivity;
import com.caltara.yueai.ui.activity.WithdrawActivity;
import com.caltara.yueai.ui.activity.WithdrawRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Builds a fresh MainActivity and switches to the mine tab, fragment tag "3". It waits until
     * the tv_id text starts with "ID", so the profile fields are filled before tests read them.
     */
    private static View mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        Stand.await("mine tab", () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("3");
            return f != null && f.getView() != null && Stand.text(f.getView().findViewById(R.id.tv_id)).startsWith("ID");
        });
        return main.getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    /**
     * Pops the next started activity intent, or returns null when none is queued.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Like Stand.next, but returns the controller so tests can pause and resume the screen later.
     */
    private static <T extends Activity> ActivityController<T> next(Class<T> screen) {
        Intent[] in = new Intent[1];
        Stand.await(screen.getSimpleName(), () -> (in[0] = started()) != null);
        assertEquals(screen.getName(), in[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, in[0]).setup();
    }

    private static MyWalletActivity wallet(View mine, String gold) {
        Intent[] in = new Intent[1];
        // The gold on the mine tab may lag behind the server, so each poll clicks the wallet entry
        // again. An intent is taken only when its "gold" extra matches; a click that carries an
        // old value just uses up its intent.
        Stand.await("wallet with " + gold + " gold", () -> {
            mine.findViewById(R.id.tv_wallet).performClick();
            return (in[0] = started()) != null && gold.equals(in[0].getStringExtra("gold"));
        });
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, in[0]).setup().get();
        assertEquals(gold, Stand.text(wallet.findViewById(R.id.tv_gold)));
        return wallet;
    }

    private static RecyclerView list(Activity screen, int id, int rows) {
        RecyclerView rv = screen.findViewById(id);
        // Rows only get view holders after a layout. So once the adapter holds exactly rows items,
        // the list is measured and laid out.
        Stand.await(rows + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return laid(rv);
    }

    private static RecyclerView laid(RecyclerView rv) {
        // Measuring and laying out at an exact 1080x600 creates holders for the rows that fit.
        // cell() repeats this before every read, so rows added or changed since then show up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        return rv;
    }

    private static String cell(RecyclerView rv, int row, int id) {
        return Stand.text(laid(rv).findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    private static void toast(String text) {
        // Waits for the latest toast to carry exactly this text. An earlier toast with the same
        // text in the same test would also satisfy the check.
        Stand.await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Shows the pay page of the last order, queries it unpaid, marks it paid and queries again. */
    private static void pay(BackendServer server, int productId, String title) {
        ActivityController<WebViewActivity> web = next(WebViewActivity.class);
        // The new order is taken to be the last one in the server's list, and its productId must
        // be the plan the screen had selected.
        Map<String, Object> order = server.orders().get(server.orders().size() - 1);
        assertEquals(productId, ((Number) order.get("productId")).intValue());
        String no = (String) order.get("orderNum");
        assertTrue(shadowOf((WebView) web.get().findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/pay?orderNum=" + no));
        assertEquals(title, Stand.text(web.get().findViewById(R.id.tv_base_title)));
        assertEquals(View.GONE, web.get().findViewById(R.id.ll_state).getVisibility());
        // Pausing and resuming makes the screen show its state for the order. The first time it
        // must show unpaid, and after markOrderPaid it must show paid. The final button click must
        // finish the screen.
        web.pause().resume();
        Stand.await("unpaid shown", () -> "支付失败".equals(Stand.text(web.get().findViewById(R.id.tv_state))));
        assertEquals("重新支付", Stand.text(web.get().findViewById(R.id.btn)));
        assertTrue(server.markOrderPaid(no));
        web.pause().resume();
        Stand.await("paid shown", () -> "支付成功".equals(Stand.text(web.get().findViewById(R.id.tv_state))));
        web.get().findViewById(R.id.btn).performClick();
        assertTrue(web.get().isFinishing());
    }

    @Test
    public void walletShowsGoldAndScoreAndEachEntryOpensItsScreen() {
        Stand.login(Stand.server(), 1001);
        MyWalletActivity wallet = wallet(mine(), "0");
        // User 1001 starts with 0 gold and 1200 score.
        assertEquals("1200", Stand.text(wallet.findViewById(R.id.tv_score)));
        int[] rows = {R.id.rl_recharge, R.id.rl_withdraw, R.id.rl_recharge_detail, R.id.rl_withdraw_detail, R.id.rl_pay_detail, R.id.rl_income_detail};
        Class<?>[] screens = {RechargeActivity.class, WithdrawActivity.class, RechargeRecordActivity.class,
                WithdrawRecordActivity.class, PayRecordActivity.class, ScoreRecordActivity.class};
        // Each row is clicked in order and must start its matching screen. started() consumes that
        // intent, so the next check sees the next one.
        for (int i = 0; i < rows.length; i++) {
            View row = wallet.findViewById(rows[i]);
            assertEquals(View.VISIBLE, row.getVisibility());
            row.performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void rechargeOrdersTheSelectedProductAndAPaidOrderAddsItsGold() {
        BackendServer server = Stand.server();
        Stand.login(server, 2002);
        View mine = mine();
        mine.findViewById(R.id.tv_recharge).performClick();
        RechargeActivity recharge = next(RechargeActivity.class).get();
        // User 2002 starts at 50 gold and sees four products. The first is selected, so the pay
        // button shows its 6.0 and its bonus label is invisible.
        assertEquals("余额：50金币", Stand.text(recharge.findViewById(R.id.tv_balance)));
        RecyclerView rv = list(recharge, R.id.rv_gold, 4);
        assertEquals("确认支付¥6.0", Stand.text(recharge.findViewById(R.id.tv_pay)));
        assertEquals(View.INVISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zs).getVisibility());
        assertEquals("VIP赠100金币", cell(rv, 2, R.id.tv_zs));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The price line is the view right after the list in their shared parent. Choosing row 2
        // shows 98.0 against an original 108.0, a discount of 10.0.
        View price = ((ViewGroup) rv.getParent()).getChildAt(((ViewGroup) rv.getParent()).indexOfChild(rv) + 1);
        assertEquals("售价 : 98.0(原价108.0优惠10.0)", Stand.text(price));
        assertEquals("确认支付¥98.0", Stand.text(recharge.findViewById(R.id.tv_pay)));

        recharge.findViewById(R.id.tv_pay).performClick();
        // pay() expects product 3 for row 2. The server's gold then goes from 50 to 1030, and the
        // mine tab must catch up before the wallet opens with it.
        pay(server, 3, "充值");
        assertEquals(1030, server.gold(2002));
        wallet(mine, "1030");
    }

    @Test
    public void vipShowsItsTextsAndPlansAndAPaidOrderMakesTheUserVip() {
        BackendServer server = Stand.server();
        Stand.login(server, 2002);
        View mine = mine();
        // Before paying, user 2002 is not VIP, so the mine tab's VIP block is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_vip).getVisibility());
        mine.findViewById(R.id.tv_vip).performClick();
        ActivityController<VipActivity> vip = next(VipActivity.class);
        Stand.await("VIP rights", () -> Stand.text(vip.get().findViewById(R.id.tv_text)).contains("专属VIP标识"));
        assertEquals("您还不是VIP会员无法享受以下权益", Stand.text(vip.get().findViewById(R.id.tv_title)));
        assertEquals("立即开通", Stand.text(vip.get().findViewById(R.id.btn_open)));
        RecyclerView rv = list(vip.get(), R.id.rv_vip, 3);
        assertEquals("季度会员", cell(rv, 1, R.id.tv_name));
        // Row 1 is the quarterly plan, and pay() expects product 12 for it.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();

        vip.get().findViewById(R.id.btn_open).performClick();
        pay(server, 12, "开通VIP");
        Stand.await("VIP on the mine tab", () -> mine.findViewById(R.id.ll_vip).getVisibility() == View.VISIBLE);
        // After the resume, the VIP screen must show member texts: the button offers renewal with
        // 90 days left, one quarter, and the member card shows the user's name.
        vip.pause().resume();
        assertEquals("恭喜您成为尊贵的钻石会员", Stand.text(vip.get().findViewById(R.id.tv_title)));
        assertEquals("续费(剩余90天)", Stand.text(vip.get().findViewById(R.id.btn_open)));
        assertEquals(View.VISIBLE, vip.get().findViewById(R.id.cl_vip).getVisibility());
        assertEquals("老王", Stand.text(vip.get().findViewById(R.id.tv_name)));
    }

    @Test
    public void recordScreensListTheLedgerPageByPage() {
        BackendServer server = Stand.server();
        Stand.login(server, 1001);
        NetModel net = NetModel.getInstance();
        // Creates and pays 21 orders for product "1" on the server. That is one more than the 20
        // rows of the first page, so scrolling must load a second page.
        for (int i = 0; i < 21; i++) server.markOrderPaid(net.getOrder("1").toBlocking().first().data.getOrderNum());
        // A gift, an account and a 1000-score cash-out give the pay and withdrawal records one row
        // each. The withdrawal shows as 10 yuan, which is 100 score per yuan.
        net.sendGift("1", "2001", 1, null).toBlocking().first();
        net.setAccount("张三", "zs@example.com").toBlocking().first();
        net.cashOut("1000").toBlocking().first();

        RechargeRecordActivity recharges = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        RecyclerView rv = list(recharges, R.id.rv, 20);
        assertEquals("在线支付", cell(rv, 0, R.id.tv_title));
        assertEquals("6元", cell(rv, 0, R.id.tv_gold));
        // Scrolling far past the end must load the next page, bringing the list to 21 rows.
        rv.scrollBy(0, 100000);
        list(recharges, R.id.rv, 21);

        RecyclerView pays = list(Robolectric.buildActivity(PayRecordActivity.class).setup().get(), R.id.rv, 1);
        assertEquals("礼物", cell(pays, 0, R.id.tv_title));
        assertEquals("10金币", cell(pays, 0, R.id.tv_gold));
        RecyclerView scores = list(Robolectric.buildActivity(ScoreRecordActivity.class).setup().get(), R.id.rv, 1);
        assertEquals("视频通话", cell(scores, 0, R.id.tv_title));
        assertEquals("120积分", cell(scores, 0, R.id.tv_gold));

        WithdrawRecordActivity withdrawals = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView cash = list(withdrawals, R.id.rv, 1);
        assertEquals("支付宝(zs@example.com)", cell(cash, 0, R.id.tv_title));
        assertEquals("10元", cell(cash, 0, R.id.tv_y));
        assertEquals("审核中", cell(cash, 0, R.id.tv_status));
        // After the server settles 1001's withdrawals, a pull refresh must reload the row with the
        // finished status.
        server.finishWithdrawals(1001, true);
        ((SmartRefreshLayout) withdrawals.findViewById(R.id.smart)).autoRefresh();
        Stand.await("status after review", () -> "提现成功".equals(cell(cash, 0, R.id.tv_status)));
    }

    @Test
    public void withdrawalSetsTheAccountAndCashesOutTheComputedScore() {
        BackendServer server = Stand.server();
        Stand.login(server, 1001);
        ActivityController<WithdrawActivity> withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity screen = withdraw.get();
        Stand.await("account", () -> "1200".equals(Stand.text(screen.findViewById(R.id.tv_score))));
        // 1200 score shows as 12.0 yuan at 100 score per yuan. tv_set is visible while no account
        // is stored.
        assertEquals("12.0", Stand.text(screen.findViewById(R.id.tv_money)));
        assertEquals("提现金额需大于10元", ((EditText) screen.findViewById(R.id.et_score)).getHint().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_set).getVisibility());

        screen.findViewById(R.id.tv_set).performClick();
        AccountManageActivity manage = Stand.next(AccountManageActivity.class);
        assertEquals("", Stand.text(manage.findViewById(R.id.et_name)));
        ((EditText) manage.findViewById(R.id.et_name)).setText("张三");
        ((EditText) manage.findViewById(R.id.et_account)).setText("zs@example.com");
        manage.findViewById(R.id.tv_yes).performClick();
        toast("设置成功");
        assertTrue(manage.isFinishing());
        @SuppressWarnings("unchecked")
        Map<String, Object> account = (Map<String, Object>) server.user(1001).get("account");
        assertEquals("张三", account.get("name"));
        assertEquals("zs@example.com", account.get("account"));

        // Resuming the withdrawal screen must pick up the saved account and hide tv_set. The
        // manage screen then opens prefilled.
        withdraw.pause().resume();
        Stand.await("account set", () -> screen.findViewById(R.id.tv_set).getVisibility() == View.GONE);
        screen.findViewById(R.id.tv_manage).performClick();
        AccountManageActivity again = Stand.next(AccountManageActivity.class);
        assertEquals("张三", Stand.text(again.findViewById(R.id.et_name)));
        assertEquals("zs@example.com", Stand.text(again.findViewById(R.id.et_account)));

        ((EditText) screen.findViewById(R.id.et_score)).setText("12");
        screen.findViewById(R.id.tv_withdraw).performClick();
        toast("申请提现成功");
        assertTrue(screen.isFinishing());
        assertEquals(0, server.score(1001));
        RecyclerView rv = list(Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get(), R.id.rv, 1);
        assertEquals("12元", cell(rv, 0, R.id.tv_y));
        assertEquals("审核中", cell(rv, 0, R.id.tv_status));
    }

    @Test
    public void walletHidesWithdrawalFromUsersAndSociatyAnchors() {
        BackendServer server = Stand.server();
        // Users 2002 and 1004 both lack the withdrawal rows, and only 1004 also hides tv_sociaty.
        // Stand.login replaces the stored user on each pass, and the expected gold comes from the
        // server.
        for (int id : new int[]{2002, 1004}) {
            Stand.login(server, id);
            MyWalletActivity wallet = wallet(mine(), String.valueOf(server.gold(id)));
            assertEquals(View.GONE, wallet.findViewById(R.id.rl_withdraw).getVisibility());
            assertEquals(View.GONE, wallet.findViewById(R.id.rl_withdraw_detail).getVisibility());
            assertEquals(id == 1004 ? View.GONE : View.VISIBLE, wallet.findViewById(R.id.tv_sociaty).getVisibility());
            assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_recharge).getVisibility());
        }
    }

    @Test
    public void withdrawalRefusesMissingInputMissingAccountAndShortOrExcessAmounts() {
        BackendServer server = Stand.server();
        Stand.login(server, 1001);
        // Saving with no name, and then with a name but no account, must each toast a prompt and
        // store no account on the server.
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        manage.findViewById(R.id.tv_yes).performClick();
        toast("请输入姓名");
        ((EditText) manage.findViewById(R.id.et_name)).setText("张三");
        manage.findViewById(R.id.tv_yes).performClick();
        toast("请输入支付宝账号");
        assertFalse(server.user(1001).containsKey("account"));

        ActivityController<WithdrawActivity> withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity screen = withdraw.get();
        Stand.await("account", () -> "1200".equals(Stand.text(screen.findViewById(R.id.tv_score))));
        EditText amount = screen.findViewById(R.id.et_score);
        // Each refused attempt is checked by its toast: an empty amount first, then 10 while no
        // account is saved.
        screen.findViewById(R.id.tv_withdraw).performClick();
        toast("请输入提现金额");
        amount.setText("10");
        screen.findViewById(R.id.tv_withdraw).performClick();
        toast("你还没有设置提现账号，请先设置");

        ((EditText) manage.findViewById(R.id.et_account)).setText("zs@example.com");
        manage.findViewById(R.id.tv_yes).performClick();
        toast("设置成功");
        withdraw.pause().resume();
        Stand.await("account set", () -> screen.findViewById(R.id.tv_set).getVisibility() == View.GONE);
        // With an account set, an oversized amount, 9 (below the minimum) and 13 are all refused.
        // 13 yuan would need 1300 score against the 1200 held, so the score stays 1200 and the
        // screen stays open.
        amount.setText("99999999999");
        screen.findViewById(R.id.tv_withdraw).performClick();
        toast("请输入正确的提现金额");
        amount.setText("9");
        screen.findViewById(R.id.tv_withdraw).performClick();
        toast("提现金额需大于10元");
        amount.setText("13");
        screen.findViewById(R.id.tv_withdraw).performClick();
        toast("积分不足");
        assertFalse(screen.isFinishing());
        assertEquals(1200, server.score(1001));
    }
}
