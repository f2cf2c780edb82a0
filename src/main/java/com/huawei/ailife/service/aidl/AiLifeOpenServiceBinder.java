/*
 * Exposes device control and query operations to other apps as a binder service. Each incoming
 * transaction except code 1 first passes the signature and permission checks in onTransact, then
 * the called method checks the caller's scopes by calling uid and hands the work to the
 * device-manager, device-config, local-control, home, ability-profile or device-add APIs. Most
 * results travel back asynchronously through the caller's ICommCallback via commonCallback, which
 * turns any data into a string with onResponse. A few paths (getMetaData cases 1 and 2, and
 * internalAction case 3) block the binder thread on a CountDownLatch until an asynchronous answer
 * arrives. Event subscriptions and the device fetch timestamp live in shared singletons and are
 * read and written from whichever binder thread serves the call.
 */
package com.huawei.ailife.service.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import cafebabe.ApiReporter;
import cafebabe.AbilityDataHandler;
import cafebabe.CallbackWrapper;
import cafebabe.DeviceEventCallback;
import cafebabe.EventDispatcher2;
import cafebabe.HiLinkDeviceService;
import cafebabe.HomeManager;
import cafebabe.JsonMapUtil;
import cafebabe.ListUtil2;
import cafebabe.PermissionCallbackHelper;
import cafebabe.OpenServiceCallerChecker;
import cafebabe.PrivacySignManager;
import cafebabe.ProfileCallbackHelper;
import cafebabe.ScopeManager;
import cafebabe.SubscriptionRegistry;

import com.huawei.ailife.service.openapi.model.HiLinkDevice;
import com.huawei.ailife.service.openapi.model.UserSettingDataEntity;
import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.standardapi.DeviceAddStandardApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceConfigApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.db.store.AbilityProfileManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ServiceGroupManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.AbilityProfile;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientRequest;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.ClientManager;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.LocalControlApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every override below runs on a binder thread for a remote caller, so Binder.getCallingUid and
 * getCallingPid identify the client only while the method is still on that thread. For this reason
 * each method reads them up front, before handing lambdas to asynchronous APIs.
 */
public final class AiLifeOpenServiceBinder extends IAiLifeOpenService.Stub {
    public static final String TAG = "AiLifeOpenServiceBinder";

    // This method responds the info to caller.
    // auth code:com.huawei.ailife.RequestCloud
    @Override
    public void attach(List<String> deviceList, Bundle bundle, ICommCallback callback) {
        // The scope is checked for the calling uid. On failure the client gets -9 with "no scope"
        // and nothing is queried.
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(), "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }

        // Operation code 1 is passed for attach, and detach passes 2 on the same path. The
        // returned list reaches the client through onResponse, so a null list arrives as "" and
        // anything else arrives as JSON.
        HiLinkDeviceService.instance.queryPackageDevices(deviceList, 1,
                (errorCode, msg, dataList) -> commonCallback(callback, errorCode, msg, onResponse(dataList)));
    }

    // This method is used to disconnect the
    // device from the client.
    @Override
    public void detach(List<String> deviceList, Bundle bundle, ICommCallback callback) {
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(), "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }

        HiLinkDeviceService.instance.queryPackageDevices(deviceList, 2,
                (errorCode, msg, dataList) -> commonCallback(callback, errorCode, msg, onResponse(dataList)));

    }

    // Executes a named action of the service group on the device, in the cloud or locally by "mode".
    @Override
    public void executeAction(String deviceId, String actionName, Bundle bundle, ICommCallback callback) {
        // The arguments are validated before the scope check, so empty input answers -4 even for a
        // caller that lacks the scopes.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(actionName)) {
            commonCallback(callback, -4, "parameter invalid", "");
            return;
        }

        // Both scope names are given to a single hasScope call. A failure here answers -9 with
        // "scope check failed" rather than "no scope".
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(),
                "com.huawei.ailife.RequestCloud", "com.huawei.ailife.CloudControl")) {
            commonCallback(callback, -9, "scope check failed", "");
            return;
        }

        // The package that owns the calling uid must be allowed to use this device. Otherwise the
        // answer is -10 and no lookup or command takes place.
        if (!ClientAppManager.getInstance()
                .isDeviceSupport(PackageUtil.getPackageNameByUid(Binder.getCallingUid()), deviceId)) {
            commonCallback(callback, -10, "device not support", "");
            return;
        }

        BaseCallback baseCallback = (errorCode, msg, result) -> commonCallback(callback, errorCode, msg, result);

        // The device must be known locally, because its product id selects the service group
        // entries below.
        HiLinkDeviceEntity device = DeviceMgrOpenApi.getDevice(deviceId);
        if (device == null) {
            baseCallback.onResult(-1, "device not found", "");
            return;
        }
        // mode is 0 when the bundle is missing or has no "mode" key. With 0 the action goes
        // through the cloud property path, and with 1 it goes as a local command. Any other value
        // sends nothing, and the callback is never called.
        int mode = 0;
        if (bundle != null) {
            mode = bundle.getInt("mode", 0);
        }
        // The action name and the product id together select both the characteristic map and the
        // service id. For example, the same actionName on two product ids can resolve to different
        // services.
        Map<String, Object> characteristicMap = ServiceGroupManager.getInstance()
                .getCharacteristicMap(actionName, device.getProdId());
        String serviceId = ServiceGroupManager.getInstance().getServiceId(actionName, device.getProdId());
        if (mode == 0) {
            DeviceMgrOpenApi.modifyDeviceProperty(deviceId, serviceId, characteristicMap, baseCallback);
        } else if (mode == 1) {
            LocalControlApi.getInstance().sendCommand(
                    HiLinkDeviceService.instance.buildControlParams(deviceId, serviceId, characteristicMap, bundle),
                    baseCallback);
        }
    }

    // jsonParam is a key-value map of the properties to set
    @Override
    public void sendCommand(String cmd, String data, String jsonParam, Bundle bundle, ICommCallback callback) {
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(),
                "com.huawei.ailife.RequestCloud", "com.huawei.ailife.CloudControl")) {
            commonCallback(callback, -9, "scope check failed", "");
            return;
        }

        // The support check runs on cmd, which is then passed where executeAction passes the
        // device id. data takes the place of the service id.
        if (!ClientAppManager.getInstance()
                .isDeviceSupport(PackageUtil.getPackageNameByUid(Binder.getCallingUid()), cmd)) {
            commonCallback(callback, -10,
                    "device not support", "");
            return;
        }

        BaseCallback baseCallback = (errorCode, msg, result) -> commonCallback(callback, errorCode, msg, result);

        int mode = 0;
        if (bundle != null) {
            mode = bundle.getInt("mode", 0);
        }
        // jsonParam is parsed into the property map that is sent in either mode.
        Map<String, Object> map = JsonUtil.fromJsonObject(jsonParam);
        if (mode == 0) {
            DeviceMgrOpenApi.modifyDeviceProperty(cmd, data, map, baseCallback);
        } else if (mode == 1) {
            LocalControlApi.getInstance().sendCommand(
                    HiLinkDeviceService.instance.buildControlParams(cmd, data, map, bundle), baseCallback);
        }
    }

    @Override
    public String getMetaData(int cmd, String deviceId, Bundle bundle) {
        // isSupportScope is given no callback here, so a caller without the scope just gets ""
        // back and is not told why.
        if (!isSupportScope(null, "com.huawei.ailife.RequestCloud")) {
            return "";
        }

        String metaData = "";
        // cmd 0 returns the original main help for a non-empty deviceId. cmd 1 returns the profile
        // and cmd 2 the chat menu, both fetched synchronously. Any other cmd returns "". A null
        // from either helper becomes "" through onResponse.
        switch (cmd) {
            // get orig metadata
            case 0:
                if (!TextUtils.isEmpty(deviceId)) {
                    metaData = DeviceConfigApi.getOrigMainHelp(deviceId);
                }
                break;
            // get profile
            case 1:
                metaData = getProfile(deviceId);
                break;
            // get chat menu
            case 2:
                metaData = getChatMenu(deviceId);
                break;
            default:
                break;
        }
        return onResponse(metaData);
    }

    /**
     * The asynchronous chat menu query is made synchronous. The handler is given the result list
     * and the latch, and await has no timeout, so this method returns only after the latch reaches
     * zero or the thread is interrupted. An empty deviceId skips the query and returns null.
     */
    private String getChatMenu(String deviceId) {
        List<String> results;
        String chatMenu = null;
        if (!TextUtils.isEmpty(deviceId)) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            results = new ArrayList<>(1);
            DeviceConfigApi.getDeviceChatMenu(deviceId,
                (errorCode, msg, result) -> ProfileCallbackHelper.handleChatMenuResult(results, countDownLatch, errorCode, msg, result));
            try {
                countDownLatch.await();
            } catch (InterruptedException exception) {
                Log.error(true, "ul", new Object[]{" getProfile exception"});
            }
            // Only the first collected item is returned. An empty list leaves null, which
            // getMetaData turns into "".
            if (!results.isEmpty()) {
                chatMenu = ListUtil2.getFirstItem(results);
            }
        }
        return chatMenu;
    }

    /**
     * Same blocking pattern as getChatMenu, using the device profile query and its own result
     * handler.
     */
    private String getProfile(String deviceId) {
        List<String> results;
        String profile = null;
        if (!TextUtils.isEmpty(deviceId)) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            results = new ArrayList<>(1);
            DeviceConfigApi.getDeviceProfile(deviceId,
                (errorCode, msg, result) -> ProfileCallbackHelper.handleProfileResult(results, countDownLatch, errorCode, msg, result));
            try {
                countDownLatch.await();
            } catch (InterruptedException exception) {
                Log.error(true, "ul", new Object[]{" getProfile exception"});
            }
            if (!results.isEmpty()) {
                profile = ListUtil2.getFirstItem(results);
            }
        }
        return profile;
    }

    @Override
    public void getDevices(int cmd, Bundle bundle, ICommCallback callback) {
        int callingUid = Binder.getCallingUid();
        if (!ScopeManager.getInstance().hasScope(callingUid, "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }
        String pkgName = PackageUtil.getPackageNameByUid(callingUid);

        // A result with code 0 and a non-null list is sent as JSON. Any other result, including
        // success with a null list, is sent with "" as data so the client never gets a "null"
        // payload.
        BaseCallback<List<HiLinkDevice>> baseCallback = (errorCode, msg, data) -> 
            {
                Log.info(true, "AiLifeOpenServiceBinder", new Object[] { "getDevices result:", Integer.valueOf(errorCode) });
                if (errorCode == 0 && data != null) {
                    Log.info(true, "AiLifeOpenServiceBinder", new Object[] { "getDevices size:", Integer.valueOf(data.size()) });
                    commonCallback(callback, errorCode, msg, data);
                    return;
                }
                commonCallback(callback, errorCode, msg, "");
            };

        // cmd 0 uses fetchHiLinkDevices and cmd 1 uses fetchDevicesWithPackage. cmd 2 chooses
        // between them by how long ago the last package fetch happened. Any other cmd does
        // nothing, and the callback is never called.
        switch (cmd) {
            case 0:
                HiLinkDeviceService.instance.fetchHiLinkDevices(pkgName, baseCallback);
                return;
            case 1:
                HiLinkDeviceService.instance.fetchDevicesWithPackage(pkgName, baseCallback);
                return;
            case 2:
                Log.info(true, "wl", new Object[] { "getDeviceAuto lastTime:",
                        Long.valueOf(HiLinkDeviceService.instance.lastFetchTime), " interval:",
                        Integer.valueOf(HiLinkDeviceService.instance.retryIntervalMs) });
                // Within the interval after the last query, the cached devices are returned
                if (HiLinkDeviceService.instance.lastFetchTime != 0L
                        && System.currentTimeMillis() - HiLinkDeviceService.instance.lastFetchTime
                        <= HiLinkDeviceService.instance.retryIntervalMs) {
                    HiLinkDeviceService.instance.fetchHiLinkDevices(pkgName, baseCallback);
                } else {
                    // lastFetchTime is shared state on the service instance, and only this branch
                    // sets it. Example with retryIntervalMs 3000 and lastFetchTime 10000: at 12000
                    // the gap is 2000, which is within the interval, so fetchHiLinkDevices
                    // answers. At 14000 the gap is 4000, so the stamp becomes 14000 and a package
                    // fetch runs. A stamp of 0 means no fetch yet and always takes this branch.
                    HiLinkDeviceService.instance.lastFetchTime = System.currentTimeMillis();
                    HiLinkDeviceService.instance.fetchDevicesWithPackage(pkgName, baseCallback);
                }
                return;
        }
    }

    @Override
    public void getDeviceByService(int cmd, String serviceName, Bundle bundle, ICommCallback callback) {
        int callingUid = Binder.getCallingUid();
        if (!ScopeManager.getInstance().hasScope(callingUid, "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }
        if (TextUtils.isEmpty(serviceName)) {
            commonCallback(callback, -4, "param invalid", "");
            return;
        }
        String pkgName = PackageUtil.getPackageNameByUid(callingUid);

        BaseCallback<List<HiLinkDevice>> baseCallback = (errorCode, msg, data) -> 
            {
                commonCallback(callback, errorCode, msg, data);
            };

        // cmd 0 answers right away from local data. It takes the devices attached to the caller's
        // package, keeps those matching the client and the service ability, and converts them. cmd
        // 1 first fetches the package's devices through the device manager and filters them in
        // onFilteredDevices. Other cmd values never answer.
        switch (cmd) {
            case 0:
                List<HiLinkDeviceEntity> filteredDevices = HiLinkDeviceService.instance.filterAttachedDevices(pkgName);
            
                List<HiLinkDeviceEntity> transDeviceIds = HiLinkDeviceService.instance.filterByClientAndAbility(pkgName, serviceName, filteredDevices);
                
                List<HiLinkDevice> result = HiLinkDeviceService.instance.convertDevices(transDeviceIds);
                if (baseCallback != null) {
                    baseCallback.onResult(0, "success", result);
                }
                return;
            case 1:
                DeviceMgrOpenApi.getDevicesWithPackage(pkgName, 
                (errorCode, msg, data) -> HiLinkDeviceService.instance.onFilteredDevices(baseCallback, pkgName, serviceName, errorCode, msg, data));
                return;
            default:
                return;
        }
    }

    @Override
    public void getProfileData(int cmd, List<String> serviceIds, String deviceId, Bundle bundle, ICommCallback callback) {
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(), "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }

        // The support check runs before the empty-id check below, so an empty deviceId is first
        // judged by isDeviceSupport and may be answered -10 rather than -4.
        if (!ClientAppManager.getInstance()
                .isDeviceSupport(PackageUtil.getPackageNameByUid(Binder.getCallingUid()), deviceId)) {
            commonCallback(callback, -10,
                    "device not support", "");
            return;
        }

        BaseCallback<List> baseCallback = (errorCode, msg, data) -> 
            {
                Log.info(true, "AiLifeOpenServiceBinder", new Object[] { "getProfileData result:", Integer.valueOf(errorCode) });
                if (errorCode == 0 && data != null) {
                    Log.info(true, "AiLifeOpenServiceBinder", new Object[] { "getProfileData size:", Integer.valueOf(data.size()) });
                    commonCallback(callback, errorCode, msg, data);
                    return;
                }
                commonCallback(callback, errorCode, msg, "");
                return;
            };

        if (baseCallback == null) {
            return;
        }

        // For an empty id the callback still gets an empty list rather than null. Because the code
        // is non-zero, the lambda above turns that list into "".
        if (TextUtils.isEmpty(deviceId)) {
            baseCallback.onResult(-4, "parameter invalid", ListUtil2.emptyList());
        } else {
            switch (cmd) {
                case 0:
                    // cmd 0 reads the services of the locally known device and makes no network
                    // call.
                    HiLinkDeviceEntity hiLinkDeviceEntity = DeviceMgrOpenApi.getDevice(deviceId);
                    if (hiLinkDeviceEntity == null) {
                        // Device not found, return error
                        baseCallback.onResult(-1, "no device", ListUtil2.emptyList());
                    } else {
                        // Device found, return service data
                        baseCallback.onResult(0, "success", hiLinkDeviceEntity.getServices());
                    }
                    return;
                case 1:
                    // The login state is checked synchronously before the home lookup starts.
                    HomeManager.Holder.INSTANCE.syncCheckHmsLogin();
                    // This is the second stage of a chain. queryHomeId answers into
                    // onDeviceHomeId, which calls this callback, and this callback casts its data
                    // to String before fetching the device properties. The final result then
                    // reaches the client through baseCallback.
                    BaseCallback baseCallback3 = (errorCode, msg, data) ->
                        HiLinkDeviceService.fetchDeviceProperty(baseCallback, deviceId, errorCode, msg, (String) data);
                    HomeManager.Holder.INSTANCE.queryHomeId(deviceId,
                            (errorCode, msg, data) -> HiLinkDeviceService.onDeviceHomeId(baseCallback3, errorCode, msg, data));
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void getUserSettingData(Bundle bundle, ICommCallback callback) {
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(), "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }

        BaseCallback<UserSettingDataEntity> baseCallback = (errorCode, msg, data) -> commonCallback(callback, errorCode, msg, data);

        // The user info fetch runs on the thread pool, so the binder call returns at once and the
        // answer comes later through the callback.
        ThreadPoolUtil.execute(() -> HiLinkDeviceService.fetchUserInfo(baseCallback));
    }

    @Override
    public void getProfileDataByService(int cmd, String serviceName, Bundle bundle, ICommCallback callback) {
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(), "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }
        if (TextUtils.isEmpty(serviceName)) {
            commonCallback(callback, -4, "param invalid", "");
            return;
        }
        String pkgName = PackageUtil.getPackageNameByUid(Binder.getCallingUid());
        
        BaseCallback<List> baseCallback = (errorCode, msg, data) -> 
            {
                commonCallback(callback, errorCode, msg, data);
            };

        if (baseCallback == null) {
            return;
        }

        // cmd 0 uses the same local attached-then-ability filter as getDeviceByService and returns
        // service data for the matching devices. cmd 1 builds the list from the user's homes. cmd
        // 2 reads ability config data from the bundle. Other values never answer.
        switch (cmd) {
            case 0:
                List<HiLinkDeviceEntity> attachedDevices = HiLinkDeviceService.instance.filterAttachedDevices(pkgName);
                List<HiLinkDeviceEntity> transformedDevices = HiLinkDeviceService.instance.filterByClientAndAbility(pkgName, serviceName, attachedDevices);
                List serviceProperties = HiLinkDeviceService.instance.getServiceDataForDevices(serviceName, transformedDevices);
                baseCallback.onResult(0, "success", serviceProperties);
                return;
            case 1:
                HomeManager homeManager = HomeManager.Holder.INSTANCE;
                // The chain for cmd 1 runs in this order: getHomes, then handleHomeListResult with
                // the wrapped callback, then this lambda. The lambda casts the data to a device
                // entity list and lets dispatchServiceData filter it for the package and service.
                BaseCallback baseCallback2 = (errorCode, msg, data) ->
                    HiLinkDeviceService.instance.dispatchServiceData(baseCallback, pkgName, serviceName, errorCode, msg, (List<HiLinkDeviceEntity>) data);
                BaseCallback wrappedCallback = new CallbackWrapper(baseCallback2);
                DeviceMgrOpenApi.getHomes(
                        (errorCode, msg, data) -> homeManager.handleHomeListResult(wrappedCallback, errorCode, msg, data), "");
                return;
            case 2:
                if (bundle == null) {
                    commonCallback(callback, -4, "param invalid", "");
                    return;
                }
                // These three keys are read without defaults, so a missing key is passed on as
                // null.
                String configName = bundle.getString("configName");
                String deviceId = bundle.getString("deviceId");
                String configData = bundle.getString("data");
                AbilityDataHandler instance = AbilityDataHandler.Holder.INSTANCE;
                // A cached ability profile is processed directly. With no cached profile, an
                // update runs first and the profile is read again inside its callback, so that
                // read may still return null.
                AbilityProfile abilityProfile = AbilityProfileManager.getInstance().get(serviceName);
                if (abilityProfile == null) {
                    // The update answers only whether it ran; the profile is read back once it has.
                    AbilityProfileManager.getInstance()
                            .checkUpdate(serviceName, (errorCode, msg, data) ->
                            instance.fetchAbilityData(serviceName, baseCallback, configName, deviceId, configData, errorCode, msg,
                                AbilityProfileManager.getInstance().get(serviceName)));
                    return;
                }
                // This is the fast path, used when the profile was already cached and no update is
                // needed.
                instance.processAbilityProfile(configName, deviceId, configData, abilityProfile, baseCallback);
                return;
        }
    }


    // Returns true when the calling package does not need authorization.
    @Override
    public boolean isAuthorized(Bundle bundle) {
        // The package name comes from the calling uid and decides the answer alone. The bundle is
        // not read.
        String packageName = PackageUtil.getPackageNameByUid(Binder.getCallingUid());
        boolean needAuth = ClientAppManager.getInstance().isNeedAuth(packageName);
        if (!needAuth) {
            Log.info(true, "yl", new Object[] { "dont need auth:", packageName });
            return true;
        }
        return false;
    }

    // this method to get attach info.
    // return result is json string
    @Override
    public String getAttachInfo(List<String> serviceNames, Bundle bundle) {
        // A caller without the scope gets "" back, with no error code, because this method returns
        // synchronously.
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(), "com.huawei.ailife.RequestCloud")) {
            return "";
        }
        String pkgName = PackageUtil.getPackageNameByUid(Binder.getCallingUid());
        return HiLinkDeviceService.instance.getAttachInfoJson(pkgName, serviceNames);
    }

    @Override
    public void getHiLinkDevice(int cmd, String deviceId, Bundle bundle, ICommCallback callback) {
        int callingUid = Binder.getCallingUid();
        if (!ScopeManager.getInstance().hasScope(callingUid, "com.huawei.ailife.RequestCloud")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }

        String pkgName = PackageUtil.getPackageNameByUid(callingUid);
        BaseCallback<HiLinkDevice> baseCallback = (errorCode, msg, data) -> 
            {
                Log.info(true, "AiLifeOpenServiceBinder", new Object[] { "getHiLinkDevice errorCode ", Integer.valueOf(errorCode), "; msg:", msg });
                if (errorCode == 0 && data != null) {
                    commonCallback(callback, errorCode, msg, data);
                    return;
                }
                commonCallback(callback, errorCode, msg, "");
            };

        // Both branches resolve a single device by deviceId. cmd 0 searches the attached devices
        // through onAttachDeviceResult, and cmd 1 searches the package fetch through
        // onDeviceFoundResult. The lambda above sends "" for any failure or null device. Other cmd
        // values never answer.
        switch (cmd) {
            case 0:
                HiLinkDeviceService.instance.fetchHiLinkDevices(pkgName, 
                (errorCode, msg, data) -> HiLinkDeviceService.instance.onAttachDeviceResult(deviceId, baseCallback, errorCode, msg, data));
                return;
            case 1:
                HiLinkDeviceService.instance.fetchDevicesWithPackage(pkgName, 
                (errorCode, msg, data) -> HiLinkDeviceService.instance.onDeviceFoundResult(deviceId, baseCallback, errorCode, msg, data));
                return;
            default:
                return;
        }
    }

    @Override
    public void scanLocalDevice(Bundle bundle, ICommCallback callback) {
        // Scanning needs the local-control scope, not the cloud one checked by most other methods.
        if (!ScopeManager.getInstance().hasScope(Binder.getCallingUid(), "com.huawei.ailife.LocalControl")) {
            commonCallback(callback, -9, "no scope", "");
            return;
        }
        BaseCallback<List<HiLinkDevice>> baseCallback = (errorCode, msg, data) -> commonCallback(callback, errorCode, msg, data);

        // A null bundle is replaced with an empty one so every key below falls back to its
        // default. Strings default to "", scan_times to 6 and scan_interval to 1000.
        if (bundle == null) {
            bundle = new Bundle();
        }
        HashMap<String, Object> scanParams = new HashMap<>(4);
        scanParams.put("type", bundle.getString("type", ""));
        scanParams.put("data", bundle.getString("data", ""));
        scanParams.put("scan_times", bundle.getInt("scan_times", 6));
        scanParams.put("scan_interval", bundle.getInt("scan_interval", 1000));
        scanParams.put("plugin", bundle.getString("plugin", ""));
        String pkgName = PackageUtil.getPackageNameByUid(Binder.getCallingUid());
        // With no package name for the uid, no scan starts and the callback is never called.
        if (!TextUtils.isEmpty(pkgName)) {
            // One flag is made per scan request, starting true. Every result delivered for this
            // scan shares the same flag object.
            AtomicBoolean firstResult = new AtomicBoolean(true);
            LocalControlApi.getInstance().startScan(scanParams,
                    (errorCode, msg, data) -> HiLinkDeviceService.instance.onDevicesLoaded(baseCallback, firstResult, pkgName, errorCode, msg, data));
        }
    }

    @Override
    public void oneKeyRegisterDevice(String identifier, String token, String param, ICommCallback callback) {
        // isSupportScope is given the callback here, so a caller that lacks a scope receives -6,
        // not the -9 sent by methods that call hasScope directly.
        if (!isSupportScope(callback, 
            "com.huawei.ailife.DeviceAdd",
            "com.huawei.ailife.RequestCloud")) {
            return;
        }
        
        // Client details are gathered with the caller's callback and handed to the device-add call
        // together with the raw arguments.
        ClientInfoEntity clientInfoEntity = ClientManager.getInstance().collectClientInfo(null, callback);

        DeviceAddStandardApi.oneKeyRegisterDevice(identifier, token, param, clientInfoEntity, 
            (errorCode, s2, s3)  -> commonCallback(callback, errorCode, s2, s3));
    }

    @Override
    public void startDeviceBind(String deviceType, String credential, String extra, ICommCallback callback) {
        if (!isSupportScope(callback, 
            "com.huawei.ailife.DeviceAdd",
            "com.huawei.ailife.RequestCloud")) {
            return;
        }
        ClientInfoEntity clientInfoEntity = ClientManager.getInstance().collectClientInfo(null, callback);

        DeviceAddStandardApi.startDeviceBind(deviceType, credential, extra, clientInfoEntity,
                (errorCode, innerStatus, msgOrData) -> commonCallback(callback, errorCode, innerStatus, msgOrData));
    }

    @Override
    public void startDeviceScan(String profileId, ICommCallback callback) {
        if (!isSupportScope(callback, "com.huawei.ailife.DeviceAdd")) {
            return;
        }
        ClientInfoEntity clientInfoEntity = ClientManager.getInstance().collectClientInfo(null, callback);

        // The cast fixes the lambda's type as a String callback for this overload. Its three
        // values are passed straight on to the client.
        DeviceAddStandardApi.startDeviceScan(profileId, clientInfoEntity, (BaseCallback<String>) (errorCode, innerStatus, msgOrData) -> commonCallback(callback, errorCode, innerStatus, msgOrData));
    }

    @Override
    public void stopDeviceBind() {
        // This method has no callback, so a scope failure is silent and no bind is stopped.
        if (!isSupportScope(null, 
            "com.huawei.ailife.DeviceAdd",
            "com.huawei.ailife.RequestCloud")) {
            return;
        }
        ClientInfoEntity clientInfoEntity = ClientManager.getInstance().collectClientInfo(null, null);

        DeviceAddStandardApi.stopDeviceBind(clientInfoEntity);
    }

    @Override
    public void stopDeviceScan(String profileId) {
        // Only the device-add scope is needed here, as in startDeviceScan.
        if (!isSupportScope(null, "com.huawei.ailife.DeviceAdd")) {
            return;
        }
        DeviceAddStandardApi.stopDeviceScan(profileId);
    }

    // Subscribes the listener to the event groups named as keys in typesJson.
    @Override
    public void subscribeDeviceEvent(String typesJson, Bundle bundle, IEventListener listener) {
        // Every failure in this method returns silently, because the listener has no result
        // channel for errors.
        int callingUid = Binder.getCallingUid();
        if (!ScopeManager.getInstance().hasScope(callingUid,
            "com.huawei.ailife.CloudControl",
            "com.huawei.ailife.RequestCloud")) {
            return;
        }
        if (TextUtils.isEmpty(typesJson)) {
            return;
        }
        // Only the keys of typesJson matter for choosing topics. For example,
        // {"deviceAdd":1,"deviceDelete":1} subscribes to the added topics and the deleted topics.
        // Unknown keys add nothing, and the typed map is also handed to DeviceEventCallback.
        Map<String, Object> map = JsonUtil.fromJsonObject(typesJson);
        SubscriptionRegistry registry = SubscriptionRegistry.INSTANCE;
        Map typeMap = JsonMapUtil.toTypedMap(map, String.class);
        if (typeMap != null && listener != null) {
            Log.info(true, "cm", new Object[] { "registerEventListener type size:", Integer.valueOf(typeMap.size()) });
            ArrayList<String> eventTypes = new ArrayList<>();
            if (typeMap.containsKey("profileData")) {
                eventTypes.addAll(registry.dataChangedTopics);
            }
            if (typeMap.containsKey("deviceInfo")) {
                eventTypes.addAll(registry.infoSyncTopics);
            }
            if (typeMap.containsKey("deviceAdd")) {
                eventTypes.addAll(registry.addedTopics);
            }
            if (typeMap.containsKey("deviceDelete")) {
                eventTypes.addAll(registry.deletedTopics);
            }
            if (typeMap.containsKey("deviceAttach")) {
                eventTypes.addAll(registry.thirdPartyTopics);
            }
            // Nothing is subscribed when no known key matched or the listener has no binder.
            if (!eventTypes.isEmpty() && listener.asBinder() != null) {
                String pkgName = PackageUtil.getPackageNameByUid(Binder.getCallingUid());
                // One subscription id per listener binder
                String subscriptionId = registry.binderTopics.get(listener.asBinder());
                if (TextUtils.isEmpty(subscriptionId)) {
                    subscriptionId = UUID.randomUUID().toString();
                    registry.binderTopics.put(listener.asBinder(), subscriptionId);
                }
                EventDispatcher2.instance.subscribe(subscriptionId, eventTypes,
                        new DeviceEventCallback(registry, listener, pkgName, typeMap));
                Log.info(true, "cm", new Object[] { "registerEventListener" });
            }
        }
    }

    @Override
    public void unsubscribeEvent(Bundle bundle, IEventListener listener) {
        // No scope check is made, so any caller holding the listener can cancel its subscription.
        // An unknown or null listener is ignored.
        SubscriptionRegistry registry = SubscriptionRegistry.INSTANCE;
        if (listener != null && listener.asBinder() != null) {
            String subscriptionId = registry.binderTopics.get(listener.asBinder());
            if (subscriptionId != null) {
                // The map entry is removed before the dispatcher call, and the dispatcher is given
                // the subscription it stored under that id.
                registry.binderTopics.remove(listener.asBinder());
                EventDispatcher2 dispatcher = EventDispatcher2.instance;
                dispatcher.unsubscribe(subscriptionId, dispatcher.subscriptions.get(subscriptionId));
                Log.info(true, "cm", new Object[] { "unregisterEventCallback" });
            }
        }
    }

    // Internal actions of the client:
    // 0: no operation, returns 3.
    // 1/2: register/unregister the client binder.
    // 3: check the caller signature and permission.
    // 4: update the scope flag of the client.
    // Unknown actions return -1.
    @Override
    public int internalAction(int action, Bundle bundle) {
        Log.info(true, "zl", new Object[] { "executeAction, action : ", Integer.valueOf(action) });
        switch (action) {
            case 0:
                return 3;
            case 1:
            case 2:
                if (bundle == null) {
                    return -1;
                }
                // The request gets the client version only when the bundle holds a positive value,
                // and -1 is the default when the key is absent.
                ClientRequest clientInfo = new ClientRequest();
                IBinder binder = bundle.getBinder("clientBinder");
                if (binder == null) {
                    return -1;
                }
                int clientVersion = bundle.getInt("clientVersion", -1);
                if (clientVersion > 0) {
                    clientInfo.setOpenKitVersion(clientVersion);
                }
                if (action == 1) {
                    // The client's binder is wrapped as an ICommCallback proxy and registered.
                    // Unregistering passes no identity of its own.
                    ClientManager.getInstance().registerClient(clientInfo, ICommCallback.Stub.asInterface(binder));
                    return 0;
                } else if (action == 2) {
                    ClientManager.getInstance().unregisterClient();
                    return 0;
                } else {
                    return -1;
                }

            case 3:
                PrivacySignManager signManager = PrivacySignManager.getInstance();
                int signCheckUid = Binder.getCallingUid();
                // The signature check is made synchronous with a latch. The handler stores the
                // outcome in signResult, which starts at 0.
                CountDownLatch signLatch = new CountDownLatch(1);
                AtomicInteger signResult = new AtomicInteger(0);
                signManager.checkSign(signCheckUid,
                        (errorCode, msg, data) -> PrivacySignManager.onCheckSignResult(signResult, signLatch, errorCode, msg, data));
                try {
                    signLatch.await();
                } catch (InterruptedException exception) {
                    Log.error(true, "pn1", new Object[] { "check sign awit exception" });
                }
                // Any non-zero outcome of the signature check is returned to the caller unchanged.
                int signCode = signResult.get();
                if (signCode != 0) {
                    Log.info(true, "zl", new Object[] { "check sign not pass:", Integer.valueOf(signCode) });
                    return signCode;
                }

                int permissionUid = Binder.getCallingUid();
                // Local services, and callers already permitted, pass with 0. Other callers cause
                // a client config update, and this thread waits until the handler sets the
                // permission flag and releases the latch. If the flag is still false, -2 is
                // returned.
                if (!PackageUtil.isLocalService(permissionUid)
                        && !OpenServiceCallerChecker.instance.hasPermission(permissionUid)) {
                    Log.info(true, "zl", new Object[] { "no permission check config update" });
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    ClientAppManager.getInstance()
                        .checkUpdate((errorCode, msg, data) ->
                          PermissionCallbackHelper.handlePermissionResult(countDownLatch, permissionUid, atomicBoolean, errorCode, msg,
                                data));
                    try {
                        countDownLatch.await();
                    } catch (InterruptedException exception) {
                        Log.error(true, "zl", new Object[] { "check permission awit exception" });
                    }
                    if (!atomicBoolean.get()) {
                        Log.info(true, "zl", new Object[] { "client no permission" });
                        return -2;
                    }
                    return 0;
                }
                return 0;
            case 4:
                int callingUid = Binder.getCallingUid();
                if (bundle == null) {
                    Log.warn(true, "zl", new Object[] { "parameters is null" });
                    return -1;
                }

                // If caller is local service, no need to update scope.
                if (PackageUtil.isLocalService(callingUid)) {
                    return 0;
                }

                String callerPackage = PackageUtil.getPackageNameByUid(callingUid);
                if (TextUtils.isEmpty(callerPackage)) {
                    Log.warn(true, "zl", new Object[] { "package is empty" });
                    return -1;
                }

                // The scope value is a JSON array of scope names, defaulting to "".
                String newScopes = bundle.getString("scope", "");

                List<String> scopeList = JsonUtil.parseArray(newScopes, String.class);

                // Without a valid scope nothing is updated
                if (!ClientAppManager.getInstance().checkExistValidScope(callerPackage, scopeList)) {
                    Log.warn(true, "zl", new Object[] { "no scope match" });
                    return -9;
                }

                // Update scope
                ClientInfoEntity clientInfoEntity = ClientManager.getInstance().getClientInfo(Binder.getCallingPid());
                int flag = -1;
                if (clientInfoEntity != null) {
                    flag = clientInfoEntity.getFlag();
                }

                // Combine the flags of the scopes that the client holds
                ScopeManager scopeManager = ScopeManager.getInstance();
                int newFlag;
                // The flags of each listed scope that the package may hold are ORed together. For
                // example, scopes A and B with flags 1 and 4 give 5. Empty names, unpermitted
                // scopes and scopes with no flag add nothing, and a result of 0 becomes -1.
                if (scopeList != null && !scopeList.isEmpty()) {
                    newFlag = 0;
                    for (String scope : scopeList) {
                        if (TextUtils.isEmpty(scope)
                                || !ClientAppManager.getInstance().checkScope(callerPackage, scope)) {
                            continue;
                        }
                        Map<String, Integer> scopeFlags = scopeManager.scopeFlags;
                        Integer scopeFlag = null;
                        if (scopeFlags != null && scopeFlags.containsKey(scope)) {
                            scopeFlag = scopeManager.scopeFlags.get(scope);
                        }
                        if (scopeFlag != null) {
                            newFlag |= scopeFlag;
                        }
                    }
                    if (newFlag == 0) {
                        newFlag = -1;
                    }
                } else {
                    newFlag = -1;
                }
                ClientRequest client = new ClientRequest();
                // With no previous flag the combined value is stored as it is. Otherwise the new
                // bits are added to the old ones, so an existing 2 with a new 5 becomes 7.
                if (flag == -1) {
                    client.setFlag(newFlag);
                } else {
                    client.setFlag(flag | newFlag);
                }
                // The update request carries only the flag, and its result is not checked, so this
                // case returns 0 once the update is requested.
                ClientManager.getInstance().updateClient(client);

                return 0;
            default:
                return -1;
        }
    }

    /**
     * Checks the caller before the transaction is handled.<br>
     * 1.Check the caller signature.<br>
     * 2.verifying permissions<br>
     * 3.report statistics<br>
     *
     * @param code transact code
     * @param data transact data
     * @param reply transact reply
     * @param flags transact flags
     * @return true/false
     * @throws RemoteException transact exception
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // onTransact runs before every method of this binder, so the checks here apply to every
        // transaction code except 1.
        Log.info(true, "AiLifeOpenServiceBinder", new Object[] { "onTransact start:", Integer.valueOf(code) });
        // Transaction 1 is dispatched without the caller checks
        if (code == 1) {
            return super.onTransact(code, data, reply, flags);
        }
        PrivacySignManager signMgr = PrivacySignManager.getInstance();
        // The caller's pid and uid must pass the signature and permission check. Returning false
        // tells the binder framework that the transaction was not handled, and the caller gets no
        // reply data.
        if (!signMgr.checkSignPermission(Binder.getCallingPid(), Binder.getCallingUid(), true)) {
            return false;
        }
        OpenServiceCallerChecker permissionChecker = OpenServiceCallerChecker.instance;
        // The open-service permission is checked for the uid after the signature, even though
        // internalAction case 3 performs a similar check on request.
        if (!permissionChecker.hasPermission(Binder.getCallingUid())) {
            Log.info(true, "AiLifeOpenServiceBinder", new Object[] { "client no permission" });
            return false;
        }
        // Only transactions that passed both checks are counted, under the service class's simple
        // name and the transaction code.
        ApiReporter.report(AiLifeOpenService.class.getSimpleName(), code);
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Scope failures are answered with -6 when a callback is given. With a null callback the
     * caller just gets false.
     */
    private boolean isSupportScope(ICommCallback callback, String... scopes) {
        if (ScopeManager.getInstance().hasScope(Binder.getCallingUid(), scopes)) {
            return true;
        }
        if (callback != null) {
            commonCallback(callback, -6, "no scope", "");
        }
        return false;
    }

    /**
     * The result is turned into a string. null becomes "", a String is passed through, and
     * anything else becomes JSON. For example, a list of two devices becomes a JSON array.
     */
    private String onResponse(Object data) {
        if (data == null) {
            return "";
        }
        if (data instanceof String) {
            return (String) data;
        }
        return JsonUtil.toJsonString(data);
    }

    /**
     * The result is delivered to the client. A null callback does nothing, and a RemoteException,
     * such as one from a client process that has died, is logged and not rethrown, so the service
     * keeps running.
     */
    private void commonCallback(ICommCallback callback, int errorCode, String msg, Object data) {
        try {
            if (callback != null) {
                callback.onResult("AiLifeOpenServiceBinder", errorCode, msg, onResponse(data));
            }
        } catch (RemoteException exception) {
            Log.error(true, TAG, new Object[] { "commonCallback exception" });
        }
    }
}
