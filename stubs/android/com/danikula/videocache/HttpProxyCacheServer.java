/*
 * Stand-in for the AndroidVideoCache library's HttpProxyCacheServer (of the fork with
 * stopCacheAndShutdown(String)), written from this project's callers. No local proxy is run:
 * getProxyUrl hands back the file:// URL of a fully cached file, and otherwise the original URL
 * while the file is downloaded into the cache directory in the background (OkHttp), reporting
 * progress to the listeners registered for that URL. The cache keeps at most the given number
 * of files and bytes, dropping the least recently used.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps at most one OkHttp download per URL in the downloads map, and shutdown stops all of them;
 * save streams each body to a .download file and renames it when complete, then trim evicts the
 * oldest files by modification time.
 */
public class HttpProxyCacheServer {

    public static final class Builder {
        private final Context context;
        private File cacheDirectory;
        private int maxFiles = Integer.MAX_VALUE;
        private long maxSize = 512L * 1024 * 1024;
        private Md5FileNameGenerator generator = new Md5FileNameGenerator();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder cacheDirectory(File directory) {
            cacheDirectory = directory;
            return this;
        }

        /** Switches the limit to a file count. */
        public Builder maxCacheFilesCount(int count) {
            maxFiles = count;
            maxSize = Long.MAX_VALUE;
            return this;
        }

        /** Switches the limit to a total size in bytes. */
        public Builder maxCacheSize(long bytes) {
            maxSize = bytes;
            maxFiles = Integer.MAX_VALUE;
            return this;
        }

        public Builder fileNameGenerator(Md5FileNameGenerator generator) {
            this.generator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            File dir = cacheDirectory;
            if (dir == null) {
                File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                dir = new File(base, "video-cache");
            }
            return new HttpProxyCacheServer(dir, maxFiles, maxSize, generator);
        }
    }

    private final File dir;
    private final int maxFiles;
    private final long maxSize;
    private final Md5FileNameGenerator generator;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Call> downloads = new HashMap<>();
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean shutdown;

    private HttpProxyCacheServer(File dir, int maxFiles, long maxSize, Md5FileNameGenerator generator) {
        this.dir = dir;
        this.maxFiles = maxFiles;
        this.maxSize = maxSize;
        this.generator = generator;
    }

    public String getProxyUrl(String url) {
        File cached = new File(dir, generator.generate(url));
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        startCaching(url);
        return url;
    }

    public boolean isCached(String url) {
        return new File(dir, generator.generate(url)).exists();
    }

    /**
     * The library rejects a null listener or url with an exception; this stub stores any pair
     * without a check.
     */
    public void registerCacheListener(CacheListener listener, String url) {
        listeners.add(new Object[]{listener, url});
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (Object[] entry : listeners) {
            if (entry[0] == listener) listeners.remove(entry);
        }
    }

    /** Stops the download of url (its partial file is deleted) and shuts the server down. */
    public void stopCacheAndShutdown(String url) {
        synchronized (downloads) {
            Call call = downloads.remove(url);
            if (call != null) call.cancel();
        }
        shutdown();
    }

    /** Stops every download; nothing more is cached. */
    public void shutdown() {
        shutdown = true;
        synchronized (downloads) {
            for (Call call : downloads.values()) call.cancel();
            downloads.clear();
        }
    }

    private void startCaching(final String url) {
        if (shutdown || !(url.startsWith("http://") || url.startsWith("https://"))) return;
        synchronized (downloads) {
            if (downloads.containsKey(url)) return;
            Call call = client.newCall(new Request.Builder().url(url).build());
            downloads.put(url, call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    finished(url);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response.isSuccessful()) save(url, response.body());
                    } catch (IOException e) {
                        // Cancelled or cut off: the partial file was removed.
                    } finally {
                        response.close();
                        finished(url);
                    }
                }
            });
        }
    }

    private void finished(String url) {
        synchronized (downloads) {
            downloads.remove(url);
        }
    }

    private void save(String url, ResponseBody body) throws IOException {
        String name = generator.generate(url);
        File partial = new File(dir, name + ".download");
        File done = new File(dir, name);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        long total = body.contentLength();
        long read = 0;
        int reported = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                int percent = total > 0 ? (int) Math.min(99, read * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    notify(partial, url, percent);
                }
            }
        } catch (IOException e) {
            partial.delete();
            throw e;
        }
        if (!partial.renameTo(done)) {
            partial.delete();
            throw new IOException("cannot store " + done);
        }
        notify(done, url, 100);
        trim();
    }

    /**
     * Listeners are called here on OkHttp's worker thread, whereas the library posts its cache
     * callbacks to the main looper.
     */
    private void notify(File file, String url, int percent) {
        for (Object[] entry : listeners) {
            if (url.equals(entry[1])) ((CacheListener) entry[0]).onCacheAvailable(file, url, percent);
        }
    }

    /** Drops the least recently used cached files (those named by the generator) beyond the limits. */
    private synchronized void trim() {
        File[] all = dir.listFiles();
        if (all == null) return;
        List<File> cached = new ArrayList<>();
        long size = 0;
        for (File f : all) {
            if (f.isFile() && f.getName().matches("[0-9a-f]{32}")) {
                cached.add(f);
                size += f.length();
            }
        }
        File[] sorted = cached.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        int count = sorted.length;
        for (int i = 0; i < sorted.length - 1 && (count > maxFiles || size > maxSize); i++) {
            size -= sorted[i].length();
            if (sorted[i].delete()) count--;
        }
    }
}
