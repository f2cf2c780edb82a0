/*
 * Debounces Wi-Fi broadcasts and turns them into app-wide connected or disconnected notifications.
 * onReceive only reschedules updateRunnable on a main-looper handler, so handleWifiState runs on
 * the main thread once broadcasts pause for 100 ms. handleWifiState refreshes the DHCP server and
 * gateway addresses. It then compares the current state with the static fields
 * sIsFirstMessageReceived, sIsConnected and sNetworkId, which all instances share, and calls
 * notifyWifiState when the connection flips or the connected network changes.
 */
package com.huawei.smarthome.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cafebabe.AppContext;
import cafebabe.DeviceState;
import cafebabe.EventBus;
import cafebabe.LocalStateManager;
import cafebabe.Logger;
import cafebabe.WifiUtil;

import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

/**
 * WiFi状态广播接收器
 *
 */
public class WifiStateReceiver extends BroadcastReceiver {
    public static final String TAG = WifiStateReceiver.class.getSimpleName();
    /**
     * Because these fields are static, they outlive any single receiver; the first handled message
     * always counts as a change.
     */
    public static boolean sIsFirstMessageReceived = true;
    public static boolean sIsConnected = false;
    /**
     * -1 means no network id is known yet, matching what getCurrentNetworkId returns on failure.
     */
    public static int sNetworkId = -1;
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns the current Wi-Fi network id, or -1 when the context, the Wi-Fi service or its
     * connection info is missing.
     */
    public static int getCurrentNetworkId(Context context) {
        if (context == null) {
            return -1;
        }

        WifiManager wifiManager = null;

        Object manager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager instanceof WifiManager) {
            wifiManager = (WifiManager) manager;
        }

        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                return wifiInfo.getNetworkId();
            }
        }
        return -1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            Logger.warn(true, TAG, new Object[] {
                    "context is null or intent is null"
            });
            return;
        }
        // Removing before posting collapses a burst: three broadcasts 50 ms apart give a single
        // run 100 ms after the last one.
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, DELAY_TIME);
    }


    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            handleWifiState(WifiStateReceiver.this, AppContext.getAppContext());
        }
    };
    private static final int DELAY_TIME = 100;

    public static void handleWifiState(WifiStateReceiver wifiStateReceiver,
            Context context) {
        boolean isConnected = WifiUtil.isWifiConnected(context);
        Logger.info(true, TAG, new Object[] {
                "isConnected value is: ",
                isConnected, " sIsFirstMessageReceived is: ", sIsFirstMessageReceived,
                " sIsConnected is: ",
                sIsConnected
        });
        if (!isConnected) {

            // In this class the flag is set here and cleared below only when a new network id is
            // seen while still connected.
            DeviceState.isDisconnected = true;
        }
        CommonLibUtil.setWifiChanged(true);
        if (context != null) {
            WifiManager wifiManager = null;

            Object manager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager instanceof WifiManager) {
                wifiManager = (WifiManager) manager;
            }

            // Server and gateway addresses are refreshed on every run, whether or not the state
            // changed.
            DhcpInfo mWiFiDhcpInfo = (wifiManager == null) ? null : wifiManager.getDhcpInfo();
            if (mWiFiDhcpInfo != null) {
                String ipVal = wifiStateReceiver.ipToString(mWiFiDhcpInfo.serverAddress);
                CommonLibUtil.processString(ipVal);
                String gw = wifiStateReceiver.ipToString(mWiFiDhcpInfo.gateway);
                LocalStateManager.setFastPingAddress(gw);
            }
        }
        boolean isNetworkChanged = false;

        if (sIsFirstMessageReceived) {
            sIsFirstMessageReceived = false;
            sIsConnected = isConnected;
            isNetworkChanged = true;
        } else if (sIsConnected != isConnected) {
            sIsConnected = isConnected;
            isNetworkChanged = true;
        }
        // Without a flip, a disconnected state ends here; a connected one goes on only when the
        // network id is valid and differs from sNetworkId, meaning the device moved to another
        // network.
        if (!isNetworkChanged) {

            if (!isConnected) {
                return;
            }

            int networkId = getCurrentNetworkId(context);
            if ((networkId < 0) || (networkId == sNetworkId)) {
                return;
            }
            sNetworkId = networkId;

            // If a disconnect was seen in between, a disconnected notice goes out first, so
            // listeners see disconnected and then connected.
            if (DeviceState.isDisconnected) {
                DeviceState.isDisconnected = false;
                wifiStateReceiver.notifyWifiState(context, false);
            }
        }
        wifiStateReceiver.notifyWifiState(context, isConnected);
    }

    public final void notifyWifiState(Context context, boolean isConnected) {
        Intent intent = new Intent();
        if (isConnected) {

            // Recording the id here keeps later runs on the same network from notifying again.
            sNetworkId = getCurrentNetworkId(context);
            Logger.info(true, TAG, new Object[] {
                    "wifi state is CONNECTED"
            });
            AppContext.Holder.INSTANCE.notifyAppStateChanged(100001);
            intent.setAction("com.huawei.mw.action.WIFI_CONNECTED");
        } else {
            Logger.info(true, TAG, new Object[] {
                    "wifi state is DISCONNECTED"
            });
            intent.setAction("com.huawei.mw.action.WIFI_DISCONNECTED");
            // Losing Wi-Fi resets the stored service IP to an empty string before listeners are
            // told.
            RestfulServiceConfig.setIp("");
            AppContext.Holder.INSTANCE.notifyAppStateChanged(100002);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        EventBus.dispatch(new EventBus.Event("hilink_wifi_changed"));
    }

    public final String ipToString(int ipAddress) {
        String ip = (ipAddress & 255) + ".";
        ip = ip + ((ipAddress >> 8) & 255) + ".";
        ip = ip + ((ipAddress >> 16) & 255) + ".";
        return ip + ((ipAddress >> 24) & 255);
    }

}
