/*
 * Forwards device-channel and device-list operations to a remote service through ServiceHelper,
 * turning each ICommCallback reply into a DataCallback or listener call. attach and detach share
 * one shape: reject an empty id list with -4, then on result 0 parse data into AttachInfo entries,
 * treating an empty or unparsable list as failure -1. getAttachInfo returns the service's string
 * directly through callWithService instead of using a callback. Event subscription sends the
 * listener object itself to the service, and unsubscribing clears that listener after the service
 * call. One shared instance is created lazily by getInstance.
 */
package com.huawei.ailife.service.kit.manager;

import android.os.Bundle;
import android.os.RemoteException;

import cafebabe.Logger2;
import cafebabe.ServiceHelper;

import com.alibaba.fastjson.JSON;
import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.ailife.service.kit.callback.DeviceListener;
import com.huawei.ailife.service.kit.callback.LocalScanListener;
import com.huawei.ailife.service.kit.model.AttachInfo;
import com.huawei.ailife.service.kit.model.HiLinkDevice;
import com.huawei.ailife.service.kit.model.LocalHiLinkDevice;
import com.huawei.ailife.service.kit.model.LocalScanParam;
import com.huawei.ailife.service.kit.service.DeviceService;
import com.huawei.hilink.framework.aidl.ICommCallback;

import java.util.List;

/**
 * 设备管理类
 */
public class DeviceManager {
    /**
     * Volatile so that the unlocked first check in getInstance never sees a partially constructed
     * object.
     */
    public static volatile DeviceManager sInstance = null;
    public static final String TAG = DeviceManager.class.getSimpleName();
    public static final Object LOCK = new Object();

    /**
     * getInstance
     *
     * @param bundle Bundle
     * @return DeviceManager
     */
    public static DeviceManager getInstance(Bundle bundle) {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DeviceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 打开设备通道
     *
     * @param deviceIdList 待批准的设备 ID 列表(即 deviceInfo.deviceId)。
     * @param callback     打开回调
     */
    public void attach(List<String> deviceIdList, DataCallback<List<AttachInfo>> callback) {
        // A null or empty list fails at once with -4 and "invalid param" without contacting the
        // service; a null callback is tolerated and the request is simply dropped.
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            if (callback != null) {
                callback.onFailure(-4, "invalid param");
            }
            return;
        }
        // The callback null check sits inside the stub, so with a null callback and a valid list
        // the attach request is still sent and only its reply is discarded.
        ServiceHelper.runWithService(service -> service.attach(deviceIdList, null, new ICommCallback.Stub() {
            @Override
            public void onResult(String transactionId, int result, String event, String data)
                    throws RemoteException {
                if (callback == null) {
                    return;
                }
                // A non-zero result is forwarded unchanged with event as the message.
                if (result != 0) {
                    callback.onFailure(result, event);
                    return;
                }
                List<AttachInfo> resultList = Logger2.parseArray(data, AttachInfo.class);
                // Even with result 0, a missing or empty list is reported as -1 "failed", so
                // onSuccess always receives at least one AttachInfo.
                if (resultList == null || resultList.isEmpty()) {
                    callback.onFailure(-1, "failed");
                    return;
                }
                callback.onSuccess(resultList);
            }
        }));
    }

    /**
     * 关闭设备通道
     *
     * @param deviceIdList 待批准的设备 ID 列表(即 deviceInfo.deviceId)。
     * @param callback     关闭回调
     */
    public void detach(List<String> deviceIdList, DataCallback<List<AttachInfo>> callback) {
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            if (callback != null) {
                callback.onFailure(-4, "invalid param");
            }
            return;
        }
        // Mirrors attach, including sending the request when the callback is null.
        ServiceHelper.runWithService(service -> service.detach(deviceIdList, null, new ICommCallback.Stub() {
            @Override
            public void onResult(String transactionId, int result, String event, String data)
                    throws RemoteException {
                if (callback == null) {
                    return;
                }
                if (result != 0) {
                    callback.onFailure(result, event);
                    return;
                }
                List<AttachInfo> resultList = Logger2.parseArray(data, AttachInfo.class);
                // Same rule as attach: a zero result with no parsed entries is still a -1 failure.
                if (resultList == null || resultList.isEmpty()) {
                    callback.onFailure(-1, "failed");
                    return;
                }
                callback.onSuccess(resultList);
            }
        }));
    }

    /**
     * 同步获取已打开通道设备列表。
     *
     * @param deviceIdList 设备 ID 列表。
     * @return 返回设备的同步结果，参数为空时返回空字符串。
     */
    public String getAttachInfo(List<String> deviceIdList) {
        // A null or empty list returns "" without calling the service.
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            return "";
        }
        return ServiceHelper.callWithService(service -> service.getAttachInfo(deviceIdList, null), "");
    }

    /**
     * Get device service DeviceManager
     *
     * @param serviceId 服务标示
     * @return DeviceService
     */
    public DeviceService getDeviceService(String serviceId) {
        // Builds a local DeviceService named by serviceId without contacting the remote service;
        // each call returns a new object.
        DeviceService deviceService = new DeviceService();
        deviceService.setName(serviceId);
        return deviceService;
    }

    /**
     * 获取设备列表
     *
     * @param filter   过滤值
     * @param callback 回调
     */
    public void getDevices(int filter, DataCallback<List<HiLinkDevice>> callback) {
        ServiceHelper.runWithService(service -> service.getDevices(filter, null, new ICommCallback.Stub() {
            @Override
            public void onResult(String transactionId, int resultCode, String event,
                    String data) throws RemoteException {
                Logger2.info(true, TAG, "getDevice result:", resultCode);
                if (callback == null) {
                    return;
                }
                if (resultCode != 0) {
                    callback.onFailure(resultCode, event);
                    return;
                }
                // Unlike attach, a missing or unparsable list becomes an empty list and is still
                // delivered through onSuccess, so a caller can get success with zero devices.
                List<HiLinkDevice> dataList = Logger2.parseArray(data, HiLinkDevice.class);
                if (dataList == null) {
                    dataList = Logger2.emptyList();
                }
                Logger2.info(true, TAG, "getDevice size:", dataList.size());
                callback.onSuccess(dataList);
            }
        }));
    }

    /**
     * 扫描本地设备
     *
     * @param param    扫描参数
     * @param listener 扫描监听回调
     */
    public void scanLocalDevice(LocalScanParam param, LocalScanListener listener) {
        // The bundle is built before the service call, so param must be non-null.
        Bundle bundle = param.createBundleParam();
        ServiceHelper.runWithService(service -> service.scanLocalDevice(bundle, new ICommCallback.Stub() {
            @Override
            public void onResult(String transactionId, int resultCode, String event, String data)
                    throws RemoteException {
                if (listener == null) {
                    return;
                }
                // The result code selects the event: 0 ends the scan, 9101 carries newly found
                // devices in data, and any other code is a failure, so the listener can get
                // several onScanNewDevice calls before onScanFinish.
                if (resultCode == 0) {
                    listener.onScanFinish();
                } else if (resultCode == 9101) {
                    List<LocalHiLinkDevice> devices = Logger2.parseArray(data, LocalHiLinkDevice.class);
                    listener.onScanNewDevice(devices);
                } else {
                    listener.onScanFailed(resultCode);
                }
            }
        }));
    }

    /**
     * 订阅设备事件监听
     *
     * @param eventListener 设备事件监听类
     */
    public void subscribeDeviceEvent(DeviceListener eventListener) {
        if (eventListener == null) {
            return;
        }
        // The listener's device map is serialized to JSON and sent together with the listener
        // object itself.
        ServiceHelper.runWithService(
                service -> service.subscribeDeviceEvent(JSON.toJSONString(eventListener.getDeviceMap()),
                        null,
                        eventListener));
    }

    /**
     * 取消设备事件订阅
     *
     * @param eventListener 设备事件监听类
     */
    public void unsubscribeDeviceEvent(DeviceListener eventListener) {
        if (eventListener == null) {
            Logger2.warn(true, TAG, "unregisterEventListener eventTypes is empty");
            return;
        }
        // clear() runs after unsubscribeEvent in the same task, so the listener is reset only once
        // that service call has returned without throwing.
        ServiceHelper.runWithService(service -> {
            if (eventListener != null) {
                service.unsubscribeEvent(null, eventListener);
                eventListener.clear();
            }
        });
    }
}
