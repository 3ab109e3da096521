// Backend stand-in: the app's server (API, upload credentials, OSS objects, app update) in memory on 127.0.0.1.
package com.caltara.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public class BackendServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final long MIN = 60_000L, DAY = 86_400_000L;
    private static BackendServer running;

    public final int port;
    private final String host;
    private final HttpServer http;
    private final ScheduledExecutorService timer;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Api> api = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();
    private final Map<String, List<String>> notices = new HashMap<>();
    private volatile BiConsumer<String, String> notifier;
    private long offset;
    private boolean printCodes;

    private Map<String, Object> cfg;
    private Map<String, Object> seed;
    private final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final List<long[]> visits = new ArrayList<>();
    private final Map<Integer, Map<String, Integer>> received = new HashMap<>();
    private final List<Map<String, Object>> ledger = new ArrayList<>(), photos = new ArrayList<>(),
            moments = new ArrayList<>(), orders = new ArrayList<>(), calls = new ArrayList<>(), reports = new ArrayList<>();
    private int seq = 100;

    interface Api {
        Object run(Req r);
    }

    static final class Biz extends RuntimeException {
        final String code;

        Biz(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, List<String>> p;
        final String token;

        Req(Map<String, List<String>> p, String token) {
            this.p = p;
            this.token = token;
        }

        String s(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Biz("0", msg);
            return v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        List<String> all(String k) {
            return p.getOrDefault(k, Collections.emptyList());
        }
    }

    private BackendServer(int port) throws IOException {
        this.port = port;
        host = "http://127.0.0.1:" + port;
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.createContext("/sts.php", x -> reply(x, 200, "application/json", gson.toJson(map("StatusCode", 200,
                "AccessKeyId", "STS.stub", "AccessKeySecret", "stub-secret", "SecurityToken", "stub-token",
                "Expiration", "2099-12-31T00:00:00Z")).getBytes(StandardCharsets.UTF_8)));
        http.createContext("/oss/", x -> oss(x, x.getRequestURI().getPath().substring(5)));
        http.createContext("/download/", this::download);
        http.createContext("/nos/", this::nos);
        http.createContext("/pay", x -> reply(x, 200, "text/html; charset=utf-8",
                "<html><head><title>支付</title></head><body>订单待支付</body></html>".getBytes(StandardCharsets.UTF_8)));
        http.createContext("/page/activity", x -> reply(x, 200, "text/html; charset=utf-8",
                "<html><head><title>新人活动</title></head><body>新人活动</body></html>".getBytes(StandardCharsets.UTF_8)));
        ImRelay.install(this);
        http.start();
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-billing");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    public static synchronized BackendServer start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in cannot listen on " + port, e);
            }
        }
        return running;
    }

    public static synchronized BackendServer get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.timer.shutdownNow();
            running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        s.printCodes = true;
        System.out.println("backend stand-in on " + s.host);
        Thread.currentThread().join();
    }

    /** Place for the IM relay: registers another handler on this server (e.g. under /im/). */
    public void addContext(String path, HttpHandler h) {
        http.createContext(path, h);
    }

    /** Receives the custom notifications (account, JSON) the server pushes, e.g. the call-billing event. */
    public void setNotifier(BiConsumer<String, String> n) {
        notifier = n;
    }

    // ---- test-only methods ----

    /** While set, OSS uploads wait for it to open (a test's slow network). */
    public volatile CountDownLatch uploadGate;

    public synchronized void reset() {
        uploadGate = null;
        users.clear();
        tokens.clear();
        codes.clear();
        follows.clear();
        visits.clear();
        received.clear();
        ledger.clear();
        photos.clear();
        moments.clear();
        orders.clear();
        calls.clear();
        reports.clear();
        notices.clear();
        offset = 0;
        seq = 100;
        load();
    }

    public synchronized String codeFor(String phone) {
        String c = codes.get(phone);
        return c != null ? c : codes.get("anchor:" + phone);
    }

    public synchronized String tokenFor(int userId) {
        if (!users.containsKey(userId)) throw new IllegalArgumentException("no user " + userId);
        return session(users.get(userId));
    }

    public synchronized boolean markOrderPaid(String orderNum) {
        Map<String, Object> o = find(orders, "orderNum", orderNum);
        if (o == null || bool(o, "paid")) return false;
        o.put("paid", true);
        Map<String, Object> u = users.get(num(o, "user")), p = product(num(o, "productId"));
        double price = dbl(p, "price");
        if (num(p, "vipDay") > 0) {
            long now = now() / 1000, end = Math.max(lng(u, "vipEnd"), now);
            if (lng(u, "vipEnd") <= now) u.put("vipStart", now);
            u.put("vipEnd", end + num(p, "vipDay") * 86400L);
            log(u, "recharge", "开通" + p.get("name"), price);
        } else {
            u.put("gold", num(u, "gold") + num(p, "gold") + (vip(u) ? num(p, "giftGold") : 0));
            log(u, "recharge", "在线支付", price);
        }
        Map<String, Object> inviter = users.get(num(u, "inviter"));
        if (inviter != null) earn(inviter, "邀请分成", (int) Math.round(price * dbl(cfg, "invitePay") * num(cfg, "ratio")), true);
        return true;
    }

    public synchronized void approveAnchor(int userId, boolean pass) {
        Map<String, Object> u = users.get(userId);
        u.put("anchorStatus", pass ? 1 : 2);
        if (pass) {
            u.put("isAnchor", true);
            u.putIfAbsent("voicePrice", 10);
            u.putIfAbsent("videoPrice", 20);
        }
    }

    public synchronized void reviewPhoto(int photoId, boolean pass) {
        Map<String, Object> p = find(photos, "id", photoId);
        if (p != null) p.put("status", pass ? 1 : 2);
    }

    public synchronized void finishWithdrawals(int userId, boolean done) {
        for (Map<String, Object> e : ledger)
            if (num(e, "user") == userId && "withdraw".equals(e.get("kind")) && num(e, "status") == 0) {
                e.put("status", done ? 1 : 2);
                if (!done) users.get(userId).put("score", num(users.get(userId), "score") + num(e, "points"));
            }
    }

    /** Moves the billing clock forward and bills calls that are due. */
    public void advance(long ms) {
        synchronized (this) {
            offset += ms;
        }
        tick();
    }

    public synchronized Map<String, Object> user(int id) {
        Map<String, Object> u = users.get(id);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    public synchronized int gold(int id) {
        return num(users.get(id), "gold");
    }

    public synchronized int score(int id) {
        return num(users.get(id), "score");
    }

    public synchronized boolean isFollowing(int from, int to) {
        return follows.contains(from + ">" + to);
    }

    public synchronized Map<String, Object> call(String callId) {
        Map<String, Object> c = find(calls, "callId", callId);
        return c == null ? null : new LinkedHashMap<>(c);
    }

    public synchronized List<Map<String, Object>> orders() {
        return copy(orders);
    }

    public synchronized List<Map<String, Object>> reports() {
        return copy(reports);
    }

    public synchronized List<Map<String, Object>> photos(int userId) {
        return copy(photos.stream().filter(p -> num(p, "user") == userId).collect(Collectors.toList()));
    }

    public synchronized List<Map<String, Object>> moments(int userId) {
        return copy(moments.stream().filter(p -> num(p, "user") == userId).collect(Collectors.toList()));
    }

    public synchronized List<String> notices(String account) {
        return new ArrayList<>(notices.getOrDefault(account, Collections.emptyList()));
    }

    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Api a = api.get(name);
        if (a == null || "PUT".equals(method) || ("GET".equals(method) && objects.containsKey(path.substring(1)))) {
            oss(x, path.substring(1));
            return;
        }
        Map<String, List<String>> p = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), p);
        form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (this) {
                data = a.run(new Req(p, x.getRequestHeaders().getFirst("token")));
            }
            out.put("code", "1");
            out.put("msg", "success");
            out.put("data", data);
        } catch (Biz e) {
            out.put("code", e.code);
            out.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            out.put("code", "0");
            out.put("msg", "服务器错误: " + e);
        }
        reply(x, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void oss(HttpExchange x, String key) throws IOException {
        String method = x.getRequestMethod();
        byte[] body = x.getRequestBody().readAllBytes();
        // Stores the body under any key without checking the request signature or Content-MD5,
        // unlike OSS, which rejects a PUT whose signature does not verify.
        if ("PUT".equals(method)) {
            CountDownLatch gate = uploadGate;
            if (gate != null) {
                try {
                    gate.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            objects.put(key, body);
            x.getResponseHeaders().set("ETag", etag(body));
            x.getResponseHeaders().set("x-oss-request-id", "stub" + System.nanoTime());
            x.sendResponseHeaders(200, -1);
            x.close();
            return;
        }
        byte[] data = objects.get(key);
        // A missing key under /seed/ gets the fixed PNG bytes here, where OSS would answer 404
        // NoSuchKey.
        if (data == null && key.contains("/seed/")) data = PNG;
        // Any method other than GET, HEAD and PUT, DELETE included, gets 404 NoSuchKey here,
        // whereas OSS deletes the object on DELETE.
        if (data == null || !("GET".equals(method) || "HEAD".equals(method))) {
            reply(x, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        x.getResponseHeaders().set("ETag", etag(data));
        x.getResponseHeaders().set("x-oss-request-id", "stub" + System.nanoTime());
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        if ("HEAD".equals(method)) {
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(200, -1);
            x.close();
        } else {
            // Always sends the whole object and ignores any Range header, whereas OSS answers a
            // valid byte range with 206 Partial Content.
            reply(x, 200, type, data);
        }
    }

    private void download(HttpExchange x) throws IOException {
        byte[] apk = apk();
        String range = x.getRequestHeaders().getFirst("Range");
        String[] r = range != null && range.matches("bytes=\\d+-\\d*") ? range.substring(6).split("-", -1) : null;
        int from = r == null ? 0 : Integer.parseInt(r[0]), to = r == null || r[1].isEmpty() ? apk.length - 1 : Math.min(Integer.parseInt(r[1]), apk.length - 1);
        if (r == null || from > to) {
            reply(x, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
        reply(x, 206, "application/vnd.android.package-archive", Arrays.copyOfRange(apk, from, to + 1));
    }

    private void nos(HttpExchange x) throws IOException {
        Map<String, List<String>> q = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), q);
        Req r = new Req(q, x.getRequestHeaders().getFirst("x-nos-token"));
        String key = x.getRequestURI().getPath().substring(5), c = r.s("context");
        boolean post = "POST".equals(x.getRequestMethod());
        byte[] body = x.getRequestBody().readAllBytes();
        ByteArrayOutputStream part = c == null || !c.startsWith(key + "@") ? null : uploads.get(c);
        int status = r.token == null || r.token.isEmpty() ? 403 : part == null && (c != null || !post) ? 404 : 200;
        if (status == 200 && post) {
            if (part == null) uploads.put(c = key + "@" + System.nanoTime(), part = new ByteArrayOutputStream());
            if (!String.valueOf(part.size()).equals(r.s("offset"))) status = 400;
            else part.write(body);
            if (status == 200 && "true".equals(r.s("complete"))) objects.put(key, uploads.remove(c).toByteArray());
        }
        reply(x, status, "application/json", gson.toJson(status == 200 ? map("context", c, "offset", part.size())
                : map("errMsg", status == 403 ? "token refused" : status == 404 ? "no such upload" : "offset mismatch")).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getRequestBody().readAllBytes();
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    private static void form(String s, Map<String, List<String>> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.computeIfAbsent(k, z -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static String etag(byte[] b) {
        try {
            StringBuilder s = new StringBuilder("\"");
            for (byte v : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02X", v));
            return s.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] apk() {
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) b[i] = (byte) i;
        return b;
    }

    // ---- seed ----

    private void load() {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: seed.json not readable", e);
        }
        seed = (Map<String, Object>) plain(JsonParser.parseString(text.replace("{host}", host)));
        cfg = (Map<String, Object>) seed.get("config");
        long now = now();
        for (Map<String, Object> s : (List<Map<String, Object>>) seed.get("users")) {
            Map<String, Object> u = new LinkedHashMap<>(s);
            u.putIfAbsent("avatar", host + "/oss/huyuapp/seed/u" + num(u, "id") + ".png");
            u.put("isComplete", true);
            u.put("regTime", now - num(u, "regDaysAgo") * DAY);
            u.put("anchorStatus", bool(u, "isAnchor") ? 1 : 2);
            u.put("exp", num(level(num(u, "level")), "exp"));
            if (num(u, "status") == 3) {
                u.put("noDisturbVoice", 1);
                u.put("noDisturbVideo", 1);
            }
            if (num(u, "vipDays") > 0) {
                u.put("vipStart", now / 1000);
                u.put("vipEnd", now / 1000 + num(u, "vipDays") * 86400L);
            }
            users.put(num(u, "id"), u);
        }
        for (List<Object> f : (List<List<Object>>) seed.get("follows")) follows.add(n(f.get(0)) + ">" + n(f.get(1)));
        for (List<Object> v : (List<List<Object>>) seed.get("visits"))
            visits.add(new long[]{n(v.get(0)), n(v.get(1)), now - n(v.get(2)) * 3_600_000L});
        for (List<Object> l : (List<List<Object>>) seed.get("ledger"))
            ledger.add(map("user", n(l.get(0)), "kind", l.get(1), "type", l.get(2), "amount", Math.abs(n(l.get(3))), "time", now - n(l.get(4)) * DAY - MIN));
        for (List<Object> p : (List<List<Object>>) seed.get("photos"))
            photos.add(map("id", ++seq, "user", n(p.get(0)), "url", p.get(1), "status", 1));
        for (List<Object> m : (List<List<Object>>) seed.get("moments"))
            moments.add(map("id", ++seq, "user", n(m.get(0)), "content", m.get(1), "urls", m.get(2), "time", now - n(m.get(3)) * 3_600_000L));
        moments.sort(Comparator.comparingLong(m -> lng(m, "time")));
        for (int i = 0; i < moments.size(); i++) moments.get(i).put("id", 10 + i);
        for (List<Object> g : (List<List<Object>>) seed.get("received"))
            received.computeIfAbsent(n(g.get(0)), k -> new LinkedHashMap<>()).put((String) g.get(1), n(g.get(2)));
    }

    private static File seedFile() {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return new File(prop);
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/com/caltara/stub/server/seed.json");
            if (f.isFile()) return f;
        }
        return new File("stubs/server/com/caltara/stub/server/seed.json");
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> k : ((JsonObject) e).entrySet()) m.put(k.getKey(), plain(k.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement k : (JsonArray) e) l.add(plain(k));
            return l;
        }
        if (e.isJsonNull()) return null;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isNumber()) {
            String s = e.getAsString();
            return s.contains(".") ? (Object) Double.valueOf(s) : (Object) Integer.valueOf(s);
        }
        return e.getAsString();
    }

    // ---- routes ----

    private void routes() {
        api.put("active", r -> {
            Map<String, Object> inviter = byCode(r.s("code"));
            return map("inviteId", inviter == null ? "" : String.valueOf(num(inviter, "id")));
        });
        api.put("sendCode", r -> sendCode(r, ""));
        api.put("sendAnchorCode", r -> sendCode(r, "anchor:"));
        api.put("mobileLogin", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!r.need("code", "请输入验证码").equals(codes.get(phone))) throw new Biz("0", "验证码错误");
            codes.remove(phone);
            Map<String, Object> u = find(new ArrayList<>(users.values()), "phone", phone);
            boolean created = u == null;
            if (created) u = create("phone", phone, r.s("inviteCode"));
            return userBean(u, created);
        });
        api.put("qqLogin", r -> {
            String qq = r.need("accessToken", "QQ授权失败");
            Map<String, Object> u = find(new ArrayList<>(users.values()), "qq", qq);
            boolean created = u == null;
            if (created) u = create("qq", qq, null);
            return userBean(u, created);
        });
        api.put("tokenLogin", r -> {
            Map<String, Object> u = me(r);
            u.put("lastTime", now());
            u.put("status", 1);
            return map("userId", String.valueOf(num(u, "id")), "token", r.token, "isNew", false, "isComplete", bool(u, "isComplete"));
        });
        api.put("setInfo", r -> {
            Map<String, Object> u = me(r);
            int sex = r.i("sex");
            if (sex != 1 && sex != 2) throw new Biz("0", "请选择性别");
            u.put("nickName", r.need("nickName", "请输入昵称"));
            u.put("gender", sex);
            if (r.s("headUrl") != null && !r.s("headUrl").isEmpty()) u.put("avatar", r.s("headUrl"));
            invite(u, r.s("inviteCode"));
            if (!bool(u, "isComplete")) {
                u.put("isComplete", true);
                Map<String, Object> inviter = users.get(num(u, "inviter"));
                if (inviter != null) earn(inviter, "邀请奖励", num(cfg, sex == 2 ? "inviteFemale" : "inviteMale") * num(cfg, "ratio") / 100, true);
            }
            return null;
        });
        api.put("editInfo", r -> {
            Map<String, Object> u = me(r);
            if (r.s("nickName") != null && r.s("nickName").trim().isEmpty()) throw new Biz("0", "请输入昵称");
            String[][] f = {{"avatar", "avatar"}, {"nickName", "nickName"}, {"birthday", "birth"}, {"province", "province"},
                    {"city", "city"}, {"area", "county"}, {"sign", "sign"}};
            for (String[] k : f) if (r.s(k[0]) != null) u.put(k[1], r.s(k[0]));
            String b = r.s("birthday");
            if (b != null) {
                try {
                    Date d = new SimpleDateFormat("yyyy-MM-dd").parse(b);
                    Calendar c = Calendar.getInstance(), t = Calendar.getInstance();
                    c.setTime(d);
                    t.setTimeInMillis(now());
                    int age = t.get(Calendar.YEAR) - c.get(Calendar.YEAR) - (t.get(Calendar.DAY_OF_YEAR) < c.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
                    u.put("age", Math.max(age, 0));
                    u.put("constellation", star(c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                } catch (Exception e) {
                    throw new Biz("0", "生日格式错误");
                }
            }
            return null;
        });
        api.put("getUserInfo", r -> userInfo(me(r)));
        api.put("getBriefInfo", r -> {
            Map<String, Object> me = me(r), u = other(r.s("userId"));
            visit(me, u);
            return map("id", num(u, "id"), "nickName", u.get("nickName"), "avatar", u.get("avatar"),
                    "follow", isFollowing(num(me, "id"), num(u, "id")), "sign", u.get("sign"), "age", num(u, "age"));
        });
        api.put("getAnchorDetail", r -> {
            Map<String, Object> me = me(r), u = other(r.s("userId"));
            visit(me, u);
            return anchorRow(me, u);
        });
        api.put("searchAnchor", r -> {
            Map<String, Object> me = me(r);
            String key = r.s("key") == null ? "" : r.s("key").trim();
            List<Object> rows = new ArrayList<>();
            if (!key.isEmpty())
                for (Map<String, Object> u : anchors())
                    if (String.valueOf(u.get("nickName")).contains(key) || key.equals(String.valueOf(num(u, "id")))) rows.add(anchorRow(me, u));
            return page(rows, r.i("page"), 20);
        });
        api.put("addFollow", r -> {
            Map<String, Object> me = me(r), u = other(r.s("userId"));
            if (u == me) throw new Biz("0", "不能关注自己");
            follows.add(num(me, "id") + ">" + num(u, "id"));
            return null;
        });
        api.put("delFollow", r -> {
            follows.remove(num(me(r), "id") + ">" + num(other(r.s("userId")), "id"));
            return null;
        });
        api.put("getFollows", r -> fansList(me(r), true, r.i("page")));
        api.put("getFans", r -> fansList(me(r), false, r.i("page")));
        api.put("getVisitors", r -> visitsList(me(r), false, r.i("page")));
        api.put("getSeen", r -> visitsList(me(r), true, r.i("page")));
        api.put("getTexts", r -> {
            Map<String, Object> t = (Map<String, Object>) seed.get("texts");
            return map("vip", t.get("vip"), "greets", ((List<Object>) t.get("greets")).stream().map(g -> map("text", g)).collect(Collectors.toList()));
        });
        api.put("getBanner", r -> map("list", seed.get("banners")));
        api.put("giftList", r -> map("list", seed.get("gifts")));
        api.put("getLevelList", r -> map("list", seed.get("levels")));
        api.put("getProducts", r -> {
            String type = r.s("type");
            if (!"vip".equals(type) && !"gold".equals(type)) throw new Biz("0", "商品类型错误");
            return map("list", seed.get(type));
        });
        api.put("getOrder", r -> {
            Map<String, Object> me = me(r), p = product(r.i("productId"));
            if (p == null) throw new Biz("0", "商品不存在");
            String no = "O" + System.currentTimeMillis() + (++seq);
            orders.add(map("orderNum", no, "user", num(me, "id"), "productId", num(p, "id"), "paid", false, "time", now()));
            return map("orderNum", no, "payConf", map("payUrl", cfg.get("payUrl") + no));
        });
        api.put("queryOrder", r -> {
            Map<String, Object> o = find(orders, "orderNum", r.s("orderNo"));
            if (o == null || num(o, "user") != num(me(r), "id")) throw new Biz("0", "订单不存在");
            return map("success", bool(o, "paid"));
        });
        api.put("getRechargeRecord", r -> records(me(r), "recharge", r.i("page"),
                e -> map("channel", e.get("type"), "price", money(dbl(e, "amount")), "date", date(e))));
        api.put("getGoldRecord", r -> records(me(r), "gold", r.i("page"), e -> map("type", e.get("type"), "date", date(e), "gold", num(e, "amount"))));
        api.put("getScoreRecord", r -> records(me(r), "score", r.i("page"), e -> map("type", e.get("type"), "date", date(e), "score", num(e, "amount"))));
        api.put("getWithdrawRecords", r -> records(me(r), "withdraw", r.i("page"),
                e -> map("name", e.get("type"), "date", date(e), "money", money(dbl(e, "amount")), "status", num(e, "status"))));
        api.put("getAccount", r -> {
            Map<String, Object> me = me(r), a = (Map<String, Object>) me.get("account");
            return map("id", a == null ? 0 : num(me, "id"), "name", a == null ? "" : a.get("name"), "account", a == null ? "" : a.get("account"),
                    "min", num(cfg, "min"), "ratio", num(cfg, "ratio"), "score", num(me, "score"));
        });
        api.put("setAccount", r -> {
            me(r).put("account", map("name", r.need("name", "请输入真实姓名"), "account", r.need("account", "请输入支付宝账号")));
            return null;
        });
        api.put("cashOut", r -> {
            Map<String, Object> me = me(r), a = (Map<String, Object>) me.get("account");
            int points = r.i("money"), ratio = num(cfg, "ratio");
            if (a == null) throw new Biz("0", "请先设置提现账号");
            if (points < num(cfg, "min") * ratio) throw new Biz("0", "提现金额需大于" + num(cfg, "min") + "元");
            if (points > num(me, "score")) throw new Biz("0", "积分不足");
            me.put("score", num(me, "score") - points);
            Map<String, Object> e = log(me, "withdraw", "支付宝(" + a.get("account") + ")", points / (double) ratio);
            e.put("status", 0);
            e.put("points", points);
            return null;
        });
        api.put("setting", r -> {
            Map<String, Object> me = me(r);
            me.put("noDisturbVoice", r.i("noDisturbVoice") == 1 ? 1 : 0);
            me.put("noDisturbVideo", r.i("noDisturbVideo") == 1 ? 1 : 0);
            return null;
        });
        api.put("getPriceSetting", r -> {
            me(r);
            Map<String, Object> p = (Map<String, Object>) seed.get("prices");
            return map("voices", p.get("voices"), "videos", p.get("videos"));
        });
        api.put("setPrice", r -> {
            Map<String, Object> me = me(r);
            if (!bool(me, "isAnchor")) throw new Biz("0", "仅主播可设置价格");
            String type = r.s("type");
            if (!"priceVoice".equals(type) && !"priceVideo".equals(type)) throw new Biz("0", "价格类型错误");
            Map<String, Object> o = find((List<Map<String, Object>>) ((Map<String, Object>) seed.get("prices")).get("priceVoice".equals(type) ? "voices" : "videos"), "id", r.i("priceId"));
            if (o == null) throw new Biz("0", "价格不存在");
            if (num(o, "level") > num(me, "level")) throw new Biz("0", "等级不足，无法设置该价格");
            me.put("priceVoice".equals(type) ? "voicePrice" : "videoPrice", num(o, "price"));
            return null;
        });
        api.put("authAnchor", r -> {
            Map<String, Object> me = me(r);
            if (bool(me, "isAnchor")) throw new Biz("0", "您已是主播");
            if (num(me, "anchorStatus") == 0) throw new Biz("0", "认证审核中");
            String phone = r.need("phone", "请认证手机号");
            if (!r.need("code", "请输入验证码").equals(codes.get("anchor:" + phone))) throw new Biz("0", "验证码错误");
            codes.remove("anchor:" + phone);
            me.put("auth", map("realName", r.need("realName", "请输入真实姓名"), "wechat", r.s("wechat"), "phone", phone,
                    "photo", r.need("photo", "请上传认证照片"), "frontPhoto", r.need("frontPhoto", "请上传正面照图片")));
            me.put("anchorStatus", 0);
            return null;
        });
        api.put("getPhotos", r -> {
            Map<String, Object> me = me(r);
            String id = r.s("userId");
            boolean own = id == null || id.isEmpty() || id.equals(String.valueOf(num(me, "id")));
            int uid = own ? num(me, "id") : num(other(id), "id");
            List<Object> rows = new ArrayList<>();
            for (int i = photos.size() - 1; i >= 0; i--) {
                Map<String, Object> p = photos.get(i);
                if (num(p, "user") == uid && (own || num(p, "status") == 1))
                    rows.add(map("id", num(p, "id"), "url", p.get("url"), "status", num(p, "status")));
            }
            return page(rows, r.i("page"), r.i("pageSize") > 0 ? r.i("pageSize") : 20);
        });
        api.put("uploadPhoto", r -> {
            Map<String, Object> me = me(r);
            List<?> urls;
            try {
                urls = gson.fromJson(r.need("imgs", "请选择照片"), List.class);
            } catch (RuntimeException e) {
                throw new Biz("0", "照片格式错误");
            }
            if (urls == null || urls.isEmpty()) throw new Biz("0", "请选择照片");
            for (Object u : urls) photos.add(map("id", ++seq, "user", num(me, "id"), "url", String.valueOf(u), "status", 0));
            return null;
        });
        api.put("delPhoto", r -> {
            Map<String, Object> p = find(photos, "id", r.i("photoId"));
            if (p == null || num(p, "user") != num(me(r), "id")) throw new Biz("0", "照片不存在");
            photos.remove(p);
            return null;
        });
        api.put("publishDynamic", r -> {
            Map<String, Object> me = me(r);
            String content = r.need("content", "请输入内容");
            int id = moments.isEmpty() ? 10 : num(moments.get(moments.size() - 1), "id") + 1;
            moments.add(map("id", id, "user", num(me, "id"), "content", content, "urls", new ArrayList<>(r.all("pics")), "time", now()));
            return null;
        });
        api.put("getMoments", r -> {
            me(r);
            int lastId = r.i("lastId");
            List<Object> rows = new ArrayList<>();
            for (int i = moments.size() - 1; i >= 0; i--) {
                Map<String, Object> m = moments.get(i), u = users.get(num(m, "user"));
                if (lastId <= 0 || num(m, "id") < lastId)
                    rows.add(map("id", num(m, "id"), "userId", num(u, "id"), "nickName", u.get("nickName"), "avatar", u.get("avatar"),
                            "age", num(u, "age"), "content", m.get("content"), "urls", m.get("urls"), "time", date(m)));
            }
            return page(rows, lastId > 0 ? 1 : r.i("page"), 20);
        });
        api.put("getAnchors", r -> {
            me(r);
            int type = r.i("type");
            List<Map<String, Object>> l = anchors();
            if (type == 1) l.sort(Comparator.comparingInt(u -> status(u)));
            else if (type == 2) l.sort(Comparator.comparingInt(u -> -num(u, "recommend") * 100 - num(u, "level")));
            else if (type == 3) {
                l.removeIf(u -> lng(u, "regTime") < now() - 30 * DAY);
                l.sort(Comparator.comparingLong(u -> -lng(u, "regTime")));
            } else throw new Biz("0", "类型错误");
            return page(l.stream().map(this::homeRow).collect(Collectors.toList()), r.i("page"), 20);
        });
        api.put("getHomeUserList", r -> {
            Map<String, Object> me = me(r);
            int type = r.i("type");
            List<Map<String, Object>> l = users.values().stream().filter(u -> !bool(u, "isAnchor") && num(u, "id") != 88 && u != me
                    && bool(u, "isComplete")).sorted(Comparator.comparingLong(u -> -Math.max(lng(u, "lastTime"), lng(u, "regTime")))).collect(Collectors.toList());
            if (type == 3) {
                l.removeIf(u -> lng(u, "regTime") <= now() - 30 * DAY);
                l.sort(Comparator.comparingLong(u -> -lng(u, "regTime")));
            } else if (type != 1) throw new Biz("0", "类型错误");
            return page(l.stream().map(this::homeRow).collect(Collectors.toList()), r.i("page"), 20);
        });
        api.put("rankScore", r -> rank(me(r), "score", r.i("type")));
        api.put("rankGold", r -> rank(me(r), "gold", r.i("type") - 3));
        api.put("getInviteInfo", r -> {
            Map<String, Object> me = me(r);
            return map("id", String.valueOf(num(me, "id")), "inviteFemale", num(cfg, "inviteFemale"), "inviteMale", num(cfg, "inviteMale"),
                    "invitePay", dbl(cfg, "invitePay"), "inviteAnchor", dbl(cfg, "inviteAnchor"),
                    "num", String.valueOf(invitees(me).size()), "score", String.valueOf(num(me, "inviteScore")));
        });
        api.put("getMyInvites", r -> page(invitees(me(r)).stream().map(u -> map("id", num(u, "id"), "nickName", u.get("nickName"),
                "avatar", u.get("avatar"), "event", ledger.stream().anyMatch(e -> num(e, "user") == num(u, "id") && "recharge".equals(e.get("kind")))
                        ? "已充值" : bool(u, "isComplete") ? "注册成功" : "已下载")).collect(Collectors.toList()), r.i("page"), 20));
        api.put("getRewardRank", r -> {
            me(r);
            return inviteRank(true);
        });
        api.put("getNumRank", r -> {
            me(r);
            return inviteRank(false);
        });
        api.put("getGiftList", r -> {
            Map<String, Object> u = other(r.s("anchorId"));
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : received.getOrDefault(num(u, "id"), Collections.emptyMap()).entrySet())
                rows.add(map("img", gift(e.getKey()).get("img"), "count", e.getValue()));
            return map("list", rows);
        });
        api.put("sendGift", r -> {
            Map<String, Object> me = me(r), to = other(r.s("toAccid")), g = gift(r.s("giftId"));
            if (g == null) throw new Biz("0", "礼物不存在");
            int count = Math.max(r.i("count"), 1), cost = num(g, "price") * count;
            spend(me, "礼物", cost, to);
            received.computeIfAbsent(num(to, "id"), k -> new LinkedHashMap<>()).merge((String) g.get("id"), count, Integer::sum);
            return map("gold", num(me, "gold"));
        });
        api.put("send", r -> {
            Map<String, Object> me = me(r);
            String to = r.need("toId", "对方不存在");
            if (!"88".equals(to) && !bool(me, "isAnchor") && num(me, "id") != 88) spend(me, "私信", num(cfg, "msgPrice"), other(to));
            return null;
        });
        api.put("report", r -> {
            Map<String, Object> me = me(r);
            reports.add(map("user", num(me, "id"), "type", r.i("type"), "callId", r.s("callId"), "reason", r.i("reason"), "content", r.s("content"), "time", now()));
            return null;
        });
        api.put("call", r -> {
            Map<String, Object> me = me(r), peer = other(r.s("accid"));
            int type = r.i("type");
            if (type != 1 && type != 2) throw new Biz("0", "通话类型错误");
            if (peer == me) throw new Biz("0", "不能呼叫自己");
            if (activeCall(num(me, "id")) != null) throw new Biz("0", "您正在通话中");
            int st = status(peer);
            if (st == 2) throw new Biz("0", "对方正忙，请稍后再试");
            if (st == 4) throw new Biz("0", "对方不在线");
            if (num(peer, type == 1 ? "noDisturbVoice" : "noDisturbVideo") == 1) throw new Biz("0", "对方开启了免打扰");
            Map<String, Object> anchor = bool(peer, "isAnchor") ? peer : bool(me, "isAnchor") ? me : null;
            Map<String, Object> payer = anchor == null ? null : anchor == peer ? me : peer;
            int price = anchor == null ? 0 : num(anchor, type == 1 ? "voicePrice" : "videoPrice");
            if (payer != null && num(payer, "gold") < price) throw new Biz("1006", "金币不足，请充值");
            String id = "C" + (++seq);
            calls.add(map("callId", id, "caller", num(me, "id"), "callee", num(peer, "id"), "type", type,
                    "anchor", anchor == null ? 0 : num(anchor, "id"), "payer", payer == null ? 0 : num(payer, "id"),
                    "price", price, "state", "ringing", "billed", 0, "time", now()));
            return map("callId", id);
        });
        api.put("answer", r -> {
            Map<String, Object> me = me(r), c = find(calls, "callId", r.s("callId"));
            if (c == null || num(c, "callee") != num(me, "id") || !"ringing".equals(c.get("state"))) throw new Biz("0", "通话已结束");
            c.put("channelId", r.s("channelId"));
            connect(c);
            return null;
        });
        api.put("enter", r -> {
            Map<String, Object> me = me(r), c = find(calls, "callId", r.s("callId"));
            if (c == null || !party(c, num(me, "id"))) throw new Biz("0", "通话不存在");
            if ("ringing".equals(c.get("state"))) connect(c);
            else if (!"on".equals(c.get("state"))) throw new Biz("0", "通话已结束");
            return null;
        });
        api.put("hangup", r -> {
            Map<String, Object> me = me(r), c = find(calls, "callId", r.s("callId"));
            if (c == null || !party(c, num(me, "id"))) throw new Biz("0", "通话不存在");
            bill(c);
            end(c, "ringing".equals(c.get("state")) ? (num(c, "caller") == num(me, "id") ? "canceled" : "rejected") : "ended");
            return null;
        });
        api.put("reject", r -> {
            Map<String, Object> c = latest(num(me(r), "id"), r.i("accid"), "callee");
            if (c == null) throw new Biz("0", "通话不存在");
            end(c, "rejected");
            return null;
        });
        api.put("cancel", r -> {
            Map<String, Object> c = latest(num(me(r), "id"), r.i("accid"), "caller");
            if (c == null) throw new Biz("0", "通话不存在");
            end(c, "canceled");
            return null;
        });
    }

    // ---- logic ----

    private Object sendCode(Req r, String prefix) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Biz("0", "手机号格式不正确");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(prefix + phone, code);
        if (printCodes) System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private Map<String, Object> me(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        if (id == null) throw new Biz("0", "请先登录");
        return users.get(id);
    }

    private Map<String, Object> other(String id) {
        Map<String, Object> u = null;
        try {
            u = users.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException ignored) {
        }
        if (u == null) throw new Biz("0", "用户不存在");
        return u;
    }

    private Map<String, Object> create(String key, String value, String inviteCode) {
        int id = 3001;
        while (users.containsKey(id)) id++;
        Map<String, Object> u = map("id", id, key, value, "nickName", "用户" + id, "avatar", "", "gender", 0, "age", 0, "sign", "",
                "level", 1, "exp", 0, "gold", 0, "score", 0, "status", 1, "isComplete", false, "anchorStatus", 2, "regTime", now());
        users.put(id, u);
        invite(u, inviteCode);
        return u;
    }

    private void invite(Map<String, Object> u, String code) {
        Map<String, Object> inviter = byCode(code);
        if (inviter != null && inviter != u && num(u, "inviter") == 0 && !bool(u, "isComplete")) u.put("inviter", num(inviter, "id"));
    }

    private Map<String, Object> byCode(String code) {
        try {
            return users.get(Integer.parseInt(code.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String session(Map<String, Object> u) {
        String t = "T" + Long.toHexString(random.nextLong()) + num(u, "id");
        tokens.put(t, num(u, "id"));
        return t;
    }

    private Object userBean(Map<String, Object> u, boolean created) {
        u.put("lastTime", now());
        u.put("status", 1);
        return map("userId", String.valueOf(num(u, "id")), "token", session(u), "isNew", created, "isComplete", bool(u, "isComplete"));
    }

    private Object userInfo(Map<String, Object> u) {
        int id = num(u, "id");
        return map("id", id, "nickName", u.get("nickName"), "avatar", u.get("avatar"), "gender", num(u, "gender"),
                "gold", String.valueOf(num(u, "gold")), "score", String.valueOf(num(u, "score")),
                "follow", follows.stream().filter(f -> f.startsWith(id + ">")).count(),
                "fans", follows.stream().filter(f -> f.endsWith(">" + id)).count(), "level", num(u, "level"), "isVip", vip(u),
                "vipStartTime", lng(u, "vipStart"), "vipEndTime", lng(u, "vipEnd"),
                "noDisturbVoice", num(u, "noDisturbVoice"), "noDisturbVideo", num(u, "noDisturbVideo"), "sign", u.get("sign"),
                "isAnchor", bool(u, "isAnchor"), "anchorInfo", map("status", num(u, "anchorStatus"), "voicePrice", num(u, "voicePrice"),
                        "videoPrice", num(u, "videoPrice"), "sociaty", bool(u, "sociaty")),
                "inviteUrl", cfg.get("inviteUrl") + String.valueOf(id), "birth", u.get("birth"), "constellation", u.get("constellation"),
                "province", u.getOrDefault("province", ""), "city", u.getOrDefault("city", ""), "county", u.getOrDefault("county", ""));
    }

    private Object anchorRow(Map<String, Object> me, Map<String, Object> u) {
        return map("id", num(u, "id"), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "level", num(u, "level"),
                "isFollow", isFollowing(num(me, "id"), num(u, "id")), "sign", u.get("sign"), "age", num(u, "age"),
                "voicePrice", num(u, "voicePrice"), "videoPrice", num(u, "videoPrice"));
    }

    private Object homeRow(Map<String, Object> u) {
        return map("id", num(u, "id"), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "age", num(u, "age"), "city", u.get("city"),
                "sign", u.get("sign"), "level", num(u, "level"), "status", status(u), "videoPrice", num(u, "videoPrice"));
    }

    private List<Map<String, Object>> anchors() {
        return users.values().stream().filter(u -> bool(u, "isAnchor") && num(u, "id") != 88).collect(Collectors.toList());
    }

    private int status(Map<String, Object> u) {
        if (activeCall(num(u, "id")) != null) return 2;
        if (num(u, "status") == 4) return 4;
        return num(u, "noDisturbVoice") == 1 && num(u, "noDisturbVideo") == 1 ? 3 : 1;
    }

    private Object fansList(Map<String, Object> me, boolean mine, int page) {
        int id = num(me, "id");
        List<Object> rows = new ArrayList<>();
        List<String> l = new ArrayList<>(follows);
        Collections.reverse(l);
        for (String f : l) {
            String[] ab = f.split(">");
            if (Integer.parseInt(ab[mine ? 0 : 1]) != id) continue;
            Map<String, Object> u = users.get(Integer.parseInt(ab[mine ? 1 : 0]));
            rows.add(map("id", num(u, "id"), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "sign", u.get("sign"),
                    "level", num(u, "level"), "isFollow", isFollowing(id, num(u, "id")), "isVip", vip(u)));
        }
        return page(rows, page, 20);
    }

    private void visit(Map<String, Object> me, Map<String, Object> u) {
        if (me != u) {
            visits.removeIf(v -> v[0] == num(me, "id") && v[1] == num(u, "id"));
            visits.add(new long[]{num(me, "id"), num(u, "id"), now()});
        }
    }

    private Object visitsList(Map<String, Object> me, boolean seen, int page) {
        List<Object> rows = new ArrayList<>();
        for (int i = visits.size() - 1; i >= 0; i--) {
            long[] v = visits.get(i);
            if (v[seen ? 0 : 1] != num(me, "id")) continue;
            Map<String, Object> u = users.get((int) v[seen ? 1 : 0]);
            rows.add(map("id", num(u, "id"), "nickName", u.get("nickName"), "avatar", u.get("avatar"), "visitTime", date(v[2]), "isVip", vip(u)));
        }
        return page(rows, page, 20);
    }

    private Object records(Map<String, Object> me, String kind, int page, Function<Map<String, Object>, Object> row) {
        List<Object> rows = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Map<String, Object> e = ledger.get(i);
            if (num(e, "user") == num(me, "id") && kind.equals(e.get("kind"))) rows.add(row.apply(e));
        }
        return page(rows, page, 20);
    }

    private Object rank(Map<String, Object> me, String kind, int period) {
        if (period < 1 || period > 3) throw new Biz("0", "类型错误");
        long from = now() - new long[]{DAY, 7 * DAY, 30 * DAY}[period - 1];
        Map<Integer, Integer> sum = new LinkedHashMap<>();
        for (Map<String, Object> e : ledger)
            if (kind.equals(e.get("kind")) && lng(e, "time") >= from) sum.merge(num(e, "user"), num(e, "amount"), Integer::sum);
        List<Object> rows = new ArrayList<>();
        sum.entrySet().stream().filter(e -> "gold".equals(kind) != bool(users.get(e.getKey()), "isAnchor"))
                .sorted((a, b) -> b.getValue() - a.getValue()).limit(50).forEach(e -> {
                    Map<String, Object> u = users.get(e.getKey());
                    int id = num(u, "id");
                    rows.add(map("id", id, "nickName", u.get("nickName"), "avatar", u.get("avatar"), "value", e.getValue(),
                            "level", num(u, "level"), "age", num(u, "age"),
                            "follows", follows.stream().filter(f -> f.startsWith(id + ">")).count(),
                            "fans", follows.stream().filter(f -> f.endsWith(">" + id)).count(), "isFollow", isFollowing(num(me, "id"), id)));
                });
        return map("list", rows);
    }

    private List<Map<String, Object>> invitees(Map<String, Object> u) {
        List<Map<String, Object>> l = users.values().stream().filter(v -> num(v, "inviter") == num(u, "id")).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private Object inviteRank(boolean byReward) {
        List<Map<String, Object>> l = users.values().stream().filter(u -> !invitees(u).isEmpty()).collect(Collectors.toList());
        l.sort(Comparator.comparingInt(u -> -(byReward ? num(u, "inviteScore") : invitees(u).size())));
        return map("list", l.stream().map(u -> map("nickName", u.get("nickName"), "avatar", u.get("avatar"),
                "score", String.valueOf(num(u, "inviteScore")), "num", String.valueOf(invitees(u).size()))).collect(Collectors.toList()));
    }

    /** Charges gold from a user (code 1006 when short); an anchor on the other side earns its share as score. */
    private void spend(Map<String, Object> u, String type, int cost, Map<String, Object> to) {
        if (num(u, "gold") < cost) throw new Biz("1006", "金币不足，请充值");
        u.put("gold", num(u, "gold") - cost);
        log(u, "gold", type, cost);
        addExp(u, cost);
        if (to != null && bool(to, "isAnchor")) earn(to, type, cost * num(cfg, "share") / 100, false);
    }

    private void earn(Map<String, Object> u, String type, int score, boolean invite) {
        if (score <= 0) return;
        u.put("score", num(u, "score") + score);
        log(u, "score", type, score);
        if (invite) u.put("inviteScore", num(u, "inviteScore") + score);
        else addExp(u, score);
    }

    private void addExp(Map<String, Object> u, int v) {
        u.put("exp", num(u, "exp") + v);
        for (Map<String, Object> l : (List<Map<String, Object>>) seed.get("levels"))
            if (num(u, "exp") >= num(l, "exp") && num(l, "level") > num(u, "level")) u.put("level", num(l, "level"));
    }

    private Map<String, Object> log(Map<String, Object> u, String kind, String type, Object amount) {
        Map<String, Object> e = map("user", num(u, "id"), "kind", kind, "type", type, "amount", amount, "time", now());
        ledger.add(e);
        return e;
    }

    private Map<String, Object> activeCall(int id) {
        for (Map<String, Object> c : calls)
            if (party(c, id) && ("ringing".equals(c.get("state")) || "on".equals(c.get("state")))) return c;
        return null;
    }

    private static boolean party(Map<String, Object> c, int id) {
        return num(c, "caller") == id || num(c, "callee") == id;
    }

    private Map<String, Object> latest(int me, int peer, String myRole) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Map<String, Object> c = calls.get(i);
            boolean mine = myRole == null ? party(c, me) && party(c, peer) : num(c, myRole) == me && party(c, peer);
            if (mine) return c;
        }
        return null;
    }

    private void connect(Map<String, Object> c) {
        Map<String, Object> payer = users.get(num(c, "payer"));
        if (payer != null && num(payer, "gold") < num(c, "price")) {
            end(c, "nogold");
            throw new Biz("1006", "金币不足，请充值");
        }
        c.put("state", "on");
        c.put("start", now());
        bill(c);
    }

    /** Bills every started minute of a connected call; ends it when the payer can't pay the next one. */
    private void bill(Map<String, Object> c) {
        if (!"on".equals(c.get("state"))) return;
        Map<String, Object> payer = users.get(num(c, "payer"));
        long due = 1 + (now() - lng(c, "start")) / MIN;
        int price = num(c, "price");
        String type = num(c, "type") == 1 ? "语音通话" : "视频通话";
        while (num(c, "billed") < due) {
            if (payer == null || price == 0) {
                c.put("billed", (int) due);
                return;
            }
            if (num(payer, "gold") < price) {
                end(c, "nogold");
                remain(c, 0);
                return;
            }
            spend(payer, type, price, users.get(num(c, "anchor")));
            c.put("billed", num(c, "billed") + 1);
        }
        if (payer != null && num(payer, "gold") < price && !bool(c, "warned")) {
            c.put("warned", true);
            remain(c, (int) Math.max(0, (lng(c, "start") + num(c, "billed") * MIN - now()) / 1000));
        }
    }

    private void remain(Map<String, Object> c, int seconds) {
        String json = gson.toJson(map("data", map("eventType", 8, "seconds", seconds, "callId", c.get("callId"))));
        for (String k : new String[]{"caller", "callee"}) {
            String acc = String.valueOf(num(c, k));
            notices.computeIfAbsent(acc, z -> new ArrayList<>()).add(json);
            BiConsumer<String, String> n = notifier;
            if (n != null) n.accept(acc, json);
        }
    }

    private void end(Map<String, Object> c, String state) {
        if ("on".equals(c.get("state"))) c.put("duration", (int) ((now() - lng(c, "start")) / 1000));
        if ("ringing".equals(c.get("state")) || "on".equals(c.get("state"))) c.put("state", state);
    }

    private synchronized void tick() {
        try {
            for (Map<String, Object> c : new ArrayList<>(calls)) {
                if ("ringing".equals(c.get("state")) && now() - lng(c, "time") > MIN) end(c, "missed");
                bill(c);
            }
        } catch (RuntimeException ignored) {
        }
    }

    // ---- small helpers ----

    private long now() {
        return System.currentTimeMillis() + offset;
    }

    private Map<String, Object> level(int level) {
        Map<String, Object> l = find((List<Map<String, Object>>) seed.get("levels"), "level", level);
        return l == null ? map("exp", 0) : l;
    }

    private Map<String, Object> product(int id) {
        Map<String, Object> p = find((List<Map<String, Object>>) seed.get("gold"), "id", id);
        return p != null ? p : find((List<Map<String, Object>>) seed.get("vip"), "id", id);
    }

    private Map<String, Object> gift(String id) {
        return find((List<Map<String, Object>>) seed.get("gifts"), "id", id);
    }

    private boolean vip(Map<String, Object> u) {
        return lng(u, "vipEnd") > now() / 1000;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String k, Object v) {
        if (v == null) return null;
        for (Map<String, Object> m : l) {
            Object o = m.get(k);
            if (o != null && (o.equals(v) || o instanceof Number && v instanceof Number && ((Number) o).longValue() == ((Number) v).longValue()))
                return m;
        }
        return null;
    }

    private static Object page(List<?> rows, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return map("list", from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> l) {
        return l.stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int n(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    private static int num(Map<String, Object> m, String k) {
        return m == null ? 0 : n(m.get(k));
    }

    private static long lng(Map<String, Object> m, String k) {
        Object o = m.get(k);
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    private static double dbl(Map<String, Object> m, String k) {
        Object o = m.get(k);
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    private static boolean bool(Map<String, Object> m, String k) {
        return Boolean.TRUE.equals(m.get(k));
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    private static String date(Map<String, Object> e) {
        return date(lng(e, "time"));
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    private static String star(int month, int day) {
        int[] d = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int i = day < d[month - 1] ? month - 1 : month;
        return "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯".substring(i * 2, i * 2 + 2) + "座";
    }
}
