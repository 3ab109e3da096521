// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), written here: its services; messages, notifications and call signalling go through the IM relay (setting_im_relay_url), history and recent contacts stay on the device per account.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    public interface Done {
        void run(JsonObject envelope);
    }

    private static final Gson GSON = new Gson();
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nim-send");
        t.setDaemon(true);
        return t;
    });
    private static volatile NimCore core;

    private final Context context;
    private final String relay;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private MsgAttachmentParser parser;
    private volatile String account;
    private volatile int generation;
    private String chatting;
    private State state;

    private static final class State {
        long after;
        List<Msg> msgs = new ArrayList<>();
        Map<String, Integer> unread = new HashMap<>();
        Map<String, User> users = new HashMap<>();
        Set<String> deleted = new HashSet<>();
    }

    private NimCore(Context context) {
        this.context = context.getApplicationContext();
        relay = this.context.getString(this.context.getResources()
                .getIdentifier("setting_im_relay_url", "string", this.context.getPackageName()));
    }

    static void init(Context context, LoginInfo info) {
        core = new NimCore(context);
        if (info != null && !TextUtils.isEmpty(info.getAccount())) core.login(info);
    }

    public static NimCore current() {
        return core;
    }

    public static IMMessage message(String session, MsgTypeEnum type, String content, MsgAttachment attachment, long time) {
        NimCore c = core;
        Msg m = new Msg();
        m.uuid = UUID.randomUUID().toString();
        m.from = c == null ? null : c.account;
        m.session = session;
        m.time = time;
        m.type = type;
        m.content = content;
        m.attachment = attachment;
        m.attach = attachment == null ? null : attachment.toJson(false);
        m.status = MsgStatusEnum.sending;
        return m;
    }

    public static UserInfo userInfo(String account) {
        NimCore c = core;
        State s = c == null ? null : c.state;
        return s == null ? null : s.users.get(account);
    }

    public static void relay(String to, String kind, String body, Done done) {
        NimCore c = core;
        String from = c == null ? null : c.account;
        if (from == null) {
            if (done != null) new Handler(Looper.getMainLooper()).post(() -> done.run(null));
            return;
        }
        JsonObject e = new JsonObject();
        e.addProperty("from", from);
        e.addProperty("to", to);
        e.addProperty("kind", kind);
        e.addProperty("body", body);
        SENDER.execute(() -> {
            JsonObject r = null;
            try {
                r = JsonParser.parseString(http(c.relay + "send", e.toString())).getAsJsonObject();
            } catch (IOException | RuntimeException ignored) {
            }
            JsonObject reply = r;
            c.main.post(() -> {
                if (reply != null && c.state != null) {
                    c.remember(reply, "to");
                    c.save();
                }
                if (done != null) done.run(reply);
            });
        });
    }

    private static String http(String url, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) throw new IOException("IM relay answered " + c.getResponseCode());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /**
     * Any non-empty account and token log in at once with code 200, and the token is never checked
     * by a server as in the SDK. The online observers only ever get LOGINED here.
     */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Fut<LoginInfo> f = new Fut<>();
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            f.finish(302, null);
            return f;
        }
        String acc = info.getAccount();
        int g = ++generation;
        account = acc;
        String saved = prefs(acc).getString("state", null);
        state = saved == null ? new State() : GSON.fromJson(saved, State.class);
        poll(g, acc, state.after);
        main.post(() -> fire("online", StatusCode.LOGINED));
        f.finish(200, info);
        return f;
    }

    @Override
    public void logout() {
        generation++;
        account = null;
        state = null;
        chatting = null;
    }

    private SharedPreferences prefs(String acc) {
        return context.getSharedPreferences("nim_" + acc, Context.MODE_PRIVATE);
    }

    private void save() {
        State s = state;
        String acc = account;
        if (s != null && acc != null) prefs(acc).edit().putString("state", GSON.toJson(s)).apply();
    }

    private void poll(int g, String acc, long after) {
        Thread t = new Thread(() -> {
            long cursor = after;
            while (core == this && generation == g) {
                try {
                    JsonArray list = JsonParser.parseString(http(relay + "poll?account="
                            + URLEncoder.encode(acc, "UTF-8") + "&after=" + cursor, null)).getAsJsonArray();
                    for (JsonElement e : list) cursor = Math.max(cursor, e.getAsJsonObject().get("id").getAsLong());
                    if (list.size() > 0) main.post(() -> {
                        if (core == this && generation == g) for (JsonElement e : list) receive(e.getAsJsonObject());
                    });
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                } catch (IOException | RuntimeException e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }, "nim-poll");
        t.setDaemon(true);
        t.start();
    }

    private void receive(JsonObject e) {
        State s = state;
        s.after = Math.max(s.after, e.get("id").getAsLong());
        remember(e, "from");
        String from = str(e, "from"), kind = str(e, "kind"), body = str(e, "body");
        if ("msg".equals(kind)) {
            Msg m = GSON.fromJson(body, Msg.class);
            if (m != null && m.type != null) {
                m.from = from;
                m.session = from;
                m.status = MsgStatusEnum.success;
                s.msgs.add(m);
                s.deleted.remove(from);
                if (!from.equals(chatting)) s.unread.put(from, unread(from) + 1);
                save();
                fire("recv", Collections.<IMMessage>singletonList(m));
                fire("recent", Collections.singletonList(contact(from)));
            }
        } else if ("notify".equals(kind)) {
            save();
            fire("notify", new CustomNotification(body));
        } else if ("call".equals(kind)) {
            save();
            AVChatManager.getInstance().onSignal(from, JsonParser.parseString(body).getAsJsonObject());
        }
    }

    private void remember(JsonObject e, String role) {
        String acc = str(e, role), nick = str(e, role + "Nick");
        if (acc != null && nick != null) state.users.put(acc, new User(acc, nick, str(e, role + "Avatar")));
    }

    private int unread(String peer) {
        Integer n = state.unread.get(peer);
        return n == null ? 0 : n;
    }

    private RecentContact contact(String peer) {
        for (int i = state.msgs.size() - 1; i >= 0; i--) {
            Msg m = state.msgs.get(i);
            if (peer.equals(m.session)) return new Contact(m, unread(peer));
        }
        return null;
    }

    private void observe(String key, Observer<?> o, boolean register) {
        List<Observer<?>> l = observers.get(key);
        if (l == null) observers.put(key, l = new ArrayList<>());
        l.remove(o);
        if (register) l.add(o);
    }

    @SuppressWarnings("unchecked")
    private <T> void fire(String key, T event) {
        List<Observer<?>> l = observers.get(key);
        if (l != null) for (Observer<?> o : new ArrayList<>(l)) ((Observer<T>) o).onEvent(event);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe("online", observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe("recv", observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe("recent", observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe("status", observer, register);
    }

    /**
     * Observers registered here are never called, because nothing fires the progress key; the SDK
     * reports attachment transfer progress.
     */
    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        observe("progress", observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe("notify", observer, register);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        Fut<Void> f = new Fut<>();
        State s = state;
        if (!(message instanceof Msg) || s == null) {
            f.finish(1000, null);
            return f;
        }
        Msg m = (Msg) message;
        if (!s.msgs.contains(m)) s.msgs.add(m);
        s.deleted.remove(m.session);
        m.status = MsgStatusEnum.sending;
        save();
        fire("recent", Collections.singletonList(contact(m.session)));
        relay(m.session, "msg", GSON.toJson(m), e -> {
            m.status = e != null ? MsgStatusEnum.success : MsgStatusEnum.fail;
            save();
            fire("status", m);
            if (state == s) fire("recent", Collections.singletonList(contact(m.session)));
            f.finish(e != null ? 200 : 415, null);
        });
        return f;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Fut<List<RecentContact>> f = new Fut<>();
        List<RecentContact> list = new ArrayList<>();
        if (state != null) {
            Set<String> seen = new HashSet<>();
            for (int i = state.msgs.size() - 1; i >= 0; i--) {
                Msg m = state.msgs.get(i);
                if (seen.add(m.session) && !state.deleted.contains(m.session)) list.add(new Contact(m, unread(m.session)));
            }
        }
        f.finish(200, list);
        return f;
    }

    /**
     * sessionType is ignored here, unlike the SDK, where it names the kind of session.
     */
    @Override
    public void deleteRecentContact2(String acc, SessionTypeEnum sessionType) {
        if (state == null) return;
        state.deleted.add(acc);
        state.unread.remove(acc);
        save();
    }

    /**
     * Reports code 200 at once without fetching any file, unlike the SDK, which downloads the
     * attachment; thumb is ignored.
     */
    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        Fut<Void> f = new Fut<>();
        f.finish(200, null);
        return f;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        Fut<List<IMMessage>> f = new Fut<>();
        List<IMMessage> l = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        long t = anchor.getTime();
        if (state != null) for (Msg m : state.msgs) {
            if (m.session.equals(anchor.getSessionId()) && (t == 0 || (old ? m.time < t : m.time > t))) l.add(m);
        }
        Collections.sort(l, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        l = old ? l.subList(Math.max(0, l.size() - limit), l.size()) : l.subList(0, Math.min(limit, l.size()));
        l = new ArrayList<>(l);
        if (!asc) Collections.reverse(l);
        f.finish(200, l);
        return f;
    }

    /**
     * sessionType is ignored here, unlike the SDK, where it names the kind of session.
     */
    @Override
    public void setChattingAccount(String acc, SessionTypeEnum sessionType) {
        chatting = acc;
        if (acc != null && state != null && state.unread.remove(acc) != null) {
            save();
            fire("recent", Collections.singletonList(contact(acc)));
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * Callbacks get onSuccess for code 200 and onFailed for any other code; onException is never
     * called, unlike in the SDK, where a request that throws reports through it.
     */
    private static final class Fut<T> implements AbortableFuture<T> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private RequestCallback<T> callback;
        private boolean done;
        private int code;
        private T result;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            if (done) deliver();
        }

        synchronized void finish(int code, T result) {
            this.code = code;
            this.result = result;
            done = true;
            deliver();
        }

        private void deliver() {
            RequestCallback<T> cb = callback;
            int k = code;
            T r = result;
            callback = null;
            if (cb != null) main.post(() -> {
                if (k == 200) cb.onSuccess(r);
                else cb.onFailed(k);
            });
        }
    }

    private static final class Msg implements IMMessage {
        String uuid;
        String from;
        String session;
        long time;
        MsgTypeEnum type;
        String content;
        String attach;
        MsgStatusEnum status;
        transient MsgAttachment attachment;

        @Override
        public String getSessionId() {
            return session;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public String getFromNick() {
            UserInfo u = userInfo(from);
            return u != null ? u.getName() : from;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return type;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            if (attachment == null && attach != null) {
                NimCore c = core;
                if (type == MsgTypeEnum.avchat) attachment = GSON.fromJson(attach, AVChatAttachment.class);
                else if (c != null && c.parser != null) attachment = c.parser.parse(attach);
            }
            return attachment;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }
    }

    private static final class Contact implements RecentContact {
        private final Msg last;
        private final int unread;

        Contact(Msg last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return last.session;
        }

        @Override
        public String getFromAccount() {
            return last.from;
        }

        @Override
        public String getFromNick() {
            return last.getFromNick();
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return last.type;
        }

        @Override
        public String getContent() {
            return last.content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return last.getAttachment();
        }
    }

    private static final class User implements UserInfo {
        private final String account;
        private final String name;
        private final String avatar;

        User(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }
}
