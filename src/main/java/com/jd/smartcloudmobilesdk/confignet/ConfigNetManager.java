/*
 * Drives device network configuration and the cloud calls around it. Static methods post requests
 * to ApiPaths endpoints through NetManager and hand the results to the caller's ResponseCallback.
 * parseQRCode turns scanned QR text into a key/value map without any network call. Instance
 * methods start and stop configuration sessions through two lazily created, shared objects: a
 * WiFiConfigurator for the Wi-Fi modes and the Wi-Fi scan, and a BleManager for Bluetooth scanning
 * and configuration. A stop method acts only on an object that an earlier start created; before
 * that it does nothing.
 */
package com.jd.smartcloudmobilesdk.confignet;

import app.sdk.core.confignet.ble.config.BleConfigHandler;
import app.sdk.core.confignet.ble.config.BleConfigResponseCallback;
import app.sdk.core.confignet.ble.config.BleManager;
import app.ble.gatt.BleEventListener;
import app.sdk.core.confignet.ble.gatt.DefaultBleEventListener;
import app.softap.config.ProductResponseCallback;
import app.softap.config.WiFiConfigurator;
import app.net.request.ApiPaths;
import sdk.internal.core.util.CacheCodec;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.jd.smartcloudmobilesdk.confignet.ble.base.BleConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleScanCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 设备入网管理类
 */
public class ConfigNetManager {
    /**
     * Created on first use by any Wi-Fi start method and reused afterwards, so every Wi-Fi start
     * and stop method in this class goes through this one instance.
     */
    public WiFiConfigurator wifiConfigurator;
    /**
     * Created on first use by startBleConfig or startBleScan; both stop methods read its
     * configHandler, so BLE scanning and configuration share one manager.
     */
    public BleManager bleManager;

    /**
     * 获取设备入网状态
     *
     * @param feedIds  设备id
     * @param callback 结果回调
     */
    public static void getBindStatus(JSONArray feedIds, ResponseCallback callback) {
        // The JSONArray goes into the body as is, and product_uuid is sent empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("feed_id", feedIds);
        params.put("product_uuid", "");
        NetManager.post(ApiPaths.BIND_STATUS, params, callback);
    }

    /**
     * 获取设备产品信息
     *
     * @param productUuid 设备wifi模块的uuid
     * @param callback    结果回调
     */
    public static void getProductByProductUuid(String productUuid, ResponseCallback callback) {
        // The caller's callback is wrapped, so the response reaches it through
        // ProductResponseCallback rather than directly.
        ProductResponseCallback responseCallback = new ProductResponseCallback(callback);
        // The lookup is keyed by puid alone, with qr_string sent empty.
        HashMap<String, Object> params = SharedHelpers.newMapPair("puid", productUuid, "qr_string", "");
        NetManager.post(ApiPaths.PRODUCT_BY_PUID, params, responseCallback);
    }

    /**
     * 根据uuid获取产品型号描述
     *
     * @param productUuid 设备wifi模块的uuid
     * @param callback    结果回调
     */
    public static void getProductDesc(String productUuid, ResponseCallback callback) {
        HashMap<String, Object> params = SharedHelpers.newMapPair("puid", productUuid, "version", "2.0");
        // Unlike the other requests, the body passes through NetManager.getStringEntity3 instead
        // of being posted as the raw map; version is fixed at 2.0.
        NetManager.post(ApiPaths.PRODUCT_DESC, NetManager.getStringEntity3(params), callback);
    }

    /**
     * 解析二维码内容
     *
     * @param qrCode 二维码原始文本
     * @return 二维码键值对
     */
    public static Map<String, String> parseQRCode(String qrCode) {
        // Never returns null: empty input, unknown formats and caught exceptions all return this
        // map, either empty or partly filled.
        Map<String, String> params = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(qrCode)) {
                // Short form: after the b= prefix the text is split on --, so b=abc--123 gives
                // token abc and feed_id 123. Fewer than two parts yields an empty map, and any
                // parts after the second are ignored.
                if (qrCode.startsWith("b=")) {
                    String[] values = qrCode.substring(2).split("--");
                    if (values.length < 2) {
                        return params;
                    }
                    params.put("token", values[0]);
                    params.put("feed_id", values[1]);
                    return params;
                } else if (qrCode.contains("qr.smarthome.example/download?")) {
                    // Only the piece after the first ? is read, and its first two characters
                    // select the branch below.
                    String[] values = qrCode.split("[?]");
                    if (values.length < 2 || values[1] == null) {
                        return params;
                    }
                    if (values[1].startsWith("a=")) {
                        // Each branch drops the two-character key and its =, URL-decodes the rest
                        // as UTF-8, decodes that with CacheCodec.decode and builds a String with
                        // the platform default charset. The first six characters then become
                        // product_uuid; a shorter result throws, and the catch below returns an
                        // empty map.
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        String temp = new String(CacheCodec.decode(valueEncode));
                        params.put("product_uuid", temp.substring(0, 6));
                        // device_type is everything after the six-character uuid.
                        params.put("device_type", temp.substring(6));
                    } else if (values[1].startsWith("b=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        params.put("product_uuid", new String(CacheCodec.decode(valueEncode)).substring(0, 6));
                    } else if (values[1].startsWith("c=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        String temp = new String(CacheCodec.decode(valueEncode));
                        params.put("product_uuid", temp.substring(0, 6));
                        params.put("device_type", temp.substring(6));
                    } else if (values[1].startsWith("d=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        params.put("product_uuid", new String(CacheCodec.decode(valueEncode)).substring(0, 6));
                    } else if (values[1].startsWith("f=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        String temp = new String(CacheCodec.decode(valueEncode));
                        // Anything from the first $$$ onward is dropped before slicing.
                        if (temp.contains("$$$")) {
                            String[] t = temp.split("\\$\\$\\$");
                            temp = t[0];
                        }
                        // Fixed layout: characters 0-5 are product_uuid, 6-37 a 32-character
                        // token, and 38 onward device_id. A 20-character payload puts product_uuid
                        // and then throws at the token slice, so the returned map holds
                        // product_uuid alone.
                        params.put("product_uuid", temp.substring(0, 6));
                        params.put("token", temp.substring(6, 38));
                        params.put("device_id", temp.substring(38));
                    } else if (values[1].startsWith("g=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        String temp = new String(CacheCodec.decode(valueEncode));
                        params.put("product_uuid", temp.substring(0, 6));
                        params.put("device_mac", temp.substring(6));
                    } else if (values[1].startsWith("t=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        params.put("product_uuid", new String(CacheCodec.decode(valueEncode)).substring(0, 6));
                    } else if (values[1].startsWith("x=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        params.put("product_uuid", new String(CacheCodec.decode(valueEncode)).substring(0, 6));
                    } else if (values[1].startsWith("y=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        String temp = new String(CacheCodec.decode(valueEncode));
                        params.put("product_uuid", temp.substring(0, 6));
                        params.put("device_id", temp.substring(6));
                    } else if (values[1].startsWith("z=")) {
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        String temp = new String(CacheCodec.decode(valueEncode));
                        // The first comma splits the payload, so x,y gives feed_id x and url y.
                        // With no comma indexOf returns -1, substring throws before anything is
                        // put, and the map comes back empty.
                        int i = temp.indexOf(",");
                        params.put("feed_id", temp.substring(0, i));
                        params.put("url", temp.substring(i + 1));
                    } else {
                        // Any other key is still stripped as two characters and read for a product
                        // uuid only.
                        String valueEncode = URLDecoder.decode(values[1].substring(2), "UTF-8");
                        params.put("product_uuid", new String(CacheCodec.decode(valueEncode)).substring(0, 6));
                    }
                    return params;
                } else {
                    return params;
                }
            }
        } catch (Exception e) {
            // Decoding and slicing failures all land here; the error is printed and the map is
            // returned as filled so far.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 解除关联设备
     *
     * @param feedId   设备id
     * @param force    强制解绑
     * @param callback 结果回调
     */
    public static void unbindDevice(String feedId, int force, ResponseCallback callback) {
        // force is sent as the given int alongside the single feed_id.
        HashMap<String, Object> params = SharedHelpers.newMapSingle("feed_id", feedId);
        params.put("force", force);
        NetManager.post(ApiPaths.UNBIND_DEVICE, params, callback);
    }

    /**
     * 蓝牙入网
     *
     * @param wifiSSID  wifi名
     * @param wifiPwd   wifi连接密码
     * @param bleDevice 蓝牙设备对象
     * @param callback  结果回调
     */
    public void startBleConfig(String wifiSSID, String wifiPwd, BleDevice bleDevice, BleConfigCallback callback) {
        // Checked before the manager is created or any request is sent, so a null device fails at
        // once in the caller's thread.
        if (bleDevice == null) {
            throw new NullPointerException("bleDevice == null");
        }
        if (bleManager == null) {
            bleManager = new BleManager();
        }
        // 先查询产品信息，再开始蓝牙配网
        HashMap<String, Object> params = new HashMap<>();
        params.put("puid", bleDevice.getProductUuid());
        params.put("qr_string", "");
        // The same endpoint and puid/qr_string fields as getProductByProductUuid, but the response
        // goes to BleConfigResponseCallback. That callback receives the shared manager, the
        // caller's callback, the device and the Wi-Fi credentials.
        NetManager.post(ApiPaths.PRODUCT_BY_PUID, params,
                new BleConfigResponseCallback(bleManager, callback, bleDevice, wifiSSID, wifiPwd));
    }

    /**
     * wifi连接
     *
     * @param wifiConfigItem 封装配置项对象
     * @param callback       结果回调
     */
    public void startOneStepConfig(WiFiConfigItem wifiConfigItem, WiFiConfigCallback callback) {
        // Fails fast on a null item; in that case no configurator is created.
        if (wifiConfigItem == null) {
            throw new NullPointerException("wifiConfigItem == null");
        }
        if (wifiConfigurator == null) {
            wifiConfigurator = new WiFiConfigurator();
        }
        // The four Wi-Fi entry points differ only in the code string passed to startConfig: 11XX
        // here, and 1113, 1114 and 1903 in the others.
        wifiConfigurator.startConfig("11XX", wifiConfigItem, callback);
    }

    /**
     * SmartConfig 配网
     *
     * @param wifiConfigItem 封装配置项对象
     * @param callback       结果回调
     */
    public void startSmartConfig(WiFiConfigItem wifiConfigItem, WiFiConfigCallback callback) {
        if (wifiConfigItem == null) {
            throw new NullPointerException("wifiConfigItem == null");
        }
        if (wifiConfigurator == null) {
            wifiConfigurator = new WiFiConfigurator();
        }
        wifiConfigurator.startConfig("1113", wifiConfigItem, callback);
    }

    /**
     * SoftAP 配网
     *
     * @param wifiConfigItem 封装配置项对象
     * @param callback       结果回调
     */
    public void startSoftApConfig(WiFiConfigItem wifiConfigItem, WiFiConfigCallback callback) {
        if (wifiConfigItem == null) {
            throw new NullPointerException("wifiConfigItem == null");
        }
        if (wifiConfigurator == null) {
            wifiConfigurator = new WiFiConfigurator();
        }
        wifiConfigurator.startConfig("1114", wifiConfigItem, callback);
    }

    /**
     * wifi扫描
     *
     * @param productUuid wifi模块uuid
     * @param callback    结果回调
     */
    public void startWiFiScan(String productUuid, WiFiConfigCallback callback) {
        if (wifiConfigurator == null) {
            wifiConfigurator = new WiFiConfigurator();
        }
        // No null check is needed because the item is built here with empty SSID and password and
        // the given uuid.
        wifiConfigurator.startConfig("1903", new WiFiConfigItem(productUuid), callback);
    }

    /**
     * 停止蓝牙入网
     */
    public void stopBleConfig() {
        // Does nothing before any BLE start. Teardown order: stop scanning, then drop every
        // pending message and callback on the handler, then reset the listener and disconnect if a
        // listener exists. After that the packet queue is emptied and the callback and device
        // references are cleared.
        if (bleManager != null) {
            BleConfigHandler configHandler = bleManager.configHandler;
            if (configHandler != null) {
                configHandler.stopScan();
                configHandler.handler.removeCallbacksAndMessages(null);
                BleEventListener eventListener = configHandler.eventListener;
                if (eventListener != null) {
                    ((DefaultBleEventListener) eventListener).state = 0;
                    configHandler.disconnect(configHandler.connection);
                }
                // The queue is cleared only when it exists and holds packets.
                if (configHandler.packetQueue != null && configHandler.getQueueSize() > 0) {
                    configHandler.packetQueue.clear();
                }
                // After this the handler keeps no reference to the caller's callback or device.
                configHandler.configCallback = null;
                configHandler.bleDevice = null;
            }
        }
    }

    /**
     * 停止wifi连接
     */
    public void stopOneStepConfig() {
        // All four Wi-Fi stop methods make this same call on the shared configurator, so any of
        // them stops whichever Wi-Fi mode or scan it is running.
        if (wifiConfigurator != null) {
            wifiConfigurator.stopConfig();
        }
    }

    /**
     * 停止 SmartConfig 配网
     */
    public void stopSmartConfig() {
        if (wifiConfigurator != null) {
            wifiConfigurator.stopConfig();
        }
    }

    /**
     * 停止 SoftAP 配网
     */
    public void stopSoftApConfig() {
        if (wifiConfigurator != null) {
            wifiConfigurator.stopConfig();
        }
    }

    /**
     * 停止扫描wifi
     */
    public void stopWiFiScan() {
        if (wifiConfigurator != null) {
            wifiConfigurator.stopConfig();
        }
    }

    /**
     * 开始蓝牙扫描
     *
     * @param callback 结果回调
     */
    public void startBleScan(BleScanCallback callback) {
        if (bleManager == null) {
            bleManager = new BleManager();
        }
        // Reuses the manager that startBleConfig may already have created.
        bleManager.startScan(callback);
    }

    /**
     * 停止蓝牙扫描
     */
    public void stopBleScan() {
        // Stops only the scan; unlike stopBleConfig it leaves the connection, queue and callbacks
        // in place.
        if (bleManager != null) {
            BleConfigHandler configHandler = bleManager.configHandler;
            if (configHandler != null) {
                configHandler.stopScan();
            }
        }
    }

}
