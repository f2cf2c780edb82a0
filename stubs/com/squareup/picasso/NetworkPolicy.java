// Stand-in for Picasso NetworkPolicy (not served as a jar for the version this app calls): only what this app calls.
package com.squareup.picasso;

public enum NetworkPolicy {
    NO_CACHE(1), NO_STORE(1 << 1), OFFLINE(1 << 2);

    public final int index;

    NetworkPolicy(int index) {
        this.index = index;
    }

    public static boolean shouldReadFromDiskCache(int networkPolicy) {
        return (networkPolicy & NO_CACHE.index) == 0;
    }

    public static boolean shouldWriteToDiskCache(int networkPolicy) {
        return (networkPolicy & NO_STORE.index) == 0;
    }

    public static boolean isOfflineOnly(int networkPolicy) {
        return (networkPolicy & OFFLINE.index) != 0;
    }
}
