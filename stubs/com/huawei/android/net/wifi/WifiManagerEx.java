// Stand-in for the vendor WifiManagerEx (not served as a jar): only what this app calls.
package com.huawei.android.net.wifi;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Vendor Wi-Fi extras, answered from the platform's Wi-Fi Aware feature.
 */
public final class WifiManagerEx {
    /**
     * Query: does the phone support Wi-Fi Aware (NAN)? The answer's first byte is 1 when it does.
     */
    public static final int QUERY_NAN_SUPPORT = 2;

    private WifiManagerEx() {
    }

    public static byte[] getWifiAwareInfo(Context context, int queryType, byte[] queryData) {
        if (context == null || queryType != QUERY_NAN_SUPPORT) {
            return null;
        }
        boolean isSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI_AWARE);
        return new byte[] {(byte) (isSupported ? 1 : 0)};
    }
}
