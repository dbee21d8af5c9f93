/*
 * Wraps one shared OkHttpClient for the app's JSON and upload calls. Each verb helper builds a
 * request, optionally through withToken, and passes it to send, which enqueues it, reads the whole
 * body, closes the response and routes the text through checkLogin to the listener. upload follows
 * the same route but wraps its multipart body in ProgressBody and passes the raw Response on.
 */
package com.xp.pledge.utils;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 网络请求工具
 * Every callback runs on an OkHttp worker thread; callers move UI work to the main thread
 * themselves. The *Andtoken variants send the token saved at login (X-AUTH-TOKEN) and the time of
 * the request (X-AUTH-TIMESTAMP). A 401 reply posts Message 401 (MainActivity returns to login)
 * and reaches onError; any other reply hands its body to onSuccess, where callers read "success".
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpUtils okHttpUtils;
    /**
     * Built once per instance, and getInstance keeps a single instance, so all requests share this
     * client's connections and limits: 15 s to connect, 30 s per read and 60 s per write.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public interface MyOkListiner {
        void onSuccess(String result);

        void onError(String error);
    }

    public interface MyProgress {
        void onFinish(Response response);

        void onError(String error);

        void onProgress(int progress);
    }

    private OkHttpUtils() {
    }

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (okHttpUtils == null) {
            okHttpUtils = new OkHttpUtils();
        }
        return okHttpUtils;
    }

    public void doget(String url, MyOkListiner listiner) {
        send(new Request.Builder().url(url).get(), listiner);
    }

    public void dogetBodyAndtoken(String url, MyOkListiner listiner) {
        send(withToken(url).get(), listiner);
    }

    public void dopostBody(String url, String json, MyOkListiner listiner) {
        send(new Request.Builder().url(url).post(body(json)), listiner);
    }

    public void dopostBodyAndtoken(String url, String json, MyOkListiner listiner) {
        send(withToken(url).post(body(json)), listiner);
    }

    public void doputBody(String url, String json, MyOkListiner listiner) {
        send(new Request.Builder().url(url).put(body(json)), listiner);
    }

    public void doputBodyAndToken(String url, String json, MyOkListiner listiner) {
        send(withToken(url).put(body(json)), listiner);
    }

    /**
     * Sends DELETE with a JSON body rather than a bare DELETE.
     */
    public void dodeleteBodyAndtoken(String url, String json, MyOkListiner listiner) {
        send(withToken(url).delete(body(json)), listiner);
    }

    /**
     * 上传文件: multipart form, the file in part "file" under the given name.
     */
    public void upload(String url, String filePath, String fileName, MyProgress progress) {
        File file = new File(filePath);
        // Guesses the type from the file name, so photo.jpg gives image/jpeg; unknown extensions
        // fall back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(fileName);
        RequestBody fileBody = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        RequestBody multipart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody)
                .build();
        client.newCall(withToken(url).post(new ProgressBody(multipart, progress)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null exception message becomes the text null.
                progress.onError("" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                checkLogin(response);
                // The response is passed on unread and unclosed, even for a 401, so onFinish owns
                // reading and closing it.
                progress.onFinish(response);
            }
        });
    }

    private Request.Builder withToken(String url) {
        // The token is read fresh and the millisecond timestamp taken each time a builder is made,
        // so a new login applies from the next request.
        return new Request.Builder().url(url)
                .addHeader("X-AUTH-TOKEN", SharedPreferencesUtil.getString("token", ""))
                .addHeader("X-AUTH-TIMESTAMP", "" + System.currentTimeMillis());
    }

    private static RequestBody body(String json) {
        // A null json becomes an empty body instead of reaching RequestBody.create.
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    private void send(Request.Builder builder, MyOkListiner listiner) {
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listiner.onError("" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result;
                try {
                    // The body is read in full before the response is closed, and the finally
                    // clause closes it even if reading throws; checkLogin afterwards needs only
                    // the status code.
                    result = response.body().string();
                } finally {
                    response.close();
                }
                if (checkLogin(response)) {
                    listiner.onSuccess(result);
                } else {
                    // For a 401 the listener gets the code and body joined by a space, such as 401
                    // followed by the server text.
                    listiner.onError(response.code() + " " + result);
                }
            }
        });
    }

    /**
     * 登录过期: tells MainActivity (Message 401) and returns false.
     */
    private static boolean checkLogin(Response response) {
        if (response.code() != 401) return true;
        // A new Message is posted for each 401, so several expired calls each post their own.
        Message message = new Message();
        message.what = 401;
        EventBus.getDefault().post(message);
        return false;
    }

    /**
     * Reports the share of the request body written so far, in percent.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final MyProgress progress;

        ProgressBody(RequestBody body, MyProgress progress) {
            this.body = body;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per write pass; an unknown length of -1 keeps every report at 0.
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                // Starts at -1 so that 0% is reported on the first write; after that a report
                // fires only when the whole percent changes.
                int last = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // With a total of 2,000 bytes, writes of 500 and then 700 report 25 and then
                    // 60.
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        progress.onProgress(percent);
                    }
                }
            });
            // Counting starts fresh in each writeTo call, so a repeated write begins again at 0;
            // the flush pushes bytes still held in the wrapper's buffer out to the real sink.
            body.writeTo(counting);
            counting.flush();
        }
    }
}
