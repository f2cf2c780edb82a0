/*
 * Static entry points that let a client scan for devices and bind them, taking parameters as JSON
 * strings and answering through BaseCallback.onResult(code, message, payload). Bind calls look up
 * the product's AddDeviceInfo in DeviceScanCache, and report -4 when none is cached. They then ask
 * ClientAppManager whether the caller's package supports that device before handing off to the
 * DeviceAddImpl singleton, to a DeviceRegisterManager, or to an event-driven token refresh. Shared
 * static state ties the calls together: refreshListener, DeviceScanCache.deviceCallback and the
 * CloudConfigUtil cloud URL fields are written by binds and read or stopped by stopDeviceBind.
 */
package com.huawei.iotplatform.appcommon.deviceadd.standardapi;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.AppContext2;
import cafebabe.BindCallback;
import cafebabe.BindCallbackAdapter;
import cafebabe.BindRegisterGuard;
import cafebabe.CloudConfigUtil;
import cafebabe.DeviceAddImpl;
import cafebabe.DeviceEntityMapper;
import cafebabe.DeviceEvent;
import cafebabe.DeviceEventListener;
import cafebabe.DeviceRegisterManager;
import cafebabe.DeviceScanCache;
import cafebabe.EventBus3;
import cafebabe.ScanCallback2;
import cafebabe.UrlBuilder;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceAddBleEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.BleAddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.BindParams;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.BleBindParams;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.params.ScanParams;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.result.DiscoveredDevice;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;

import java.util.List;

public class DeviceAddStandardApi {
    private static final String TAG = "DeviceAddStandardApi";
    /**
     * Holds the listener from the most recent token-refresh bind so stopDeviceBind can unregister
     * it; each new refresh bind overwrites it.
     */
    public static RefreshAtListenter refreshListener;

    /**
     * Forwards the home ID to the singleton without any checks of its own.
     */
    public static void init(String homeId) {
        DeviceAddImpl.SingletonHolder.INSTANCE.init(homeId);
    }

    /**
     * Checks run in order: a null callback is only logged and gets no result. An empty bindParams,
     * a product with no cached AddDeviceInfo, or a package that does not support the device each
     * report -4 with empty strings. Only when all checks pass is the BLE registration started.
     */
    public static void oneKeyRegisterDevice(String homeId, String productId, String bindParams, @Nullable ClientInfoEntity clientInfoEntity, BaseCallback<Object> callback) {
        Log.info(true, TAG, "oneKeyRegisterDevice in");
        if (callback == null) {
            Log.warn(true, TAG, "oneKeyRegisterDevice callback null.");
            return;
        }
        String packageName;
        if (TextUtils.isEmpty(bindParams)) {
            callback.onResult(-4, "", "");
            return;
        }
        AddDeviceInfo addDeviceInfo = DeviceScanCache.findAddDeviceInfo(productId);
        if (addDeviceInfo == null) {
            Log.warn(true, TAG, "oneKeyRegisterDevice addDeviceInfo or bindData is null");
            callback.onResult(-4, "", "");
            return;
        }
        ClientAppManager instance = ClientAppManager.getInstance();
        // Without client info an empty package name is passed to isDeviceSupport.
        if (clientInfoEntity != null) {
            packageName = clientInfoEntity.getPackageName();
        } else {
            packageName = "";
        }
        if (instance.isDeviceSupport(packageName, addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId(),
            addDeviceInfo.getProductId())) {
            // The helper returns null when homeId is empty, the JSON does not parse, no scan
            // record exists, or the cached info is not BLE.
            DeviceAddImpl.SingletonHolder.INSTANCE.oneKeyBleRegisterDevice(
                getBleDeviceBindEntityFromParams(homeId, bindParams, productId),
                callback);
            return;
        }
        Log.warn(true, TAG, "oneKeyRegisterDevice package not support device ", addDeviceInfo.getProductId());
        callback.onResult(-4, "", "");
    }

    /**
     * Routes a bind by the cached device's source type. The coap type goes through a fresh
     * DeviceRegisterManager. Products that need an account refresh wait for a token event. All
     * others go to DeviceAddImpl.startDeviceBind. The checks before routing report -4, or 601 when
     * bind permission is refused.
     */
    public static void startDeviceBind(String homeId, String productId, String bindParams, @Nullable ClientInfoEntity clientInfoEntity, BaseCallback<String> baseCallback) {
        Log.info(true, TAG, "startDeviceBind in");
        if (baseCallback == null) {
            Log.warn(true, TAG, "startDeviceBind deviceBindCallback is null");
        } else if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(bindParams)) {
            baseCallback.onResult(-4, "onFailure", "");
        } else {
            AddDeviceInfo addDeviceInfo = DeviceScanCache.findAddDeviceInfo(productId);
            // A bindParams string that does not parse as BindParams yields null and is rejected
            // together with a missing cache entry.
            BindParams bindEntity = JsonUtil.parseObject(bindParams, BindParams.class);
            if (addDeviceInfo == null || bindEntity == null) {
                baseCallback.onResult(-4, "onFailure", "");
                return;
            }
            ClientAppManager instance = ClientAppManager.getInstance();
            String packageName = "";
            if (clientInfoEntity != null) {
                packageName = clientInfoEntity.getPackageName();
            }
            if (instance.isDeviceSupport(packageName, addDeviceInfo.getDeviceTypeId(), addDeviceInfo.getFactoryId(),
                addDeviceInfo.getProductId())) {
                // Mode 1 is used for starting a bind; stopDeviceBind checks the same guard with
                // mode 2.
                if (!BindRegisterGuard.checkBindPermission(clientInfoEntity, addDeviceInfo.getSourceType(), 1)) {
                    baseCallback.onResult(601, "onFailure", "");
                } else if ("coap".equals(addDeviceInfo.getSourceType())) {
                    String devicePin = bindEntity.getDevicePin();
                    BindCallback deviceBindCallback =
                        new BindCallbackAdapter(homeId, addDeviceInfo, baseCallback);
                    Log.info(true, "k", "bind coap");
                    // The manager is stored in DeviceScanCache so stopDeviceBind can later call
                    // stopDeviceRegister on it.
                    DeviceScanCache.deviceCallback = DeviceRegisterManager.createManager(AppContext2.context);
                    if (DeviceScanCache.deviceCallback == null) {
                        Log.warn(true, "k", "startCoapRegister manager null");
                        // Creation failure goes through the adapter's onFailure(-1), not straight
                        // to baseCallback.
                        deviceBindCallback.onFailure(-1);
                        return;
                    }
                    String productId2 = addDeviceInfo.getProductId();
                    String deviceCloudUrl = UrlBuilder.getDeviceCloudUrl(productId2);
                    // The main cloud URL is replaced only by a non-empty value, while the primary
                    // and standby URLs are always overwritten with whatever UrlBuilder returns.
                    if (!TextUtils.isEmpty(deviceCloudUrl)) {
                        CloudConfigUtil.deviceCloudUrl = deviceCloudUrl;
                    }
                    CloudConfigUtil.deviceCloudPrimaryUrl = UrlBuilder.getDeviceCloudPrimaryUrl(productId2);
                    CloudConfigUtil.deviceCloudStandbyUrl = UrlBuilder.getDeviceCloudStandbyUrl(productId2);
                    CloudConfigUtil.applyDevicePin(devicePin, addDeviceInfo);
                    DeviceScanCache.deviceCallback.startRegister(homeId, addDeviceInfo, deviceBindCallback);
                } else if (DeviceEntityMapper.isAccountRefresh(addDeviceInfo.getProductId())) {
                    // Binding continues in RefreshAtListenter once the access token has been refreshed
                    refreshListener = new RefreshAtListenter(homeId, addDeviceInfo, bindEntity, baseCallback);
                    // Registering before posting event 10006 means the listener is already in
                    // place if the response is delivered at once.
                    EventBus3.getInstance().register(refreshListener);
                    EventBus3.getInstance().post(10006, new Object[0]);
                } else {
                    // Building the entity also updates the global CloudConfigUtil URLs and device
                    // PIN as a side effect.
                    DeviceAddImpl.SingletonHolder.INSTANCE.startDeviceBind(
                        getDeviceBindEntityFromParams(homeId, productId, bindEntity),
                        addDeviceInfo, new BindCallbackAdapter(homeId, addDeviceInfo, baseCallback));
                }
            } else {
                Log.warn(true, TAG, "startDeviceBind package not support device ", addDeviceInfo.getProductId());
                baseCallback.onResult(-4, "onFailure", "");
            }
        }
    }

    /**
     * Reads the scan record by productId directly, not through findAddDeviceInfo, and returns null
     * if the record or its device info is missing. It copies the SSID, password, PIN and home ID
     * from the client's params. It then resolves the three cloud URLs for the record's product ID
     * and mirrors them into CloudConfigUtil.
     */
    private static DeviceBindEntity getDeviceBindEntityFromParams(String homeId, String productId,
        BindParams bindEntity) {
        DeviceBindEntity deviceBindEntity = new DeviceBindEntity();
        DeviceScanCache.ScanRecord2 scanRecord = DeviceScanCache.scanRecords.get(productId);
        if (scanRecord == null || scanRecord.addDeviceInfo == null) {
            Log.warn(true, "k", "getDeviceBindEntityFromParams scanRecord invalid ", Log.fuzzy(productId));
            return null;
        }
        AddDeviceInfo addDeviceInfo = scanRecord.addDeviceInfo;
        deviceBindEntity.setSsid(bindEntity.getWifiSsid());
        deviceBindEntity.setPassword(bindEntity.getPassword());
        deviceBindEntity.setAddDeviceInfo(addDeviceInfo);
        deviceBindEntity.setDevicePin(bindEntity.getDevicePin());
        deviceBindEntity.setHomeId(homeId);
        CloudConfigUtil.applyDevicePin(deviceBindEntity.getDevicePin(), addDeviceInfo);
        String deviceProductId = addDeviceInfo.getProductId();
        deviceBindEntity.setDeviceCloudUrl(UrlBuilder.getDeviceCloudUrl(deviceProductId));
        deviceBindEntity.setDeviceCloudPrimaryUrl(UrlBuilder.getDeviceCloudPrimaryUrl(deviceProductId));
        deviceBindEntity.setDeviceCloudStandbyUrl(UrlBuilder.getDeviceCloudStandbyUrl(deviceProductId));
        // The same rule as the coap branch applies: an empty main URL leaves the previous global
        // value in place.
        if (!TextUtils.isEmpty(deviceBindEntity.getDeviceCloudUrl())) {
            Log.info(true, "k", "startDeviceBind update deviceUrl");
            CloudConfigUtil.deviceCloudUrl = deviceBindEntity.getDeviceCloudUrl();
        }
        CloudConfigUtil.deviceCloudPrimaryUrl = deviceBindEntity.getDeviceCloudPrimaryUrl();
        CloudConfigUtil.deviceCloudStandbyUrl = deviceBindEntity.getDeviceCloudStandbyUrl();
        return deviceBindEntity;
    }

    /**
     * Builds the BLE registration entity by combining the cached BLE device info with the client's
     * JSON. The product and sub-product IDs come from the cache; MAC, SN, versions, model and name
     * come from the JSON.
     */
    private static DeviceAddBleEntity getBleDeviceBindEntityFromParams(String homeId, String bindParams,
        String productId) {
        BleBindParams bleBindParams = JsonUtil.parseObject(bindParams, BleBindParams.class);
        if (TextUtils.isEmpty(homeId) || bleBindParams == null) {
            return null;
        }
        DeviceScanCache.ScanRecord2 scanRecord = DeviceScanCache.scanRecords.get(productId);
        if (scanRecord == null) {
            return null;
        }
        AddDeviceInfo addDeviceInfo = scanRecord.addDeviceInfo;
        // The instanceof check also rejects a record whose addDeviceInfo is null.
        if (!(addDeviceInfo instanceof BleAddDeviceInfo)) {
            return null;
        }
        BleAddDeviceInfo bleAddDeviceInfo = (BleAddDeviceInfo) addDeviceInfo;
        DeviceAddBleEntity deviceAddBleEntity = new DeviceAddBleEntity();
        deviceAddBleEntity.setHomeId(homeId);
        // Only a deviceType of 1 is copied, as the string "1"; any other value leaves the entity's
        // device type unset.
        if (bleBindParams.getDeviceType() == 1) {
            deviceAddBleEntity.setDeviceType(Integer.toString(1));
        }
        deviceAddBleEntity.setProductId(bleAddDeviceInfo.getProductId());
        deviceAddBleEntity.setSubProductId(bleAddDeviceInfo.getSubProductId());
        deviceAddBleEntity.setMac(bleBindParams.getMac());
        deviceAddBleEntity.setSn(bleBindParams.getSn());
        deviceAddBleEntity.setFirmwareVersion(bleBindParams.getFirmwareVersion());
        deviceAddBleEntity.setHardwareVersion(bleBindParams.getHardwareVersion());
        deviceAddBleEntity.setDeviceModel(bleBindParams.getDeviceModle());
        deviceAddBleEntity.setDeviceName(bleBindParams.getDisplayName());
        return deviceAddBleEntity;
    }

    /**
     * Converts the JSON scan parameters into a scan entity and wraps the client callback so
     * discovered devices are filtered before being reported.
     */
    public static void startDeviceScan(String scanParams, @Nullable ClientInfoEntity clientInfoEntity,
        BaseCallback<String> iCallback) {
        Log.info(true, TAG, "startDeviceScan in");
        if (iCallback == null) {
            Log.warn(true, TAG, "startDeviceScan callback null");
        } else if (TextUtils.isEmpty(scanParams)) {
            Log.warn(true, TAG, "startDeviceScan scanParams null");
            iCallback.onResult(-4, "onFailure", "");
        } else {
            DeviceAddImpl.SingletonHolder.INSTANCE.startDeviceScan(
                DeviceScanCache.buildDeviceScanEntity(JsonUtil.parseObject(scanParams, ScanParams.class)),
                clientInfoEntity, new ScanCallback2(iCallback) {
                    @Override
                    public void onDeviceDiscovered(List<AddDeviceInfo> devices) {
                        // Devices are filtered by the caller's package name, which is empty
                        // without client info. An empty result is dropped, so the client receives
                        // only non-empty batches, as a JSON array with code 0.
                        List<DiscoveredDevice> buildDiscoveredDevices =
                            DeviceScanCache.buildDiscoveredDevices(
                                clientInfoEntity != null ? clientInfoEntity.getPackageName() : "", devices);
                        if (!buildDiscoveredDevices.isEmpty()) {
                            // Reads the callback held by the ScanCallback2 base class rather than
                            // the captured iCallback.
                            BaseCallback<String> resultCallback = this.callback;
                            if (resultCallback != null) {
                                resultCallback.onResult(0, "onDeviceDiscovered",
                                    JsonUtil.toJsonString(buildDiscoveredDevices));
                            }
                        }
                    }
                });
        }
    }

    /**
     * Requires bind permission in mode 2 with an empty source type; a refusal is only logged and
     * nothing is stopped.
     */
    public static void stopDeviceBind(@Nullable ClientInfoEntity clientInfoEntity) {
        Log.info(true, TAG, "stop device bind");
        if (!BindRegisterGuard.checkBindPermission(clientInfoEntity, "", 2)) {
            Log.warn(true, TAG, "stopDeviceBind other user is binding");
            return;
        }
        // Unregistering here keeps a later refresh event from resuming a bind that was cancelled.
        EventBus3.getInstance().unregister(refreshListener);
        // Stops every route a bind may have taken: speaker registration, the DeviceAddImpl bind,
        // and the coap register manager if one was created.
        DeviceAddImpl.SingletonHolder.INSTANCE.stopSpeakerRegister(false);
        DeviceAddImpl.SingletonHolder.INSTANCE.stopDeviceBind();
        DeviceRegisterManager registerManager = DeviceScanCache.deviceCallback;
        if (registerManager != null) {
            registerManager.stopDeviceRegister();
        }
    }

    /**
     * Forwards the scan session ID to the singleton without any checks of its own.
     */
    public static void stopDeviceScan(String sessionId) {
        DeviceAddImpl.SingletonHolder.INSTANCE.stopDeviceScan(sessionId);
    }

    /**
     * One-shot listener that holds the bind context captured in startDeviceBind until a refresh
     * event arrives.
     */
    public static class RefreshAtListenter extends DeviceEventListener {
        public AddDeviceInfo deviceInfo;
        public String homeId;
        public BindParams bindParams;
        public BaseCallback callback;

        @Override
        public void handlerEvent(DeviceEvent deviceEvent) {
            // Unregistering first means the listener handles exactly one event, whether it
            // succeeds or fails.
            EventBus3.getInstance().unregister(this);
            String eventAction = "";
            if (deviceEvent != null) {
                eventAction = deviceEvent.action;
            }
            Object eventData = null;
            if (deviceEvent != null) {
                eventData = deviceEvent.data;
            }
            Log.info(true, DeviceAddStandardApi.TAG, "eventType ", eventAction);
            // The bind resumes only for the success action with String data; that string, the home
            // ID and the bind params are combined into the config passed to
            // startDeviceBindWithConfig.
            if (TextUtils.equals(eventAction, "account_at_refresh_success") && (eventData instanceof String)) {
                DeviceAddImpl.SingletonHolder.INSTANCE.startDeviceBindWithConfig(this.deviceInfo,
                    DeviceScanCache.buildBleConfigInfo(this.homeId, (String) eventData, this.bindParams),
                    new BindCallbackAdapter(this.homeId, this.deviceInfo, this.callback));
                return;
            }
            // Any other action, or a null event or non-string data, fails the bind with -1 and
            // empty strings.
            BaseCallback baseCallback = this.callback;
            if (baseCallback != null) {
                baseCallback.onResult(-1, "", "");
            }
        }

        public RefreshAtListenter(String homeId, AddDeviceInfo addDeviceInfo, BindParams bindParams,
            BaseCallback<String> baseCallback) {
            super(2);
            this.deviceInfo = addDeviceInfo;
            this.homeId = homeId;
            this.bindParams = bindParams;
            this.callback = baseCallback;
        }
    }
}
