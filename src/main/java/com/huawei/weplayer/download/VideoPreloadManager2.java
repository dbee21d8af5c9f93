/*
 * Downloads a remote video to a file on external storage in the background, one file per URL.
 * getInstance builds one process-wide manager holding an 8-thread pool, and preloadVideo wraps
 * each URL in a VideoPreLoadRunnable, records it in a map, and submits it. When the runnable runs
 * it checks its cancel flag, makes a blocking request for the content length, then enqueues an
 * asynchronous ranged request whose callback streams the body to a file named from the URL's MD5
 * and posts a result toast to the main thread. Cancelling goes through the map: a flag stops a
 * runnable that has not started, and the recorded Call stops a body already streaming.
 */
package com.huawei.weplayer.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lordaren.mvvmbase.utils.ToastUtils;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.huawei.weplayer.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoPreloadManager2 {
    public static final String TAG = "VCM4Preload";
    private Context mContext;
    private static VideoPreloadManager2 mInstance;

    private ExecutorService mExecutorService;

    /**
     * The application context is taken before the null check, so the singleton never keeps an
     * Activity alive; a context passed after the first call is not used, and a null context throws
     * at the first line.
     */
    public static VideoPreloadManager2 getInstance(Context context) {
        context = context.getApplicationContext();

        if (mInstance == null) {
            synchronized (VideoPreloadManager2.class) {
                if (mInstance == null) {
                    mInstance = new VideoPreloadManager2(context);
                }
            }
        }
        return mInstance;
    }

    private VideoPreloadManager2(Context context) {
        // At most eight runnables run at once, but each only occupies a pool thread for the
        // blocking length request, because the body download is handed to OkHttp's own callback
        // threads.
        mExecutorService = Executors.newFixedThreadPool(8);
        this.mContext=context;
    }

    /**
     * Keyed by URL, so preloading the same URL again replaces the entry and later cancels reach
     * only the newest runnable. Entries are never removed, and a lookup yields null once nothing
     * else holds the runnable.
     */
    private Map<String, WeakReference<VideoPreLoadRunnable>> mRunnableMap = new HashMap<>();

    /**
     * Null or empty URLs are ignored, and anything not starting with "http" (which includes
     * "https") is only logged as a local file.
     */
    public void preloadVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                ToastUtils.showShort(String.format("开始缓存"));
                LogUtils.i(String.format("preloadVideo,网络文件,开始下载:ulr=%s", url));
                VideoPreLoadRunnable runnable = new VideoPreLoadRunnable(url);
                mRunnableMap.put(url, new WeakReference<>(runnable));
                mExecutorService.execute(runnable);
            } else {
                LogUtils.i(String.format("preloadVideo,本地文件:ulr=%s", url));
            }
        }
    }

    /**
     * Only sets the flag, which run reads once before starting, so this stops a runnable still
     * queued in the pool but has no effect once downloadFile has begun.
     */
    public void cancelPreLoadVideo(String url) {
        LogUtils.i(String.format("cancelPreLoadVideo,ulr=%s", url));
        if (mRunnableMap != null && !TextUtils.isEmpty(url)) {
            WeakReference<VideoPreLoadRunnable> videoPreLoadRunnableWeakReference = mRunnableMap.get(url);
            if (videoPreLoadRunnableWeakReference != null) {
                VideoPreLoadRunnable runnable = videoPreLoadRunnableWeakReference.get();
                if (runnable != null) {
                    LogUtils.i(String.format("cancelPreLoadVideo,取消网络请求,ulr=%s", url));
                    runnable.setCanceled(true);
                }
            }
        }
    }

    /**
     * Also cancels the Call recorded in downCalls, which is stored only when onResponse starts;
     * cancelling during streaming makes the body read throw, so the catch block reports a failure
     * toast.
     */
    public void cancelPreLoadVideo2(String url) {
        LogUtils.i(String.format("cancelPreLoadVideo,ulr=%s", url));
        if (mRunnableMap != null && !TextUtils.isEmpty(url)) {
            WeakReference<VideoPreLoadRunnable> videoPreLoadRunnableWeakReference = mRunnableMap.get(url);
            if (videoPreLoadRunnableWeakReference != null) {
                VideoPreLoadRunnable runnable = videoPreLoadRunnableWeakReference.get();
                if (runnable != null) {
                    LogUtils.i(String.format("cancelPreLoadVideo,取消网络请求,ulr=%s", url));
                    runnable.cancel(url);
                    runnable.setCanceled(true);
                }
            }
        }
    }

    /**
     * Static, so it holds no reference to the manager.
     */
    private static class VideoPreLoadRunnable implements Runnable {

        /**
         * Atomic because the flag is set from the caller's thread and read on a pool thread.
         */
        private AtomicBoolean isCanceled = new AtomicBoolean(false);
        private long duringCache = 0;
        private int times = 0;
        private long lastCacheTime = 0;
        private long firstCacheTime = 0;
        private long cacheSpeed = 0;
        private String mUrl;
        /**
         * OkHttp also reports an unknown body length as -1, so both cases end up with the same
         * marker.
         */
        public static final long TOTAL_ERROR = -1;//获取进度失败
        public HashMap<String, Call> downCalls;
        /**
         * These belong to each runnable, so runnables do not share them.
         */
        private long contentLength;
        private long downloadLength;

        public VideoPreLoadRunnable(String url) {
            mUrl = url;
            downCalls = new HashMap<>();
        }


        /**
         * 取消下载
         */
        public void cancel(String url) {
            // The entry is removed even when no Call was found, so a second cancel is a no-op.
            Call call = downCalls.get(url);
            if (call != null) {
                call.cancel(); //取消
                LogUtils.d("cancel： " );
            }
            downCalls.remove(url);
        }

        public void setCanceled(boolean canceled) {
            isCanceled.set(canceled);
        }

        @Override
        public void run() {
            if (isCanceled.get()) {
                LogUtils.d("isCanceled");
                LogUtils.i(String.format("cancelPreLoadVideo,取消网络请求,成功(未下载数据),url=%s", mUrl));
                return;
            }
            LogUtils.d("isCanceled false" );
            downloadFile(mUrl);
        }

        public void downloadFile(final String url) {
            LogUtils.d("startTime=" + System.currentTimeMillis());

            OkHttpClient client = new OkHttpClient();

            // A full GET run synchronously on the pool thread only to read the length, before the
            // real ranged request is sent.
            contentLength = getContentLength(url, client);


            // The name depends only on the URL, so preloading the same URL again writes to the
            // same file.
            String name = "downed" + new Md5FileNameGenerator().generate(url);


            // The range runs from downloadLength to contentLength. With 0 and 5000 the header is
            // "bytes=0-5000". When the length is unknown the end is left open.
            client.newCall(new Request.Builder().addHeader("RANGE", "bytes=" + downloadLength + "-" + (contentLength == TOTAL_ERROR ? "" : contentLength)).url(url).build()).enqueue(new Callback() { //断点下载记得设置RANGE
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    LogUtils.d("download failed url:" + url + " IOException: " + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // Stored before the status check so cancel can reach the Call as soon as a
                        // response exists; the early return below still passes through finally,
                        // which closes the response.
                        downCalls.put(url, call);
                        if (!response.isSuccessful()) {
                            LogUtils.d("download failed url:" + url + " code: " + response.code());
                            return;
                        }
                        is = response.body().byteStream();
                        // The full size is the remaining body plus the bytes already on disk; with
                        // an offset of 0 and a body of 8192 bytes, total is 8192.
                        long total = response.body().contentLength() + downloadLength;
                        LogUtils.d("total: " + byteToMB(total));

                        LogUtils.d("name: " + name + " url: " + url);


                        //默认缓存的路径sdcard下，并不是存放在 data/data 里
                        File file = new File("/storage/emulated/0/lordaren/video_cache/", name);
                        // The file is opened in append mode only when resuming from a non-zero
                        // offset; otherwise an existing file is overwritten.
                        fos = new FileOutputStream(file, downloadLength > 0);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percentage of the whole file: with offset 0, sum 2048 and total 8192
                            // this logs 25.
                            LogUtils.d("progress: " + ((int) ((downloadLength + sum) * 1.0f / total * 100.0f)) + " len:" + len + " sum: " + sum + "total: " + total);
                        }
                        fos.flush();
                        // The toast is posted to the main thread's Looper, so this callback thread
                        // returns and the finally block runs.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong(String.format("缓存成功 地址为:" + "/storage/emulated/0/lordaren/video_cache/" + name));
                            }
                        });
                    } catch (final Exception e) {
                        e.printStackTrace();
                        LogUtils.d("download failed e:" + e.toString());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(String.format("缓存失败: " + e.toString()));
                            }
                        });
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                        response.close();
                    }
                }
            });
        }

        /**
         * Values of exactly 1024 bytes stay in the "B" branch because the KB branch needs more
         * than 1024; 150 MB prints "150 MB" while 5.5 MB prints "5.5 MB", since values above 100
         * drop the decimal.
         */
        private String byteToMB(long byteUnit) {
            if (byteUnit >= 1024 * 1024 * 1024) {
                return String.format(Locale.CHINA, "%.1f GB", (float) byteUnit / (1024 * 1024 * 1024));
            } else if (byteUnit >= 1024 * 1024) {
                float f = (float) byteUnit / (1024 * 1024);
                return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
            } else if (byteUnit > 1024) {
                float f = (float) byteUnit / 1024;
                return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
            } else {
                return String.format(Locale.CHINA, "%d B", byteUnit);
            }
        }

        /**
         * A non-success status, an IOException or a reported length of 0 all yield TOTAL_ERROR,
         * which leaves the range header without an end.
         */
        private long getContentLength(String downloadUrl, OkHttpClient client) {
            Request request = new Request.Builder().url(downloadUrl).build();
            try {
                Response response = client.newCall(request).execute();
                if (response != null && response.isSuccessful()) {
                    long contentLength = response.body().contentLength();
                    response.close();
                    return contentLength == 0 ? TOTAL_ERROR : contentLength;
                }
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return TOTAL_ERROR;
        }

        //measure cache speed
        private void updateCacheSpeed(long len) {
            times++;
            duringCache += len;
            if (times == 1) {
                firstCacheTime = System.currentTimeMillis();
            }
            if (times == 20) {
                lastCacheTime = lastCacheTime + System.currentTimeMillis();
                long during = lastCacheTime - firstCacheTime;
                if (during != 0 && during > 0) {
                    LogUtils.d("duringCache: " + duringCache + " duringTime: " + during);
                    firstCacheTime = 0;
                    lastCacheTime = 0;
                    cacheSpeed = duringCache / during * 1024;
                    duringCache = 0;
                    times = 0;
                }
            }
        }

    }

}
