// Stand-in for Picasso LruCache (not served as a jar for the version this app calls): a memory cache of bitmaps
// bounded by their byte size.
package com.squareup.picasso;

import android.graphics.Bitmap;

public final class LruCache {
    private final android.util.LruCache<String, Bitmap> cache;

    public LruCache(int maxByteCount) {
        cache = new android.util.LruCache<String, Bitmap>(maxByteCount) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }
}
