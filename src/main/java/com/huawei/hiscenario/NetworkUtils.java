/*
 * Queries connectivity and Wi-Fi scan state through Android system services. getConnectedType
 * classifies the active connection as 0 for Wi-Fi, 1 for cellular or -1 otherwise.
 * isNetworkConnected reports whether the active network is available. getUniqueScanResults cuts
 * scan results down to one entry per SSID and capabilities pair. No state is kept between calls.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.huawei.hiscenario.common.util.FindBugs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkUtils {
    public static final Logger LOG = LoggerFactory.getLogger(NetworkUtils.class);

    /**
     * 0: Wi-Fi, 1: mobile, -1: not connected or other.
     */
    public static int getConnectedType(Context mContext) {
        // A null context, a missing service or no connected network all give -1.
        if (mContext == null) {
            return -1;
        }
        ConnectivityManager mConnectivityManager = null;
        int netType = -1;
        Object object = mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (object instanceof ConnectivityManager) {
            mConnectivityManager = (ConnectivityManager) object;
        }
        if (mConnectivityManager == null) {
            LOG.debug("getConnectedType : ConnectivityManager is null");
            return netType;
        }
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // Leaves early unless the active network reports connected, so the version-specific checks
        // below run only while connected.
        if (mNetworkInfo == null || !mNetworkInfo.isConnected()) {
            return netType;
        }
        Object objects = mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mConnectivityManager = null;
        if (objects instanceof ConnectivityManager) {
            mConnectivityManager = (ConnectivityManager) objects;
        }
        if (mConnectivityManager != null) {
            // getActiveNetwork needs API 23, so older versions check the legacy NetworkInfo type,
            // while newer ones check the active network's transports.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    LOG.warn("networkInfo is null");
                    return netType;
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 0;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netType = 1;
                }
            } else {
                Network network = mConnectivityManager.getActiveNetwork();
                if (network == null) {
                    LOG.warn("network is null");
                    return netType;
                }
                NetworkCapabilities networkCapabilities =
                        mConnectivityManager.getNetworkCapabilities(network);
                if (null == networkCapabilities) {
                    LOG.warn("networkCapabilities is null");
                    return netType;
                }
                // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports
                // counts as 0.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return 0;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // Cellular falls through to the final return; any other transport, such as
                    // Ethernet, keeps -1.
                    netType = 1;
                }
            }
        }
        return netType;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager =
                    FindBugs.cast(context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // This tests isAvailable, whereas getConnectedType tests isConnected, so the two
                // methods check different conditions.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static List<ScanResult> getUniqueScanResults(Context context) {
        WifiManager wifiManager =
                FindBugs.cast(
                        context.getApplicationContext()
                                .getSystemService(Context.WIFI_SERVICE));
        // getScanResults returns the latest cached scan results; no new scan is started here.
        List<ScanResult> wlanInfoList = wifiManager.getScanResults();
        // 取SSID列表
        List<ScanResult> reswlanInfoList = new ArrayList<>();
        if (wlanInfoList != null && wlanInfoList.size() > 0) {
            final HashMap<String, Integer> netStates = new HashMap<String, Integer>();
            for (int i = 0; i < wlanInfoList.size(); i++) {
                ScanResult scanResult = wlanInfoList.get(i);
                // Results with an empty SSID are skipped.
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }
                // The key joins SSID and capabilities, so one SSID with two security setups is
                // kept twice; the first entry in list order wins.
                String ssidAndCapabilities = scanResult.SSID + " " + scanResult.capabilities;
                if (!netStates.containsKey(ssidAndCapabilities)) {
                    netStates.put(ssidAndCapabilities, i);
                    reswlanInfoList.add(scanResult);
                }
            }
        }
        return reswlanInfoList;
    }
}
