// Stand-in for the HMS NetWorkUtil (not served as a jar): only what this app calls.
package com.huawei.hms.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetWorkUtil {
    /**
     * No connected network.
     */
    public static final int NONE = 0;

    public static final int WIFI = 1;

    public static final int MOBILE = 2;

    private NetWorkUtil() {
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
