// IM relay of the backend stand-in: queues chat messages, custom notifications and call signalling per IM account for the app's IM stand-in (POST /im/send, GET /im/poll).
package com.caltara.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class ImRelay {
    public static final String SYSTEM = "system";

    public static final class Envelope {
        public long id;
        public long time;
        public String from;
        public String to;
        public String kind;
        public String body;
        public String fromNick;
        public String fromAvatar;
        public String toNick;
        public String toAvatar;
    }

    private static final Gson GSON = new Gson();
    private static final List<Envelope> QUEUE = new ArrayList<>();
    private static long seq = System.currentTimeMillis() * 1000;
    private static BackendServer server;

    private ImRelay() {
    }

    public static void install(BackendServer s) {
        server = s;
        s.addContext("/im/send", x -> {
            Envelope e = null;
            try {
                e = GSON.fromJson(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Envelope.class);
            } catch (RuntimeException ignored) {
            }
            if (e == null || e.from == null || e.to == null || e.kind == null) reply(x, 400, "{}");
            else reply(x, 200, GSON.toJson(send(e.from, e.to, e.kind, e.body)));
        });
        s.addContext("/im/poll", x -> {
            Map<String, String> q = new HashMap<>();
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            long after;
            try {
                after = Long.parseLong(q.getOrDefault("after", "0"));
            } catch (NumberFormatException e) {
                after = 0;
            }
            if (q.get("account") == null) reply(x, 400, "[]");
            else reply(x, 200, GSON.toJson(poll(q.get("account"), after)));
        });
        s.setNotifier((account, json) -> notify(SYSTEM, account, json));
    }

    private static void reply(HttpExchange x, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, b.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(b);
        }
    }

    public static synchronized Envelope send(String from, String to, String kind, String body) {
        Envelope e = new Envelope();
        e.id = ++seq;
        e.time = System.currentTimeMillis();
        e.from = from;
        e.to = to;
        e.kind = kind;
        e.body = body;
        Map<String, Object> f = user(from), t = user(to);
        if (f != null) {
            e.fromNick = (String) f.get("nickName");
            e.fromAvatar = (String) f.get("avatar");
        }
        if (t != null) {
            e.toNick = (String) t.get("nickName");
            e.toAvatar = (String) t.get("avatar");
        }
        QUEUE.add(e);
        return e;
    }

    private static Map<String, Object> user(String account) {
        try {
            return server == null ? null : server.user(Integer.parseInt(account));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static synchronized List<Envelope> poll(String account, long after) {
        List<Envelope> l = new ArrayList<>();
        for (Envelope e : QUEUE) if (e.to.equals(account) && e.id > after) l.add(e);
        return l;
    }

    public static List<Envelope> sentTo(String account) {
        return poll(account, 0);
    }

    public static synchronized void reset() {
        QUEUE.clear();
    }

    public static Envelope text(String from, String to, String text) {
        return message(from, to, "text", text, null);
    }

    public static Envelope custom(String from, String to, String attach) {
        return message(from, to, "custom", "", attach);
    }

    private static Envelope message(String from, String to, String type, String content, String attach) {
        JsonObject m = new JsonObject();
        m.addProperty("uuid", UUID.randomUUID().toString());
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("attach", attach);
        return send(from, to, "msg", m.toString());
    }

    public static Envelope notify(String from, String to, String content) {
        return send(from, to, "notify", content);
    }

    public static Envelope signal(String from, String to, String op, long chatId, int type, String extra) {
        JsonObject b = new JsonObject();
        b.addProperty("op", op);
        b.addProperty("chatId", chatId);
        b.addProperty("type", type);
        b.addProperty("extra", extra);
        return send(from, to, "call", b.toString());
    }

    public static long call(String from, String to, int type, String callId) {
        long chatId = System.currentTimeMillis() * 100 + new Random().nextInt(100);
        JsonObject extra = new JsonObject();
        extra.addProperty("callId", callId);
        signal(from, to, "invite", chatId, type, extra.toString());
        return chatId;
    }

    public static synchronized long lastChatId(String account) {
        for (int i = QUEUE.size() - 1; i >= 0; i--) {
            Envelope e = QUEUE.get(i);
            if (e.to.equals(account) && "call".equals(e.kind)) {
                return GSON.fromJson(e.body, JsonObject.class).get("chatId").getAsLong();
            }
        }
        return 0;
    }
}
