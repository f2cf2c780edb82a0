/*
 * Relays device-adding operations (device scan, bind, register, speaker BLE connect and messaging,
 * Wi-Fi scan and stop calls) from app code to a remote core service, whose binder is fetched from
 * AiLifeProxyServiceManager on every call. Most public methods first check their arguments and
 * callback, then serialize entity objects to JSON with JsonUtil and pass an ICommCallback stub.
 * That stub's onResult is translated back into the caller's typed callback. Scan payloads are
 * parsed into lists of AddDeviceInfo, AddRouterDeviceInfo or AddBleDeviceInfo, and bind and
 * register flows are dispatched by event name to callback methods. The class keeps only constants
 * and one shared instance, so calls share no mutable state here.
 */
package com.huawei.hilink.framework.kit.inner;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.aidl.IAiLifeCoreService;
import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceBindCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceRegisterCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.BleMsgEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceAddBleEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceBindEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceScanEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.GetVerifyCodeEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.NetworkConfigResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.SpeakerRegisterEntity;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.DeviceUtil;
import com.huawei.hilink.framework.kit.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All per-request context lives in the anonymous ICommCallback stubs each public method creates,
 * which capture the caller's callback.
 */
public class AiLifeProxyNetConfigManager {
    public static final String TAG = "AiLifeProxy";

    /**
     * Type ids are compared as exact strings by isRouterDeviceTypeId, so "001" or "061" makes a
     * scanned entry be re-mapped as AddRouterDeviceInfo.
     */
    private static final String ROUTER_DEVICE_TYPE_ID = "001";
    private static final String REPEATER_DEVICE_TYPE_ID = "061";
    /**
     * Source type value that, when found on the first entry of a discovery batch, makes
     * parseDiscoverDevices parse the whole batch as BLE devices.
     */
    private static final String SOURCE_TYPE_BLE = "ble_device";

    /**
     * Created eagerly when the class loads, so getInstance needs no lazy initialization or locking
     * and returns this object.
     */
    public static AiLifeProxyNetConfigManager sNetConfigManager = new AiLifeProxyNetConfigManager();

    /**
     * Null array elements stop here, so toJavaObject is never called on null and parseBleDevice
     * simply skips them.
     */
    private AddBleDeviceInfo getBleInfoByServiceUuid(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        return getBleInfoWithoutServiceUuid(jsonObject);
    }

    /**
     * A conversion failure is logged and yields null, which parseBleDevice treats as "drop this
     * entry" instead of failing the whole list.
     */
    private AddBleDeviceInfo getBleInfoWithoutServiceUuid(JSONObject jsonObject) {
        AddBleDeviceInfo info = null;
        try {
            info = jsonObject.toJavaObject(AddBleDeviceInfo.class);
        } catch (JSONException e) {
            Log.error(true, TAG, "getBleInfoWithoutServiceUuid exception");
        }

        return info;
    }

    public static AiLifeProxyNetConfigManager getInstance() {
        return sNetConfigManager;
    }

    /**
     * TextUtils.equals accepts null, so a missing source type counts as not BLE rather than
     * throwing.
     */
    private boolean isBleSourceType(String sourceType) {
        return TextUtils.equals(sourceType, SOURCE_TYPE_BLE);
    }

    /**
     * Checks the router and repeater ids first and only then defers to DeviceUtil, which also
     * receives the factory id. Example: "061" returns true without consulting DeviceUtil, while
     * "002" is decided by DeviceUtil.
     */
    private boolean isRouterDeviceTypeId(String deviceTypeId, String factoryId) {
        boolean ret = TextUtils.equals(ROUTER_DEVICE_TYPE_ID, deviceTypeId) ||
                TextUtils.equals(REPEATER_DEVICE_TYPE_ID, deviceTypeId);
        if (ret) {
            return true;
        }

        return DeviceUtil.isHuaweiRepeter(deviceTypeId, factoryId);
    }

    /**
     * Returns an empty list for empty text or an unparsable array, never null. Each object is
     * mapped to AddDeviceInfo once to read its type id and factory id; router-like entries are
     * mapped a second time from the same JSON object so the subclass fields get filled.
     */
    private List<AddDeviceInfo> parseAddDeviceInfo(String data) {
        List<AddDeviceInfo> addDeviceInfos = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return addDeviceInfos;
        }

        JSONArray deviceJSONArray = JsonUtil.parseArray(data);
        if (deviceJSONArray == null) {
            return addDeviceInfos;
        }

        int len = deviceJSONArray.size();
        for (int i = 0; i < len; i++) {
            JSONObject deviceInfoJSONObject = deviceJSONArray.getJSONObject(i);
            if (deviceInfoJSONObject == null) {
                continue;
            }

            AddDeviceInfo addDeviceInfo = deviceInfoJSONObject.toJavaObject(AddDeviceInfo.class);
            // A second mapping is needed instead of a cast, because the first result is a plain
            // AddDeviceInfo and cannot become the subclass.
            if (addDeviceInfo != null && isRouterDeviceTypeId(addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId())) {
                addDeviceInfo = deviceInfoJSONObject.toJavaObject(AddRouterDeviceInfo.class);
            }
            if (addDeviceInfo != null) {
                addDeviceInfos.add(addDeviceInfo);
            }
        }

        return addDeviceInfos;
    }

    /**
     * Re-reads the raw array and maps every object as AddBleDeviceInfo. Null or unconvertible
     * elements are dropped, so the list can be shorter than the array.
     */
    private List<AddDeviceInfo> parseBleDevice(String data) {
        JSONArray deviceJSONArray = JsonUtil.parseArray(data);
        List<AddDeviceInfo> addDeviceInfos = new ArrayList<>();
        if (deviceJSONArray == null || deviceJSONArray.size() == 0) {
            return addDeviceInfos;
        }

        for (int i = 0; i < deviceJSONArray.size(); i++) {
            JSONObject jsonObject = deviceJSONArray.getJSONObject(i);
            AddBleDeviceInfo info = getBleInfoByServiceUuid(jsonObject);
            if (info != null) {
                addDeviceInfos.add(info);
            }
        }

        return addDeviceInfos;
    }

    /**
     * Chooses the concrete type for the whole batch from the first parsed entry alone. Example: if
     * the first of two objects has sourceType "ble_device", the raw JSON is parsed again and both
     * become AddBleDeviceInfo with no router check. If the first entry is not BLE, the batch stays
     * on the generic and router path even when later entries are BLE.
     */
    private List<AddDeviceInfo> parseDiscoverDevices(String data) {
        List<AddDeviceInfo> addDeviceInfos = parseAddDeviceInfo(data);
        if (addDeviceInfos.isEmpty()) {
            Log.warn(true, TAG, "addDeviceInfos is empty");
            return addDeviceInfos;
        }
        // BLE scan results are parsed again as AddBleDeviceInfo
        AddDeviceInfo info = addDeviceInfos.get(0);
        // The empty case returned above guarantees get(0) exists.
        if (info != null && isBleSourceType(info.getSourceType())) {
            addDeviceInfos = parseBleDevice(data);
        }

        return addDeviceInfos;
    }

    /**
     * Maps an event name from the bind stub to the matching DeviceBindCallback method, with the
     * payload in data. onStatus and onFailure expect a bare integer such as "3" and are only
     * logged when it does not parse, so the callback hears nothing. onNetworkConfigSuccess and
     * onSuccess pass the parse result through unchecked. Unknown names are logged and ignored.
     */
    private void processDeviceBindEvent(String event, String data, DeviceBindCallback callback) {
        Log.info(true, TAG, "processDeviceBindEvent: ", event);
        switch (event) {
            case "onGetVerifyCodeSuccess":
                callback.onGetVerifyCodeSuccess(processVerifyCode(data));
                break;
            case "onNetworkConfigSuccess":
                callback.onNetworkConfigSuccess(JsonUtil.parseObject(data, NetworkConfigResult.class));
                break;
            case "onStatus":
                // A status that does not parse gets only a log line; the callback receives no
                // onStatus for it.
                Integer status = JsonUtil.parseObject(data, Integer.class);
                if (status == null) {
                    Log.warn(true, TAG, "startDeviceBind status is null");
                    break;
                }
                Log.info(true, TAG, "startDeviceBind status is ", status);
                callback.onStatus(status);
                break;
            case "onCreateSessionSuccess":
                callback.onCreateSessionSuccess();
                break;
            case "onWriteVerifyCodeSuccess":
                callback.onWriteVerifyCodeSuccess();
                break;
            case "onSuccess":
                callback.onSuccess(JsonUtil.parseObject(data, DeviceRegisterResult.class));
                break;
            case "onFailure":
                // Unlike the local failures in startDeviceBind, the remote failure code is read
                // from the payload rather than the stub's errorCode argument.
                Integer errorCode = JsonUtil.parseObject(data, Integer.class);
                if (errorCode == null) {
                    Log.warn(true, TAG, "startDeviceBind errorCode is null");
                    break;
                }
                callback.onFailure(errorCode);
                break;
            default:
                Log.warn(true, TAG, "startDeviceBind other event ", event);
                break;
        }
    }

    /**
     * Same dispatch scheme as processDeviceBindEvent, shared by startDeviceRegister and
     * startSpeakerBleDeviceRegister. It has no onNetworkConfigSuccess case, adds onData which
     * forwards the raw payload unparsed, and does not log each incoming event.
     */
    private void processRegisterEvent(String event, String data, DeviceRegisterCallback callback) {
        switch (event) {
            case "onGetVerifyCodeSuccess":
                callback.onGetVerifyCodeSuccess(processVerifyCode(data));
                break;
            case "onStatus":
                Integer status = JsonUtil.parseObject(data, Integer.class);
                if (status == null) {
                    Log.warn(true, TAG, "startDeviceRegister status is null");
                    break;
                }
                callback.onStatus(status);
                break;
            case "onCreateSessionSuccess":
                callback.onCreateSessionSuccess();
                break;
            case "onWriteVerifyCodeSuccess":
                callback.onWriteVerifyCodeSuccess();
                break;
            case "onData":
                callback.onData(data);
                break;
            case "onSuccess":
                callback.onSuccess(JsonUtil.parseObject(data, DeviceRegisterResult.class));
                break;
            case "onFailure":
                Integer errorCode = JsonUtil.parseObject(data, Integer.class);
                if (errorCode == null) {
                    Log.warn(true, TAG, "startDeviceRegister errorCode is null");
                    break;
                }
                callback.onFailure(errorCode);
                break;
            default:
                Log.warn(true, TAG, "startDeviceRegister other event ", event);
                break;
        }
    }

    /**
     * Accepts either a JSON entity or a bare device id string. If parsing yields null, an empty
     * entity is created. If the entity then has no device id, the raw data becomes the id. So a
     * plain id that fails to parse is kept as is, and a JSON object without deviceId gets its
     * whole JSON text as the id.
     */
    private GetVerifyCodeEntity processVerifyCode(String data) {
        GetVerifyCodeEntity entity = JsonUtil.parseObject(data, GetVerifyCodeEntity.class);
        if (entity == null) {
            entity = new GetVerifyCodeEntity();
        }
        if (TextUtils.isEmpty(entity.getDeviceId())) {
            entity.setDeviceId(data);
        }

        return entity;
    }

    /**
     * With no callback there is nowhere to report, so it returns silently. A null device info
     * reports -4. A missing binder or RemoteException reports -1 with empty data. Remote results
     * forward the stub's error code and message, use its fourth string as the data, and ignore the
     * event name.
     */
    public void connectSpeakerBleDevice(AddDeviceInfo deviceInfo, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "connectSpeakerBleDevice callback is null");
            return;
        }

        if (deviceInfo == null) {
            Log.warn(true, TAG, "connectSpeakerBleDevice deviceInfo is null");
            callback.onResult(-4, "invalid param", "");
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "connectSpeakerBleDevice, aiLifeService is null");
            callback.onResult(-1, "onFailure", "");
            return;
        }

        try {
            // When the service runs in another process, the stub is invoked on a binder thread, so
            // the callback must not assume the main thread.
            aiLifeService.connectSpeakerBleDevice(JsonUtil.toJsonString(deviceInfo), new ICommCallback.Stub() {
                @Override
                public void onResult(String event, int errorCode, String message, String mac) {
                    callback.onResult(errorCode, message, mac);
                }
            });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "connectSpeakerBleDevice exception");
            callback.onResult(-1, "onFailure", "");
        }
    }

    /**
     * No callback: fileInfo is forwarded without checks, and a missing binder or RemoteException
     * is only logged.
     */
    public void deviceAddInit(String fileInfo) {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "deviceAddInit aiLifeService is null");
            return;
        }

        try {
            aiLifeService.deviceAddInit(fileInfo);
        } catch (RemoteException e) {
            Log.error(true, TAG, "deviceAddInit exception");
        }
    }

    /**
     * Needs a non-empty homeId in the entity. Every local failure here, invalid input included,
     * reports -1 with a null entity rather than the -4 used by the other invalid-input paths.
     */
    public void oneKeyRegisterDevice(DeviceAddBleEntity deviceAddBleEntity, BaseCallback<BleDeviceRegisterCallbackEntity> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "oneKeyRegisterDevice callback is null");
            return;
        }

        if (deviceAddBleEntity == null || TextUtils.isEmpty(deviceAddBleEntity.getHomeId())) {
            callback.onResult(-1, "invalid para", null);
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "oneKeyRegisterDevice, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", null);
            return;
        }

        try {
            aiLifeService.oneKeyRegisterDevice(JsonUtil.toJsonString(deviceAddBleEntity), new ICommCallback.Stub() {
                @Override
                public void onResult(String event, int errorCode, String message, String mac) {
                    // The fourth stub argument carries the registration JSON. If it does not
                    // parse, the remote error code and message still arrive with a null entity.
                    BleDeviceRegisterCallbackEntity deviceRegisterEntity = JsonUtil.parseObject(mac, BleDeviceRegisterCallbackEntity.class);
                    callback.onResult(errorCode, message, deviceRegisterEntity);
                }
            });
        } catch (RemoteException e) {
            callback.onResult(-1, "oneKeyRegisterDevice exception", null);
        }
    }

    /**
     * The stub's third argument, the scan result, is passed in the callback's message slot and the
     * fourth argument as its data. Callers read the Wi-Fi list from the message. Local failures
     * report -1 with empty data.
     */
    public void scanWifiList(BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "scanWifiList callback is null");
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "scanWifiList aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", "");
            return;
        }

        try {
            aiLifeService.scanWifiList(new ICommCallback.Stub() {
                @Override
                public void onResult(String event, int errorCode, String wifiScanResult, String param) {
                    callback.onResult(errorCode, wifiScanResult, param);
                }
            });
        } catch (RemoteException e) {
            Log.error(true, TAG, "scanWifiList exception");
            callback.onResult(-1, "exception", "");
        }
    }

    /**
     * A null entity reports -4. When the binder is missing or the remote call throws, only a log
     * line is written and the callback is not invoked. Remote results forward the error code,
     * message and params unchanged.
     */
    public void sendAdvBleMsg(BleMsgEntity bleMsgEntity, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "sendAdvBleMsg callback is null");
            return;
        }

        if (bleMsgEntity == null) {
            Log.warn(true, TAG, "sendAdvBleMsg entity is null");
            callback.onResult(-4, "invalid param", "");
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "sendAdvBleMsg, aiLifeService is null");
            return;
        }

        try {
            aiLifeService.sendAdvBleMsg(JsonUtil.toJsonString(bleMsgEntity), new ICommCallback.Stub() {
                @Override
                public void onResult(String event, int errorCode, String message, String params) {
                    callback.onResult(errorCode, message, params);
                }
            });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "sendAdvBleMsg exception");
        }
    }

    /**
     * Follows the same argument and result contract as sendAdvBleMsg but calls sendBleDeviceMsg on
     * the service.
     */
    public void sendBleDeviceMsg(BleMsgEntity bleMsgEntity, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "sendNotifySpeak callback is null");
            return;
        }

        if (bleMsgEntity == null) {
            Log.warn(true, TAG, "sendNotifySpeak entity is null");
            callback.onResult(-4, "invalid param", "");
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "sendNotifySpeak, aiLifeService is null");
            return;
        }

        try {
            aiLifeService.sendBleDeviceMsg(JsonUtil.toJsonString(bleMsgEntity), new ICommCallback.Stub() {
                @Override
                public void onResult(String event, int errorCode, String message, String params) {
                    callback.onResult(errorCode, message, params);
                }
            });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "sendNotifySpeak exception");
        }
    }

    /**
     * The stub can be invoked repeatedly with an event name in its third argument and a JSON
     * payload in its fourth. transactionId and errorCode are ignored, because remote failures
     * arrive as an "onFailure" event. A null entity, missing binder or RemoteException all report
     * onFailure(-1).
     */
    public void startDeviceBind(DeviceBindEntity deviceBindEntity, DeviceBindCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "startDeviceBind callback is null");
            return;
        }

        if (deviceBindEntity == null) {
            Log.warn(true, TAG, "startDeviceBind deviceBindEntity is null");
            callback.onFailure(-1);
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "startDeviceBind, aiLifeService is null");
            callback.onFailure(-1);
            return;
        }

        try {
            aiLifeService.startDeviceBind(JsonUtil.toJsonString(deviceBindEntity), new ICommCallback.Stub() {
                @Override
                public void onResult(String transactionId, int errorCode, String event, String params) {
                    // Dropping empty event names keeps null out of the String switch in
                    // processDeviceBindEvent, where it would throw a NullPointerException.
                    if (TextUtils.isEmpty(event)) {
                        return;
                    }
                    processDeviceBindEvent(event, params, callback);
                }
            });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "startDeviceBind exception");
            callback.onFailure(-1);
        }
    }

    /**
     * Mirrors startDeviceBind, but dispatches through processRegisterEvent to a
     * DeviceRegisterCallback. A null entity, missing binder or RemoteException all report
     * onFailure(-1).
     */
    public void startDeviceRegister(DeviceRegisterEntity registerEntity, DeviceRegisterCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "startDeviceRegister callback is null");
            return;
        }

        if (registerEntity == null) {
            Log.warn(true, TAG, "startDeviceRegister registerEntity is null");
            callback.onFailure(-1);
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "startDeviceRegister, aiLifeService is null");
            callback.onFailure(-1);
            return;
        }

        try {
            aiLifeService.startDeviceRegister(JsonUtil.toJsonString(registerEntity), new ICommCallback.Stub() {
                @Override
                public void onResult(String transactionId, int errorCode, String event, String params) {
                    // Same guard as in startDeviceBind: the String switch in processRegisterEvent
                    // would throw on null.
                    if (TextUtils.isEmpty(event)) {
                        return;
                    }
                    processRegisterEvent(event, params, callback);
                }
            });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "startDeviceRegister exception");
            callback.onFailure(-1);
        }
    }

    /**
     * A null scan entity reports -4; a missing binder or RemoteException reports -1. Events other
     * than the four handled names are ignored without logging.
     */
    public void startDeviceScan(DeviceScanEntity deviceScanEntity, DeviceScanCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "startDeviceScan callback is null");
            return;
        }

        if (deviceScanEntity == null) {
            callback.onFailure(-4);
            Log.warn(true, TAG, "startDeviceScan deviceScanEntity is null");
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "startDeviceScan, aiLifeService is null");
            callback.onFailure(-1);
            return;
        }
        try {
            aiLifeService.startDeviceScan(JsonUtil.toJsonString(deviceScanEntity),
                    new ICommCallback.Stub() {
                        @Override
                        public void onResult(String transactionId, int errorCode, String event, String params) {
                            if (TextUtils.isEmpty(event)) {
                                return;
                            }
                            switch (event) {
                                case "onSessionCreated":
                                    callback.onSessionCreated(params);
                                    break;
                                case "onDeviceDiscovered":
                                    // Each discovery event is parsed on its own, so the
                                    // BLE-or-generic decision is made per batch from that batch's
                                    // first entry.
                                    callback.onDeviceDiscovered(parseDiscoverDevices(params));
                                    break;
                                case "onDeviceDiscoveryFinished":
                                    callback.onDeviceDiscoveryFinished();
                                    break;
                                case "onFailure":
                                    // Unlike the bind and register flows, the scan failure code
                                    // comes from the stub's errorCode argument, not from the
                                    // payload.
                                    callback.onFailure(errorCode);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "startDeviceScan exception");
            callback.onFailure(-1);
        }
    }

    /**
     * Sends the add-device info and the BLE config info as two separate JSON strings. Events go
     * through processRegisterEvent, so the same DeviceRegisterCallback contract as
     * startDeviceRegister applies. A null entity reports -4; a missing binder or RemoteException
     * reports -1.
     */
    public void startSpeakerBleDeviceRegister(SpeakerRegisterEntity registerEntity, DeviceRegisterCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "startSpeakerBleDeviceRegister callback is null");
            return;
        }

        if (registerEntity == null) {
            Log.warn(true, TAG, "startSpeakerBleDeviceRegister registerEntity is null");
            callback.onFailure(-4);
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "startSpeakerBleDeviceRegister, aiLifeService is null");
            callback.onFailure(-1);
            return;
        }

        try {
            aiLifeService.startSpeakerBleDeviceRegister(JsonUtil.toJsonString(registerEntity.getAddDeviceInfo()),
                    JsonUtil.toJsonString(registerEntity.getBleConfigInfo()),
                    new ICommCallback.Stub() {
                        @Override
                        public void onResult(String transactionId, int errorCode, String event, String params) {
                            if (TextUtils.isEmpty(event)) {
                                return;
                            }
                            processRegisterEvent(event, params, callback);
                        }
                    });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "startSpeakerBleDeviceRegister exception");
            callback.onFailure(-1);
        }
    }

    /**
     * Takes no arguments and no callback; a missing binder or RemoteException is only logged.
     */
    public void stopDeviceBind() {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "stopDeviceBind, aiLifeService is null");
            return;
        }
        try {
            aiLifeService.stopDeviceBind();
        } catch (RemoteException e) {
            Log.warn(true, TAG, "stopDeviceBind exception");
        }
    }

    /**
     * Takes no arguments and no callback; a missing binder or RemoteException is only logged.
     */
    public void stopDeviceRegister() {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "stopDeviceRegister, aiLifeService is null");
            return;
        }
        try {
            aiLifeService.stopDeviceRegister();
        } catch (RemoteException e) {
            Log.warn(true, TAG, "stopDeviceRegister exception");
        }
    }

    /**
     * Checks the binder first, then asks isServiceSupport(6). If the service does not report
     * support, the remote stop call is not made and only a warning is logged. requestId is
     * forwarded unchanged.
     */
    public void stopDeviceScan(String requestId) {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "stopDeviceScan, aiLifeService is null");
            return;
        }

        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, "service not support stopDeviceScan");
            return;
        }

        try {
            aiLifeService.stopDeviceScan(requestId);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "stopDeviceScan exception");
        }
    }

    /**
     * needFfd is forwarded unchanged; failures are only logged since there is no callback.
     */
    public void stopSpeakerBleDeviceRegister(boolean needFfd) {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "stopSpeakerBleDeviceRegister, aiLifeService is null");
            return;
        }

        try {
            aiLifeService.stopSpeakerBleDeviceRegister(needFfd);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "stopSpeakerBleDeviceRegister exception");
        }
    }

    /**
     * Only homeId is checked. params is forwarded as is, even when empty, and failures are only
     * logged.
     */
    public void synchronizeInfo(String params, String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            Log.warn(true, TAG, "synchronizeInfo homeId is empty");
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "synchronizeInfo aiLifeService is null");
            return;
        }

        try {
            aiLifeService.synchronizeInfo(params, homeId);
        } catch (RemoteException e) {
            Log.error(true, TAG, "synchronizeInfo exception");
        }
    }
}
