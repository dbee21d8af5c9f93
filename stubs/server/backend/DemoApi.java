// Stand-in for the backend of the app's video demo (com.huawei.weplayer, see Backend.java): its REST paths
// (live and on-demand test lists, short-video info, likes, follows, comments, live rooms), served from the
// seed's "demo" section, and the live-room WebSocket (ws://…:30791/websocket/live/{roomId}), where every
// barrage or command sent is broadcast to the room and joins/leaves update the room's watcher count.
package backend;

import com.google.gson.*;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static backend.Api.*;
import static backend.Backend.*;

class DemoApi {
    static final String INVALID = "X-Auth-Token is invalid";
    static final Map<String, Set<WebSocket>> rooms = new HashMap<>();

    static List<JsonObject> list(String k) {
        JsonObject demo = db.getAsJsonObject("demo");
        if (!demo.has(k)) demo.add(k, new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : demo.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static void drop(String k, JsonObject o) { db.getAsJsonObject("demo").getAsJsonArray(k).remove(o); }

    static void add(String k, JsonObject o) { list(k); db.getAsJsonObject("demo").getAsJsonArray(k).add(o); }

    static JsonObject asset(String id) {
        for (JsonObject a : list("assets")) if (s(a, "assetId").equals(id)) return a;
        return null;
    }

    /** The page of a list: limit -1 (or none) is everything, page counts from 0. */
    static <T> List<T> paged(List<T> l, Req r) {
        int limit = r.q("limit").isEmpty() ? -1 : Integer.parseInt(r.q("limit"));
        if (limit < 0) return l;
        int from = Math.min(l.size(), Math.max(0, r.q("page").isEmpty() ? 0 : Integer.parseInt(r.q("page"))) * limit);
        return l.subList(from, Math.min(l.size(), from + limit));
    }

    /** The app's read token: MD5 of the app key and the hour (this hour or the last, for calls across the hour). */
    static boolean appToken(Req r) throws Exception {
        String t = r.ex.getRequestHeaders().getFirst("Access-Token");
        for (int h = 0; h <= 1; h++) {
            String src = "ACCESS_KEY_PLACEHOLDER-" + LocalDateTime.now().minusHours(h).format(DateTimeFormatter.ofPattern("yyyy-MM-dd:HH"));
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            if (b.toString().equals(t)) return true;
        }
        return false;
    }

    static Object status(Req r, int code, String msg) throws Exception {
        send(r.ex, code, "application/json;charset=utf-8", json(err(msg)));
        return null;
    }

    static JsonObject one(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    static long count(String k, String assetId) { return list(k).stream().filter(x -> s(x, "assetId").equals(assetId)).count(); }

    static boolean follows(int a, int b) { return list("follows").stream().anyMatch(f -> num(f, "userId") == a && num(f, "followId") == b); }

    static String liveUrl(Req r, JsonObject l) { return r.base() + "/media/live/demo-" + s(l, "roomId") + ".m3u8"; }

    static int online(String room) {
        synchronized (rooms) { return rooms.getOrDefault(room, Set.of()).size(); }
    }

    static void register() {
        Api.route("GET", "/api/live/v1.0/app/test_live_streams", PUBLIC, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject l : paged(list("liveStreams"), r)) {
                JsonObject o = new JsonObject();
                o.addProperty("playUrl", liveUrl(r, l));
                o.addProperty("title", str(l, "title"));
                o.addProperty("coverUrl", img(r, s(l, "roomId")));
                a.add(o);
            }
            return one("liveStreamInfos", a);
        });
        Api.route("GET", "/api/vod/v1.0/app/test_assets", PUBLIC, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : paged(list("assets"), r)) {
                JsonObject o = new JsonObject();
                o.addProperty("videoUrl", r.base() + "/media/slice/demo-" + s(v, "assetId") + ".m3u8");
                o.addProperty("title", str(v, "title"));
                o.addProperty("videoDuration", str(v, "duration"));
                o.addProperty("coverUrl", img(r, s(v, "assetId")));
                a.add(o);
            }
            return one("assetInfos", a);
        });
        Api.route("GET", "/api/short_video/v1.0/app/assets", PUBLIC, r -> {
            if (!appToken(r)) return status(r, 401, "Access-Token is invalid");
            JsonArray a = new JsonArray();
            for (JsonObject v : list("assets")) {
                if (!r.q("asset_id").isEmpty() && !s(v, "assetId").equals(r.q("asset_id"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("asset_id", str(v, "assetId"));
                o.addProperty("title", str(v, "title"));
                o.addProperty("description", str(v, "description"));
                o.addProperty("user_id", s(v, "userId"));
                o.addProperty("user_name", userName(num(v, "userId")));
                o.addProperty("like_count", count("likes", s(v, "assetId")));
                o.addProperty("comment_count", count("comments", s(v, "assetId")));
                o.addProperty("video_url", r.base() + "/media/slice/demo-" + s(v, "assetId") + ".m3u8");
                o.addProperty("cover_url", img(r, s(v, "assetId")));
                a.add(o);
            }
            JsonObject out = one("asset_info_array", a);
            out.addProperty("total", a.size());
            return out;
        });
        Api.route("DELETE", "/api/short_video/v1.0/app/asset", OPTIONAL, r -> {
            if (r.user == null) return status(r, 401, INVALID);
            JsonObject b = r.body();
            List<JsonObject> gone = new ArrayList<>();
            for (JsonElement e : b.has("asset_id_array") ? b.getAsJsonArray("asset_id_array") : new JsonArray()) {
                JsonObject v = asset(e.getAsString());
                if (v == null) return status(r, 404, "no asset " + e.getAsString());
                if (num(v, "userId") != r.uid()) return status(r, 403, "not the uploader of " + e.getAsString());
                gone.add(v);
            }
            for (JsonObject v : gone) {
                drop("assets", v);
                for (String k : new String[]{"likes", "comments"})
                    for (JsonObject x : list(k)) if (s(x, "assetId").equals(s(v, "assetId"))) drop(k, x);
            }
            return ok();
        });
        for (String method : new String[]{"PUT", "DELETE"}) {
            Api.route(method, "/api/like/v1.0/app/like", OPTIONAL, r -> {
                if (r.user == null) return status(r, 401, INVALID);
                String id = s(r.body(), "asset_id");
                need(asset(id) != null, "no asset " + id);
                for (JsonObject l : list("likes")) if (s(l, "assetId").equals(id) && num(l, "userId") == r.uid()) drop("likes", l);
                if (r.method.equals("PUT")) {
                    JsonObject l = new JsonObject();
                    l.addProperty("assetId", id);
                    l.addProperty("userId", r.uid());
                    add("likes", l);
                }
                return ok();
            });
            Api.route(method, "/api/user/v1.0/app/attention", OPTIONAL, r -> {
                if (r.user == null) return status(r, 401, INVALID);
                int other = num(r.body(), "follow_id");
                need(user(other) != null && other != r.uid(), "cannot follow " + other);
                for (JsonObject f : list("follows")) if (num(f, "userId") == r.uid() && num(f, "followId") == other) drop("follows", f);
                if (r.method.equals("PUT")) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", r.uid());
                    f.addProperty("followId", other);
                    add("follows", f);
                }
                return ok();
            });
        }
        Api.route("GET", "/api/like/v1.0/app/status", OPTIONAL, r -> {
            if (r.user == null) return status(r, 401, INVALID);
            boolean liked = list("likes").stream().anyMatch(l -> s(l, "assetId").equals(r.q("asset_id")) && num(l, "userId") == r.uid());
            return raw("text/plain;charset=utf-8", String.valueOf(liked).getBytes(StandardCharsets.UTF_8));
        });
        // 0: neither follows, 1: the user follows the other, 2: both follow each other, 3: only the other follows
        Api.route("GET", "/api/user/v1.0/app/attention_status", OPTIONAL, r -> {
            if (r.user == null) return status(r, 401, INVALID);
            int other = r.q("other_user_id").isEmpty() ? 0 : Integer.parseInt(r.q("other_user_id"));
            boolean mine = follows(r.uid(), other), theirs = follows(other, r.uid());
            JsonObject o = new JsonObject();
            o.addProperty("attention_status", mine ? (theirs ? 2 : 1) : (theirs ? 3 : 0));
            return o;
        });
        Api.route("GET", "/api/comment/v1.0/app/comments", PUBLIC, r -> {
            if (!appToken(r)) return status(r, 401, "Access-Token is invalid");
            List<JsonObject> l = new ArrayList<>(list("comments"));
            l.removeIf(c -> !s(c, "assetId").equals(r.q("asset_id")));
            Collections.reverse(l);
            JsonArray a = new JsonArray();
            for (JsonObject c : paged(l, r)) {
                JsonObject o = new JsonObject();
                o.addProperty("comment_content", str(c, "content"));
                o.addProperty("user_id", s(c, "userId"));
                o.addProperty("user_name", userName(num(c, "userId")));
                // UTC with milliseconds, as the comment list reads it
                o.addProperty("create_time", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
                        .format(LocalDateTime.parse(s(c, "time"), TIME).atZone(ZoneId.systemDefault())));
                a.add(o);
            }
            JsonObject out = one("comment_array", a);
            out.addProperty("total", l.size());
            return out;
        });
        Api.route("POST", "/api/comment/v1.0/app/comment", OPTIONAL, r -> {
            if (r.user == null) return status(r, 401, INVALID);
            JsonObject b = r.body();
            need(asset(s(b, "asset_id")) != null, "no asset " + s(b, "asset_id"));
            need(!s(b, "comment_content").trim().isEmpty(), "empty comment");
            JsonObject c = new JsonObject();
            c.addProperty("assetId", s(b, "asset_id"));
            c.addProperty("userId", r.uid());
            c.addProperty("content", s(b, "comment_content"));
            c.addProperty("time", now());
            add("comments", c);
            return ok();
        });
        // every live room, in list order (the room screen reads the entry at its page's index)
        Api.route("GET", "/api/video_live/v1.0/app/live_streams", PUBLIC, r -> {
            if (!appToken(r)) return status(r, 401, "Access-Token is invalid");
            JsonArray a = new JsonArray();
            for (JsonObject l : list("liveStreams")) {
                JsonObject o = new JsonObject();
                o.addProperty("roomId", str(l, "roomId"));
                o.addProperty("title", str(l, "title"));
                o.addProperty("userId", s(l, "userId"));
                o.addProperty("userName", userName(num(l, "userId")));
                o.addProperty("onlineCount", String.valueOf(online(s(l, "roomId"))));
                JsonObject u = new JsonObject();
                u.addProperty("url", liveUrl(r, l));
                JsonArray urls = new JsonArray();
                urls.add(u);
                o.add("liveStreamUrlList", urls);
                a.add(o);
            }
            return one("live_stream_info_array", a);
        });
    }

    /** The live-room WebSocket on the given port. */
    static void startLiveRooms(int port) {
        WebSocketServer server = new WebSocketServer(new InetSocketAddress(port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String path = URI.create(handshake.getResourceDescriptor()).getRawPath();
                String room = path.startsWith("/websocket/live/") ? URLDecoder.decode(path.substring(16), StandardCharsets.UTF_8) : "";
                boolean known;
                synchronized (LOCK) { known = list("liveStreams").stream().anyMatch(l -> s(l, "roomId").equals(room)); }
                System.out.println("WS open " + handshake.getResourceDescriptor() + (known ? "" : " (no such room)"));
                if (!known) {
                    conn.close(CloseFrame.POLICY_VALIDATION, "no such room");
                    return;
                }
                conn.setAttachment(room);
                synchronized (rooms) { rooms.computeIfAbsent(room, k -> new LinkedHashSet<>()).add(conn); }
                onlineCount(room);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                String room = conn.getAttachment();
                if (room == null) return;
                synchronized (rooms) { rooms.get(room).remove(conn); }
                onlineCount(room);
            }

            @Override
            public void onMessage(WebSocket conn, String text) {
                System.out.println("WS message " + text);
                JsonObject m;
                try { m = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { return; }
                JsonObject out = new JsonObject();
                out.addProperty("type", s(m, "type"));
                out.addProperty("message", s(m, "message"));
                if (s(m, "type").equals("barrage")) {
                    toRoom(conn.getAttachment(), out);
                } else if (s(m, "type").equals("command")) {
                    copy(m, out, "command_userId", "command_userName");
                    toRoom(s(m, "roomId"), out);
                }
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                ex.printStackTrace(System.out);
            }

            @Override
            public void onStart() {
                System.out.println("backend: live-room websocket on " + port);
            }
        };
        server.setReuseAddr(true);
        server.start();
    }

    static void onlineCount(String room) {
        JsonObject out = new JsonObject();
        out.addProperty("type", "online_num");
        out.addProperty("message", String.valueOf(online(room)));
        toRoom(room, out);
    }

    static void toRoom(String room, JsonObject msg) {
        List<WebSocket> to;
        synchronized (rooms) { to = new ArrayList<>(rooms.getOrDefault(room, Set.of())); }
        for (WebSocket c : to) if (c.isOpen()) c.send(GSON.toJson(msg));
    }
}
