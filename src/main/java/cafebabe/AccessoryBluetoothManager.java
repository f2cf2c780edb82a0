/*
 * Tracks Bluetooth headset and A2DP connections of accessories, reads and caches their battery
 * levels, and registers them or updates their records in the device store. A system broadcast
 * receiver and the profile proxies feed the shared connectionStates map. The map is keyed by
 * Bluetooth address, and its two slots hold the headset and A2DP states; a device counts as
 * connected while either slot is non-zero. When the overall connected flag of an address changes,
 * stored interconnect devices whose MAC is in the affected set are pushed to DeviceCache. Battery
 * values come from the platform's battery level or a serial-port query, and are cached in
 * preferences under "BatteryLevel" plus the masked address; registration data arrives as JSON or
 * intent extras.
 */
package cafebabe;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentExtendInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so the connection map, receiver and callbacks are shared by the whole
 * process; connectionStates stays empty until registerBluetoothReceiver has run and events or
 * proxies arrive.
 */
public class AccessoryBluetoothManager {
    private static final String BATTERY_KEY_PREFIX = "BatteryLevel";
    /**
     * 20 * 60 * 1000 = 1,200,000 ms. queryDevicePower reuses a cached entry only while now <
     * timestamp + this: an entry saved at T is reused at T+19 min and refreshed from T+20 min
     * exactly, because the check uses >=.
     */
    private static final int BATTERY_EXPIRE_TIME = 20 * 60 * 1000;

    /**
     * These are internal indexes the receiver maps broadcast actions to; any other action maps to
     * -1 and is ignored.
     */
    private static final int BLUETOOTH_STATE_CHANGE = 0;
    private static final int ACL_DISCONNECT = 1;
    private static final int A2DP_CONNECT = 2;
    private static final int HEADSET_CONNECT = 3;

    // address -> {headset state, a2dp state}
    public static volatile Map<String, int[]> connectionStates = new ConcurrentHashMap<>(16);

    /**
     * Turns adapter, profile and ACL broadcasts into connectionStates updates. Adapter off clears
     * the map, an ACL disconnect zeroes both slots, and a profile change writes one slot when the
     * new state is connected or disconnected.
     */
    public static BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            AppLogger.logInfo(true, "sg3", new Object[] { "bluetoothAdapterState,action = ", action });
            if (TextUtils.isEmpty(action)) {
                return;
            }
            int actionIndex;
            // The action strings are the platform's broadcast constants; mapping them to an index
            // first keeps the handling switch below on ints.
            switch (action) {
                case "android.bluetooth.adapter.action.STATE_CHANGED":
                    actionIndex = BLUETOOTH_STATE_CHANGE;
                    break;
                case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    actionIndex = HEADSET_CONNECT;
                    break;
                case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                    actionIndex = A2DP_CONNECT;
                    break;
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    actionIndex = ACL_DISCONNECT;
                    break;
                default:
                    actionIndex = -1;
                    break;
            }
            switch (actionIndex) {
                case BLUETOOTH_STATE_CHANGE:
                    // The default 0 is used when the extra is absent, and it matches no handled
                    // state.
                    int state = safeIntent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                    AppLogger.logInfo(true, "sg3", new Object[] { "bluetoothAdapterState =", Integer.valueOf(state) });
                    // 10: adapter turned off
                    if (state == 10) {
                        // Every tracked address is dropped because no profile link survives the
                        // adapter turning off; without this, isBluetoothConnected would keep
                        // answering from stale entries.
                        connectionStates.clear();
                        List<DeviceInfoTable> localDeviceInfoTables = DataBaseApiBase.getDeviceInfo();
                        if (localDeviceInfoTables != null) {
                            for (DeviceInfoTable table : localDeviceInfoTables) {
                                if (table == null) {
                                    continue;
                                } else {
                                    String productId = table.getProductId();
                                    // Only interconnect products are refreshed in DeviceCache, one
                                    // call per stored device id; a null table list skips the loop.
                                    if (ProductUtils.isInterconnectDevice(productId)) {
                                        DeviceCache.instance.refreshBluetoothDevice(table.getDeviceId());
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case ACL_DISCONNECT:
                    // An ACL loss drops both profiles at once, so updateDeviceState zeroes both
                    // slots for this action whatever state is passed.
                    updateDeviceState(safeIntent, 0, action);
                    return;
                case A2DP_CONNECT:
                case HEADSET_CONNECT:
                    // The default -1 is used when the extra is missing, and it fails the check
                    // below; connecting (1) and disconnecting (3) are ignored.
                    int status = safeIntent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    // only connected (2) and disconnected (0) are tracked
                    if (status == 2 || status == 0) {
                        updateDeviceState(safeIntent, status, action);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Receives the result of binding the accessory service. On errCode 0 it registers a battery
     * callback on the remote service and then pushes every tracked address to DeviceCache. Any
     * other code calls bindAccessoryService again, whose new bind reports back here.
     */
    public static BaseResultCallback accessoryServiceCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String errMsg, @Nullable Object content) {
            AppLogger.logInfo(true, "sg3", new Object[] { "bind AccessoryService errCode : ", Integer.valueOf(errCode) });
            if (errCode == 0) {
                BatteryService batteryService = BatteryService.INSTANCE;
                BatteryEventReceiver receiver = new BatteryEventReceiver();
                // A successful bind can still leave remoteService null; then only a warning is
                // logged, and the refresh below still runs.
                if (batteryService.remoteService == null) {
                    AppLogger.logWarn(true, "ag3", new Object[] { "mService is null" });
                } else {
                    AppLogger.logInfo(true, "ag3", new Object[] { "registerBatteryChangeEvent" });
                    try {
                        batteryService.remoteService.registerBatteryCallback(new BatteryChangeCallback(batteryService, receiver));
                    } catch (RemoteException e) {
                        AppLogger.logError(true, "ag3", new Object[] { "registerBatteryCallback meet exception" });
                    }
                }
                refreshBluetoothConnected();
                return;
            }
            bindAccessoryService();
        }
    };

    /**
     * Merges one profile event into connectionStates for the device in the intent's DEVICE extra.
     * The action chooses the slot: headset is slot 0, A2DP is slot 1, and ACL disconnect zeroes
     * both. refreshDeviceState runs only when the address is new or its any-profile-connected flag
     * flips.
     */
    public static void updateDeviceState(SafeIntent intent, int state, String action) {
        if (intent == null) {
            return;
        }
        String deviceAddress = null;
        // A missing extra, or one that is not a BluetoothDevice, leaves the address null, and the
        // event is dropped.
        Parcelable device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        if (device instanceof BluetoothDevice) {
            deviceAddress = ((BluetoothDevice) device).getAddress();
        }
        if (TextUtils.isEmpty(deviceAddress)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "updateDeviceState deviceAddress is empty" });
            return;
        }
        AppLogger.logInfo(true, "sg3", new Object[] { "deviceAddress=", SecurityHelper.maskSensitive(deviceAddress), "action : ", action });
        int[] connectState = connectionStates.get(deviceAddress);
        // A first-seen address, or an entry without exactly two slots, is initialized and always
        // refreshed, even when the result is {0,0}, because the change check below runs only for
        // existing entries.
        if (connectState == null || connectState.length != 2) {
            AppLogger.logInfo(true, "sg3", new Object[] { "data is not exist init" });
            if (TextUtils.equals(action, "android.bluetooth.device.action.ACL_DISCONNECTED")) {
                connectionStates.put(deviceAddress, new int[] { 0, 0 });
            } else if (TextUtils.equals(action, "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                connectionStates.put(deviceAddress, new int[] { 0, state });
            } else {
                connectionStates.put(deviceAddress, new int[] { state, 0 });
            }
        } else {
            boolean connect = true;
            // This flag is taken before any slot changes. The array is the same object the map
            // holds, so the later writes change it in place and the put stores the same reference.
            boolean oldConnectState = connectState[0] + connectState[1] != 0;
            if (TextUtils.equals(action, "android.bluetooth.device.action.ACL_DISCONNECTED")) {
                connectState = new int[] { 0, 0 };
                connectionStates.put(deviceAddress, connectState);
            } else if (TextUtils.equals(action, "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                connectState[1] = state;
                connectionStates.put(deviceAddress, connectState);
            } else {
                connectState[0] = state;
                connectionStates.put(deviceAddress, connectState);
            }
            if (connectState[0] + connectState[1] == 0) {
                connect = false;
            }
            // Example: {2,2} followed by A2DP state 0 gives {2,0}; the device is connected both
            // before and after, so no refresh happens. A later headset 0 gives {0,0}; connected
            // goes from true to false, and refreshDeviceState runs.
            if (oldConnectState == connect) {
                AppLogger.logInfo(true, "sg3", new Object[] { "connectionState not changed" });
                return;
            }
        }
        refreshDeviceState(deviceAddress);
    }

    /**
     * Reads only the preference cache for the device's address, without the expiry check that
     * queryDevicePower applies, so it can return an old value. It returns null when the record or
     * address is missing or nothing is cached.
     */
    public static BatteryPercent getAccessoryBattery(String deviceId) {
        String deviceAddress = "";
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        // deviceId is checked only after the lookup; an empty id ends with the warning and a null
        // return below.
        if (deviceInfoTable == null || TextUtils.isEmpty(deviceId)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "getDeviceMac deviceInfoTable is invalid" });
        } else {
            deviceAddress = getDeviceAddress(deviceInfoTable);
        }
        if (TextUtils.isEmpty(deviceAddress)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "getAccessoryBattery deviceAddress is empty" });
            return null;
        }
        // The key must match the one that queryBatteryLevel and queryDevicePower write: the prefix
        // plus the masked address.
        return getCachedBattery(SharedHelpers.newBuilderFrom(BATTERY_KEY_PREFIX).append(AnalyticsHelper.hidePrivacyInfo(deviceAddress)).toString());
    }

    public static BatteryPercent getCachedBattery(String key) {
        String value = PreferenceUtil.getValue(key);
        if (!TextUtils.isEmpty(value)) {
            return JsonUtil3.fromJson(value, BatteryPercent.class);
        }
        return null;
    }

    /**
     * Asks the platform for the remote device's battery level by calling getBatteryLevel through
     * reflection. It returns -1 for an empty address, a missing context or adapter, or a result
     * that cannot be turned into an int.
     */
    public static int queryBatteryLevel(String deviceAddress) {
        if (TextUtils.isEmpty(deviceAddress) || AppContextHelper.getAppContext() == null) {
            return -1;
        }
        BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
        if (adapter == null) {
            return -1;
        }
        BluetoothDevice device = adapter.getRemoteDevice(deviceAddress);
        Object batteryLevelObject = ListUtils.invokeMethod(device, "getBatteryLevel", new Object[0]);
        AppLogger.logInfo(true, "sg3", new Object[] { "deviceAddress=", SecurityHelper.maskSensitive(deviceAddress), "batteryLevelObject=", batteryLevelObject });
        int batteryLevel = ListUtils.toIntOrDefault(batteryLevelObject, -1);
        // A valid level is stored as the minimum battery, stamped with the current time, so
        // queryDevicePower can reuse it for 20 minutes.
        if (batteryLevel != -1) {
            String key = SharedHelpers.newBuilderFrom(BATTERY_KEY_PREFIX).append(AnalyticsHelper.hidePrivacyInfo(deviceAddress)).toString();
            BatteryPercent batteryPercent = new BatteryPercent();
            batteryPercent.setTimestamp(System.currentTimeMillis());
            batteryPercent.setMinBattery(batteryLevel);
            PreferenceUtil.putValue(key, JSON.toJSONString(batteryPercent));
        }
        return batteryLevel;
    }

    /**
     * Starts connection tracking by registering the receiver for four actions. If the adapter is
     * on, it also requests the A2DP (profile 2) and headset (profile 1) proxies, because devices
     * already connected send no broadcast; the listeners receive those proxies asynchronously.
     */
    public static void registerBluetoothReceiver() {
        Context context = AppContextHelper.getAppContext();
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            BroadcastUtil.registerSystemReceiver(context, bluetoothStateReceiver, intentFilter);
            AppLogger.logInfo(true, "sg3", new Object[] { "registerBluetoothStateChanged finished" });
        }
        // This part runs even when the context above was null, but proxies are requested only when
        // a context exists.
        BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter.isEnabled()) {
            Context appContext = AppContextHelper.getAppContext();
            if (appContext != null) {
                adapter.getBondedDevices();
                adapter.getProfileProxy(appContext, new A2dpProfileListener(), 2);
                adapter.getProfileProxy(appContext, new HeadsetProfileListener(), 1);
            }
        }
    }

    /**
     * Battery of a Bluetooth device that is not an accessory (the home list's name for the eyewear
     * query).
     */
    public static BatteryPercent getBatteryPercent(String deviceId) {
        // Delegates unchanged, so it follows getEyeWearBattery's fallbacks and can return null
        // while a query is still pending.
        return getEyeWearBattery(deviceId);
    }

    /**
     * Whether the product shows left, right and case batteries: the products with the audio quick
     * menu, as the oversea list decides.
     */
    public static boolean isSupportThreeBattery(String productId) {
        // productId is passed on as the key that hasAudioQuickMenu uses to look up the profile
        // config.
        return hasAudioQuickMenu(productId);
    }

    /**
     * Resolves deviceId to an address first. Below API level 26 it goes straight to
     * queryDevicePower. From 26 on it tries the platform battery level, then the cache or SPP
     * query, and finally schedules RetryQueryTask after 3000 ms and returns null.
     */
    public static BatteryPercent getEyeWearBattery(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "getEyeWearBattery failed deviceId is null" });
            return null;
        }
        AppLogger.logInfo(true, "sg3", new Object[] { "getEyeWearBattery deviceId=", SecurityHelper.maskSensitive(deviceId) });
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            AppLogger.logWarn(true, "sg3", new Object[] { "getEyeWearBattery failed deviceInfoTable is null" });
            return null;
        }
        String deviceAddress = getDeviceAddress(deviceInfoTable);
        if (TextUtils.isEmpty(deviceAddress)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "getEyeWearBattery failed deviceAddress is null" });
            return null;
        } else if (Build.VERSION.SDK_INT < 26) {
            return queryDevicePower(deviceId, deviceAddress);
        } else {
            int minBattery = queryBatteryLevel(deviceAddress);
            if (minBattery != -1) {
                // This result carries no timestamp; the cached copy written by queryBatteryLevel
                // has one.
                BatteryPercent batteryPercent = new BatteryPercent();
                batteryPercent.setMinBattery(minBattery);
                AppLogger.logInfo(true, "sg3", new Object[] { "getEyeWearBattery battery value : ", Integer.valueOf(minBattery) });
                return batteryPercent;
            }
            BatteryPercent battery = queryDevicePower(deviceId, deviceAddress);
            if (battery != null) {
                return battery;
            }
            // Both sources failed, so the caller gets null now, and RetryQueryTask receives the
            // address and id for a later attempt.
            BackgroundTaskExecutor.executeDelayed(new RetryQueryTask(deviceAddress, deviceId), 3000L);
            return null;
        }
    }

    /**
     * Returns true when any quick-menu entry of the profile config lists an accessory of type
     * "audio" whose battery value is 3. A missing config, an empty menu or null entries give
     * false.
     */
    public static boolean hasAudioQuickMenu(String deviceId) {
        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfile(deviceId);
        if (deviceProfileConfig == null) {
            return false;
        }
        List<QuickMenuInfo> quickmenuList = deviceProfileConfig.getQuickmenu();
        if (quickmenuList == null || quickmenuList.isEmpty()) {
            return false;
        }
        for (QuickMenuInfo quickMenuInfo : quickmenuList) {
            if (quickMenuInfo == null) {
                continue;
            }
            List<ContentExtendInfo> accessoryInfo = quickMenuInfo.getAccessoryInfo();
            if (accessoryInfo == null) {
                continue;
            }
            for (ContentExtendInfo contentExtendInfo : accessoryInfo) {
                if (contentExtendInfo != null && TextUtils.equals(contentExtendInfo.getType(), "audio") && contentExtendInfo.getBattery() == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans the registered interconnect devices linearly, converts each record and compares its
     * stored MAC with an exact, case-sensitive match; the first match returns true.
     */
    public static boolean isBluetoothRegistered(String mac) {
        if (TextUtils.isEmpty(mac)) {
            AppLogger.logInfo(true, "sg3", new Object[] { "bluetoothRegistered address is empty" });
            return false;
        }
        List<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getInterconnectRegisteredDevice();
        if (deviceInfoTables != null && !deviceInfoTables.isEmpty()) {
            for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
                if (deviceInfoTable == null) {
                    continue;
                }
                HiLinkDeviceEntity hiLinkDeviceEntity = DeviceEntityConverter.convert(deviceInfoTable);
                if (hiLinkDeviceEntity == null) {
                    continue;
                }
                DeviceInfoEntity deviceInfoEntity = hiLinkDeviceEntity.getDeviceInfo();
                if (deviceInfoEntity == null) {
                    continue;
                }
                if (TextUtils.equals(mac, deviceInfoEntity.getMac())) {
                    AppLogger.logInfo(true, "sg3", new Object[] { "bluetooth registered ", SecurityHelper.maskSensitive(mac) });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Answers only from connectionStates, and an empty map gives false at once. In the global
     * region, or when the id contains ':', the id itself is used as the address; otherwise the
     * stored record's MAC is used. The device is connected when the slots sum to non-zero: {0,2}
     * gives true and {0,0} gives false.
     */
    public static boolean isBluetoothConnected(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || connectionStates.isEmpty()) {
            return false;
        }
        if (CustCommUtil.isGlobalRegion() || deviceId.contains(":")) {
            int[] connectState = connectionStates.get(deviceId);
            if (connectState == null || connectState.length != 2 || connectState[0] + connectState[1] == 0) {
                return false;
            }
            return true;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        String deviceAddress = getDeviceAddress(deviceInfoTable);
        if (TextUtils.isEmpty(deviceAddress)) {
            return false;
        }
        int[] connectState2 = connectionStates.get(deviceAddress);
        if (connectState2 == null || connectState2.length != 2 || connectState2[0] + connectState2[1] == 0) {
            return false;
        }
        return true;
    }

    /**
     * Wraps one address in a set so that refreshRegisteredDevices pushes only matching stored
     * devices; an address not stored only logs false.
     */
    public static void refreshDeviceState(String deviceAddress) {
        if (TextUtils.isEmpty(deviceAddress)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "refreshHomePage deviceAddress is empty" });
            return;
        }
        HashSet<String> bondedDevice = new HashSet<>();
        bondedDevice.add(deviceAddress);
        if (refreshRegisteredDevices(bondedDevice)) {
            AppLogger.logInfo(true, "sg3", new Object[] { "refreshBluetoothDeviceState" });
        }
    }

    public static void refreshInterconnectDevice(String deviceId) {
        String homeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "refreshInterconnectDevice homeID is empty" });
            return;
        }
        // isRefreshing is set to false before the request, and true is passed as the third
        // argument; InterconnectRefreshCallback receives deviceId.
        DeviceCacheApiImpl.manager.isRefreshing = false;
        DeviceCacheApiImpl.manager.refreshDevices(homeId, new InterconnectRefreshCallback(deviceId), true);
    }

    /**
     * Completes the device info from the product-list entry found by productId and builds a
     * BleDeviceRegister. It sends the result through the core-service proxy when that service is
     * enabled, or over HTTP otherwise, and both callbacks get mac. A missing list entry or a null
     * proxy ends without sending.
     */
    public static void registerInBackground(BleDeviceRegister.DeviceInfo deviceInfo, String mac) {
        MainHelpEntity deviceListTable = DeviceListManager.getDeviceListTableByDeviceId(deviceInfo.getProductId());
        BleDeviceRegister bleDeviceRegister;
        if (deviceListTable == null) {
            AppLogger.logWarn(true, "sg3", new Object[] { "deviceListTable is null" });
            bleDeviceRegister = null;
        } else {
            // A model supplied by the source wins; the list's model fills only an empty one.
            if (TextUtils.isEmpty(deviceInfo.getModel())) {
                deviceInfo.setModel(deviceListTable.getDeviceModel());
            }
            deviceInfo.setDeviceType(deviceListTable.getDeviceTypeId());
            deviceInfo.setManufacturer(deviceListTable.getManufacturerId());
            // These fixed values go with every registration: version "1.0", an empty software
            // version, and a protocol type built from "4" by ListUtils.toTypeString.
            deviceInfo.setHiLinkVersion("1.0");
            deviceInfo.setSoftwareVersion("");
            deviceInfo.setProtType(ListUtils.toTypeString("4"));
            bleDeviceRegister = new BleDeviceRegister();
            bleDeviceRegister.setDeviceInfo(deviceInfo);
            String deviceMac = deviceInfo.getMac();
            // DeviceNameHelper receives the registered flag for this MAC, the MAC and the list
            // entry to build the name.
            bleDeviceRegister.setDeviceName(DeviceNameHelper.getRegisterDeviceName(isBluetoothRegistered(deviceMac), deviceMac, deviceListTable));
        }
        if (bleDeviceRegister == null) {
            AppLogger.logWarn(true, "sg3", new Object[] { "registerInBackground fail: registerInfo is null" });
            return;
        }
        if (ProductUtils.isEnableAiLifeCoreService()) {
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy != null) {
                aiLifeProxy.oneKeyRegisterDevice(LocalStateManager.buildBleDeviceEntity(bleDeviceRegister, DataBaseApi.getCurrentHomeId(), "Interconnect"), new OneKeyRegisterCallback(mac));
            }
        } else {
            HttpRequestManager.getInstance().registerDevice(bleDeviceRegister, new RegisterResponseCallback(mac));
        }
    }

    /**
     * Whether the accessory's device information (model, versions) is stored, so it can be shown.
     */
    public static boolean isDeviceConnected(String deviceId) {
        // Delegates to isBluetoothConnected, so the answer comes from connectionStates;
        // hasDeviceInfo below is the check on stored device info.
        return isBluetoothConnected(deviceId);
    }

    /**
     * Returns true only when an entity exists for the id and carries a DeviceInfoEntity.
     */
    public static boolean hasDeviceInfo(String deviceId) {
        AiLifeDeviceEntity entity = DeviceGroupChecker.getDeviceEntity(deviceId);
        return entity != null && entity.getDeviceInfo() != null;
    }

    /**
     * Returns "" when parsing fails or yields null. For a parsed object it returns getString(key),
     * which can be null when the key is absent, so callers test the result with TextUtils.isEmpty.
     */
    public static String getJsonField(String json, String key) {
        String value = "";
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject == null) {
                return value;
            }
            return jsonObject.getString(key);
        } catch (NumberFormatException | JSONException e) {
            return value;
        }
    }

    /**
     * Finds the local interconnect record whose device id equals deviceId and whose product id
     * equals oldModel. It copies firmware version, hardware version and SN from the new info,
     * fills the model only if the stored one is empty, reserializes the entity, and hands the
     * table to UpdateDeviceInfoTask. Any missing piece ends with a warning and no write.
     */
    public static void updateDeviceInfoInBackground(DeviceInfoEntity deviceInfoEntity, String deviceId, String oldModel) {
        List<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getInterconnectLocalDeviceInfo();
        if (deviceInfoTables == null) {
            AppLogger.logWarn(true, "sg3", new Object[] { "updateInBackground fail: deviceInfoTables is null" });
            return;
        }
        DeviceInfoTable deviceInfoTable = null;
        Iterator<DeviceInfoTable> it = deviceInfoTables.iterator();
        while (true) {
            if (it.hasNext()) {
                DeviceInfoTable table = it.next();
                if (table != null && TextUtils.equals(table.getDeviceId(), deviceId) && TextUtils.equals(oldModel, table.getProductId())) {
                    deviceInfoTable = table;
                    break;
                }
            } else {
                break;
            }
        }
        if (deviceInfoTable == null) {
            AppLogger.logWarn(true, "sg3", new Object[] { "updateInBackground fail: mismatch table" });
            return;
        }
        HiLinkDeviceEntity hiLinkDeviceEntity = JsonUtil3.fromJson(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
        if (hiLinkDeviceEntity == null) {
            AppLogger.logWarn(true, "sg3", new Object[] { "updateInBackground fail: hiLinkDeviceEntity is null" });
            return;
        }
        DeviceInfoEntity oldDeviceInfo = hiLinkDeviceEntity.getDeviceInfo();
        if (oldDeviceInfo == null) {
            AppLogger.logWarn(true, "sg3", new Object[] { "updateInBackground fail: deviceInfoEntity is null" });
            return;
        }
        oldDeviceInfo.setFirmwareVersion(deviceInfoEntity.getFirmwareVersion());
        oldDeviceInfo.setHardwareVersion(deviceInfoEntity.getHardwareVersion());
        oldDeviceInfo.setSn(deviceInfoEntity.getSn());
        // Support for a sub product id is checked with the incoming product id, not the stored
        // one.
        if (ProductUtils.isSupportSubProductId(deviceInfoEntity.getProductId())) {
            oldDeviceInfo.setSubProductId(deviceInfoEntity.getSubProductId());
        }
        // Model priority: keep the stored model; otherwise use the incoming model; otherwise use
        // the product list's model for the stored productId.
        if (TextUtils.isEmpty(oldDeviceInfo.getModel())) {
            if (TextUtils.isEmpty(deviceInfoEntity.getModel())) {
                MainHelpEntity deviceList = DeviceListManager.getDeviceListTableByDeviceId(oldDeviceInfo.getProductId());
                if (deviceList != null) {
                    oldDeviceInfo.setModel(deviceList.getDeviceModel());
                }
            } else {
                oldDeviceInfo.setModel(deviceInfoEntity.getModel());
            }
        }
        hiLinkDeviceEntity.setDeviceInfo(oldDeviceInfo);
        String deviceInfoString = JsonUtil3.toJson(hiLinkDeviceEntity);
        if (TextUtils.isEmpty(deviceInfoString)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "updateInBackground fail: deviceInfo is empty" });
            return;
        }
        // The table object is changed in memory before the background task runs; the task gets
        // both the table and the incoming entity.
        deviceInfoTable.setDeviceInfo(deviceInfoString);
        BackgroundTaskExecutor.execute(new UpdateDeviceInfoTask(deviceInfoTable, deviceInfoEntity));
    }

    /**
     * Calls removeBond through reflection on the first bonded device whose address is exactly
     * equal, and logs the returned value. No adapter, no bonds or no match does nothing.
     */
    public static void removeBondedDevice(String deviceAddress) {
        AppLogger.logInfo(true, "sg3", new Object[] { "removeBondedState" });
        Set<BluetoothDevice> bondedDeviceList = null;
        BluetoothAdapter bluetoothAdapter = AppContextHelper.getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            bondedDeviceList = Collections.emptySet();
        } else {
            bondedDeviceList = bluetoothAdapter.getBondedDevices();
        }
        if (bondedDeviceList != null && !bondedDeviceList.isEmpty()) {
            Iterator<BluetoothDevice> it = bondedDeviceList.iterator();
            while (true) {
                if (it.hasNext()) {
                    BluetoothDevice bluetoothDevice = it.next();
                    if (bluetoothDevice != null && TextUtils.equals(bluetoothDevice.getAddress(), deviceAddress)) {
                        Object removeState = ListUtils.invokeMethod(bluetoothDevice, "removeBond", new Object[0]);
                        AppLogger.logInfo(true, "sg3", new Object[] { "removeBondedState address=", SecurityHelper.maskSensitive(deviceAddress), ", result=", removeState });
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Follows the same flow as registerDeviceFromIntent, with fields read from a JSON string. mac,
     * both versions, deviceSn and productId are required; deviceModel and subModelId may be empty.
     */
    public static void registerDeviceByQueryInfo(String deviceQueryInfo) {
        if (TextUtils.isEmpty(deviceQueryInfo)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "setDeviceQueryInfo, return" });
            return;
        }
        String address = getJsonField(deviceQueryInfo, "mac");
        if (TextUtils.isEmpty(address)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "setDeviceQueryInfo ", SecurityHelper.maskSensitive(address), ", has registered" });
            return;
        }
        String firmwareVersion = getJsonField(deviceQueryInfo, "firmwareVersion");
        String hardwareVersion = getJsonField(deviceQueryInfo, "hardwareVersion");
        if (TextUtils.isEmpty(firmwareVersion) || TextUtils.isEmpty(hardwareVersion)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "setDeviceQueryInfo firm and hard version is empty" });
            return;
        }
        String serialNumber = getJsonField(deviceQueryInfo, "deviceSn");
        if (TextUtils.isEmpty(serialNumber)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "setDeviceQueryInfo serialNumber is empty" });
            return;
        }
        String sourceDeviceModel = getJsonField(deviceQueryInfo, "deviceModel");
        String productId = getJsonField(deviceQueryInfo, "productId");
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        String subModelId = getJsonField(deviceQueryInfo, "subModelId");
        boolean isRegistered = isBluetoothRegistered(address);
        boolean isSupSubId = ProductUtils.isSupportSubProductId(productId);
        boolean isValSubId = ProductUtils.isValidSubProductId(productId, subModelId);
        AppLogger.logInfo(true, "sg3", new Object[] { "registerDevice id ", SharedHelpers.concatPair(productId, subModelId), ", address ", SecurityHelper.maskSensitive(address), ", deviceModel ", sourceDeviceModel, ", isRegistered ", Boolean.valueOf(isRegistered), ", isSupportSubId ", Boolean.valueOf(isSupSubId), ", isValidSubProductId ", Boolean.valueOf(isValSubId) });
        // Products that support registration go to registerInBackground unless they are already
        // registered and shouldSkipRegister says to skip. Other products only update an existing
        // local record, matched by the address as device id and productId as the stored product
        // id.
        if (ProductUtils.isInterconnectSupportRegister(productId)) {
            if (isRegistered && shouldSkipRegister(address, serialNumber, subModelId, isSupSubId, isValSubId)) {
                return;
            }
            BleDeviceRegister.DeviceInfo deviceInfo = new BleDeviceRegister.DeviceInfo();
            deviceInfo.setProductId(productId);
            // The sub product id is sent only when it is both supported and valid; the update path
            // below stores subModelId without that check.
            if (isSupSubId && isValSubId) {
                deviceInfo.setSubProductId(subModelId);
            }
            deviceInfo.setMac(address);
            deviceInfo.setFirmwareVersion(firmwareVersion);
            deviceInfo.setHardwareVersion(hardwareVersion);
            deviceInfo.setSn(serialNumber);
            deviceInfo.setModel(sourceDeviceModel);
            registerInBackground(deviceInfo, address);
            return;
        }
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        deviceInfoEntity.setProductId(productId);
        deviceInfoEntity.setSubProductId(subModelId);
        deviceInfoEntity.setMac(address);
        deviceInfoEntity.setFirmwareVersion(firmwareVersion);
        deviceInfoEntity.setHardwareVersion(hardwareVersion);
        deviceInfoEntity.setSn(serialNumber);
        deviceInfoEntity.setModel(sourceDeviceModel);
        updateDeviceInfoInBackground(deviceInfoEntity, address, productId);
    }

    /**
     * Decides whether an already registered MAC is skipped. It skips when sub ids are unsupported
     * or invalid, when no stored record has this MAC, or when the stored sub id equals the new
     * one. Otherwise it registers again only with the same SN: stored sub A with SN S1 and new sub
     * B with SN S1 returns false and registers, while SN S2 returns true and skips.
     */
    public static boolean shouldSkipRegister(String mac, String sn, String subModelId, boolean isSupSubId, boolean isValSubId) {
        if (!isSupSubId) {
            AppLogger.logWarn(true, "sg3", new Object[] { "registerDevice not support subId" });
            return true;
        } else if (!isValSubId) {
            AppLogger.logWarn(true, "sg3", new Object[] { "registerDevice not valid subId" });
            return true;
        } else {
            DeviceInfoEntity infoEntity = null;
            Iterator<DeviceInfoTable> it = DataBaseApiBase.getDeviceInfo().iterator();
            while (true) {
                if (it.hasNext()) {
                    DeviceInfoTable table = it.next();
                    if (table == null) {
                        continue;
                    }
                    String deviceInfo = table.getDeviceInfo();
                    if (TextUtils.isEmpty(deviceInfo)) {
                        continue;
                    } else {
                        AiLifeDeviceEntity hiLinkDeviceEntity = JsonUtil3.fromJson(deviceInfo, AiLifeDeviceEntity.class);
                        if (hiLinkDeviceEntity == null) {
                            continue;
                        }
                        DeviceInfoEntity deviceInfoEntity = hiLinkDeviceEntity.getDeviceInfo();
                        if (deviceInfoEntity == null) {
                            continue;
                        } else if (TextUtils.equals(deviceInfoEntity.getMac(), mac)) {
                            infoEntity = deviceInfoEntity;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            if (infoEntity == null) {
                AppLogger.logWarn(true, "sg3", new Object[] { "registerDevice infoEntity is null" });
                return true;
            } else if (TextUtils.equals(infoEntity.getSubProductId(), subModelId)) {
                AppLogger.logWarn(true, "sg3", new Object[] { "registerDevice subId is same" });
                return true;
            } else {
                String oldSn = infoEntity.getSn();
                AppLogger.logInfo(true, "sg3", new Object[] { "registerDevice sn [", SecurityHelper.maskSensitive(oldSn), "->", SecurityHelper.maskSensitive(sn), "]" });
                return !TextUtils.equals(oldSn, sn);
            }
        }
    }

    /**
     * Seeds connectionStates from a profile proxy. Each currently connected device gets 2 in its
     * profile's slot (headset slot 0, A2DP slot 1), and the other slot is kept. Then every tracked
     * address is pushed through refreshRegisteredDevices; an empty connected list returns before
     * that refresh.
     */
    public static void onProfileConnected(BluetoothProfile profile) {
        if (profile instanceof BluetoothHeadset) {
            List<BluetoothDevice> connectedDeviceList = ((BluetoothHeadset) profile).getConnectedDevices();
            if (StringUtils2.isListEmpty(connectedDeviceList)) {
                return;
            }
            for (BluetoothDevice device : connectedDeviceList) {
                int[] connectState = connectionStates.get(device.getAddress());
                if (connectState == null || connectState.length != 2) {
                    connectionStates.put(device.getAddress(), new int[] { 2, 0 });
                } else {
                    // The existing array is changed in place, and the put stores the same object
                    // again.
                    connectState[0] = 2;
                    connectionStates.put(device.getAddress(), connectState);
                }
            }
        }
        if (profile instanceof BluetoothA2dp) {
            List<BluetoothDevice> connectedDeviceList = ((BluetoothA2dp) profile).getConnectedDevices();
            if (StringUtils2.isListEmpty(connectedDeviceList)) {
                return;
            }
            for (BluetoothDevice device2 : connectedDeviceList) {
                int[] connectState2 = connectionStates.get(device2.getAddress());
                if (connectState2 == null || connectState2.length != 2) {
                    connectionStates.put(device2.getAddress(), new int[] { 0, 2 });
                } else {
                    connectState2[1] = 2;
                    connectionStates.put(device2.getAddress(), connectState2);
                }
            }
        }
        if (refreshRegisteredDevices(connectionStates.keySet())) {
            AppLogger.logInfo(true, "sg3", new Object[] { "setConnectedDevice, has connected devices" });
        }
    }

    /**
     * Returns the device id of the first stored record whose MAC equals mac exactly. With no
     * match, or an empty mac, the input comes back unchanged, so the caller then holds an address
     * rather than an id.
     */
    public static String getDeviceIdByMac(String mac) {
        String id = mac;
        if (TextUtils.isEmpty(mac)) {
            return id;
        }
        for (DeviceInfoTable table : DataBaseApiBase.getDeviceInfo()) {
            if (table == null) {
                continue;
            }
            String deviceInfo = table.getDeviceInfo();
            if (TextUtils.isEmpty(deviceInfo)) {
                continue;
            }
            HiLinkDeviceEntity entity = JsonUtil3.fromJson(deviceInfo, AiLifeDeviceEntity.class);
            if (entity != null && entity.getDeviceInfo() != null && mac.equals(entity.getDeviceInfo().getMac())) {
                id = table.getDeviceId();
                break;
            }
        }
        return id;
    }

    public static void refreshBluetoothConnected() {
        AppLogger.logInfo(true, "sg3", new Object[] { "refreshBluetoothConnected" });
        // The key set also holds addresses whose slots are {0,0}, so disconnected devices are
        // pushed to DeviceCache as well.
        refreshRegisteredDevices(connectionStates.keySet());
    }

    /**
     * Binds only when the plugin is installed. On the main thread the bind is posted to a
     * background thread; otherwise it runs directly. Results arrive at accessoryServiceCallback.
     */
    public static void bindAccessoryService() {
        if (PluginInfoTableManager.getInstance().getInstalledPluginInfo("com.huawei.smartaudioplugin") == null) {
            AppLogger.logInfo(true, "sg3", new Object[] { "bindAccessoryService : no plugin, so no need bind accessoryService" });
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadHelper.getInstance().executeInBackground(new Runnable() {
                @Override
                public void run() {
                    BatteryService.INSTANCE.bindService(AccessoryBluetoothManager.accessoryServiceCallback);
                }
            });
        } else {
            BatteryService.INSTANCE.bindService(accessoryServiceCallback);
        }
    }

    /**
     * In the global region the device id itself is the address; elsewhere it is the MAC from the
     * converted record. It returns "" for a null table or missing info, though the MAC itself may
     * still be null.
     */
    public static String getDeviceAddress(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return "";
        }
        if (CustCommUtil.isGlobalRegion()) {
            return deviceInfoTable.getDeviceId();
        }
        HiLinkDeviceEntity deviceEntity = DeviceEntityConverter.convert(deviceInfoTable);
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return "";
        }
        return deviceEntity.getDeviceInfo().getMac();
    }

    /**
     * Returns the cached BatteryPercent while it is under 20 minutes old. Otherwise it starts an
     * SPP battery query and returns null, with BatteryQueryCallback receiving the cache key and
     * deviceId.
     */
    public static BatteryPercent queryDevicePower(String deviceId, String deviceAddress) {
        String key = SharedHelpers.newBuilderFrom(BATTERY_KEY_PREFIX).append(AnalyticsHelper.hidePrivacyInfo(deviceAddress)).toString();
        BatteryPercent batteryPercent = getCachedBattery(key);
        if (batteryPercent == null || System.currentTimeMillis() >= batteryPercent.getTimestamp() + ((long) BATTERY_EXPIRE_TIME)) {
            AppLogger.logInfo(true, "sg3", new Object[] { "queryDevicePower deviceAddress = ", SecurityHelper.maskSensitive(deviceAddress) });
            CompGoerApi api = CompGoerApi.getInstance();
            BatteryQueryCallback callback = new BatteryQueryCallback(key, deviceId);
            // query the power over SPP; when SPP is not connected, connect first if the device is bonded
            if (api.registered && BluetoothExUtils.isValidMac(deviceAddress)) {
                // Pending events are cleared and the new callback is stored in api.c before either
                // branch, replacing whatever a previous query left there.
                api.pendingEvents.clear();
                api.c = callback;
                if (api.isConnectedTo(deviceAddress)) {
                    LogUtil.info("CompGoerApi", "queryDevicePower spp connected");
                    api.targetAddress = deviceAddress;
                    ProtocolAPI.getInstance().getDeviceBattery(new QueryPowerTask(api));
                } else {
                    LogUtil.info("CompGoerApi", "queryDevicePower spp not connected");
                    // Resets the connect counters to 0 of 3 and queues "event_power" as the single
                    // pending event.
                    api.connectedTimes = 0;
                    api.totalTimes = 3;
                    api.pendingEvents.clear();
                    api.pendingEvents.add("event_power");
                    // 12 is BluetoothDevice.BOND_BONDED; an unbonded device gets no SPP connect.
                    if ((api.remoteDevice = (api.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()).getRemoteDevice(deviceAddress)).getBondState() == 12) {
                        api.connecting = true;
                        api.connectSpp(deviceAddress);
                    }
                }
            }
            // The result is also null when the API is not registered or the MAC is invalid, and in
            // that case nothing is sent.
            return null;
        }
        AppLogger.logInfo(true, "sg3", new Object[] { "use cache batteryLevel=", Integer.valueOf(batteryPercent.getMinBattery()) });
        return batteryPercent;
    }

    /**
     * Returns true when at least one stored interconnect device has a MAC in the set and was
     * pushed to DeviceCache.updateBluetoothDevice; a null database list gives false.
     */
    public static boolean refreshRegisteredDevices(Set<String> devices) {
        List<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getDeviceInfo();
        if (deviceInfoTables == null) {
            return false;
        }
        boolean isRefresh = false;
        for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
            if (deviceInfoTable != null && ProductUtils.isInterconnectDevice(deviceInfoTable.getProductId())) {
                AiLifeDeviceEntity deviceEntity = DeviceEntityConverter.convert(deviceInfoTable);
                if (deviceEntity != null && deviceEntity.getDeviceInfo() != null && devices.contains(deviceEntity.getDeviceInfo().getMac())) {
                    DeviceCache.instance.updateBluetoothDevice(deviceEntity);
                    isRefresh = true;
                }
            }
        }
        AppLogger.logInfo(true, "sg3", new Object[] { "has registered devices : ", Boolean.valueOf(isRefresh) });
        return isRefresh;
    }

    /**
     * Returns false when there is no adapter.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    /**
     * Returns "" when there is no adapter; otherwise it returns the local adapter's name.
     */
    public static String getBluetoothName() {
        BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
        if (adapter == null) {
            return "";
        }
        return adapter.getName();
    }

    /**
     * Reads the same keys as registerDeviceByQueryInfo from intent extras and applies the same
     * checks and branches; an empty mac returns here without a log.
     */
    public static void registerDeviceFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String address = safeIntent.getStringExtra("mac");
        if (TextUtils.isEmpty(address)) {
            return;
        }
        String firmwareVersion = safeIntent.getStringExtra("firmwareVersion");
        String hardwareVersion = safeIntent.getStringExtra("hardwareVersion");
        if (TextUtils.isEmpty(firmwareVersion) || TextUtils.isEmpty(hardwareVersion)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "registerDevice version is empty" });
            return;
        }
        String serialNumber = safeIntent.getStringExtra("deviceSn");
        if (TextUtils.isEmpty(serialNumber)) {
            AppLogger.logWarn(true, "sg3", new Object[] { "registerDevice deviceSn is empty" });
            return;
        }
        String sourceDeviceModel = safeIntent.getStringExtra("deviceModel");
        String productId = safeIntent.getStringExtra("productId");
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        String subModelId = safeIntent.getStringExtra("subModelId");
        boolean isRegistered = isBluetoothRegistered(address);
        boolean isSupSubId = ProductUtils.isSupportSubProductId(productId);
        boolean isValSubId = ProductUtils.isValidSubProductId(productId, subModelId);
        AppLogger.logInfo(true, "sg3", new Object[] { "registerDevice id ", SharedHelpers.concatPair(productId, subModelId), ", address ", SecurityHelper.maskSensitive(address), ", deviceModel ", sourceDeviceModel, ", isRegistered ", Boolean.valueOf(isRegistered), ", isSupportSubId ", Boolean.valueOf(isSupSubId), ", isValidSubProductId ", Boolean.valueOf(isValSubId) });
        if (ProductUtils.isInterconnectSupportRegister(productId)) {
            if (isRegistered && shouldSkipRegister(address, serialNumber, subModelId, isSupSubId, isValSubId)) {
                return;
            }
            BleDeviceRegister.DeviceInfo deviceInfo = new BleDeviceRegister.DeviceInfo();
            deviceInfo.setProductId(productId);
            if (isSupSubId && isValSubId) {
                deviceInfo.setSubProductId(subModelId);
            }
            deviceInfo.setMac(address);
            deviceInfo.setFirmwareVersion(firmwareVersion);
            deviceInfo.setHardwareVersion(hardwareVersion);
            deviceInfo.setSn(serialNumber);
            deviceInfo.setModel(sourceDeviceModel);
            registerInBackground(deviceInfo, address);
            return;
        }
        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
        deviceInfoEntity.setProductId(productId);
        deviceInfoEntity.setSubProductId(subModelId);
        deviceInfoEntity.setMac(address);
        deviceInfoEntity.setFirmwareVersion(firmwareVersion);
        deviceInfoEntity.setHardwareVersion(hardwareVersion);
        deviceInfoEntity.setSn(serialNumber);
        deviceInfoEntity.setModel(sourceDeviceModel);
        updateDeviceInfoInBackground(deviceInfoEntity, address, productId);
    }
}
