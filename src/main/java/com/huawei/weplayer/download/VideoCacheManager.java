/*
 * Keeps one process-wide HttpProxyCacheServer in a static field and exposes it through a lazily
 * built singleton. The constructor shuts down any server already held and builds one that stores
 * at most 20 files, named by the MD5 of the URL, in a video_cache folder chosen by
 * getCacheParentDirectory. getProxy returns that server, or builds a separate one with a 1 GB size
 * limit when none exists yet; a later first getInstance call replaces it. The instance methods
 * delegate to the static server, and clearDefaultCache removes a URL's files from the fixed
 * external path using the same MD5 naming.
 */
package com.huawei.weplayer.download;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.util.StorageUtil;

import java.io.File;

public class VideoCacheManager implements CacheListener{
    private static HttpProxyCacheServer mCacheServer;
    private static VideoCacheManager mInstance;
    private static DownLoadInfo downLoadInfo;

    private static final String TAG = "VCM";

    /**
     * Converts to the application context before storing anything, so the singleton does not hold
     * an Activity; the repeated null check under the class lock builds the manager only once.
     */
    public static VideoCacheManager getInstance(Context context) {
        context = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (VideoCacheManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoCacheManager(context);
                }
            }
        }

        return mInstance;
    }

    private VideoCacheManager(Context context){
        LogUtils.d("VideoCacheManager");
        File cacheDirectory = getCacheDirectory(context);
        Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        // The field is static, so a server built earlier by getProxy is shut down before being
        // replaced.
        if (mCacheServer != null) {
            mCacheServer.shutdown();
        }
        mCacheServer = new HttpProxyCacheServer.Builder(context)
                // 代理服务器缓存文件最大个数
                .maxCacheFilesCount(20)
                .cacheDirectory(cacheDirectory)
                //设置缓存文件名生成器(用于生成存储在磁盘上的缓存文件的名称)
                .fileNameGenerator(fileNameGenerator)
                .build();
    }

    /**
     * Bypasses getInstance, so a server built here has no cacheDirectory or fileNameGenerator set
     * and those come from the library defaults rather than the video_cache folder.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        LogUtils.d("VideoCacheManager");
        HttpProxyCacheServer proxyCacheServer = mCacheServer;
        if (mCacheServer == null) {
            proxyCacheServer = newProxy(context);
            mCacheServer = proxyCacheServer;
        }
        return proxyCacheServer;
    }


    private static HttpProxyCacheServer newProxy(Context context) {
        LogUtils.d("VideoCacheManager");
        return new HttpProxyCacheServer.Builder(context)
                // 设置缓存文件总大小
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }

    /**
     * 获取视频文件缓存目录
     */
    private File getCacheDirectory(Context context) {
        LogUtils.d("getCacheDirectory");
        File appCacheDir = getCacheParentDirectory(context);
        File individualCacheDir = new File(appCacheDir, "video_cache");
        if (!individualCacheDir.exists()) {
            individualCacheDir.mkdirs();
        }
        return individualCacheDir;
    }

    /**
     * Fallback order: the external "lordaren" folder when storage is mounted, then the app's internal
     * cache, then a fixed /data/data path. A NullPointerException from the state query counts as
     * "not mounted".
     */
    private File getCacheParentDirectory(Context context) {
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        }
        LogUtils.d("getCacheDirectory externalStorageState:" + externalStorageState);
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            LogUtils.d("getCacheDirectory externalStorageState:" + externalStorageState);
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Log.i(TAG, "---xb--- Can't define system cache directory! '" + cacheDirPath + "%s' will be used.");
            appCacheDir = new File(cacheDirPath);
        }
        LogUtils.d("appCacheDir: " + appCacheDir.getAbsolutePath() + " appCacheDir.getName(): " + appCacheDir.getName());
        return appCacheDir;
    }

    /**
     * Returns a non-null File even when mkdirs fails, so on mounted storage the internal cache
     * fallbacks are not reached.
     */
    private static File getExternalCacheDir(Context context) {
        String pathPrix = Environment.getExternalStorageDirectory() + "/";
        LogUtils.d("pathPrix " + pathPrix + "lordaren");
        File dataDir = new File(pathPrix + "lordaren");
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        return dataDir;
    }

    /**
     * Relies on mCacheServer having been set by getInstance; isCached is only logged and does not
     * change the returned URL.
     */
    public String getProxyUrl(String originalUrl) {
        LogUtils.d("getProxyUrl");
        String proxyUrl = mCacheServer.getProxyUrl(originalUrl);
        boolean isCached = mCacheServer.isCached(originalUrl);
        Log.i(TAG, String.format("getProxyUrl:isCached=%b,url=%s,proxyUrl=%s", isCached, originalUrl, proxyUrl));
        return proxyUrl;
    }

    public void registerCacheListener(String videoPath) {
        LogUtils.d("registerCacheListener startPrepare");
        // Registers this object for progress on videoPath; onCacheAvailable only logs, so callers
        // get no result back from it.
        mCacheServer.registerCacheListener(this, videoPath);
    }

    public void unregisterCacheListener() {
        mCacheServer.unregisterCacheListener(this);
    }

    /**
     * 停止缓存，并关闭服务
     */
    public void stopCacheAndShutdown(String url) {
        mCacheServer.stopCacheAndShutdown(url);
    }

    /**
     * 关闭服务
     */
    public void shutdown() {
        // Acts on the static server shared by every caller of getInstance and getProxy.
        mCacheServer.shutdown();
    }


    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        LogUtils.d("percentsAvailable: " + percentsAvailable);
        // The detailed line is logged only once the cache reports 100 percent for a non-null file.
        if (cacheFile != null && percentsAvailable == 100) {
            LogUtils.d("percentsAvailable msg: " + String.format("onCacheAvailable:cacheFile=%s,url=%s,percentsAvailable=%d",
                    cacheFile.getAbsolutePath(), url, percentsAvailable));
        }
    }

    /**
     * Rebuilds the MD5 name of url as the constructor's generator does and deletes three files in
     * the fixed lordaren/video_cache folder: the .download file, the finished cache file, and the
     * file prefixed with downed that VideoPreloadManager writes. Returns true when any of the
     * three deleteFile calls returned true, so a partial clean still reports true.
     */
    public static boolean clearDefaultCache(final Context context, String url) {
        Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        String fileName = fileNameGenerator.generate(url);
        String cachingPath = "/storage/emulated/0/lordaren/video_cache/"+fileName + ".download";
        String cachedPath = "/storage/emulated/0/lordaren/video_cache/"+fileName;
        String downedPath = "/storage/emulated/0/lordaren/video_cache/downed"+fileName;
        LogUtils.d("cachingPath: " + cachingPath + " cachedPath: " + cachedPath + " downedPath: " +downedPath);
        boolean cachingDelete = StorageUtil.deleteFile(cachingPath);
        boolean cachedDelete = StorageUtil.deleteFile(cachedPath);
        boolean downedDelete = StorageUtil.deleteFile(downedPath);
        LogUtils.d("cachingDelete: " + cachingDelete + " cachedDelete: "+cachedDelete + " downedDelete: " +downedDelete);
        return cachingDelete || cachedDelete || downedDelete;
    }
}
