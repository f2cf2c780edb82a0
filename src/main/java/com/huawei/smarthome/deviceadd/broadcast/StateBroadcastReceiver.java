/*
 * Turns Wi-Fi and Bluetooth state broadcasts into calls on a single StateListener, reacting only
 * once the radio has settled into on or off. The current state is read from the system managers
 * rather than from the intent extras. The first settled Wi-Fi broadcast after construction is
 * ignored.
 */
package com.huawei.smarthome.deviceadd.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import cafebabe.AppContextHelper;
import cafebabe.Logger;

/**
 * 监听WiFi和蓝牙状态变化的广播接收器
 */
public class StateBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = StateBroadcastReceiver.class.getSimpleName();

    /**
     * This is set to false after the first settled Wi-Fi broadcast is dropped; the Wi-Fi state
     * change action is a sticky broadcast, so registering usually delivers the current state at
     * once.
     */
    public boolean skipInitial = true; // 忽略首次广播改变状态

    public StateListener listener;

    /**
     * 状态改变监听器
     */
    public interface StateListener {
        /**
         * WiFi状态改变
         */
        void onWifiStateChange();

        /**
         * 蓝牙状态改变
         */
        void onBlueToothStateChange();
    }

    public StateBroadcastReceiver(StateListener stateListener) {
        listener = stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            WifiManager wifiMgr = AppContextHelper.getWifiManager();
            if (wifiMgr == null) {
                return;
            }
            int wifiState = wifiMgr.getWifiState();
            // Transitional states such as enabling or disabling are ignored, so the listener fires
            // once per completed switch.
            if (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_DISABLED) {
                if (skipInitial) {
                    skipInitial = false;
                    return;
                }
                Logger.info(true, TAG, "onWifiStateChange");
                listener.onWifiStateChange();
            }
        } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            BluetoothAdapter bluetoothAdapter = AppContextHelper.getBluetoothAdapter();
            if (bluetoothAdapter == null) {
                return;
            }
            int bluetoothState = bluetoothAdapter.getState();
            // Bluetooth has no initial skip, so its first on or off broadcast is reported.
            if (bluetoothState == BluetoothAdapter.STATE_ON || bluetoothState == BluetoothAdapter.STATE_OFF) {
                Logger.info(true, TAG, "onBlueToothStateChange");
                listener.onBlueToothStateChange();
            }
        } else {
            Logger.info(true, TAG, "Unknown state change");
        }
    }
}
