/*
 * Listens for hotspot and Wi-Fi state broadcasts: hotspot on and off changes are forwarded to the
 * registered callback as true or false, and Wi-Fi turning on starts a scan.
 */
package com.huawei.smarthome.deviceadd.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.lib.utils.SafeIntent;

/**
 * Hotspot state broadcast receiver
 */
public class HotspotReceiver extends BroadcastReceiver {
    public static final String TAG = HotspotReceiver.class.getSimpleName();

    /**
     * Set by whoever registers the receiver; while it is null, hotspot changes are logged and
     * dropped.
     */
    public WifiApStateCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent ends the call before anything is logged.
        if (context == null || intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String action = safeIntent.getAction();
        if (TextUtils.equals(action, "android.net.wifi.WIFI_AP_STATE_CHANGED")) {
            // A missing extra reads as 0, which matches neither handled state and is only logged.
            int state = safeIntent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            AppLogger.info(true, TAG, "onReceive wifiAp state: ", state);
            if (callback == null) {
                AppLogger.error(true, TAG, "callback is null.");
                return;
            }
            // 13: 热点已打开, 11: 热点已关闭
            if (state == 13) {
                callback.onWifiApStateChanged(true);
            } else if (state == 11) {
                callback.onWifiApStateChanged(false);
            } else {
                AppLogger.info(true, TAG, "unhandle state: ", state);
            }
        } else if (TextUtils.equals(action, WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            int state = safeIntent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            AppLogger.info(true, TAG, "onReceive wifi state: ", state);
            // Only the enabled state starts a scan; other Wi-Fi states are just logged, and a null
            // WifiManager skips the scan.
            if (state == WifiManager.WIFI_STATE_ENABLED) {
                WifiManager wifiManager = AppContextHelper.getWifiManager();
                if (wifiManager != null) {
                    wifiManager.startScan();
                    wifiManager.getScanResults();
                }
            }
        } else {
            // Any other action is logged and ignored.
            AppLogger.info(true, TAG, "not handle action: ", action);
        }
    }

    /**
     * 热点状态变化回调
     */
    public interface WifiApStateCallback {
        /**
         * 热点状态变化回调
         * @param isWifiApEnabled 是否打开
         */
        void onWifiApStateChanged(boolean isWifiApEnabled);
    }
}
