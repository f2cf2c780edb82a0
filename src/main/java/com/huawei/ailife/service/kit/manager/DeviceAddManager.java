/*
 * Forwards device scanning, binding and one-key registration requests to a remote service through
 * ServiceHelper, serializing each parameter object to JSON with fastjson and wrapping the caller's
 * callback in an ICommCallback.Stub. Replies arrive as (transactionId, result, event, data)
 * tuples, and the stubs turn them into typed callback calls, parsing data with Logger2 into
 * entities, lists or integers. Scan replies are dispatched by event name, bind replies go through
 * processDeviceBindEvent, and registration replies are split only on result. The session id handed
 * to onSessionCreated is what stopDeviceScan later needs, while stopDeviceBind takes no argument.
 * One shared instance is created lazily by getInstance.
 */
package com.huawei.ailife.service.kit.manager;

import android.os.RemoteException;
import android.text.TextUtils;

import cafebabe.Logger2;
import cafebabe.ServiceHelper;

import com.alibaba.fastjson.JSON;
import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.ailife.service.kit.callback.DeviceBindCallback;
import com.huawei.ailife.service.kit.callback.DeviceScanCallback;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.BindParams;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.BleBindParams;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.ScanParams;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.result.DiscoveredDevice;
import com.huawei.hilink.framework.aidl.ICommCallback;

import java.util.List;

/**
 * 设备的处理管理类，包括扫描、绑定、注册等
 */
public class DeviceAddManager {
    public static final String TAG = DeviceAddManager.class.getSimpleName();
    public static final Object LOCK = new Object();
    /**
     * Volatile so that a thread that sees a non-null value in the unlocked first check of
     * getInstance also sees a fully constructed object.
     */
    public static volatile DeviceAddManager sInstance;

    /**
     * getInstance
     *
     * @return DeviceAddManager
     */
    public static DeviceAddManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check under LOCK stops two threads that both saw null from each creating an
        // instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DeviceAddManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 启动一键注册流程
     *
     * @param productId 产品ID
     * @param deviceSn  设备SN
     * @param params    参数
     * @param callback  回调
     */
    public void oneKeyRegisterDevice(String productId, String deviceSn, BleBindParams params,
                                     DataCallback<BleDeviceRegisterCallbackEntity> callback) {
        // With no callback there is nowhere to report a result, so the request is dropped without
        // contacting the service.
        if (callback == null) {
            return;
        }
        // Invalid input is reported through the callback with code -4 and an empty message, and no
        // remote call is made.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceSn) || params == null) {
            callback.onFailure(-4, "");
            return;
        }
        ServiceHelper.runWithService(service -> service.oneKeyRegisterDevice(productId, deviceSn,
                JSON.toJSONString(params),
                new ICommCallback.Stub() {
                    @Override
                    public void onResult(String transactionId, int result, String event, String data)
                            throws RemoteException {
                        // Result 0 means success and data is parsed into a
                        // BleDeviceRegisterCallbackEntity; any other result goes to onFailure with
                        // event as the message.
                        if (result == 0) {
                            callback.onSuccess(Logger2.parseObject(data, BleDeviceRegisterCallbackEntity.class));
                        } else {
                            callback.onFailure(result, event);
                        }
                    }
                }));
    }

    /**
     * 启动设备绑定流程
     *
     * @param productId   产品ID
     * @param deviceSn    设备SN
     * @param bindParams  BindParams
     * @param bindCallback 回调
     */
    public void startDeviceBind(String productId, String deviceSn, BindParams bindParams,
                                DeviceBindCallback bindCallback) {
        if (bindCallback == null) {
            return;
        }
        // Only deviceSn and bindParams are checked here; productId is passed to the service as
        // given.
        if (TextUtils.isEmpty(deviceSn) || bindParams == null) {
            bindCallback.onFailure(-4);
            return;
        }
        ServiceHelper.runWithService(service -> service.startDeviceBind(productId, deviceSn,
                JSON.toJSONString(bindParams),
                new ICommCallback.Stub() {
                    @Override
                    public void onResult(String transactionId, int result, String event,
                            String data) throws RemoteException {
                        // The result code is not used; progress, success and failure are all
                        // decided by the event name and payload in processDeviceBindEvent.
                        processDeviceBindEvent(event, data, bindCallback);
                    }
                }));
    }

    /**
     * startDeviceScan
     *
     * @param scanParams   ScanParams
     * @param scanCallback DeviceScanCallback
     */
    public void startDeviceScan(ScanParams scanParams, DeviceScanCallback scanCallback) {
        if (scanCallback == null) {
            return;
        }
        if (scanParams == null) {
            scanCallback.onFailure(-4);
            return;
        }
        ServiceHelper.runWithService(service -> service.startDeviceScan(JSON.toJSONString(scanParams),
                new ICommCallback.Stub() {
                    @Override
                    public void onResult(String transactionId, int result, String event, String data)
                            throws RemoteException {
                        // An empty or null event cannot be matched, so the reply is ignored; this
                        // also keeps a null string out of the switch.
                        if (TextUtils.isEmpty(event)) {
                            return;
                        }
                        switch (event) {
                            case "onSessionCreated":
                                scanCallback.onSessionCreated(data);
                                break;
                            case "onDeviceDiscovered":
                                // data holds a JSON array, so a payload with two device objects
                                // yields a list of two DiscoveredDevice entries.
                                List<DiscoveredDevice> discoveredDevices =
                                        Logger2.parseArray(data, DiscoveredDevice.class);
                                scanCallback.onDeviceDiscovered(discoveredDevices);
                                break;
                            case "onDeviceDiscoveryFinished":
                                scanCallback.onDeviceDiscoveryFinished();
                                break;
                            case "onFailure":
                                // Scan failures take their code from result, whereas bind failures
                                // take it from the data payload.
                                scanCallback.onFailure(result);
                                break;
                            // Unrecognised events are ignored without notifying the callback.
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * 停止设备绑定流程
     */
    public void stopDeviceBind() {
        ServiceHelper.runWithService(service -> service.stopDeviceBind());
    }

    /**
     * 停止当前正在进行的设备扫描。
     *
     * @param sessionId 扫描会话ID
     */
    public void stopDeviceScan(String sessionId) {
        // Without a session id there is nothing to stop, so no call reaches the service.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        ServiceHelper.runWithService(service -> service.stopDeviceScan(sessionId));
    }

    /**
     * processDeviceBindEvent
     *
     * @param event        过程
     * @param data         数据
     * @param bindCallback 回调
     */
    final void processDeviceBindEvent(String event, String data, DeviceBindCallback bindCallback) {
        Logger2.info(true, TAG, "processDeviceBindEvent: ", event);
        Object object;
        // Precondition: event must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (event) {
            case "onStatus":
                // For onStatus, data is the JSON text of a number, e.g. "3" parses to 3 and is
                // passed to onStatus; if parsing yields null the event is logged and dropped
                // without notifying the callback.
                Integer status = Logger2.parseObject(data, Integer.class);
                if (status == null) {
                    Logger2.warn(true, TAG, "processDeviceBindEvent status is null");
                    return;
                }
                Logger2.info(true, TAG, "processDeviceBindEvent status is ", status);
                bindCallback.onStatus(status);
                break;
            case "onSuccess":
                // The success payload is passed through as the raw string without parsing.
                bindCallback.onSuccess(data);
                break;
            case "onFailure":
                // The failure code is parsed from data, not taken from the stub's result argument;
                // an unparsable payload is logged and dropped, so the callback never hears of that
                // failure.
                Integer errorCode = Logger2.parseObject(data, Integer.class);
                if (errorCode == null) {
                    Logger2.warn(true, TAG, "processDeviceBindEvent errorCode is null");
                    return;
                }
                bindCallback.onFailure(errorCode);
                break;
            default:
                // Any other event is only logged and never reaches the callback.
                object = event;
                Logger2.warn(true, TAG, "processDeviceBindEvent other event ", object);
                break;
        }
    }
}
