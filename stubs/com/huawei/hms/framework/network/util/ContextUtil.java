// Stand-in for the HMS network framework ContextUtil (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.util;

import android.content.Context;

/**
 * Holds the application context the network framework works with.
 */
public final class ContextUtil {
    private static Context sContext;

    private ContextUtil() {
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
