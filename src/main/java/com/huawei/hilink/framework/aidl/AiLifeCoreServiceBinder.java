/*
 * Implements the service side of an AIDL interface. Each incoming call is first screened in
 * onTransact and then forwarded to device-management, device-add, security, BLE, local-control or
 * key-negotiation APIs. Most methods wrap the client's ICommCallback in a BaseCallback whose
 * result passes through setCallbackResult. That helper flags expired authorization, turns the
 * payload into a JSON string and delivers it, retrying when the binder reports the transaction as
 * too large. List queries that may be big reply through LargeResponseCallback instead. State is
 * shared through singletons: AppContext2 holds the context, access token and a home id that
 * requestAuthorization writes and modifyDeviceProperty reads; BleSessionManager, EventDispatcher2
 * and SpekeAdapter hold the rest, and key negotiation expects startNegotiateSpeke to run before
 * processNegotiateSpekeData and wifiDataEncrypt.
 */
package com.huawei.hilink.framework.aidl;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.MessengerProcessManager;
import cafebabe.OperationCallback2;
import cafebabe.PrintBusiness;
import cafebabe.CollectionUtil2;
import cafebabe.RegistrationContext;
import cafebabe.SpekeSendCallback;
import cafebabe.ClearRegBleCommand;
import cafebabe.DeviceCharacteristicListener;
import cafebabe.PrintCallback;
import cafebabe.SpekeNegotiateCallback;
import cafebabe.DeviceRegistrationHelper;
import cafebabe.CallerPackageResolver;
import cafebabe.ApiReporter;
import cafebabe.SpekeAdapter;
import cafebabe.MessengerConstants;
import cafebabe.LargeResponseCallback;
import cafebabe.BleSessionManager;
import cafebabe.SharedHelpers;
import cafebabe.ConnectionTask;
import cafebabe.DeviceInfo2;
import cafebabe.HomeManager;
import cafebabe.EventDispatcher2;
import cafebabe.SpekeTransferReceiveCallback;
import cafebabe.AppContext2;
import cafebabe.DevicePinConfig;
import cafebabe.SecurityGuardManager;
import cafebabe.SecurityShareManager;
import cafebabe.ListUtil2;
import cafebabe.DefaultDevicePinConfig;
import cafebabe.PrivacySignManager;
import cafebabe.DeviceSyncHelper;
import cafebabe.DeviceJumpHelper;
import cafebabe.SpekeTransferManager;
import cafebabe.ClientSupport;
import cafebabe.SpekeNegotiateParam;
import cafebabe.BleEventManager;
import cafebabe.WifiEncryptParam;
import cafebabe.EntityModelListener;
import cafebabe.BleCustomDataCommand;
import cafebabe.RoomNameConverter;
import cafebabe.BleCharacteristicListener;
import cafebabe.LegacyDeviceChecker;
import cafebabe.BleCommandSender;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.DeviceAddApi;
import com.huawei.iotplatform.appcommon.devicemanager.entity.DeviceStatisticsDataEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.GetDeviceStatisticsDataEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.RefuseShareEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ShareCodeEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ShareInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.UnShareInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceConfigApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.RoomCloudEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.device.DeviceCardItemEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleBaseCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.callback.BleConnectCallback;
import com.huawei.iotplatform.appcommon.homebase.ble.common.openapi.BleConnectConfigEntity;
import com.huawei.iotplatform.appcommon.homebase.ble.common.openapi.BleControlApi;
import com.huawei.iotplatform.appcommon.homebase.coap.common.SecuritySessionManager;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientRequest;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.ClientManager;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.LocalControlApi;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.SecurityControlApi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public methods run on binder threads when a client process calls them. Most return at once
 * and report their real outcome later through the client's ICommCallback, so a maintainer should
 * expect replies on whatever thread the underlying API uses for its callback.
 */
public final class AiLifeCoreServiceBinder extends IAiLifeCoreService.Stub {
    /**
     * Result codes that setCallbackResult treats as an expired login. A result carrying 401 or
     * 200201 makes it notify HomeManager before the reply is sent, whatever the operation was.
     */
    public static final List<Integer> HTTPS_AUTH_FAIL_STATUS_CODE = Arrays.asList(401, 200201);
    /**
     * JSON key of the device array in the wrapped moveDevices format, e.g.
     * {"devices":[{"devId":"a"}]}, read by getDeviceIdList.
     */
    public static final String MOVE_DEVICES_STRING = "devices";

    /**
     * Key of the id inside each element of that "devices" array.
     */
    public static final String MOVE_DEVICE_ID_STRING = "devId";

    public static final String TAG = "AiLifeCoreServiceBinder";

    /**
     * Number of extra delivery attempts after a TransactionTooLargeException. Counting the first
     * try, a reply is attempted at most four times.
     */
    public static final int MAX_RETRY_COUNT = 3;
    /**
     * Pause in milliseconds (SystemClock.sleep takes milliseconds) between two delivery attempts
     * in onRetryResponse.
     */
    public static final long DELAY_TIME = 10L;

    /**
     * 根据设备Id获取设备并quickControl
     *
     * @param homeId   homeId
     * @param deviceId deviceId
     * @param callback 执行结果回调
     */
    private void getDeviceAndQuickControl(String homeId, final String deviceId, final ICommCallback callback) {
        // With a known home the device is fetched fresh from the cloud. With an empty home id the
        // cloud lookup is skipped, and quickControl falls back to the locally cached device.
        if (!TextUtils.isEmpty(homeId)) {
            // The error code is ignored on purpose here. On a failed lookup data is normally null,
            // and quickControl then loads the device through DeviceMgrOpenApi.getDevice instead of
            // failing.
            DeviceMgrOpenApi.getDeviceProperty(homeId, deviceId, new BaseCallback<HiLinkDeviceEntity>() {
                @Override
                public void onResult(final int errorCode, final String msg, final HiLinkDeviceEntity data) {
                    quickControl(data, deviceId, callback);
                }
            });
        } else {
            quickControl(null, deviceId, callback);
        }
    }

    /**
     * Looks up the home id only in the local DeviceManager cache, with no network call. It returns
     * "" for an empty id, an unknown device or a device without a home, and every caller treats ""
     * as "home unknown".
     */
    private String getDeviceHomeId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }

        HiLinkDeviceEntity entity = DeviceManager.getInstance().get(deviceId);
        if (entity != null && !TextUtils.isEmpty(entity.getHomeId())) {
            return entity.getHomeId();
        }
        return "";
    }

    /**
     * Reads the wrapped moveDevices format. For {"devices":[{"devId":"a"},{"x":1},{"devId":"b"}]}
     * the result is ["a","b"]. Each array element is handled as a JSON string and its devId read
     * separately.
     */
    private List<String> getDeviceIdList(String devicesJsonString) {
        List<String> devIdList = new ArrayList<>();
        String devicesString = JsonUtil.getString(devicesJsonString, MOVE_DEVICES_STRING);
        List<String> devices = JsonUtil.parseArray(devicesString, String.class);
        // A missing "devices" key or unparsable input yields an empty list, which moveDevices then
        // rejects as "invalid devices".
        if (devices == null || devices.isEmpty()) {
            return devIdList;
        }
        for (String device : devices) {
            String deviceId = JsonUtil.getString(device, MOVE_DEVICE_ID_STRING);
            // Elements without a devId, or with an empty one, are skipped silently rather than
            // failing the whole move.
            if (!TextUtils.isEmpty(deviceId)) {
                devIdList.add(deviceId);
            }
        }
        return devIdList;
    }

    /**
     * Last resort for getDeviceProperty when neither the caller nor the local cache knows the
     * home. HomeManager resolves the owning home id asynchronously, and the property is then
     * fetched with that id.
     */
    private void getDevicePropertyWithOwnerHomeId(String homeId, final String deviceId, final ICommCallback callback) {
        HomeManager.Holder.INSTANCE.queryHomeId(deviceId, new BaseCallback<String>() {
            @Override
            public void onResult(int errorCode, String msg, String ownerId) {
                // No home id could be resolved, so the call fails with 0xfffffffc (-4 as an int),
                // the same code this class uses for invalid parameters.
                if (TextUtils.isEmpty(ownerId)) {
                    Log.warn(true, TAG, "getDeviceProperty invalid homeId");
                    setCallbackResult(callback, 0xfffffffc, "getDeviceProperty fail", "");
                    return;
                }
                getDeviceSnapshot(ownerId, deviceId, callback);
            }
        });
    }

    /**
     * Fetches the device's current properties from DeviceMgrOpenApi and hands the code, message
     * and entity to setCallbackResult, which serializes the entity to JSON.
     */
    private void getDeviceSnapshot(String homeId, String deviceId, final ICommCallback callback) {
        DeviceMgrOpenApi.getDeviceProperty(homeId, deviceId, new BaseCallback<HiLinkDeviceEntity>() {
            @Override
            public void onResult(int errorCode, String msg, HiLinkDeviceEntity data) {
                setCallbackResult(callback, errorCode, msg, data);
            }
        });
    }

    /**
     * Reply path for BLE-style callbacks that need an event name. Unlike setCallbackResult it
     * performs no auth-expiry check, no JSON conversion and no retry, and a RemoteException from a
     * dead client is only logged.
     */
    private void handleBleCallback(ICommCallback bleBaseCallback, String event, int errCode, String msg, String data) {
        if (bleBaseCallback == null) {
            Log.error(true, TAG, "bleBaseCallback is null");
            return;
        }
        try {
            bleBaseCallback.onResult(event, errCode, msg, data);
        } catch (RemoteException e) {
            Log.error(true, TAG, msg, " exception");
        }
    }

    /**
     * Converts a hex string to bytes, two characters per byte. For example "0a1F" gives {0x0A,
     * 0x1F} and "" gives an empty array, while any non-hex pair such as "zz" makes the whole
     * result null.
     */
    private byte[] hexStrToByteArray(String hexStr) {
        int item = 2;
        if (hexStr.length() < 1) {
            return new byte[0];
        }
        // Integer division sets the output size. An odd-length input such as "abc" yields one
        // byte, from "ab", and the trailing character is ignored.
        byte[] result = new byte[hexStr.length() / item];
        int i = 0;
        int j = 0;
        // Both bounds are checked so the substring never runs past the input and the write never
        // runs past the array.
        while (i + item <= hexStr.length() && j < result.length) {
            try {
                result[j] = (byte) Integer.parseInt(hexStr.substring(i, i + item), 0x10);
            } catch (NumberFormatException exception) {
                Log.error(true, TAG, "get NumberFormatException");
                // Null, as opposed to an empty array, tells writeCharacteristic that the input was
                // malformed, and it then reports "data invalid".
                return null;
            }
            j++;
            i += item;
        }
        return result;
    }

    /**
     * Delivers one reply to the client with TAG as the event name. retryCount is how many further
     * attempts remain if the binder rejects the payload as too large.
     */
    private void onRetryResponse(ICommCallback callback, int errorCode, String msg, String data, int retryCount) {
        try {
            callback.onResult(TAG, errorCode, msg, data);
        } catch (TransactionTooLargeException e) {
            Log.error(true, TAG, "onRetryResponse, large Exception, length:",
                CollectionUtil2.byteLength(data), ", count:", retryCount);
            // Each retry recurses with one fewer attempt: starting from 3 the sequence is 3, 2, 1,
            // 0, and at 0 the failure is only logged and the reply is dropped. The sleep blocks
            // the current thread for 10 ms before each retry.
            if (retryCount > 0) {
                SystemClock.sleep(DELAY_TIME);
                onRetryResponse(callback, errorCode, msg, data, retryCount - 1);
            }
        } catch (RemoteException e) {
            // Any other remote failure, typically a client process that has died, is logged once
            // and not retried.
            Log.error(true, TAG, "onRetryResponse, RemoteException");
        }
    }

    /**
     * Uses the entity fetched from the cloud when one was passed in, otherwise the locally known
     * device. Only when both are missing does it report -1 "not exist device" without calling
     * quickControlDevice.
     */
    private void quickControl(final HiLinkDeviceEntity hiLinkDeviceEntity, final String deviceId, final ICommCallback callback) {
        HiLinkDeviceEntity device = hiLinkDeviceEntity;
        if (device == null) {
            device = DeviceMgrOpenApi.getDevice(deviceId);
            if (device == null) {
                setCallbackResult(callback, -1, "not exist device", "");
                return;
            }
        }
        DeviceMgrOpenApi.quickControlDevice(device, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object data) {
                setCallbackResult(callback, errCode, msg, data);
            }
        });
    }

    /**
     * Common reply path for almost every operation in this class.
     */
    private void setCallbackResult(ICommCallback callback, int errorCode, String msg, Object data) {
        // The auth-expiry check runs before the null-callback check, so a result code of 401 or
        // 200201, or an empty AppContext2.accessToken, notifies HomeManager even when no client is
        // waiting for the reply.
        if (HTTPS_AUTH_FAIL_STATUS_CODE.contains(errorCode) || TextUtils.isEmpty(AppContext2.accessToken)) {
            HomeManager.Holder.INSTANCE.onAuthExpired();
        }
        if (callback == null) {
            return;
        }
        String json = "";
        // Normalises the payload into the string form the AIDL callback carries: null becomes "",
        // a String passes through unchanged and any other object is serialized by JsonUtil.
        // Without this a String would be JSON-quoted a second time.
        if (data == null) {
            json = "";
        } else if (data instanceof String) {
            json = (String) data;
        } else {
            json = JsonUtil.toJsonString(data);
        }
        // Hands over to the retrying sender with the full retry budget of MAX_RETRY_COUNT.
        onRetryResponse(callback, errorCode, msg, json, MAX_RETRY_COUNT);
    }

    @Override
    public void addMember(String homeId, String params, final ICommCallback callback) {
        // Without a callback there is nowhere to report to, so the request is not sent at all.
        if (callback == null) {
            Log.warn(true, TAG, "addMember callback is null!");
            return;
        }
        // Both the home id and the member JSON are required. An empty value fails with -1 and an
        // empty message before any network call is made.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(params)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        // params is parsed into a MemberInfoEntity here, so the client's JSON must match that
        // entity's fields.
        DeviceMgrOpenApi.addMember(homeId, JsonUtil.parseObject(params, MemberInfoEntity.class),
            new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
    }

    @Override
    public void checkAiLifeServiceAvailable(ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "checkAiLifeServiceAvailable callback is null");
            return;
        }
        // The calling uid has to be read here, while still inside the binder call.
        // Binder.getCallingUid is only meaningful on the binder thread, not inside the later
        // asynchronous callback.
        int callingUid = Binder.getCallingUid();
        PrivacySignManager.getInstance().checkPrivacySigned(callingUid, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object data) {
                // A failed privacy-sign check is passed to the client unchanged, and the
                // permission check is skipped.
                if (errCode != 0) {
                    setCallbackResult(callback, errCode, msg, data);
                    return;
                }

                // The permission check uses an empty scope string, and a failure replies with -2
                // "no permission". Only when both the privacy sign and the permission pass does
                // the client get 0.
                boolean isValid = DeviceSyncHelper.checkPermission(callingUid, "");
                if (!isValid) {
                    setCallbackResult(callback, -2, "no permission", null);
                } else {
                    setCallbackResult(callback, 0, "success", "");
                }
            }
        });
    }

    @Override
    public boolean checkDeviceOffline(String deviceId) {
        // An unknown device id counts as not offline (false); only known devices are passed to the
        // security control API's offline test.
        HiLinkDeviceEntity entity = DeviceMgrOpenApi.getDevice(deviceId);
        if (entity == null) {
            return false;
        }
        return SecurityControlApi.isPopDeviceOffLine(entity);
    }

    @Override
    public void closeSensitiveProtected(String deviceId, final ICommCallback callback) {
        // No argument or callback check is done here; a null callback still reaches
        // setCallbackResult, which then only runs its auth-expiry check.
        SecurityControlApi.closeSensitiveProtectedSwitch(deviceId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object data) {
                setCallbackResult(callback, errCode, msg, data);
            }
        });
    }

    @Override
    public boolean connectBle(String homeId, String macAddress, boolean isOldPair, final ICommCallback bleBaseCallback) {
        // Returns false without trying to connect when no callback is given, because the
        // connection result could not be reported.
        if (bleBaseCallback == null) {
            Log.warn(true, TAG, "connectBle callback is null");
            return false;
        }
        BleConnectConfigEntity config = new BleConnectConfigEntity();
        // isOldPair decides whether BLE bonding is requested for this connection.
        config.setIsNeedBond(isOldPair);
        // The boolean returned here only says whether the connection attempt was started. The
        // actual outcome comes later through onInitBle as 0 "ble connect success" or -1 "ble
        // connect fail".
        return BleControlApi.getInstance().connectBle(AppContext2.context, homeId, macAddress, config,
            new BleConnectCallback() {
                @Override
                public void onInitBle(boolean isConnected) {
                    Log.info(true, TAG, "connect ble result : ", isConnected);
                    if (isConnected) {
                        setCallbackResult(bleBaseCallback, 0, "ble connect success", "");
                    } else {
                        setCallbackResult(bleBaseCallback, -1, "ble connect fail", "");
                    }
                }
            });
    }

    @Override
    public boolean connectBleEx(String homeId, final String deviceId, final String macAddress, Bundle bundle,
        final ICommCallback bleBaseCallback) {
        // Same early exit as connectBle: without a callback nothing is started and false is
        // returned.
        if (bleBaseCallback == null) {
            Log.warn(true, TAG, "connectBle callback is null");
            return false;
        }
        // Bonding defaults to true only when no Bundle is passed. With a Bundle that lacks the
        // "isBond" key, Bundle.getBoolean returns false, so bonding is then off.
        boolean isBond = true;
        if (bundle != null) {
            isBond = bundle.getBoolean("isBond");
        }
        Log.info(true, TAG, "connectBleEx isBond:", isBond);
        // A successful BLE link is only half of the job. The device must also be in the local
        // DeviceManager cache, because its role is needed to create the secured BLE session in
        // BleSessionManager.
        BleCommandSender.connect(macAddress, isBond, new BleCharacteristicListener() {
            @Override
            public void onConnectStatus(boolean isConnected) {
                Log.info(true, TAG, "connect ble result : ", isConnected);
                if (isConnected) {
                    HiLinkDeviceEntity deviceEntity = DeviceManager.getInstance().get(deviceId);
                    // A link to a device that is not in the cache is reported as a failed
                    // "connect" event, even though the radio connection itself succeeded.
                    if (deviceEntity == null) {
                        handleBleCallback(bleBaseCallback, "connect", -1, "fail", "");
                        return;
                    }
                    BleSessionManager.getInstance()
                        .createBleDeviceSession(deviceId, macAddress, deviceEntity.getRole(),
                            (errorCode, message, sessionRecord) -> {
                                // The client sees success only when session creation returns code
                                // 0 and a non-null session record. Later encrypted commands in
                                // modifyDevicePropertyEx depend on that stored session.
                                if (errorCode != 0 || sessionRecord == null) {
                                    handleBleCallback(bleBaseCallback, "connect", -1, "fail", "");
                                } else {
                                    handleBleCallback(bleBaseCallback, "connect", 0, "success", "");
                                }
                            });
                } else {
                    handleBleCallback(bleBaseCallback, "connect", -1, "connect fail", "");
                }
            }

            // This method and the three characteristic reports below are left empty, so disconnect
            // notices and characteristic data from this connection are not forwarded to the
            // client.
            @Override
            public void onNotifyCloseConnect() {
            }

            @Override
            public void onCharacteristicReport(final int status, final String uuid, final String jsonInfo) {
            }

            @Override
            public void onCharacteristicReport(final int status,
                final BluetoothGattCharacteristic characteristic) {
            }

            @Override
            public void onCharacteristicReport(final int status, final String uuid,
                final byte[] value) {
            }
        });
        // Always returns true once the connection attempt is started; failures arrive only through
        // the callback.
        return true;
    }

    @Override
    public void configNetworkDevice(String configInfo, final ICommCallback configCallback) {
        // Network configuration is passed through as a raw string. Its format is defined by
        // DeviceAddApi, and this class does not parse it.
        DeviceAddApi.configNetworkDevice(configInfo, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String data) {
                setCallbackResult(configCallback, resultCode, msg, data);
            }
        });
    }

    @Override
    public void connectDevice(String connectInfo, final ICommCallback connectCallback) {
        DeviceAddApi.connectDevice(connectInfo, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String t) {
                setCallbackResult(connectCallback, resultCode, msg, t);
            }
        });
    }

    @Override
    public void connectSpeakerBleDevice(String connectInfo, final ICommCallback callback) {
        DeviceAddApi.connectSpeakerBleDevice(connectInfo, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String t) {
                setCallbackResult(callback, resultCode, msg, t);
            }
        });
    }

    @Override
    public void controlDeviceByNan(String controlInfo, final ICommCallback callback) {
        // Device control over a NAN (Wi-Fi Aware) link, delegated with the raw control string.
        DeviceAddApi.sendDeviceControlByNan(controlInfo, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String data) {
                setCallbackResult(callback, resultCode, msg, data);
            }
        });
    }

    @Override
    public void createRoom(String homeId, String params, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "createRoom callback is null!");
            return;
        }
        // Both the home id and the room parameters are required; a missing one fails with -1
        // before any cloud call.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(params)) {
            setCallbackResult(callback, -1, "createRoom params is null", "");
            return;
        }

        // The raw params string is converted into the room name that is sent to the cloud.
        String name = RoomNameConverter.convert(params);
        DeviceMgrOpenApi.createRoom(homeId, name, new BaseCallback<List<RoomCloudEntity>>() {
            @Override
            public void onResult(int errCode, String msg, List<RoomCloudEntity> data) {
                setCallbackResult(callback, errCode, msg, data);
            }
        });
    }

    @Override
    public void createRule(String homeId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "createRule callback is null!");
            return;
        }
        // An empty home id fails with -1 and an empty message before any cloud call.
        if (TextUtils.isEmpty(homeId)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.createRule(homeId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public String decryptHiLinkIdData(String encryptData) {
        return SecurityControlApi.decryptHiLinkIdData(encryptData);
    }

    @Override
    public boolean deletePublicKey(int role, String userId) {
        return SecurityControlApi.deletePublicKey(role, userId);
    }

    @Override
    public void deleteDevice(String primaryId, final String deviceId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteDevice callback is null!");
            return;
        }
        // Only the device id is checked. primaryId is not used; the home id comes from the local
        // cache instead.
        if (TextUtils.isEmpty(deviceId)) {
            setCallbackResult(callback, 0xfffffffc, "invalid parameter", "");
            return;
        }
        // getDeviceHomeId returns "" for a device that is not cached locally, and in that case the
        // delete is sent with an empty home id.
        DeviceMgrOpenApi.deleteDevice(getDeviceHomeId(deviceId), deviceId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void deleteMember(String homeId, String memberId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteMember callback is null!");
            return;
        }
        // Both the home id and the member id must be non-empty, otherwise the call fails with -1
        // "invalid params".
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(memberId)) {
            setCallbackResult(callback, -1, "invalid params", "");
            return;
        }
        DeviceMgrOpenApi.deleteMember(homeId, memberId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void deleteRoom(String primaryId, String accessToken, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteRoom callback is null!");
            return;
        }
        // Both arguments are required and are passed unchanged to DeviceMgrOpenApi.deleteRoom.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(accessToken)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.deleteRoom(primaryId, accessToken, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void deleteRule(String ruleId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "deleteRule callback is null");
            return;
        }
        // An empty rule id is rejected with 0xfffffffc (-4). This differs from most other rule
        // methods here, which use -1.
        if (TextUtils.isEmpty(ruleId)) {
            Log.warn(true, TAG, "deleteRule rule id is empty");
            setCallbackResult(callback, 0xfffffffc, "invalid parameter", "");
            return;
        }
        DeviceMgrOpenApi.deleteRule(ruleId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                Log.info(true, TAG, "deleteRule error code: ", errCode);
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void deviceAddInit(String mUrl) {
        DeviceAddApi.init(mUrl);
    }

    @Override
    public boolean disconnectBle(String homeId, String macAddress) {
        return BleControlApi.getInstance().disconnectBle(homeId, macAddress);
    }

    @Override
    public boolean disconnectBleEx(String homeId, String serviceName, String macAddress, Bundle param) {
        BleSessionManager sessionManager = BleSessionManager.getInstance();
        if (sessionManager.mSessions.containsKey(macAddress)) {
            sessionManager.mSessions.remove(macAddress);
        }
        BleCommandSender.disconnect(macAddress);
        return true;
    }

    @Override
    public void disconnectNan(final String disconnectInfo, final ICommCallback callback) {
        // Uids above 1000 (1000 is the platform's system uid) are resolved to a package name for
        // DeviceAddApi. Calls from the system uid or below pass an empty caller name.
        int callerUid = Binder.getCallingUid();
        String callerName = "";
        if (callerUid > 1000) {
            callerName = AppContext2.context.getPackageManager().getNameForUid(callerUid);
            Log.info(true, TAG, "scanDevice normal app uid:", callerUid, " name:",
                callerName);
        }
        DeviceAddApi
            .disconnectNan(disconnectInfo, callerName, new BaseCallback<String>() {
                @Override
                public void onResult(int resultCode, String msg, String t) {
                    setCallbackResult(callback, resultCode, msg, t);
                }
            });
    }

    @Override
    public void calibratePublicKey(List<String> userIdList, List<String> mediaList) {
        SecurityControlApi.calibratePublicKey(userIdList, mediaList);
    }

    @Override
    public String encryptHiLinkIdData(String jsonData) {
        return SecurityControlApi.encryptHiLinkIdData(jsonData);
    }

    /**
     * An empty home id fails with -1 before the event dispatcher is refreshed or any rule call is
     * made.
     */
    @Override
    public void executeRule(String homeId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "executeScene callback is null!");
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        // The event dispatcher is refreshed before the rule runs. The same refresh precedes
        // property changes and authorization requests elsewhere in this class.
        EventDispatcher2.INSTANCE.refresh();
        DeviceMgrOpenApi.executeRule(homeId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void getAllMembers(String homeId, ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getAllMembers callback is null!");
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        // Members are returned through LargeResponseCallback instead of setCallbackResult, so a
        // big member list goes through that class's own delivery path.
        DeviceMgrOpenApi.getAllMembers(homeId, new LargeResponseCallback<>(callback));
    }

    @Override
    public String getDeviceCardEntity(String primaryId) {
        // Synchronous lookup. An unknown device, or one that cannot be converted to a card, gives
        // "" instead of JSON.
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceMgrOpenApi.getDevice(primaryId);
        if (hiLinkDeviceEntity == null) {
            return "";
        }
        DeviceCardItemEntity deviceCardItemEntity =
            DeviceMgrOpenApi.convertHiLinkEntityToCardItemEntity(hiLinkDeviceEntity);
        if (deviceCardItemEntity == null) {
            return "";
        }
        return JsonUtil.toJsonString(deviceCardItemEntity);
    }

    @Override
    public void getDeviceCardEntityList(int optType, String homeId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(TAG, "getDeviceCardEntityList, callback is null");
            return;
        }
        // The caller's pid is captured before the asynchronous device query. Binder.getCallingPid
        // is only valid on the binder thread during the call, and LargeResponseCallback needs it
        // later.
        int callingPid = Binder.getCallingPid();
        getDevices(optType, homeId, (errCode, msg, devices) -> {
            Log.warn(true, TAG, "getDeviceCardEntityList from cloud, errorCode: ", errCode);
            // Any failure, or a null device list, is reported with an empty list as data, so the
            // client always receives a JSON array.
            if (errCode != 0) {
                setCallbackResult(callback, errCode, msg, ListUtil2.emptyList());
                return;
            }
            if (devices == null) {
                Log.warn(true, TAG, "getDeviceCardEntityList from cloud, data is null");
                setCallbackResult(callback, errCode, msg, ListUtil2.emptyList());
                return;
            }
            // Each device is converted to a card item, and devices the converter rejects (null)
            // are left out. Ten devices with two unconvertible ones yield eight cards.
            List<DeviceCardItemEntity> cardItems = new ArrayList<>(devices.size());
            for (HiLinkDeviceEntity device : devices) {
                DeviceCardItemEntity cardItem = DeviceMgrOpenApi.convertHiLinkEntityToCardItemEntity(device);
                if (cardItem != null) {
                    cardItems.add(cardItem);
                }
            }
            new LargeResponseCallback<>(callingPid, callback).onResult(errCode, msg, cardItems);
        });
    }

    @Override
    public void getDeviceFeed(String primaryId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceFeed callback is null!");
            return;
        }
        // The API's own error code is ignored. A null result is turned into -1 and any non-null
        // string into 0, with an empty message either way; the same mapping is used in
        // getDeviceIfttt, getDeviceProfile and getProductConfigVersion.
        DeviceConfigApi.getDeviceFeed(primaryId, new BaseCallback<String>() {
            @Override
            public void onResult(int errCode, String msg, String o) {
                if (o == null) {
                    setCallbackResult(callback, -1, "", "");
                } else {
                    setCallbackResult(callback, 0, "", o);
                }
            }
        });
    }

    @Override
    public void getDeviceIfttt(String deviceId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceIfttt callback is null!");
            return;
        }
        DeviceConfigApi.getDeviceIfttt(deviceId, new BaseCallback<String>() {
            @Override
            public void onResult(int errCode, String msg, String o) {
                if (o == null) {
                    setCallbackResult(callback, -1, "", "");
                } else {
                    setCallbackResult(callback, 0, "", o);
                }
            }
        });
    }

    @Override
    public void getDeviceMainHelp(String deviceId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceMainHelp callback is null!");
            return;
        }
        // Unlike the feed and profile queries, this one rejects an empty device id up front with
        // -1.
        if (TextUtils.isEmpty(deviceId)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceConfigApi.getDeviceMainHelp(deviceId, new BaseCallback<MainHelpEntity>() {
            @Override
            public void onResult(int errCode, String msg, MainHelpEntity o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void getDeviceProfile(String deviceId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "profile callback is null");
            return;
        }
        DeviceConfigApi.getDeviceProfile(deviceId, new BaseCallback<String>() {
            @Override
            public void onResult(int errCode, String msg, String o) {
                if (o == null) {
                    setCallbackResult(callback, -1, "", "");
                } else {
                    setCallbackResult(callback, 0, "", o);
                }
            }
        });
    }

    /**
     * Picks the home used for the cloud query in three steps: the caller's homeId if given,
     * otherwise the locally cached home of the device, and if that is also empty an asynchronous
     * HomeManager lookup.
     */
    @Override
    public void getDeviceProperty(String homeId, String primaryId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceProperty callback is null!");
            return;
        }
        // The device id is mandatory; an empty one fails with 0xfffffffc (-4) "invalid params".
        if (TextUtils.isEmpty(primaryId)) {
            Log.warn(true, TAG, "getDeviceProperty invalid deviceId!");
            setCallbackResult(callback, 0xfffffffc, "invalid params", "");
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            homeId = getDeviceHomeId(primaryId);
            if (TextUtils.isEmpty(homeId)) {
                // The cache did not know the home, so resolution continues asynchronously and this
                // call returns without a result; the reply arrives from
                // getDevicePropertyWithOwnerHomeId.
                getDevicePropertyWithOwnerHomeId(homeId, primaryId, callback);
                return;
            }
        }
        getDeviceSnapshot(homeId, primaryId, callback);
    }

    @Override
    public void getDeviceStatisticsData(String primaryId, String dataStatisticsRequest, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDeviceStatisticsData callback is null!");
            return;
        }
        // Both the device id and the request JSON are required. The request is parsed into
        // GetDeviceStatisticsDataEntity, so its field names must match that entity.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(dataStatisticsRequest)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.getDeviceStatisticsData(
            primaryId, JsonUtil.parseObject(dataStatisticsRequest, GetDeviceStatisticsDataEntity.class),
            new BaseCallback<List<DeviceStatisticsDataEntity>>() {
                @Override
                public void onResult(int errCode, String msg, List<DeviceStatisticsDataEntity> data) {
                    setCallbackResult(callback, errCode, msg, data);
                }
            });
    }

    @Override
    public void getDevices(int optType, String params, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(TAG, "getDevices, callback is null");
            return;
        }
        // Delegates to the private overload, wrapping the client callback in LargeResponseCallback
        // so big device lists use that delivery path.
        getDevices(optType, params, new LargeResponseCallback<>(callback));
    }

    @Override
    public void getHomes(final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getHomes callback is null!");
            return;
        }
        // The pid is read on the binder thread and turned into a package name, which is passed to
        // getHomes along with the callback.
        int pid = Binder.getCallingPid();
        String pkgName = PackageUtil.getPackageNameByPid(pid);
        DeviceMgrOpenApi.getHomes(new LargeResponseCallback<>(callback), pkgName);
    }

    @Override
    public void getMemberInfo(String primaryId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getMemberInfo callback is null!");
            return;
        }
        if (TextUtils.isEmpty(primaryId)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.getMemberInfo(primaryId, new LargeResponseCallback<>(callback));
    }

    @Override
    public void getProductConfigVersion(String primaryId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getProductConfigVersion callback is null!");
            return;
        }
        DeviceConfigApi.getProductConfigVersion(primaryId, new BaseCallback<String>() {
            @Override
            public void onResult(int errCode, String msg, String o) {
                if (o == null) {
                    setCallbackResult(callback, -1, "", "");
                } else {
                    setCallbackResult(callback, 0, "", o);
                }
            }
        });
    }

    @Override
    public void getRooms(String homeId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getRooms callback is null!");
            return;
        }
        // An empty home id fails with -1 "invalid homeId" before the room query is made.
        if (TextUtils.isEmpty(homeId)) {
            setCallbackResult(callback, -1, "invalid homeId", "");
            return;
        }
        DeviceMgrOpenApi.getRooms(homeId, new LargeResponseCallback<>(callback));
    }

    @Override
    public void getRules(int optType, String homeId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getRules callback is null!");
            return;
        }
        // optType is passed through unchanged to DeviceMgrOpenApi.getRules; only the home id is
        // validated here.
        if (TextUtils.isEmpty(homeId)) {
            Log.warn(true, TAG, "getRules, homeId is null");
            setCallbackResult(callback, -1, "invalid homeId", "");
            return;
        }
        DeviceMgrOpenApi.getRules(homeId, optType, new LargeResponseCallback<>(callback));
    }

    @Override
    public void getShareCode(String primaryId, String accessToken, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getShareCode callback is null!");
            return;
        }
        // Both arguments must be non-empty, otherwise the call fails with -1 and an empty message.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(accessToken)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.getShareCode(primaryId, accessToken, new BaseCallback<ShareCodeEntity>() {
            @Override
            public void onResult(int errCode, String msg, ShareCodeEntity o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void getSingleRule(String ruleId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getSingleRule callback is null!");
            return;
        }
        // An empty rule id fails with -1; a valid one replies with the RuleInfoEntity serialized
        // to JSON.
        if (TextUtils.isEmpty(ruleId)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.getSingleRule(ruleId, new BaseCallback<RuleInfoEntity>() {
            @Override
            public void onResult(int errCode, String msg, RuleInfoEntity o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    /**
     * Fixed interface version number returned to clients; clients can compare it to decide which
     * calls are available.
     */
    @Override
    public int getVersion() {
        return 25;
    }

    @Override
    public void initSecuritySdk(String userId, String publicKey, String appName) {
        SecurityControlApi.initSecuritySdk(userId, publicKey, appName);
    }

    @Override
    public int isSupportWifiAware() {
        // Returns the device-add layer's integer answer on phone NAN support unchanged.
        return DeviceAddApi.isPhoneSupportNan();
    }

    @Override
    public boolean isTrustCircleOpened(boolean isCallerAuth) {
        return SecurityControlApi.isTrustCircleOpened(isCallerAuth);
    }

    @Override
    public boolean isTrustCircleSupported() {
        return SecurityControlApi.isTrustCircleSupported();
    }

    @Override
    public boolean isTrustItem(int action, String userId) {
        return SecurityControlApi.isTrustItem(action, userId);
    }

    @Override
    public void joinFamily(String homeId, String mobileNumber, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "addToFamilyGroup callback is null!");
            return;
        }
        // Both the home id and the mobile number are required; either one empty fails with -1.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(mobileNumber)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.joinFamily(homeId, mobileNumber, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void jumpToFa(String shareId, String appFeedAction, String appFeedActionId) {
        DeviceJumpHelper.jumpToFa(shareId, appFeedAction, appFeedActionId);
    }

    @Override
    public void modifyDeviceName(String homeId, String primaryId, String deviceName, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "modifyDeviceName callback is null!");
            return;
        }
        // The device id and the new name are required; the home id comes from the local cache, and
        // the homeId argument is not used.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(deviceName)) {
            setCallbackResult(callback, 0xfffffffc, "invalid parameter", "");
            return;
        }
        DeviceMgrOpenApi.modifyDeviceName(getDeviceHomeId(primaryId),
            primaryId, deviceName, new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
    }

    @Override
    public void modifyDeviceProperty(String deviceId, String serviceId, String characterKeyValue,
        final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "modifyDeviceProperty callback is null!");
            return;
        }
        // Only the device id is validated. serviceId and characterKeyValue go through even when
        // empty; the JSON is parsed into a property map.
        if (TextUtils.isEmpty(deviceId)) {
            setCallbackResult(callback, -1, "invalid deviceId", "");
            Log.warn(true, TAG, "modifyDeviceProperty invalid parameter data !");
            return;
        }
        EventDispatcher2.INSTANCE.refresh();
        Map<String, Object> properties = JsonUtil.fromJsonObject(characterKeyValue);
        HiLinkDeviceEntity deviceEntity = DeviceMgrOpenApi.getDevice(deviceId);
        // The secured control path is taken when all four tests hold: the service is sensitive,
        // the device is known locally, its product is sensitive, and its protected switch is open.
        // The legacy check can also force that path on its own.
        boolean isSecurityControl = SecurityControlApi.isSensitiveService(serviceId) && deviceEntity != null
            && SecurityControlApi.isSensitiveDevice(deviceEntity.getProdId())
            && SecurityControlApi.isProtectedSwitchOpen(deviceEntity.getDeviceId());
        isSecurityControl = isSecurityControl || LegacyDeviceChecker.isLegacyControl(deviceId, serviceId);
        if (isSecurityControl) {
            Log.info(true, TAG, "security control");
            // The device info is built with AppContext2.homeId, which requestAuthorization writes,
            // so the secured path relies on an earlier authorization call having set the right
            // home.
            DeviceInfo2 deviceInfoEntity =
                SecurityGuardManager.getInstance().buildDeviceInfo(deviceEntity, "", "", AppContext2.homeId);
            if (deviceInfoEntity == null) {
                setCallbackResult(callback, -1, "entity is null", null);
                return;
            }
            // The new property values and service id are attached to the built device info, which
            // is then sent through the security control API instead of the normal control path.
            deviceInfoEntity.properties = properties;
            deviceInfoEntity.serviceId = serviceId;
            SecurityControlApi.securityDeviceControl(deviceInfoEntity, new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
        } else {
            Log.info(true, TAG, "normal control");
            // Normal path: the parsed property map goes to the device manager for the given
            // service.
            DeviceMgrOpenApi.modifyDeviceProperty(deviceId, serviceId, properties, new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
        }
    }

    @Override
    public void modifyDevicePropertyEx(String deviceId, Bundle params, final ICommCallback callback) {
        // Without a Bundle the transport cannot be chosen, so the call fails with -1; a null
        // callback then only triggers the auth-expiry check.
        if (params == null) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        // protType chooses the transport: 2 sends localControlData through local control, 0 uses
        // the normal or secured path of modifyDeviceProperty, 3 uses an encrypted BLE command. Any
        // other value returns without calling the callback.
        int communicationType = params.getInt("protType", 0);
        String serviceId = params.getString("serviceId");
        String characterKeyValue = params.getString("characterKeyValue");

        switch (communicationType) {
            case 2:
                String localControlData = params.getString("localControlData");
                Map<String, Object> properties = JsonUtil.fromJsonObject(localControlData);
                LocalControlApi.getInstance().sendCommand(properties, new BaseCallback<Object>() {
                    @Override
                    public void onResult(int errCode, String msg, Object o) {
                        setCallbackResult(callback, errCode, msg, o);
                    }
                });
                break;
            case 0:
                modifyDeviceProperty(deviceId, serviceId, characterKeyValue, callback);
                break;
            // BLE path. Every outcome goes to the client as a "modifyDeviceProperityEx" event
            // through handleBleCallback, not through setCallbackResult.
            case 3: {
                DeviceRegistrationHelper registrationHelper = DeviceRegistrationHelper.getInstance();
                BaseCallback<String> bleCallback = new BaseCallback<String>() {
                    @Override
                    public void onResult(int errCode, String msg, String o) {
                        handleBleCallback(callback, "modifyDeviceProperityEx", errCode, msg, o);
                    }
                };
                if (TextUtils.isEmpty(deviceId)) {
                    bleCallback.onResult(-1, "params invalid", "");
                    break;
                }
                String bleServiceName = params.getString("bleServiceName");
                // When no BLE service name is given, the custom-data service is assumed.
                if (TextUtils.isEmpty(bleServiceName)) {
                    bleServiceName = AdvBleServiceType.ADV_SERVICE_CUSTOM_DATA.getServiceName();
                }
                String bleMacAddress = params.getString("bleMac");
                String customData = params.getString("customData");
                if (bleServiceName.equals(AdvBleServiceType.ADV_SERVICE_CUSTOM_DATA.getServiceName())) {
                    // Needs the session that connectBleEx stored for this MAC. Without connecting
                    // first, the call fails with "session invalid".
                    CoapSessionEntity sessionEntity = BleSessionManager.getInstance().getSession(bleMacAddress);
                    if (sessionEntity == null) {
                        Log.warn(true, "eh1", "session entity is null");
                        bleCallback.onResult(-1, "session invalid", "");
                    } else {
                        // A fresh sequence number is taken from the session manager for each
                        // command on this MAC and written into the body next to the vendor data,
                        // e.g. {"vendor":{...},"seq":7}.
                        long seq = BleSessionManager.getInstance().nextSequence(bleMacAddress);
                        Log.info(true, "eh1", "current seq:", seq);
                        // The vendor JSON is parsed preserving key order, so the encrypted body
                        // keeps the client's field order.
                        JSONObject vendor = JsonUtil.parseOrderedObject(customData);
                        JSONObject body = new JSONObject();
                        body.put("vendor", vendor);
                        body.put("seq", seq);
                        String bodyJson = JsonUtil.toJsonString(body);
                        SecuritySessionManager sessionManager = new SecuritySessionManager(sessionEntity,
                            SecuritySessionManager.SecurityType.TYPE_GCM);
                        HiLinkDeviceEntity deviceEntity = DeviceManager.getInstance().get(deviceId);
                        if (deviceEntity == null) {
                            Log.warn("eh1", "modifyDeviceProperty hilinkdevice is null");
                            bleCallback.onResult(-1, "device invalid", "");
                        } else {
                            // The security session is bound to the connection before the command
                            // is sent, so the connection can use the same session when handling
                            // the device's reply to this command.
                            BleCommandSender.bindSecuritySession(bleMacAddress, (byte) 3,
                                sessionEntity.getSessionId(), sessionManager);
                            // The body is encrypted with GCM under the session and the device's
                            // product id. The ciphertext becomes the payload of the custom-data
                            // command.
                            byte[] payload = sessionManager.encryptDataByGcm(bodyJson, deviceEntity.getProdId());
                            EntityModelListener listener =
                                new RegistrationContext(registrationHelper, sessionManager, deviceEntity, bleCallback);
                            BleCustomDataCommand command = new BleCustomDataCommand((byte) 3);
                            command.payload = payload;
                            // The device's reply is handed to the registration helper together
                            // with the listener, which carries the session, device and client
                            // callback needed to process it.
                            BleCommandSender.sendCommand(bleMacAddress, command,
                                (status, response) -> DeviceRegistrationHelper.replyWithResponse(listener, status,
                                    response));
                        }
                    }
                } else if (bleServiceName.equals(AdvBleServiceType.ADV_SERVICE_CLEAR_REG.getServiceName())) {
                    // Clearing registration data uses the same session rules as custom data:
                    // without a stored session for this MAC the call fails at once.
                    CoapSessionEntity sessionEntity = BleSessionManager.getInstance().getSession(bleMacAddress);
                    if (sessionEntity == null) {
                        Log.warn(true, "eh1", "session entity is null");
                        bleCallback.onResult(-1, "session invalid", "");
                    } else {
                        // The clear request body only names the device, e.g. {"devId":"abc"}, and
                        // is encrypted exactly like the custom-data body.
                        JSONObject body = new JSONObject();
                        body.put("devId", deviceId);
                        String bodyJson = JsonUtil.toJsonString(body);
                        SecuritySessionManager sessionManager = new SecuritySessionManager(sessionEntity,
                            SecuritySessionManager.SecurityType.TYPE_GCM);
                        HiLinkDeviceEntity deviceEntity = DeviceManager.getInstance().get(deviceId);
                        if (deviceEntity == null) {
                            Log.warn("eh1", "clearRegInfo hilinkdevice is null");
                            bleCallback.onResult(-1, "device invalid", "");
                        } else {
                            BleCommandSender.bindSecuritySession(bleMacAddress, (byte) 3,
                                sessionEntity.getSessionId(), sessionManager);
                            byte[] payload = sessionManager.encryptDataByGcm(bodyJson, deviceEntity.getProdId());
                            ClearRegBleCommand command = new ClearRegBleCommand((byte) 3);
                            command.payload = payload;
                            Log.info(true, "eh1", "clearRegInfo", Log.fuzzy(deviceId));
                            // The response is processed by clearRegInfo with the same session
                            // manager that encrypted the request.
                            BleCommandSender.sendCommand(bleMacAddress, command,
                                (status, response) -> registrationHelper.clearRegInfo(sessionManager,
                                    deviceEntity, bleCallback, status, response));
                        }
                    }
                } else {
                    // Any other BLE service name is only logged, and the client callback is never
                    // called.
                    Log.info(true, "eh1", "other bleservice", bleServiceName);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void modifyMember(String primaryId, String accessToken, String params, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "updateMember callback is null!");
            return;
        }
        // All three arguments are required; params is parsed into a MemberInfoEntity before the
        // update is sent.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(params)) {
            setCallbackResult(callback, -1, "invalid params", "");
            return;
        }
        MemberInfoEntity requestEntity = JsonUtil.parseObject(params, MemberInfoEntity.class);
        DeviceMgrOpenApi.updateMember(primaryId, accessToken, requestEntity, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void modifyRoom(String homeId, String accessToken, String params, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "updateRoom callback is null!");
            return;
        }
        // All three arguments must be non-empty; params is passed to modifyRoom as a raw string
        // without parsing here.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(params)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.modifyRoom(homeId, accessToken, params, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void modifyRule(String ruleStr, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "callback == null");
        }
        // An empty rule string fails with -1 "parameter invalid"; otherwise the raw string is sent
        // to DeviceMgrOpenApi.modifyRule.
        if (TextUtils.isEmpty(ruleStr)) {
            setCallbackResult(callback, -1, "parameter invalid", "");
            return;
        }
        DeviceMgrOpenApi.modifyRule(ruleStr, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void moveDevices(String homeId, String roomId, String params, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "moveDevices callback is null!");
            return;
        }
        // All three inputs are required; any empty one fails with 0xfffffffc (-4).
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(params)) {
            Log.warn(true, TAG, "moveDevices invalid params!");
            setCallbackResult(callback, 0xfffffffc, "invalid params", "");
            return;
        }

        // 适配老接口
        List<String> devices;
        // Two input formats are accepted. Callers whose pid passes the feature-17 support check,
        // or whose package name equals the literal tested here, send a plain array such as
        // ["a","b"]. All other callers send the wrapped {"devices":[{"devId":...}]} object.
        if (ClientSupport.isClientSupport(Binder.getCallingPid(), 17) || (
            !TextUtils.isEmpty(PackageUtil.getPackageName()) && PackageUtil.getPackageName().equals(
                "com.huawei.smarthome"))) {
            devices = JsonUtil.parseArray(params, String.class);
        } else {
            devices = getDeviceIdList(params);
        }

        // Both parsers can yield null or empty lists, and neither is sent to the cloud.
        if (devices == null || devices.isEmpty()) {
            Log.warn(true, TAG, "moveDevices invalid devices!");
            setCallbackResult(callback, 0xfffffffc, "invalid devices", "");
            return;
        }

        DeviceMgrOpenApi.addDeviceToRoom(homeId, roomId, devices, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public boolean notifyBleCharacteristicValueChange(String primaryId, String accessToken, String params, int bleType) {
        return BleControlApi.getInstance().notifyBleCharacteristicValueChange(primaryId, accessToken, params, bleType);
    }

    @Override
    public void notifyDeviceDeleteUserPublicKey(String primaryId, String role, final ICommCallback callback) {
        // Both the device id and the role are required; an empty one fails with -1 "invalid
        // param".
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(primaryId)) {
            Log.warn(TAG, "notifyDeviceDeleteUserPublicKey, userId or deviceId is empty");
            setCallbackResult(callback, -1, "invalid param", "");
            return;
        }
        SecurityControlApi.notifyDeviceDeleteUserPublicKey(primaryId, role, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    /**
     * Screens every incoming transaction before it reaches the generated stub dispatch. Returning
     * false leaves the call unhandled, so the target method never runs and the client gets no
     * callback.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Log.info(true, TAG, "onTransact start:", code);
        // transactions 1, 86, 89 and 90 skip the caller checks
        final boolean isFilterTransact = code != 1
            && code != 86
            && code != 89
            && code != 90;
        // The first rejection depends only on HomeManager.ageRange: when it equals "2", every
        // screened transaction is refused.
        if (isFilterTransact && TextUtils.equals("2",
            HomeManager.Holder.INSTANCE.ageRange)) {
            Log.info(true, TAG, "insufficient account permissions!");
            return false;
        }

        // Next, the calling pid and uid must pass the privacy-sign check. The uid and pid read
        // here refer to the client because this runs on the binder thread.
        if (isFilterTransact
            && !PrivacySignManager.getInstance().isCallerAllowed(Binder.getCallingPid(), Binder.getCallingUid(),
            false)) {
            return false;
        }

        // Last, the caller must hold the permission scope that AidlScopeUtil maps to this
        // transaction code.
        if (isFilterTransact
            && !DeviceSyncHelper.checkPermission(Binder.getCallingUid(), AidlScopeUtil.getScope(code))) {
            Log.info(true, TAG, "client no permission");
            return false;
        }
        // Only screened transactions that passed every check are reported to ApiReporter, under
        // the service's class name.
        if (isFilterTransact) {
            ApiReporter.report(AiLifeCoreService.class.getSimpleName(), code);
        }
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public void oneKeyRegisterDevice(String oneKeyRegisterParams, final ICommCallback callback) {
        // Registration parameters are passed through as a raw string; the result goes through
        // setCallbackResult.
        DeviceAddApi.oneKeyRegisterDevice(oneKeyRegisterParams, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void openSecurityService(final String homeId, String role, final ICommCallback callback) {
        // The role string and home id are handed to the security service unchanged.
        SecurityControlApi.turnOnSecurityService(homeId, role, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void openSensitiveProtected(String deviceId, String homeId, final ICommCallback callback) {
        SecurityControlApi.openSensitiveProtectedSwitch(deviceId, homeId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void openTrustCircle(final ICommCallback callback) {
        // Both outcomes are passed to the client through the same path; success and failure differ
        // only in the code and message set by the security API.
        SecurityControlApi.openTrustCircle(new OperationCallback2() {
            @Override
            public void onFailed(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }

            @Override
            public void onSuccess(int code, String msg, Object o) {
                setCallbackResult(callback, code, msg, o);
            }
        });
    }

    /**
     * Starts a messenger-based business flow in a separate process; business id 4 is the only one
     * accepted. Any earlier messenger session is released first, and both completion paths release
     * it again before replying.
     */
    @Override
    public void processHiLinkMessenger(int businessId, final ICommCallback callback) throws RemoteException {
        Context context = AppContext2.context;
        final MessengerProcessManager hiLinkMessenger = MessengerProcessManager.getInstance();

        PrintCallback callback1 = new PrintCallback() {
            @Override
            public void onFailure(int errCode, Object data) {
                Log.info(true, TAG, "processHiLinkMessenger: onFailure", errCode);

                Log.info(true, "an1", "stopMessengerProcess");
                // The messenger is released before the client is told about the failure, so a new
                // request made from inside the reply finds no old binding.
                hiLinkMessenger.release();
                setCallbackResult(callback, errCode, "Failure", data);
            }

            @Override
            public void onSuccess(int errCode, Object data) {
                Log.info(true, TAG, "processHiLinkMessenger: onSuccess ", errCode);

                Log.info(true, "an1", "stopMessengerProcess");
                hiLinkMessenger.release();
                setCallbackResult(callback, errCode, "Success", data);
            }
        };
        Log.info(true, "an1", "startMessengerProcess");
        // Without an application context the method returns without replying, so the client
        // callback is never called.
        if (context == null) {
            Log.warn(true, "an1", "startMessengerProcess: input params invalid");
            return;
        }
        // Any state left by an earlier run is released before a new handler is created.
        hiLinkMessenger.release();
        // Unsupported business ids fail with -2 through the same failure path, which also releases
        // the messenger.
        if (businessId != 4) {
            callback1.onFailure(-2, "startMessengerProcess: businessId not supported");
            return;
        }
        hiLinkMessenger.businessHandler = PrintBusiness.create(context, callback1);
        Log.info(true, "an1", "bindRemoteService");
        if (hiLinkMessenger.businessHandler == null) {
            Log.warn(true, "an1", "bindRemoteService: mBusinessHandler is null");
            return;
        }
        // A still-bound connection is released before binding again, so only one service
        // connection is active.
        if (hiLinkMessenger.isBound) {
            hiLinkMessenger.release();
        }
        ServiceConnection connection = hiLinkMessenger.serviceConnection;
        Log.info(true, "bn1", "bindRemoteService");
        String pkgName = CallerPackageResolver.resolvePackageName(PrintBusiness.context);
        // The target package is resolved from PrintBusiness.context. An empty name fails with -2
        // through PrintBusiness.printCallback.
        if (TextUtils.isEmpty(pkgName)) {
            Log.warn(true, "bn1", "bindRemoteService: pkgName is empty");
            PrintBusiness.printCallback.onFailure(-2, "bindRemoteService: pkgName is empty");
            return;
        }
        Log.info(true, "bn1", "pkgName is ", pkgName);
        Log.info(true, "bn1", "isPkgSupportPrint");
        boolean isPkgSupportPrint;
        // Only packages listed in MessengerConstants.SUPPORTED_PACKAGES may be bound; any other
        // package fails with -1.
        if (new ArrayList<>(Arrays.asList(MessengerConstants.SUPPORTED_PACKAGES)).contains(pkgName)) {
            Log.info(true, "bn1", "isPkgSupportPrint: true ", pkgName);
            isPkgSupportPrint = true;
        } else {
            Log.info(true, "bn1", "isPkgSupportPrint: false ", pkgName);
            isPkgSupportPrint = false;
        }
        if (!isPkgSupportPrint) {
            Log.warn(true, "bn1", "bindRemoteService: app pkg not supported");
            PrintBusiness.printCallback.onFailure(-1, "bindRemoteService: app pkg not supported");
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.huawei.hilink.hilinkmessenger.printbusiness");
        intent.setPackage(pkgName);
        // Exactly one matching service is required. None, or several, means the installed app does
        // not offer this interface in the expected form, and the call fails with -1 "app version
        // not supported".
        List<ResolveInfo> services = PrintBusiness.context.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && services.size() == 1) {
            // Flag 1 is Context.BIND_AUTO_CREATE, so the remote service is created if it is not
            // running. The messenger's service connection receives the binding.
            PrintBusiness.context.bindService(intent, connection, 1);
        } else {
            Log.warn(true, "bn1", "bindRemoteService: app version not supported");
            PrintBusiness.printCallback.onFailure(-1, "bindRemoteService: app version not supported");
        }
    }

    @Override
    public void processNegotiateSpekeData(String flag, String negotiateMessage) {
        // Feeds a negotiation message from the device into the running key negotiation. Messages
        // are dropped, with only a log entry, when negotiation has not started, the message is
        // empty, or the flag differs from the adapter's stored device flag.
        SpekeAdapter adapter = SpekeAdapter.getInstance();
        Log.info(true, "HaierSpekeAdapter", "processNegotiateSpekeData flag:", Log.fuzzy(flag));
        if (!adapter.isStarted) {
            Log.warn(true, "HaierSpekeAdapter", "speke has not start");
        } else if (TextUtils.isEmpty(negotiateMessage)) {
            Log.warn(true, "HaierSpekeAdapter", "msg is empty");
        } else if (!TextUtils.equals(flag, adapter.deviceFlag)) {
            Log.warn(true, "HaierSpekeAdapter", "speke flag not equal to mDeviceFlag:",
                Log.fuzzy(adapter.deviceFlag));
        } else {
            SpekeTransferManager transferManager = SpekeTransferManager.getInstance();
            Log.info(true, "b", "processReceivedData");
            // The message is passed to the receive callback registered on the transfer manager. If
            // none is registered the message is logged and discarded.
            SpekeTransferReceiveCallback receiveCallback = transferManager.receiveCallback;
            if (receiveCallback == null) {
                Log.warn(true, "b", "spekeTransferReceiveCallback not exist");
            } else {
                receiveCallback.onReceive(negotiateMessage);
            }
        }
    }

    @Override
    public void quickControlDevice(String deviceId, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "quickControlDevice callback is null!");
            return;
        }

        // An empty device id fails with 0xfffffffc (-4) before any lookup.
        if (TextUtils.isEmpty(deviceId)) {
            setCallbackResult(callback, 0xfffffffc, "invalid param", "");
            return;
        }
        // The cached home id is tried first. Only when it is unknown is the home resolved
        // asynchronously, and the lookup result is then used whatever its error code; an empty id
        // makes quickControl use the locally known device.
        String homeId = getDeviceHomeId(deviceId);
        if (TextUtils.isEmpty(homeId)) {
            HomeManager.Holder.INSTANCE.queryHomeId(deviceId, new BaseCallback<String>() {
                @Override
                public void onResult(int errCode, String msg, String id) {
                    getDeviceAndQuickControl(id, deviceId, callback);
                }
            });
            return;
        }
        getDeviceAndQuickControl(homeId, deviceId, callback);
    }

    @Override
    public void readBleCharacteristicValue(String primaryId, String accessToken, String params) {
        BleControlApi.getInstance().readBleCharacteristicValue(primaryId, accessToken, params);
    }

    @Override
    public void refuseShared(String primaryId, String accessToken, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "refuseToAccept callback is null!");
            return;
        }
        // The accessToken argument is not a token here: it is parsed as a JSON array of
        // RefuseShareEntity and sent with primaryId.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(accessToken)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.refuseToAccept(primaryId, JsonUtil.parseArray(accessToken, RefuseShareEntity.class),
            new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
    }

    @Override
    public void registerClient(final String params, final ICommCallback callback) {
        // Missing or unparsable params fall back to a default ClientRequest, so a garbled request
        // is treated as whatever action the default entity carries.
        ClientRequest clientRequest = null;
        if (!TextUtils.isEmpty(params)) {
            clientRequest = JsonUtil.parseObject(params, ClientRequest.class);
        }
        if (clientRequest == null) {
            clientRequest = new ClientRequest();
        }
        Log.info(true, TAG, "registerClient, action", clientRequest.getAction());
        // Action 0 registers the client with its callback, 2 updates an existing registration, 1
        // unregisters; other values are ignored and the client gets no reply.
        switch (clientRequest.getAction()) {
            case 0:
                ClientManager.getInstance().registerClient(clientRequest, callback);
                break;
            case 2:
                ClientManager.getInstance().updateClient(clientRequest);
                break;
            case 1:
                ClientManager.getInstance().unregisterClient();
                break;
            default:
                break;
        }
    }

    @Override
    public void registerDeviceRegisterStatusCallback(String tag, final ICommCallback callback) {
        DeviceAddApi.registerDeviceRegisterStatusCallback(tag, new BaseCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                setCallbackResult(callback, code, msg, data);
            }
        });
    }

    @Override
    public void registerDisconnectCallback(String tag, final ICommCallback callback) {
        DeviceAddApi.registerDisconnectCallback(tag, new BaseCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                setCallbackResult(callback, code, msg, data);
            }
        });
    }

    @Override
    public void registerEventCallback(String userId, List<String> deviceIds, ICommCallback commCallback) {
        // Subscriptions need at least one device id and a callback; otherwise the request is
        // ignored silently.
        if (deviceIds == null || deviceIds.isEmpty() || commCallback == null) {
            return;
        }
        // Subscriptions are keyed by userId joined with the caller's pid, e.g. "u1" and pid 4321
        // give "u14321". unregisterEventCallback builds the same key, so it only removes entries
        // made by the same process with the same user id.
        String pid = String.valueOf(Binder.getCallingPid());
        EventDispatcher2.INSTANCE.subscribe(userId + pid, deviceIds, commCallback);
    }

    @Override
    public void registerNanControlCallback(String tag, final ICommCallback callback) {
        DeviceAddApi.registerNanControlCallback(tag, new BaseCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                setCallbackResult(callback, code, msg, data);
            }
        });
    }

    @Override
    public void requestAuthorization(String userId, final String uuid, String deviceId, String homeId,
        final ICommCallback callback) {
        // The home id is stored in AppContext2 before anything else. modifyDeviceProperty later
        // reads it when it builds device info for secured control.
        AppContext2.homeId = homeId;
        DeviceInfo2 deviceInfo = SecurityControlApi.getDevicePropertyEntity(userId, uuid, deviceId, homeId);
        // Without device information for this user, uuid, device and home, the request fails with
        // -1 "entity is null" and no authorization is attempted.
        if (deviceInfo == null) {
            setCallbackResult(callback, -1, "entity is null", null);
            return;
        }
        EventDispatcher2.INSTANCE.refresh();
        // Two separate paths can reply to the same client callback: the result callback and the
        // finish listener, which always reports 0 "request operator success". A client may
        // therefore receive more than one result.
        SecurityControlApi
            .requestAuthorization(deviceInfo, new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            }, new SecurityShareManager.RequestFinishListener() {
                @Override
                public void onRequestFinish() {
                    setCallbackResult(callback, 0, "request operator success",
                        null);
                }
            });
    }

    @Override
    public void scanDevice(String mUrl, final ICommCallback callback) {
        // Same caller resolution as disconnectNan: only uids above 1000 get a package name, and
        // other callers pass an empty one to the scan.
        int callerUid = Binder.getCallingUid();
        String callerName = "";
        if (callerUid > 1000) {
            callerName = AppContext2.context.getPackageManager().getNameForUid(callerUid);
            Log.info(true, TAG, "scanDevice normal app uid:", callerUid, " name:",
                callerName);
        }
        DeviceAddApi
            .scanDevice(mUrl, callerName, new BaseCallback<String>() {
                @Override
                public void onResult(int resultCode, String msg, String t) {
                    setCallbackResult(callback, resultCode, msg, t);
                }
            });
    }

    @Override
    public void scanWifiList(final ICommCallback callback) {
        // Scans for Wi-Fi networks and returns the device-add layer's result string; the code and
        // message are logged before the reply.
        DeviceAddApi.scanWifiList(new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String data) {
                Log.info(true, TAG, "scanWifiList errCode ", resultCode, ", msg ", msg);
                setCallbackResult(callback, resultCode, msg, data);
            }
        });
    }

    @Override
    public void sendAdvBleMsg(String sendMsgInfo, final ICommCallback callback) {
        DeviceAddApi.sendAdvBleMsg(sendMsgInfo, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String t) {
                setCallbackResult(callback, resultCode, msg, t);
            }
        });
    }

    @Override
    public void sendBleDeviceMsg(String getInfo, final ICommCallback callback) {
        DeviceAddApi.sendBleDeviceMsg(getInfo, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String t) {
                setCallbackResult(callback, resultCode, msg, t);
            }
        });
    }

    @Override
    public void sendLocalCommand(String command, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "sendCommand callback is null!");
            return;
        }
        // The command JSON is parsed into a property map and sent through local control, not
        // through the cloud device manager.
        Map<String, Object> properties = JsonUtil.fromJsonObject(command);
        LocalControlApi.getInstance().sendCommand(properties, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void setNfcRelationWithThirdDevId(String param, final ICommCallback callback) {
        DeviceAddApi
            .setNfcRelationWithThirdDevId(param, new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    Log.info(true, TAG, "setNfcRelationWithThirdDevId result, code: ", errCode, " msg: ", msg);
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
    }

    @Override
    public void setNfcStatus(String deviceId, String backlog, String param, final ICommCallback callback) {
        DeviceAddApi.setNfcStatus(deviceId, backlog, param, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                Log.info(true, TAG, "set nfc status result, code: ", errCode, " msg: ", msg);
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void shareDevices(String primaryId, String params, int role, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "shareToMember callback is null!");
            return;
        }
        // Both the device id and the share JSON are required; params is parsed into a
        // ShareInfoEntity and role is passed through.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(params)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        DeviceMgrOpenApi.shareToMember(
            primaryId, JsonUtil.parseObject(params, ShareInfoEntity.class), role, new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
    }

    @Override
    public void startDeviceBind(String startBindInfo, final ICommCallback callback) {
        // Client information is gathered from ClientManager with this callback and passed to
        // device binding. Registration and scanning below do the same, and the stop calls collect
        // it without a callback.
        DeviceAddApi.startDeviceBind(startBindInfo, ClientManager.getInstance().collectClientInfo(null, callback),
            new BaseCallback<String>() {
                @Override
                public void onResult(int resultCode, String msg, String t) {
                    setCallbackResult(callback, resultCode, msg, t);
                }
            });
    }

    @Override
    public void startDeviceRegister(String startRegisterInfo, final ICommCallback callback) {
        DeviceAddApi.startDeviceRegister(startRegisterInfo,
            ClientManager.getInstance().collectClientInfo(null, callback), new BaseCallback<String>() {
                @Override
                public void onResult(int resultCode, String msg, String t) {
                    setCallbackResult(callback, resultCode, msg, t);
                }
            });
    }

    @Override
    public void startDeviceScan(String getInfo, final ICommCallback callback) {
        DeviceAddApi.startDeviceScan(getInfo, ClientManager.getInstance().collectClientInfo(null, callback),
            new BaseCallback<String>() {
                @Override
                public void onResult(int resultCode, String msg, String t) {
                    setCallbackResult(callback, resultCode, msg, t);
                }
            });
    }

    @Override
    public void startLocalScan(String category, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "startDiscovery allback is null!");
            return;
        }
        // The category JSON is parsed into a property map for the local scan. Found items are
        // returned as a list of strings serialized to JSON.
        Map<String, Object> properties = JsonUtil.fromJsonObject(category);
        LocalControlApi.getInstance().startScan(properties, new BaseCallback<List<String>>() {
            @Override
            public void onResult(int errCode, String msg, List<String> data) {
                setCallbackResult(callback, errCode, msg, data);
            }
        });
    }

    /**
     * Starts a key negotiation session on the SpekeAdapter singleton. The params are only checked
     * for parsing into SpekeNegotiateParam; the negotiation request itself uses default settings.
     */
    @Override
    public void startNegotiateSpeke(String params, final ICommCallback configCallback) {
        SpekeAdapter adapter = SpekeAdapter.getInstance();
        BaseCallback<String> negotiateCallback = new BaseCallback<String>() {
            @Override
            public void onResult(int errCode, String msg, String o) {
                setCallbackResult(configCallback, errCode, msg, o);
            }
        };
        Log.info(true, "HaierSpekeAdapter", "startNegotiateSpeke");
        // Unparsable params fail with -1 "speke_fail" before any adapter state is changed.
        if (JsonUtil.parseObject(params, SpekeNegotiateParam.class) == null) {
            Log.warn(true, "HaierSpekeAdapter", "speke on failure. param invalid");
            negotiateCallback.onResult(-1, "speke_fail", "");
            return;
        }
        // The stored device flag is reset. processNegotiateSpekeData compares each incoming
        // message's flag against it.
        adapter.deviceFlag = null;
        Log.info(true, "HaierSpekeAdapter", "startNegotiateSpeke flag:", Log.fuzzy(null));
        SpekeTransferManager transferManager = SpekeTransferManager.getInstance();
        SpekeSendCallback sendCallback = new SpekeSendCallback(adapter, negotiateCallback);
        Log.info(true, "b", "setSpekeSendCallback");
        // The send callback is placed on the transfer manager before negotiation is requested, so
        // it is already installed when the negotiation is started.
        transferManager.sendCallback = sendCallback;
        ConnectionTask negotiateManager = adapter.negotiateManager;
        Log.info(true, "HaierSpekeAdapter", "getRequestInfo");
        DevicePinConfig requestInfo = new DefaultDevicePinConfig();
        requestInfo.targetDeviceId = null;
        requestInfo.devicePin = null;
        requestInfo.protocolType = 0;
        // The negotiation runs on the adapter's existing negotiate manager with an empty device
        // id, no PIN and protocol type 0. The completion callback reports back through
        // negotiateCallback.
        negotiateManager.requestNegotiation(requestInfo, new SpekeNegotiateCallback(adapter, negotiateCallback));
        // isStarted is set only after the request has been made. Until then
        // processNegotiateSpekeData drops every incoming message.
        adapter.isStarted = true;
    }

    @Override
    public void startNetworkConfig(String oneKeyRegisterParams, ICommCallback callback) {

    }

    @Override
    public void startSignPrivacy(final ICommCallback callback) {
        // The privacy-sign result is passed straight to the client; the same sign state is checked
        // later in onTransact and checkAiLifeServiceAvailable.
        PrivacySignManager.getInstance().signPrivacy(new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object data) {
                setCallbackResult(callback, errCode, msg, data);
            }
        });
    }

    @Override
    public void startSpeakerBleDeviceRegister(String deviceId, String cid, final ICommCallback callback) {
        DeviceAddApi.startSpeakerBleDeviceRegister(deviceId, cid, new BaseCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                setCallbackResult(callback, code, msg, data);
            }
        });
    }

    @Override
    public void stopDeviceBind() {
        // No callback is passed when collecting client info for a stop request; stopDeviceRegister
        // below does the same.
        DeviceAddApi.stopDeviceBind(ClientManager.getInstance().collectClientInfo(null, null));
    }

    @Override
    public void stopDeviceRegister() {
        DeviceAddApi.stopDeviceRegister(ClientManager.getInstance().collectClientInfo(null, null));
    }

    @Override
    public void stopDeviceScan(String stopScanInfo) {
        DeviceAddApi.stopDeviceScan(stopScanInfo);
    }

    @Override
    public void stopLocalScan(String categories, final ICommCallback callback) {
        // Without a callback the stop request is not sent at all.
        if (callback == null) {
            Log.warn(true, TAG, "stopDiscovery callback is null!");
            return;
        }
        LocalControlApi.getInstance().stopScan(categories, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public void stopNetworkConfig() {

    }

    @Override
    public void stopScanBleDevice(String mUrl, final ICommCallback callback) {
        Log.info(true, TAG, "stop scan Ble.");
        // Same uid-based caller resolution as scanDevice, so the stop request carries the same
        // caller name as the scan it ends.
        int callerUid = Binder.getCallingUid();
        String callerName = "";
        if (callerUid > 1000) {
            callerName = AppContext2.context.getPackageManager().getNameForUid(callerUid);
            Log.info(true, TAG, "stopScanBleDevice normal app uid:", callerUid, " name:",
                callerName);
        }
        DeviceAddApi.stopScanBleDevice(mUrl, callerName, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String msg, String t) {
                setCallbackResult(callback, resultCode, msg, t);
            }
        });
    }

    @Override
    public void stopSpeakerBleDeviceRegister(boolean isSuccess) {
        DeviceAddApi.stopSpeakerBleDeviceRegister(isSuccess);
    }

    @Override
    public boolean subscribeBleEvent(String homeId, String macAddress, final ICommCallback bleBaseCallback) {
        // Bridges each BLE event from the control API to the client. Every event type has its own
        // fixed code, passed in the error-code field, with the callback name as message and the
        // home id as event name.
        return BleControlApi.getInstance().subscribeBleEvent(homeId, macAddress, new BleBaseCallback() {
            @Override
            public void onCharacteristicChanged(String data) {
                handleBleCallback(bleBaseCallback, homeId, 648016,
                    "onCharacteristicChanged", data);
            }

            @Override
            public void onCharacteristicRead(String data) {
                handleBleCallback(bleBaseCallback, homeId, 648015,
                    "onCharacteristicRead", data);
            }

            @Override
            public void onCharacteristicWrite(String data) {
                handleBleCallback(bleBaseCallback, homeId, 648014,
                    "onCharacteristicWrite", data);
            }

            @Override
            public void onConnectionStateChange(String macAddress1, int status, int newState) {
                // The connection-state values and the reporting MAC are packed into a map and sent
                // to the client as JSON.
                HashMap params = SharedHelpers.newHashMap("mac", macAddress1);
                SharedHelpers.putInts(status, params, "status", newState, "newStatus");
                handleBleCallback(bleBaseCallback, homeId, 648011,
                    "onConnectionStateChange", JsonUtil.toJsonString(params));
            }

            @Override
            public void onMtuChanged(int mtu, int status) {
                // MTU changes are sent the same way, as a JSON map holding the MTU and status.
                HashMap params = new HashMap<>();
                SharedHelpers.putInts(mtu, params, "mtu", status, "status");
                handleBleCallback(bleBaseCallback, homeId, 648012, "onMtuChanged",
                    JsonUtil.toJsonString(params));
            }

            @Override
            public void onServicesDiscovered(int status) {
                // Service discovery only carries a status, which is sent as its decimal string.
                handleBleCallback(bleBaseCallback, homeId, 648013,
                    "onServicesDiscovered", String.valueOf(status));
            }
        });
    }

    @Override
    public boolean subscribeBleEventEx(String homeId, String serviceName, String macAddress,
        Bundle param, final ICommCallback bleBaseCallback) {
        // Subscribes on the connection that BleCommandSender holds for this MAC. The listener is
        // stored under homeId in that connection's event manager, and unSubscribeBleEventEx
        // removes it by the same key.
        DeviceRegistrationHelper registrationHelper = DeviceRegistrationHelper.getInstance();
        BaseCallback<String> eventCallback = new BaseCallback<String>() {
            @Override
            public void onResult(int errCode, String msg, String responseJson) {
                handleBleCallback(bleBaseCallback, homeId, errCode, msg, responseJson);
            }
        };
        DeviceCharacteristicListener listener =
            new DeviceCharacteristicListener(registrationHelper, eventCallback, serviceName, macAddress);
        // This assumes a connection object already exists for the MAC; connect first through
        // connectBleEx.
        BleEventManager eventManager = BleCommandSender.getConnection(macAddress).eventManager;
        Log.info(true, "th1", "subscribeBleEvent", homeId);
        eventManager.eventCallbacks.put(homeId, listener);
        // Always returns true once the listener is stored. Events arrive later through
        // handleBleCallback with homeId as the event name.
        return true;
    }

    @Override
    public void synchronizeInfo(String deviceId, String deviceInfo) {
        DeviceAddApi.synchronizeInfo(deviceId, deviceInfo);
    }

    @Override
    public void transferDevice(String deviceId, String secondParam, List<String> deviceList, String newMainAccount,
        final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "callback is null!");
            return;
        }
        // Only the callback is checked; all transfer arguments go to DeviceMgrOpenApi unchanged.
        DeviceMgrOpenApi.transferDevice(deviceId, secondParam, deviceList, newMainAccount,
            new BaseCallback<Object>() {
                @Override
                public void onResult(int errCode, String msg, Object o) {
                    setCallbackResult(callback, errCode, msg, o);
                }
            });
    }

    @Override
    public void turnOnSecurityCenterService(String userId, String serviceId, final ICommCallback callback) {
        SecurityControlApi.turnOnSecurityCenterService(userId, serviceId, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public boolean unSubscribeBleEvent(String homeId, String macAddress) {
        return BleControlApi.getInstance().unSubscribeBleEvent(homeId, macAddress);
    }

    @Override
    public boolean unSubscribeBleEventEx(String homeId, String serviceName, String macAddress,
        Bundle param) {
        BleEventManager eventManager = BleCommandSender.getConnection(macAddress).eventManager;
        Log.info(true, "th1", "unsubscribeBleEvent:", homeId);
        // Removes the listener stored under homeId by subscribeBleEventEx. A missing key is not an
        // error and the method still returns true.
        if (eventManager.eventCallbacks.containsKey(homeId)) {
            eventManager.eventCallbacks.remove(homeId);
        }
        return true;
    }

    @Override
    public void unregisterEventCallback(String userId, List<String> deviceIds) {
        // An empty id list is ignored. The key below must match the userId-plus-pid key used by
        // registerEventCallback.
        if (deviceIds == null || deviceIds.isEmpty()) {
            return;
        }
        String pid = String.valueOf(Binder.getCallingPid());
        EventDispatcher2.INSTANCE.unsubscribe(userId + pid, deviceIds);
    }

    @Override
    public void unshareDevices(String primaryId, String params, final ICommCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "cancelShareFromMember callback is null!");
            return;
        }
        // Both the device id and the unshare JSON are required. The raw params are logged only in
        // masked form.
        if (TextUtils.isEmpty(primaryId) || TextUtils.isEmpty(params)) {
            setCallbackResult(callback, -1, "", "");
            return;
        }
        UnShareInfoEntity requestEntity = JsonUtil.parseObject(params, UnShareInfoEntity.class);
        Log.info(true, TAG, "unshareDevices data is ", CommonLibUtil.fuzzyData(params));
        DeviceMgrOpenApi.cancelShareFromMember(primaryId, requestEntity, new BaseCallback<Object>() {
            @Override
            public void onResult(int errCode, String msg, Object o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        });
    }

    @Override
    public boolean updateAuthorizedStatus(int errCode, Bundle params) {
        return SecurityControlApi.updateAuthorizedStatus(errCode, params);
    }

    @Override
    public void wifiDataEncrypt(String params, final ICommCallback callback) {
        // Encrypts Wi-Fi credentials with the key from a finished negotiation and returns them
        // Base64 encoded. Unparsable or empty params fail with -4 "PARAMETER_INVALID".
        SpekeAdapter adapter = SpekeAdapter.getInstance();
        BaseCallback<String> encryptCallback = new BaseCallback<String>() {
            @Override
            public void onResult(int errCode, String msg, String o) {
                setCallbackResult(callback, errCode, msg, o);
            }
        };
        Log.info(true, "HaierSpekeAdapter", "wifiDataEncrypt ");
        WifiEncryptParam encryptParam = JsonUtil.parseObject(params, WifiEncryptParam.class);
        if (TextUtils.isEmpty(params) || encryptParam == null) {
            Log.warn(true, "HaierSpekeAdapter", "wifiDataEncrypt param invalid");
            encryptCallback.onResult(-4, "PARAMETER_INVALID", "");
            return;
        }
        boolean isValid;
        // The adapter must hold both a session id and a device flag from the negotiation;
        // otherwise the request fails with -4 "get_data_failed".
        if (!TextUtils.isEmpty(adapter.spekeSessionId) && !TextUtils.isEmpty(adapter.deviceFlag)) {
            if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                if (TextUtils.equals(null, adapter.spekeSessionId) && TextUtils.equals(null, adapter.deviceFlag)) {
                    if (!TextUtils.isEmpty(null)) {
                        isValid = true;
                    } else {
                        Log.warn(true, "HaierSpekeAdapter", "wifiDataEncrypt ssid is empty");
                        isValid = false;
                    }
                } else {
                    Log.warn(true, "HaierSpekeAdapter", "wifiDataEncrypt input sessionId or flag not fit");
                    isValid = false;
                }
            } else {
                Log.warn(true, "HaierSpekeAdapter", "wifiDataEncrypt input sessionId or flag invalid");
                isValid = false;
            }
        } else {
            Log.warn(true, "HaierSpekeAdapter",
                "wifiDataEncrypt speke error, mSpekeSessionId or mDeviceFlag invalid");
            isValid = false;
        }
        if (!isValid) {
            encryptCallback.onResult(-4, "get_data_failed", "");
            return;
        }
        JSONObject wifiInfo = new JSONObject();
        wifiInfo.put("ssid", null);
        wifiInfo.put("pwd", null);
        String wifiJson = wifiInfo.toString();
        if (TextUtils.isEmpty(wifiJson)) {
            Log.warn(true, "HaierSpekeAdapter", "wifiDataEncrypt get data failed");
            encryptCallback.onResult(-1, "get_data_failed", "");
            return;
        }
        Log.info(true, "HaierSpekeAdapter", "wifiDataEncrypt len:", wifiJson.length());
        // The JSON credentials are encoded as UTF-8 before encryption. A missing negotiate manager
        // or empty input leaves an empty array, which is reported as "encrypt_fail".
        byte[] bytes = wifiJson.getBytes(StandardCharsets.UTF_8);
        byte[] encrypted;
        if (bytes != null && bytes.length != 0) {
            ConnectionTask negotiateManager = adapter.negotiateManager;
            if (negotiateManager != null) {
                encrypted = negotiateManager.encrypt(bytes);
            } else {
                Log.warn(true, "HaierSpekeAdapter", "encrypt spekeNegotiateManager not exist");
                encrypted = new byte[0];
            }
        } else {
            Log.warn(true, "HaierSpekeAdapter", "param invalid");
            encrypted = new byte[0];
        }
        if (encrypted != null && encrypted.length != 0) {
            Log.info(true, "HaierSpekeAdapter", "wifiDataEncrypt encrypt length:", encrypted.length);
            // Flag 2 is Base64.NO_WRAP, so the encoded text carries no line breaks.
            String encoded = Base64.encodeToString(encrypted, 2);
            // After one successful encryption the negotiation is released and the session id
            // cleared. A second call then fails the session check until a new negotiation
            // finishes.
            adapter.negotiateManager.release();
            adapter.spekeSessionId = null;
            encryptCallback.onResult(0, "success", encoded);
        } else {
            Log.warn(true, "HaierSpekeAdapter", "wifiDataEncrypt encrypt data failed");
            encryptCallback.onResult(-1, "encrypt_fail", "");
        }
    }

    @Override
    public void writeBleCharacteristicValue(String primaryId, String accessToken, String params,
        String characterKeyValue) {
        BleControlApi.getInstance()
            .writeBleCharacteristicValue(primaryId, accessToken, params, characterKeyValue);
    }

    @Override
    public void writeCharacteristic(String address, String serviceName, String serviceUuid,
        String characteristicId, String characteristicValue, final ICommCallback listener) {
        // An empty value is rejected before conversion with a "writeCharacteristic" event carrying
        // -1 "data is empty".
        if (TextUtils.isEmpty(characteristicValue)) {
            Log.warn(true, TAG, "data is Empty");
            handleBleCallback(listener, "writeCharacteristic", -1, "data is empty", "");
            return;
        }
        // The value must be hex text, e.g. "0102" writes the bytes 0x01 0x02. Malformed hex gives
        // null and is reported as "data invalid".
        byte[] data = hexStrToByteArray(characteristicValue);
        if (data == null) {
            handleBleCallback(listener, "writeCharacteristic", -1, "data invalid", "");
            return;
        }
        // The write is synchronous: the returned boolean decides at once between success and
        // "write fail". serviceName is not used.
        if (BleCommandSender.writeCharacteristic(address, serviceUuid, characteristicId, data)) {
            handleBleCallback(listener, "writeCharacteristic", 0, "success", "");
        } else {
            handleBleCallback(listener, "writeCharacteristic", -1, "write fail", "");
        }
    }

    /**
     * Shared device query for getDevices and getDeviceCardEntityList. optType 0 answers at once
     * from the local device list; any other value treats params as a home id and queries the
     * cloud.
     */
    private void getDevices(int optType, String params, final BaseCallback<List<HiLinkDeviceEntity>> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "getDevices, callback is null");
            return;
        }
        if (optType == 0) {
            List<HiLinkDeviceEntity> devices = DeviceMgrOpenApi.getDevices();
            callback.onResult(0, "", devices);
            return;
        }
        // The cloud path needs a home id. An empty one fails with -1 and an empty list, so callers
        // still get a non-null list.
        if (TextUtils.isEmpty(params)) {
            Log.warn(true, TAG, "getDevices, invalid homeId");
            callback.onResult(-1, "invalid homeId", new ArrayList<>());
            return;
        }
        // The cloud result is passed on unchanged, including a possibly null device list, which
        // getDeviceCardEntityList checks for.
        DeviceMgrOpenApi.getDevices(params, (errCode, msg, devices) -> {
            Log.info(true, TAG, "getDevices from cloud, errorCode: ", errCode);
            callback.onResult(errCode, msg, devices);
        });
    }
}
