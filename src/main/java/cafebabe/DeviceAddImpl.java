/*
 * Coordinates device discovery, network configuration, binding and registration for the device add
 * flow through one process-wide instance held by SingletonHolder. init runs applyInitConfig on a
 * pool thread. That method calls initLocal once to load domain settings and start the domain and
 * white-box setup, then refreshes the product list and applies language and country from the init
 * JSON. startDeviceScan validates Wi-Fi and BLE parameters, allocates a scan session and drives
 * its DeviceDiscoverer through handler messages; stopDeviceScan stops and releases it. Bind and
 * register calls keep the manager they create in mConfigNetworkManager, mNetworkDeviceManager or
 * mBleDeviceManager, and the bind callback in runnable, so the matching stop methods can reach the
 * running work.
 */
package cafebabe;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LocaleUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceAddBleEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceAddInitEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceBindEntity;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceScanEntity;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.ClientManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

/**
 * 设备添加Impl类
 *
 */
public class DeviceAddImpl {
    private static final String TAG = "b";

    /**
     * 网络配置管理器接口
     */
    public DeviceNetworkConfigInterface mNetworkDeviceManager;

    /**
     * BLE设备注册管理器接口
     */
    public BleDeviceManager mBleDeviceManager;

    /**
     * 绑定管理器
     */
    public AddDeviceManagerInterface mConfigNetworkManager;

    /**
     * 配网绑定回调
     */
    public BindCallback runnable;
    /**
     * Guards the init flag so the check-and-set in initLocal runs once even when init is called
     * from several threads; only the flag is held under the lock, and the loading work after it
     * runs unlocked.
     */
    public final Object lock = new Object();
    /**
     * Set to true by the first initLocal call and not cleared afterwards in the shown code, so
     * later init calls skip domain loading but still redo the product list refresh and the locale
     * update.
     */
    public boolean init = false;

    public DeviceSpekeChannel deviceSpekeChannel;

    public NanConfigHandler nanConfigHandler;

    /**
     * Private, so the single instance comes from SingletonHolder on first access to
     * SingletonHolder.INSTANCE.
     */
    private DeviceAddImpl() {
        Log.info(true, TAG, "DeviceAddImpl sdkVersion ", Build.VERSION.SDK_INT);
        init = false;
        // Dispatches startup work bound to this instance through InitTaskDispatcher as soon as the
        // object is constructed, before any init call.
        InitTaskDispatcher.getInstance().dispatch(new DeviceAddInitTask(this, 3));
    }

    /**
     * 设备添加部分初始化
     *
     * @param initInfo initInfo
     */
    public void init(String initInfo) {
        Log.info(true, TAG, "device add init. buildTime ", "2021-09-29 11:55:57");
        // Returns at once; the config work runs on a pool thread, so callers cannot assume
        // domains, product list or locale are ready when init returns.
        ThreadPoolUtil.execute(() -> applyInitConfig(initInfo));
    }

    /**
     * 执行初始化配置
     *
     * @param initInfo String
     */
    private void applyInitConfig(String initInfo) {
        // 初始化域名
        initLocal();

        // The product list (main help set) is pulled before the init JSON is parsed, so this call
        // never depends on initInfo; the add run refuses to start until it is loaded.
        DeviceAddContext task = DeviceAddContext.INSTANCE;
        // The callback sets isTrustListReady from whether the store holds any entry after the
        // refresh, ignoring the returned code, so a failed refresh still leaves it true when an
        // older list was already cached.
        MainHelpStore.getInstance().mustNewest((code, msg, isUpdated) ->
            task.isTrustListReady = !MainHelpStore.getInstance().isEmpty());

        // A null or empty initInfo skips only the locale setup; domain loading and the product
        // list refresh above have already run.
        if (!TextUtils.isEmpty(initInfo)) {
            DeviceAddInitEntity addInitEntity = JsonUtil.parseObject(initInfo, DeviceAddInitEntity.class);
            // A null parse result stops here and leaves the current language and country as they
            // were.
            if (addInitEntity == null) {
                Log.warn(true, TAG, "device add part fail.");
                return;
            }
            // Language and country are taken from the parsed entity as given, with no check for
            // empty values.
            LocaleUtil.setCurrentLanguage(addInitEntity.getLanguage());
            LocaleUtil.setCurrentCountry(addInitEntity.getCountry());
        }
    }

    /**
     * 停止配网
     */
    public void stopNetworkConfig() {
        // Reads the field once into a local so the null check and the stop call use the same
        // manager, even if a bind call replaces the field meanwhile.
        AddDeviceManagerInterface addDeviceManager = mConfigNetworkManager;
        if (addDeviceManager != null) {
            addDeviceManager.stopNetworkConfig();
        }
    }

    /**
     * 开始扫描设备
     *
     * @param deviceScanEntity 扫描配置实体
     * @param callerInfo       调用端信息
     * @param callback         扫描回调
     */
    public void startDeviceScan(DeviceScanEntity deviceScanEntity, @Nullable ClientInfoEntity callerInfo, AddDeviceDiscoveryCallback callback) {
        // Without a callback nothing can be reported, so the call only logs and returns.
        if (callback == null) {
            Log.warn(true, TAG, "scanDeviceCallback is null");
            return;
        }
        if (deviceScanEntity == null) {
            Log.warn(true, TAG, "startDeviceScan input is null");
            // -4 is also reported when neither scan type passes validation and when bind input is
            // null.
            callback.onFailure(-4);
            return;
        }
        // 尝试更新main_help缓存
        CloudSync.syncMainHelp(AppContext2.application);
        Log.info(true, "m", "device add try update mainHelp");
        MainHelpStore.getInstance().justExist(null);
        // 更新扫描SSID列表
        Log.info(true, "m", "updateSsidRules: in");
        // If the SSID rules loader started recently, this request joins it instead of starting
        // another loader.
        if (SsidRulesLoader.isRecentlyStarted()) {
            SsidRulesLoader.addRequest(null);
        } else {
            new SsidRulesLoader(null).executeParallel();
        }
        //进行扫描参数校验
        int scanType = deviceScanEntity.getScanType();
        int scanCount = deviceScanEntity.getScanCount();
        int scanInterval = deviceScanEntity.getScanInterval();
        int scanTime = deviceScanEntity.getScanTime();
        Log.info(true, TAG, "startDeviceScan scanType ", scanType, ",scanCount ", scanCount,
                ",scanInterval ", scanInterval, ",scanTime ", scanTime);
        // Each transport is validated on its own; the scan goes ahead if either passes, and only
        // the passing ones are started.
        boolean isValidWifiParam = true;
        boolean isValidBleParam = true;
        // Wi-Fi scanning is enabled when scanType has bit 0 or bit 2 set (mask 5), BLE when bit 1
        // is set (mask 2). For example scanType 2 turns Wi-Fi off here and keeps BLE, while
        // scanType 7 tries both.
        if ((scanType & 5) == 0) {
            Log.info(true, TAG, "startDeviceScan scanType not support wifi");
            isValidWifiParam = false;
        } else if ((scanCount < 0) || (scanCount > 20)) {
            Log.warn(true, TAG, "startDeviceScan scanCount parameter invalid");
            isValidWifiParam = false;
        } else if ((scanInterval < 0) || (scanInterval > 10000)) {
            Log.warn(true, TAG, "startDeviceScan scanInterval parameter invalid");
            isValidWifiParam = false;
        }
        if ((scanType & 2) == 0) {
            Log.info(true, TAG, "startDeviceScan scanType not support ble");
            isValidBleParam = false;
        } else if (scanTime < 6000 || scanTime > 30000) {
            isValidBleParam = false;
        }
        if (!isValidWifiParam && !isValidBleParam) {
            Log.warn(true, TAG, "startDeviceScan scantype not support ", scanType);
            callback.onFailure(-4);
            return;
        }
        // A session is allocated before any scan starts; an empty id means none could be given and
        // is reported as 601.
        String sessionId = ScanSessionManager.getInstance().allocateScanSession(callerInfo);
        if (TextUtils.isEmpty(sessionId)) {
            Log.warn(true, TAG, "startDeviceScan sessionId null");
            callback.onFailure(601);
            return;
        }
        DeviceDiscoverer scanDevice = ScanSessionManager.getInstance().getScanManager(sessionId);
        // The session is released on this path so a failed lookup does not leave it allocated.
        if (scanDevice == null) {
            Log.warn(true, TAG, "startDeviceScan deviceDiscover null");
            callback.onFailure(-1);
            ScanSessionManager.getInstance().releaseScanSession(sessionId);
            return;
        }
        // 监听扫描调用端异常退出
        ScanSessionManager sessionManager = ScanSessionManager.getInstance();
        // Each caller's info is added to scanClients once and gets one package listener; later
        // scans from an equal ClientInfoEntity skip this step.
        if (callerInfo != null && !sessionManager.scanClients.contains(callerInfo)) {
            Log.info(true, "g", "addScanPackageListener ", CommonLibUtil.fuzzyHalfData(callerInfo.getPackageName()),
                    ", ", callerInfo.getPid(), ", ", callerInfo.getUid());
            sessionManager.scanClients.add(callerInfo);
            ClientManager.getInstance().addPackageListener(callerInfo.getPackageName(), sessionManager.packageListener);
        }
        // 返回session给调用端
        callback.onSessionCreated(sessionId);

        // 执行扫描
        if (isValidWifiParam) {
            Log.info(true, "f", "scanDeviceWifiAp in ", scanCount, ", ", scanInterval, ", ", scanType);
            scanDevice.callback = callback;
            scanDevice.scanType = scanType;
            // Defaults to 5 Wi-Fi rounds unless scanCount is non-zero, and keeps the discoverer's
            // existing scanInterval when it is zero; for example scanCount 0 with scanInterval
            // 3000 gives scanCount 5 and scanInterval 3000.
            scanDevice.scanCount = 5;
            if (scanCount != 0) {
                scanDevice.scanCount = scanCount;
            }
            if (scanInterval != 0) {
                scanDevice.scanInterval = scanInterval;
            }
            // Message 1000 is removed before it is sent, so repeated starts leave only one pending
            // Wi-Fi scan message in the queue.
            Handler handler = scanDevice.handler;
            if (handler != null) {
                handler.removeMessages(1000);
                scanDevice.handler.sendEmptyMessage(1000);
            }
            // scanTaskCount rises by one for each transport this call starts on the discoverer.
            scanDevice.scanTaskCount.incrementAndGet();
        }
        // BLE scanning needs the handler: message 1001 is posted 2000 ms after the call and 1003
        // after scanTime ms, so with scanTime 6000 they fire at 2 s and 6 s.
        if (isValidBleParam && scanDevice.handler != null) {
            Log.info(true, "f", "scanBleDevice: ", scanTime);
            scanDevice.callback = callback;
            scanDevice.handler.sendEmptyMessageDelayed(1001, 2000L);
            scanDevice.handler.sendEmptyMessageDelayed(1003, scanTime);
            scanDevice.scanTaskCount.incrementAndGet();
        }
    }

    /**
     * 停止设备扫描
     *
     * @param sessionId 扫描会话session
     */
    public void stopDeviceScan(String sessionId) {
        Log.info(true, TAG, "stopDeviceScan session ", CommonLibUtil.fuzzyData(sessionId));
        // Empty ids and unknown sessions return quietly, since there is no callback to report to.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        DeviceDiscoverer scanDevice = ScanSessionManager.getInstance().getScanManager(sessionId);
        if (scanDevice == null) {
            return;
        }
        // The discoverer is stopped before its session is released.
        scanDevice.stop();
        ScanSessionManager.getInstance().releaseScanSession(sessionId);
    }

    /**
     * 开始配网绑定
     *
     * @param bindEntity     设备详情
     * @param addDeviceInfo  详细设备信息
     * @param deviceCallback 绑定结果回调
     */
    public void startDeviceBind(DeviceBindEntity bindEntity, AddDeviceInfo addDeviceInfo, BindCallback deviceCallback) {
        if(deviceCallback == null) {
            Log.warn(true, TAG, "deviceBindCallback is null");
            return;
        }
        if(bindEntity == null || addDeviceInfo == null) {
            Log.warn(true, TAG, "deviceBindEntity or addDeviceInfo is null");
            deviceCallback.onFailure(-4);
            return;
        }
        String sourceType = addDeviceInfo.getSourceType();
        Log.info(true, TAG, "onClick deviceSourceType ", sourceType);
        // The manager is chosen by source type: softap, ble_device, and any other value falls back
        // to DeviceRegisterManager.
        if ("softap".equals(sourceType)) {
            this.mConfigNetworkManager = SoftApAddDeviceManager.create(AppContext2.context);
        } else if ("ble_device".equals(sourceType)) {
            Context context = AppContext2.context;
            BleDeviceAddTask bleManager = null;
            // With no context, bleManager stays null and the final null check skips
            // startNetworkConfig.
            if (context != null) {
                int configType = bindEntity.getConfigType();
                Log.info(true, "e", "create-advBle manager, config type: ", configType);
                // configType 0 chooses between BleAdvHmsAuthManager and the plain
                // BleAdvDeviceAddTask from the product's netConfigType.
                if (configType == 0) {
                    String productId;
                    // productId falls back to empty when the entity has no AddDeviceInfo, which
                    // skips the store lookup and selects BleAdvDeviceAddTask.
                    if (bindEntity.getAddDeviceInfo() != null) {
                        productId = bindEntity.getAddDeviceInfo().getProductId();
                    } else {
                        productId = "";
                    }
                    boolean isHmsAuthDevice = false;
                    if (!TextUtils.isEmpty(productId)) {
                        MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(productId);
                        if (mainHelpEntity == null) {
                            Log.warn(true, "g", "mainHelpEntity is null, productId: ", productId);
                        } else {
                            String netConfigType = mainHelpEntity.getNetConfigType();
                            if (netConfigType == null) {
                                Log.warn(true, "g", "netConfigType is invalid");
                            } else if (Arrays.asList(netConfigType.split("\\|")).contains("deviceHmsQrCodeAuth")) {
                                Log.info(true, "g", "netConfigType is hilink ble hms auth device");
                                isHmsAuthDevice = true;
                            }
                        }
                    }
                    bleManager = isHmsAuthDevice ? new BleAdvHmsAuthManager(context, bindEntity)
                            : new BleAdvDeviceAddTask(context, bindEntity);
                } else if (configType == 1) {
                    bleManager = new AdvBleConfigType1Manager(context, bindEntity);
                } else if (configType == 2) {
                    bleManager = new AdvBleConfigType2Manager(context, bindEntity);
                } else if (configType == 3) {
                    // Proxy registration is the advanced BLE add task's own flow.
                    bleManager = new BleAdvDeviceAddTask(context, bindEntity);
                } else {
                    // Unknown config types leave bleManager null, so no network config starts.
                    Log.warn(true, "e", "create-advBle manager fail, error config type: ", configType);
                }
            }
            // The field is overwritten even with null, so a later stopNetworkConfig call only
            // reaches the manager created by the latest bind.
            this.mConfigNetworkManager = bleManager;
        } else {
            this.mConfigNetworkManager = DeviceRegisterManager.createManager(AppContext2.context);
        }

        // The callback is stored in runnable only when a manager exists; stopDeviceBind later
        // reads its registerManager.
        if (this.mConfigNetworkManager != null) {
            this.runnable = deviceCallback;
            mConfigNetworkManager.startNetworkConfig(bindEntity.getHomeId(), bindEntity.getSsid(), bindEntity.getPassword(), addDeviceInfo, runnable);
        }
    }

    /**
     * 开始设备注册
     *
     * @param homeId         家庭标识符
     * @param deviceInfo     详细设备信息
     * @param registerResult 设备绑定结果回调
     */
    public void startDeviceRegister(String homeId, AddDeviceInfo deviceInfo, RegistrationProgressCallback registerResult) {
        if (registerResult == null) {
            Log.warn(true, TAG, "deviceRegisterCallback is null");
            return;
        }
        if (deviceInfo == null) {
            Log.warn(true, TAG, "startDeviceRegister addDeviceInfo is null");
            registerResult.onFailure(301);
            return;
        }
        // The new manager replaces any earlier one in mNetworkDeviceManager; if createManager
        // returns null the field becomes null and the callback hears nothing.
        DeviceRegisterManager registerManager = DeviceRegisterManager.createManager(AppContext2.context);
        this.mNetworkDeviceManager = registerManager;
        if (registerManager != null) {
            registerManager.startRegister(homeId, deviceInfo, registerResult);
        }
    }

    /**
     * 注册音箱设备
     *
     * @param addDeviceInfo   详细设备信息
     * @param configInfo      设备配网信息
     * @param registerResult2 设备配网结果回调
     */
    public void registerSpeakerBleDevice(AddDeviceInfo addDeviceInfo, BleConfigInfo configInfo, RegistrationProgressCallback registerResult2) {
        // The manager is created on first use and reused by later speaker registrations and by
        // stopSpeakerRegister, both of which cast it back to DeviceRegisterManager.
        if (this.mBleDeviceManager == null) {
            this.mBleDeviceManager = DeviceRegisterManager.createManager(AppContext2.context);
        }
        if (this.mBleDeviceManager != null) {
            Log.info(true, TAG, "create add device manager success, speaker device to register.");
            DeviceRegisterManager registerManager = (DeviceRegisterManager) this.mBleDeviceManager;
            // A null configInfo returns after the manager exists but before any state is reset,
            // and the callback is not told.
            if (configInfo == null) {
                Log.warn(true, "e", "add device manager fail, config info is null.");
                return;
            }
            registerManager.registerResultCallback = registerResult2;
            Log.info(true, "e", "add device manager, start register speaker.");
            // Register state is reset before the speaker registers, so a new registration does not
            // see the previous result.
            registerManager.ticks = 25;
            registerManager.deviceMac = null;
            registerManager.registerState = 0;
            registerManager.registerCallback = registerManager.verifyCallback;
            registerManager.addDeviceInfo = addDeviceInfo;
            registerManager.resetRegisterState();
            // The status provider is built on first use and kept on the manager, so the speaker
            // register it holds persists between calls until stopSpeakerRegister clears it.
            if (registerManager.statusProvider == null) {
                registerManager.statusProvider = DeviceStatusProvider.create(registerManager.context);
            }
            DeviceStatusProvider speakerManager = registerManager.statusProvider;
            RegistrationProgressCallback callback = registerManager.registerResultCallback;
            // This check comes after the reset, so a null addDeviceInfo still clears the earlier
            // register state before returning.
            if (addDeviceInfo == null || callback == null) {
                Log.warn(true, "j", "inputs is null.");
                return;
            }
            Log.info(true, "j", "add speaker ble device mgr, registerSpeakerBleDevice ", addDeviceInfo.getSourceType());
            // SpeakerBleFactory is used only when no register is cached, so a later call with
            // another device reuses the existing register until stopSpeakerRegister sets it to
            // null.
            if (speakerManager.speakerManager == null) {
                Log.info(true, "j", "create speaker manager in register.");
                speakerManager.speakerManager = SpeakerBleFactory.create(addDeviceInfo);
            }
            speakerManager.speakerManager.register(addDeviceInfo, configInfo, callback);
        }
    }

    /**
     * Binds a speaker with a BLE config already built (e.g. after an access token refresh): the
     * speaker registration runs with the config and its results go to the bind callback.
     */
    public void startDeviceBindWithConfig(AddDeviceInfo addDeviceInfo, BleConfigInfo configInfo,
            final BindCallback bindCallback) {
        if (bindCallback == null) {
            Log.warn(true, TAG, "bindCallback is null");
            return;
        }
        // Stored like in startDeviceBind so stopDeviceBind can reach the callback's
        // registerManager.
        this.runnable = bindCallback;
        // Only success, failure and status events reach bindCallback; verify code and session
        // events are logged and go no further.
        registerSpeakerBleDevice(addDeviceInfo, configInfo, new RegistrationProgressCallback() {
            @Override
            public void onSuccess(Object result) {
                bindCallback.onSuccess(result);
            }

            @Override
            public void onFailure(Object error) {
                bindCallback.onFailure(error);
            }

            @Override
            public void onStatus(int status) {
                bindCallback.onStatus(status);
            }

            @Override
            public void onVerifyCodeReceived(GetVerifyCodeEntity verifyCodeEntity) {
                Log.info(true, TAG, "bind with config: verify code received");
            }

            @Override
            public void onVerifyCodeWritten() {
                Log.info(true, TAG, "bind with config: verify code written");
            }

            @Override
            public void onSessionCreated() {
                Log.info(true, TAG, "bind with config: session created");
            }
        });
    }

    /**
     * 停止音箱设备注册
     *
     * @param isRegisterManual 是否手动注册
     */
    public void stopSpeakerRegister(boolean isRegisterManual) {
        // Does nothing until a speaker registration has created the manager.
        if (this.mBleDeviceManager != null) {
            DeviceRegisterManager registerManager = (DeviceRegisterManager) this.mBleDeviceManager;
            if (registerManager.statusProvider == null) {
                registerManager.statusProvider = DeviceStatusProvider.create(registerManager.context);
            }
            DeviceStatusProvider speakerManager = registerManager.statusProvider;
            Log.info(true, "j", "stopSpeakerBleDeviceRegister");
            SpeakerBleRegister speakerRegister = speakerManager.speakerManager;
            if (speakerRegister != null) {
                // A manual stop uses the register's own stopRegister; otherwise all pending
                // handler work is dropped and message 0 is posted on the cleared handler.
                if (isRegisterManual) {
                    speakerRegister.stopRegister();
                } else {
                    Log.info(true, "a", "stopDeviceRegisterDirectly");
                    Handler handler = speakerRegister.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        speakerRegister.handler.sendEmptyMessage(0);
                    }
                }
                // Clearing the cached register makes the next registerSpeakerBleDevice build a new
                // one from its device info.
                speakerManager.speakerManager = null;
            }
            registerManager.stopRegister();
        }
    }

    /**
     * 停止配网和设备注册
     */
    public void stopDeviceBind() {
        // Network config and registration are stopped independently, and either one may be absent.
        if (mConfigNetworkManager != null) {
            Log.info(true, TAG, "device bind stop networkConfig");
            mConfigNetworkManager.stopNetworkConfig();
        }
        if (this.runnable != null) {
            Log.info(true, TAG, "device bind stop register");
            Log.info(true, TAG, "stop register during stopDeviceBind");
            // The register manager comes from the stored bind callback and is stopped through a
            // cast to DeviceRegisterManager.
            DeviceNetworkConfigInterface registerManager = this.runnable.registerManager;
            if (registerManager != null) {
                ((DeviceRegisterManager) registerManager).stopRegister();
            }
        }
    }

    /**
     * 配网一键绑定注册设备
     *
     * @param deviceConfigInfo 设备配网信息
     * @param resultCallback   注册结果回调
     */
    public void oneKeyBleRegisterDevice(DeviceAddBleEntity deviceConfigInfo, BaseCallback<Object> resultCallback) {
        // The manager is created and stored before the inputs are checked, so
        // mNetworkDeviceManager is replaced even when the call then returns early.
        DeviceRegisterManager deviceManager = DeviceRegisterManager.createManager(AppContext2.context);
        this.mNetworkDeviceManager = deviceManager;
        if (deviceManager != null) {
            if (deviceConfigInfo == null || resultCallback == null) {
                Log.warn(true, "e", "oneKeyRegisterDevice parameter is abnormal");
                return;
            }
            // An empty home id is reported as -1 with an empty description and a null result.
            if (TextUtils.isEmpty(deviceConfigInfo.getHomeId())) {
                Log.warn(true, "e", "HomeId is empty");
                resultCallback.onResult(-1, "", null);
                return;
            }
            String homeId = deviceConfigInfo.getHomeId();
            if (TextUtils.isEmpty(homeId)) {
                Log.warn(true, "m", "oneKeyBleRegisterDevice homeId is empty");
                resultCallback.onResult(-4, "", "");
                return;
            }
            Log.info(true, "m", "oneKeyBleRegisterDevice");
            // The occupy work runs in parallel, and its outcome reaches resultCallback through the
            // OneKeyRegisterCallback wrapper.
            new DeviceOccupyHelper(deviceConfigInfo, new CloudSync.OneKeyRegisterCallback(resultCallback)).executeParallel();
        }
    }

    /**
     * 判断SDK版本号是否不低于8.0
     *
     * @return true为不低于8.0
     */
    public final boolean isSdkAtLeastO() {
        // Build.VERSION_CODES.O is API level 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, under the class initialization lock, the first
     * time this nested class is used.
     */
    public static class SingletonHolder {
        public static final DeviceAddImpl INSTANCE = new DeviceAddImpl();
    }

    public final void initLocal() {
        // Only the check-and-set of init is locked, so a second caller can return before the first
        // has finished loading domains.
        synchronized (this.lock) {
            if (this.init) {
                com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, TAG, "initLocal already init");
                return;
            }
            this.init = true;
        }
        com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, TAG, "initLocal init");

        AuthConfig.setCredentials("Jqmh7ude5v1hyhDT82Qu=I5qmni9an8jk7", "Jqbh7msl2p6tytRT96Ce=D2ytYUSwqjnwRVuVRgVzbpm50");

        // 从assets加载域名配置
        DeviceAddDomainTable domainConfig = DeviceAddDomainTable.instance;
        Log.debug(TAG, "loadProperties start");
        Context assetContext = AppContext2.context;
        if (assetContext != null) {
            AssetManager assets = assetContext.getAssets();
            if (assets != null) {
                // A missing asset or a read error is logged and leaves properties empty or partly
                // filled; domainMap then gets whatever was read.
                Properties properties = new Properties();
                InputStream stream = null;
                try {
                    stream = assets.open("ailife_domain.properties");
                    if (stream != null) {
                        properties.load(stream);
                        Log.info(true, TAG, "loadProperties finished");
                    }
                } catch (IOException e) {
                    Log.error(true, TAG, "loadProperties found exception");
                } finally {
                    // The stream is closed in finally on both paths, and a close error is only
                    // logged.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            Log.error(true, TAG, "loadProperties found exception when close");
                        }
                    }
                }
                // Only String keys and values are copied; put overwrites any entry with the same
                // key already in domainMap.
                for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                    if (entry.getKey() instanceof String && entry.getValue() instanceof String) {
                        domainConfig.domainMap.put((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                Log.debug(TAG, "loadProperties size ", domainConfig.domainMap.size());
            }
        }
        // GetDomainTask runs even when no context or assets were available, starting from whatever
        // domainMap already holds.
        new GetDomainTask(null).executeParallel();

        Context context = AppContext2.context;
        // White-box init needs a context and is skipped without one.
        if (context != null) {
            com.huawei.iotplatform.appcommon.base.openapi.log.Log.info(true, TAG, "initLocal init wb");
            HwIotSdk.initWhiteBox(context);
        }
    }
}
