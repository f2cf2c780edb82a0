// Stand-in for the HMS account-kit CommonUtils (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class CommonUtils2 {
    private CommonUtils2() {
    }

    /**
     * The short name of a request for logs: the part after the last dot or slash.
     */
    public static String getRequestTag(String requestName) {
        if (requestName == null) {
            return "";
        }
        int index = Math.max(requestName.lastIndexOf('.'), requestName.lastIndexOf('/'));
        return requestName.substring(index + 1);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
