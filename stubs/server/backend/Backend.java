// Stand-in for the app's backend server, which can't be had: serves the app's REST paths (routed by
// path, any Host) over HTTPS and HTTP from an in-memory store seeded from stubs/server/seed.json.
// SMS/e-mail delivery is replaced by writing the generated code to stdout; uploaded files, images
// and video (HLS playlists and segments) are served by this process itself.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static JsonObject db;
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<Integer, byte[]> fileBytes = new HashMap<>();
    static int httpPort;
    static final Object LOCK = new Object();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        loadSeed(Paths.get(args[2]));
        int httpsPort = Integer.getInteger("backend.httpsPort", 443);
        httpPort = Integer.getInteger("backend.httpPort", 80);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) { ks.load(in, args[1].toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, args[1].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(httpPort), 64);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", Backend::handle);
            s.setExecutor(Executors.newFixedThreadPool(8));
            s.start();
        }
        System.out.println("backend: https on " + httpsPort + ", http on " + httpPort);
        DemoApi.startLiveRooms(Integer.getInteger("backend.livePort", 30791));
    }

    /** Reads the seed, putting real dates in place of {d}, {d-3}, {t+1} (day / date-time relative to today). */
    static void loadSeed(Path p) throws IOException {
        String s = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\\{([dt])([+-]\\d+)?\\}").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            LocalDate d = LocalDate.now().plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
            m.appendReplacement(sb, m.group(1).equals("d") ? d.format(DAY) : d.atTime(9, 30).format(TIME));
        }
        m.appendTail(sb);
        db = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (JsonObject u : all("users"))
            if (!u.has("password")) u.addProperty("password", str(db, "defaultPasswordSha256"));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static class Req {
        HttpExchange ex;
        String method, path;
        Map<String, String> q = new HashMap<>();
        byte[] raw;
        Matcher m;
        JsonObject user;

        JsonObject body() {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (!s.startsWith("{")) return new JsonObject();
            return JsonParser.parseString(s).getAsJsonObject();
        }

        String p(int i) { return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8); }

        int pi(int i) { return Integer.parseInt(m.group(i)); }

        String q(String k) { return q.getOrDefault(k, ""); }

        /** Base URL of this server for links in answers, on plain HTTP, under the host the app called. */
        String base() {
            String h = ex.getRequestHeaders().getFirst("Host");
            h = h == null ? "localhost" : h.replaceAll(":\\d+$", "");
            return "http://" + h + (httpPort == 80 ? "" : ":" + httpPort);
        }

        int uid() { return num(user, "id"); }
    }

    interface Fn { Object run(Req r) throws Exception; }

    record Route(String method, Pattern pattern, int auth, Fn fn) {}

    static final List<Route> routes = new ArrayList<>();
    static final int PUBLIC = 0, OPTIONAL = 1, TOKEN = 2;

    /** Registers a route; the path is under /gw/collateral/ unless it starts with '/'. {} is one path segment, {*} the rest. */
    static void route(String method, String path, int auth, Fn fn) {
        String full = path.startsWith("/") ? path : "/gw/collateral/" + path;
        String re = Pattern.quote(full).replace("{*}", "\\E(.+)\\Q").replace("{}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile("^" + re + "$"), auth, fn));
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("//+", "/");
            System.out.println(r.method + " " + ex.getRequestURI() + " " + ex.getProtocol());
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            r.raw = ex.getRequestBody().readAllBytes();
            Object out = null;
            boolean found = false;
            synchronized (LOCK) {
                for (Route rt : routes) {
                    if (!rt.method.equals(r.method)) continue;
                    Matcher m = rt.pattern.matcher(r.path);
                    if (!m.matches()) continue;
                    found = true;
                    r.m = m;
                    String tok = ex.getRequestHeaders().getFirst("X-AUTH-TOKEN");
                    Integer id = tok == null ? null : tokens.get(tok.trim());
                    r.user = id == null ? null : byId("users", id);
                    if (rt.auth == TOKEN && r.user == null) {
                        send(ex, 401, "application/json;charset=utf-8", json(err("登录已过期，请重新登录")));
                        return;
                    }
                    out = rt.fn.run(r);
                    break;
                }
            }
            if (!found) send(ex, 404, "application/json;charset=utf-8", json(err("not found: " + r.path)));
            else if (out instanceof JsonElement j) send(ex, 200, "application/json;charset=utf-8", json(j));
            else if (out instanceof Object[] raw) send(ex, 200, (String) raw[0], (byte[]) raw[1]);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            send(ex, 500, "application/json;charset=utf-8", json(err("服务器错误: " + t)));
        } finally {
            ex.close();
        }
    }

    static byte[] json(JsonElement j) { return GSON.toJson(j).getBytes(StandardCharsets.UTF_8); }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data instanceof JsonElement j ? j : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok() { return ok(JsonNull.INSTANCE); }

    static JsonObject err(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", msg);
        return o;
    }

    // ---------------------------------------------------------------- store helpers

    static JsonArray table(String t) {
        if (!db.has(t)) db.add(t, new JsonArray());
        return db.getAsJsonArray(t);
    }

    static List<JsonObject> all(String t) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(t)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> where(String t, Predicate<JsonObject> p) {
        List<JsonObject> l = all(t);
        l.removeIf(p.negate());
        return l;
    }

    static JsonObject byId(String t, int id) {
        for (JsonObject o : all(t)) if (num(o, "id") == id) return o;
        return null;
    }

    static JsonObject insert(String t, JsonObject o) {
        int max = 0;
        for (JsonObject x : all(t)) max = Math.max(max, num(x, "id"));
        o.addProperty("id", max + 1);
        table(t).add(o);
        return o;
    }

    static void remove(String t, JsonObject o) { table(t).remove(o); }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k) { String v = str(o, k); return v == null ? "" : v; }

    static int num(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isEmpty()) return 0;
        try { return (int) Math.round(Double.parseDouble(v)); } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) {
        String v = str(o, k);
        return "true".equals(v);
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonPrimitive()) l.add(e.getAsInt());
        return l;
    }

    static JsonArray arr(Collection<?> c) {
        JsonArray a = new JsonArray();
        for (Object x : c) a.add(x instanceof JsonElement j ? j : GSON.toJsonTree(x));
        return a;
    }

    /** Copies the named members (when present) from one object to another. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String today() { return LocalDate.now().format(DAY); }

    static String sha256(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** Makes a 6-digit code for SMS / e-mail, keeps it under the key and writes it to the log (the delivery stand-in). */
    static void makeCode(String channel, String key, String to) {
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        codes.put(key, code);
        System.out.println("[" + channel + "] code " + code + " to " + to + " (" + key + ")");
    }

    static boolean checkCode(String key, String code, boolean consume) {
        String c = codes.get(key);
        boolean ok = c != null && c.equals(code);
        if (ok && consume) codes.remove(key);
        return ok;
    }

    static String stripHtml(String s) { return s == null ? null : s.replaceAll("<[^>]*>", "").trim(); }

    // ---------------------------------------------------------------- media served by this server

    /** A PNG drawn on request (banner, logo, picture placeholders named in the seed). */
    static byte[] png(String label) throws IOException {
        BufferedImage img = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((label.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 640, 360);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(label, 40, 190);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One MPEG-TS segment made of null packets: a well-formed transport stream for the players to fetch. */
    static byte[] tsSegment() {
        byte[] b = new byte[188 * 64];
        for (int i = 0; i < b.length; i += 188) {
            b[i] = 0x47; b[i + 1] = 0x1f; b[i + 2] = (byte) 0xff; b[i + 3] = 0x10;
            Arrays.fill(b, i + 4, i + 188, (byte) 0xff);
        }
        return b;
    }

    static String playlist(String segPrefix, int first, int count, boolean end) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (int i = first; i < first + count; i++) b.append("#EXTINF:10.0,\n").append(segPrefix).append(i).append(".ts\n");
        if (end) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    static Object[] raw(String type, byte[] b) { return new Object[]{type, b}; }

    static {
        route("GET", "/media/img/{}", PUBLIC, r -> raw("image/png", png(r.p(1).replaceAll("\\.png$", ""))));
        route("GET", "/media/live/{}", PUBLIC, r -> {
            int seq = (int) (System.currentTimeMillis() / 10_000);
            return raw("application/vnd.apple.mpegurl", playlist("/media/seg/live-" + r.p(1).replaceAll("\\.m3u8$", "") + "-", seq, 3, false).getBytes(StandardCharsets.UTF_8));
        });
        route("GET", "/media/slice/{}", PUBLIC, r -> raw("application/vnd.apple.mpegurl",
                playlist("/media/seg/slice-" + r.p(1).replaceAll("\\.m3u8$", "") + "-", 0, 6, true).getBytes(StandardCharsets.UTF_8)));
        route("GET", "/media/seg/{}", PUBLIC, r -> raw("video/mp2t", tsSegment()));
        route("GET", "/files/{}/{}", PUBLIC, r -> {
            JsonObject f = byId("files", r.pi(1));
            if (f == null) return err("文件不存在");
            byte[] b = fileBytes.get(r.pi(1));
            if (b == null) b = png(s(f, "name").replaceAll("\\..*$", ""));
            return raw(mime(s(f, "name")), b);
        });
        Api.register();
    }

    static String mime(String name) {
        String t = java.net.URLConnection.guessContentTypeFromName(name);
        if (t == null && name.toLowerCase().matches(".*\\.(mp4|mov|3gp)$")) t = "video/mp4";
        return t == null ? "application/octet-stream" : t;
    }
}
