/*
 * Reports the device's active network as one of this class's connection constants, or as
 * NO_CONNECTTION, using the app context from AarApp. getConnectedType reads the legacy NetworkInfo
 * below API 23 and the active network's transports from API 23 on. isNetworkAvailable builds on
 * getConnectedType, and openWifiSetting opens the system Wi-Fi settings screen from a given
 * activity.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 网络检测工具
 *
 */
public class NetworkUtil {
    /**
     * 没有网络
     */
    public static final int NO_CONNECTTION = -1;

    /**
     * 蜂窝网络
     */
    public static final int CONNECTION_TYPE_MOBILE = 0;

    /**
     * wifi
     */
    public static final int CONNECTION_TYPE_WIFI = 1;

    /**
     * 蓝牙
     */
    public static final int CONNECTION_TYPE_BLUETOOTH = 2;

    /**
     * 以太网
     */
    public static final int CONNECTION_TYPE_ETHERNET = 3;

    /**
     * vpn
     */
    public static final int CONNECTION_TYPE_VPN = 4;

    /**
     * wifiaware
     */
    public static final int CONNECTION_WIFI_AWARE = 5;

    /**
     * lowpan
     */
    public static final int CONNECTION_TYPE_LOWPAN = 6;

    public static final String TAG = NetworkUtil.class.getSimpleName();

    /**
     * 获取当前网络连接状态
     *
     * @return int 返回当前网络连接状态
     */
    public static int getConnectedType() {
        Context context = AarApp.getContext();
        if (context == null) {
            Log.warn(TAG, "the context is null");
            return NO_CONNECTTION;
        }

        // Failing to get a ConnectivityManager counts as no connection.
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(systemService instanceof ConnectivityManager)) {
            return NO_CONNECTTION;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        // Below API 23 the legacy ConnectivityManager type is mapped onto the constants here,
        // since it uses different numbering.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                Log.info(TAG, "getConnectedType() -- connection = ", networkInfo.getType());
                return toConnectionType(networkInfo.getType());
            }
            return NO_CONNECTTION;
        }

        // No active network, or no capabilities for it, also counts as no connection.
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return NO_CONNECTTION;
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            Log.warn(TAG, "getConnectedType and find networkCapabilities is null");
            return NO_CONNECTTION;
        }

        // Transports are tested in a fixed order and the first match wins, so a network that
        // reports both cellular and Wi-Fi is reported as mobile.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return CONNECTION_TYPE_MOBILE;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return CONNECTION_TYPE_WIFI;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return CONNECTION_TYPE_BLUETOOTH;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return CONNECTION_TYPE_ETHERNET;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return CONNECTION_TYPE_VPN;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            return CONNECTION_WIFI_AWARE;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
            return CONNECTION_TYPE_LOWPAN;
        }
        // An active network with none of the listed transports is still reported as no connection.
        return NO_CONNECTTION;
    }

    /**
     * Maps legacy ConnectivityManager types. Any type not listed, such as TYPE_MOBILE and its
     * variants or TYPE_WIMAX, becomes CONNECTION_TYPE_MOBILE.
     */
    private static int toConnectionType(int legacyType) {
        switch (legacyType) {
            case ConnectivityManager.TYPE_WIFI:
                return CONNECTION_TYPE_WIFI;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return CONNECTION_TYPE_BLUETOOTH;
            case ConnectivityManager.TYPE_ETHERNET:
                return CONNECTION_TYPE_ETHERNET;
            case ConnectivityManager.TYPE_VPN:
                return CONNECTION_TYPE_VPN;
            default:
                return CONNECTION_TYPE_MOBILE;
        }
    }

    /**
     * 判断当前网络是否可用
     *
     * @return 是否有网络
     */
    public static boolean isNetworkAvailable() {
        // True for any connected type, including VPN or Bluetooth; only the connection type is
        // checked, not whether the internet can be reached.
        return getConnectedType() != NO_CONNECTTION;
    }

    /**
     * 打开系统wifi设置页面
     *
     * @param activity activity
     */
    public static void openWifiSetting(Activity activity) {
        if (activity == null) {
            Log.warn(TAG, "openWifiSetting activity == null");
            return;
        }
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }
}
