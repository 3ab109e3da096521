/*
 * Checks the relay in both directions for user 2002. A text injected from 1001 reaches an
 * incoming-message observer registered for session 1001. A text Message built by hand and passed
 * to MessageManager.sendMessage then shows up among what the relay recorded for 1001.
 */
package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltara.base.bean.Message;
import com.caltara.base.bean.TextContent;
import com.caltara.stub.server.ImRelay;
import com.netease.nim.uikit.chat.MessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImRelayTest {

    @Test
    public void messagesTravelBothWaysThroughTheRelay() {
        Stand.login(Stand.server(), 2002);

        List<Message> received = new ArrayList<>();
        MessageManager.getInstance().registerIncomingMsgObservers("1001", received::addAll, true);
        ImRelay.text("1001", "2002", "你好");
        Stand.await("incoming message", () -> !received.isEmpty());
        assertEquals("你好", ((TextContent) received.get(0).getContent()).getContent());

        Message reply = new Message();
        reply.setSessionId("1001");
        reply.setType(1);
        TextContent text = new TextContent();
        text.setContent("在的");
        reply.setContent(text);
        // A no-op callback is enough, because delivery is checked at the relay through Stand.sent.
        MessageManager.sendMessage(reply, false, m -> { });
        Stand.await("message at the peer", () -> !Stand.sent("1001").isEmpty());
        assertTrue(Stand.sent("1001").get(0).body.contains("在的"));
    }
}
