/*
 * Runs resumable HTTP downloads of video URLs on a fixed pool of eight threads and mirrors their
 * progress into DownLoadInfo rows through the static PlayerActivity.downLoadInfoDao, which must be
 * set before a task runs. preloadVideo cancels any earlier task for the same URL, records the new
 * task in mRunnableMap under a weak reference keyed by URL and submits it. Each task reads the
 * total length, looks up the row's saved offset, sends a ranged request asynchronously through
 * OkHttp and streams the reply into a file named downed plus the URL's MD5 under the fixed
 * lordaren/video_cache folder. The row's state is set to 4 when nothing was saved yet, 0 per
 * written buffer, 3 at the end, 2 on request failure and 1 from cancel.
 */
package com.huawei.weplayer.download;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.huawei.weplayer.DB.DownLoadInfoDao;
import com.huawei.weplayer.activity.PlayerActivity;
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

public class VideoPreloadManager {
    public static final String TAG = "VCM4Preload";
    private static VideoPreloadManager mInstance;
    private Context mContext;
    private Map<String, WeakReference<VideoPreLoadRunnable>> mRunnableMap;
    private ExecutorService mExecutorService;

    private VideoPreloadManager(Context context) {
        mExecutorService = Executors.newFixedThreadPool(8);
        mRunnableMap = new HashMap<>();
        this.mContext = context;
    }

    /**
     * Uses the application context, and the repeated null check under the class lock builds the
     * single manager once.
     */
    public static VideoPreloadManager getInstance(Context context) {
        context = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (VideoPreloadManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoPreloadManager(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * 预加载视频
     */
    public void preloadVideo(String url) {
        // Empty URLs are ignored and URLs not starting with http are only logged, so local files
        // are never queued.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                LogUtils.i(String.format("preloadVideo,网络文件,开始下载:ulr=%s", url));
                // Preloading the same URL again first cancels the older task, so only one task
                // writes the file and the map entry always points at the task that runs.
                cancelPreLoadVideo2(url);
                VideoPreLoadRunnable videoPreLoadRunnable = new VideoPreLoadRunnable(url);
                // The map holds only a weak reference; once a finished task is collected, get()
                // returns null and a later cancel for that URL does nothing.
                mRunnableMap.put(url, new WeakReference<VideoPreLoadRunnable>(videoPreLoadRunnable));
                mExecutorService.execute(videoPreLoadRunnable);
            } else {
                LogUtils.i(String.format("preloadVideo,本地文件:ulr=%s", url));
            }
        }
    }

    /**
     * 取消预加载
     */
    public void cancelPreLoadVideo(String url) {
        // Only raises the flag, which run() checks at start and again when the reply arrives. A
        // download already streaming is not stopped.
        LogUtils.i(String.format("cancelPreLoadVideo,ulr=%s", url));
        if (mRunnableMap != null && !TextUtils.isEmpty(url)) {
            WeakReference<VideoPreLoadRunnable> videoPreLoadRunnableWeakReference = mRunnableMap.get(url);
            if (videoPreLoadRunnableWeakReference != null) {
                VideoPreLoadRunnable videoPreLoadRunnable = videoPreLoadRunnableWeakReference.get();
                if (videoPreLoadRunnable != null) {
                    LogUtils.i(String.format("cancelPreLoadVideo,取消网络请求,ulr=%s", url));
                    videoPreLoadRunnable.setCanceled(true);
                }
            }
        }

    }

    /**
     * Unlike cancelPreLoadVideo, also calls cancel(url), which aborts an OkHttp call already
     * registered by onResponse and sets that URL's row to state 1, before raising the flag.
     */
    public void cancelPreLoadVideo2(String url) {
        LogUtils.i(String.format("cancelPreLoadVideo,ulr=%s", url));
        if (mRunnableMap != null && !TextUtils.isEmpty(url)) {
            WeakReference<VideoPreLoadRunnable> videoPreLoadRunnableWeakReference = mRunnableMap.get(url);
            if (videoPreLoadRunnableWeakReference != null) {
                VideoPreLoadRunnable videoPreLoadRunnable = videoPreLoadRunnableWeakReference.get();
                if (videoPreLoadRunnable != null) {
                    LogUtils.i(String.format("cancelPreLoadVideo,取消网络请求,ulr=%s", url));
                    videoPreLoadRunnable.cancel(url);
                    videoPreLoadRunnable.setCanceled(true);
                }
            }
        }

    }

    /**
     * Downloads one URL with resume support and mirrors progress into the DownLoadInfo table.
     * downLoadInfo, contentLength and downloadLength belong to each runnable, so runnables do not
     * share them.
     */
    private static class VideoPreLoadRunnable implements Runnable {
        /**
         * Returned by getContentLength when the length cannot be read; it also leaves the Range
         * end open.
         */
        public static final long TOTAL_ERROR = -1;
        private String mUrl;
        /**
         * Atomic because it is set from the caller's thread and read on the pool thread in run()
         * and on OkHttp's callback thread.
         */
        private AtomicBoolean isCanceled = new AtomicBoolean(false);
        private DownLoadInfo downLoadInfo;
        /**
         * Filled by onResponse with the live call for this task's URL, so cancel(url) can abort a
         * stream in progress.
         */
        public HashMap<String, Call> downCalls; //用于存放下载请求
        private long contentLength;//总大小
        private long downloadLength;//已下载的大小
        private long duringCache = 0;   //单位时间内缓存的文件字节数
        private int times = 0;          //下载次数，累计至20次,缓存速度刷新
        private long lastCacheTime = 0; //一组（20次）下载所用时间
        private long firstCacheTime = 0;//一组（20次）下载起始时间
        private long cacheSpeed = 0;    //下载速度 bytes/second 目前作为暂存变量

        public VideoPreLoadRunnable(String url) {
            mUrl = url;
            downCalls = new HashMap<String, Call>();
        }

        /**
         * Only finds a call after onResponse has registered it. Before the response arrives, the
         * canceled flag set next to this call stops the task when it does.
         */
        public void cancel(String url) {
            Call call = downCalls.get(url);
            if (call != null) {
               call.cancel();
                LogUtils.d("cancel： ");
                // Looks the row up afresh by URL, so the state change lands on the stored row even
                // if this task has not loaded it yet; exactly one row with this URL is expected.
                downLoadInfo = PlayerActivity.downLoadInfoDao.queryBuilder().where(
                        DownLoadInfoDao.Properties.Url.eq(url)).build().unique();
                downLoadInfo.setState(1);
                PlayerActivity.downLoadInfoDao.update(downLoadInfo);
            }
            // The entry is removed even when no call was found.
            downCalls.remove(url);
        }


        public void setCanceled(boolean canceled) {
            isCanceled.set(canceled);
        }

        @Override
        public void run() {
            // The flag is read here and again when the reply arrives. Later cancels go through
            // cancel(url).
            if (isCanceled.get()) {
                LogUtils.d("isCanceled");
                LogUtils.i(String.format("cancelPreLoadVideo,取消网络请求,成功(未下载数据),url=%s", mUrl));
            } else {
                LogUtils.d("isCanceled false");
                downloadFile(mUrl);
            }
        }

        /**
         * Runs on a pool thread: getContentLength blocks there, while the ranged download is
         * enqueued and completes on OkHttp's thread, so run() returns before any data is written.
         */
        public void downloadFile(final String url) {
            LogUtils.d("startTime=" + System.currentTimeMillis());

            OkHttpClient mOkHttpClient = new OkHttpClient();
            contentLength = getContentLength(url, mOkHttpClient);
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            // Same MD5 generator as VideoCacheManager with a downed prefix, so clearDefaultCache
            // can find and delete this file.
            final String name = "downed" + fileNameGenerator.generate(url);

            // With an empty table no row is read: downLoadInfo stays null, downloadLength stays 0
            // and the file is written from the start with no progress saved. Otherwise a row for
            // this URL is expected, and its saved size becomes the resume offset.
            if (PlayerActivity.downLoadInfoDao.count() != 0) {
                downLoadInfo = PlayerActivity.downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(url))
                        .build().unique();
                downloadLength = PlayerActivity.downLoadInfoDao.queryBuilder().where(
                        DownLoadInfoDao.Properties.Url.eq(url)).list().get(0).getDownLoadSize();
                // Nothing saved yet, so the row is marked 4 until the first buffer switches it to
                // 0.
                if (downloadLength == 0) {
                    downLoadInfo.setState(4);
                }
                downLoadInfo.setTotalSize(contentLength);
                downLoadInfo.setDownLoadPath("/storage/emulated/0/lordaren/video_cache/" + name);
                PlayerActivity.downLoadInfoDao.update(downLoadInfo);
                LogUtils.d("contentLength: " + contentLength + " downloadLength: " + downloadLength);
            }

            // Resumes from the saved offset. For example, 1,000,000 of 5,000,000 bytes done sends
            // "bytes=1000000-5000000". When the length is unknown the end is left open.
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadLength + "-" + (contentLength == TOTAL_ERROR ? "" : contentLength))//从已下载位置续传
                    .url(url)
                    .build();

            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, IOException e) {
                    e.printStackTrace();
                    // The row is null when the table held no row at the start.
                    if (downLoadInfo != null) {
                        downLoadInfo.setState(2);
                        PlayerActivity.downLoadInfoDao.update(downLoadInfo);
                    }
                    LogUtils.d("download failed url:" + url + " IOException: " + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    long sum = 0;
                    long total;
                    try {
                        // Registered before the checks below, so cancel(url) can find the call for
                        // the rest of the stream.
                        downCalls.put(url, call);
                        // A task cancelled before its reply arrived writes nothing.
                        if (!response.isSuccessful() || isCanceled.get()) {
                            LogUtils.d("download failed url:" + url + " code: " + response.code());
                            return;
                        }
                        is = response.body().byteStream();
                        // The reply to a ranged request carries only the remaining bytes, so the
                        // saved offset is added back to get the whole size.
                        total = response.body().contentLength() + downloadLength;
                        LogUtils.d("total: " + byteToMB(total));
                        LogUtils.d("name: " + name + " url: " + url);
                        File file = new File("/storage/emulated/0/lordaren/video_cache/", name);
                        // Opens in append mode when resuming, so resumed bytes follow the ones already
                        // on disk; otherwise an existing file is overwritten.
                        fos = new FileOutputStream(file, downloadLength > 0);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Example: resuming at 1,000,000 with a 4,000,000-byte reply gives
                            // total 5,000,000; after the first 2,048 bytes progress is 1,002,048 /
                            // 5,000,000 × 100 = 20.04, cast down to 20.
                            int progress = (int) (((float) (downloadLength + sum) / total) * 100);
                            LogUtils.d("progress: " + progress + " len:" + len + " sum: " + sum + "total: " + total);

                            // The row is written to the database after every buffer of up to 2,048
                            // bytes, together with the saved size and a speed sample.
                            if (downLoadInfo != null) {
                                LogUtils.d("user != null");
                                downLoadInfo.setCompelete_progress((long) progress);
                                downLoadInfo.setState(0);
                                downLoadInfo.setDownLoadSize(downloadLength + sum);
                                updateCacheSpeed(len);
                                PlayerActivity.downLoadInfoDao.update(downLoadInfo);
                            } else {
                                LogUtils.d("user == null");
                            }
                        }
                        fos.flush();

                        // Reached only when the stream ended without an exception; an exception
                        // while reading or writing is caught below, so the row keeps whatever
                        // state was last written.
                        if (downLoadInfo != null) {
                            downLoadInfo.setState(3);
                            PlayerActivity.downLoadInfoDao.update(downLoadInfo);
                        }
                        LogUtils.d("download success");

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("download failed e:" + e.toString());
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
         * Used only for the log line; same unit rules as DownLoadVideoEntity.byteToMB but with no
         * special case for zero, which prints "0 B".
         */
        private String byteToMB(long filesize) {
            if (filesize >= 1024 * 1024 * 1024) {//GB
                float temp = (float) filesize / (1024 * 1024 * 1024);
                return String.format(Locale.CHINA, "%.1f GB", temp);
            } else if (filesize >= 1024 * 1024) {//MB
                float temp = (float) filesize / (1024 * 1024);
                return String.format(temp > 100 ? "%.0f MB" : "%.1f MB", temp);
            } else if (filesize > 1024) {//KB
                float temp = (float) filesize / (1024);
                return String.format(temp > 100 ? "%.0f KB" : "%.1f KB", temp);
            } else {
                return String.format(Locale.CHINA, "%d B", filesize);
            }
        }

        /**
         * Makes a full synchronous GET on the calling thread and closes it after reading the
         * length; a zero length, a failed status or an IOException all yield TOTAL_ERROR. OkHttp
         * reports -1 when the length is unknown, which equals TOTAL_ERROR.
         */
        private long getContentLength(String downloadUrl, OkHttpClient okHttpClient) {
            Request request = new Request.Builder()
                    .url(downloadUrl)
                    .build();
            try {
                okhttp3.Response response = okHttpClient.newCall(request).execute();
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

        /**
         * 下载速度
         */
        private void updateCacheSpeed(long len) {
            // Counts buffers in groups of 20: the first sets the start time and the twentieth adds
            // the current time to lastCacheTime, which starts the group at 0, to get the elapsed
            // milliseconds. downLoadInfo is non-null here because the only caller checks it.
            times ++;
            duringCache += len;
            if (times == 1) {
                firstCacheTime = System.currentTimeMillis();
            }
            if (times == 20) {
                lastCacheTime += System.currentTimeMillis();

                //时间差<=0时，不更新下载速度，沿用上次的下载速度
                long duringTime = lastCacheTime - firstCacheTime;
                if (duringTime != 0 && duringTime > 0) {

                    LogUtils.d("duringCache: " + duringCache + " duringTime: " + duringTime);
                    firstCacheTime = 0;
                    lastCacheTime = 0;
                    // Division is integral and happens before the multiply: 40,960 bytes over 20
                    // ms gives 40,960 / 20 = 2,048, times 1024 = 2,097,152 stored as the row's
                    // speed.
                    cacheSpeed = duringCache / duringTime * 1024;
                    downLoadInfo.setSpeed(cacheSpeed);
                    duringCache = 0;
                    times = 0;
                }
            }
        }

    }

}
