/*
 * Reports the current network type and connectivity, and registers or removes network callbacks.
 * It gets ConnectivityManager from the application context in AppContextHolder, not from any
 * caller's context. getNetworkType and isNetworkAvailable go through getConnectivityManager, which
 * yields null when that context is unset, and each then returns its unknown value, -1 or false.
 * The two callback methods look the service up themselves and log instead of throwing when the
 * context is missing or the system rejects the call. To remove a callback, pass the same object
 * that was registered.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import cafebabe.AppContextHolder;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

public class NetworkUtil {
    /**
     * Returns null rather than throwing when the application context is unset or the lookup gives
     * something other than a ConnectivityManager, so every caller must null-check.
     */
    public static ConnectivityManager getConnectivityManager() {
        Context context = AppContextHolder.context;
        if (context == null) {
            Log.debug("NetworkUtil", "getConnectivityManager context is null");
            return null;
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        Object service = context.getSystemService("connectivity");
        if (service instanceof ConnectivityManager) {
            return (ConnectivityManager) service;
        }
        return null;
    }

    /**
     * 获取网络类型
     *
     * @param context context
     * @return 1 为 wifi, 0 为移动网络, 其他为 -1
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        int type = -1;
        if (context == null) {
            return type;
        }
        // The context argument is only checked for null; the manager comes from AppContextHolder,
        // so a non-null argument still yields -1 when that holder is empty.
        ConnectivityManager connectivityManager = NetworkUtil.getConnectivityManager();
        if (connectivityManager == null) {
            return type;
        }
        // Below API 23 (M) getActiveNetwork does not exist, so the legacy NetworkInfo type is
        // read; from M on, the transports of the active network decide the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null) {
                return type;
            }

            // Any other legacy type, such as Ethernet, leaves the result at -1.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                type = 0;
            }
        } else {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return type;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                return type;
            }

            // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transports
            // yields 1; an Ethernet-only network yields -1.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                type = 1;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                type = 0;
            }
        }
        return type;
    }

    /**
     * 判断网络是否正常连接
     *
     * @return boolean
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = NetworkUtil.getConnectivityManager();
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Uses the NetworkInfo path on every API level; with no manager or no active network the
        // result is false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 注册网络监听回调函数
     *
     * @param networkCallback NetworkCallback
     */
    public static void registerNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        Context context = AppContextHolder.context;
        if (context == null) {
            Log.warn("NetworkUtil", "registerNetworkCallback, context is null");
            return;
        }
        try {
            Object service = context.getSystemService("connectivity");
            if (service instanceof ConnectivityManager) {
                ConnectivityManager connectivityManager = (ConnectivityManager) service;
                // A request built with no added options uses the builder's default capabilities,
                // so the callback follows ordinary networks rather than one specific transport.
                NetworkRequest request = new NetworkRequest.Builder().build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        } catch (SecurityException e) {
            Log.error(true, "NetworkUtil", "registerNetwork error");
        }
    }

    /**
     * 取消注册网络监听回调函数
     *
     * @param networkCallback NetworkCallback
     */
    public static void unregisterNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        Context context = AppContextHolder.context;
        if (context == null) {
            Log.warn("NetworkUtil", "unregisterNetworkCallback, context is null");
            return;
        }
        try {
            Object service = context.getSystemService("connectivity");
            if (service instanceof ConnectivityManager) {
                ConnectivityManager connectivityManager = (ConnectivityManager) service;
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (IllegalArgumentException e) {
            Log.error(true, "NetworkUtil", "unregisterNetwork error");
        }
    }
}
