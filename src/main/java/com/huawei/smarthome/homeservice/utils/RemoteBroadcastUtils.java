/*
 * Holds the broadcast receivers and websocket relays used by RemoteService. On a connectivity
 * broadcast, NetChangeReceiver resets the stored network, connect and scan types. In the
 * foreground it also clears the current hilink device and gateway ids, fires refresh events and
 * tells the service the Wi-Fi changed, then either marks a device-AP connection or starts a new
 * network type check through SmartConnectionManager. DeviceControlReceiver turns an offline
 * broadcast into a deviceStatus message for the service and repeats the reset for the background
 * network change action. Both receivers first store RemoteService.getInstance() in the shared
 * static remoteService and use it afterwards, while the two nested relay classes pass websocket
 * messages and texts on to the service.
 */
package com.huawei.smarthome.homeservice.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.BackgroundResumeManager;
import cafebabe.DeviceGroupChecker;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.WeakCallback;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.event.MqttResHeaderEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.utils.RestfulServiceConfig;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.RemoteService;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

import java.util.Locale;
import cafebabe.WifiHelper;

/**
 * 远程服务相关的广播接收工具
 */
public class RemoteBroadcastUtils {
    // 调用handler
    public static Handler handler;

    // 调用remoteservice
    public static RemoteService remoteService;

    /**
     * Fixed tag shared by every log call in this file, the nested classes included.
     */
    public static String getTag() {
        return "RemoteBroadcastUtils";
    }

    /**
     * 网络变化的广播
     */
    public static class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshed on every broadcast, so the later sendEventMessage and mSetConnectType
            // reads go to the current service instance; the field is static and shared with
            // DeviceControlReceiver.
            remoteService = RemoteService.getInstance();
            AppLogger.warn(true, getTag(), " SmartConnectionManager wifi changed, clear net data");
            // These stored types are reset before the background check, so they change even when
            // the rest is skipped: network type 0 when a network is available, otherwise -1, and
            // connect and scan types -1.
            if (NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
                DataBaseApi.setNetworkType(0);
            } else {
                DataBaseApi.setNetworkType(-1);
            }
            DataBaseApi.setConnectType(-1);
            AppLogger.info(true, getTag(), "SmartConnectionManager wifi switch, write connect type");
            DataBaseApi.setScanType(-1);
            // In the background only the networkChanged flag is raised and the rest is skipped;
            // the application sends the background network change for it on resume.
            if (AppContextHelper.Holder.INSTANCE.isAppStateOnBackground) {
                AppContextHelper.Holder.INSTANCE.networkChanged = true;
                AppLogger.warn(true, getTag(), " mNetChangeReceiver | BaseUtil.getInstance().isAppStateOnBackground()，return！");
                return;
            }
            // The null checks come after the background branch, so even a null intent still raises
            // networkChanged while the app is in the background.
            if (intent == null) {
                AppLogger.warn(true, getTag(), " mNetChangeReceiver | intent == null，return！");
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                AppLogger.warn(true, getTag(), " mNetChangeReceiver | action == null，return！");
                return;
            }

            // Only CONNECTIVITY_ACTION is handled; any other action ends here with no further
            // effect.
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION: // 网络变化
                    // Id used below for the unguided-router test; it is the SSID after
                    // WifiHelper.removeQuotes, while the device-AP test further down reads the
                    // SSID again without that step.
                    String wifiApDeviceId = WifiHelper.removeQuotes(NetworkUtils.getWifiSsid(AppContextHelper.getAppContext()));
                    AppLogger.warn(true, getTag(), "current network: ", CommonLibUtil.processString(wifiApDeviceId));
                    // 重置当前的hilink设备和网关设备 wifi改变时清空
                    DataBaseApi.setInternalStorage("current_hilink_device_id", "");
                    DataBaseApi.setInternalStorage("current_gateway_id", "");
                    // 通知设备列表刷新数据
                    EventBus.dispatch(new EventBus.Event2("devices_changed"));
                    DeviceGroupChecker.reset();
                    // 清空路由器缓存
                    EventBus.dispatch(new EventBus.Event2("clear_home_mbb_info"));
                    // Only in the global region is the stored IP emptied, and the MBB capability
                    // is cleared before it is requested again, in that order.
                    if (CustCommUtil.isGlobalRegion()) {
                        AppLogger.info(true, getTag(), "clear Mbb capability info");
                        RestfulServiceConfig.setIp("");
                        HomeMbbDeviceControlManager.clearCurrentMbbDeviceCapability();
                        HomeMbbDeviceControlManager.getCurrentMbbDeviceCapability();
                    }
                    // 通知wifi已变化
                    remoteService.sendEventMessage("remote_app_msg", "wifi_changed");
                    // 处理连接设备ap的逻辑，网络类型设置为未知
                    boolean isWifiConnected = NetworkUtils.isWifiConnected(AppContextHelper.getAppContext());
                    String ssid = NetworkUtils.getWifiSsid(AppContextHelper.getAppContext());
                    // A device AP is recognised only when Wi-Fi is connected with a non-empty
                    // SSID; one character is trimmed from each end only when the raw SSID is at
                    // least 32 characters long and starts and ends with a double quote, and a
                    // shorter quoted SSID is checked as it is.
                    if (isWifiConnected && !TextUtils.isEmpty(ssid)
                            && SecurityHelper.isDeviceApSsid(ssid.length() >= 32 && ssid.startsWith("\"")
                            && ssid.endsWith("\"") ? SharedHelpers.trimBothEnds(ssid, 1, 1) : ssid)) {
                        // On a device AP the connect and network types become -1, the scan type -3
                        // and both login states false, and no network type check is started.
                        DataBaseApi.setConnectType(-1);
                        DataBaseApi.setNetworkType(-1);
                        DataBaseApi.setScanType(-3);
                        DataBaseApi.setHilinkLoginState(false);
                        DataBaseApi.setWebsocketLoginState(false);
                        AppLogger.warn(true, getTag(), "connected device ap, write connect type");
                    } else {  // 处理连接真实路由器的逻辑
                        // 判断是否为未引导的路由器
                        BaseResultCallback resultCallback = remoteService.mSetConnectType;
                        boolean isUnguidedRouter = false;
                        // A router counts as unguided when its name has at least 14 characters,
                        // starts with one of the two checked prefixes, has only digits and
                        // upper-case letters after the first '-', and ends in two characters equal
                        // to the upper-cased first two characters of computeCheckCode of the part
                        // between the prefix and those two. For a 14-character name with a
                        // 6-character prefix, startIndex is 6, macCode is characters 6 to 11, and
                        // characters 12 and 13 are compared.
                        if (!TextUtils.isEmpty(wifiApDeviceId) && wifiApDeviceId.length() >= 14) {
                            if (wifiApDeviceId.startsWith("HUAWEI-")
                                    || wifiApDeviceId.startsWith("HONOR-")) {
                                int startIndex = wifiApDeviceId.indexOf("-") + 1;
                                boolean isDigitOrUpperCase = true;
                                for (int i = startIndex; i < wifiApDeviceId.length(); i++) {
                                    char value = wifiApDeviceId.charAt(i);
                                    if (!Character.isDigit(value) && !Character.isUpperCase(value)) {
                                        isDigitOrUpperCase = false;
                                        break;
                                    }
                                }
                                if (isDigitOrUpperCase) {
                                    String macCode = wifiApDeviceId.substring(startIndex, wifiApDeviceId.length() - 2);
                                    String lastTwowifiDevice = wifiApDeviceId.substring(wifiApDeviceId.length() - 2);
                                    String initialWifiDevice = SecurityHelper.computeCheckCode(macCode);
                                    // An empty check code, or one shorter than two characters,
                                    // leaves isUnguidedRouter false.
                                    if (!TextUtils.isEmpty(initialWifiDevice) && initialWifiDevice.length() >= 2) {
                                        isUnguidedRouter = TextUtils.equals(initialWifiDevice.substring(0, 2).toUpperCase(Locale.ENGLISH), lastTwowifiDevice);
                                    }
                                }
                            }
                        }
                        AppLogger.warn(true, getTag(), "android Network change start login delay smarthome");
                        // A user-made change clears isNetChangeByUser so it applies to one
                        // broadcast only, and then uses startCheckNetworkTypeNoDelay just as an
                        // unguided router does; every path resets BackgroundResumeManager before
                        // the check.
                        if (AppContextHelper.Holder.INSTANCE.isNetChangeByUser) {
                            AppContextHelper.Holder.INSTANCE.isNetChangeByUser = false;
                            BackgroundResumeManager.getInstance().reset();
                            SmartConnectionManager.getInstance().startCheckNetworkTypeNoDelay(resultCallback);
                        } else {
                            AppLogger.warn(true, getTag(), "is unguided router: ", isUnguidedRouter);
                            BackgroundResumeManager.getInstance().reset();
                            // Outside a user-made change, only an unguided router takes the
                            // NoDelay variant; every other router uses startCheckNetworkType.
                            if (isUnguidedRouter) {
                                SmartConnectionManager.getInstance().startCheckNetworkTypeNoDelay(resultCallback);
                            } else {
                                SmartConnectionManager.getInstance().startCheckNetworkType(resultCallback);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 控制设备离线后，上报状态
     */
    public static class DeviceControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same shared static as in NetChangeReceiver; unlike that receiver, a null intent or
            // action here returns before anything else is done.
            remoteService = RemoteService.getInstance();
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // 控制设备离线广播
            switch (action) {
                case "com.huawei.smarthome.permission.CONTROL_DEVICE_OFFLINE":
                    AppLogger.error(true, getTag(), "control device is offline... broadcast");
                    String deviceId = null;
                    // A ClassCastException from the extra is logged and leaves deviceId null; the
                    // offline message is still built and sent with that null id.
                    try {
                        deviceId = intent.getStringExtra("device_offline_ctrl_id");
                    } catch (ClassCastException exception) {
                        AppLogger.error(true, getTag(), "ClassCastException error");
                    }
                    // The report is shaped as a deviceStatus notification: the header carries the
                    // notify type, the body is the JSON text of an AiLifeDeviceEntity with status
                    // offline, and the whole ControlResponse is sent as JSON on the
                    // remote_mqtt_msg channel.
                    MqttResHeaderEntity headerEntity = new MqttResHeaderEntity();
                    headerEntity.setNotifyType("deviceStatus");
                    HiLinkDeviceEntity aiLifeDeviceEntity = new AiLifeDeviceEntity();
                    aiLifeDeviceEntity.setDeviceId(deviceId);
                    aiLifeDeviceEntity.setStatus("offline");
                    ControlResponse controlResponse = new ControlResponse();
                    controlResponse.setHeader(headerEntity);
                    controlResponse.setBody(JSON.toJSONString(aiLifeDeviceEntity));
                    remoteService.sendEventMessage("remote_mqtt_msg", JSON.toJSONString(controlResponse));
                    break;
                // Repeats the reset of the foreground connectivity path, but posts
                // clear_home_mbb_info only when the home MBB local manager is enabled, skips the
                // device-AP and unguided-router tests and always calls startCheckNetworkType.
                case "com.huawei.smarthome.ACTION_BACKGROUND_NETWORK_CHANGE": // 后台传输网络类型变化通知
                    AppLogger.warn(true, getTag(), "ACTION_BACKGROUND_NETWORK_CHANGE set CURRENT_HILINK_DEVICE_ID null");
                    DeviceGroupChecker.reset();
                    // 重置当前的hilink设备和网关设备 wifi改变时清空
                    DataBaseApi.setInternalStorage("current_hilink_device_id", "");
                    DataBaseApi.setInternalStorage("current_gateway_id", "");
                    // 通知设备列表刷新数据
                    EventBus.dispatch(new EventBus.Event2("devices_changed"));
                    if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
                        SharedHelpers.postNewEvent("clear_home_mbb_info");
                    }
                    remoteService.sendEventMessage("remote_app_msg",
                            "wifi_changed");
                    // 重新检测网络类型
                    SmartConnectionManager.getInstance().startCheckNetworkType(remoteService.mSetConnectType);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes the websocket's state messages on to the service's own handler.
     */
    public static class RemoteServiceHandler extends WeakHandler<RemoteService> {
        public RemoteServiceHandler(RemoteService host) {
            super(host);
        }

        @Override
        public void handleMessage(RemoteService service, Message message) {
            // Messages go to the static RemoteService.sHandler, not to the service argument; with
            // no handler set, or with a null message, nothing is forwarded.
            Handler handler = RemoteService.sHandler;
            if (message != null && handler != null) {
                // A copy is sent because the message being handled is still owned by the looper
                // dispatching it and cannot be queued again.
                handler.sendMessage(Message.obtain(message));
            }
        }
    }

    /**
     * Takes the websocket's texts into the service's message handling.
     */
    public static class RemoteServiceCallback extends WeakCallback<RemoteService> {
        public RemoteServiceCallback(RemoteService host) {
            super(host);
        }

        @Override
        public void notifySuccess(RemoteService service, Object obj) {
            // Only String payloads reach handleMqttMessage, always with false as the second
            // argument; any other type is ignored.
            if (obj instanceof String) {
                service.handleMqttMessage((String) obj, false);
            }
        }

        @Override
        public void notifyFailure(RemoteService service, Object obj) {
            // Failures and status changes are only logged; they are not passed on to the service.
            AppLogger.warn(true, getTag(), "websocket failure");
        }

        @Override
        public void notifyStatus(RemoteService service, int status) {
            AppLogger.info(true, getTag(), "websocket status ", status);
        }
    }

}
