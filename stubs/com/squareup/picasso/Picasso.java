// Stand-in for Picasso Picasso (the version this app calls is not served as a jar): the shared instance and its
// settings. The request pipeline (request builder, handlers, targets) is the app's own code in
// cafebabe; it reads these settings and the paused tags.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import cafebabe.PicassoRequestBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    private static volatile Picasso singleton;

    public final Context context;

    public final ExecutorService executor;

    public final LruCache memoryCache;

    public final Bitmap.Config defaultBitmapConfig;

    public final OkHttp3Downloader downloader;

    private final Set<Object> pausedTags = new HashSet<>();

    /**
     * How often each tag was cancelled: a cancel stops the requests made before it, not later ones.
     */
    private final Map<Object, Integer> cancelCounts = new HashMap<>();

    public enum Priority {
        LOW, NORMAL, HIGH
    }

    public enum LoadedFrom {
        MEMORY, DISK, NETWORK
    }

    Picasso(Builder builder) {
        context = builder.context;
        executor = builder.executor == null ? Executors.newFixedThreadPool(3) : builder.executor;
        memoryCache = builder.memoryCache == null ? new LruCache(16 * 1024 * 1024) : builder.memoryCache;
        defaultBitmapConfig = builder.defaultBitmapConfig;
        downloader = builder.downloader;
    }

    public static Picasso get() {
        if (singleton == null) {
            throw new IllegalStateException("Picasso has no instance; call setSingletonInstance first");
        }
        return singleton;
    }

    /**
     * The shared instance (the app calls it by its short name too).
     */
    public static Picasso a() {
        return get();
    }

    public static void setSingletonInstance(Picasso picasso) {
        singleton = picasso;
    }

    public PicassoRequestBuilder load(String path) {
        return new PicassoRequestBuilder(this, path == null ? null : Uri.parse(path), 0);
    }

    public PicassoRequestBuilder load(int resourceId) {
        return new PicassoRequestBuilder(this, null, resourceId);
    }

    /**
     * Same as load (the app calls it by its short name too).
     */
    public PicassoRequestBuilder a(String path) {
        return load(path);
    }

    public synchronized void cancelTag(Object tag) {
        cancelCounts.merge(tag, 1, Integer::sum);
        pausedTags.remove(tag);
    }

    public synchronized void pauseTag(Object tag) {
        pausedTags.add(tag);
    }

    public synchronized void resumeTag(Object tag) {
        pausedTags.remove(tag);
    }

    /**
     * The number of cancels of the tag so far; a request made before a later cancel is dropped.
     */
    public synchronized int cancelCount(Object tag) {
        Integer count = cancelCounts.get(tag);
        return count == null ? 0 : count;
    }

    /**
     * Same as cancelTag (the app calls it by its short name too).
     */
    public void b(Object tag) {
        cancelTag(tag);
    }

    /**
     * Same as pauseTag (the app calls it by its short name too).
     */
    public void c(Object tag) {
        pauseTag(tag);
    }

    /**
     * Same as resumeTag (the app calls it by its short name too).
     */
    public void d(Object tag) {
        resumeTag(tag);
    }

    public static class Builder {
        private final Context context;

        private ExecutorService executor;

        private LruCache memoryCache;

        private Bitmap.Config defaultBitmapConfig;

        private OkHttp3Downloader downloader;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder executor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder memoryCache(LruCache memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        public Builder defaultBitmapConfig(Bitmap.Config config) {
            defaultBitmapConfig = config;
            return this;
        }

        public Builder downloader(OkHttp3Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Picasso build() {
            return new Picasso(this);
        }
    }
}
