/*
 * Stand-in for the HttpUtil of the forked ijkplayer's DataReporting package: blocking HTTP calls
 * with one extra header, made for real on OkHttp, written from this project's callers. Run them
 * off the main thread.
 */
package tv.danmaku.ijk.media.player.DataReporting;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** GET; null when the request fails (no network, bad URL). */
    public Response sendGetMethodWithHead(String url, String headName, String headValue) {
        return callOrNull("GET", url, null, headName, headValue);
    }

    /** POST of a JSON body; null when the request fails. */
    public Response sendPostJsonWithHead(String url, String json, String headName, String headValue) {
        return callOrNull("POST", url, RequestBody.create(JSON, json), headName, headValue);
    }

    /** DELETE with a JSON body; null when the request fails. */
    public Response sendDeleteJsonWithHead(String url, String json, String headName, String headValue) {
        return callOrNull("DELETE", url, RequestBody.create(JSON, json), headName, headValue);
    }

    /** PUT of a body of the given type; a failed request throws. */
    public Response putJsonMethodWithHead(MediaType type, String url, String json, String headName, String headValue) throws IOException {
        return call("PUT", url, RequestBody.create(type, json), headName, headValue);
    }

    private static Response call(String method, String url, RequestBody body, String headName, String headValue) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        if (headName != null && headValue != null) builder.header(headName, headValue);
        return CLIENT.newCall(builder.build()).execute();
    }

    private static Response callOrNull(String method, String url, RequestBody body, String headName, String headValue) {
        try {
            return call(method, url, body, headName, headValue);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
