// Stand-in for the app's backend servers, which cannot be reached here: the API host
// (ApiService.SERVER_URL, https://api.fitapp.example/app/), the scan host
// (https://scan.fitapp.example/api/code/scan), the web-session host
// (http://203.0.113.10:8012/api/user/session_login/) and the Qiniu upload host with the public
// media host (https://media.uploads.example/). One loopback HTTP server plays all of them; the app
// is pointed at it with the system property yaolian.server (see README / report).
//
// Paths served (relative to the base http://127.0.0.1:PORT/):
//   app/...      every endpoint ApiService declares, answered as {statusCode, statusMsg, data}
//   api/code/scan, api/user/session_login/   the two scan calls of ScanClickFunction
//   OPTIONS /    ApiService.sessionLogin
//   POST /       Qiniu form upload (multipart: token, key, file)   GET media/<key>  the stored file
//   GET static/... placeholder images, videos and pages named by the content data file
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class BackendServer {
    /** The setting the app reads: the stand-in's base address, e.g. http://127.0.0.1:8080/ */
    public static final String PROPERTY = "yaolian.server";
    /** Key of the v2 verifyCode signature; the same value as Constant.HMACSHA256KEY. */
    public static final String HMAC_KEY = System.getProperty("yaolian.hmac.key", "YOUR_HMAC_SHA256_KEY");
    static final int OK = 200, RELOGIN = 301, BAD = 400, FORBIDDEN = 403, NOT_FOUND = 404;
    private static final long CODE_TTL_MS = 5 * 60 * 1000L;
    private static final String MEDIA_BUCKET = "yaolian-media";
    private static volatile BackendServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger counter = new AtomicInteger(1);
    private final String mediaAccessKey = "standin-ak";
    private final byte[] mediaSecret = new byte[32];

    final BackendContent content;
    final BackendStats stats;
    /** userId -> account (UserModel / InformationBean fields). */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** "phone:<number>", "facebook:<id>", "google:<id>" -> userId */
    final Map<String, String> logins = new ConcurrentHashMap<>();
    /** phone -> [code, expiry millis] */
    final Map<String, String[]> codes = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> heightWeights = new ConcurrentHashMap<>();
    final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    final Map<String, byte[]> media = new ConcurrentHashMap<>();
    final Map<String, String> mediaTypes = new ConcurrentHashMap<>();
    /** QR login codes ("yl_<code>"): code -> "" while waiting, userId once scanned. */
    final Map<String, String> scanCodes = new ConcurrentHashMap<>();
    /** Web sessions ("...#<sessionId>"): id -> "" while waiting, userId once logged in. */
    final Map<String, String> webSessions = new ConcurrentHashMap<>();
    private final AtomicInteger shareCursor = new AtomicInteger();
    private final AtomicInteger busy = new AtomicInteger();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        random.nextBytes(mediaSecret);
        content = new BackendContent(base);
        stats = new BackendStats(content);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + base);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). Does not touch the app's setting. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** One server for the whole JVM (class loader), started on first call, with the app's setting
     *  (-Dyaolian.server) pointed at it. Tests call this before the app's first request; reset()
     *  empties it between tests. */
    public static synchronized BackendServer startShared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty(PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    /** The base address, http://127.0.0.1:PORT/ (the value for -Dyaolian.server). */
    public String baseUrl() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (shared == this) shared = null;
    }

    /** Forgets all accounts, tokens, codes, records, uploads and sessions (content stays). */
    public void reset() {
        users.clear();
        tokens.clear();
        logins.clear();
        codes.clear();
        heightWeights.clear();
        feedback.clear();
        media.clear();
        mediaTypes.clear();
        scanCodes.clear();
        webSessions.clear();
        stats.records.clear();
        stats.started.clear();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("yaolian.port", 8080);
        BackendServer s = start(port);
        System.out.println("Backend stand-in running at " + s.baseUrl() + "  (start the app with -D" + PROPERTY + "=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    // ---- helpers for tests and for a person driving the app ----

    /** The last one-time code sent to a phone number (also written to the log), or null. */
    public String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** Creates a QR login code as a web page would show it; the QR text is "yl_" + code. */
    public String newScanCode() {
        String code = Long.toString(Math.abs(random.nextLong()), 36);
        scanCodes.put(code, "");
        return code;
    }

    /** userId that confirmed a scan code, "" while unconfirmed, null if unknown. */
    public String scanCodeUser(String code) {
        return scanCodes.get(code);
    }

    /** Creates a web session waiting for the app; its QR text is "<anything>#" + id. */
    public String newWebSession() {
        String id = Long.toString(Math.abs(random.nextLong()), 36);
        webSessions.put(id, "");
        return id;
    }

    public String webSessionUser(String id) {
        return webSessions.get(id);
    }

    /** Stored account fields (UserModel/InformationBean names), or null. */
    public JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        return u == null ? null : u.deepCopy();
    }

    public String userIdOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public byte[] uploaded(String key) {
        return media.get(key);
    }

    public List<JsonObject> feedbackList() {
        return new ArrayList<>(feedback);
    }

    /** True while no request is being answered. */
    public boolean idle() {
        return busy.get() == 0;
    }

    /** Number of stored training records of a user. */
    public int recordCount(String userId) {
        int n = 0;
        for (BackendStats.Rec r : stats.records) if (r.userId.equals(userId)) n++;
        return n;
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---- HTTP ----

    private static final class Reply {
        final int http;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new HashMap<>();

        Reply(int http, byte[] body, String type) {
            this.http = http;
            this.body = body;
            this.type = type;
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        try {
            reply = route(ex, method, path, body);
        } catch (RuntimeException e) {
            log("error on " + method + " " + path + ": " + e);
            reply = json(envelope(500, "Server error: " + e.getMessage(), null));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(reply.http, -1);
        } else {
            ex.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex, String method, String path, byte[] body) {
        // API calls: base SERVER_URL (.../app/) or RequestNet.getApiUrl1's test base (.../api/)
        boolean apiPath = path.startsWith("/app/") || (path.startsWith("/api/") && !path.startsWith("/api/code/")
                && !path.startsWith("/api/user/session"));
        if (apiPath && !method.equals("GET")) {
            String ep = path.substring(5).trim().replaceAll("/+$", "");
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject req = body.length == 0 ? new JsonObject() : parseBody(ex, body);
            try {
                log(method + " " + ep + (req.size() > 0 ? " " + req : ""));
                return json(envelope(OK, "success", api(ep, ex, token, req)));
            } catch (Fail f) {
                log(ep + " -> " + f.code + " " + f.getMessage());
                return json(envelope(f.code, f.getMessage(), null));
            }
        }
        if (path.equals("/") && method.equals("OPTIONS")) {
            try {
                return json(envelope(OK, "success", sessionLogin(ex.getRequestHeaders().getFirst("token"),
                        body.length == 0 ? new JsonObject() : parseBody(ex, body))));
            } catch (Fail f) {
                return json(envelope(f.code, f.getMessage(), null));
            }
        }
        if (path.equals("/api/code/scan")) {
            try {
                return json(envelope(OK, "success", scan(parseBody(ex, body))));
            } catch (Fail f) {
                log("scan -> " + f.code + " " + f.getMessage());
                return json(envelope(f.code, f.getMessage(), null));
            }
        }
        if (path.startsWith("/api/user/session_login")) {
            return webSessionLogin(form(body));
        }
        if (path.equals("/api/code/new")) {
            JsonObject o = new JsonObject();
            o.addProperty("scan", newScanCode());
            return json(envelope(OK, "success", o));
        }
        if (path.equals("/api/user/session/new")) {
            JsonObject o = new JsonObject();
            o.addProperty("session_id", newWebSession());
            return json(envelope(OK, "success", o));
        }
        if (path.equals("/") && method.equals("POST")) {
            return upload(ex, body);
        }
        if (path.startsWith("/media/") && (method.equals("GET") || method.equals("HEAD"))) {
            String key = decode(path.substring("/media/".length()));
            byte[] f = media.get(key);
            if (f == null) return new Reply(404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            return new Reply(200, f, mediaTypes.getOrDefault(key, "application/octet-stream"));
        }
        if (path.startsWith("/static/") && (method.equals("GET") || method.equals("HEAD"))) {
            return staticFile(path);
        }
        return new Reply(404, ("no such address: " + method + " " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    private JsonObject parseBody(HttpExchange ex, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        if (ct.contains("x-www-form-urlencoded") || text.contains("=")) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : form(body).entrySet()) o.addProperty(e.getKey(), e.getValue());
            return o;
        }
        throw new Fail(BAD, "Unreadable request body");
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) out.put(decode(pair), "");
            else out.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("statusMsg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private Reply json(JsonElement e) {
        return new Reply(200, gson.toJson(e).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    // ---- API ----

    private String userOf(String token) {
        if (token == null || token.isEmpty()) throw new Fail(RELOGIN, "Please log in");
        String id = tokens.get(token);
        if (id == null || !users.containsKey(id)) throw new Fail(RELOGIN, "Login expired, please log in again");
        return id;
    }

    /** The caller's user id when a token is sent (an unknown token still answers 301), else null. */
    private String optionalUser(String token) {
        return token == null || token.isEmpty() ? null : userOf(token);
    }

    private JsonElement api(String ep, HttpExchange ex, String token, JsonObject q) {
        switch (ep) {
            // accounts
            case "app/login/verifyCode": return sendCode(q, null, false);
            case "app/login/v2/verifyCode": return sendCode(q, ex.getRequestHeaders().getFirst("signature"), true);
            case "app/login/phone": return loginPhone(q);
            case "app/login/facebook": return loginPlatform("facebook", q);
            case "app/login/google": return loginPlatform("google", q);
            case "user/login": return checkToken(q);
            case "app/account/logout": {
                userOf(token);
                tokens.remove(token);
                return null;
            }
            case "user/account/delete": return deleteAccount(userOf(token));
            // profile
            case "user/account/information": return information(userOf(token));
            case "app/account/updateInformation": return updateInformation(userOf(token), token, q);
            case "user/account/saveHeightWeight": return saveHeightWeight(userOf(token), q);
            case "user/account/heightWeightRecords": {
                String uid = userOf(token);
                List<JsonObject> list = new ArrayList<>(heightWeights.getOrDefault(uid, Collections.emptyList()));
                Collections.reverse(list);
                return BackendContent.page(list, BackendContent.num(q, "pageNo", 1), BackendContent.num(q, "pageSize", 10));
            }
            case "user/account/getUploadToken": return uploadToken(userOf(token));
            case "user/account/feedback": return saveFeedback(userOf(token), q);
            // content
            case "course/course/categories": return content.categories();
            case "course/course/list":
            case "course/course/search":
            case "course/course/recommend": {
                optionalUser(token);
                if (ep.endsWith("search") && blank(q, "keyword")) throw new Fail(BAD, "Please enter a keyword");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject c : content.findCourses(q)) items.add(content.courseItem(c));
                return BackendContent.page(items, BackendContent.num(q, "pageNo", 1), BackendContent.num(q, "pageSize", 10));
            }
            case "course/course/courseDetails": {
                String uid = optionalUser(token);
                JsonObject c = content.courses.get(String.valueOf(BackendContent.str(q, "courseId")));
                if (c == null) throw new Fail(NOT_FOUND, "Course not found");
                String cid = BackendContent.str(c, "courseId");
                return content.courseDetail(c, uid != null && stats.completed(uid, cid), uid == null ? 0 : stats.trainings(uid, cid));
            }
            case "course/action/list": {
                List<JsonObject> items = content.findActions(q);
                JsonObject page = BackendContent.page(items, BackendContent.num(q, "pageNo", 1), BackendContent.num(q, "pageSize", 10));
                page.addProperty("pageNo", BackendContent.num(q, "pageNo", 1));
                page.addProperty("pageSize", BackendContent.num(q, "pageSize", 10));
                return page;
            }
            case "course/action/details": {
                JsonObject a = content.actions.get(String.valueOf(BackendContent.str(q, "actionId")));
                if (a == null) throw new Fail(NOT_FOUND, "Action not found");
                return content.action(a);
            }
            case "course/course/getPullerConfig": return pullerConfig(q);
            case "course/course/getSeriesList": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject s : content.seriesOf(BackendContent.num(q, "categoryId", 0))) items.add(content.seriesItem(s));
                return BackendContent.page(items, BackendContent.num(q, "pageNo", 1), BackendContent.num(q, "pageSize", 10));
            }
            case "course/course/getSeriesDetails": return seriesDetails(optionalUser(token), q);
            case "course/course/experimentList": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject c : content.experimentCourses(BackendContent.num(q, "categoryId", 0))) items.add(content.courseItem(c));
                return BackendContent.page(items, BackendContent.num(q, "pageNo", 1), BackendContent.num(q, "pageSize", 10));
            }
            case "sport/equipment/equipmentTypes": return content.equipmentTypes();
            case "admin/course/getHomeBanner": {
                JsonObject o = new JsonObject();
                JsonArray banners = content.homeBanners();
                o.add("records", banners);
                o.addProperty("total", banners.size());
                return o;
            }
            case "admin/course/getEquipmentBanner": {
                JsonObject o = new JsonObject();
                o.add("records", content.equipmentBanners());
                return o;
            }
            case "sport/statistics/shareText": {
                JsonArray t = content.shareTexts();
                return t.get(Math.floorMod(shareCursor.getAndIncrement(), t.size()));
            }
            case "sport/statistics/shareImage": {
                JsonArray t = content.shareImages();
                return t.get(Math.floorMod(shareCursor.getAndIncrement(), t.size()));
            }
            // training records and statistics
            case "sport/equipment/record": {
                String uid = userOf(token);
                if (BackendContent.num(q, "equipmentType", 0) == 0) throw new Fail(BAD, "equipmentType is required");
                stats.addDeviceRecord(uid, q);
                return null;
            }
            case "course/course/startSeriesRecord": {
                String uid = userOf(token);
                if (blank(q, "courseId")) throw new Fail(BAD, "courseId is required");
                return stats.start(uid, q);
            }
            case "course/course/seriesRecord":
            case "course/course/record": {
                String uid = userOf(token);
                if (blank(q, "courseId") && BackendContent.num(q, "equipmentType", 0) == 0) throw new Fail(BAD, "courseId is required");
                return stats.addCourseRecord(uid, q);
            }
            case "sport/statistics/index": return stats.index(userOf(token));
            case "sport/statistics/todaySport": return stats.today(userOf(token));
            case "sport/statistics/details": return stats.details(userOf(token), q);
            case "sport/statistics/records": return stats.list(userOf(token), q);
            case "sport/statistics/shareSport": return stats.share(userOf(token), q);
            default: throw new Fail(NOT_FOUND, "Unknown endpoint " + ep);
        }
    }

    private static boolean blank(JsonObject q, String k) {
        String s = BackendContent.str(q, k);
        return s == null || s.trim().isEmpty();
    }

    private static String hmacHex(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] d = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String phoneOf(JsonObject q) {
        String p = BackendContent.str(q, "phoneNumber");
        if (p == null) p = BackendContent.str(q, "phone");
        return p == null ? null : p.trim();
    }

    /** Issues a one-time code for a phone number and writes it to the log. The v2 call must carry
     *  signature = hex HMAC-SHA256(phoneNumber, key) (as LoginActivity signs it). */
    private JsonElement sendCode(JsonObject q, String signature, boolean signed) {
        String phone = phoneOf(q);
        if (phone == null || !phone.matches("\\+?[0-9]{5,20}")) throw new Fail(BAD, "Invalid phone number");
        if (signed) {
            if (signature == null || !signature.trim().equalsIgnoreCase(hmacHex(phone, HMAC_KEY))) {
                throw new Fail(FORBIDDEN, "Invalid signature");
            }
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        log("verification code for " + phone + ": " + code);
        return null;
    }

    private JsonElement loginPhone(JsonObject q) {
        String phone = phoneOf(q);
        String code = BackendContent.str(q, "verifyCode");
        if (code == null) code = BackendContent.str(q, "code");
        if (phone == null || phone.isEmpty()) throw new Fail(BAD, "Invalid phone number");
        String[] issued = codes.get(phone);
        if (issued == null || code == null || !issued[0].equals(code.trim())) throw new Fail(BAD, "Wrong verification code");
        if (System.currentTimeMillis() > Long.parseLong(issued[1])) {
            codes.remove(phone);
            throw new Fail(BAD, "Verification code expired");
        }
        codes.remove(phone);
        String uid = logins.get("phone:" + phone);
        if (uid == null || !users.containsKey(uid)) {
            uid = newUser("User" + phone.substring(Math.max(0, phone.length() - 4)));
            users.get(uid).addProperty("phoneNumber", phone);
            logins.put("phone:" + phone, uid);
        }
        return session(uid);
    }

    private JsonElement loginPlatform(String platform, JsonObject q) {
        String unionId = BackendContent.str(q, "unionId");
        String accessToken = BackendContent.str(q, "access_token");
        if (unionId == null || unionId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
            throw new Fail(BAD, "Authorization failed");
        }
        String uid = logins.get(platform + ":" + unionId);
        if (uid == null || !users.containsKey(uid)) {
            uid = newUser((platform.equals("facebook") ? "Facebook" : "Google") + " user " + unionId.substring(Math.max(0, unionId.length() - 4)));
            logins.put(platform + ":" + unionId, uid);
        }
        return session(uid);
    }

    private String newUser(String nickname) {
        String uid = String.valueOf(100000 + counter.getAndIncrement());
        JsonObject u = new JsonObject();
        u.addProperty("userId", uid);
        u.addProperty("userNo", uid);
        u.addProperty("nickname", nickname);
        u.addProperty("userAvatar", "");
        u.addProperty("isReceivePush", false);
        u.addProperty("role", "user");
        u.addProperty("dateOfBirth", "");
        u.addProperty("weight", 0);
        u.addProperty("height", 0);
        u.addProperty("userGender", 0);
        u.addProperty("exercisePreference", "");
        u.addProperty("isAuthedCoach", false);
        u.addProperty("createTime", LocalDateTime.now().withNano(0).format(BackendStats.TIME));
        users.put(uid, u);
        log("created account " + uid);
        return uid;
    }

    /** A new token for the user, answered as a UserModel. */
    private JsonObject session(String uid) {
        byte[] t = new byte[16];
        random.nextBytes(t);
        StringBuilder sb = new StringBuilder();
        for (byte b : t) sb.append(String.format("%02x", b));
        String token = sb.toString();
        tokens.put(token, uid);
        return userModel(uid, token);
    }

    private JsonObject userModel(String uid, String token) {
        JsonObject u = users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        for (String k : new String[]{"userId", "nickname", "phoneNumber", "userAvatar", "isReceivePush", "role",
                "dateOfBirth", "weight", "height", "userGender", "exercisePreference", "isAuthedCoach"}) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        return o;
    }

    private JsonElement checkToken(JsonObject q) {
        String token = BackendContent.str(q, "name");
        String uid = userOf(token);
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid);
        return o;
    }

    private JsonElement deleteAccount(String uid) {
        users.remove(uid);
        tokens.values().removeIf(uid::equals);
        logins.values().removeIf(uid::equals);
        heightWeights.remove(uid);
        stats.removeUser(uid);
        log("deleted account " + uid);
        return null;
    }

    private JsonElement information(String uid) {
        JsonObject u = users.get(uid);
        JsonObject o = u.deepCopy();
        double h = u.get("height").getAsDouble();
        double w = u.get("weight").getAsDouble();
        o.addProperty("bmi", h > 0 ? BackendStats.round1(w / ((h / 100) * (h / 100))) : 0);
        o.addProperty("isMe", true);
        o.addProperty("auditStatus", 1);
        return o;
    }

    private JsonElement updateInformation(String uid, String token, JsonObject q) {
        JsonObject u = users.get(uid);
        for (String k : new String[]{"nickname", "userAvatar", "dateOfBirth", "exercisePreference"}) {
            String v = BackendContent.str(q, k);
            if (v != null && !v.trim().isEmpty() && !v.equals("null")) u.addProperty(k, v.trim());
        }
        int gender = BackendContent.num(q, "userGender", 0);
        if (gender == 1 || gender == 2) u.addProperty("userGender", gender);
        double h = BackendStats.dbl(q, "height");
        double w = BackendStats.dbl(q, "weight");
        if (h > 0) u.addProperty("height", h);
        if (w > 0) u.addProperty("weight", w);
        return userModel(uid, token);
    }

    private JsonElement saveHeightWeight(String uid, JsonObject q) {
        double h = BackendStats.dbl(q, "height");
        double w = BackendStats.dbl(q, "weight");
        if (h <= 0 && w <= 0) throw new Fail(BAD, "Height or weight is required");
        JsonObject u = users.get(uid);
        if (h > 0) u.addProperty("height", h);
        if (w > 0) u.addProperty("weight", w);
        JsonObject r = new JsonObject();
        r.addProperty("heightWeightId", stats.nextId("hw"));
        r.addProperty("userId", uid);
        r.addProperty("createTime", LocalDateTime.now().withNano(0).format(BackendStats.TIME));
        r.addProperty("height", BackendStats.fmt(u.get("height").getAsDouble()));
        r.addProperty("weight", BackendStats.fmt(u.get("weight").getAsDouble()));
        heightWeights.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>())).add(r);
        return null;
    }

    private JsonElement saveFeedback(String uid, JsonObject q) {
        String text = BackendContent.str(q, "feedbackContent");
        if (text == null || text.trim().isEmpty()) throw new Fail(BAD, "Please enter your feedback");
        JsonObject f = q.deepCopy();
        f.addProperty("userId", uid);
        f.addProperty("createTime", LocalDateTime.now().withNano(0).format(BackendStats.TIME));
        feedback.add(f);
        log("feedback from " + uid + ": " + text);
        return null;
    }

    private JsonElement pullerConfig(JsonObject q) {
        int gender = BackendContent.num(q, "gender", 1);
        String ageText = BackendContent.str(q, "age");
        int age = 30;
        if (ageText != null) {
            try {
                age = (int) Double.parseDouble(ageText.trim());
            } catch (NumberFormatException e) {
                try {
                    age = Period.between(LocalDate.parse(ageText.trim().substring(0, 10)), LocalDate.now()).getYears();
                } catch (RuntimeException ignored) {
                    // keep the default age
                }
            }
        }
        return content.pullerConfig(gender, age);
    }

    private JsonElement seriesDetails(String uid, JsonObject q) {
        String seriesNo = BackendContent.str(q, "seriesNo");
        JsonObject s = seriesNo == null ? null : content.series.get(seriesNo);
        if (s == null) throw new Fail(NOT_FOUND, "Series not found");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("courses")) {
            JsonObject ref = e.getAsJsonObject();
            JsonObject c = content.courses.get(BackendContent.str(ref, "courseId"));
            JsonObject o = content.courseItem(c);
            JsonObject si = content.seriesItem(s);
            for (String k : new String[]{"seriesId", "seriesNo", "seriesName", "seriesCover", "seriesDifficultyLevel", "seriesConsumeCalorie"}) {
                o.add(k, si.get(k));
            }
            o.addProperty("planNo", BackendContent.num(ref, "planNo", 1));
            o.addProperty("isComplete", uid != null && stats.completed(uid, BackendContent.str(c, "courseId")) ? 1 : 0);
            items.add(o);
        }
        return BackendContent.page(items, BackendContent.num(q, "pageNo", 1), BackendContent.num(q, "pageSize", 10));
    }

    // ---- scan and web session ----

    /** ScanClickFunction's scanCode body: {platform, version, jwt, scan}. */
    private JsonElement scan(JsonObject q) {
        String uid = userOf(BackendContent.str(q, "jwt"));
        String code = BackendContent.str(q, "scan");
        if (code == null || code.isEmpty()) throw new Fail(BAD, "QR code is empty");
        String state = scanCodes.get(code);
        if (state == null) throw new Fail(NOT_FOUND, "QR code is invalid or expired");
        if (!state.isEmpty()) throw new Fail(BAD, "QR code has already been used");
        scanCodes.put(code, uid);
        log("scan code " + code + " confirmed by " + uid);
        JsonObject o = new JsonObject();
        o.addProperty("scan", code);
        o.addProperty("userId", uid);
        return o;
    }

    /** The raw form POST of ScanClickFunction: token, session_id, phone, platform. Answers by HTTP
     *  status, which is all the app reads. */
    private Reply webSessionLogin(Map<String, String> f) {
        String token = f.get("token");
        String uid = token == null ? null : tokens.get(token);
        JsonObject o = new JsonObject();
        int status;
        if (uid == null) {
            status = 401;
            o.addProperty("msg", "invalid token");
        } else if (!webSessions.containsKey(String.valueOf(f.get("session_id")))) {
            status = 404;
            o.addProperty("msg", "unknown session");
        } else {
            String phone = BackendContent.str(users.get(uid), "phoneNumber");
            if (phone != null && f.get("phone") != null && !f.get("phone").isEmpty() && !phone.equals(f.get("phone"))) {
                status = 403;
                o.addProperty("msg", "phone does not match the account");
            } else {
                webSessions.put(f.get("session_id"), uid);
                status = 200;
                o.addProperty("msg", "ok");
                o.addProperty("userId", uid);
                log("web session " + f.get("session_id") + " logged in as " + uid);
            }
        }
        o.addProperty("code", status == 200 ? 0 : status);
        return new Reply(status, gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** ApiService.sessionLogin (OPTIONS /): opens a web session for the caller and answers its id. */
    private JsonElement sessionLogin(String headerToken, JsonObject q) {
        String token = headerToken != null ? headerToken : BackendContent.str(q, "token");
        String uid = userOf(token);
        String id = newWebSession();
        webSessions.put(id, uid);
        return new com.google.gson.JsonPrimitive(id);
    }

    // ---- media upload (Qiniu form upload) ----

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(mediaSecret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Qiniu-style upload token, "AK:sign:policy", valid for a day (the app renews after 20 h). */
    private JsonElement uploadToken(String uid) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", MEDIA_BUCKET);
        policy.addProperty("deadline", Instant.now().getEpochSecond() + 24 * 3600);
        policy.addProperty("endUser", uid);
        String encoded = b64(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("token", mediaAccessKey + ":" + sign(encoded) + ":" + encoded);
        o.addProperty("userId", uid);
        return o;
    }

    /**
     * Uploads are kept only in this process's memory and served back from the same loopback server
     * under media/<key>, and the reply adds a url field to the hash and key that a Qiniu form
     * upload returns by default; the policy's scope and endUser are never checked, whereas Qiniu
     * rejects a token whose scope names no bucket of the account.
     */
    private Reply upload(HttpExchange ex, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/form-data") || bi < 0) return qiniuError(400, "multipart form expected");
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        multipart(body, boundary, parts, types);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(mediaAccessKey) || !sign(t[2]).equals(t[1])) return qiniuError(401, "bad token");
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < Instant.now().getEpochSecond()) return qiniuError(401, "expired token");
        byte[] file = parts.get("file");
        if (file == null) return qiniuError(400, "file is missing");
        String hash;
        try {
            hash = b64(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        media.put(key, file);
        mediaTypes.put(key, types.getOrDefault("file", "application/octet-stream"));
        log("stored upload " + key + " (" + file.length + " bytes)");
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        o.addProperty("url", base + "media/" + key);
        Reply r = json(o);
        r.headers.put("X-Reqid", "standin" + counter.getAndIncrement());
        r.headers.put("X-Log", "stand-in");
        return r;
    }

    private Reply qiniuError(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error", msg);
        Reply r = new Reply(status, gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json");
        r.headers.put("X-Reqid", "standin" + counter.getAndIncrement());
        return r;
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static void multipart(byte[] body, String boundary, Map<String, byte[]> parts, Map<String, String> types) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition")) {
                    int n = line.indexOf("name=\"");
                    if (n >= 0) name = line.substring(n + 6, line.indexOf('"', n + 6));
                } else if (lower.startsWith("content-type")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                parts.put(name, data);
                if (type != null) types.put(name, type);
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- static placeholders ----

    private Reply staticFile(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            try {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Color c = new Color(path.hashCode() | 0x404040);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return new Reply(200, out.toByteArray(), "image/png");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (lower.endsWith(".html")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            return new Reply(200, ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        if (lower.endsWith(".mp4")) return new Reply(200, new byte[0], "video/mp4");
        if (lower.endsWith(".mp3")) return new Reply(200, new byte[0], "audio/mpeg");
        return new Reply(404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
    }
}
