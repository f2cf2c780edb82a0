// Stand-in for the HMS up/download SDK NetworkUtil (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.upload.internal.transporter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hms.framework.network.util.ContextUtil;

public final class NetworkUtil {
    /**
     * No network, or the context is not set.
     */
    public static final int NETWORK_NONE = -1;

    private NetworkUtil() {
    }

    /**
     * The type of the active network (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, ...).
     */
    public static int getNetworkType() {
        Context context = ContextUtil.getContext();
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? NETWORK_NONE : info.getType();
    }
}
