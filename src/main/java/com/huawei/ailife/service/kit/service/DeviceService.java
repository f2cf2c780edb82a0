/*
 * Queries a remote service for device lists and profile data, and hands the results to a
 * DataCallback. Each public query sends mName and its arguments through ServiceHelper.runOnService
 * and registers an ICommCallback. That callback's onResult sends any non-zero error code to
 * onFailure, and otherwise parses the reply string into a list for onSuccess. Call setName before
 * querying, because every request reads mName.
 */
package com.huawei.ailife.service.kit.service;

import android.os.Bundle;
import android.os.RemoteException;

import cafebabe.Logger2;
import cafebabe.ServiceHelper;
import cafebabe.SharedHelpers;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.ailife.service.kit.model.HiLinkDevice;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ServiceDataEntity;
import com.huawei.hilink.framework.aidl.ICommCallback;

import java.util.List;

/**
 * DeviceKit Service, for query Device Data
 *
 */
public class DeviceService {
    /**
     * Service name sent with every request; it stays null until setName is called.
     */
    public String mName;

    /**
     * get Name
     *
     * @return Name string
     */
    public String getName() {
        return mName;
    }

    /**
     * set Name
     *
     * @param name DeviceKit name
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * Get devices.
     *
     * @param type 获取设备范围
     * @param callback 获取设备结果回调
     */
    public void getDevices(int type, DataCallback<List<HiLinkDevice>> callback) {
        // The scope type and mName go to getDeviceByService, and the third argument is null, so no
        // extra parameters are sent.
        ServiceHelper.runOnService(s -> s.getDeviceByService(type, mName, null, new ICommCallback.Stub() {
            @Override
            public void onResult(String reqId, int errCode, String msg, String data) throws RemoteException {

                // A null callback does not stop the request from being made; the reply is only
                // dropped here.
                if (callback == null) {
                    return;
                }

                // Any non-zero code counts as failure and returns before data is parsed.
                if (errCode != 0) {
                    callback.onFailure(errCode, msg);
                    return;
                }

                List<HiLinkDevice> device = Logger2.parseArray(data, HiLinkDevice.class);
                // When parsing yields null, an empty list is passed instead, so this path never
                // gives onSuccess a null list.
                if (device == null) {
                    device = Logger2.emptyList();
                }
                callback.onSuccess(device);
            }
        }));
    }

    /**
     * Get Profile data.
     *
     * @param type     get type
     * @param callback get Callback
     */
    public void getProfileData(int type, DataCallback<List<ServiceDataEntity>> callback) {
        // Delegates with empty strings for configName, deviceId and data, so the bundle still
        // carries all three keys.
        getProfileData(type, "", "", "", callback);
    }

    /**
     * 获取配置参数
     *
     * @param type       get type
     * @param configName Configuration item name.
     * @param deviceId   Device ID
     * @param data       data
     * @param callback   get Callback
     */
    public void getProfileData(int type, String configName, String deviceId, String data,
                               DataCallback<List<ServiceDataEntity>> callback) {
        Bundle params = SharedHelpers.bundleTwoStrings("deviceId", deviceId, "configName", configName);
        // The caller's data goes into params here, because inside onResult the name data refers to
        // the reply payload instead.
        params.putString("data", data);

        ServiceHelper.runOnService(s -> s.getProfileDataByService(type, mName, params, new ICommCallback.Stub() {
            @Override
            public void onResult(String requestId, int errCode, String msg, String data) throws RemoteException {
                if (callback == null) {
                    return;
                }

                // Failure is handled the same way as in getDevices: a non-zero code is forwarded
                // with its message, and nothing is parsed.
                if (errCode != 0) {
                    callback.onFailure(errCode, msg);
                    return;
                }

                List<ServiceDataEntity> profileData = Logger2.parseArray(data, ServiceDataEntity.class);
                // Falls back to an empty list, just as getDevices does when parsing gives null.
                if (profileData == null) {
                    profileData = Logger2.emptyList();
                }
                callback.onSuccess(profileData);
            }
        }));
    }
}
