/*
 * Answers a remote call that asks for a device's Wi-Fi SSID and password. It reads "deviceId" from
 * the args and looks the device up in the local store kept by RouterPasswordManager. If the local
 * entry exists, the caller gets it at once, and a cloud asset query still runs to refresh the
 * store. If there is no local entry, the result of the cloud query decides the callback. The cloud
 * reply is a JSON array of AssetEntity: the entry whose key equals the device ID holds a
 * DeviceNoRouterRegisterInfo. Its AP SSID and password are returned as a JSON object with "ssid"
 * and "password" keys and saved to the store. Errors go through HmsAuthHelper with code -1004 for
 * a missing device ID and -1007 for no data.
 */
package com.huawei.smarthome.plugin.communicate.handler;

import android.text.TextUtils;

import cafebabe.ApiHandler;
import cafebabe.CloudApi;
import cafebabe.HmsAuthHelper;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.RemoteCallback;
import cafebabe.NetworkRequestCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;
import com.huawei.smarthome.common.entity.entity.model.cloud.AssetEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceNoRouterRegisterInfo;

import java.util.List;

/**
 * 获取设备SSID和密码
 */
public class GetDeviceSsidAndPasswordHandler implements ApiHandler {
    /**
     * The callback is answered once on every path; the cloud branches answer it later on the
     * network callback thread.
     */
    @Override
    public void handle(String methodName, String args, final RemoteCallback callback) {
        final String deviceId = HmsAuthHelper.getArgValue(args, "deviceId");
        // An empty ID is rejected before any lookup, so parseDeviceNoRouterRegisterInfo never has
        // to match an empty key.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, getTag(), new Object[]{"deviceId is empty"});
            HmsAuthHelper.callbackError(callback, -1004, "method args error");
            return;
        }

        RouterPasswordManager router = new RouterPasswordManager();
        RouterPasswordManager.WifiInfo wifiInfo = router.getSsidAndPassword(deviceId);
        // A null WifiInfo means the store has no entry for this device; only then does the cloud
        // reply decide what the caller receives.
        if (wifiInfo == null) {
            AppLogger.warn(true, getTag(), new Object[]{"wifiInfo is empty, query from cloud"});
            CloudApi.queryAssetInfo(3, deviceId, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int i, Object o) {
                    AppLogger.warn(true, getTag(), new Object[]{"getPasswordFromCloudRetry fail "});
                    HmsAuthHelper.callbackError(callback, -1007,
                        "there is no ssid and password");
                }

                @Override
                public void onRequestSuccess(int i, Object o) {
                    AppLogger.info(true, getTag(), new Object[]{
                        "getPasswordFromCloudRetry statusCode ", Integer.valueOf(i)
                    });
                    // Only a String body is parsed; any other result type, including null, is
                    // treated as no data.
                    if (o instanceof String) {
                        DeviceNoRouterRegisterInfo deviceNoRouterRegisterInfo
                            = parseDeviceNoRouterRegisterInfo(deviceId, o.toString());
                        if (deviceNoRouterRegisterInfo == null) {
                            AppLogger.warn(true, "GetDeviceSsidAndPasswordHandler",
                                new Object[]{"DeviceNoRouterRegisterInfo from cloud is null"});
                            HmsAuthHelper.callbackError(callback, -1007,
                                "there is no ssid and password");
                            return;
                        }

                        String wifiName = deviceNoRouterRegisterInfo.getDeviceApSsid();
                        String password = deviceNoRouterRegisterInfo.getDeviceApPassword();
                        AppLogger.info(true, "GetDeviceSsidAndPasswordHandler",
                            new Object[]{"getPasswordFromCloudRetry success from cloud "});
                        // The caller is answered before the store is written, so the result does
                        // not wait on the local write.
                        HmsAuthHelper.callbackSuccess(callback, buildWifiInfoStr(wifiName, password));
                        // Saving the cloud values means the next call for this device takes the
                        // local branch.
                        RouterPasswordManager routerPasswordManager = new RouterPasswordManager();
                        routerPasswordManager.updateSsidPasswordData(deviceId, wifiName, password);
                    } else {
                        AppLogger.warn(true, "GetDeviceSsidAndPasswordHandler",
                            new Object[]{"getPasswordFromCloudRetry fail from cloud "});
                        HmsAuthHelper.callbackError(callback, -1007,
                            "there is no ssid and password");
                    }
                }
            });
        } else {
            // The local values are returned as stored, even if the cloud holds newer ones; the
            // refresh below only affects later calls.
            String wifiName = wifiInfo.getSsid();
            String password = wifiInfo.getPassword();
            HmsAuthHelper.callbackSuccess(callback, buildWifiInfoStr(wifiName, password));
            // 已返回本地数据，后台再从云端刷新，不再回调调用方
            CloudApi.queryAssetInfo(3, deviceId, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int i, Object o) {
                    AppLogger.warn(true, getTag(), new Object[]{"getPasswordFromCloudRetry fail "});
                    HmsAuthHelper.callbackError(null, -1007,
                        "there is no ssid and password");
                }

                @Override
                public void onRequestSuccess(int i, Object o) {
                    AppLogger.info(true, getTag(), new Object[]{
                        "getPasswordFromCloudRetry statusCode ", Integer.valueOf(i)
                    });
                    if (o instanceof String) {
                        DeviceNoRouterRegisterInfo deviceNoRouterRegisterInfo
                            = parseDeviceNoRouterRegisterInfo(deviceId, o.toString());
                        if (deviceNoRouterRegisterInfo == null) {
                            AppLogger.warn(true, "GetDeviceSsidAndPasswordHandler",
                                new Object[]{"DeviceNoRouterRegisterInfo from cloud is null"});
                            HmsAuthHelper.callbackError(null, -1007,
                                "there is no ssid and password");
                            return;
                        } else {
                            String wifiName = deviceNoRouterRegisterInfo.getDeviceApSsid();
                            String password = deviceNoRouterRegisterInfo.getDeviceApPassword();
                            AppLogger.info(true, "GetDeviceSsidAndPasswordHandler",
                                new Object[]{"getPasswordFromCloudRetry success from cloud "});
                            // On success the cloud values overwrite the stored pair, so a changed
                            // AP password reaches the next caller.
                            HmsAuthHelper.callbackSuccess(null, buildWifiInfoStr(wifiName, password));
                            RouterPasswordManager routerPasswordManager = new RouterPasswordManager();
                            routerPasswordManager.updateSsidPasswordData(deviceId, wifiName, password);
                        }
                    } else {
                        AppLogger.warn(true, "GetDeviceSsidAndPasswordHandler",
                            new Object[]{"getPasswordFromCloudRetry fail from cloud "});
                        HmsAuthHelper.callbackError(null, -1007,
                            "there is no ssid and password");
                    }
                }
            });
        }
    }

    private String buildWifiInfoStr(String ssid, String password) {
        WifiInfo wifiInfo = new WifiInfo();
        wifiInfo.setSsid(ssid);
        wifiInfo.setPassword(password);
        return JSON.toJSONString(wifiInfo);
    }

    /**
     * Returns null when the array is null, empty or has no entry keyed by the device ID. The first
     * match wins, so duplicate keys later in the array are ignored. For example, with deviceId
     * "D1" and keys ["D0", "D1", "D1"], the value of the second element is parsed.
     */
    private DeviceNoRouterRegisterInfo parseDeviceNoRouterRegisterInfo(String deviceId,
        String result) {
        List<AssetEntity> assetList = JsonUtil3.parseArray(result, AssetEntity.class);
        if (assetList == null || assetList.isEmpty()) {
            AppLogger.warn(true, "GetDeviceSsidAndPasswordHandler",
                new Object[]{"parseDeviceNoRouterRegisterInfo assetList is null or empty"});
            return null;
        }
        for (AssetEntity assetEntity : assetList) {
            if (assetEntity != null) {
                String key = assetEntity.getKey();
                // Null entries and entries with empty keys are skipped rather than ending the
                // scan.
                if (!TextUtils.isEmpty(key) && TextUtils.equals(key, deviceId)) {
                    AppLogger.info(true, "GetDeviceSsidAndPasswordHandler",
                        new Object[]{"parseDeviceNoRouterRegisterInfo assetEntity is not null"});
                    return JsonUtil3.parseObject(assetEntity.getValue(), DeviceNoRouterRegisterInfo.class);
                }
            }
        }
        AppLogger.warn(true, "GetDeviceSsidAndPasswordHandler",
            new Object[]{"parseDeviceNoRouterRegisterInfo assetList is not match."});
        return null;
    }

    /**
     * Static so the anonymous network callbacks can log under the same tag.
     */
    public static String getTag() {
        return "GetDeviceSsidAndPasswordHandler";
    }

    /**
     * Holds only the SSID and password pair sent back to the caller. The annotations on both the
     * fields and the accessors map to the same two JSON keys.
     */
    public static class WifiInfo {
        /**
         * wifi名称
         */
        @JSONField(name = "ssid")
        public String mSsid;

        /**
         * wifi密码
         */
        @JSONField(name = "password")
        public String mPassword;

        /**
         * Package-private, so only code in this package builds instances directly.
         */
        WifiInfo() {}

        @JSONField(name = "password")
        public String getPassword() {
            return mPassword;
        }

        @JSONField(name = "password")
        public void setPassword(String password) {
            mPassword = password;
        }

        @JSONField(name = "ssid")
        public String getSsid() {
            return mSsid;
        }

        @JSONField(name = "ssid")
        public void setSsid(String ssid) {
            mSsid = ssid;
        }
    }
}
