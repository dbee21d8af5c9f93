/*
 * Stand-in for the AndroidVideoCache library (CacheListener): told how much of a URL is cached,
 * written from this project's callers.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
