/*
 * Static entry points for scanning for devices, connecting to them, configuring their network and
 * registering or binding them. Each method takes JSON text, parses it into an entity, validates it
 * and reports failure through BaseCallback.onResult(code, message, data). Valid requests go to the
 * DeviceAddImpl singleton, the NanMessageManager instance, a BleSession looked up by session id,
 * or a DeviceSpekeChannel, depending on the scan or connect type. These share state across calls:
 * fields on the DeviceAddImpl singleton, the static packageSessions and sessionManagers maps of
 * BleAddSessionManager, and the static CloudConfigUtil settings. Calls must come in order: a BLE
 * scan creates the session that later BLE connect, control, config and callback registration calls
 * find by id, and a soft-AP connect creates the channel that the soft-AP config and disconnect
 * calls use.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import cafebabe.DeviceAddImpl;
import cafebabe.DeviceStatusProvider;
import cafebabe.WifiP2pInfoListener;
import cafebabe.CloudConfigUtil;
import cafebabe.AddDeviceManagerInterface;
import cafebabe.BindRegisterGuard;
import cafebabe.DeviceNetworkConfigInterface;
import cafebabe.BleDeviceManager;
import cafebabe.SpekeKeyHolder;
import cafebabe.CloudSync;
import cafebabe.BindCallback;
import cafebabe.BleAddSessionManager;
import cafebabe.RegisterCallback;
import cafebabe.BleDeviceAddTask;
import cafebabe.NfcStrategyTask;
import cafebabe.BleMsgPacket;
import cafebabe.BleSession;
import cafebabe.ScanCallback2;
import cafebabe.BleSendCallbackAdapter;
import cafebabe.ControlCallback;
import cafebabe.WifiUtil;
import cafebabe.BleCommandClient;
import cafebabe.WifiNetworkUtil;
import cafebabe.ConfigCallback;
import cafebabe.AppContext2;
import cafebabe.DeviceRegisterManager;
import cafebabe.NfcStatusQueryTask;
import cafebabe.BleAdvSession;
import cafebabe.SetNfcStatusTask;
import cafebabe.ListUtil2;
import cafebabe.CryptoUtil3;
import cafebabe.DeviceSpekeChannel;
import cafebabe.NfcRelationSetTask;
import cafebabe.SoftApConfigCallback;
import cafebabe.SpeakerBleFactory;
import cafebabe.NanConfigHandler;
import cafebabe.ScanRecorder;
import cafebabe.RandomBytesGenerator;
import cafebabe.UnusedStub;
import cafebabe.WifiScanTask;
import cafebabe.NanSessionRegistry;
import cafebabe.NanScanCallback;
import cafebabe.NanMessageManager;
import cafebabe.BleCommandSender;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceAddBleEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceConfigEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceConnectEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceDisconnectEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceNanControlEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceRegisterEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceScanEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceStopScanEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.WifiSsidEntity;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.WifiApInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.BleAddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleMsgEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.NetworkConfigRequest;
import com.huawei.iotplatform.appcommon.deviceadd.entity.OhsDeviceNfcRelationEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.SpeakPinEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceNetworkConfigEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceSession;
import com.huawei.iotplatform.appcommon.deviceadd.manager.AddDeviceOhsHiViewManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.OhsDeviceConfigStatusDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.OhsDeviceControlStrategyDbManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.OhsDeviceConfigStatus;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.OhsDeviceControlStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * Every public method is static and stateless here; everything that must survive between calls
 * lives in the singletons and static maps it reaches, so calls from different callers or packages
 * meet in that shared state.
 */
public class DeviceAddApi {
    private static final String TAG = "DeviceAddApi";

    /**
     * Start add device
     *
     * @param deviceInfo add device info
     * @param entity app info
     * @param callback device scan callback
     */
    public static void startDeviceScan(String deviceInfo, @Nullable ClientInfoEntity entity,
        BaseCallback<String> callback) {
        // A null callback ends the call silently, because there is nothing to report to. After
        // that, empty text and an unparsable entity each report code -4 with empty data. A valid
        // request goes to DeviceAddImpl, and ScanCallback2 wraps the caller's callback for the
        // results.
        Log.info(true, TAG, new Object[]{"startDeviceScan in"});
        if (callback == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceScan baseCallback null"});
            return;
        }

        if (TextUtils.isEmpty(deviceInfo)) {
            Log.warn(true, TAG, new Object[]{"startDeviceScan deivceScanInfo empty"});
            callback.onResult(-4, "onFailure", "");
            return;
        }

        // A null parse result is treated as invalid input, so text that cannot be mapped to
        // DeviceScanEntity fails with the same -4 as empty text.
        DeviceScanEntity deviceScanEntity = JsonUtil.parseObject(deviceInfo, DeviceScanEntity.class);
        if (deviceScanEntity == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceScan deviceScanEntity null"});
            callback.onResult(-4, "onFailure", "");
            return;
        }

        DeviceAddImpl.SingletonHolder.INSTANCE.startDeviceScan(deviceScanEntity, entity, new ScanCallback2(callback));
    }

    /**
     * Stop add device scan
     *
     * @param sessionId sessionId
     */
    public static void stopDeviceScan(String sessionId) {
        // The session id is passed straight to DeviceAddImpl with no null or empty check at this
        // level.
        DeviceAddImpl.SingletonHolder.INSTANCE.stopDeviceScan(sessionId);
    }

    /**
     * Register device
     *
     * @param registerInfo register info
     * @param entity app info
     * @param baseCallback callback
     */
    public static void startDeviceRegister(String registerInfo, @Nullable ClientInfoEntity entity,
        BaseCallback<String> baseCallback) {
        // Unlike the scan method, failures here use -1 as the code and put the detail code into
        // the data string through toJsonText, so the caller reads the reason from the third
        // argument.
        Log.info(true, TAG, new Object[]{"startDeviceRegister in "});
        if (baseCallback == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceRegister deviceRegisterCallback is null"});
            return;
        }

        if (TextUtils.isEmpty(registerInfo)) {
            Log.warn(true, TAG, new Object[]{"startDeviceRegister registerInfo is null"});
            baseCallback.onResult(-1, "onFailure", toJsonText(-4));
            return;
        }

        DeviceRegisterEntity deviceRegisterEntity = JsonUtil.parseObject(registerInfo, DeviceRegisterEntity.class);
        if (deviceRegisterEntity == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceRegister entity is null"});
            baseCallback.onResult(-1, "onFailure", toJsonText(-4));
            return;
        }

        // The entity must carry an AddDeviceInfo. A parsed entity without one fails with the same
        // -1 and -4 detail as empty or unparsable text.
        AddDeviceInfo deviceInfo = deviceRegisterEntity.getAddDeviceInfo();
        if (deviceInfo == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceRegister addDeviceInfo is null"});
            baseCallback.onResult(-1, "onFailure", toJsonText(-4));
            return;
        }

        // Action 1 asks BindRegisterGuard for the right to start registering for this client; a
        // refusal reports -1 with 601 as the data. stopDeviceRegister asks the same guard with
        // action 2, so a stop also depends on the guard's answer.
        if (!BindRegisterGuard.tryAcquireRegister(entity, 1)) {
            Log.warn(true, TAG, new Object[]{"startDeviceRegister is registering"});
            baseCallback.onResult(-1, "onFailure", toJsonText(601));
            return;
        }

        // The pin is applied to the device info and the static cloud settings are updated before
        // DeviceAddImpl starts, so the registration sees the new values. The plain cloud URL is
        // replaced only when non-empty and otherwise keeps its earlier value. The primary URL,
        // standby URL and country code are overwritten on every call, so a null in the entity
        // clears them.
        CloudConfigUtil.applyDevicePin(deviceRegisterEntity.getDevicePin(), deviceInfo);
        if (!TextUtils.isEmpty(deviceRegisterEntity.getDeviceCloudUrl())) {
            Log.info(true, TAG, new Object[]{"startDeviceRegister update deviceUrl"});
            CloudConfigUtil.deviceCloudUrl = deviceRegisterEntity.getDeviceCloudUrl();
        }

        CloudConfigUtil.deviceCloudPrimaryUrl = deviceRegisterEntity.getDeviceCloudPrimaryUrl();
        CloudConfigUtil.deviceCloudStandbyUrl = deviceRegisterEntity.getDeviceCloudStandbyUrl();
        CloudConfigUtil.countryCode = deviceRegisterEntity.getCountryCode();
        // RegisterCallback wraps the caller's callback; only the home id and device info from the
        // entity go on to DeviceAddImpl.
        DeviceAddImpl.SingletonHolder.INSTANCE.startDeviceRegister(deviceRegisterEntity.getHomeId(), deviceInfo,
            new RegisterCallback(baseCallback));
    }

    /**
     * Stop device register
     *
     * @param entity client info
     */
    public static void stopDeviceRegister(@Nullable ClientInfoEntity entity) {
        // A refused guard check only logs a warning; this method has no callback, so the caller
        // cannot learn whether the stop happened.
        if (!BindRegisterGuard.tryAcquireRegister(entity, 2)) {
            Log.warn(true, TAG, new Object[]{"stopDeviceRegister other user is registering"});
            return;
        }

        // Stopping requires that any non-null mNetworkDeviceManager is a DeviceRegisterManager,
        // because it is cast without a type check. When the field is null there is nothing to stop
        // and the call does nothing.
        DeviceNetworkConfigInterface networkConfigManager = DeviceAddImpl.SingletonHolder.INSTANCE.mNetworkDeviceManager;
        if (networkConfigManager != null) {
            ((DeviceRegisterManager) networkConfigManager).stopRegister();
        }
    }

    /**
     * Start bind device
     *
     * @param bindInfo bind info
     * @param entity ClientInfo
     * @param baseCallback callback
     */
    public static void startDeviceBind(String bindInfo, @Nullable ClientInfoEntity entity,
        BaseCallback<String> baseCallback) {
        // Validation mirrors startDeviceRegister. Null callback returns silently; empty text, an
        // unparsable entity or a missing AddDeviceInfo report -1 with -4 as data.
        Log.info(true, TAG, new Object[]{"startDeviceBind in"});
        if (baseCallback == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceBind deviceBindCallback is null"});
            return;
        }

        if (TextUtils.isEmpty(bindInfo)) {
            Log.warn(true, TAG, new Object[]{"startDeviceBind deviceBindInfo is null"});
            baseCallback.onResult(-1, "onFailure", toJsonText(-4));
            return;
        }

        DeviceBindEntity deviceBindEntity = JsonUtil.parseObject(bindInfo, DeviceBindEntity.class);
        if (deviceBindEntity == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceBind entity is null"});
            baseCallback.onResult(-1, "onFailure", toJsonText(-4));
            return;
        }
        AddDeviceInfo deviceInfo = deviceBindEntity.getAddDeviceInfo();
        if (deviceInfo == null) {
            Log.warn(true, TAG, new Object[]{"startDeviceBind addDeviceInfo is null"});
            baseCallback.onResult(-1, "onFailure", toJsonText(-4));
            return;
        }
        // The bind guard also receives the device's source type, with action 1 for start.
        // stopDeviceBind calls it with an empty source type and action 2.
        if (!BindRegisterGuard.tryAcquireBind(entity, deviceInfo.getSourceType(), 1)) {
            Log.warn(true, TAG, new Object[]{"startDeviceBind is binding"});
            baseCallback.onResult(-1, "onFailure", toJsonText(601));
            return;
        }
        // As with registration, the pin and cloud settings are applied before the bind starts.
        // Only the plain cloud URL is protected from being cleared by an empty value.
        CloudConfigUtil.applyDevicePin(deviceBindEntity.getDevicePin(), deviceInfo);
        if (!TextUtils.isEmpty(deviceBindEntity.getDeviceCloudUrl())) {
            Log.info(true, TAG, new Object[]{"startDeviceBind update deviceUrl"});
            CloudConfigUtil.deviceCloudUrl = deviceBindEntity.getDeviceCloudUrl();
        }
        CloudConfigUtil.deviceCloudPrimaryUrl = deviceBindEntity.getDeviceCloudPrimaryUrl();
        CloudConfigUtil.deviceCloudStandbyUrl = deviceBindEntity.getDeviceCloudStandbyUrl();
        CloudConfigUtil.countryCode = deviceBindEntity.getCountryCode();
        // BindCallback is built with the home id, the device info and the only-network-config flag
        // next to the caller's callback. The whole entity also goes to DeviceAddImpl.
        DeviceAddImpl.SingletonHolder.INSTANCE.startDeviceBind(deviceBindEntity, deviceInfo,
            new BindCallback(deviceBindEntity.getHomeId(), deviceInfo, deviceBindEntity.isOnlyNetworkConfig(),
            baseCallback));
    }

    /**
     * Stop bind device
     *
     * @param entity ClientInfo
     */
    public static void stopDeviceBind(@Nullable ClientInfoEntity entity) {
        Log.info(true, TAG, new Object[]{"stop device bind"});
        // The stop proceeds only when the guard grants action 2; otherwise it is logged and
        // dropped.
        if (!BindRegisterGuard.tryAcquireBind(entity, "", 2)) {
            Log.warn(true, TAG, new Object[]{"stopDeviceBind other user is binding"});
            return;
        }

        DeviceAddImpl.SingletonHolder.INSTANCE.stopDeviceBind();
    }

    /**
     * Start ble speaker registration
     *
     * @param deviceInfo addDeviceInfo
     * @param configInfo network configuration information
     * @param baseCallback callback
     */
    public static void startSpeakerBleDeviceRegister(String deviceInfo, String configInfo,
        BaseCallback<String> baseCallback) {
        // Both the device JSON and the config JSON must be non-empty. Every validation failure
        // here reports -1 with an empty message and -4 serialised as data.
        if (baseCallback == null) {
            Log.warn(true, TAG, new Object[]{"start speaker ble register fail, callback is null."});
            return;
        }

        if (TextUtils.isEmpty(deviceInfo) || TextUtils.isEmpty(configInfo)) {
            Log.warn(true, TAG, new Object[]{"start speaker ble register fail, input info is null."});
            baseCallback.onResult(-1, "", toJsonText(-4));
            return;
        }

        Log.info(true, TAG, new Object[]{"start speaker ble register."});
        // The text is first parsed into a generic JSONObject so the conversion to the BLE-specific
        // BleAddDeviceInfo can be tried. If that conversion throws JSONException, the original
        // text is parsed again as a plain AddDeviceInfo, so a device whose BLE fields do not
        // convert is still accepted.
        JSONObject jsonObject = JsonUtil.parseObject(deviceInfo);
        if (jsonObject == null) {
            Log.warn(true, TAG, new Object[]{"start speaker ble register fail, jsonObject is null."});
            baseCallback.onResult(-1, "", toJsonText(-4));
            return;
        }

        AddDeviceInfo addDeviceInfo;
        try {
            BleAddDeviceInfo bleAddDeviceInfo = jsonObject.toJavaObject(BleAddDeviceInfo.class);
            addDeviceInfo = bleAddDeviceInfo;
        } catch (JSONException e) {
            Log.warn(true, TAG, new Object[]{"trans to ble device info exception, try to device info."});
            addDeviceInfo = JsonUtil.parseObject(deviceInfo, AddDeviceInfo.class);
        }

        // A failed fallback parse or unparsable config text both end in the null check below, with
        // the same -4 detail.
        BleConfigInfo bleConfigInfo = JsonUtil.parseObject(configInfo, BleConfigInfo.class);
        if (addDeviceInfo == null || bleConfigInfo == null) {
            Log.warn(true, TAG, new Object[]{"start speaker ble register fail, info is null."});
            baseCallback.onResult(-1, "", toJsonText(-4));
            return;
        }

        // Registration runs inside DeviceAddImpl with both parsed objects, and results are adapted
        // by RegisterCallback.
        DeviceAddImpl.SingletonHolder.INSTANCE.registerSpeakerBleDevice(addDeviceInfo, bleConfigInfo,
            new RegisterCallback(baseCallback));
    }

    /**
     * Connect ble speaker
     *
     * @param deviceInfo addDeviceInfo
     * @param callback callback
     */
    public static void connectSpeakerBleDevice(String deviceInfo, BaseCallback<String> callback) {
        // With no callback nothing is done. Empty text reports -1, while text that does not parse
        // reports -4, both with empty data.
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(deviceInfo)) {
            callback.onResult(-1, "", "");
            return;
        }

        AddDeviceInfo addDeviceInfo = JsonUtil.parseObject(deviceInfo, AddDeviceInfo.class);
        if (addDeviceInfo == null) {
            Log.warn(true, TAG, new Object[]{"connect speaker fail, info is null."});
            callback.onResult(-4, "", "");
            return;
        }

        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        // The manager chain is built lazily, one level at a time: the BLE device manager on the
        // singleton, then its status provider, then the speaker manager. Each level is created
        // only when null, so later connects reuse what the first one built. The speaker manager is
        // made from the device info of the call that created it, and later calls with other device
        // info still use that same manager.
        if (deviceAdd.mBleDeviceManager == null) {
            deviceAdd.mBleDeviceManager = DeviceRegisterManager.create(AppContext2.context);
        }
        BleDeviceManager bleDeviceManager = deviceAdd.mBleDeviceManager;
        // If the BLE device manager could not be created, the method ends without calling the
        // callback.
        if (bleDeviceManager != null) {
            DeviceRegisterManager registerManager = (DeviceRegisterManager) bleDeviceManager;
            if (registerManager.statusProvider == null) {
                registerManager.statusProvider = DeviceStatusProvider.create(registerManager.context);
            }
            DeviceStatusProvider statusProvider = registerManager.statusProvider;
            if (statusProvider.speakerManager == null) {
                Log.info(true, "j", new Object[]{"create speaker manager in connect."});
                statusProvider.speakerManager = SpeakerBleFactory.create(addDeviceInfo);
            }
            // The connect result is reported by the speaker manager through the caller's callback,
            // not by this method.
            statusProvider.speakerManager.connect(addDeviceInfo, callback);
        }
    }

    /**
     * Send confirmation information
     *
     * @param msg msg
     * @param baseCallback callback
     */
    public static void sendBleDeviceMsg(String msg, BaseCallback<String> baseCallback) {
        // Both empty text and an unparsable BleMsgEntity report -4 with empty message and data.
        if (baseCallback == null) {
            Log.warn(true, TAG, new Object[]{"sendNotifySpeak callback null."});
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            Log.warn(true, TAG, new Object[]{"sendNotifySpeak entity is null."});
            baseCallback.onResult(-4, "", "");
            return;
        }

        BleMsgEntity bleMsgEntity = JsonUtil.parseObject(msg, BleMsgEntity.class);
        if (bleMsgEntity == null) {
            Log.warn(true, TAG, new Object[]{"sendNotifySpeak trans entity null."});
            baseCallback.onResult(-4, "", "");
            return;
        }

        // Sending needs the manager chain that connectSpeakerBleDevice builds. If the BLE device
        // manager, status provider or speaker manager is missing, the method returns without
        // calling the callback at all.
        BleDeviceManager bleDeviceManager = DeviceAddImpl.SingletonHolder.INSTANCE.mBleDeviceManager;
        if (bleDeviceManager == null) {
            return;
        }
        DeviceStatusProvider statusProvider = ((DeviceRegisterManager) bleDeviceManager).statusProvider;
        if (statusProvider == null || statusProvider.speakerManager == null) {
            return;
        }
        // Type 0 sends the data field as a raw message and needs it non-empty. Type 1 parses the
        // data field as a SpeakPinEntity and sends the pin. An empty message or an unparsable pin
        // falls through to the -4 report at the end. An unknown type returns without any callback.
        int type = bleMsgEntity.getType();
        if (type == 0) {
            String data = bleMsgEntity.getData();
            if (!TextUtils.isEmpty(data)) {
                statusProvider.speakerManager.sendMessage(data, baseCallback);
                return;
            }
            Log.warn(true, "j", new Object[]{"send ble device msg fail, get msg is null."});
        } else if (type == 1) {
            SpeakPinEntity speakPinEntity = JsonUtil.parseObject(bleMsgEntity.getData(), SpeakPinEntity.class);
            if (speakPinEntity != null) {
                statusProvider.speakerManager.sendPin(speakPinEntity, baseCallback);
                return;
            }
            Log.warn(true, "j", new Object[]{"send ble device msg fail, trans entity is null."});
        } else {
            Log.warn(true, "j", new Object[]{"unknown type."});
            return;
        }
        // Only the two failed type 0 and type 1 cases reach this line; each successful send
        // returned earlier.
        baseCallback.onResult(-4, "", "");
    }

    /**
     * Send ble advertising message
     *
     * @param msg msg
     * @param callback callback
     */
    public static void sendAdvBleMsg(String msg, BaseCallback<String> callback) {
        // The message is forwarded only while the singleton's current network config manager is a
        // BleDeviceAddTask. In any other state nothing is sent, and neither the message nor the
        // callback is checked or called.
        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        Log.info(true, "b", new Object[]{"sendAdvBleMsg."});
        AddDeviceManagerInterface addDeviceManager = deviceAdd.mConfigNetworkManager;
        if (addDeviceManager instanceof BleDeviceAddTask) {
            ((BleDeviceAddTask) addDeviceManager).sendAdvBleMsg(msg, callback);
        }
    }

    /**
     * Stop speaker register
     *
     * @param unbindSolo unbindSolo
     */
    public static void stopSpeakerBleDeviceRegister(boolean unbindSolo) {
        // The unbindSolo flag is handed to DeviceAddImpl unchanged.
        DeviceAddImpl.SingletonHolder.INSTANCE.stopSpeakerRegister(unbindSolo);
    }

    /**
     * Init device add module
     *
     * @param initInfo init info
     */
    public static void init(String initInfo) {
        // The init text goes to the singleton as is, with no parsing or validation at this level.
        DeviceAddImpl.SingletonHolder.INSTANCE.init(initInfo);
    }

    /**
     * Scan devices by NAN, Wi-Fi or BLE
     *
     * @param scanInfo scan info
     * @param sourcePackage source package
     * @param baseCallback device scan callback
     */
    public static void scanDevice(String scanInfo, String sourcePackage, BaseCallback<String> baseCallback) {
        // Dispatches on scanType: 8 is the NAN discovery path, 1 returns the Wi-Fi SSID list, 2
        // starts or joins a BLE scan session, and any other value reports -1. A null callback
        // returns silently, and empty or unparsable text reports -1.
        Log.info(true, TAG, new Object[]{"scanDevice in"});
        if (baseCallback == null) {
            Log.warn(true, TAG, new Object[]{"discoverCallback null"});
            return;
        }

        if (TextUtils.isEmpty(scanInfo)) {
            Log.warn(true, TAG, new Object[]{"discoverSetting null"});
            baseCallback.onResult(-1, "", "");
            return;
        }

        DeviceScanEntity scanEntity = JsonUtil.parseObject(scanInfo, DeviceScanEntity.class);
        if (scanEntity == null) {
            baseCallback.onResult(-1, "", "");
            Log.warn(true, TAG, new Object[]{"scanDevice entity null"});
            return;
        }

        // A source type of 1 marks the event record's config source as nfc before any branch runs,
        // whatever the scan type. The NAN branch checks source type 1 again below.
        if (scanEntity.getSourceType() == 1) {
            AddDeviceOhsHiViewManager.getInstance().setNetworkConfigSourceType("nfc");
        }

        int scanType = scanEntity.getScanType();
        if (scanType == 8) {
            // The package is recorded before any NAN checks, so it is recorded even when the
            // request then fails.
            ScanRecorder.INSTANCE.recordPackage(sourcePackage);
            DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
            NanMessageManager wifiAwareManager = NanMessageManager.getInstance();
            // A support result of 0 means NAN is usable. Any other value is reported as
            // unsupported with -1, and the same value is what isPhoneSupportNan returns.
            if (wifiAwareManager.checkNanSupport() != 0) {
                Log.warn(true, "b", new Object[]{"startDeviceScanByNan phone not support nan."});
                baseCallback.onResult(-1, "phone not support nan", "");
                return;
            }
            // From here on, NAN failures go through nanScanCallback.onFailure(-4) rather than the
            // caller's callback directly.
            NanScanCallback nanScanCallback = new NanScanCallback(deviceAdd, baseCallback);
            if (sourcePackage == null) {
                Log.warn(true, "za1", new Object[]{" startScanDevice packageName is null"});
                nanScanCallback.onFailure(-4);
                return;
            }
            // Both scanTime and timeout must lie in 0 to 100 inclusive. For example, 0 and 100
            // pass while -1 and 101 fail with -4.
            int scanTime = scanEntity.getScanTime();
            if (scanTime < 0 || scanTime > 100) {
                Log.warn(true, "za1",
                    new Object[]{"startScanDevice scan time is invalid:", Integer.valueOf(scanTime)});
                nanScanCallback.onFailure(-4);
                return;
            }
            int timeout = scanEntity.getTimeout();
            if (timeout < 0 || timeout > 100) {
                Log.warn(true, "za1", new Object[]{"startScanDevice timeout is invalid:", Integer.valueOf(timeout)});
                nanScanCallback.onFailure(-4);
                return;
            }
            String sessionId = scanEntity.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                // a session id from a previous discovery reuses that session instead of scanning again
                Log.info(true, "za1",
                    new Object[]{"checkExistedSessions sessionId ", CommonLibUtil.fuzzyData(sessionId)});
                // The literal NAN_DEVICE_NOT_FOUND skips the lookup and goes straight to discovery
                // finished with no devices.
                if (TextUtils.equals(sessionId, "NAN_DEVICE_NOT_FOUND")) {
                    Log.info(true, "za1", new Object[]{"not found nan device when nfc"});
                } else {
                    // A live session for the id is reported as a one-element device list and the
                    // method returns without signalling finish. An unknown id ends discovery with
                    // nothing found. In both cases no new scan starts.
                    UltraShortDistanceSession session = wifiAwareManager.getUltraShortDistanceSessionByUuid(sessionId);
                    if (session != null) {
                        AddDeviceInfo addDeviceInfo = wifiAwareManager.createAddDeviceInfo(session, sessionId);
                        ArrayList<AddDeviceInfo> deviceInfos = new ArrayList<>();
                        deviceInfos.add(addDeviceInfo);
                        nanScanCallback.onDeviceDiscovered(deviceInfos);
                        return;
                    }
                    Log.warn(true, "za1", new Object[]{"checkExistedSessions session is null"});
                }
                nanScanCallback.onDeviceDiscoveryFinished();
                return;
            }
            Log.info(true, "za1",
                new Object[]{"startScanDevice scanTime ", Integer.valueOf(scanTime), " LockTimeout ",
                Integer.valueOf(timeout), " packageName ", sourcePackage});
            // For an NFC-sourced request whose package equals the manager's stored calling
            // package, the request is dropped with only a log line, and no callback is made.
            if (scanEntity.getSourceType() == 1 && !TextUtils.isEmpty(wifiAwareManager.callPackageName)
                && TextUtils.equals(wifiAwareManager.callPackageName, sourcePackage)) {
                Log.warn(true, "za1", new Object[]{"from nfc onehop discard packageName ", sourcePackage});
                return;
            }
            AddDeviceOhsHiViewManager.getInstance().setNetworkConfigType("nan");
            // The timeout is stored on the shared NAN manager, so a later scan from any caller
            // replaces it.
            wifiAwareManager.timeout = timeout;
            Log.info(true, "za1", new Object[]{"checkIfWifiP2pConnected"});
            Context context = AppContext2.context;
            // The Wi-Fi P2P connection state is requested on the NAN manager's handler looper.
            // WifiP2pInfoListener receives that answer together with the manager, the scan
            // callback, scanTime and the package.
            Looper looper = wifiAwareManager.handler.getLooper();
            WifiP2pInfoListener p2pInfoListener =
                new WifiP2pInfoListener(wifiAwareManager, nanScanCallback, scanTime, sourcePackage);
            // If the context, the looper or the P2P system service is missing, the request is
            // skipped with only a warning. The identify flag below is still set, and this method
            // makes no callback.
            if (context != null && looper != null) {
                WifiP2pManager p2pManager = (WifiP2pManager) context.getSystemService("wifip2p");
                if (p2pManager == null) {
                    Log.warn(true, "q", new Object[]{"wifiP2pManager is null."});
                } else {
                    p2pManager.requestConnectionInfo(p2pManager.initialize(context, looper, null), p2pInfoListener);
                }
            } else {
                Log.warn(true, "q", new Object[]{"context is null."});
            }
            Log.info(true, "za1", new Object[]{"startScanDevice set isSendIdentify true."});
            wifiAwareManager.setIsSendIdentify(true);
        } else if (scanType == 1) {
            // startScan only triggers a new scan, while getScanResults returns the results the
            // system already holds, so the list can come from an earlier scan. A missing
            // WifiManager or a null result list becomes an empty list, giving a successful empty
            // answer.
            Log.info(true, "r", new Object[]{"getScanResult"});
            WifiManager wifiManager = WifiNetworkUtil.getWifiManager();
            List<ScanResult> scanResults;
            if (wifiManager == null) {
                scanResults = Collections.emptyList();
            } else {
                wifiManager.startScan();
                scanResults = wifiManager.getScanResults();
            }
            if (scanResults == null) {
                scanResults = Collections.emptyList();
            }
            Log.info(true, "b", new Object[]{"startDeviceSsidScan result:", Integer.valueOf(scanResults.size())});
            // Each result becomes an SSID entity that needs a password when the security type
            // parsed from its capabilities string is non-zero. The set keeps duplicates out only
            // as far as WifiSsidEntity defines equality; the two logged sizes show the count
            // before and after.
            HashSet<WifiSsidEntity> ssidSet = new HashSet<>();
            for (ScanResult scanResult : scanResults) {
                if (scanResult == null) {
                    continue;
                }
                WifiSsidEntity ssidEntity = new WifiSsidEntity();
                ssidEntity.setIsUsePassword(WifiUtil.getSecurityType(scanResult.capabilities) != 0);
                ssidEntity.setSsid(scanResult.SSID);
                ssidSet.add(ssidEntity);
            }
            ArrayList<WifiSsidEntity> ssidList = new ArrayList<>(ssidSet);
            Log.info(true, "b", new Object[]{"startDeviceSsidScan result:", Integer.valueOf(ssidList.size())});
            // The set is copied into a list before serialising, so the order of the returned SSIDs
            // follows the hash set, not the order of the scan results.
            baseCallback.onResult(0, "", JsonUtil.toJsonString(ssidList));
        } else if (scanType == 2) {
            // BLE scans accept scanTime from 0 to 20 inclusive; for example, 20 passes and 21
            // reports -4. The package name must be non-empty, because it keys the
            // package-to-session map.
            ScanRecorder.INSTANCE.recordPackage(sourcePackage);
            if (scanEntity.getScanTime() < 0 || scanEntity.getScanTime() > 20) {
                Log.warn(true, "a", new Object[]{"scan ble device fail, invalid params"});
                baseCallback.onResult(-4, "Invalid params.", "");
                return;
            }
            if (TextUtils.isEmpty(sourcePackage)) {
                Log.warn(true, "a", new Object[]{"scan ble device fail, package name is error."});
                baseCallback.onResult(-1, "inner error.", "");
                return;
            }
            Log.info(true, "a",
                new Object[]{"scan ble device, scan time: ", Integer.valueOf(scanEntity.getScanTime())});
            // Each package keeps one BLE session id: an existing id is reused, and otherwise a
            // random UUID is made. The put refreshes the mapping. The session object itself lives
            // in a second map keyed by that id and is created only when missing, so repeated scans
            // from one package share one session.
            String bleSessionId = BleAddSessionManager.packageSessions.get(sourcePackage);
            if (bleSessionId == null) {
                bleSessionId = UUID.randomUUID().toString();
            }
            BleAddSessionManager.packageSessions.put(sourcePackage, bleSessionId);
            Log.info(true, "a", new Object[]{"create sessionId: ", CommonLibUtil.fuzzyHalfData(bleSessionId)});
            BleSession bleSession = BleAddSessionManager.sessionManagers.get(bleSessionId);
            if (bleSession == null) {
                bleSession = TextUtils.isEmpty(sourcePackage) ? new BleSession() : new BleAdvSession();
                BleAddSessionManager.sessionManagers.put(bleSessionId, bleSession);
            }
            int scanTime = scanEntity.getScanTime();
            if (scanTime < 0) {
                baseCallback.onResult(-4, "invalid parameter", "");
                return;
            }
            // A non-zero scanTime removes any pending message 1000 and posts it again after
            // scanTime seconds; for example, 15 gives 15000 ms, so a repeat scan restarts the
            // countdown. A scanTime of 0 posts nothing, so no timed message is scheduled.
            if (scanTime != 0) {
                bleSession.handler.removeMessages(1000);
                bleSession.handler.sendEmptyMessageDelayed(1000, scanEntity.getScanTime() * 1000);
            }
            // While a scan task exists, a repeat call only moves the task's result callback to the
            // new caller and reports 0 with scanning. Otherwise a new ScanTask is stored on the
            // session inside the execute argument, so it is in place before it starts running on
            // the thread pool.
            BleSession.ScanTask scanTask = bleSession.scanTask;
            if (scanTask != null) {
                scanTask.callback = baseCallback;
                baseCallback.onResult(0, "scanning", "");
            } else {
                ThreadPoolUtil.execute(bleSession.scanTask = bleSession.new ScanTask(bleSessionId, baseCallback));
            }
        } else {
            Log.warn(true, TAG, new Object[]{"scan fail, error type: ", Integer.valueOf(scanType)});
            baseCallback.onResult(-1, "", "");
        }
    }

    /**
     * Scan Wi-Fi list
     *
     * @param baseCallback scan callback
     */
    public static void scanWifiList(BaseCallback<String> baseCallback) {
        // The Wi-Fi scan runs on the thread pool and reports through the given callback. No null
        // check is made on the callback here.
        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        ThreadPoolUtil.execute(new WifiScanTask(deviceAdd, baseCallback));
    }

    /**
     * Stop scanning device
     *
     * @param scanStopSetting stop scan setting
     * @param sourcePackage sourcePackage
     * @param callback scan stop callback
     */
    public static void stopScanBleDevice(String scanStopSetting, String sourcePackage, BaseCallback<String> callback) {
        // A null callback returns silently, while empty or unparsable settings report -1.
        Log.info(true, TAG, new Object[]{"stopScanBleDevice in"});
        if (callback == null) {
            Log.warn(true, TAG, new Object[]{"discoverCallback null"});
            return;
        }

        if (TextUtils.isEmpty(scanStopSetting)) {
            Log.warn(true, TAG, new Object[]{"scanSetting null"});
            callback.onResult(-1, "", "");
            return;
        }

        DeviceStopScanEntity stopScanEntity = JsonUtil.parseObject(scanStopSetting, DeviceStopScanEntity.class);
        if (stopScanEntity == null) {
            callback.onResult(-1, "", "");
            Log.warn(true, TAG, new Object[]{"stop scan device entity null"});
            return;
        }

        String sessionId = stopScanEntity.getSessionId();
        Log.info(true, "a", new Object[]{"stop ble scan, sessionId: ", CommonLibUtil.fuzzyHalfData(sessionId)});
        // When the request has no session id, the id recorded for the calling package by
        // scanDevice is used instead. With neither available, the call fails with session is null.
        if (TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(sourcePackage)) {
            sessionId = BleAddSessionManager.packageSessions.get(sourcePackage);
        }
        if (TextUtils.isEmpty(sessionId)) {
            Log.warn(true, "a", new Object[]{"stop ble scan fail, get session is null"});
            callback.onResult(-1, "session is null", "");
            return;
        }
        // A known session is told to stop scanning and the call reports 0. The session stays in
        // both maps, so its id still works for connect and config calls. An unknown id reports -1.
        BleSession bleSession = BleAddSessionManager.sessionManagers.get(sessionId);
        if (bleSession != null) {
            bleSession.stopScan();
            callback.onResult(0, "", "");
            return;
        }
        Log.info(true, "a", new Object[]{"the session not in current managers, not started scan."});
        callback.onResult(-1, "forget started scan?", "");
    }

    /**
     * Send control data to device
     *
     * @param controlSetting control info
     * @param baseCallback control callback
     */
    public static void sendDeviceControlByNan(String controlSetting, BaseCallback<String> baseCallback) {
        // Connect type 2 sends the control data over the BLE session. Every other type goes to
        // NanSessionRegistry.
        Log.info(true, TAG, new Object[]{"sendDeviceControlByNan in"});
        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        if (baseCallback == null) {
            Log.warn(true, "b", new Object[]{"controlDeviceByNan callback is null"});
            return;
        }

        if (TextUtils.isEmpty(controlSetting)) {
            Log.warn(true, "b", new Object[]{"controlDeviceByNan controlSetting is empty"});
            baseCallback.onResult(-1, "", "");
            return;
        }

        DeviceNanControlEntity controlEntity = JsonUtil.parseObject(controlSetting, DeviceNanControlEntity.class);
        if (controlEntity == null) {
            Log.warn(true, "b", new Object[]{"entity is null"});
            baseCallback.onResult(-1, "", "");
            return;
        }

        Log.info(true, "b",
            new Object[]{"control device, connect type: ", Integer.valueOf(controlEntity.getConnectType())});
        // The BLE path needs a non-empty session id that names a session created by a BLE scan. An
        // empty id reports -4, and an unknown one reports -1 with call error.
        if (controlEntity.getConnectType() == 2) {
            String sessionId = controlEntity.getSessionId();
            String vendorData = controlEntity.getVendorData();
            if (TextUtils.isEmpty(sessionId)) {
                Log.warn(true, "a", new Object[]{"send control msg by ble fail, sessionId is null."});
                baseCallback.onResult(-4, "Invalid parameter", "");
                return;
            }
            BleSession bleSession = BleAddSessionManager.sessionManagers.get(sessionId);
            if (bleSession == null) {
                baseCallback.onResult(-1, "call error.", "");
                return;
            }
            Log.info(true, "b",
                new Object[]{"sendMsg, sessionId: ", CommonLibUtil.fuzzyHalfData(sessionId), " data: ",
                CommonLibUtil.fuzzyHalfData(vendorData)});
            // Vendor data may be empty but not null; null vendor data ends with -4 below.
            if (!TextUtils.isEmpty(sessionId) && vendorData != null) {
                // The session's key manager must already be set, or the send is refused with
                // connect state error.
                if (bleSession.spekeManager == null) {
                    Log.info(true, "b", new Object[]{"get speke manager fail."});
                    baseCallback.onResult(-1, "connect state error", "");
                    return;
                }
                // The vendor data is wrapped as a JSON object under the key vendor, so vendorData
                // abc becomes {"vendor":"abc"}. Its UTF-8 bytes become the payload of a
                // BleMsgPacket built with byte 1. The packet is sent to the session's device MAC,
                // and BleSendCallbackAdapter relays the outcome through ControlCallback to the
                // caller.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("vendor", vendorData);
                String message = jsonObject.toString();
                BleCommandClient commandClient = bleSession.commandClient;
                String deviceMac = bleSession.deviceMac;
                ControlCallback controlCallback = new ControlCallback(bleSession, baseCallback);
                BleMsgPacket msgPacket = new BleMsgPacket((byte) 1);
                msgPacket.payload = CommonLibUtil.getBytes(message, "UTF-8");
                BleCommandSender.send(deviceMac, msgPacket, new BleSendCallbackAdapter(commandClient, controlCallback));
                return;
            }
            Log.warn(true, "b", new Object[]{"sendMsg fail, invalid parameter"});
            baseCallback.onResult(-4, "invalid parameter", "");
            return;
        }

        // Whatever the data type or NAN support, non-BLE control ends in
        // NanSessionRegistry.sendControl with the entity's session id and the caller's callback.
        if (deviceAdd.nanConfigHandler != null && controlEntity.getNanDataType() == 1 && NanMessageManager.getInstance().checkNanSupport() == 0) {
            Log.info(true, "h", new Object[]{"controlDevice in"});
            JsonUtil.fromJsonObject(controlEntity.getHiLinkControlData());
            UnusedStub controlData = new UnusedStub();
            controlEntity.getServiceId();
            NanSessionRegistry.getInstance().sendControl(controlEntity.getSessionId(), controlData, baseCallback);
            return;
        }
        new HashMap<>().put("c", controlEntity.getVendorData());
        UnusedStub controlData = new UnusedStub();
        NanSessionRegistry.getInstance().sendControl(controlEntity.getSessionId(), controlData, baseCallback);
    }

    /**
     * Connect to device
     *
     * @param connectInfo connect info
     * @param callback device connect callback
     */
    public static void connectDevice(String connectInfo, BaseCallback<String> callback) {
        // Connect type 0 succeeds at once with nothing to do. Type 1 starts a soft-AP key
        // negotiation, type 2 connects a BLE session, and any other type reports -1.
        Log.info(true, TAG, new Object[]{"connectDevice in"});
        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(connectInfo)) {
            callback.onResult(-1, "", "");
            return;
        }

        DeviceConnectEntity entity = JsonUtil.parseObject(connectInfo, DeviceConnectEntity.class);
        if (entity == null) {
            callback.onResult(-1, "", "");
            return;
        }

        if (entity.getConnectType() == 0) {
            callback.onResult(0, "", "");
            return;
        }
        if (entity.getConnectType() == 1) {
            // The new channel replaces any earlier one on the singleton before its target is
            // checked. A later disconnect or config call therefore always sees the newest channel,
            // even one whose connect failed. A channel without a connect entity returns with no
            // callback.
            DeviceSpekeChannel spekeChannel = new DeviceSpekeChannel(entity);
            deviceAdd.deviceSpekeChannel = spekeChannel;
            if (spekeChannel.connectEntity != null) {
                AddDeviceOhsHiViewManager.getInstance().setNetworkConfigType("softAp");
                AddDeviceOhsHiViewManager.getInstance().recordAddDeviceEventToHiView();
                if (TextUtils.isEmpty(spekeChannel.connectEntity.getTargetDevice())) {
                    callback.onResult(-1, "", "");
                    return;
                }
                // The callback is stored on the channel and the negotiation runnable is flagged as
                // running and started on the thread pool. Message 1 is posted to the channel
                // handler 10000 ms, or 10 s, later; disconnectNan clears the same running flag.
                spekeChannel.connectCallback = callback;
                DeviceSpekeChannel.SpekeNegotiateRunnable connectTask = spekeChannel.negotiateRunnable;
                connectTask.running = true;
                ThreadPoolUtil.execute(connectTask);
                spekeChannel.handler.sendEmptyMessageDelayed(1, 10000L);
            }
            return;
        }
        if (entity.getConnectType() == 2) {
            // The BLE session must already exist under the entity's session id, which only a prior
            // BLE scan creates.
            BleSession bleSession = BleAddSessionManager.sessionManagers.get(entity.getSessionId());
            if (bleSession == null) {
                Log.warn(true, "a", new Object[]{"connect ble device fail, call order error, forget call scan?"});
                callback.onResult(-1, "call error.", "");
                return;
            }
            // Target MAC, session id and device pin must all be non-empty; if any is missing the
            // call reports -4.
            if (!TextUtils.isEmpty(entity.getTargetDevice()) && !TextUtils.isEmpty(entity.getSessionId())
                && !TextUtils.isEmpty(entity.getDevicePin())) {
                bleSession.deviceMac = entity.getTargetDevice();
                bleSession.setConnectCallback(callback);
                Log.info(true, "b",
                    new Object[]{"connect device, mac: ", CommonLibUtil.fuzzyHalfData(bleSession.deviceMac),
                    " isNeedBond: ", Boolean.valueOf(entity.getIsNeedBond())});
                // Message 1005 is posted 35000 ms, or 35 s, ahead before the connect starts. The
                // connect uses the stored MAC and the bond flag, and ConnectResultCallback
                // receives both the entity and the caller's callback.
                bleSession.handler.sendEmptyMessageDelayed(1005, 35000L);
                BleSession.ConnectResultCallback connectResultCallback =
                    bleSession.new ConnectResultCallback(entity, callback);
                String deviceMac = bleSession.deviceMac;
                boolean isNeedBond = entity.getIsNeedBond();
                BleCommandSender.connect(deviceMac, isNeedBond, connectResultCallback);
                return;
            }
            Log.warn(true, "b", new Object[]{"connect device fail, invalid parameter."});
            callback.onResult(-4, "invalid parameter", "");
            return;
        }
        Log.warn(true, "b", new Object[]{"unknown connect type", Integer.valueOf(entity.getConnectType())});
        callback.onResult(-1, "", "");
    }

    /**
     * Disconnect NAN device
     *
     * @param controlInfo control info
     * @param sourcePackage source package
     * @param callback device disconnect callback
     */
    public static void disconnectNan(String controlInfo, String sourcePackage, BaseCallback<String> callback) {
        // A null callback returns silently, and empty or unparsable text reports -1.
        Log.info(true, TAG, new Object[]{"disconnectNan in"});
        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        if (callback == null) {
            Log.warn(true, "b", new Object[]{"disconnectNan callback is null"});
            return;
        }

        if (TextUtils.isEmpty(controlInfo)) {
            Log.warn(true, "b", new Object[]{"disconnectNan setting is empty"});
            callback.onResult(-1, "", "");
            return;
        }

        DeviceDisconnectEntity entity = JsonUtil.parseObject(controlInfo, DeviceDisconnectEntity.class);
        if (entity == null) {
            Log.warn(true, "b", new Object[]{"disconnectNan entity is null"});
            callback.onResult(-1, "", "");
            return;
        }

        // Type 0 counts as NAN only when NAN is supported; otherwise it reaches the final else and
        // is reported as -1. All pending messages and callbacks on the current config handler are
        // removed first, including the delayed message posted by configNetworkDevice, and then the
        // NAN disconnect command reports through the caller's callback.
        if (entity.getConnectType() == 0 && NanMessageManager.getInstance().checkNanSupport() == 0) {
            NanConfigHandler nanConfigHandler = deviceAdd.nanConfigHandler;
            if (nanConfigHandler != null) {
                nanConfigHandler.handler.removeCallbacksAndMessages(null);
            }
            NanMessageManager.getInstance().sendDisconnectCommand(entity.getSessionId(), sourcePackage, callback);
            return;
        }
        if (entity.getConnectType() == 1) {
            // Type 1 with no soft-AP channel skips this block and ends with -1 at the bottom.
            DeviceSpekeChannel spekeChannel = deviceAdd.deviceSpekeChannel;
            if (spekeChannel != null) {
                Log.info(true, "h", new Object[]{"disconnect current device in."});
                DeviceConnectEntity connectEntity = spekeChannel.connectEntity;
                if (connectEntity == null) {
                    callback.onResult(-1, "", "");
                    Log.warn(true, "h", new Object[]{"disconnectDevice mConnectEntity is null."});
                    return;
                }
                // The running flag set by connectDevice is cleared before the target is checked,
                // so even a disconnect that then fails leaves the negotiation marked as not
                // running.
                spekeChannel.negotiateRunnable.running = false;
                if (TextUtils.isEmpty(connectEntity.getTargetDevice())) {
                    callback.onResult(-1, "", "");
                    Log.warn(true, "h", new Object[]{"disconnectDevice getTargetDevice is empty."});
                    return;
                }
                // The current network is disabled only while the phone is joined to the target
                // SSID. The saved network entry for that SSID is removed in either case, and the
                // call then reports 0.
                if (spekeChannel.isConnectedToSsid(spekeChannel.connectEntity.getTargetDevice())) {
                    Log.info(true, "h", new Object[]{"disableCurrentNetwork."});
                    WifiUtil.disableCurrentNetwork(AppContext2.context, null);
                }
                WifiNetworkUtil.removeNetwork(spekeChannel.wifiManager, spekeChannel.connectEntity.getTargetDevice());
                callback.onResult(0, "", "");
                return;
            }
        } else if (entity.getConnectType() == 2) {
            // Type 2 releases the BLE session for this id and package and reports 0 whatever the
            // release finds.
            BleAddSessionManager.getInstance().releaseSession(entity.getSessionId(), sourcePackage);
            callback.onResult(0, "", "");
            return;
        } else {
            Log.warn(true, "b", new Object[]{"unknown connect type", Integer.valueOf(entity.getConnectType())});
        }
        callback.onResult(-1, "", "");
    }

    /**
     * Disconnect device connection and release resources
     *
     * @param sourcePackage source package
     */
    public static void releaseNan(String sourcePackage) {
        // NAN resources for the package are released first. After that, the package's BLE session
        // is released only when both the package and its recorded session id are non-empty.
        Log.info(true, TAG, new Object[]{"releaseNan in"});
        NanMessageManager.getInstance().releaseAll(sourcePackage);
        BleAddSessionManager sessionManager = BleAddSessionManager.getInstance();
        Log.info(true, "a", new Object[]{"release all."});
        if (!TextUtils.isEmpty(sourcePackage)) {
            String bleSessionId = BleAddSessionManager.packageSessions.get(sourcePackage);
            if (!TextUtils.isEmpty(bleSessionId)) {
                sessionManager.releaseSession(bleSessionId, sourcePackage);
            }
        }
    }

    /**
     * Configure Network Device
     *
     * @param configSetting network config info
     * @param configNetworkCallback device network config callback
     */
    public static void configNetworkDevice(String configSetting, BaseCallback<String> configNetworkCallback) {
        // A null callback returns silently. Empty text, an unparsable entity or a missing network
        // config report -1. The password is resolved before dispatching on connect type 0 for NAN,
        // 2 for BLE or 1 for soft AP.
        Log.info(true, TAG, new Object[]{"configNetworkDevice in"});
        DeviceAddImpl deviceAdd = DeviceAddImpl.SingletonHolder.INSTANCE;
        if (configNetworkCallback == null) {
            Log.warn(true, "b", new Object[]{"configNetworkDevice configNetworkCallback is null"});
            return;
        }

        if (TextUtils.isEmpty(configSetting)) {
            Log.warn(true, "b", new Object[]{"configNetworkDevice configSetting is empty"});
            configNetworkCallback.onResult(-1, "", "");
            return;
        }

        DeviceConfigEntity entity = JsonUtil.parseObject(configSetting, DeviceConfigEntity.class);
        if (entity == null) {
            Log.warn(true, "b", new Object[]{"configNetworkDevice entity is null"});
            configNetworkCallback.onResult(-1, "", "");
            return;
        }

        Log.info(true, "b", new Object[]{"connectType = ", Integer.valueOf(entity.getConnectType())});
        if (entity.getNetworkConfig() == null) {
            Log.warn(true, "b", new Object[]{"configNetworkDevice networkConfig is null"});
            configNetworkCallback.onResult(-1, "", "");
            return;
        }

        DeviceConfigEntity.NetConfigInfo networkConfig = entity.getNetworkConfig();
        String password;
        // A saved password is looked up only when the request asks for the default password and
        // gives none. For example, default true with an empty password and a saved value x yields
        // x. Default false keeps the given password even when it is empty.
        if (networkConfig.getIsDefaultPassword() && TextUtils.isEmpty(networkConfig.getPassword())) {
            // the saved password of the network is used when present
            password = WifiNetworkUtil.getSavedPassword(AppContext2.context, networkConfig.getSsid());
            if (TextUtils.isEmpty(password)) {
                Log.info(true, "b", new Object[]{"user input is used"});
                password = networkConfig.getPassword();
            }
        } else {
            password = networkConfig.getPassword();
        }
        // The resolved password is written back into the entity, so every branch below reads it
        // from there.
        entity.getNetworkConfig().setPassword(password);

        // Type 0 takes the NAN path only when NAN is supported; an unsupported phone falls through
        // to the unknown-type report. A new config handler replaces the singleton's previous one
        // on every such call, including calls that then fail validation.
        if (entity.getConnectType() == 0 && NanMessageManager.getInstance().checkNanSupport() == 0) {
            Context context = AppContext2.context;
            NanConfigHandler nanConfigHandler = new NanConfigHandler(context);
            deviceAdd.nanConfigHandler = nanConfigHandler;
            if (!entity.isIsNeedRegister()) {
                NanMessageManager wifiAwareManager = NanMessageManager.getInstance();
                // The shared manager's config callback is replaced before any check below, so it
                // changes even when this request is rejected.
                wifiAwareManager.netConfigCallback = configNetworkCallback;
                if (TextUtils.isEmpty(entity.getSessionId())) {
                    configNetworkCallback.onResult(-1, "", "");
                    Log.warn(true, "za1", new Object[]{"sendNetworkConfig sessionId is null"});
                    return;
                }
                // The config timeout must be 1 to 90 seconds inclusive; 0 is rejected here,
                // although the NAN scan accepts it.
                int timeout = entity.getTimeout();
                if (timeout < 1 || timeout > 90) {
                    configNetworkCallback.onResult(-1, "", "");
                    Log.warn(true, "za1", new Object[]{"sendNetworkConfig timeout is invalid ", Integer.valueOf(timeout)});
                    return;
                }
                DeviceConfigEntity.NetConfigInfo netConfigInfo = entity.getNetworkConfig();
                if (netConfigInfo == null) {
                    configNetworkCallback.onResult(-1, "", "");
                    Log.warn(true, "za1", new Object[]{"sendNetworkConfig netConfigInfo is null"});
                    return;
                }
                // The session id must name a live NAN session, such as one reported by the scan's
                // session lookup.
                UltraShortDistanceSession session = wifiAwareManager.getUltraShortDistanceSessionByUuid(entity.getSessionId());
                if (session == null) {
                    Log.warn(true, "za1", new Object[]{"sendNetworkConfig session is null"});
                    configNetworkCallback.onResult(-1, "", "");
                    return;
                }
                // The id allocated from the session goes both into the JSON payload and into
                // buildMessageInfo, so the message and its body carry the same number.
                int messageId = session.allocateMessageId();
                UltraShortDistanceNetworkConfigEntity nanConfigEntity = new UltraShortDistanceNetworkConfigEntity();
                nanConfigEntity.setSsid(netConfigInfo.getSsid());
                nanConfigEntity.setPassword(netConfigInfo.getPassword());
                nanConfigEntity.setRandom(netConfigInfo.getRandom());
                nanConfigEntity.setVendorData(entity.getVendorData());
                nanConfigEntity.setMessageId(messageId);
                // Access point details are added only when a matching AP entry is found. Otherwise
                // the config is sent with just the SSID, password, random value and vendor data.
                WifiApInfo wifiApInfo = NanMessageManager.findWifiApInfo(netConfigInfo);
                if (wifiApInfo == null) {
                    Log.warn(true, "za1",
                        new Object[]{"setQuicklyConnectInfo NetworkConfigRequest wifiApInfo is null"});
                } else {
                    // The PSK is added only when generation gives a non-empty array, and the
                    // manager does the Base64 encoding.
                    byte[] wifiPsk = WifiUtil.generateWifiPsk(netConfigInfo.getPassword(), netConfigInfo.getSsid());
                    if (wifiPsk != null && wifiPsk.length > 0) {
                        nanConfigEntity.setWifiPsk(wifiAwareManager.encodeBase64(wifiPsk));
                    }
                    nanConfigEntity.setBssid(CloudConfigUtil.formatBssid(wifiApInfo.getBssid()));
                    nanConfigEntity.setAuth(WifiUtil.getAuthType(wifiApInfo.getSecurityType()));
                    nanConfigEntity.setChannel(wifiApInfo.getChannel());
                }
                // The serialised entity is wrapped in a message for the session and sent with the
                // validated timeout in seconds.
                wifiAwareManager.sendNetworkConfig(wifiAwareManager.buildMessageInfo("3", messageId, null, session,
                    JSON.toJSONString(nanConfigEntity)), timeout);
                return;
            }
            // When registration is needed, the handler gets the entity, home id and callback, and
            // message 1 starts its work. Message 7, carrying the string
            // nan_device_register_failure, is posted 120000 ms, or 120 s, later. disconnectNan
            // type 0 removes all handler messages, which cancels it.
            Log.info(true, "h", new Object[]{"startNetConfig need register"});
            nanConfigHandler.configEntity = entity;
            nanConfigHandler.homeId = entity.getHomeId();
            nanConfigHandler.configCallback = configNetworkCallback;
            nanConfigHandler.handler.sendEmptyMessage(1);
            Handler handler = nanConfigHandler.handler;
            handler.sendMessageDelayed(handler.obtainMessage(7, "nan_device_register_failure"), 120000L);
            return;
        }

        if (entity.getConnectType() == 2) {
            // The BLE path needs the session created by a BLE scan under this id; an unknown id
            // reports -1 with call error.
            BleSession bleSession = BleAddSessionManager.sessionManagers.get(entity.getSessionId());
            if (bleSession == null) {
                Log.warn(true, "a", new Object[]{"config device by ble fail, get manager is null."});
                configNetworkCallback.onResult(-1, "call error.", "");
                return;
            }
            Log.info(true, "b", new Object[]{"configNetworkDevice"});
            if (entity.getNetworkConfig() == null) {
                Log.warn(true, "b", new Object[]{"send config info fail, config info is null."});
                configNetworkCallback.onResult(-4, "Invalid params.", "");
                return;
            }
            // As on the NAN path, the timeout must be 1 to 90 seconds; out-of-range values report
            // -4 here.
            int timeout = entity.getTimeout();
            if (timeout < 1 || timeout > 90) {
                Log.warn(true, "b", new Object[]{"configNetwork timeout is invalid ", Integer.valueOf(timeout)});
                configNetworkCallback.onResult(-4, "Invalid params.", "");
                return;
            }
            Log.info(true, "b",
                new Object[]{"config device session: ", CommonLibUtil.fuzzyHalfData(entity.getSessionId())});
            // The config callback is stored on the session before sending, so whatever reads it
            // later gets this caller's callback.
            bleSession.configCallback = configNetworkCallback;
            NetworkConfigRequest request = new NetworkConfigRequest();
            DeviceConfigEntity.NetConfigInfo netConfigInfo = entity.getNetworkConfig();
            request.setSsid(netConfigInfo.getSsid());
            request.setPassword(netConfigInfo.getPassword());
            request.setRandom(netConfigInfo.getRandom());
            request.setVendorData(entity.getVendorData());
            WifiApInfo wifiApInfo = null;
            // The first cached AP with the same SSID is taken when the request has no AP id, after
            // a warning; otherwise the AP id must match too. For example, with entries (x, 1) and
            // (x, 2), a request for SSID x with id 2 picks the second, and with an empty id picks
            // the first.
            List<WifiApInfo> wifiApInfos = WifiNetworkUtil.wifiApInfos;
            if (wifiApInfos != null && !wifiApInfos.isEmpty()) {
                for (WifiApInfo item : wifiApInfos) {
                    if (item == null) {
                        Log.warn(true, "q", new Object[]{"wifiApInfo is null, continue"});
                        continue;
                    }
                    if (!TextUtils.equals(item.getSsid(), netConfigInfo.getSsid())) {
                        continue;
                    }
                    if (TextUtils.isEmpty(netConfigInfo.getWifiApId())) {
                        Log.warn(true, "q", new Object[]{"wifiApId is empty, continue"});
                    } else if (!TextUtils.equals(item.getWifiApId(), netConfigInfo.getWifiApId())) {
                        continue;
                    }
                    wifiApInfo = item;
                    break;
                }
            } else {
                Log.warn(true, "q", new Object[]{"get wifiAp infos is null"});
            }
            if (wifiApInfo != null) {
                byte[] wifiPsk = WifiUtil.generateWifiPsk(netConfigInfo.getPassword(), netConfigInfo.getSsid());
                if (wifiPsk != null && wifiPsk.length > 0) {
                    // Flag 2 is Base64.NO_WRAP, so the PSK is encoded as one line without line
                    // breaks.
                    request.setWifiPsk(Base64.encodeToString(wifiPsk, 2));
                }
                request.setBssid(CloudConfigUtil.formatBssid(wifiApInfo.getBssid()));
                request.setAuth(WifiUtil.getAuthType(wifiApInfo.getSecurityType()));
                request.setChannel(wifiApInfo.getChannel());
            }
            Log.info(true, "b", new Object[]{"create config request finish."});
            String requestJson = JsonUtil.toJsonString(request);
            Log.info(true, "b",
                new Object[]{"send config msg, sessionId: ", CommonLibUtil.fuzzyHalfData(entity.getSessionId())});
            // Without the session's key manager the caller gets -1 and no config is sent. Message
            // 1007 is still posted below after timeout seconds, for example 30 gives 30000 ms.
            if (bleSession.spekeManager == null) {
                Log.warn(true, "b", new Object[]{"get speke manager fail."});
                configNetworkCallback.onResult(-1, "inner error..", "");
            } else {
                bleSession.commandClient.sendConfigData(bleSession.deviceMac, requestJson,
                    new ConfigCallback(bleSession, configNetworkCallback));
            }
            Log.info(true, "b", new Object[]{"start config timeout:", Integer.valueOf(timeout)});
            bleSession.handler.sendEmptyMessageDelayed(1007, timeout * 1000);
            return;
        }

        // Only connect type 1 (soft AP) is left; any other value reports -1.
        if (entity.getConnectType() != 1) {
            Log.warn(true, "b", new Object[]{"unknown connect type", Integer.valueOf(entity.getConnectType())});
            configNetworkCallback.onResult(-1, "", "");
            return;
        }

        DeviceSpekeChannel spekeChannel = deviceAdd.deviceSpekeChannel;
        // The soft-AP path needs the channel left by connectDevice type 1 and that channel's key
        // holder; without either the call reports -1.
        if (spekeChannel == null || entity.getNetworkConfig() == null || spekeChannel.spekeSession == null) {
            configNetworkCallback.onResult(-1, "", "");
            return;
        }
        // The entity and callback are stored on the channel, and SoftApConfigCallback is later
        // given the same channel.
        spekeChannel.deviceConfig = entity;
        spekeChannel.finishCallback = configNetworkCallback;
        String devicePassword = entity.getNetworkConfig().getPassword();
        spekeChannel.deviceConfig.getNetworkConfig().setPassword(devicePassword);
        NetworkConfigRequest request = new NetworkConfigRequest();
        request.setSsid(entity.getNetworkConfig().getSsid());
        request.setPassword(devicePassword);
        DeviceConfigEntity.NetConfigInfo netConfigInfo = entity.getNetworkConfig();
        WifiApInfo wifiApInfo = null;
        if (netConfigInfo == null) {
            Log.warn(true, "h", new Object[]{"netConfigInfo is null"});
        } else {
            // The AP search follows the same rule as the BLE path: the first entry with the same
            // SSID, with a matching AP id required only when the request names one.
            List<WifiApInfo> wifiApInfos = WifiNetworkUtil.wifiApInfos;
            if (wifiApInfos != null && !wifiApInfos.isEmpty()) {
                Iterator<WifiApInfo> iterator = wifiApInfos.iterator();
                while (iterator.hasNext()) {
                    WifiApInfo item = iterator.next();
                    if (item == null) {
                        Log.warn(true, "h", new Object[]{"wifiApInfo is null"});
                        continue;
                    }
                    if (!TextUtils.equals(item.getSsid(), netConfigInfo.getSsid())) {
                        continue;
                    }
                    if (TextUtils.isEmpty(netConfigInfo.getWifiApId())) {
                        Log.warn(true, "h", new Object[]{"wifiApId is empty"});
                        wifiApInfo = item;
                        break;
                    }
                    if (TextUtils.equals(item.getWifiApId(), netConfigInfo.getWifiApId())) {
                        wifiApInfo = item;
                        break;
                    }
                }
            } else {
                Log.warn(true, "h", new Object[]{"wifiApInfos is null"});
            }
        }
        if (wifiApInfo == null) {
            Log.warn(true, "h", new Object[]{"wifiApInfo is null"});
        } else {
            // The PSK, BSSID, auth type and channel are added only when an AP entry was found;
            // otherwise the request carries just the SSID and password from above.
            byte[] wifiPsk = WifiUtil.generateWifiPsk(netConfigInfo.getPassword(), netConfigInfo.getSsid());
            if (wifiPsk != null && wifiPsk.length > 0) {
                request.setWifiPsk(Base64.encodeToString(wifiPsk, 2));
            }
            request.setBssid(CloudConfigUtil.formatBssid(wifiApInfo.getBssid()));
            request.setAuth(WifiUtil.getAuthType(wifiApInfo.getSecurityType()));
            request.setChannel(wifiApInfo.getChannel());
        }
        // Here the random value is generated locally, whereas the NAN and BLE paths copy it from
        // the request.
        request.setRandom(RandomBytesGenerator.generateRandom());
        request.setVendorData(entity.getVendorData());
        // The request is nested under the single key data, giving JSON of the form {"data":{...}}.
        // Serialising to empty text reports -1.
        LinkedHashMap<String, Object> requestMap = new LinkedHashMap<>(1);
        requestMap.put("data", request);
        String requestJson = JsonUtil.toJsonString(requestMap);
        if (TextUtils.isEmpty(requestJson)) {
            configNetworkCallback.onResult(-1, "", "");
            return;
        }
        Log.info(true, "h", new Object[]{"configNetworkDevice request ", CommonLibUtil.fuzzyData(requestJson)});
        SpekeKeyHolder spekeKeyHolder = spekeChannel.spekeSession;
        byte[] requestBytes = CommonLibUtil.getBytes(requestJson, "UTF-8");
        // the request is encrypted with the key negotiated with the device
        Object spekeResult;
        byte[] encryptedBytes;
        // Encryption needs both the UTF-8 bytes and the key holder's result. If either is missing,
        // an empty array is used, and the length check below then reports -1.
        if (requestBytes != null && (spekeResult = spekeKeyHolder.spekeResult) != null) {
            encryptedBytes = CryptoUtil3.encrypt(spekeResult, requestBytes);
        } else {
            Log.error(true, "p", new Object[]{"encryptData data or spekeResult is null"});
            encryptedBytes = ListUtil2.emptyByteArray();
        }
        if (encryptedBytes.length == 0) {
            configNetworkCallback.onResult(-1, "", "");
            return;
        }
        // Flag 0 is Base64.DEFAULT, which, unlike the NO_WRAP encoding used for the PSK, breaks
        // lines every 76 characters. The encoded text is posted to the device IP through the
        // channel's HTTP helper with type 1.
        String encodedRequest = Base64.encodeToString(encryptedBytes, 0);
        spekeChannel.httpHelper.sendRegisterRequest(spekeChannel.deviceIp, encodedRequest, 1,
            new SoftApConfigCallback(spekeChannel));
    }

    /**
     * Register control callback
     *
     * @param controlSetting control info
     * @param baseCallback device control callback
     */
    public static void registerNanControlCallback(String controlSetting, BaseCallback<String> baseCallback) {
        // A null callback returns silently, and empty or unparsable text reports -1.
        Log.info(true, TAG, new Object[]{"registerNanControlCallback in"});
        if (baseCallback == null) {
            Log.warn(true, "b", new Object[]{"registerNanControlCallback callback is null"});
            return;
        }

        if (TextUtils.isEmpty(controlSetting)) {
            Log.warn(true, "b", new Object[]{"registerNanControlCallback controlSetting is empty"});
            baseCallback.onResult(-1, "", "");
            return;
        }

        DeviceNanControlEntity controlEntity = JsonUtil.parseObject(controlSetting, DeviceNanControlEntity.class);
        if (controlEntity == null) {
            Log.warn(true, "b", new Object[]{"entity is null"});
            baseCallback.onResult(-1, "", "");
            return;
        }

        Log.info(true, "b",
            new Object[]{"register control callback, connect type: ", Integer.valueOf(controlEntity.getConnectType())});
        // For BLE, the callback is kept on the session named by the id and gets the messages the
        // session receives. A missing id reports -4 and an unknown session reports -1.
        if (controlEntity.getConnectType() == 2) {
            String sessionId = controlEntity.getSessionId();
            if (TextUtils.isEmpty(sessionId)) {
                Log.warn(true, "a", new Object[]{"register msg receive fail, sessionId is null."});
                baseCallback.onResult(-4, "Invalid parameter", "");
                return;
            }
            BleSession bleSession = BleAddSessionManager.sessionManagers.get(sessionId);
            if (bleSession == null) {
                baseCallback.onResult(-1, "call error.", "");
                return;
            }
            Log.info(true, "b",
                new Object[]{"registerMsgReceive sessionId: ", CommonLibUtil.fuzzyHalfData(sessionId)});
            if (TextUtils.isEmpty(sessionId)) {
                Log.warn(true, "b", new Object[]{"registerMsgReceive fail, invalid parameter"});
                baseCallback.onResult(-4, "invalid parameter", "");
                return;
            }
            bleSession.setMsgReceiveCallback(baseCallback);
            return;
        }
        // For NAN, the registry is first pointed at the shared manager. The callback is registered
        // with data type 1 when the entity says 1, and with 0 for any other value, so data type 3
        // registers as 0.
        if (controlEntity.getNanDataType() == 1) {
            Log.info(true, "b", new Object[]{"register control callback, NAN_DATA_HILINK"});
            NanMessageManager wifiAwareManager = NanMessageManager.getInstance();
            NanSessionRegistry.getInstance().wifiAwareManager = wifiAwareManager;
            wifiAwareManager.registerNanControlCallback(controlEntity.getSessionId(), 1, baseCallback);
            return;
        }
        NanMessageManager wifiAwareManager = NanMessageManager.getInstance();
        NanSessionRegistry.getInstance().wifiAwareManager = wifiAwareManager;
        wifiAwareManager.registerNanControlCallback(controlEntity.getSessionId(), 0, baseCallback);
    }

    /**
     * Register disconnect callback
     *
     * @param controlSetting control info
     * @param baseCallback device control callback
     */
    public static void registerDisconnectCallback(String controlSetting, BaseCallback<String> baseCallback) {
        // A null callback returns silently, and empty or unparsable text reports -1.
        Log.info(true, TAG, new Object[]{"registerDisconnectCallback in"});
        if (baseCallback == null) {
            Log.warn(true, "b", new Object[]{"callback is null"});
            return;
        }

        if (TextUtils.isEmpty(controlSetting)) {
            Log.warn(true, "b", new Object[]{"setting is empty"});
            baseCallback.onResult(-1, "", "");
            return;
        }

        DeviceDisconnectEntity controlEntity = JsonUtil.parseObject(controlSetting, DeviceDisconnectEntity.class);
        if (controlEntity == null) {
            Log.warn(true, "b", new Object[]{"entity is null"});
            baseCallback.onResult(-1, "", "");
            return;
        }

        // Type 0 stores the callback in a single field on the shared NAN manager. The session id
        // is ignored, so each registration replaces the previous one for all NAN sessions.
        if (controlEntity.getConnectType() == 0) {
            NanMessageManager wifiAwareManager = NanMessageManager.getInstance();
            controlEntity.getSessionId();
            Log.info(true, "za1", new Object[]{"registerDisconnectCallback in"});
            wifiAwareManager.disconnectCallback = baseCallback;
            return;
        }
        // Type 2 keeps the callback on the named BLE session. Types other than 0 and 2 only log
        // and never call the callback.
        if (controlEntity.getConnectType() == 2) {
            String sessionId = controlEntity.getSessionId();
            if (TextUtils.isEmpty(sessionId)) {
                Log.warn(true, "a", new Object[]{"register ble disconnect fail, sessionId is null."});
                baseCallback.onResult(-4, "Invalid parameter", "");
                return;
            }
            BleSession bleSession = BleAddSessionManager.sessionManagers.get(sessionId);
            if (bleSession == null) {
                baseCallback.onResult(-1, "call error.", "");
                return;
            }
            Log.info(true, "b",
                new Object[]{"registerDisconnectCallback sessionId: ", CommonLibUtil.fuzzyHalfData(sessionId)});
            if (TextUtils.isEmpty(sessionId)) {
                Log.warn(true, "b", new Object[]{"registerDisconnectCallback fail, invalid parameter"});
                baseCallback.onResult(-4, "invalid parameter", "");
                return;
            }
            bleSession.setDisconnectCallback(baseCallback);
            return;
        }
        Log.warn(true, "b",
            new Object[]{"current connect type: ", Integer.valueOf(controlEntity.getConnectType()), " not support"});
    }

    /**
     * Register for device registration status callback
     *
     * @param controlSetting control info
     * @param callback device register status callback
     */
    public static void registerDeviceRegisterStatusCallback(String controlSetting, BaseCallback<String> callback) {
        // A null callback returns silently, and empty or unparsable text reports -1.
        Log.info(true, TAG, new Object[]{"registerDeviceRegisterStatusCallback in"});
        Log.info(true, "b", new Object[]{"registerDeviceRegisterStatusCallback"});
        if (callback == null) {
            Log.warn(true, "b", new Object[]{"callback is null"});
            return;
        }

        if (TextUtils.isEmpty(controlSetting)) {
            Log.warn(true, "b", new Object[]{"setting is empty"});
            callback.onResult(-1, "", "");
            return;
        }

        DeviceNanControlEntity controlEntity = JsonUtil.parseObject(controlSetting, DeviceNanControlEntity.class);
        if (controlEntity == null) {
            Log.warn(true, "b", new Object[]{"entity is null"});
            callback.onResult(-1, "", "");
            return;
        }

        // Only type 0 is supported. The callback is stored in a static field of NanConfigHandler,
        // so it stays in place when configNetworkDevice creates a new handler. Other types only
        // log and never call the callback.
        if (controlEntity.getConnectType() == 0) {
            controlEntity.getSessionId();
            Log.info(true, "h", new Object[]{"registerDeviceRegisterStatusCallback in"});
            NanConfigHandler.registerStatusCallback = callback;
            return;
        }
        Log.warn(true, "b",
            new Object[]{"current connect type: ", Integer.valueOf(controlEntity.getConnectType()), " not support"});
    }

    /**
     * Check whether the phone supports NAN
     *
     * @return support result
     */
    public static int isPhoneSupportNan() {
        // The raw support code is returned unchanged; the scan and config paths treat 0 as
        // supported and anything else as not.
        int supportResult = NanMessageManager.getInstance().checkNanSupport();
        Log.info(true, TAG, new Object[]{"phone is support nan: ", Integer.valueOf(supportResult)});
        return supportResult;
    }

    /**
     * Check whether the HiLink service is used
     *
     * @return true if the HiLink service is used
     */
    public static boolean isHiLinkService() {
        // The answer comes straight from CloudConfigUtil, with nothing computed here.
        return CloudConfigUtil.isHiLinkService();
    }

    /**
     * Set NFC status
     *
     * @param nfcTagId NFCTag Id
     * @param deviceId device id
     * @param accessToken accessToken
     * @param callback success and failure callback
     */
    public static void setNfcStatus(String nfcTagId, String deviceId, String accessToken, BaseCallback<Object> callback) {
        // A null callback returns silently. An empty tag id or device id reports -1 with -4 as the
        // data object. Otherwise the update runs as a parallel task that reports through the
        // callback.
        Log.info(true, TAG, new Object[]{"setNfcStatus"});
        if (callback == null) {
            Log.warn(true, TAG, new Object[]{"setNfcStatus fail, callback is null"});
            return;
        }

        if (TextUtils.isEmpty(nfcTagId) || TextUtils.isEmpty(deviceId)) {
            Log.warn(true, TAG, new Object[]{"setNfcStatus fail, status info is error."});
            callback.onResult(-1, "status info is error.", -4);
            return;
        }

        if (TextUtils.isEmpty(nfcTagId) || TextUtils.isEmpty(deviceId)) {
            Log.warn(true, "m", new Object[]{"setNfcStatus error, nfcTagId or deviceId is null."});
            callback.onResult(-1, "status info is error.", -4);
            return;
        }

        Log.info(true, "m", new Object[]{"setNfcStatus nfcTagId: ", CommonLibUtil.fuzzyData(nfcTagId),
            " devId: ", CommonLibUtil.fuzzyData(deviceId)});
        new SetNfcStatusTask(nfcTagId, deviceId, callback).executeParallel();
    }

    /**
     * Get NFC Status
     *
     * @param nfcTagId NFCTag Id
     * @param accessToken accessToken
     * @param callback success and failure callback
     */
    public static void getNfcStatus(String nfcTagId, String accessToken, BaseCallback<Object> callback) {
        Log.info(true, TAG, new Object[]{"getNfcStatus"});

        // The access token is cached before any validation, so even a call that then returns early
        // updates the token.
        if (!TextUtils.isEmpty(accessToken)) {
            // cache accessToken
            HwIotSdk.setAccessToken(accessToken);
        }

        // A missing tag id or callback ends the call with only a log line.
        if (TextUtils.isEmpty(nfcTagId) || callback == null) {
            Log.warn(true, TAG, new Object[]{"getNfcStatus fail, nfc tag id or callback is null."});
            return;
        }

        if (TextUtils.isEmpty(nfcTagId)) {
            Log.warn(true, "m", new Object[]{"getNfcStatus error, nfcTagId is null."});
            return;
        }

        // A status stored locally for the tag is returned at once as JSON with code 0. Only a miss
        // starts the parallel query task.
        OhsDeviceConfigStatus ohsDeviceConfigStatus = OhsDeviceConfigStatusDbManager.get(nfcTagId);
        if (ohsDeviceConfigStatus != null) {
            String deviceConfigStatusInfo = JsonUtil.toJsonString(ohsDeviceConfigStatus);
            callback.onResult(0, "get nfc device config status success from db", deviceConfigStatusInfo);
            return;
        }

        Log.info(true, "m", new Object[]{"getNfcStatus nfcTagId: ", CommonLibUtil.fuzzyData(nfcTagId)});
        new NfcStatusQueryTask(nfcTagId, callback).executeParallel();
    }

    /**
     * Set NFC relationship
     *
     * @param nfcRelationShip NFC relationship info
     * @param callback success and failure callback
     */
    public static void setNfcRelationWithThirdDevId(String nfcRelationShip, BaseCallback<Object> callback) {
        // A null callback returns silently. Empty or unparsable relation text reports -1 with -4
        // as the data object.
        Log.info(true, TAG, new Object[]{"setNfcRelationWithThirdDevId"});
        if (callback == null) {
            Log.warn(true, TAG, new Object[]{"setNfcRelationWithThirdDevId fail, callback is null"});
            return;
        }

        if (TextUtils.isEmpty(nfcRelationShip)) {
            Log.warn(true, TAG, new Object[]{"setNfcRelationWithThirdDevId fail, nfcRelationShip is empty."});
            callback.onResult(-1, "setNfcRelationWithThirdDevId info is error.", -4);
            return;
        }

        OhsDeviceNfcRelationEntity ohsDeviceNfcRelationEntity =
            JsonUtil.parseObject(nfcRelationShip, OhsDeviceNfcRelationEntity.class);
        if (ohsDeviceNfcRelationEntity == null) {
            Log.warn(true, "m", new Object[]{"ohsDeviceNfcRelationEntity is null"});
            callback.onResult(-1, "ohsDeviceNfcRelationEntity info is error.", -4);
            return;
        }

        new NfcRelationSetTask(ohsDeviceNfcRelationEntity, callback).executeParallel();
    }

    /**
     * Get NFC Strategy
     *
     * @param nfcTagId Nfc tag Id
     * @param productId product Id
     * @param thirdPartyId third party Id
     * @param accessToken accessToken
     * @param callback success and failure callback
     */
    public static void getNfcStrategy(String nfcTagId, String productId,
        String thirdPartyId, String accessToken, BaseCallback<Object> callback) {
        // The token is cached whenever it is non-empty, even when the call then stops for a
        // missing callback or id.
        Log.info(true, TAG, new Object[]{"getNfcStrategy"});
        if (!TextUtils.isEmpty(accessToken)) {
            // cache accessToken
            HwIotSdk.setAccessToken(accessToken);
        } else {
            Log.warn(true, TAG, new Object[]{"getNfcStrategy fail, accessToken is null"});
        }
        if (callback == null) {
            Log.warn(true, TAG, new Object[]{"getNfcStrategy callback is null"});
            return;
        }

        // An empty tag id or product id ends the call with only a log line and no callback.
        if (TextUtils.isEmpty(nfcTagId)) {
            Log.warn(true, TAG, new Object[]{"getNfcStrategy fail, nfc tag id is null"});
            return;
        }

        if (TextUtils.isEmpty(productId)) {
            Log.warn(true, TAG, new Object[]{"getNfcStrategy fail, product id is null"});
            return;
        }

        if (TextUtils.isEmpty(nfcTagId)) {
            Log.warn(true, "m", new Object[]{"getNfcStrategy error, nfcTagId is null."});
            return;
        }

        if (TextUtils.isEmpty(productId)) {
            Log.warn(true, "m", new Object[]{"getNfcStrategy error, productId is null."});
        }

        // The local lookup uses only the tag id, so a stored strategy is returned whatever
        // productId and thirdPartyId are. Only a miss starts the parallel strategy task.
        OhsDeviceControlStrategy ohsDeviceControlStrategy = OhsDeviceControlStrategyDbManager.get(nfcTagId);
        if (ohsDeviceControlStrategy != null) {
            String deviceControlStrategyInfo = JsonUtil.toJsonString(ohsDeviceControlStrategy);
            callback.onResult(0, "get nfc strategy success from db", deviceControlStrategyInfo);
            return;
        }

        Log.info(true, "m", new Object[]{"getNfcStrategy nfcTagId: ",
            CommonLibUtil.fuzzyData(nfcTagId), "productId", CommonLibUtil.fuzzyData(productId), " thirdPartyId ",
            thirdPartyId});
        new NfcStrategyTask(nfcTagId, productId, thirdPartyId, callback).executeParallel();
    }

    /**
     * Strings pass through unchanged and everything else is serialised by JsonUtil. So a String
     * abc stays abc without quotes, while the Integer -4 used by the failure paths becomes its
     * JSON text.
     */
    public static <T> String toJsonText(T data) {
        return data instanceof String ? (String) data : JsonUtil.toJsonString(data);
    }

    /**
     * Synchronize device info
     *
     * @param deviceInfo device info
     * @param homeId home id
     */
    public static void synchronizeInfo(String deviceInfo, String homeId) {
        // The device info is only logged. The sync fetches devices for the home id, and its result
        // code is also only logged, because this method has no callback for the caller.
        Log.info(true, TAG, new Object[]{"synchronizeInfo ", deviceInfo});
        CloudSync.getDevicesFromCloud(homeId, new BaseCallback<Object>() {
            @Override
            public void onResult(int code, String msg, Object obj) {
                Log.info(true, TAG, new Object[]{"syncDeviceInfo ", Integer.valueOf(code)});
            }
        });
    }

    /**
     * One stop registration
     *
     * @param jsonString Equipment information, module information, user authorization information
     * @param callback callback method
     */
    public static void oneKeyRegisterDevice(String jsonString, BaseCallback<Object> callback) {
        // A null callback returns silently and empty text reports -4.
        if (callback == null) {
            Log.warn(true, TAG, new Object[]{"oneKeyRegisterDevice callback null."});
            return;
        }

        if (TextUtils.isEmpty(jsonString)) {
            callback.onResult(-4, "", "");
            return;
        }

        // The parsed entity is passed to DeviceAddImpl even when parsing gave null; no check is
        // made here.
        DeviceAddBleEntity deviceAddBleEntity = JsonUtil.parseObject(jsonString, DeviceAddBleEntity.class);
        DeviceAddImpl.SingletonHolder.INSTANCE.oneKeyBleRegisterDevice(deviceAddBleEntity, callback);
    }
}
