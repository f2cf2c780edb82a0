/*
 * Static helpers that classify connectivity into three families of integer codes and label them
 * for logs. getConnectedType supplies a connection code. getNetworkType turns that into a network
 * code by also checking the active network, and getScanType turns it into a scan code delivered
 * through a callback. printResult logs a connection, a network and a scan code through
 * printConnectType, printNetwork and printScanType. The static sIsIotNetworkAvailable flag, set
 * from outside, is combined with the stored connect type and the active network in
 * isShowNoNetwork. The remaining helpers open Wi-Fi settings and register or unregister a
 * ConnectivityManager network callback.
 */
package com.huawei.smarthome.homeservice.manager.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.BaseResultCallback;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

/**
 * NetworkUtil
 *
 */
public class NetworkUtil {
    public static final String TAG = NetworkUtil.class.getSimpleName();

    /**
     * 当前网络状态：无网络。
     */
    public static final String NO_NETWORK = "NO_NETWORK";

    public static final String MOBILE = "MOBILE";

    public static final String WIFI = "WIFI";

    public static final String CLOUD = "CLOUD";

    public static final String CLOUD_HILINK = "CLOUD_HILINK";

    /**
     * 当前连接状态：无连接。
     */
    public static final String NO_CONNECTION = "NO_CONNECTION";

    /**
     * The same label is returned for connection code 3, network code 2 and scan code 3, so a
     * logged HILINK does not show which family it came from.
     */
    public static final String HILINK = "HILINK";

    /**
     * 当前连接状态：我的智能家居未配置。
     */
    public static final String HILINK_NOT_CONFIGURE = "HILINK_NOT_CONFIGURE";

    /**
     * 当前连接状态：我的智能家居未登录。
     */
    public static final String HILINK_NOT_LOGIN = "HILINK_NOT_LOGIN";

    public static final String HILINK_5G_NOT_REGISTER = "5G_HILINK_NOT_REGESTER";

    public static final String HILINK_NOT_REGISTER = "HILINK_NOT_REGISTER";

    public static final String IOT_OR_MQTT_NOT_LOGIN = "IOT_OR_MQTT_NOT_LOGIN";

    public static final String OTHER_HILINK = "OTHER_HILINK";

    public static final String AP_COAP = "AP_COAP";

    public static final String NO_SCAN = "NO_SCAN";

    /**
     * Returned by each print method for a code it has no case for.
     */
    public static final String EMPTY_VALUE = "";

    public static final int TIME_OUT_6000 = 6000;

    /**
     * 5G频段
     */
    public static final String WIFI_5G = "5G_WIFI";

    /**
     * SDK version 10
     */
    public static final int SDK_VERSION_10 = 10;

    /**
     * 初始化时间
     */
    public static final long INIT_SERVER_START_TIME = 0;

    /**
     * Starts true and changes only through setIsIotNetworkAvailable; isShowNoNetwork reads it.
     */
    public static boolean sIsIotNetworkAvailable = true;

    public static int getConnectedType() {
        return CommonLibUtil.getNetworkType(AppContextHelper.getAppContext());
    }

    /**
     * Maps a connection code to a network code. Code 2 returns -1 before the active network is
     * checked. Code 3 becomes 1 (CLOUD_HILINK) when the network is connected and 2 (HILINK) when
     * not. Codes -1, 0, 1, 4 and 5 become 0 (CLOUD) or -1 (NO_NETWORK), and any other code gives
     * -1. Example: connection 4 with a connected active network gives 0.
     */
    public static int getNetworkType(int networkInt) {
        AppLogger.logInfo(true, TAG, "getNetworkType - connection = ", Integer.valueOf(networkInt));
        if (networkInt == 2) {
            return -1;
        }
        boolean isAvailable = isNetworkAvailable(AppContextHelper.getAppContext());
        switch (networkInt) {
            case 3:
                if (isAvailable) {
                    return 1;
                } else {
                    return 2;
                }
            case -1:
            case 0:
            case 1:
            case 4:
            case 5:
                if (isAvailable) {
                    return 0;
                } else {
                    return -1;
                }
            default:
                return -1;
        }
    }

    public static void printResult(int connectType, int networkType, int scanType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Finish:-");
        stringBuilder.append("-connectionType is:");
        stringBuilder.append(printConnectType(connectType));
        stringBuilder.append("; networkType is:");
        stringBuilder.append(printNetwork(networkType));
        stringBuilder.append("; scanType is:");
        stringBuilder.append(printScanType(scanType));
        AppLogger.logInfo(true, TAG, "SmartConnectionManager : ", stringBuilder.toString());
    }

    /**
     * Scan code 0 (AP_COAP) when Wi-Fi is connected, otherwise -5, which printScanType labels
     * WIFI_5G.
     */
    public static int getWifiScanType() {
        if (NetworkUtils.isWifiConnected(AppContextHelper.getAppContext())) {
            return 0;
        }
        return -5;
    }

    /**
     * Scan code 1 (HILINK_NOT_REGISTER) when Wi-Fi is connected, otherwise 2
     * (HILINK_5G_NOT_REGISTER).
     */
    public static int getHilinkNotRegisterScanType() {
        if (NetworkUtils.isWifiConnected(AppContextHelper.getAppContext())) {
            return 1;
        }
        return 2;
    }

    /**
     * checkScanByHilink
     *
     */
    public static void checkScanByHilink(BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logError(true, TAG, "checkScanByHilink callback is null");
            return;
        }
        // Stored network codes 1 and 2 (CLOUD_HILINK, HILINK) decide by the stored HiLink login
        // flag: scan 3 when logged in, 4 when not. Any other stored code falls back to
        // getWifiScanType, and every result is reported with code 0 and "OK".
        int networkType = DataBaseApi.getNetworkType();
        if (networkType == 1 || networkType == 2) {
            boolean loginState = DataBaseApi.getHilinkLoginState();
            if (loginState) {
                AppLogger.logInfo(true, TAG, "netChange get isHilinkLogin from restful!");
                callback.onResult(0, "OK", 3);
            } else {
                callback.onResult(0, "OK", 4);
            }
        } else {
            callback.onResult(0, "OK", getWifiScanType());
        }
    }

    /**
     * Reports a scan code for a connection code, always with result code 0 and "OK", and each path
     * answers before returning. Without a connected active network the answer is -6 whatever the
     * connection code. Otherwise 1 gives the Wi-Fi scan type, 0 gives -4 (MOBILE), 3 defers to
     * checkScanByHilink and 4 gives the not-registered scan type. 5 gives -2, -1 and 2 give -3,
     * and any other code gives -1. Example: connection 1 on connected Wi-Fi gives 0.
     */
    public static void getScanType(int connectType, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logError(true, TAG, "getScanType callback is null");
            return;
        }
        AppLogger.logInfo(true, TAG, "getScanType - connection = ", Integer.valueOf(connectType));
        if (isNetworkAvailable(AppContextHelper.getAppContext())) {
            switch (connectType) {
                case 1:
                    int scanType = getWifiScanType();
                    callback.onResult(0, "OK", scanType);
                    break;
                case 0:
                    callback.onResult(0, "OK", -4);
                    break;
                case 3:
                    // The wrapper forwards only the scan code, restating result code 0 and "OK".
                    checkScanByHilink(new BaseResultCallback() {
                        @Override
                        public void onResult(int resultCode, String msg, Object obj) {
                            callback.onResult(0, "OK", obj);
                        }
                    });
                    break;
                case 4:
                    scanType = getHilinkNotRegisterScanType();
                    callback.onResult(0, "OK", scanType);
                    break;
                case 5:
                    callback.onResult(0, "OK", -2);
                    break;
                case -1:
                case 2:
                    callback.onResult(0, "OK", -3);
                    break;
                default:
                    callback.onResult(0, "OK", -1);
                    break;
            }
        } else {
            callback.onResult(0, "OK", -6);
        }
    }

    /**
     * Labels a scan code, pairing each value getScanType and its helpers can produce with a
     * constant; for example, -6 becomes IOT_OR_MQTT_NOT_LOGIN.
     */
    public static String printScanType(int scanInt) {
        switch (scanInt) {
            case 0:
                return AP_COAP;
            case 3:
                return HILINK;
            case 4:
                return HILINK_NOT_LOGIN;
            case -6:
                return IOT_OR_MQTT_NOT_LOGIN;
            case -1:
                return NO_SCAN;
            case 1:
                return HILINK_NOT_REGISTER;
            case -5:
                return WIFI_5G;
            case -3:
                return NO_CONNECTION;
            case -4:
                return MOBILE;
            case 2:
                return HILINK_5G_NOT_REGISTER;
            case -2:
                return OTHER_HILINK;
            default:
                return EMPTY_VALUE;
        }
    }

    /**
     * Labels the network codes produced by getNetworkType, -1 through 2.
     */
    public static String printNetwork(int networkInt) {
        switch (networkInt) {
            case -1:
                return NO_NETWORK;
            case 0:
                return CLOUD;
            case 1:
                return CLOUD_HILINK;
            case 2:
                return HILINK;
            default:
                return EMPTY_VALUE;
        }
    }

    /**
     * Labels the connection codes that getNetworkType and getScanType accept.
     */
    public static String printConnectType(int connectInt) {
        switch (connectInt) {
            case 3:
                return HILINK;
            case 4:
                return HILINK_NOT_REGISTER;
            case 2:
                return HILINK_NOT_CONFIGURE;
            case 5:
                return OTHER_HILINK;
            case 1:
                return WIFI;
            case 0:
                return MOBILE;
            case -1:
                return NO_CONNECTION;
            default:
                return EMPTY_VALUE;
        }
    }

    /**
     * Returns false when no ConnectivityManager is available or there is no active network.
     * Otherwise it reports NetworkInfo.isConnected, so a network that is still connecting counts
     * as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        ConnectivityManager connectivityManager = AppContextHelper.getConnectivityManager();
        NetworkInfo info = null;
        if (connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
        }
        if (info == null) {
            AppLogger.logInfo(true, TAG, "isNetworkAvailable info is null");
            return false;
        }

        isAvailable = info.isConnected();
        return isAvailable;
    }

    /**
     * isShowNoNetwork
     *
     */
    public static boolean isShowNoNetwork(Context context) {
        // Returns true, meaning the no-network state should show, when there is no connected
        // active network. With a network, connect type 2 (HILINK_NOT_CONFIGURE) always returns
        // false, and any other type returns true only when the IoT flag is false.
        int connectType = DataBaseApi.getConnectType();
        boolean isNetworkAvailable = isNetworkAvailable(context);
        if (isNetworkAvailable) {
            if (connectType == 2) {
                AppLogger.logInfo(true, TAG, "isShowNoNetwork connectType\uff1a", Integer.valueOf(connectType));
                return false;
            } else if (sIsIotNetworkAvailable) {
                AppLogger.logInfo(true, TAG, "isShowNoNetwork network is normal");
                return false;
            } else {
                AppLogger.logInfo(true, TAG, "isShowNoNetwork mIsIotNetworkAvailable\uff1a",
                        Boolean.valueOf(sIsIotNetworkAvailable));
                return true;
            }
        } else {
            AppLogger.logInfo(true, TAG, "isShowNoNetwork isNetworkAvailable\uff1a", Boolean.valueOf(isNetworkAvailable));
            return true;
        }
    }

    /**
     * 跳转WIFI设置页
     */
    public static void openWifiSetting(Activity activity) {
        if (activity == null) {
            AppLogger.logInfo(true, TAG, "openWifiSetting activity is null ");
            return;
        }
        // ACTION_WIFI_SETTINGS opens the system Wi-Fi settings screen on top of the given
        // activity.
        Intent wifiIntent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(wifiIntent);
    }

    /**
     * 注册networkcallback
     */
    public static void registerNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.logInfo(false, TAG, "registerNetworkCallback, context is null");
            return;
        }
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null or non-ConnectivityManager service returns silently, with no log and no
        // registration.
        if (!(service instanceof ConnectivityManager)) {
            return;
        }
        // The request is built with no added transports or capabilities. To stop callbacks, the
        // same callback object must later be passed to unNegisterNetworkCallback.
        NetworkRequest request = new NetworkRequest.Builder().build();
        ((ConnectivityManager) service).registerNetworkCallback(request, networkCallback);
    }

    /**
     * 反注册networkcallback
     */
    public static void unNegisterNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.logInfo(false, TAG, "registerNetworkCallback, context is null");
            return;
        }
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // As in registration, a missing ConnectivityManager returns without unregistering
        // anything.
        if (!(service instanceof ConnectivityManager)) {
            return;
        }
        ((ConnectivityManager) service).unregisterNetworkCallback(networkCallback);
    }

    /**
     * isIotNetworkAvailable
     */
    public static boolean getIsIotNetworkAvailable() {
        return sIsIotNetworkAvailable;
    }

    /**
     * 设置IOT网络是否可用
     *
     */
    public static void setIsIotNetworkAvailable(boolean isIotNetworkAvailable) {
        // Read back by getIsIotNetworkAvailable and isShowNoNetwork.
        NetworkUtil.sIsIotNetworkAvailable = isIotNetworkAvailable;
    }
}
