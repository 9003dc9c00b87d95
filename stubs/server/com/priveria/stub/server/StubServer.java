/*
 * A stand-in for the app's backend: the server that newnet/Api and MoneyApi post to.
 * The real backend cannot be had, so this small HTTP server (JDK com.sun.net.httpserver) answers the
 * paths the app sends, in the reply shape Api parses ({"status":"y"|"n","msg":..,"data":..}), with
 * real state seeded from stubs/server/seed.json (see StubState). It refuses a request whose
 * `sign` header (ApiHelper.buildSignedHeader) is missing or wrong. Payment is a billing stand-in:
 * orders stay unpaid unless a test calls markOrderPaid. Sign-in is a plain stand-in; a request with a
 * token it did not hand out (e.g. one from before a reset) gets 401, except at start.
 * Tests start it with StubServer.start(); the README starts it with main().
 */
package com.priveria.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The seed file, relative to the project base dir (Maven's user.dir). */
    public static final String SEED_PATH = "stubs/server/seed.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Paths answered whatever token a request carries: the start (system/info, device login). */
    private static final Set<String> OPEN_PATHS = Set.of("system/info", "user/login");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Object lock = new Object();
    private final Map<String, Integer> answered = new ConcurrentHashMap<>();
    private final Map<String, Integer> arrived = new ConcurrentHashMap<>();
    private final String seed;
    private StubState state;
    private final String url;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed = readSeed();
        state = new StubState(seed, url);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** Base URL for HostStorage, ending with "/", e.g. "http://127.0.0.1:40123/". */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs the stand-in until the process is stopped: `main [port]` (default: a free port). */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server listening on " + server.url());
    }

    // ---- state a test may read or change --------------------------------------------------

    /** Drops every change: the state is the seed again (AppTest calls this before each test). */
    public void reset() {
        synchronized (lock) {
            state = new StubState(seed, url);
            answered.clear();
            arrived.clear();
        }
    }

    /** The only way an order becomes paid. Returns false for an unknown order. */
    public boolean markOrderPaid(String orderSn) {
        synchronized (lock) {
            return state.markOrderPaid(orderSn);
        }
    }

    /** Order numbers: the seeded orders, then those made by MoneyApi payOrder, oldest first. */
    public List<String> orderSns() {
        synchronized (lock) {
            return state.orderSns();
        }
    }

    public String orderStatus(String orderSn) {
        synchronized (lock) {
            return state.orderStatus(orderSn);
        }
    }

    /** A field of the signed-in user as text (nickname, sign, is_vip, income, username ...). */
    public String userField(String name) {
        synchronized (lock) {
            return state.userField(name);
        }
    }

    public String nickname() {
        return userField("nickname");
    }

    public Set<String> followedHostIds() {
        synchronized (lock) {
            return state.followedHostIds();
        }
    }

    public Set<String> followedTopicIds() {
        synchronized (lock) {
            return state.followedTopicIds();
        }
    }

    public Set<String> favouriteVideoIds() {
        synchronized (lock) {
            return state.favouriteVideoIds();
        }
    }

    public Set<String> lovedVideoIds() {
        synchronized (lock) {
            return state.lovedVideoIds();
        }
    }

    public Set<String> favouritePostIds() {
        synchronized (lock) {
            return state.favouritePostIds();
        }
    }

    /** Video ids in the watch history, newest first. */
    public List<String> historyVideoIds() {
        synchronized (lock) {
            return state.historyVideoIds();
        }
    }

    /** Channel (category) ids of the home tabs, in the saved order. */
    public List<String> myChannelIds() {
        synchronized (lock) {
            return state.myChannelIds();
        }
    }

    public boolean isCodeUsed(String code) {
        synchronized (lock) {
            return state.isCodeUsed(code);
        }
    }

    /** Withdrawal records, newest first, as JSON objects (coins, no, status ...). */
    public List<JsonObject> withdrawals() {
        synchronized (lock) {
            return state.withdrawals();
        }
    }

    /** Saved posts, newest first, as JSON objects (title, content, images, movie_ids ...). */
    public List<JsonObject> posts() {
        synchronized (lock) {
            return state.postsCopy();
        }
    }

    /** Topic names, in creation order. */
    public List<String> topicNames() {
        synchronized (lock) {
            return state.topicNames();
        }
    }

    /** The signed-in user's own videos (movie/my), newest first, as JSON objects. */
    public List<JsonObject> myVideos() {
        synchronized (lock) {
            return state.myVideos();
        }
    }

    /** Adds a video of the signed-in user, in review or (as if it had passed review) published; returns its id. */
    public String addMyVideo(String name, boolean published) {
        synchronized (lock) {
            return state.addMyVideo(name, published);
        }
    }

    /** The proof image sent with user/rechargeProof for a recharge record, or null. */
    public String rechargeProof(String orderSn) {
        synchronized (lock) {
            return state.rechargeProof(orderSn);
        }
    }

    /** Runs r while holding the state: requests that reach it (uploads too) wait until r returns. */
    public void whileHeld(Runnable r) {
        synchronized (lock) {
            r.run();
        }
    }

    /** How many requests to a path (e.g. "user/info") have been answered since the last reset. */
    public int answers(String path) {
        Integer n = answered.get(path);
        return n == null ? 0 : n;
    }

    /** How many requests to a path have come in since the last reset, answered or still held. */
    public int arrived(String path) {
        Integer n = arrived.get(path);
        return n == null ? 0 : n;
    }

    /** Chat messages with a user, oldest first (content, time_label, is_me). */
    public List<JsonObject> messages(String userId) {
        synchronized (lock) {
            return state.messages(userId);
        }
    }

    /** Names under which files were uploaded, oldest first. */
    public List<String> uploadedFiles() {
        synchronized (lock) {
            return state.uploadedFiles();
        }
    }

    /** The account name registered through user/findByAccount, or null. */
    public String accountName() {
        return userField("account_name");
    }

    /** Number of requests refused for a missing or wrong sign header. */
    public int refusedRequests() {
        synchronized (lock) {
            return state.refused;
        }
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            arrived.merge(path, 1, Integer::sum);
            byte[] body = readAll(ex.getRequestBody());

            if ("GET".equalsIgnoreCase(ex.getRequestMethod()) && path.startsWith("media/")) {
                StubState.Media media;
                synchronized (lock) {
                    media = state.media(path.substring("media/".length()));
                }
                send(ex, 200, media.type, media.bytes);
                return;
            }
            if ("GET".equalsIgnoreCase(ex.getRequestMethod()) && path.equals("pay/page")) {
                String page;
                synchronized (lock) {
                    page = state.payPage(query(ex, "order_sn"));
                }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("upload/")) {
                // The upload target (PlayUtils.getUploadUrl) is a file store; a sign is optional here.
                JsonElement files;
                synchronized (lock) {
                    files = state.upload(path, ex.getRequestHeaders().getFirst("Content-Type"), body);
                }
                reply(ex, 200, ok(files));
                return;
            }
            if (!signOk(ex.getRequestHeaders().getFirst("sign"), path)) {
                synchronized (lock) {
                    state.refused++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", "n");
                o.addProperty("msg", "bad sign");
                reply(ex, 403, o);
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            boolean stale;
            synchronized (lock) {
                stale = token != null && !token.isEmpty() && !OPEN_PATHS.contains(path) && !state.holdsToken(token);
            }
            if (stale) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "n");
                o.addProperty("msg", "登录已过期");
                reply(ex, 401, o);
                return;
            }
            JsonObject params = parseParams(ex, body);
            JsonElement data;
            try {
                synchronized (lock) {
                    data = state.call(path, params);
                }
            } catch (StubState.Fail f) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "n");
                o.addProperty("msg", f.getMessage());
                o.add("data", JsonNull.INSTANCE);
                reply(ex, 200, o);
                return;
            }
            reply(ex, 200, ok(data));
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "n");
            o.addProperty("msg", "stub error: " + e);
            reply(ex, 500, o);
        } finally {
            ex.close();
            String p = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            answered.merge(p, 1, Integer::sum);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "y");
        o.addProperty("msg", "");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private boolean signOk(String sign, String path) {
        if (sign == null) return false;
        String[] parts = sign.split("\\|", -1);
        if (parts.length != 4 || !"md5".equals(parts[0])) return false;
        String secret;
        synchronized (lock) {
            secret = state.secret();
        }
        String expected = md5("md5|" + secret + "|" + parts[1] + "|" + parts[2] + "|" + path);
        return expected.equals(parts[3]);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body as a JSON object (the app's way); a form or query string is read too. */
    private static JsonObject parseParams(HttpExchange ex, byte[] body) {
        JsonObject params = new JsonObject();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) addForm(params, raw);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonElement e = JsonParser.parseString(text);
            for (String k : e.getAsJsonObject().keySet()) params.add(k, e.getAsJsonObject().get(k));
        } else if (!text.isEmpty()) {
            addForm(params, text);
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.add(URLDecoder.decode(k, StandardCharsets.UTF_8), new JsonPrimitive(URLDecoder.decode(v, StandardCharsets.UTF_8)));
        }
    }

    private static String query(HttpExchange ex, String key) {
        JsonObject q = new JsonObject();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) addForm(q, raw);
        return q.has(key) ? q.get(key).getAsString() : "";
    }

    private static void reply(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String readSeed() throws IOException {
        File f = new File(SEED_PATH);
        if (!f.isFile()) f = new File(System.getProperty("user.dir"), SEED_PATH);
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
