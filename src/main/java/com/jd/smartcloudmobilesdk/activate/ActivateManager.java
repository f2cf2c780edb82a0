/*
 * Starts device activation work. A static call posts a JAVS status query for one device to the
 * network layer. The instance calls hand one or several scanned Wi-Fi devices to the DeviceBinder
 * created in the constructor, always passing false as the first argument to bindDevices.
 */
package com.jd.smartcloudmobilesdk.activate;

import app.net.request.activate.DeviceBinder;
import app.net.request.ApiPaths;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备激活管理
 */
public class ActivateManager {

    /**
     * The field is public and mutable, so it can be replaced or set to null, and both bind methods
     * then do nothing.
     */
    public DeviceBinder deviceBinder;

    public ActivateManager() {
        deviceBinder = new DeviceBinder();
    }

    /**
     * 查询设备的JAVS状态
     */
    public static void checkJAVSStatus(String productUUID, String deviceMac,
                                       ResponseCallback callback){

        JSONObject jsonObject = new JSONObject();

        // A JSONException from put is swallowed, so the request is still sent with whatever keys
        // were added.
        try {
            jsonObject.put("deviceId", deviceMac);
            jsonObject.put("productId", productUUID);
        } catch (JSONException e) {
        }
        NetManager.post(ApiPaths.checkJavsStatus, jsonObject.toString(),callback);
    }

    /**
     * 激活并绑定Wifi设备
     * @param wifiDevice 新添加设备信息
     * @param callback  激活回调
     */
    public void activateBindDevice(WiFiScanDevice wifiDevice, BindCallback callback) {
        // Returns without ever calling the callback when either argument is null.
        if (deviceBinder == null || wifiDevice == null) {
            return;
        }
        List<WiFiScanDevice> wiFiScanDevices = new ArrayList<>();
        wiFiScanDevices.add(wifiDevice);
        deviceBinder.bindDevices(false, wiFiScanDevices, callback);
    }

    /**
     * 激活并绑定多个Wifi设备
     * @param wifiDevices 新添加设备信息
     * @param callback     激活回调
     */
    public void activateBindDevice(List<WiFiScanDevice> wifiDevices, BindCallback callback) {
        // The list is passed on unchecked, so a null or empty list reaches bindDevices as it is.
        if (deviceBinder != null) {
            deviceBinder.bindDevices(false, wifiDevices, callback);
        }
    }
}
