// Stand-in for the HMS network framework CacheControl (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.cache;

import com.huawei.hms.framework.network.restclient.Headers;

import java.util.Locale;

/**
 * The Cache-Control directives of a response.
 */
public class CacheControl {
    private boolean mNoCache;

    private boolean mNoStore;

    private int mMaxAgeSeconds = -1;

    public static CacheControl parse(Headers headers) {
        CacheControl cacheControl = new CacheControl();
        String value = headers == null ? null : headers.get("Cache-Control");
        if (value == null) {
            return cacheControl;
        }
        for (String directive : value.split(",")) {
            String item = directive.trim().toLowerCase(Locale.ROOT);
            if ("no-cache".equals(item)) {
                cacheControl.mNoCache = true;
            } else if ("no-store".equals(item)) {
                cacheControl.mNoStore = true;
            } else if (item.startsWith("max-age=")) {
                try {
                    cacheControl.mMaxAgeSeconds = Integer.parseInt(item.substring("max-age=".length()));
                } catch (NumberFormatException e) {
                    cacheControl.mMaxAgeSeconds = -1;
                }
            }
        }
        return cacheControl;
    }
}
