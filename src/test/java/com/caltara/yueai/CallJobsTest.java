/*
 * Runs voice and video calls end to end under Robolectric while the test plays the peer: ImRelay
 * injects the peer's signals and messages, and api posts the peer's requests to the stub server
 * over HTTP. dial logs in once per test, opens the peer's profile and presses a call button;
 * connected then has the peer answer on the server and relay an accept. signal reads the app's
 * outgoing signals, looking only at envelopes newer than mark. Time moves two ways: server.advance
 * for billing, idle for the main looper's timers.
 */
package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.stub.server.BackendServer;
import com.caltara.stub.server.ImRelay;
import com.caltara.yueai.ui.activity.AnchorDetailActivity;
import com.caltara.yueai.ui.activity.RechargeActivity;
import com.caltara.yueai.ui.activity.UserDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.avchatkit.activity.MyAVChatActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    /**
     * Ids of the included video and audio in-call layouts; in looks views up inside them.
     */
    private static final int VIDEO = R.id.layout_call_video, AUDIO = R.id.layout_call_audio;
    /**
     * Null at the start of every test, since JUnit makes a fresh instance per test; the first dial
     * or an explicit Stand.server() sets it.
     */
    private BackendServer server;

    @Test
    public void outgoingCallRingsConnectsOnAcceptAndHangUpEndsAndBillsIt() throws IOException {
        MyAVChatActivity call = dial(2001, AnchorDetailActivity.class, 1001, R.id.iv_video);
        assertEquals("等待小鹿的接听…", Stand.text(in(call, R.id.layout_call_out, R.id.tv_title)));
        JsonObject invite = signal("1001", "invite");
        assertEquals("ringing", server.call(callId(invite)).get("state"));
        accept(1001, "2001", invite);
        Stand.await("in-call screen", () -> in(call, VIDEO, R.id.cm_time).isShown());
        assertFalse(call.findViewById(R.id.layout_call_out).isShown());
        // A Chronometer only ticks while its window is visible, so the decor view is told it is
        // shown first; 5.5 s of idle then reads "00:05".
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(5500);
        assertEquals("00:05", Stand.text(in(call, VIDEO, R.id.cm_time)));
        // After 61 s of server time the balance must be 1000 − 2 × 40 = 920; 40 matches the video
        // price the detail screen shows for 1001.
        server.advance(61_000);
        in(call, VIDEO, R.id.iv_hangup).performClick();
        assertTrue(call.isFinishing());
        // Waiting for the hangup signal also confirms that the app told the peer.
        signal("1001", "hangup");
        Stand.await("call ended on the server", () -> "ended".equals(server.call(callId(invite)).get("state")));
        assertEquals(1000 - 2 * 40, server.gold(2001));
    }

    @Test
    public void anchorSeesTheIncomingCallerAndAnswersOrRefuses() throws IOException {
        server = Stand.server();
        Stand.login(server, 1001);
        String first = ring(2001, "1001", 2);
        MyAVChatActivity call = Stand.next(MyAVChatActivity.class);
        Stand.await("caller", () -> "阿杰".equals(Stand.text(in(call, R.id.layout_call_in, R.id.tv_name))));
        assertEquals("邀请您进行视频通话", Stand.text(in(call, R.id.layout_call_in, R.id.tv_title)));
        // Answering turns the server call "on" and sends accept to the caller; hang-up then ends
        // it.
        in(call, R.id.layout_call_in, R.id.tv_answer).performClick();
        Stand.await("in-call screen", () -> in(call, VIDEO, R.id.cm_time).isShown());
        assertEquals("on", server.call(first).get("state"));
        signal("2001", "accept");
        in(call, VIDEO, R.id.iv_hangup).performClick();
        Stand.await("first call ended", () -> "ended".equals(server.call(first).get("state")));

        String second = ring(2001, "1001", 1);
        MyAVChatActivity again = Stand.next(MyAVChatActivity.class);
        assertEquals("邀请您进行语音通话", Stand.text(in(again, R.id.layout_call_in, R.id.tv_title)));
        // Refusing finishes the screen at once and sends reject, after which the server marks the
        // call rejected.
        in(again, R.id.layout_call_in, R.id.tv_refuse).performClick();
        assertTrue(again.isFinishing());
        signal("2001", "reject");
        Stand.await("refused on the server", () -> "rejected".equals(server.call(second).get("state")));
    }

    @Test
    public void inCallControlsAndCancelWhileRinging() throws IOException {
        MyAVChatActivity ringing = dial(1001, UserDetailActivity.class, 2001, R.id.iv_voice);
        JsonObject invite = signal("2001", "invite");
        in(ringing, R.id.layout_call_out, R.id.tv_cancel).performClick();
        assertTrue(ringing.isFinishing());
        signal("2001", "hangup");
        Stand.await("canceled on the server", () -> "canceled".equals(server.call(callId(invite)).get("state")));

        MyAVChatActivity call = connected(1001, UserDetailActivity.class, 2001, R.id.iv_video);
        AVChatManager av = AVChatManager.getInstance();
        assertTrue(av.speakerEnabled());
        TextView mic = (TextView) in(call, VIDEO, R.id.tv_close_voice), camera = (TextView) in(call, VIDEO, R.id.tv_close_camera);
        // Each button flips both the SDK mute state and its own label, so two clicks return to the
        // start.
        mic.performClick();
        assertEquals("开启麦克风", Stand.text(mic));
        assertTrue(av.isLocalAudioMuted());
        mic.performClick();
        assertEquals("关闭麦克风", Stand.text(mic));
        assertFalse(av.isLocalAudioMuted());

        camera.performClick();
        assertEquals("打开摄像头", Stand.text(camera));
        assertTrue(av.isLocalVideoMuted());
        assertEquals(View.VISIBLE, in(call, VIDEO, R.id.iv_small).getVisibility());
        // The small preview gets a raw down/up touch. With the camera off this swaps in tv_large
        // and shows a toast.
        tap(in(call, VIDEO, R.id.small_size_preview_layout));
        assertEquals(View.GONE, in(call, VIDEO, R.id.iv_small).getVisibility());
        assertEquals(View.VISIBLE, in(call, VIDEO, R.id.tv_large).getVisibility());
        assertEquals("你已关闭摄像头", ShadowToast.getTextOfLatestToast());
        camera.performClick();
        assertEquals("关闭摄像头", Stand.text(camera));
        assertFalse(av.isLocalVideoMuted());
        assertEquals(View.GONE, in(call, VIDEO, R.id.tv_large).getVisibility());

        // The assertion holds only for facings 0 and 1: 0 becomes 1 and 1 becomes 0.
        int facing = av.getCameraFacing();
        in(call, VIDEO, R.id.tv_switch_camera).performClick();
        assertEquals(1 - facing, av.getCameraFacing());
    }

    @Test
    public void callRefusedForGoldOffersRechargeThroughTheNoGoldDialog() {
        MyAVChatActivity call = dial(2003, AnchorDetailActivity.class, 1001, R.id.iv_voice);
        Stand.await("refused", call::isFinishing);
        DialogFragment dialog = dialog(profile, "CallNogoldFragment");
        dialog.getView().findViewById(R.id.tv_recharge).performClick();
        Stand.next(RechargeActivity.class);
        assertTrue(Stand.sent("1001").isEmpty());
    }

    @Test
    public void giftsSentAndReceivedInACallShowInTheGiftRows() throws IOException {
        MyAVChatActivity call = connected(2001, AnchorDetailActivity.class, 1001, R.id.iv_voice);
        int gold = server.gold(2001);
        in(call, AUDIO, R.id.tv_gift).performClick();
        DialogFragment gifts = dialog(call, "GiftFragment");
        Stand.await("gift list", () -> ((androidx.viewpager.widget.ViewPager) gifts.getView().findViewById(R.id.viewpager)).getAdapter() != null);
        gifts.getView().findViewById(R.id.tv_send).performClick();
        Stand.await("sent gift row", () -> giftRows(call).contains("阿杰 送出玫瑰"));
        assertEquals(gold - 10, server.gold(2001));
        assertTrue(Stand.sent("1001").stream().anyMatch(e -> e.body.contains("玫瑰")));

        // A type-100 custom message from 1001 carries giftName, which must appear as a received
        // row under 1001's name.
        ImRelay.custom("1001", "2001", "{\"type\":100,\"data\":{\"gift_id\":\"2\",\"giftName\":\"爱心\",\"imgUrl\":\"\"}}");
        Stand.await("received gift row", () -> giftRows(call).contains("小鹿 送出爱心"));
    }

    @Test
    public void reportSendsTheChosenReasonAndText() throws IOException {
        MyAVChatActivity call = connected(2001, AnchorDetailActivity.class, 1001, R.id.iv_voice);
        in(call, AUDIO, R.id.iv_more).performClick();
        DialogFragment report = dialog(call, "MyDialogFragment");
        View submit = report.getView().findViewById(R.id.tv_report);
        assertFalse(submit.isEnabled());
        RecyclerView reasons = report.getView().findViewById(R.id.rv_report);
        Stand.await("reasons", () -> reasons.findViewHolderForAdapterPosition(2) != null);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(submit.isEnabled());
        ((EditText) report.getView().findViewById(R.id.et_report)).setText("发广告");
        submit.performClick();
        Stand.await("report stored", () -> !server.reports().isEmpty());
        assertEquals(3, server.reports().get(0).get("reason"));
        assertEquals("发广告", server.reports().get(0).get("content"));
        // The last invite to 1001 since the dial carries the callId the report must quote.
        assertEquals(callId(signal("1001", "invite")), server.reports().get(0).get("callId"));
        Stand.await("toast", () -> "已举报".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callHangsUpByItselfAfterTheTimeTheBillingNoticeGives() throws IOException {
        MyAVChatActivity call = connected(2002, AnchorDetailActivity.class, 1001, R.id.iv_voice);
        server.advance(60_000);
        assertEquals(10, server.gold(2002));
        long t = System.currentTimeMillis();
        // The notice arrives asynchronously, so at least 1.5 s of wall time passes before the
        // looper is driven.
        Stand.await("notice delivered", () -> System.currentTimeMillis() > t + 1500);
        idle(60_000);
        assertFalse(call.isFinishing());
        idle(10_000);
        assertTrue(call.isFinishing());
        // Draining the hangup signal confirms the app told the peer.
        signal("1001", "hangup");
    }

    @Test
    public void peerRefusalAndPeerHangUpCloseTheScreenAndTheAudioHangUpEndsTheServerCall() throws IOException {
        MyAVChatActivity refused = dial(2001, AnchorDetailActivity.class, 1001, R.id.iv_voice);
        // The relayed reject needs the invite's chatId and the call type, 1 for voice here, as in
        // ring.
        ImRelay.signal("1001", "2001", "reject", signal("1001", "invite").get("chatId").getAsLong(), 1, null);
        api(1001, "reject", "accid=2001");
        Stand.await("refused", refused::isFinishing);
        assertEquals("对方拒绝接听", ShadowToast.getTextOfLatestToast());

        MyAVChatActivity ended = connected(2001, AnchorDetailActivity.class, 1001, R.id.iv_video);
        JsonObject invite = signal("1001", "invite");
        ImRelay.signal("1001", "2001", "hangup", invite.get("chatId").getAsLong(), 2, null);
        api(1001, "hangup", "callId=" + callId(invite));
        Stand.await("peer hung up", ended::isFinishing);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());

        MyAVChatActivity audio = connected(2001, AnchorDetailActivity.class, 1001, R.id.iv_voice);
        String callId = callId(signal("1001", "invite"));
        in(audio, AUDIO, R.id.iv_hangup).performClick();
        signal("1001", "hangup");
        Stand.await("ended on the server", () -> "ended".equals(server.call(callId).get("state")));
    }

    @Test
    public void anOfflinePeerIsNeverRungAndAnUnansweredCallGivesUpAfter45Seconds() {
        MyAVChatActivity offline = dial(2001, AnchorDetailActivity.class, 1004, R.id.iv_video);
        Stand.await("refused", offline::isFinishing);
        assertEquals("对方不在线", ShadowToast.getTextOfLatestToast());
        assertTrue(Stand.sent("1004").isEmpty());

        MyAVChatActivity call = dial(2001, AnchorDetailActivity.class, 1001, R.id.iv_video);
        signal("1001", "invite");
        idle(44_000);
        assertFalse(call.isFinishing());
        idle(1_500);
        assertTrue(call.isFinishing());
        signal("1001", "hangup");
        server.advance(61_000);
        dial(2001, AnchorDetailActivity.class, 1001, R.id.iv_video);
        signal("1001", "invite");
    }

    @Test
    public void aNewerBillingNoticeReplacesThePendingHangUpAndOtherEventsAreIgnored() throws IOException {
        MyAVChatActivity call = connected(2001, AnchorDetailActivity.class, 1001, R.id.iv_voice);
        notice(7, 0);
        idle(11_000);
        assertFalse(call.isFinishing());
        notice(8, 0);
        notice(8, 100);
        idle(11_000);
        assertFalse(call.isFinishing());
        idle(100_000);
        assertTrue(call.isFinishing());
    }

    @Test
    public void aGiftTheGoldCannotPayOpensTheGiftNoGoldDialogAndReachesNobody() throws IOException {
        MyAVChatActivity call = connected(2002, AnchorDetailActivity.class, 1005, R.id.iv_video);
        in(call, VIDEO, R.id.tv_gift).performClick();
        DialogFragment gifts = dialog(call, "GiftFragment");
        ViewGroup pager = gifts.getView().findViewById(R.id.viewpager);
        Stand.await("gift list", () -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1) != null);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        gifts.getView().findViewById(R.id.tv_send).performClick();
        DialogFragment noGold = dialog(call, "CallNogoldFragment");
        assertEquals("您的金币不足，充值后才能赠送礼物", Stand.text(noGold.getView().findViewById(R.id.tv_msg)));
        assertEquals(50 - 20, server.gold(2002));
        assertTrue(Stand.sent("1005").stream().noneMatch(e -> "msg".equals(e.kind)));
    }

    /**
     * The last profile screen dial opened; the no-gold dialog for a refused call is looked up on
     * it.
     */
    private Activity profile;
    /**
     * Highest relay envelope id for a peer just before a call button is pressed; it starts at 0
     * and only grows across dials.
     */
    private long mark;

    /**
     * Logs in as me only on a test's first dial, so later dials reuse that account whatever me
     * says. The profile is built with the peer id, and the wait for a non-empty name holds the
     * button press until the profile has loaded.
     */
    private MyAVChatActivity dial(int me, Class<? extends Activity> profile, int peer, int button) {
        if (server == null) {
            server = Stand.server();
            Stand.login(server, me);
        }
        Activity p = this.profile = Robolectric.buildActivity(profile, new Intent().putExtra("id", String.valueOf(peer))).setup().get();
        Stand.await("profile", () -> !Stand.text(p.findViewById(R.id.tv_name)).isEmpty());
        for (ImRelay.Envelope e : Stand.sent(String.valueOf(peer))) mark = Math.max(mark, e.id);
        p.findViewById(button).performClick();
        return Stand.next(MyAVChatActivity.class);
    }

    /**
     * The peer answers the invite on the server and relays accept. The wait accepts either in-call
     * layout, so the helper serves voice and video alike.
     */
    private MyAVChatActivity connected(int me, Class<? extends Activity> profile, int peer, int button) throws IOException {
        MyAVChatActivity call = dial(me, profile, peer, button);
        accept(peer, String.valueOf(me), signal(String.valueOf(peer), "invite"));
        Stand.await("in call", () -> in(call, VIDEO, R.id.cm_time).isShown() || in(call, AUDIO, R.id.cm_time).isShown());
        return call;
    }

    /**
     * The server answer must return code "1" before accept is relayed, and the relayed call type
     * is copied from the invite.
     */
    private void accept(int peer, String app, JsonObject invite) throws IOException {
        long chatId = invite.get("chatId").getAsLong();
        assertEquals("1", api(peer, "answer", "callId=" + callId(invite) + "&channelId=" + chatId).get("code").getAsString());
        ImRelay.signal(String.valueOf(peer), app, "accept", chatId, invite.get("type").getAsInt(), null);
    }

    /** The peer opens a call on the server and rings the app; returns the callId. */
    private String ring(int peer, String app, int type) throws IOException {
        // Calls with the app's account as accid and isAnchor=0; a code other than "1" fails with
        // the whole response as the message.
        JsonObject r = api(peer, "call", "type=" + type + "&accid=" + app + "&isAnchor=0");
        assertEquals(r.toString(), "1", r.get("code").getAsString());
        String callId = r.getAsJsonObject("data").get("callId").getAsString();
        ImRelay.call(String.valueOf(peer), app, type, callId);
        return callId;
    }

    /**
     * Posts a URL-encoded form to the configured API base URL plus path, with user's server token
     * in the token header, and parses the reply as a JSON object. The form is sent as given, so
     * values must already be URL-safe; an HTTP error status makes getInputStream throw
     * IOException.
     */
    private JsonObject api(int user, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.setting_api_base_url) + path).openConnection();
        c.setRequestProperty("token", server.tokenFor(user));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Waits for the last call signal the relay holds for the account since the last dial to be op, and returns it. */
    private JsonObject signal(String account, String op) {
        // The loop keeps the newest call envelope after mark, and the wait ends only when that
        // newest one is op. So an older matching signal followed by a different one keeps it
        // waiting.
        JsonObject[] last = new JsonObject[1];
        Stand.await(op + " at " + account, () -> {
            for (ImRelay.Envelope e : Stand.sent(account)) if ("call".equals(e.kind) && e.id > mark) last[0] = JsonParser.parseString(e.body).getAsJsonObject();
            return last[0] != null && op.equals(last[0].get("op").getAsString());
        });
        return last[0];
    }

    /**
     * The invite's extra field is itself a JSON string, so it is parsed a second time to reach
     * callId.
     */
    private static String callId(JsonObject invite) {
        return JsonParser.parseString(invite.get("extra").getAsString()).getAsJsonObject().get("callId").getAsString();
    }

    /**
     * Looking inside the include first resolves ids that repeat across the video, audio and
     * outgoing layouts within the right one.
     */
    private static View in(Activity a, int include, int id) {
        return a.findViewById(include).findViewById(id);
    }

    /**
     * Waits for a platform-manager dialog fragment with this tag whose view exists.
     */
    private static DialogFragment dialog(Activity a, String tag) {
        DialogFragment[] f = new DialogFragment[1];
        Stand.await(tag, () -> (f[0] = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag)) != null && f[0].getView() != null);
        return f[0];
    }

    /**
     * Builds one "sender gift" string per gift row anywhere in the window; e.g. a user name 阿杰
     * beside gift text 送出玫瑰 gives "阿杰 送出玫瑰".
     */
    private static List<String> giftRows(Activity a) {
        List<String> rows = new ArrayList<>();
        collect(a.getWindow().getDecorView(), rows);
        return rows;
    }

    /**
     * A tv_gift_name view is paired with the tv_user_name inside its own parent, and the search
     * does not descend below a match.
     */
    private static void collect(View v, List<String> rows) {
        if (v.getId() == R.id.tv_gift_name) {
            rows.add(Stand.text(((View) v.getParent()).findViewById(R.id.tv_user_name)) + " " + Stand.text(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), rows);
        }
    }

    /**
     * Always sent from the system account to 2001, so only calls logged in as 2001 receive it.
     * There is nothing to poll, so it waits at least 1 s of wall time for delivery.
     */
    private static void notice(int type, int seconds) {
        ImRelay.notify(ImRelay.SYSTEM, "2001", "{\"data\":{\"eventType\":" + type + ",\"seconds\":" + seconds + "}}");
        long t = System.currentTimeMillis();
        Stand.await("notice delivered", () -> System.currentTimeMillis() > t + 1000);
    }

    /**
     * Dispatches a down/up pair at (5, 5) in view coordinates, 10 ms apart, straight to the view.
     */
    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * Advances the main looper's clock by ms and runs every task due in that span; this drives the
     * call timers and timeouts.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
