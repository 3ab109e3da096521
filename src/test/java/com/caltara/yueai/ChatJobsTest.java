/*
 * Drives the chat screens end to end under Robolectric against the stub backend and the IM relay.
 * Each test gets a server from Stand.server(), logs a user in, and opens MainActivity or
 * ChatActivity. It then injects peer messages with ImRelay and asserts on RecyclerView rows,
 * dialogs, toasts and balances. The main looper only moves when the code calls idleFor, so every
 * wait re-idles the looper before it reads the adapter, and a row is read only after a short idle.
 * The assertions treat 2001 as a user who is charged, 2003 as one who is refused, and 1001 as one
 * who chats with no gift button.
 */
package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.base.mynet.UserUtil;
import com.caltara.stub.server.BackendServer;
import com.caltara.stub.server.ImRelay;
import com.caltara.yueai.chat.ChatActivity;
import com.caltara.yueai.ui.activity.RechargeActivity;
import com.caltara.base.bean.ConversationBean;
import com.netease.nim.uikit.chat.MessageManager;
import com.netease.nimlib.sdk.RequestCallback;
import com.google.gson.JsonParser;
import com.netease.nim.avchatkit.activity.MyAVChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Advances the main looper's clock by ms milliseconds and runs every task that falls due in
     * that window; the tests use this in place of real sleeping.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Idles 50 ms first so that pending adapter updates and layout have run.
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so
     * reading a row that is not laid out throws a NullPointerException here.
     */
    private static View row(RecyclerView rv, int i) {
        idle(50);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(RecyclerView rv, int i, int id) {
        return Stand.text(row(rv, i).findViewById(id));
    }

    /**
     * Returns the row root's tag as text. The tests compare it with values such as
     * layout/item_chat_text_right_0, so it tells which row layout the adapter chose: right for own
     * messages, left for the peer's.
     */
    private static String layout(RecyclerView rv, int i) {
        return String.valueOf(row(rv, i).getTag());
    }

    /**
     * Starts ChatActivity through the full create-start-resume cycle, passing the peer id, the
     * display name and an empty avatar as extras.
     */
    private static ChatActivity chat(String id, String name) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatId", id).putExtra("name", name).putExtra("avatar", "");
        return Robolectric.buildActivity(ChatActivity.class, i).setup().get();
    }

    /**
     * Hands Stand.await a condition that idles 100 ms before each check, so queued network
     * callbacks and adapter notifications can run between checks. It matches only an exact count,
     * so one extra row also keeps it false.
     */
    private static void waitRows(RecyclerView rv, int n) {
        Stand.await(n + " rows", () -> {
            idle(100);
            return rv.getAdapter().getItemCount() == n;
        });
    }

    @Test
    public void conversationsListPeersWithUnreadBadgeAndOpenTheirChats() {
        BackendServer server = Stand.server();
        Stand.login(server, 2001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_msg).performClick();
        idle(600);
        RecyclerView rv = list(main, R.id.rv_msg);
        ImRelay.text("1001", "2001", "你好呀");
        waitRows(rv, 1);
        ImRelay.text("1002", "2001", "在吗");
        waitRows(rv, 2);
        assertEquals("安安", rowText(rv, 0, R.id.tv_name));
        assertEquals("小鹿", rowText(rv, 1, R.id.tv_name));
        assertEquals("你好呀", rowText(rv, 1, R.id.tv_msg));
        assertTrue(rowText(rv, 1, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals("1", rowText(rv, 1, R.id.tv_count));
        Stand.await("avatar", () -> ((ImageView) row(rv, 1).findViewById(R.id.iv_head)).getDrawable() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_num).getVisibility());
        assertEquals("2", Stand.text(main.findViewById(R.id.tv_num)));

        // Opening 1001's row shows its one message and marks it read, so the badge falls from 2 to
        // 1.
        row(rv, 1).findViewById(R.id.cl_root).performClick();
        ChatActivity chat = Stand.next(ChatActivity.class);
        assertEquals("小鹿", Stand.text(chat.findViewById(R.id.tv_base_title)));
        RecyclerView msgs = list(chat, R.id.rv_chat);
        waitRows(msgs, 1);
        assertEquals("你好呀", rowText(msgs, 0, R.id.tv_text));
        Stand.await("badge down", () -> "1".equals(Stand.text(main.findViewById(R.id.tv_num))));

        // Sending to a third peer adds a third row on top. Its count is hidden because the last
        // message is outgoing, and reopening that row from the list must load the one message.
        chat.finish();
        ChatActivity.startActivity("1003", "糖糖", "");
        ChatActivity other = Stand.next(ChatActivity.class);
        ((EditText) other.findViewById(R.id.et_msg)).setText("你好");
        other.findViewById(R.id.tv_send).performClick();
        Stand.await("message at the peer", () -> !Stand.sent("1003").isEmpty());
        waitRows(rv, 3);
        assertEquals("糖糖", rowText(rv, 0, R.id.tv_name));
        assertEquals("你好", rowText(rv, 0, R.id.tv_msg));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_count).getVisibility());
        other.finish();
        row(rv, 0).findViewById(R.id.cl_root).performClick();
        waitRows(list(Stand.next(ChatActivity.class), R.id.rv_chat), 1);

        // The customer-service entry opens a chat whose bottom input bar is hidden.
        main.findViewById(R.id.cl_kf).performClick();
        ChatActivity service = Stand.next(ChatActivity.class);
        assertEquals("官方小客服", Stand.text(service.findViewById(R.id.tv_base_title)));
        assertEquals(View.GONE, service.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void deletingAConversationRemovesItsRowUntilThePeerWritesAgain() {
        BackendServer server = Stand.server();
        Stand.login(server, 2001);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.get().findViewById(R.id.tv_msg).performClick();
        idle(600);
        RecyclerView rv = list(first.get(), R.id.rv_msg);
        ImRelay.text("1001", "2001", "你好呀");
        waitRows(rv, 1);
        ImRelay.text("1002", "2001", "在吗");
        waitRows(rv, 2);
        row(rv, 1).findViewById(R.id.btnDel).performClick();
        waitRows(rv, 1);
        assertEquals("安安", rowText(rv, 0, R.id.tv_name));
        assertEquals("1", Stand.text(first.get().findViewById(R.id.tv_num)));
        // Destroys the first activity before building the second, so the single row the second
        // shows comes from what was stored and not from the first activity's adapter.
        first.pause().stop().destroy();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_msg).performClick();
        idle(600);
        rv = list(main, R.id.rv_msg);
        waitRows(rv, 1);
        assertEquals("安安", rowText(rv, 0, R.id.tv_name));
        ImRelay.text("1001", "2001", "还在吗");
        waitRows(rv, 2);
        assertEquals("小鹿", rowText(rv, 0, R.id.tv_name));
        assertEquals("1", rowText(rv, 0, R.id.tv_count));
    }

    @Test
    public void chatSendsPaidTextWithEmojiShowsThePeersReplyAndKeepsHistory() {
        BackendServer server = Stand.server();
        Stand.login(server, 2001);
        ChatActivity chat = chat("1001", "小鹿");
        RecyclerView rv = list(chat, R.id.rv_chat);
        EditText et = chat.findViewById(R.id.et_msg);
        et.setText("晚上好");
        Selection.removeSelection(et.getText());
        chat.findViewById(R.id.iv_emoji).performClick();
        idle(50);
        GridView picker = chat.findViewById(R.id.emoticon_picker_view);
        picker.performItemClick(picker.getChildAt(0), 0, 0);
        assertEquals("😀晚上好", et.getText().toString());
        chat.findViewById(R.id.tv_send).performClick();
        waitRows(rv, 1);
        assertEquals("😀晚上好", rowText(rv, 0, R.id.tv_text));
        assertEquals("layout/item_chat_text_right_0", layout(rv, 0));
        assertEquals("", et.getText().toString());
        assertEquals(990, server.gold(2001));
        Stand.await("message at the peer", () -> !Stand.sent("1001").isEmpty());
        assertTrue(Stand.sent("1001").get(0).body.contains("😀晚上好"));

        // A reply from the peer is appended below the sent message with the left-hand layout.
        ImRelay.text("1001", "2001", "在呢");
        waitRows(rv, 2);
        assertEquals("在呢", rowText(rv, 1, R.id.tv_text));
        assertEquals("layout/item_chat_text_left_0", layout(rv, 1));

        // A new ChatActivity for the same peer reloads both messages in send order, so the history
        // lives on after the first activity finishes.
        chat.finish();
        RecyclerView again = list(chat("1001", "小鹿"), R.id.rv_chat);
        waitRows(again, 2);
        assertEquals("😀晚上好", rowText(again, 0, R.id.tv_text));
        assertEquals("在呢", rowText(again, 1, R.id.tv_text));
    }

    @Test
    public void aPickedGreetingIsSentAsAPaidMessage() {
        BackendServer server = Stand.server();
        Stand.login(server, 2001);
        Robolectric.buildActivity(MainActivity.class).setup();
        Stand.await("greetings loaded", () -> !UserUtil.getHiData().isEmpty());
        ChatActivity chat = chat("1001", "小鹿");
        chat.findViewById(R.id.iv_hi).performClick();
        idle(50);
        android.app.Fragment hi = chat.getFragmentManager().findFragmentByTag("MyDialogFragment");
        RecyclerView greets = hi.getView().findViewById(R.id.rv);
        assertEquals(5, greets.getAdapter().getItemCount());
        assertEquals("在干嘛呢？", rowText(greets, 1, R.id.tv_title));
        // Tapping a greeting sends its text as a normal message and leaves the same 990 balance as
        // a typed one. It also dismisses the dialog, which the final isAdded check shows.
        row(greets, 1).performClick();
        RecyclerView rv = list(chat, R.id.rv_chat);
        waitRows(rv, 1);
        assertEquals("在干嘛呢？", rowText(rv, 0, R.id.tv_text));
        assertEquals(990, server.gold(2001));
        Stand.await("greeting at the peer", () -> !Stand.sent("1001").isEmpty());
        assertTrue(!hi.isAdded());
    }

    @Test
    public void withoutGoldNeitherTextNorGiftIsSentAndRechargeIsOffered() {
        BackendServer server = Stand.server();
        Stand.login(server, 2003);
        ChatActivity chat = chat("1001", "小鹿");
        ((EditText) chat.findViewById(R.id.et_msg)).setText("在吗");
        chat.findViewById(R.id.tv_send).performClick();
        Stand.await("no-gold dialog", () -> chat.getFragmentManager().findFragmentByTag("MyDialogFragment") != null);
        chat.findViewById(R.id.iv_gift).performClick();
        idle(50);
        android.app.Fragment gifts = chat.getFragmentManager().findFragmentByTag("GiftFragment");
        // The panel's send is pressed only once UserUtil holds the gift list.
        Stand.await("gifts loaded", () -> !UserUtil.getGiftList().isEmpty());
        gifts.getView().findViewById(R.id.tv_send).performClick();
        Stand.await("gift refused", () -> chat.getFragmentManager().findFragmentByTag("CallNogoldFragment") != null);
        assertTrue(!gifts.isAdded());
        assertEquals(0, list(chat, R.id.rv_chat).getAdapter().getItemCount());
        assertTrue(Stand.sent("1001").isEmpty());
        assertEquals("在吗", Stand.text(chat.findViewById(R.id.et_msg)));

        // The recharge button inside the no-gold dialog must start RechargeActivity.
        android.app.Fragment dialog = chat.getFragmentManager().findFragmentByTag("MyDialogFragment");
        dialog.getView().findViewById(R.id.tv_recharge).performClick();
        Stand.next(RechargeActivity.class);
    }

    @Test
    public void backFromASecondChatTheFirstStillWritesToItsOwnPeer() {
        Stand.login(Stand.server(), 1001);
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatActivity.class).putExtra("chatId", "2001").putExtra("name", "阿杰").putExtra("avatar", "")).setup().pause();
        chat("2002", "老王").finish();
        first.resume();
        ((EditText) first.get().findViewById(R.id.et_msg)).setText("还是你");
        first.get().findViewById(R.id.tv_send).performClick();
        Stand.await("message at the first peer", () -> !Stand.sent("2001").isEmpty());
        assertTrue(Stand.sent("2002").isEmpty());
    }

    @Test
    public void aMessageTheRelayCannotTakeIsReportedAsNotSent() {
        Stand.login(Stand.server(), 1001);
        ChatActivity chat = chat("2001", "阿杰");
        BackendServer.stop();
        try {
            ((EditText) chat.findViewById(R.id.et_msg)).setText("欢迎");
            chat.findViewById(R.id.tv_send).performClick();
            Stand.await("failure shown", () -> "消息发送失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Stand.server();
        }
    }

    @Test
    public void unregisteredConversationAndMessageObserversHearNoMore() {
        Stand.login(Stand.server(), 2001);
        // A CopyOnWriteArrayList, so adds from a callback thread and the final read need no
        // locking.
        List<Object> heard = new CopyOnWriteArrayList<>();
        RequestCallback<List<ConversationBean>> conversations = new RequestCallback<List<ConversationBean>>() {
            @Override
            public void onSuccess(List<ConversationBean> param) {
                heard.add(param);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        };
        MessageManager.onEventListener messages = heard::add;
        MessageManager manager = MessageManager.getInstance();
        manager.registerObservers(true, conversations);
        manager.registerIncomingCustomMsgObservers(messages, true);
        manager.registerObservers(false, conversations);
        manager.registerIncomingCustomMsgObservers(messages, false);
        boolean[] arrived = new boolean[1];
        MessageManager watcher = MessageManager.getInstance();
        MessageManager.onEventListener watch = m -> arrived[0] = true;
        watcher.registerIncomingCustomMsgObservers(watch, true);
        ImRelay.text("1001", "2001", "你好呀");
        Stand.await("message", () -> arrived[0]);
        // The watcher is removed before the assertion so that it does not outlive this test on the
        // MessageManager instance.
        watcher.registerIncomingCustomMsgObservers(watch, false);
        assertEquals(List.of(), heard);
    }

    @Test
    public void anAnchorChatsForFreeAndHasNoGiftButton() {
        Stand.login(Stand.server(), 1001);
        ChatActivity chat = chat("2001", "阿杰");
        assertEquals(View.GONE, chat.findViewById(R.id.iv_gift).getVisibility());
        ((EditText) chat.findViewById(R.id.et_msg)).setText("欢迎");
        chat.findViewById(R.id.tv_send).performClick();
        waitRows(list(chat, R.id.rv_chat), 1);
        Stand.await("message at the user", () -> !Stand.sent("2001").isEmpty());
    }

    @Test
    public void aGiftIsChargedAndShowsOnBothSides() {
        BackendServer server = Stand.server();
        Stand.login(server, 2001);
        ChatActivity chat = chat("1001", "小鹿");
        chat.findViewById(R.id.iv_gift).performClick();
        idle(50);
        android.app.Fragment gifts = chat.getFragmentManager().findFragmentByTag("GiftFragment");
        Stand.await("gifts loaded", () -> !UserUtil.getGiftList().isEmpty());
        gifts.getView().findViewById(R.id.tv_send).performClick();
        RecyclerView rv = list(chat, R.id.rv_chat);
        waitRows(rv, 1);
        assertEquals("送你玫瑰*1", rowText(rv, 0, R.id.tv_text));
        assertEquals("layout/item_chat_gift_right_0", layout(rv, 0));
        assertEquals(990, server.gold(2001));
        Stand.await("gift at the peer", () -> !Stand.sent("1001").isEmpty());
        // Parses the relayed body as JSON and reads its attach field as a string; this exact
        // string is then replayed as the peer's gift.
        String attach = JsonParser.parseString(Stand.sent("1001").get(0).body).getAsJsonObject().get("attach").getAsString();
        assertTrue(attach.contains("玫瑰"));

        ImRelay.custom("1001", "2001", attach);
        waitRows(rv, 2);
        assertEquals("送你玫瑰*1", rowText(rv, 1, R.id.tv_text));
        assertEquals("layout/item_chat_gift_left_0", layout(rv, 1));
    }

    @Test
    public void theCallButtonsOpenTheCallScreen() {
        Stand.login(Stand.server(), 2001);
        ChatActivity chat = chat("1001", "小鹿");
        chat.findViewById(R.id.iv_video).performClick();
        MyAVChatActivity call = Stand.next(MyAVChatActivity.class);
        assertEquals("等待小鹿的接听…", Stand.text(call.findViewById(R.id.layout_call_out).findViewById(R.id.tv_title)));
        call.finish();
        chat.findViewById(R.id.iv_audio).performClick();
        Stand.next(MyAVChatActivity.class);
    }
}
