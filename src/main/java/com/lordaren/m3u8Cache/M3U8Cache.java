/*
 * Runs one Job per URL on a three-thread pool. Each job fetches the playlist, following a master
 * playlist to its first variant, rewrites it with numbered local names, then downloads missing
 * files in order. tasks keeps an M3U8Task per URL for the process lifetime, while running holds
 * only active jobs. pause removes a job from running, marks it cancelled and cancels its HTTP
 * call. Listener events are posted to the main thread.
 */
package com.lordaren.m3u8Cache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lordaren.m3u8Cache.bean.M3U8Task;
import com.lordaren.m3u8Cache.utils.MUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Caches HLS playlists for offline play. Each URL gets a folder (MD5 of the URL) below the save dir
 * of M3U8CacheConfig, holding a local playlist whose entries point to the stored segments by file
 * name, so EncryptM3U8Server can serve the folder back over HTTP. The local playlist is written
 * before the first segment, so playback can start while the rest is still loading.
 * With an encrypt key set, stored segments are XOR-ed with it (MUtils.xor) and the server undoes it.
 */
public class M3U8Cache {
    public static final String LOCAL_PLAYLIST = "local.m3u8";
    private static final M3U8Cache INSTANCE = new M3U8Cache();
    /**
     * Captures the quoted URI attribute, e.g. URI="key.bin" yields key.bin.
     */
    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]+)\"");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Up to three URLs cache at once. Daemon threads do not keep the process alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "M3U8Cache");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A restarted URL reuses its existing task object from tasks.
     */
    private final Map<String, M3U8Task> tasks = new ConcurrentHashMap<>();
    private final Map<String, Job> running = new ConcurrentHashMap<>();
    /**
     * Volatile, because worker threads and main-thread runnables read these without locking.
     */
    private volatile OnM3U8CacheListener listener;
    private volatile String encryptKey = "";

    public static M3U8Cache getInstance() {
        return INSTANCE;
    }

    public void setOnM3U8CacheListener(OnM3U8CacheListener listener) {
        this.listener = listener;
    }

    public void setEncryptKey(String encryptKey) {
        // Null is stored as an empty string, so download can always call getBytes on it.
        this.encryptKey = encryptKey == null ? "" : encryptKey;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    /**
     * True when the local playlist and every file it names are stored.
     */
    public boolean checkM3U8IsExist(String url) {
        // A missing or unreadable playlist counts as not cached; a playlist with no entries counts
        // as complete.
        File dir = dirOf(url);
        File playlist = new File(dir, LOCAL_PLAYLIST);
        if (!playlist.isFile()) {
            return false;
        }
        try {
            for (String name : localEntries(readFile(playlist))) {
                if (!new File(dir, name).isFile()) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Path of the local playlist of this URL; it exists once caching has read the remote one.
     */
    public String getM3U8Path(String url) {
        return new File(dirOf(url), LOCAL_PLAYLIST).getPath();
    }

    /**
     * Starts caching the URL unless it is already queued or running. Stored segments are kept.
     */
    public synchronized void cache2(String url) {
        start(url);
    }

    /**
     * Pauses the URL when it is caching, otherwise starts it.
     */
    public synchronized void cache(String url) {
        // Acts as a toggle: a second call pauses and a third resumes. Resuming keeps stored
        // segments, since Job skips files that exist.
        if (running.containsKey(url)) {
            pause(url);
        } else {
            start(url);
        }
    }

    public synchronized void cancel(List<String> urls) {
        // Iterates over a copy; URLs that are not running are ignored.
        for (String url : new ArrayList<>(urls)) {
            pause(url);
        }
    }

    private void start(String url) {
        // The synchronized callers make this check-then-put atomic. PENDING is posted before the
        // job is queued.
        if (running.containsKey(url)) {
            return;
        }
        M3U8Task task = tasks.get(url);
        if (task == null) {
            task = new M3U8Task(url);
            tasks.put(url, task);
        }
        task.setState(M3U8Task.PENDING);
        Job job = new Job(task);
        running.put(url, job);
        notifyListener(task, M3U8Task.PENDING, null, 0, 0, 0);
        executor.execute(job);
    }

    private void pause(String url) {
        Job job = running.remove(url);
        if (job == null) {
            return;
        }
        // Removal from running comes first, so the job's finally cannot drop a newer job for the
        // same URL. Cancelling the call breaks a blocked request, and the resulting exception is
        // swallowed because cancelled is set.
        job.cancelled = true;
        Call call = job.call;
        if (call != null) {
            call.cancel();
        }
        job.task.setState(M3U8Task.PAUSE);
        notifyListener(job.task, M3U8Task.PAUSE, null, 0, 0, 0);
    }

    private final class Job implements Runnable {
        final M3U8Task task;
        /**
         * Written by pause on another thread, and checked between steps and inside the download
         * loop.
         */
        volatile boolean cancelled;
        volatile Call call;

        Job(M3U8Task task) {
            this.task = task;
        }

        @Override
        public void run() {
            String url = task.getUrl();
            try {
                if (cancelled) {
                    return;
                }
                task.setState(M3U8Task.PREPARE);
                notifyListener(task, M3U8Task.PREPARE, null, 0, 0, 0);
                File dir = dirOf(url);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                String playlistUrl = url;
                String text = fetchText(this, playlistUrl);
                // In a master playlist, the first non-comment line is taken as the variant and
                // resolved against the master URL.
                if (text.contains("#EXT-X-STREAM-INF")) {
                    // Master playlist: the first variant is cached.
                    playlistUrl = resolve(playlistUrl, localEntries(text).get(0));
                    text = fetchText(this, playlistUrl);
                }
                List<String> remotes = new ArrayList<>();
                List<String> names = new ArrayList<>();
                StringBuilder local = new StringBuilder();
                // Rewrites line by line. Key and map URIs become resN and media lines become N.ts,
                // with N the position in one combined list, so a KEY then two segments gives res0,
                // 1.ts, 2.ts. Other lines are copied trimmed, and remote URLs are resolved against
                // the variant URL.
                for (String line : text.split("\r?\n")) {
                    String s = line.trim();
                    if (hasUri(s)) {
                        Matcher m = KEY_URI.matcher(s);
                        if (m.find()) {
                            String name = "res" + names.size();
                            remotes.add(resolve(playlistUrl, m.group(1)));
                            names.add(name);
                            s = s.substring(0, m.start(1)) + name + s.substring(m.end(1));
                        }
                    } else if (!s.isEmpty() && !s.startsWith("#")) {
                        String name = names.size() + ".ts";
                        remotes.add(resolve(playlistUrl, s));
                        names.add(name);
                        s = name;
                    }
                    local.append(s).append('\n');
                }
                // Written before any segment, so a player can open it early; each run rewrites it.
                writeFile(new File(dir, LOCAL_PLAYLIST), local.toString());
                M3U8Task.M3U8Bean bean = new M3U8Task.M3U8Bean(dir.getPath());
                task.setM3U8(bean);
                task.setState(M3U8Task.DOWNLOADING);
                int total = names.size();
                long size = 0;
                // Existing files are skipped and only counted in size. Progress uses positions, so
                // file 3 of 10 gives 0.3 whether or not earlier ones were skipped. Speed is this
                // file's bytes per second: 500000 bytes in 250 ms gives 2000000.
                for (int i = 0; i < total; i++) {
                    if (cancelled) {
                        return;
                    }
                    File file = new File(dir, names.get(i));
                    if (file.isFile()) {
                        size += file.length();
                        continue;
                    }
                    long begin = SystemClock.elapsedRealtime();
                    long length = download(this, remotes.get(i), file);
                    size += length;
                    bean.setFileSize(size);
                    task.setProgress((i + 1) / (float) total);
                    task.setSpeed(length * 1000 / Math.max(1, SystemClock.elapsedRealtime() - begin));
                    notifyListener(task, M3U8Task.DOWNLOADING, null, length, total, i + 1);
                }
                bean.setFileSize(size);
                task.setProgress(1f);
                task.setState(M3U8Task.SUCCESS);
                notifyListener(task, M3U8Task.SUCCESS, null, 0, 0, 0);
            } catch (Exception e) {
                // Failures after a pause stay silent, because pause already sent PAUSE.
                if (cancelled) {
                    return;
                }
                M3U8CacheConfig.log("cache failed " + url + ": " + e);
                task.setState(M3U8Task.ERROR);
                notifyListener(task, M3U8Task.ERROR, e, 0, 0, 0);
            } finally {
                // Two-argument remove drops only this job, so a job started after a pause stays
                // registered.
                running.remove(url, this);
            }
        }
    }

    private String fetchText(Job job, String url) throws IOException {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // Stored so that pause can cancel the request in progress.
        job.call = call;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            String text = body.string();
            // Any body not starting with #EXTM3U is rejected, so an HTML error page is not taken
            // as a playlist.
            if (!text.startsWith("#EXTM3U")) {
                throw new IOException("not an m3u8 playlist: " + url);
            }
            return text;
        }
    }

    /**
     * Stores one file through a temporary name, so a file that exists is always complete.
     */
    private long download(Job job, String url, File target) throws IOException {
        Call call = client.newCall(new Request.Builder().url(url).build());
        job.call = call;
        // The temp file sits in the target's directory, so renameTo stays on one file system.
        File tmp = File.createTempFile(target.getName(), ".tmp", target.getParentFile());
        byte[] key = encryptKey.getBytes(Charset.forName("UTF-8"));
        long length = 0;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (job.cancelled) {
                        throw new IOException("cancelled");
                    }
                    // Each chunk is passed with its byte offset within the file before being
                    // written.
                    MUtils.xor(buf, n, length, key);
                    out.write(buf, 0, n);
                    length += n;
                }
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot write " + target);
        }
        M3U8CacheConfig.log("stored " + target + " (" + length + " bytes)");
        return length;
    }

    private void notifyListener(final M3U8Task task, final int event, final Throwable error,
                                final long length, final int total, final int current) {
        // The listener is read on the main thread at delivery, so a later set or clear still
        // applies. DOWNLOADING calls onCacheItem then onCacheProgress; ERROR and any unmatched
        // event go to onCacheror.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnM3U8CacheListener l = listener;
                if (l == null) {
                    return;
                }
                switch (event) {
                    case M3U8Task.PENDING:
                        l.onCachePending(task);
                        break;
                    case M3U8Task.PREPARE:
                        l.onCachePrepare(task);
                        break;
                    case M3U8Task.DOWNLOADING:
                        l.onCacheItem(task, length, total, current);
                        l.onCacheProgress(task);
                        break;
                    case M3U8Task.SUCCESS:
                        l.onCacheSuccess(task);
                        break;
                    case M3U8Task.PAUSE:
                        l.onCachePause(task);
                        break;
                    default:
                        l.onCacheror(task, error);
                        break;
                }
            }
        });
    }

    /**
     * The folder name is the MD5 of the URL string, so one URL always maps to one folder.
     */
    private static File dirOf(String url) {
        return new File(M3U8CacheConfig.getSaveDir(), md5(url));
    }

    private static String resolve(String base, String ref) {
        // Relative entries resolve against the playlist URL; HttpUrl.get throws for a base that is
        // not http or https.
        HttpUrl url = HttpUrl.get(base).resolve(ref);
        if (url == null) {
            throw new IllegalArgumentException("bad playlist entry: " + ref);
        }
        return url.toString();
    }

    /**
     * Tags whose URI attribute names a file the player loads: the key and the init segment.
     */
    private static boolean hasUri(String line) {
        return line.startsWith("#EXT-X-KEY") || line.startsWith("#EXT-X-MAP");
    }

    /**
     * File names (or URIs) a playlist refers to: its non-comment lines and tag URIs.
     */
    private static List<String> localEntries(String text) {
        // Uses the same line rules as the rewrite in Job.run, so on local.m3u8 it yields the
        // stored names.
        List<String> entries = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            String s = line.trim();
            if (hasUri(s)) {
                Matcher m = KEY_URI.matcher(s);
                if (m.find()) {
                    entries.add(m.group(1));
                }
            } else if (!s.isEmpty() && !s.startsWith("#")) {
                entries.add(s);
            }
        }
        return entries;
    }

    private static String readFile(File file) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        }
    }

    private static void writeFile(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(Charset.forName("UTF-8")));
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            // %032x zero-pads, so digests with leading zero bytes still give 32 hex characters.
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
