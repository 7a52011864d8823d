/*
 * Stand-in for the app's server (not available): a local HTTP server on a free loopback port that
 * answers the calls of api.*, MongoService, ConfigRequest, DevicePingApi, PatchApi, the forum's raw
 * delete calls, ACRA's crash sender, the log upload and the downloads, from stubs/server/data.json
 * and its own state in memory. Answers are {code, data} with object and list data encrypted the
 * way AesCipherHelper.decrypt reads it (StubCrypto). Tests call start() and the methods below;
 * by hand: see the README.
 */
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class StubServer {

    private static HttpServer server;
    private static Map<String, Object> data;
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> users = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> posts = new CopyOnWriteArrayList<>();
    private static final Set<String> collects = ConcurrentHashMap.newKeySet();
    private static final Set<String> follows = ConcurrentHashMap.newKeySet();
    private static final Map<String, Deque<Map<String, Object>>> pushQueue = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> crashes = new CopyOnWriteArrayList<>();
    private static final Map<String, Map<String, Object>> pushTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    private static final Set<String> logsUploaded = ConcurrentHashMap.newKeySet();
    private static final List<String> downloads = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> refusedReports = new CopyOnWriteArrayList<>();
    private static volatile boolean refuseReports;
    private static final Map<Integer, String> adImages = new ConcurrentHashMap<>();
    private static final Set<String> boundDevices = ConcurrentHashMap.newKeySet();
    private static final Map<String, Integer> failing = new ConcurrentHashMap<>();
    private static final AtomicLong requestCount = new AtomicLong();
    private static final AtomicLong ids = new AtomicLong(100);

    private StubServer() {
    }

    // ---------------------------------------------------------------- control (tests, main)

    /**
     * Starts the server on a free loopback port (or returns the port it already runs on) and sets
     * the system properties stub.server.host and stub.server.port that the Kiwi stand-in and the
     * native stand-ins read.
     */
    public static synchronized int start() throws IOException {
        return start(0);
    }

    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        int bound = server.getAddress().getPort();
        System.setProperty("stub.server.host", server.getAddress().getAddress().getHostAddress());
        System.setProperty("stub.server.port", String.valueOf(bound));
        return bound;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        System.clearProperty("stub.server.port");
    }

    /** By hand: {@code java -cp <classes> stubserver.StubServer [port]}; runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on http://127.0.0.1:" + port + "/ (data "
                + dataFile() + ", settings " + StubCrypto.settingsFile() + ")");
    }

    /** Binds a device (sn): it gets the forum front and no ads from its next bind on. */
    public static void bindDevice(String sn) {
        boundDevices.add(sn);
    }

    /** Puts the forum's users, posts, collections and follows back to the data file's. */
    public static void resetForum() {
        users.clear();
        posts.clear();
        collects.clear();
        follows.clear();
        for (Object u : (List<Object>) data.get("users")) users.add(new LinkedHashMap<>((Map<String, Object>) u));
        for (Object p : (List<Object>) data.get("posts")) posts.add(new LinkedHashMap<>((Map<String, Object>) p));
    }

    /** Queues a push message (PushMessageVo fields) for the device sn; the next ping takes it. */
    public static void queuePush(String sn, Map<String, Object> message) {
        pushQueue.computeIfAbsent(sn, k -> new ArrayDeque<>()).add(new LinkedHashMap<>(message));
    }

    /** The next request to path (e.g. /api/language/detail) is refused with this code and no data. */
    public static void failNext(String path, int code) {
        failing.put(path, code);
    }

    /** Makes name/versionCode the newest version of the host app. */
    public static void setNewestVersion(String name, String versionCode, int isForce) {
        Map<String, Object> host = (Map<String, Object>) data.get("hostApp");
        host.put("name", name);
        host.put("versionCode", versionCode);
        host.put("isForce", (long) isForce);
        apk((String) host.get("packName"), versionCode, "host " + name);
    }

    /** Offers a hot patch with this content for the base version. */
    public static void setPatch(String baseVersion, String patchVersion, byte[] content) {
        data.put("patch", new LinkedHashMap<>(Map.of("baseVersion", baseVersion, "patchVersion", patchVersion)));
        files.put(patchPath(), content);
    }

    /** Gives the ads of type (1 splash, 2 dialog, 3 banner) the image at path; null for their own. */
    public static void setAdImage(int type, String path) {
        if (path == null) adImages.remove(type);
        else adImages.put(type, path);
    }

    /** The catalogue entry of an app (data.json's fields), for a test to change. */
    public static Map<String, Object> app(String id) {
        return apps().stream().filter(a -> id.equals(a.get("id"))).findFirst().orElse(null);
    }

    /** Serves content at path (e.g. /files/video/p3.mp4). */
    public static void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    /** Stops serving path (a later catalogue answer makes an app's APK again). */
    public static void removeFile(String path) {
        files.remove(path);
    }

    public static byte[] file(String path) {
        return files.get(path);
    }

    /** The APK the server builds for a guest (package, version, label), e.g. for a test to install. */
    public static byte[] guestApk(String packName, String versionCode, String label) {
        return files.get(apk(packName, versionCode, label));
    }

    /** The analytics reports received, decrypted, in order. */
    public static List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    /** While on, reports are read but refused (503), as a server that cannot take them would. */
    public static void refuseReports(boolean on) {
        refuseReports = on;
    }

    /** The reports refused while refuseReports was on, decrypted, in order. */
    public static List<Map<String, Object>> refusedReports() {
        return new ArrayList<>(refusedReports);
    }

    /** The crash reports ACRA sent. */
    public static List<Map<String, Object>> crashes() {
        return new ArrayList<>(crashes);
    }

    /** The push tokens saved, decrypted ({sn, deviceToken, cid, tokenType}). */
    public static List<Map<String, Object>> pushTokens() {
        return new ArrayList<>(pushTokens.values());
    }

    /** Whether the device sn has uploaded its logs (and reported where). */
    public static boolean logUploaded(String sn) {
        return logsUploaded.contains(sn);
    }

    /** The files served, each as "host/path?query" of its request (host as the client named it). */
    public static List<String> downloads() {
        return new ArrayList<>(downloads);
    }

    /** Asks the device sn for its logs again (the log status answers false until it uploads). */
    public static void requestLog(String sn) {
        logsUploaded.remove(sn);
    }

    // ---------------------------------------------------------------- data

    private static Path dataFile() {
        return Path.of(System.getProperty("stub.data", StubCrypto.setting("server.data")));
    }

    private static void load() throws IOException {
        Path file = dataFile();
        if (!file.isAbsolute() && !Files.exists(file)) {
            file = StubCrypto.settingsFile().getParent().getParent().resolve(file);
        }
        data = (Map<String, Object>) Json.parse(Files.readString(file, StandardCharsets.UTF_8));
        files.clear();
        boundDevices.clear();
        resetForum();
        for (Map<String, Object> a : apps()) {
            if (!str(a.get("packName")).isEmpty()) apk(str(a.get("packName")), str(a.get("versionCode")), str(a.get("appName")));
        }
        Map<String, Object> host = (Map<String, Object>) data.get("hostApp");
        apk(str(host.get("packName")), str(host.get("versionCode")), "host " + host.get("name"));
        Map<String, Object> patch = (Map<String, Object>) data.get("patch");
        files.put(patchPath(), zip("patch.properties", "baseVersion=" + patch.get("baseVersion")
                + "\npatchVersion=" + patch.get("patchVersion") + "\n"));
    }

    private static List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) (List<?>) data.get(key);
    }

    private static List<Map<String, Object>> apps() {
        return list("apps");
    }

    /** A stand-in APK (StubApk): its manifest names the package, version and label. */
    private static String apk(String packName, String versionCode, String label) {
        String path = "/files/apk/" + packName + "-" + versionCode + ".apk";
        files.computeIfAbsent(path, p -> StubApk.build(packName, versionCode, label));
        return path;
    }

    private static String patchPath() {
        Map<String, Object> patch = (Map<String, Object>) data.get("patch");
        return "/files/patch/" + patch.get("baseVersion") + "-" + patch.get("patchVersion") + ".zip";
    }

    private static byte[] zip(String name, String content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry(name);
            entry.setTime(315532800000L);
            zip.putNextEntry(entry);
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A small PNG of one colour, chosen by the image's name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) {
        requestCount.incrementAndGet();
        try {
            route(ex, ex.getRequestURI().getPath().replaceAll("/{2,}", "/"), query(ex.getRequestURI().getRawQuery()));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex, String path, Map<String, String> q) throws Exception {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Integer refused = failing.remove(path);
        if (refused != null) {
            reply(ex, base, refused, null, 200);
            return;
        }
        switch (path) {
            // apps, channels, versions
            case "/api/version/info" -> reply(ex, base, versionInfo(q.get("version"), ex.getRequestHeaders().getFirst("cid")));
            case "/api/app/list" -> reply(ex, base, catalogue(q.get("cid"), "", false));
            case "/api/app/classify" -> reply(ex, base, catalogue(q.get("cid"), q.get("type"), "1".equals(q.get("flag"))));
            case "/api/app/page" -> reply(ex, base, page(catalogue(ex.getRequestHeaders().getFirst("cid"),
                    q.get("type"), "1".equals(q.get("flag"))), num(q.get("page"), 1), num(q.get("size"), 10)));
            case "/api/device/bind" -> reply(ex, base, bindInfo(str(q.get("sn")), str(q.get("cid"))));
            case "/api/app/types" -> reply(ex, base, appTypes(q.get("cid")));
            case "/api/app/search" -> reply(ex, base, search((Map<String, Object>) jsonBody(ex), ex.getRequestHeaders().getFirst("cid")));
            case "/api/app/info" -> replyFound(ex, base, appBean(app(str(q.get("appId")))));
            case "/api/app/version" -> replyFound(ex, base, updInfo(app(str(q.get("appId")))));
            case "/api/share/info" -> replyFound(ex, base, shareInfo(q.get("channelId")));
            case "/api/ad/list" -> reply(ex, base, List.of(ad(num(q.get("type"), 1))));
            case "/api/config" -> reply(ex, base, Map.of("sysHosts", data.get("sysHosts")));
            case "/api/version/hotUpdate" -> reply(ex, base, patchInfo(q.get("version")));
            case "/api/test/data" -> reply(ex, base, requestCount.get());
            // languages
            case "/api/language/list" -> reply(ex, base, list("languages").stream().map(l -> Map.of(
                    "target", l.get("target"), "version", l.get("version"), "name", l.get("name"),
                    "description", l.get("description"), "icon", "/files/img/lang-" + l.get("target") + ".png"))
                    .collect(Collectors.toList()));
            case "/api/language/detail" -> languageDetail(ex, base, str(q.get("target")), num(q.get("version"), 0));
            // push, reports, crashes, logs
            case "/device/ping" -> reply(ex, base, ping(str(q.get("sn"))));
            case "/api/push/token" -> reply(ex, base, savePushToken(body(ex)));
            case "/api/report" -> {
                if (refuseReports) reply(ex, base, 503, readReports(body(ex), refusedReports), 503);
                else reply(ex, base, readReports(body(ex), reports));
            }
            case "/api/crash/report" -> {
                crashes.add((Map<String, Object>) Json.parse(body(ex)));
                reply(ex, base, true);
            }
            case "/api/log/status" -> reply(ex, base, logsUploaded.contains(str(q.get("sn"))));
            case "/api/log/uploadHost" -> reply(ex, base, uploadHost(base, str(q.get("sn")), str(q.get("fileName"))));
            case "/upload/log" -> uploadLog(ex, base, str(q.get("token")));
            case "/api/log/report" -> reportLog(ex, base, (Map<String, Object>) jsonBody(ex));
            // forum
            case "/api/forum/register" -> reply(ex, base, register((Map<String, Object>) jsonBody(ex)));
            case "/api/forum/userInfo" -> replyFound(ex, base, users.stream()
                    .filter(u -> Objects.equals(u.get("code"), q.get("code"))).findFirst().orElse(null));
            case "/api/forum/verifyCode" -> {
                // The search field sends the code as typed, inside its "#$" … "$#" markers.
                String code = str(q.get("code")).replaceAll("^#\\$(.*)\\$#$", "$1");
                Object cid = ((Map<String, Object>) data.get("verifyCodes")).get(code);
                replyFound(ex, base, cid == null ? null : Map.of("cid", cid));
            }
            case "/api/forum/list", "/api/forum/myCollect", "/api/forum/follow" -> reply(ex, base, forumPage(path, (Map<String, Object>) jsonBody(ex)));
            case "/api/forum/publish", "/api/forum/update" -> savePost(ex, base, path.endsWith("publish"), (Map<String, Object>) jsonBody(ex));
            case "/api/forum/banner" -> reply(ex, base, banners((Map<String, Object>) jsonBody(ex)));
            case "/api/forum/collect" -> saveCollect(ex, base, (Map<String, Object>) jsonBody(ex));
            case "/api/forum/isCollect" -> reply(ex, base, collects.contains(q.get("userId") + "|" + q.get("forumId")));
            case "/api/forum/del" -> deletePost(ex, base, (Map<String, Object>) jsonBody(ex));
            case "/api/user/forum/del" -> {
                Map<String, Object> body = (Map<String, Object>) jsonBody(ex);
                boolean removed = collects.remove(body.get("userId") + "|" + body.get("forumId"));
                reply(ex, base, removed ? 200 : 404, removed, removed ? 200 : 404);
            }
            case "/api/saleCalendar/list" -> {
                List<Map<String, Object>> all = new ArrayList<>(list("calendar"));
                all.sort(Comparator.comparing(c -> str(c.get("releaseDate"))));
                reply(ex, base, Map.of("records", page(all, num(q.get("page"), 1), num(q.get("size"), 20))));
            }
            default -> {
                if (path.startsWith("/files/")) serveFile(ex, path, q);
                else if (path.startsWith("/page/")) page(ex, path.substring(6), q);
                else send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void reply(HttpExchange ex, String base, Object data) throws Exception {
        reply(ex, base, 200, data, 200);
    }

    private static void replyFound(HttpExchange ex, String base, Object data) throws Exception {
        reply(ex, base, data == null ? 404 : 200, data, 200);
    }

    /** The app's envelope {code, data}; object and list data go encrypted, other values as they are. */
    private static void reply(HttpExchange ex, String base, int code, Object value, int status) throws Exception {
        Object wire = withAddresses(base, value);
        if (wire instanceof Map || wire instanceof List) wire = StubCrypto.encodeData(Json.write(wire));
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", code == 200 ? "ok" : code == 404 ? "not found" : "refused");
        envelope.put("data", wire);
        send(ex, status, "application/json; charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** A copy of value in which each text starting with /files/ or /page/ is an address here. */
    private static Object withAddresses(String base, Object value) {
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            map.forEach((k, v) -> copy.put(String.valueOf(k), withAddresses(base, v)));
            return copy;
        }
        if (value instanceof Collection<?> list) {
            return list.stream().map(v -> withAddresses(base, v)).collect(Collectors.toList());
        }
        if (value instanceof String s) {
            // also inside texts that hold JSON, such as AppInfoBean.detailUrl
            s = s.replace("\"/files/", "\"" + base + "/files/");
            return s.startsWith("/files/") || s.startsWith("/page/") ? base + s : s;
        }
        return value;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] bodyBytes(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(bodyBytes(ex), StandardCharsets.UTF_8);
    }

    private static Object jsonBody(HttpExchange ex) throws IOException {
        String body = body(ex);
        return body.isBlank() ? new LinkedHashMap<>() : Json.parse(body);
    }

    private static String str(Object o) {
        return o == null ? "" : o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : o.toString();
    }

    private static int num(Object o, int fallback) {
        try {
            return o == null ? fallback : (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long time(Map<String, Object> item) {
        return item.get("createdAt") instanceof Number n ? n.longValue() : 0;
    }

    private static <T> List<T> page(List<T> all, int number, int size) {
        int from = Math.max(0, (number - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- apps

    private static Map<String, Object> versionInfo(String current, String cid) {
        Map<String, Object> host = (Map<String, Object>) data.get("hostApp");
        if (compareVersions(str(host.get("name")), str(current)) <= 0) return null;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("channelId", cid);
        info.put("id", 1);
        info.put("name", host.get("name"));
        info.put("packName", host.get("packName"));
        info.put("remark", host.get("remark"));
        info.put("status", 1);
        info.put("url", apk(str(host.get("packName")), str(host.get("versionCode")), "host " + host.get("name")));
        info.put("versionCode", str(host.get("versionCode")));
        info.put("isForce", host.get("isForce"));
        return info;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i], 0) : 0, i < y.length ? num(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static List<Map<String, Object>> catalogue(String cid, String type, boolean hotOnly) {
        return apps().stream()
                .filter(a -> ((List<Object>) a.get("channels")).contains(cid))
                .filter(a -> type == null || type.isEmpty() || type.equals(a.get("categoryId")))
                .filter(a -> !hotOnly || num(a.get("hot"), 0) == 1)
                .sorted(Comparator.comparingInt(a -> num(a.get("sort"), 0)))
                .map(StubServer::appBean).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> search(Map<String, Object> body, String headerCid) {
        List<Object> cids = new ArrayList<>((List<Object>) body.getOrDefault("cid", List.of()));
        if (cids.isEmpty()) cids.add(headerCid);
        String name = str(body.get("app_name")).toLowerCase();
        return apps().stream()
                .filter(a -> ((List<Object>) a.get("channels")).stream().anyMatch(cids::contains))
                .filter(a -> str(a.get("appName")).toLowerCase().contains(name))
                .map(StubServer::appBean).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> appTypes(String cid) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> t : list("types")) {
            Map<String, Object> bean = new LinkedHashMap<>(t);
            bean.put("status", 1);
            bean.put("appNum", catalogue(cid, str(t.get("id")), false).size());
            result.add(bean);
        }
        return result;
    }

    private static String apkPath(Map<String, Object> a) {
        return str(a.get("packName")).isEmpty() ? "" : apk(str(a.get("packName")), str(a.get("versionCode")), str(a.get("appName")));
    }

    /** AppInfoBean's fields. */
    private static Map<String, Object> appBean(Map<String, Object> a) {
        if (a == null) return null;
        String apk = apkPath(a);
        String id = str(a.get("id"));
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String key : List.of("id", "appNo", "appName", "categoryId", "appDetail", "sort", "packName", "type", "downNum")) {
            bean.put(key, a.get(key));
        }
        bean.put("logoUrl", "/files/img/app-" + id + ".png");
        bean.put("status", 1);
        bean.put("detailUrl", Json.write(List.of(Map.of("url", "/files/img/app-" + id + "-1.png", "detail", a.get("appName")))));
        bean.put("apkUrl", apk);
        bean.put("hashSign", apk.isEmpty() ? "" : StubCrypto.md5(files.get(apk)));
        bean.put("apkSize", apk.isEmpty() ? 0 : files.get(apk).length);
        bean.put("pChannelName", list("channels").stream().filter(c -> ((List<Object>) a.get("channels")).contains(c.get("id")))
                .map(c -> c.get("name")).findFirst().orElse(""));
        return bean;
    }

    /** AppGuardUpdInfo's fields: the newest version of a guest app. */
    private static Map<String, Object> updInfo(Map<String, Object> a) {
        if (a == null) return null;
        Map<String, Object> bean = appBean(a);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", a.get("id"));
        info.put("appId", a.get("id"));
        info.put("status", "1");
        info.put("appVersion", a.get("versionName"));
        info.put("appVersionCode", str(a.get("versionCode")));
        info.put("apkUrl", bean.get("apkUrl"));
        info.put("remark", a.get("remark"));
        info.put("hashSign", bean.get("hashSign"));
        info.put("isForce", a.get("isForce"));
        info.put("isProxy", 0);
        info.put("packName", a.get("packName"));
        info.put("appName", a.get("appName"));
        info.put("logoUrl", bean.get("logoUrl"));
        info.put("shortcut", a.get("shortcut"));
        return info;
    }

    /** The device's channel (the default one when it has none yet) and whether the device is bound. */
    private static Map<String, Object> bindInfo(String sn, String cid) {
        List<Map<String, Object>> channels = list("channels");
        Map<String, Object> channel = channels.stream().filter(c -> Objects.equals(c.get("id"), cid)).findFirst()
                .orElse(channels.get(0));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("channel", Map.of("parent_channel_name", channel.get("name"),
                "parent_channel_id", channel.get("parent"), "childChannelId", channel.get("id")));
        info.put("boundDeviceId", boundDevices.contains(sn) ? sn : "");
        info.put("offline", Boolean.TRUE.equals(channel.get("offline")));
        info.put("auditChannel", data.get("auditChannel"));
        return info;
    }

    private static Map<String, Object> shareInfo(String cid) {
        Map<String, Object> channel = list("channels").stream().filter(c -> Objects.equals(c.get("id"), cid)).findFirst().orElse(null);
        if (channel == null) return null;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", cid);
        info.put("shareNo", "S" + cid);
        info.put("shareName", channel.get("name"));
        info.put("shareDesc", "Apps of the " + channel.get("name") + " channel");
        info.put("shareUrl", "/page/share?channel=" + cid);
        info.put("imageUrl", "/files/img/share-" + cid + ".png");
        info.put("channelId", cid);
        info.put("status", "1");
        return info;
    }

    /** One placeholder ad of the type (1 splash, 2 dialog, 3 banner): ShaHeAdInfoData's fields. */
    private static Map<String, Object> ad(int type) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", "ad-" + type);
        ad.put("name", "Placeholder ad " + type);
        ad.put("type", String.valueOf(type));
        ad.put("actionType", "1");
        ad.put("jumpUrl", "/page/ad-" + type);
        ad.put("materialUrl", adImages.getOrDefault(type, "/files/img/ad-" + type + ".png"));
        ad.put("androidProtocol", "");
        return ad;
    }

    private static Map<String, Object> patchInfo(String version) {
        Map<String, Object> patch = (Map<String, Object>) data.get("patch");
        if (!Objects.equals(patch.get("baseVersion"), version)) return null;
        return Map.of("url", patchPath(), "patchVersion", patch.get("patchVersion"), "baseVersion", patch.get("baseVersion"));
    }

    private static void languageDetail(HttpExchange ex, String base, String target, int version) throws Exception {
        Map<String, Object> lang = list("languages").stream().filter(l -> target.equals(l.get("target"))).findFirst().orElse(null);
        if (lang == null) reply(ex, base, 404, null, 200);
        // The list's version (or an older cached one) gets the document; a newer one than the server's gets none.
        else reply(ex, base, num(lang.get("version"), 0) >= version ? lang : null);
    }

    // ---------------------------------------------------------------- push, reports, logs

    private static Map<String, Object> ping(String sn) {
        List<Map<String, Object>> messages = new ArrayList<>();
        Deque<Map<String, Object>> queue = pushQueue.get(sn);
        if (queue != null) {
            synchronized (queue) {
                messages.addAll(queue);
                queue.clear();
            }
        }
        return Map.of("time", System.currentTimeMillis() / 1000, "messages", messages);
    }

    private static boolean savePushToken(String body) throws Exception {
        String text = body.trim().startsWith("\"") ? (String) Json.parse(body) : body;
        Map<String, Object> token = (Map<String, Object>) Json.parse(StubCrypto.decodeApp("AES/CFB/NoPadding", text));
        pushTokens.put(token.get("sn") + "|" + token.get("tokenType"), token);
        return true;
    }

    private static boolean readReports(String body, List<Map<String, Object>> into) throws Exception {
        for (Object report : (List<Object>) Json.parse(StubCrypto.decodeApp("AES/CBC/PKCS5Padding", body))) {
            into.add((Map<String, Object>) report);
        }
        return true;
    }

    /** UploadHostData: sign = where to post the file, url = where it can be read afterwards. */
    private static Map<String, Object> uploadHost(String base, String sn, String fileName) {
        String token = UUID.randomUUID().toString();
        String path = "/files/log/" + sn + "/" + fileName;
        uploadTokens.put(token, path);
        return Map.of("sign", base + "/upload/log?token=" + token, "url", path);
    }

    private static void uploadLog(HttpExchange ex, String base, String token) throws Exception {
        String path = uploadTokens.get(token);
        byte[] file = path == null ? null : multipartFile(ex);
        if (file == null) {
            reply(ex, base, 403, false, 403);
            return;
        }
        uploadTokens.remove(token);
        files.put(path, file);
        reply(ex, base, true);
    }

    /** The content of the part named "file" of a multipart/form-data body. */
    private static byte[] multipartFile(HttpExchange ex) throws IOException {
        String type = str(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] body = bodyBytes(ex);
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                int from = headersEnd + 4;
                return java.util.Arrays.copyOfRange(body, from, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void reportLog(HttpExchange ex, String base, Map<String, Object> body) throws Exception {
        String url = str(body.get("url"));
        String path = url.startsWith(base) ? url.substring(base.length()) : url;
        boolean known = files.containsKey(path);
        if (known) logsUploaded.add(str(body.get("sn")));
        reply(ex, base, known ? 200 : 404, known, 200);
    }

    // ---------------------------------------------------------------- forum

    private static Map<String, Object> user(Object id) {
        return users.stream().filter(u -> Objects.equals(u.get("id"), id)).findFirst().orElse(null);
    }

    private static Map<String, Object> post(Object id) {
        return posts.stream().filter(p -> Objects.equals(p.get("id"), id)).findFirst().orElse(null);
    }

    /** ForumInfoBean's fields: the post with its author's sn, nick name and avatar. */
    private static Map<String, Object> postBean(Map<String, Object> post) {
        Map<String, Object> bean = new LinkedHashMap<>(post);
        Map<String, Object> author = user(post.get("userId"));
        if (author != null) {
            bean.put("sn", author.get("sn"));
            bean.put("nickName", author.get("nickName"));
            bean.put("avatar", author.get("avatar"));
        }
        return bean;
    }

    private static Map<String, Object> register(Map<String, Object> body) {
        String sn = str(body.get("sn"));
        Map<String, Object> user = users.stream().filter(u -> sn.equals(u.get("sn"))).findFirst().orElse(null);
        if (user == null) {
            user = new LinkedHashMap<>();
            String id = "u" + ids.incrementAndGet();
            user.put("id", id);
            user.put("sn", sn);
            user.put("code", sn);
            user.put("avatar", "/files/img/avatar-" + id + ".png");
            user.put("createdAt", System.currentTimeMillis());
            users.add(user);
        }
        user.put("nickName", body.get("nickName"));
        return Map.of("records", List.of());
    }

    /** One page of posts, newest first: all or one user's (list), collected (myCollect), by followed users (follow). */
    private static Map<String, Object> forumPage(String path, Map<String, Object> body) {
        Map<String, Object> model = (Map<String, Object>) body.getOrDefault("model", Map.of());
        Object userId = model.get("userId");
        List<Map<String, Object>> found = posts.stream().filter(p -> switch (path) {
            case "/api/forum/myCollect" -> collects.contains(userId + "|" + p.get("id"));
            case "/api/forum/follow" -> follows.contains(userId + "|" + p.get("userId"));
            default -> userId == null || userId.equals(p.get("userId"));
        }).sorted(Comparator.comparingLong(p -> -time(p))).map(StubServer::postBean).collect(Collectors.toList());
        return Map.of("records", page(found, num(body.get("number"), 1), num(body.get("size"), 10)));
    }

    private static void savePost(HttpExchange ex, String base, boolean isNew, Map<String, Object> body) throws Exception {
        Object userId = body.get("userId");
        Map<String, Object> post = isNew ? new LinkedHashMap<>() : post(body.get("id"));
        if (user(userId) == null || post == null || !isNew && !Objects.equals(post.get("userId"), userId)) {
            reply(ex, base, 403, null, 200);
            return;
        }
        if (isNew) {
            post.put("id", "p" + ids.incrementAndGet());
            post.put("userId", userId);
            post.put("likeNum", "0");
            post.put("watchNum", "0");
            post.put("shareNum", "0");
            post.put("createdAt", System.currentTimeMillis());
            posts.add(post);
        }
        for (String key : List.of("title", "content", "imageText")) {
            if (body.containsKey(key)) post.put(key, body.get(key));
        }
        reply(ex, base, Map.of("records", List.of(postBean(post))));
    }

    private static void deletePost(HttpExchange ex, String base, Map<String, Object> body) throws Exception {
        Map<String, Object> post = post(body.get("id"));
        if (post != null) {
            posts.remove(post);
            collects.removeIf(c -> c.endsWith("|" + post.get("id")));
        }
        reply(ex, base, post == null ? 404 : 200, post != null, post == null ? 404 : 200);
    }

    private static void saveCollect(HttpExchange ex, String base, Map<String, Object> body) throws Exception {
        Object userId = body.get("userId");
        if (user(userId) == null || post(body.get("forumId")) == null) {
            reply(ex, base, 404, false, 200);
            return;
        }
        collects.add(userId + "|" + body.get("forumId"));
        if (!str(body.get("followUserId")).isEmpty()) follows.add(userId + "|" + body.get("followUserId"));
        reply(ex, base, true);
    }

    /** BannerBean: one page of banners of model.type, only the hot ones when model.hot is 1. */
    private static Map<String, Object> banners(Map<String, Object> body) {
        Map<String, Object> model = (Map<String, Object>) body.getOrDefault("model", Map.of());
        int type = num(model.get("type"), 0);
        boolean hot = num(model.get("hot"), 0) == 1;
        List<Map<String, Object>> found = list("banners").stream()
                .filter(b -> num(b.get("type"), 0) == type && (!hot || num(b.get("hot"), 0) == 1))
                .sorted(Comparator.comparingLong(b -> -time(b)))
                .collect(Collectors.toList());
        return Map.of("records", page(found, num(body.get("number"), 1), num(body.get("size"), 10)));
    }

    // ---------------------------------------------------------------- files and pages

    /** Files with Range support (206 + Content-Range); a download's auth_key, when present, must be valid. */
    private static void serveFile(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        byte[] content = files.get(path);
        if (content == null && path.startsWith("/files/img/") && path.endsWith(".png")) {
            content = files.computeIfAbsent(path, p -> {
                try {
                    return png(p);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        String authKey = q.get("auth_key");
        if (content == null || authKey != null && !StubCrypto.validAuthKey(ex.getRequestURI().getRawPath(), authKey)) {
            send(ex, content == null ? 404 : 403, "text/plain", new byte[0]);
            return;
        }
        downloads.add(ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI());
        Headers headers = ex.getResponseHeaders();
        headers.set("Accept-Ranges", "bytes");
        headers.set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        long start = 0, end = content.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", 2);
            if (r[0].isEmpty()) {
                start = Math.max(0, content.length - Long.parseLong(r[1]));
            } else {
                start = Long.parseLong(r[0]);
                if (r.length > 1 && !r[1].isEmpty()) end = Math.min(end, Long.parseLong(r[1]));
            }
            if (start > end) {
                headers.set("Content-Range", "bytes */" + content.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            headers.set("Content-Range", "bytes " + start + "-" + end + "/" + content.length);
        }
        long length = end - start + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            headers.set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(content, (int) start, (int) length);
        } catch (IOException ignored) {
            // the client read only the headers (DownloadTask asks for the length this way)
        }
    }

    /** Plain pages: agreements, the share landing page (with the channel's deep link), ad and banner targets. */
    private static void page(HttpExchange ex, String name, Map<String, String> q) throws IOException {
        String body = switch (name) {
            case "user-agreement" -> "<h1>User agreement</h1><p>Stand-in terms for this build.</p>";
            case "privacy-agreement" -> "<h1>Privacy policy</h1><p>Stand-in policy for this build.</p>";
            case "share" -> "<h1>Share</h1><a href=\"rocketsandbox://aa?type=channel&amp;data="
                    + str(q.get("channel")).replaceAll("[^\\w-]", "") + "&amp;source=share\">Open the channel</a>";
            default -> "<h1>" + name.replaceAll("[^\\w-]", "") + "</h1>";
        };
        send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
