// Stand-in for the HMS network framework Cache (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.cache;

import java.io.File;

/**
 * A disk cache of HTTP responses, kept by okhttp in the directory.
 */
public class Cache {
    private final okhttp3.Cache mOkCache;

    public Cache(File directory, long maxSize) {
        mOkCache = new okhttp3.Cache(directory, maxSize);
    }

    public okhttp3.Cache getOkCache() {
        return mOkCache;
    }
}
