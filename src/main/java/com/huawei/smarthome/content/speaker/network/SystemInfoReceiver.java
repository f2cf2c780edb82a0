/*
 * Listens for connectivity and Wi-Fi hotspot state broadcasts and passes them on to React Native
 * through ModuleCallJs and to in-app listeners through EventBus. On a connectivity change,
 * getNetworkType compares the connected type from NetworkUtil with the static sCurrentNetworkType.
 * Only when it changed does it push the new type, or "None", to JS and fire "reconnected" if now
 * connected. A plain "netChangeFromNative" push always follows. Hotspot changes only dispatch an
 * "ap_changed" event.
 */
package com.huawei.smarthome.content.speaker.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.EventBus;

import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 广播接收器
 */
public class SystemInfoReceiver extends BroadcastReceiver {
    public static final String AP_STATE_CHANGED_BROADCAST = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    /**
     * Pushed to JS in place of a numeric type when connectivity is lost.
     */
    public static final String NETWORK_TYPE_NONE = "None";

    public static final String TAG = SystemInfoReceiver.class.getSimpleName();

    /**
     * Last connected type seen, shared by all receiver instances, with -1 meaning no connection.
     * It starts at 0, so if the first connected broadcast reports type 0, it counts as unchanged
     * and no reconnected event fires.
     */
    public static int sCurrentNetworkType;

    private void getNetworkType(Context context) {
        String targetValue = "networkType";
        Object objectService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = objectService instanceof ConnectivityManager
            ? (ConnectivityManager) objectService
            : null;
        if (connectivityManager == null) {
            Log.error(TAG, "connectivityManager == null");
            return;
        }
        // When React Native has no active instance, the method stops before dispatching any event.
        // net_changed is then skipped too, and sCurrentNetworkType keeps its old value.
        if (!ModuleCallJs.getInstance().hasActiveCatalystInstance()) {
            Log.info(TAG, "react native has not active");
            return;
        }
        boolean isConnectedOrConnecting = false;
        if (NetworkUtil.getConnectedType() != -1) {
            isConnectedOrConnecting = true;
        }
        Log.info(TAG, "Network isConnectedOrConnecting: %{public}b", isConnectedOrConnecting);
        EventBus.Event eventSignIn = new EventBus.Event("net_changed");
        // net_changed fires on every connectivity broadcast that gets this far, whether or not the
        // type changed.
        EventBus.dispatch(eventSignIn);
        if (isConnectedOrConnecting) {
            Log.info(TAG, "connected TYPE: %{public}d", sCurrentNetworkType);
            int currentNetworkType = NetworkUtil.getConnectedType();
            // 判断是否是之前连接网络的切换，当前网络类型和连接类型不同的时候，代表网络切换
            if (sCurrentNetworkType != currentNetworkType) {
                // Example: stored 1, now 0. The stored value becomes 0, JS receives 0 and
                // reconnected fires; a later broadcast that still reports 0 only logs.
                sCurrentNetworkType = currentNetworkType;
                Log.info(TAG, "reconnected");
                // 传递类型给RN
                ModuleCallJs.getInstance().push(targetValue, sCurrentNetworkType);
                EventBus.Event eventReconnected = new EventBus.Event("reconnected");
                EventBus.dispatch(eventReconnected);
            } else {
                Log.info(TAG, "NetworkType is same TYPE: %{public}d", sCurrentNetworkType);
            }
        } else {
            Log.info(TAG, "There's no network connectivity TYPE: %{public}d", sCurrentNetworkType);
            // Only the first loss after a connection pushes "None"; repeated disconnected
            // broadcasts only log.
            if (sCurrentNetworkType != -1) {
                sCurrentNetworkType = -1;
                Log.error(TAG, "network None");
                ModuleCallJs.getInstance().push(targetValue, NETWORK_TYPE_NONE);
            } else {
                Log.info(TAG, "NetworkType None");
            }
        }
    }

    private void pushNetworkType() {
        Log.info(TAG, "pushNetworkType");
        ModuleCallJs.getInstance().push("netChangeFromNative", "");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Log.error(TAG, "onReceive intent is null");
            return;
        }
        if (context == null) {
            Log.error(TAG, "context is null");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Bundle bundle = safeIntent.getExtras();
        // A broadcast without extras is ignored even when its action is one handled below.
        if (bundle == null || safeIntent.getAction() == null) {
            Log.warn(TAG, "safeIntent is invalid");
            return;
        }
        String safeIntentAction = safeIntent.getAction();
        if (TextUtils.equals(safeIntentAction, ConnectivityManager.CONNECTIVITY_ACTION)) {
            getNetworkType(context);
            // Called even when getNetworkType returned early, so this push does not depend on the
            // checks made there.
            pushNetworkType();
        } else if (TextUtils.equals(safeIntentAction, AP_STATE_CHANGED_BROADCAST)) {
            Log.info(TAG, "ap_changed");
            EventBus.Event eventSignIn = new EventBus.Event("ap_changed");
            EventBus.dispatch(eventSignIn);
        } else {
            Log.info(TAG, "action do nothing");
        }
    }
}
