/*
 * Bridges JSON requests from plugins to device, room, account, analytics and survey operations in
 * the host app, and reports each outcome through a RemoteCallback. invoke serves five device
 * functions directly. callV2 first requires accessId and functionName, maps any deviceId through
 * HmsAuthHelper.resolveDeviceId, and then hands off to dispatchFunction, whose default case builds
 * a registered handler class found by function name. Most operations check network and login,
 * start an asynchronous cloud or database call, and let an anonymous or named result callback turn
 * the result into onSuccess or onFailure with a negative error code. Firmware-check requests share
 * one static main-looper handler that limits them to one check per ten seconds.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceNetInfoActivity;
import com.huawei.app.devicecontrol.activity.devices.DeviceVoiceControlActivity;
import com.huawei.app.devicecontrol.entity.PluginAccountAuthenticationEntity;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.smarthome.ble.utils.BleJsUtils;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceStateEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.RoomInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.selfupgrade.device.HilinkUpgrade;
import com.huawei.smarthome.homeservice.nps.beans.IntervalReqBean;
import com.huawei.smarthome.homeservice.nps.beans.SearchReqBean;
import com.huawei.smarthome.homeservice.nps.beans.SubmitReqBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Has no instance state; sHandler is the class's only mutable field, and other shared state lives
 * in the singletons it calls, such as PluginBiData.
 */
public class DeviceJsBridge {
    /**
     * JSON key that getHmsCode and getHmsAt read to get the third-party id from a request.
     */
    private static final String SUB_APPID = "subAppId";

    /**
     * Form parameter name under which the third-party id is posted to the account "refresh" and
     * "bind" endpoints.
     */
    private static final String THIRD_PARTY_ID = "thirdPartyId";

    private static final String TAG = "di5";

    /**
     * Created on the first throttled firmware-check request and reused after that. It is volatile
     * so that the double-checked creation under sLock in notifyHostCheckNewFirmware2 publishes a
     * fully built handler to other threads.
     */
    public static volatile UpgradeCheckHandler sHandler;

    public static final Object sLock = new Object();

    /**
     * Parses the request with CloudConfigManager and returns one top-level value as a string. It
     * returns "" when parsing yields null, and null (fastjson getString) when the key is absent,
     * so callers test with TextUtils.isEmpty to cover both. Example: for {"deviceId":"a1"}, key
     * "deviceId" gives "a1" and key "roomName" gives null. Each call parses the whole string
     * again.
     */
    public static String rowData(@Nullable String jsonString, String key) {
        JSONObject jsonObject = CloudConfigManager.INSTANCE.parseObject(jsonString);
        return jsonObject == null ? "" : jsonObject.getString(key);
    }

    /**
     * Narrow entry point that serves five device functions only. Unlike callV2 it neither requires
     * accessId nor rewrites deviceId. Empty input or a null callback returns silently because
     * there is nowhere to reply, and an unknown name gets -1000 "function not supported".
     */
    public static void invoke(String paramJsonString, RemoteCallback callback) throws RemoteException {
        if (TextUtils.isEmpty(paramJsonString)) {
            return;
        }

        if (callback == null) {
            return;
        }

        // The function name is read with the same parser as the arguments, so malformed JSON ends
        // here as -1001 rather than as a parse error.
        String functionName = rowData(paramJsonString, "functionName");

        if (TextUtils.isEmpty(functionName)) {
            callback.onFailure(-1001, "no functionName", null);
            return;
        }

        switch (functionName) {
            case "getDeviceName":
                getDeviceName(paramJsonString, callback);
                break;
            case "setDeviceName":
                setDeviceName(paramJsonString, callback);
                break;
            case "getDeviceRoomName":
                getDeviceRoomName(paramJsonString, callback);
                break;
            case "setDeviceRoomName":
                setDeviceRoomName(paramJsonString, callback);
                break;
            case "deleteDevice":
                deleteDevice(paramJsonString, callback);
                break;
            default:
                callback.onFailure(-1000, "function not supported", null);
                break;
        }
    }

    /**
     * Removes a device on one of three paths. Router ids are dropped from the local database and
     * caches. Non-router devices outside the global region whose id is not MAC-like go through the
     * cloud, which replies later. All other devices only have their locally kept name cleared. The
     * router and local paths both reach the synchronous "deleted" reply at the end.
     */
    public static void deleteDevice(String paramJsonString, RemoteCallback callback) throws RemoteException {
        AppLogger.logDebug(true, TAG, new Object[]{"Function entry:deleteDevice"});

        String deviceSn = rowData(paramJsonString, "deviceId");
        // Router devices are handled wholly on the device: the database row is deleted first, then
        // the region decides how the rest of the app learns of it.
        boolean isRouter = ApScanSupport.isRouterDevice(deviceSn);
        if (isRouter) {
            AppLogger.logDebug(true, TAG, new Object[]{"delete Router LocalDevice"});
            HomeDataBaseApi.deleteDeviceInfo(DataBaseApiBase.getSingleDevice(deviceSn));
            // In the global region a change event is posted; otherwise the device is removed
            // directly from both DeviceCache and DeviceCacheApiImpl.
            if (CustCommUtil.isGlobalRegion()) {
                SharedHelpers.postNewEvent("oversea_Device_Change");
            } else {
                DeviceCache.INSTANCE.deleteMbbDevice(deviceSn);
                DeviceCacheApiImpl.INSTANCE.removeDevice(deviceSn);

            }
        }

        if (!isRouter) {
            // An id containing ':' is treated as a MAC-style local id and translated through
            // AccessoryBluetoothManager.getDeviceIdByMac. The device stays local only if the
            // translated value still contains ':'. Example: "AA:BB:CC:DD:EE:FF" mapping to
            // "dev123" turns into a cloud deletion of dev123.
            boolean isLocal = !TextUtils.isEmpty(deviceSn) && deviceSn.contains(":");
            if (isLocal) {
                deviceSn = AccessoryBluetoothManager.getDeviceIdByMac(deviceSn);
                isLocal = !TextUtils.isEmpty(deviceSn) && deviceSn.contains(":");
                AppLogger.logDebug(true, TAG, new Object[]{"isLocal", isLocal});
            }

            // On the cloud path the reply comes from the asynchronous callbacks, which is why this
            // branch returns before the common success reply. A failed network or login check has
            // already been reported by checkNetworkAndLogin.
            if (!CustCommUtil.isGlobalRegion() && !isLocal) {
                if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
                    return;
                } else {
                    // Looks up the stored device row for the current user ("last_id") with an
                    // empty home id and converts it. A missing row or a failed conversion replies
                    // -2004.
                    AiLifeDeviceEntity hiLinkDeviceEntity = DeviceEntityConverter
                            .convert(DataBaseApi.getDeviceInfo(DataBaseApi.getInternalStorage("last_id"), "", deviceSn));
                    if (hiLinkDeviceEntity == null) {
                        processCallbackError(callback, -2004, "operation failure");
                        return;
                    }
                    // For product ids that DeviceUtils.isDeviceNoRouter accepts,
                    // CloudApi.notifyRouterDeleted is called before the role-specific removal
                    // below.
                    if (DeviceUtils.isDeviceNoRouter(hiLinkDeviceEntity.getProdId())) {
                        CloudApi.notifyRouterDeleted(hiLinkDeviceEntity.getDeviceId());
                    }

                    // A device whose role is "family" is unshared rather than deleted. The member
                    // record whose home id equals the device's getFrom() value supplies the user,
                    // member and home ids for memberUnshareDevices, and ShareUnshareCallback sends
                    // the reply.
                    if ("family".equals(hiLinkDeviceEntity.getRole())) {
                        // Loads the member list for the current user and current home. An empty or
                        // null list replies -2004, because no home can then be matched.
                        List<AiLifeMemberEntity> aiLifeMemberList = MemberConverter
                                .convertMemberList(MineDataBaseApi.getMemberInfo(DataBaseApi.getInternalStorage("last_id"),
                                        DataBaseApi.getCurrentHomeId(), 1));
                        if (aiLifeMemberList == null || aiLifeMemberList.isEmpty()) {
                            processCallbackError(callback, -2004, "operation failure");
                            return;
                        }
                        // 找出该设备所在的家庭
                        MemberInfoEntity memberInfoEntity = null;
                        // Takes the first member whose home id matches; if none matches, the
                        // request fails with -2004 below.
                        Iterator<AiLifeMemberEntity> iterator = aiLifeMemberList.iterator();
                        while (iterator.hasNext()) {
                            MemberInfoEntity entity = iterator.next();
                            if (TextUtils.equals(hiLinkDeviceEntity.getFrom(), entity.getHomeId())) {
                                memberInfoEntity = entity;
                                break;
                            }
                        }
                        if (memberInfoEntity == null) {
                            processCallbackError(callback, -2004, "operation failure");
                            return;
                        }
                        // memberUnshareDevices takes a list, so the single device is wrapped in a
                        // one-element list.
                        ArrayList<AiLifeDeviceEntity> deviceList = new ArrayList<>(1);
                        deviceList.add(hiLinkDeviceEntity);
                        DeviceHelper.memberUnshareDevices(memberInfoEntity.getUserId(), memberInfoEntity.getMemberId(),
                                memberInfoEntity.getHomeId(), deviceList, new ShareUnshareCallback(callback, hiLinkDeviceEntity));
                    } else {
                        // Devices with any other role are deleted in the cloud under the home that
                        // DeviceHelper.getHomeIdFor resolves. DeleteDeviceCallback receives the
                        // id, entity, home id and caller callback so that it can finish the
                        // cleanup and reply.
                        String homeId = DeviceHelper.getHomeIdFor(deviceSn);
                        CloudServiceControl.getInstance()
                                .deleteDevice(homeId, deviceSn, new DeleteDeviceCallback(deviceSn, hiLinkDeviceEntity, callback, homeId));
                    }
                    return;
                }
            }

            // Local devices, and non-router devices in the global region, only lose their stored
            // name here; no cloud call is made.
            DeviceNameHelper.clearDeviceName(deviceSn);
        }
        callback.onSuccess(0, "deleted", "delete success");
    }

    /**
     * Replies with the device name from the cloud by way of getDeviceInfoField with infoType 0. An
     * empty or missing deviceId is not rejected here; it goes on to the login check and the
     * lookup.
     */
    public static void getDeviceName(String paramJsonString, RemoteCallback callback) throws RemoteException {
        AppLogger.logInfo(true, TAG, new Object[]{"Function entry:getDeviceName"});

        String deviceId = rowData(paramJsonString, "deviceId");
        getDeviceInfoField(deviceId, 0, callback);
    }

    /**
     * Moves a device into the room the caller names, and creates that room when none has the name.
     * Empty arguments fail with -1004 before the login check. A name that RoomUtil.isRoomNameValid
     * rejects also fails with -1004, but only after login has passed.
     */
    public static void setDeviceRoomName(String paramJsonString, RemoteCallback callback) throws RemoteException {
        AppLogger.logInfo(true, TAG, new Object[]{"Function entry:setDeviceRoomName"});

        final String deviceId = rowData(paramJsonString, "deviceId");
        final String roomName = rowData(paramJsonString, "roomName");
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(roomName)) {
            callback.onFailure(-1004, "method args error", null);
            return;
        }

        if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
            return;
        }

        if (!RoomUtil.isRoomNameValid(roomName)) {
            AppLogger.logInfo(true, TAG, new Object[]{"roomName is invalid"});
            callback.onFailure(-1004, "method args error", null);
            return;
        }

        final String homeId = DeviceHelper.getHomeIdFor(deviceId);

        RoomUtil.getSortedRoomsWithDevices(AppContextHelper.getAppContext());
        // -1 means no room has this name, which makes ensureRoomThenAddDevice create the room
        // before adding the device.
        long roomId = RoomUtil.getRoomIdByName(roomName);
        ensureRoomThenAddDevice(homeId, roomId, deviceId, roomName, callback);
    }

    /**
     * Renames a device through HomeCloudManager.modifyDeviceName under the home resolved for the
     * device. Empty arguments fail with -1004, and the success or failure reply is sent later from
     * the result callback.
     */
    public static void setDeviceName(String paramJsonString, RemoteCallback callback) throws RemoteException {
        AppLogger.logInfo(true, TAG, new Object[]{"Function entry:setDeviceName"});

        final String deviceId = rowData(paramJsonString, "deviceId");
        final String deviceName = rowData(paramJsonString, "deviceName");

        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceName)) {
            callback.onFailure(-1004, "method args error", null);
            return;
        }

        if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
            return;
        }

        String homeId = DeviceHelper.getHomeIdFor(deviceId);
        ModifyDeviceNameEntity modifyDeviceNameEntity = new ModifyDeviceNameEntity();
        modifyDeviceNameEntity.setName(deviceName);
        // On errCode 0 the callback notifies listeners and then replies success; any other code
        // replies -2001. A RemoteException thrown while replying is only logged, because there is
        // no caller left to hand it to.
        HomeCloudManager.modifyDeviceName(homeId, deviceId, modifyDeviceNameEntity, new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object result) {
                AppLogger.logInfo(true, TAG, new Object[]{ "setDeviceName errCode=", errCode});

                try {
                    if (errCode == 0) {
                        // The change info carries only the device id and the new name, with
                        // hasModified set, so listeners get a partial entity rather than the full
                        // device.
                        ModifyDeviceSettingInfo modifyDeviceSettingInfo = new ModifyDeviceSettingInfo();
                        modifyDeviceSettingInfo.setHasModified(true);
                        modifyDeviceSettingInfo.setDeviceName(deviceName);
                        AiLifeDeviceEntity info = new AiLifeDeviceEntity();
                        info.setDeviceId(deviceId);
                        info.setDeviceName(deviceName);
                        modifyDeviceSettingInfo.setDeviceInfo(info);

                        // Order of effects: the "devicechange" event is dispatched first, then
                        // "deviceNameUpdated" with the same info, and only then does the caller
                        // get its success reply.
                        notifyDeviceChange(modifyDeviceSettingInfo);

                        AppLogger.logDebug(true, TAG, new Object[]{"notifyShortcutUpdateName()"});
                        DeviceChangeEvent event = new DeviceChangeEvent("deviceNameUpdated", modifyDeviceSettingInfo);
                        EventBus.dispatch(event);
                        callback.onSuccess(0, "operation success", null);
                    } else {
                        callback.onFailure(-2001, "operation failure", null);
                    }
                } catch (RemoteException e) {
                    AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
                }
            }
        });
    }

    /**
     * Replies with the device's room name from the cloud by way of getDeviceInfoField with
     * infoType 1.
     */
    public static void getDeviceRoomName(String paramJsonString, RemoteCallback callback) throws RemoteException {
        AppLogger.logInfo(true, TAG, new Object[]{"Function entry:getDeviceRoomName"});

        String deviceId = rowData(paramJsonString, "deviceId");
        getDeviceInfoField(deviceId, 1, callback);
    }

    /**
     * Main entry point. It requires non-empty accessId and functionName and a request that parses.
     * Example: {"accessId":"x","functionName":"getDeviceName","deviceId":"s"} has "s" replaced by
     * resolveDeviceId("s","x") before dispatch. A request without deviceId is passed through
     * unchanged.
     */
    public static void callV2(String paramJsonString, RemoteCallback callback) throws RemoteException {
        SecurityHelper.maskSensitive(paramJsonString);
        if (TextUtils.isEmpty(paramJsonString) || callback == null) {
            return;
        }

        // A missing accessId fails with -1002 before the function name is read, so a request
        // lacking both gets -1002.
        String sn = rowData(paramJsonString, "accessId");
        if (TextUtils.isEmpty(sn)) {
            AppLogger.logInfo(true, TAG, new Object[]{"callV2 paramJsonString accessId is null"});
            callback.onFailure(-1002, "no accessId", null);
            return;
        }

        String funcName = rowData(paramJsonString, "functionName");
        if (TextUtils.isEmpty(funcName)) {
            AppLogger.logInfo(true, TAG, new Object[]{"callV2 paramJsonString functionName is null"});
            callback.onFailure(-1001, "no functionName", null);
            return;
        }

        // The full parse is needed only to rewrite deviceId. The rowData calls above have already
        // run their own parses, so this is the third parse of the same text.
        JSONObject jsonObject = JsonUtil3.parseObject(paramJsonString);
        if (jsonObject == null) {
            AppLogger.logInfo(true, TAG, new Object[]{"callV2 paramJsonString parseObject is null"});
            callback.onFailure(-1004, "method args error", null);
            return;
        }

        String deviceId = jsonObject.getString("deviceId");
        // Only requests that carry deviceId are rewritten. An id that cannot be resolved fails
        // with -1004 instead of passing the raw value on.
        if (!TextUtils.isEmpty(deviceId)) {
            String tempDeviceId = HmsAuthHelper.resolveDeviceId(deviceId, sn);
            if (TextUtils.isEmpty(tempDeviceId)) {
                AppLogger.logInfo(true, TAG, new Object[]{"callV2 convert sn to deviceId error"});
                callback.onFailure(-1004, "method args error", null);
                return;
            }
            jsonObject.put("deviceId", tempDeviceId);

            // The rewritten object is serialized again so that every later rowData call in the
            // dispatched function sees the resolved id.
            String temp = jsonObject.toString();
            dispatchFunction(temp, callback, funcName);
            return;
        }
        dispatchFunction(paramJsonString, callback, funcName);
    }

    /**
     * Produces the serial number sent to the survey service. For deviceType "xiaotun", the given
     * value is treated as a device id and replaced by the sn stored in that device's info. For
     * other types the value itself is used. The result then goes through SnEncoder.encode, except
     * that an empty input or a missing device or info returns "" without encoding.
     */
    public static String resolveSn(@Nullable String deviceType, String sn) {
        if (TextUtils.isEmpty(sn)) {
            AppLogger.logInfo(true, TAG, new Object[]{"deviceId is null"});
            return "";
        }
        if (!TextUtils.isEmpty(deviceType) && TextUtils.equals(deviceType, "xiaotun")) {
            HiLinkDeviceEntity deviceEntity = DeviceGroupChecker.getEntityById(sn);
            if (deviceEntity == null) {
                AppLogger.logInfo(true, TAG, new Object[]{"deviceEntity is null"});
                return "";
            }
            DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
            if (deviceInfo == null) {
                AppLogger.logInfo(true, TAG, new Object[]{"deviceEntity is null"});
                return "";
            }
            sn = deviceInfo.getSn();
        }
        return SnEncoder.encode(sn);
    }

    /**
     * 通知宿主检查设备新固件，距上次通知不足10秒时延迟执行
     *
     * @param paramJsonString String
     * @param callback RemoteCallback
     */
    public static void notifyHostCheckNewFirmware2(String paramJsonString, RemoteCallback callback)
        throws RemoteException {
        AppLogger.logDebug(true, TAG, new Object[]{"notifyHostCheckNewFirmware()"});
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return;
        }
        // The context is checked before the arguments, so with no application context even a bad
        // request gets no reply.
        if (TextUtils.isEmpty(paramJsonString) || callback == null) {
            AppLogger.logInfo(true, TAG, new Object[]{"paramJsonString or callback is null"});
            return;
        }

        if (!HmsAuthHelper.checkNetworkAndLogin(callback)) { // 判断登录
            return;
        }

        // The deviceId field carries the id that sendUpgradeCheck later looks up with
        // DeviceGroupChecker.getEntityById.
        String deviceSn = rowData(paramJsonString, "deviceId");
        if (TextUtils.isEmpty(deviceSn)) {
            AppLogger.logInfo(true, TAG, new Object[]{"deviceId is empty"});
            callback.onFailure(-1004, "method args error", null);
            return;
        }

        // PluginServiceNotifier's lastNotifyTime is only read here, never updated. Example: last
        // notice at 100000 ms and now 103000 gives delay 3000, so the check runs after 7000 ms.
        // Now 115000 gives 15000, so it runs at once. A last time in the future gives a negative
        // delay, which pushes the wait above 10000 ms.
        long currentTime = System.currentTimeMillis();
        long nextUpgradeTime = PluginServiceNotifier.getInstance().lastNotifyTime;
        long delay = currentTime - nextUpgradeTime;
        AppLogger.logDebug(true, TAG, new Object[]{"duration:", delay});
        if (delay < 10000) {
            AppLogger.logDebug(true, TAG, new Object[]{"delay check update"});
            // Double-checked creation: the unsynchronized test skips the lock once the handler
            // exists, and the second test inside the lock stops two threads from each creating
            // one.
            if (sHandler == null) {
                synchronized (sLock) {
                    if (sHandler == null) {
                        sHandler = new UpgradeCheckHandler(context, callback, Looper.getMainLooper());
                    }
                }
            }
            // The callback is overwritten on each request, so the delayed check replies to the
            // latest caller. A caller whose queued message is removed below gets no reply from
            // that message.
            sHandler.callback = callback;
            // 为了不让后台重复接收多个检查升级的请求, 只保留最后一个.
            sHandler.removeMessages(1);
            // The message uses what 1 and carries the device id as obj; handleMessage acts only on
            // what 1 with a String obj.
            Message msg = sHandler.obtainMessage(1, deviceSn);
            sHandler.sendMessageDelayed(msg, 10000 - delay);
        } else {
            sendUpgradeCheck(context, callback, deviceSn);
        }
    }

    /**
     * Switches on the function name. Each case checks its own arguments, so tests for empty input
     * or a null callback appear in some cases and not in others. A case either replies at once,
     * starts an asynchronous call whose callback object replies later, or, as with
     * setDeviceQueryInfo and refreshPushToken, sends no reply at all.
     */
    public static void dispatchFunction(String paramJsonString, final RemoteCallback callback, String functionName)
        throws RemoteException {
        switch (functionName) {
            case "getHiLinkDeviceInfo":
                AppLogger.logDebug(true, TAG, new Object[]{"Function entry:getDeviceId"});
                // The mac must pass BleJsUtils.isValidMac, otherwise the request fails with -1004.
                String deviceMac = rowData(paramJsonString, "mac");
                if (!BleJsUtils.isValidMac(deviceMac)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"invalid mac address"});
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }
                String entityString = "";
                // Scans all stored devices in order and skips null entries and entries without
                // device info. The first device whose info mac equals the argument exactly is
                // serialized whole as the reply data; no match replies -2003.
                List<AiLifeDeviceEntity> hiLinkDeviceEntityList = GetDeviceInfoUtils.getAllHilinkDeviceEntity();
                if (hiLinkDeviceEntityList != null && !hiLinkDeviceEntityList.isEmpty()) {
                    for (HiLinkDeviceEntity item : hiLinkDeviceEntityList) {
                        if (item == null) {
                            continue;
                        }

                        DeviceInfoEntity deviceInfo = item.getDeviceInfo();
                        if (deviceInfo == null) {
                            continue;
                        }

                        if (TextUtils.equals(deviceInfo.getMac(), deviceMac)) {
                            entityString = JSON.toJSONString(item);
                            break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(entityString)) {
                    callback.onSuccess(0, "operation success", entityString);
                } else {
                    callback.onFailure(-2003, "operation failure", null);
                }
                break;
            case "notifyHostCheckNewFirmware":
                notifyHostCheckNewFirmware2(paramJsonString, callback);
                break;
            case "setDeviceName":
                setDeviceName(paramJsonString, callback);
                break;
            case "setDeviceRoomName":
                setDeviceRoomName(paramJsonString, callback);
                break;
            case "getDeviceName":
                getDeviceName(paramJsonString, callback);
                break;
            case "getDeviceRoomName":
                getDeviceRoomName(paramJsonString, callback);
                break;
            case "deleteDevice":
                deleteDevice(paramJsonString, callback);
                break;
            case "setDeviceQueryInfo":
                // The whole request is handed to AccessoryBluetoothManager and no reply is sent.
                AccessoryBluetoothManager.registerDeviceByQueryInfo(paramJsonString);
                break;
            case "getUserNickName":
                AppLogger.logInfo(true, TAG, new Object[]{"Function entry : getDeviceOwnerNickname"});
                if (TextUtils.isEmpty(paramJsonString) || callback == null) {
                    return;
                }

                String deviceId = rowData(paramJsonString, "deviceId");
                // findDeviceById replies -1004 itself for an empty id; NickNameCallback receives
                // the matching entity and builds the reply.
                findDeviceById(deviceId, callback, new NickNameCallback(callback));
                break;
            case "getDeviceCurrentSystemType":
                if (TextUtils.isEmpty(paramJsonString) || callback == null) {
                    return;
                }
                String systemTypeDeviceId = rowData(paramJsonString, "deviceId");
                if (TextUtils.isEmpty(systemTypeDeviceId)) {
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }

                findDeviceById(systemTypeDeviceId, callback, new SystemTypeCallback(callback));
                break;
            case "changeAutoUpdateStatus":
                // Only "1" and "0" are accepted. A missing value makes parseInt throw and replies
                // -1 "json string exception"; any other number replies -1 "method args error".
                // Example: "1" maps to autoUpdateOn 1.
                String updateStatus = rowData(paramJsonString, "autoUpdateStatus");
                int status;
                try {
                    status = Integer.parseInt(updateStatus);
                } catch (NumberFormatException e) {
                    AppLogger.logError(true, TAG, new Object[]{ "pluginEventReport JsonString exception: type is not int"});
                    callback.onFailure(-1, "json string exception", null);
                    return;
                }
                int updateFlag;
                if (status == 1) {
                    updateFlag = 1;
                } else if (status == 0) {
                    updateFlag = 0;
                } else {
                    callback.onFailure(-1, "method args error", null);
                    return;
                }
                // Sets the single property autoUpdateOn in the device's "update" service for the
                // device found in the local database; AutoUpdateCallback sends the reply.
                HashMap<String, Object> profileMap = new HashMap<>(1);
                profileMap.put("autoUpdateOn", updateFlag);
                JSONObject jsonObject;
                try {
                    jsonObject = JSON.parseObject(paramJsonString);
                } catch (JSONException | NumberFormatException e) {
                    AppLogger.logError(true, TAG, new Object[]{ "pluginEventReport JsonString exception"});
                    callback.onFailure(-1, "json string exception", null);
                    return;
                }
                String autoUpdateDeviceId = jsonObject.getString("deviceId");
                AiLifeDeviceEntity aiLifeDeviceEntity = DeviceEntityConverter.convert(DataBaseApiBase.getSingleDevice(autoUpdateDeviceId));
                DeviceController.getInstance().modifyDevicePropertyWithoutCallback(aiLifeDeviceEntity, "update", profileMap,
                        new AutoUpdateCallback(callback));
                break;
            case "initPluginBIData":
                // Fills the shared PluginBiData singleton for a device: its id, the plugin name
                // from the request, and the product id and installed plugin version where they can
                // be found. A request without "devId" fails with -1004.
                try {
                    JSONObject biDataJson = JSON.parseObject(paramJsonString);
                    PluginBiData pluginBiData = PluginBiData.getInstance();
                    if (biDataJson == null) {
                        callback.onFailure(-1004, "method args error", null);
                        return;
                    }
                    String biDeviceId = biDataJson.getString("devId");
                    if (biDeviceId == null) {
                        callback.onFailure(-1004, "method args error", null);
                        return;
                    }
                    // All four fields are cleared first, so values from an earlier device do not
                    // stay. Example: when getProductIdByDeviceId returns empty, productId and
                    // pluginVersion stay "".
                    pluginBiData.pluginName = "";
                    pluginBiData.productId = "";
                    pluginBiData.deviceId = "";
                    pluginBiData.pluginVersion = "";

                    pluginBiData.deviceId = biDeviceId;
                    String pluginName = biDataJson.getString("pluginName");
                    pluginBiData.pluginName = pluginName;

                    String productId = HmsAuthHelper.getProductIdByDeviceId(biDeviceId);
                    if (!TextUtils.isEmpty(productId)) {
                        pluginBiData.productId = productId;
                        PluginInfoTable pluginInfoTable = PluginUtil.getInstalledPluginInfo(productId);
                        if (pluginInfoTable != null) {
                            // The installed plugin's version code is stored as a decimal string;
                            // with no installed plugin the field stays "".
                            pluginBiData.pluginVersion = String.valueOf(pluginInfoTable.getVersionCode());
                        }
                    }

                    callback.onSuccess(0, "operation success", null);
                } catch (JSONException | NumberFormatException e) {
                    AppLogger.logError(true, TAG, new Object[]{ "initPluginBiData JsonString exception"});
                    callback.onFailure(-1, "json string exception", null);
                }
                break;
            // Both event names share one handler and produce the same report.
            case "pluginBiEvent":
            case "pluginBiTimeConsumingEvent":
                AppLogger.logDebug(true, TAG, new Object[]{"pluginBiEvent()"});

                // The device must be known locally and have device info. The event fields come
                // from the nested "jsonObject" object, which must include a non-empty
                // "subeventid".
                JSONObject paramObject = CloudConfigManager.INSTANCE.parseObject(paramJsonString);
                if (paramObject == null) {
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }

                String biEventDeviceId = paramObject.getString("deviceId");
                if (TextUtils.isEmpty(biEventDeviceId)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"deviceId isEmpty"});
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }

                HiLinkDeviceEntity hiLinkDeviceEntity = DeviceGroupChecker.getEntityById(biEventDeviceId);
                if (hiLinkDeviceEntity == null) {
                    callback.onFailure(-2003, "operation failure", null);
                    return;
                }
                DeviceInfoEntity deviceEntity = hiLinkDeviceEntity.getDeviceInfo();
                if (deviceEntity == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"deviceInfo is null"});
                    callback.onFailure(-2003, "operation failure", null);
                    return;
                }
                JSONObject paramJsonObj = paramObject.getJSONObject("jsonObject");
                if (paramJsonObj == null) {
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }

                String subEventId = paramJsonObj.getString("subeventid");
                if (TextUtils.isEmpty(subEventId)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"subEventId is null or empty"});
                    callback.onFailure(-2003, "operation failure", null);
                    return;
                }

                AppLogger.logDebug(true, TAG, new Object[]{"pluginBiDataReport()"});
                // A missing user id becomes "" before AnalyticsHelper.hidePrivacyInfo is applied,
                // so the key is always present in the report.
                String userId = DataBaseApi.getInternalStorage("last_id");
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                }
                // LinkedHashMap keeps the insertion order of the fields in the report.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("key_user_id", AnalyticsHelper.hidePrivacyInfo(userId));
                map.put("sub_oper_id", paramJsonObj.getString("subeventid"));
                map.put("sub_event_value_list", paramJsonObj.getString("subEventValueList"));
                map.put("page_name", paramJsonObj.getString("pageName"));
                // fastjson getIntValue returns 0 for a missing key, so a request without
                // eventPageType counts as native style.
                if (paramJsonObj.getIntValue("eventPageType") == 0) {
                    map.put("key_is_native_style", "true");
                } else {
                    map.put("key_is_native_style", "false");
                }
                map.put("key_duration", paramJsonObj.getString("duration"));
                map.put("causecode", paramJsonObj.getString("errorCode"));
                map.put("faildescription", paramJsonObj.getString("errorString"));

                // Device fields come from the stored device info; the sn is encoded with SnEncoder
                // rather than sent as it is.
                map.put("device_product_id", deviceEntity.getProductId());
                map.put("device_model", deviceEntity.getModel());
                map.put("device_sn", SnEncoder.encode(deviceEntity.getSn()));
                map.put("device_hwv", deviceEntity.getHardwareVersion());
                map.put("device_swv", deviceEntity.getSoftwareVersion());
                map.put("device_hiv", deviceEntity.getHiv());
                // For product ids that ProductUtils.isHiCarRegisterDevice accepts, the firmware
                // version comes from the request's "firmwareVersion" rather than from the stored
                // info.
                if (ProductUtils.isHiCarRegisterDevice(deviceEntity.getProductId())) {
                    map.put("device_fwv", paramJsonObj.getString("firmwareVersion"));
                } else {
                    map.put("device_fwv", deviceEntity.getFirmwareVersion());
                }

                // The plugin version is "" when no plugin is installed for the product, so the key
                // is always present.
                PluginInfoTable pluginInfo = PluginUtil.getInstalledPluginInfo(deviceEntity.getProductId());
                if (pluginInfo != null ) {
                    map.put("plugin_version", String.valueOf(pluginInfo.getVersionCode()));
                } else {
                    AppLogger.logDebug(true, TAG, new Object[]{"no install plugin"});
                    map.put("plugin_version", "");
                }

                // Success is replied as soon as BiReporter.reportEvent returns.
                BiReporter.reportEvent("key_plugin_operation_record", 1, map);
                callback.onSuccess(0, "operation success", null);
                break;
            case "voiceControl":
                AppLogger.logInfo(true, TAG, new Object[]{"in:voiceControl"});
                // The flag is compared as the string "true". Any other non-empty value counts as a
                // status query and replies "hasVoiceControl" without checking login.
                String isStartVoiceControl = rowData(paramJsonString, "isStartVoiceControl");
                AppLogger.logInfo(true, TAG, new Object[]{"isStartVoiceControl = ", isStartVoiceControl});
                if (TextUtils.isEmpty(isStartVoiceControl)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"isStartVoiceControl is empty"});
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }

                if ("true".equals(isStartVoiceControl)) {
                    String productId = rowData(paramJsonString, "key_device_prodid");
                    if (TextUtils.isEmpty(productId)) {
                        callback.onFailure(-1004, "method args error", null);
                        return;
                    }

                    if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
                        return;
                    }

                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an activity. This branch sends no
                    // reply.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("key_device_prodid", productId);
                    intent.setClassName(AppContextHelper.getAppContext().getPackageName(),
                            DeviceVoiceControlActivity.class.getName());
                    AppContextHelper.getAppContext().startActivity(intent);
                } else {
                    callback.onSuccess(0, "hasVoiceControl", null);
                }
                break;
            case "getHmsCode":
                getHmsCode(paramJsonString, callback);
                break;
            case "getHmsAt":
                AppLogger.logDebug(true, TAG, new Object[]{"getHmsAt"});
                // Returns a cached third-party access token when it can be used, and otherwise
                // binds or refreshes. Example: stored "u1:::tok:::1000000" with current user u1 at
                // time 1500000 replies "tok". At time 3000000 the token has expired and is
                // refreshed. For user u2 the account is bound again.
                String thirdPartyId = rowData(paramJsonString, SUB_APPID);
                if (TextUtils.isEmpty(thirdPartyId)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"thirdPartyId isEmpty"});
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }
                // forceFlag "true" deletes the cached token info and always binds again, whatever
                // its age.
                if (TextUtils.equals(rowData(paramJsonString, "forceFlag"), "true")) {
                    DataBaseApi.clearThirdPartyAccessTokenInfo(thirdPartyId);
                    bindThirdPartyAccount(paramJsonString, thirdPartyId, callback);
                    return;
                }
                String accessTokenInfo = DataBaseApi.getThirdPartyAccessTokenInfo(thirdPartyId);
                String accessToken;
                if (TextUtils.isEmpty(accessTokenInfo)) {
                    AppLogger.logDebug(true, TAG, new Object[]{"at info does not exist in db"});
                    accessToken = "";
                } else {
                    // 存储格式: userId:::accessToken:::保存时间
                    String[] tokenParts = accessTokenInfo.split(":::");
                    // Anything that does not split into exactly three parts is treated like a
                    // missing token and leads to a fresh bind.
                    if (tokenParts.length != 3) {
                        AppLogger.logDebug(true, TAG, new Object[]{"at info length error in db"});
                        accessToken = "";
                    } else if (TextUtils.equals(tokenParts[0], DataBaseApi.getInternalStorage("last_id"))) {
                        accessToken = tokenParts[1];
                        // The token counts only if it was saved strictly between 0 and 1800000 ms
                        // (30 minutes) ago. A time that fails to parse becomes 0, so the elapsed
                        // time equals the current time and the token counts as expired. A time in
                        // the future gives an elapsed time of 0 or less, which also counts as
                        // expired.
                        long elapsed = System.currentTimeMillis() - NumberUtil.parseLong(tokenParts[2], 0L);
                        if (elapsed < 1800000L && elapsed > 0L) {
                            AppLogger.logDebug(true, TAG, new Object[]{"at is available in db"});
                        } else {
                            AppLogger.logDebug(true, TAG, new Object[]{"at does exist in db but has expired"});
                            // "localAtExpiration" is an internal marker that is never sent to the
                            // caller; it selects the refresh path below.
                            accessToken = "localAtExpiration";
                        }
                    } else {
                        AppLogger.logDebug(true, TAG, new Object[]{"userId is changed"});
                        accessToken = "";
                    }
                }
                if (TextUtils.isEmpty(accessToken)) {
                    bindThirdPartyAccount(paramJsonString, thirdPartyId, callback);
                    return;
                }
                // Refresh path: thirdPartyId is posted to the account URL plus "refresh", and
                // RefreshHmsAtCallback sends the reply. When checkRequestParams rejects the
                // callback, the method returns with only a log.
                if (TextUtils.equals(accessToken, "localAtExpiration")) {
                    HashMap params = SharedHelpers.newSizedMap(1, THIRD_PARTY_ID, thirdPartyId);
                    HmsAuthHelper.CloudAccountApi cloudAccountApi = HmsAuthHelper.CloudAccountApi.getInstance();
                    RefreshHmsAtCallback thirdPartyTokenCallback = new RefreshHmsAtCallback(callback, thirdPartyId,
                        paramJsonString);
                    String tag = HmsAuthHelper.getLogTag();
                    if (!HttpRequestManager.getInstance().checkRequestParams(thirdPartyTokenCallback, false)) {
                        AppLogger.logInfo(true, tag, new Object[]{"check params invalid"});
                        return;
                    }
                    // The map was built with one entry, so this guard replies through
                    // onRequestFailure only if the map builder returned an empty map.
                    if (params.isEmpty()) {
                        thirdPartyTokenCallback.onRequestFailure(-1, "");
                        return;
                    }
                    StringBuilder tempUrl = new StringBuilder(cloudAccountApi.getAccountUrl()).append("refresh");
                    AppLogger.logDebug(true, tag, new Object[]{"ready to post"});
                    RestfulService.post(tempUrl.toString(), params, thirdPartyTokenCallback);
                    return;
                }
                AppLogger.logDebug(true, TAG, new Object[]{"hms at from db success"});
                callback.onSuccess(0, "hms at from db success", accessToken);
                break;
            case "getNpsIntervalQuestions":
                // Each survey case parses the request into its bean, replaces the sn with the
                // result of resolveSn, serializes the bean again and sends it. A bean that cannot
                // be built returns without a reply.
                IntervalReqBean intervalReqBean = JSON.parseObject(paramJsonString, IntervalReqBean.class);
                if (intervalReqBean == null || callback == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"intervalReqBean or callback is null"});
                    return;
                }

                String sn = resolveSn(intervalReqBean.getDeviceType(), intervalReqBean.getSn());
                intervalReqBean.setSn(sn);
                String reqBeanJsonStr = JSON.toJSONString(intervalReqBean);
                // ResultForwarder hands the interval result to the caller's callback.
                NpsCheckManager.getInstance().getIntervals(reqBeanJsonStr, new ResultForwarder(callback));
                break;
            case "getNpsQuestionnaireQuestions":
                SearchReqBean searchReqBean = JSON.parseObject(paramJsonString, SearchReqBean.class);
                if (searchReqBean == null || callback == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"searchReqBean or callback is null"});
                    return;
                }

                String sn2 = resolveSn(searchReqBean.getDeviceType(), searchReqBean.getSn());
                searchReqBean.setSn(sn2);
                String searchJsonString = JSON.toJSONString(searchReqBean);
                // RemoteJsonResultForwarder hands the survey result to the caller's callback.
                NpsCheckManager.getInstance().getSurvey(searchJsonString, new RemoteJsonResultForwarder(callback));
                break;
            case "submitNpsQuestionnaireQuestions":
                SubmitReqBean submitReqBean = JSON.parseObject(paramJsonString, SubmitReqBean.class);
                if (submitReqBean == null || callback == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"submitReqBean or callback  is null"});
                    return;
                }

                String sn3 = resolveSn(submitReqBean.getDeviceType(), submitReqBean.getSn());

                submitReqBean.setSn(sn3);
                String submitJsonString = JSON.toJSONString(submitReqBean);
                NpsCheckManager npsCheckManager = NpsCheckManager.getInstance();
                JsonResultCallback submitCallback = new JsonResultCallback(callback);
                // The submission is posted straight to the server URL plus the submitSurvey path.
                // SubmitSurveyCallback holds the manager and a JsonResultCallback around the
                // caller's callback. A null JSON string is only logged and gets no reply.
                if (submitJsonString != null) {
                    HttpRequester.postJson(StringUtils2.concat(NpsCheckManager.getServerUrl(),
                            "ccpcmd/services/dispatch/secured/CCPC/EN/ccpcnps/submitSurvey/1"),
                            submitJsonString, new SubmitSurveyCallback(npsCheckManager, submitCallback));
                    break;
                }
                AppLogger.logInfo(true, NpsCheckManager.TAG, new Object[]{"postSubmitRequest context is null"});
                break;
            case "pluginVoipEvent":
                try {
                    AppLogger.logDebug(true, TAG, new Object[]{"pullVoipPageEvent"});
                    AppLogger.info(true, TAG, new Object[]{"pullVoipPageEvent"});
                    // The request's "errorcode" (0 when missing) is logged as an error with
                    // "eventString" only when it is not 0. It is then reported and recorded under
                    // event id 1004 in every case.
                    JSONObject voipEventJson = JSON.parseObject(paramJsonString);
                    if (voipEventJson != null) {
                        int errorCode = voipEventJson.getIntValue("errorcode");
                        if (errorCode != 0) {
                            ErrorLogger.logEventWithCode(true, TAG, errorCode,
                                    new Object[]{voipEventJson.getString("eventString")});
                        }
                        HmsBiReporter reporter = HmsBiReporter.getInstance();
                        reporter.reportEvent(1004, errorCode);
                        reporter.recordEvent(1004, errorCode);
                        callback.onSuccess(0, "operation success", null);
                    } else {
                        AppLogger.logInfo(true, TAG, new Object[]{"jsonObject isEmpty"});
                        callback.onFailure(-1004, "method args error", null);
                    }
                } catch (JSONException | NumberFormatException e) {
                    AppLogger.logError(true, TAG, new Object[]{ "pullVoipPageEvent JsonString exception"});
                    callback.onFailure(-1, "json string exception", null);
                }
                break;
            case "pluginEvent":
                try {
                    // The event is built by the same PluginBiData instance that initPluginBIData
                    // fills, so calling initPluginBIData first gives the event the device, product
                    // and plugin fields.
                    JSONObject pluginEventJson = JSON.parseObject(paramJsonString);
                    if (pluginEventJson != null) {
                        PluginBiData pluginBiData = PluginBiData.getInstance();
                        PluginEventReporter.report(pluginBiData.buildEvent(pluginEventJson));
                        callback.onSuccess(0, "operation success", null);
                    } else {
                        AppLogger.logInfo(true, TAG, new Object[]{"jsonObject isEmpty"});
                        callback.onFailure(-1004, "method args error", null);
                    }
                } catch (JSONException | NumberFormatException e) {
                    AppLogger.logError(true, TAG, new Object[]{ "pluginEventReport JsonString exception"});
                    callback.onFailure(-1, "json string exception", null);
                }
                break;
            case "setNotification":
                AppLogger.logDebug(true, TAG, new Object[]{"setNotification()"});
                if (TextUtils.isEmpty(paramJsonString) || callback == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"paramJsonString is empty or callback is null"});
                    return;
                }

                if (!HmsAuthHelper.checkNetworkAndLogin(callback)) { // 判断登录
                    return;
                }

                // enable must be exactly "1" or "0". The device is then fetched from the cloud and
                // NotificationCallback applies the setting and replies. These errors go through
                // HmsAuthHelper.processCallbackError and log under "kj5" rather than this class's
                // tag.
                String notificationDeviceId = rowData(paramJsonString, "deviceId");
                String enable = rowData(paramJsonString, "enable");
                NotificationSettings notificationSettings = NotificationSettings.getInstance();
                if (TextUtils.isEmpty(notificationDeviceId) || TextUtils.isEmpty(enable)) {
                    AppLogger.logInfo(true, "kj5", new Object[]{"deviceId or enable is empty"});
                    HmsAuthHelper.processCallbackError(callback, -1004, "method args error");
                    return;
                } else if (!TextUtils.equals(enable, "1") && !TextUtils.equals(enable, "0")) {
                    AppLogger.logInfo(true, "kj5", new Object[]{"enable value must 1 or 0"});
                    HmsAuthHelper.processCallbackError(callback, -1004, "method args error");
                    return;
                } else {
                    CloudServiceControl.getInstance()
                        .getDevice(false, notificationDeviceId, new NotificationCallback(notificationSettings, enable, callback),
                            3);
                }
                break;
            case "getDeviceUpgradeStatus":
                AppLogger.logDebug(true, TAG, new Object[]{"getDeviceUpgradeStatus()"});
                if (TextUtils.isEmpty(paramJsonString) || callback == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"paramJsonString or callback is null"});
                    return;
                }
                // Reply code 1 means the device is upgrading and 0 means it is not. A missing
                // device or upgrade item replies -2003.
                String upgradeDeviceId = rowData(paramJsonString, "deviceId");
                if (TextUtils.isEmpty(upgradeDeviceId)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"deviceId is empty"});
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }
                AiLifeDeviceEntity entity = DeviceGroupChecker.getEntityById(upgradeDeviceId);
                if (entity == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"getDeviceUpgradeStatus failed"});
                    processCallbackError(callback, -2003, "operation failure");
                    return;
                }
                AppLogger.logInfo(true, TAG, new Object[]{"processDeviceUpgradeStatus()"});
                DeviceUpgradeItem deviceUpgradeItem = DeviceUpgradeHelper.toUpgradeItem(entity);
                try {
                    if (deviceUpgradeItem == null) {
                        AppLogger.logInfo(true, TAG, new Object[]{"upgrade item is null"});
                        processCallbackError(callback, -2003, "operation failure");
                    } else {
                        AppLogger.logDebug(true, TAG, new Object[]{ "deviceId:", "isUpgrading", SecurityHelper.maskSensitive(deviceUpgradeItem.getDeviceId()),
                                        deviceUpgradeItem.isUpgrading()});
                        if (deviceUpgradeItem.isUpgrading()) {
                            callback.onSuccess(1, "operation success", null);
                        } else {
                            callback.onSuccess(0, "operation success", null);
                        }
                    }
                } catch (RemoteException e) {
                    AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
                }
                break;
            case "reportDeviceData":
                AppLogger.logDebug(true, TAG, new Object[]{"reportDeviceData"});
                if (TextUtils.isEmpty(paramJsonString) || callback == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"paramJsonString or callback is invalid"});
                    return;
                }

                // deviceUdId is matched against each stored device's sn, not its id.
                // deviceJsonData is parsed into a DeviceStateEntity and reported under the matched
                // device's id and the current home; RemoteOperationCallback sends the reply.
                String deviceUdId = rowData(paramJsonString, "deviceUdId");
                String deviceJsonData = rowData(paramJsonString, "deviceJsonData");
                if (TextUtils.isEmpty(deviceUdId) || TextUtils.isEmpty(deviceJsonData)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"deviceId or deviceData is empty"});
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }
                List<AiLifeDeviceEntity> entities = GetDeviceInfoUtils.getAllHilinkDeviceEntity();
                if (entities == null || entities.isEmpty()) {
                    AppLogger.logInfo(true, TAG, new Object[]{"deviceInfoTableList is null or empty"});
                    callback.onFailure(-2003, "operation failure", null);
                    return;
                }
                HiLinkDeviceEntity targetDeviceEntity = null;
                for (AiLifeDeviceEntity candidate : entities) {
                    if (candidate == null || candidate.getDeviceInfo() == null) {
                        continue;
                    }
                    if (TextUtils.equals(deviceUdId, candidate.getDeviceInfo().getSn())) {
                        targetDeviceEntity = candidate;
                        break;
                    }
                }
                if (targetDeviceEntity == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"hiLinkDeviceEntity is null"});
                    // An sn that matches no device is answered as a bad argument (-1004) rather
                    // than as an operation failure.
                    callback.onFailure(-1004, "method args error", null);
                } else {
                    DeviceStateEntity deviceState = JsonUtil3.parseEntity(deviceJsonData, DeviceStateEntity.class);
                    String targetDeviceId = targetDeviceEntity.getDeviceId();
                    String houseId = DataBaseApi.getCurrentHomeId();
                    HttpRequestManager.getInstance()
                        .reportDeviceData(houseId, targetDeviceId, deviceState, new RemoteOperationCallback(callback));
                }
                break;
            case "openHostView":
                AppLogger.logInfo(true, TAG, new Object[]{"openHostView"});
                if (TextUtils.isEmpty(paramJsonString) || callback == null) {
                    return;
                }

                // targetView 10001 needs no device and is opened at once. Any other view resolves
                // "data" with "accessId", the way callV2 resolves deviceId, finds the device
                // through findDeviceById and lets OpenHostViewCallback open the page.
                int targetView = HmsAuthHelper.getQueryIntParameter(paramJsonString, "targetView");
                AppLogger.logInfo(true, TAG, new Object[]{"openHostView targetView = ", targetView});
                if (targetView == 10001) {
                    openHostView(null, targetView, null, callback);
                } else {
                    String id = HmsAuthHelper.resolveDeviceId(rowData(paramJsonString, "data"), rowData(paramJsonString, "accessId"));
                    if (TextUtils.isEmpty(id)) {
                        AppLogger.logInfo(true, TAG, new Object[]{"processDeviceInformation deviceId error"});
                        processCallbackError(callback, -1004, "method args error");
                        return;
                    }

                    String pageIdentifier = rowData(paramJsonString, "pageIdentifier");
                    BaseResultCallback openHostViewCallback = new OpenHostViewCallback(targetView, pageIdentifier, callback);
                    findDeviceById(id, callback, openHostViewCallback);
                }
                break;
            case "getCameraList":
                AppLogger.logInfo(true, TAG, new Object[]{"getCameraList"});
                if (callback == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"callback == null"});
                    return;
                }

                // Login is checked before deviceId here, so a logged-out caller gets the login
                // error even when deviceId is missing.
                if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
                    return;
                }

                // CameraListCallback receives the current home's camera query result together with
                // the requested device id, and sends the reply.
                String getCameraListDeviceId = rowData(paramJsonString, "deviceId");
                if (TextUtils.isEmpty(getCameraListDeviceId)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"getCameraList deviceId is empty"});
                    callback.onFailure(-1004, "method args error", null);
                    return;
                }

                DeviceCacheApiImpl.INSTANCE
                        .queryCameraList(DataBaseApi.getCurrentHomeId(), new CameraListCallback(getCameraListDeviceId, callback));
                break;
            case "getDeviceFirmwareUpdateInfo":
                AppLogger.logInfo(true, TAG, new Object[]{"getDeviceFirmwareUpdateInfo"});
                if (TextUtils.isEmpty(paramJsonString) || callback == null) {
                    return;
                }

                String getDeviceFirmwareUpdateIfoDeviceId = rowData(paramJsonString, "deviceId");
                // findDeviceById replies -1004 itself for an empty id; FirmwareUpdateInfoCallback
                // builds the reply from the found entity.
                findDeviceById(getDeviceFirmwareUpdateIfoDeviceId, callback, new FirmwareUpdateInfoCallback(callback));
                break;
            case "delVisitPoint":
                AppLogger.logInfo(true, TAG, new Object[]{"in:deleteVisitPoint"});
                String delVisitPointDevSn = rowData(paramJsonString, "devId");
                // devId is resolved with accessId in the same way as other id arguments; failure
                // replies -1004.
                String delVisitPointDeviceId = HmsAuthHelper.resolveDeviceId(delVisitPointDevSn, rowData(paramJsonString, "accessId"));
                if (TextUtils.isEmpty(delVisitPointDeviceId)) {
                    AppLogger.logInfo(true, TAG, new Object[]{"deleteVisitPoint devId error"});
                    processCallbackError(callback, -1004, "method args error");
                    return;
                }

                String placeholder = rowData(paramJsonString, "id");

                if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
                    return;
                }

                callback.onFailure(-2003, "operation failure", null);
                break;
            case "openVMall":
                AppLogger.logInfo(true, TAG, new Object[]{"in:openVmall"});
                // A missing url replies -1001 here rather than -1004, after which the login check
                // runs.
                String targetUrl = rowData(paramJsonString, "url");
                if (TextUtils.isEmpty(targetUrl)) {
                    callback.onFailure(-1001, "method args error", null);
                    return;
                }

                if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
                    return;
                }

                // Opens the detail activity named by JumpVmallDetailUtil with the url as
                // "extra_vmall_url". FLAG_ACTIVITY_NEW_TASK is needed because the start comes from
                // the application context; no reply is sent.
                Intent vmallIntent = new Intent();
                vmallIntent.setClassName(AppContextHelper.getAppContext(),
                    JumpVmallDetailUtil.getInstance().getVmallDetailActivityName(AppContextHelper.getAppContext()));
                vmallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                vmallIntent.putExtra("extra_vmall_url", targetUrl);
                AppContextHelper.getAppContext().startActivity(vmallIntent);
                break;
            case "delFace":
                AppLogger.logInfo(true, TAG, new Object[]{"in:delFace"});
                String targetId = rowData(paramJsonString, "devId");
                String deleteId = rowData(paramJsonString, "id");

                if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
                    return;
                }
                callback.onFailure(-2003, "operation failure", null);
                break;
            case "getWhitelistLatestVersion": {
                // Argument checks and the reply are left entirely to WhitelistVersionQuery.
                WhitelistVersionQuery.queryLatestVersion(paramJsonString, callback);
                break;
            }
            case "refreshPushToken":
                // Stores the token from the "refreshPushToken" key. No reply is sent on any path,
                // including parse failure and a missing token.
                JSONObject pushTokenJson = CloudConfigManager.INSTANCE.parseObject(paramJsonString);
                if (pushTokenJson == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"refreshPushToken jsonObject is null"});
                    return;
                }
                String token = pushTokenJson.getString("refreshPushToken");
                if (token == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"pushToken is null"});
                    return;
                }
                DataBaseApi.putPushToken(token);
                break;
            default:
                // 其余函数交给注册的宿主处理器
                HostHandlerManager hostHandlerManager = HostHandlerManager.Holder.INSTANCE;
                // Reached with an empty name only when dispatchFunction is called directly, since
                // callV2 rejects that case earlier.
                if (TextUtils.isEmpty(functionName)) {
                    AppLogger.logInfo(true, "HostHandlerMgr", new Object[]{"callV2 paramJsonString functionName is null"});
                    HmsAuthHelper.processCallbackError(callback, -1001, "no functionName");
                    break;
                }
                AppLogger.logDebug(true, "HostHandlerMgr", new Object[]{"callV2 dispatch to:", functionName});
                Class handlerClass = hostHandlerManager.handlerMap.get(functionName);
                if (handlerClass == null) {
                    try {
                        AppLogger.logInfo(true, "HostHandlerMgr", new Object[]{"processCallbackError errorCode : ", -1000});
                        callback.onFailure(-1000, "function not supported", null);
                    } catch (RemoteException e) {
                        AppLogger.logError(true, "HostHandlerMgr", new Object[]{"RemoteException"});
                    }
                    break;
                }
                try {
                    Object handler = ReflectionUtil.newInstance(handlerClass);
                    if (handler instanceof ApiHandler) {
                        ((ApiHandler) handler).handle(functionName, paramJsonString, callback);
                    }
                } catch (InstantiationException e) {
                    AppLogger.logError(false, "HostHandlerMgr", new Object[]{"error when create newInstance"});
                } catch (IllegalAccessException e) {
                    AppLogger.logError(false, "HostHandlerMgr", new Object[]{"error when create newInstance illegal access"});
                }
                break;
        }
    }

    /**
     * Replies success with the argument when it is a String and with "" for anything else; a
     * RemoteException while replying is only logged.
     */
    public static void onOpenPlaceholder(Object placeholder, RemoteCallback callback) {
        try {
            String argInfo = "";
            if (placeholder instanceof String) {
                argInfo = (String) placeholder;
            }
            callback.onSuccess(0, "operation success", argInfo);
        } catch (RemoteException e) {
            AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
        }
    }

    /**
     * A roomId of -1 means no room has the name, so one is created first. On success the new
     * room's id is taken from the first returned room. errCode 201999 is logged as a repeated name
     * and leads to a fresh room-list query, where RoomQueryCallback gets the original arguments to
     * finish. Other codes reply -2002.
     */
    public static void ensureRoomThenAddDevice(String homeId, long roomId, String deviceId, String roomName,
        RemoteCallback callback) {
        if (roomId != -1) {
            AppLogger.logInfo(true, TAG, new Object[]{roomName, "is exist, add device to room"});
            addDeviceToRoom2(homeId, Long.toString(roomId), roomName, deviceId, callback);
        } else {
            AppLogger.logInfo(true, TAG, new Object[]{roomName, "is not exist, create this room"});
            CloudServiceControl.getInstance().createRoom(homeId, RoomUtil.createRoomInfoEntity(homeId, roomName), new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String errMsg, @Nullable Object result) {
                    AppLogger.logInfo(true, TAG, new Object[]{"createRoom() onResult --------- errCode = ", errCode});
                    if (errCode == 0) {
                        // A successful create is expected to deliver a RoomInfoListEntity; an
                        // empty room list replies -2002.
                        RoomInfoListEntity roomInfoListEntity = (RoomInfoListEntity) result;
                        if (roomInfoListEntity == null) {
                            return;
                        }
                        List<RoomCloudEntity> rooms = roomInfoListEntity.getRooms();
                        if (rooms == null || rooms.isEmpty()) {
                            AppLogger.logInfo(true, TAG, new Object[]{"create room success,but param err!"});
                            processCallbackError(callback, -2002, "operation failure");
                            return;
                        }
                        RoomCloudEntity newRoom = rooms.get(0);
                        // The id falls back to getResponseRoomId when getId is null. Example:
                        // getId null and response id 42 give "42".
                        String roomId = String.valueOf(newRoom.getId() == null ? newRoom.getResponseRoomId()
                                : newRoom.getId());
                        addDeviceToRoom2(homeId, roomId, roomName, deviceId, callback);
                    } else if (errCode == 201999) {
                        AppLogger.logInfo(true, TAG, new Object[]{"ROOM_NAME_REPEATED"});
                        CloudServiceControl.getInstance().queryRoomList(true, homeId,
                            new RoomQueryCallback(homeId, roomId, deviceId, roomName, callback),
                            3);
                    } else {
                        AppLogger.logInfo(true, TAG, new Object[]{"create room fail"});
                        processCallbackError(callback, -2002, "operation failure");
                    }
                }
            }, 3);
        }
    }

    /**
     * Adds one device to an existing room in the cloud. On success it dispatches "devicechange"
     * with the new room, then "category_change", and then replies success; a failure code replies
     * -2002.
     */
    public static void addDeviceToRoom2(String homeId, String roomId, String roomName, String deviceId,
        RemoteCallback callback) {
        AppLogger.logInfo(true, TAG, new Object[]{"addDeviceToRoom()"});

        String deviceName = "";
        DeviceInfoTable deviceInfoTable = DataBaseApi.getSingleDevice(DataBaseApi.getInternalStorage("last_id"), homeId, deviceId);
        if (deviceInfoTable != null) {
            String jsonString = deviceInfoTable.getDeviceInfo();
            HiLinkDeviceEntity info = CloudConfigManager.INSTANCE.parseEntity(jsonString, AiLifeDeviceEntity.class);
            if (info != null) {
                deviceName = info.getDeviceName();
            }
        }

        TextUtils.isEmpty(deviceName);

        ArrayList<String> devList = new ArrayList<>(1);
        devList.add(deviceId);
        CloudServiceControl
            .getInstance()
            .addDeviceToRoom(
                homeId, roomId, devList,
                new BaseResultCallback() {
                    @Override
                    public void onResult(int errCode, String errMsg, @Nullable Object result) {
                        if (errCode == 0) {
                            try {
                                ModifyDeviceSettingInfo modifyDeviceSettingInfo = new ModifyDeviceSettingInfo();
                                modifyDeviceSettingInfo.setHasModified(true);
                                modifyDeviceSettingInfo.setRoomName(roomName);
                                AiLifeDeviceEntity param = new AiLifeDeviceEntity();
                                // roomId arrives as a decimal string from either caller and is
                                // parsed back to a long for the change info, for example "42"
                                // becomes 42.
                                param.setRoomId(Long.parseLong(roomId));
                                param.setDeviceId(deviceId);
                                modifyDeviceSettingInfo.setDeviceInfo(param);

                                DeviceChangeEvent deviceEvent = new DeviceChangeEvent("devicechange", modifyDeviceSettingInfo);
                                EventBus.dispatch(deviceEvent);

                                // "category_change" is dispatched after the device change and
                                // before the reply.
                                EventBus.dispatch(new EventBus.Event2("category_change"));

                                callback.onSuccess(0, "operation success", null);
                            } catch (RemoteException e) {
                                AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
                            }
                        } else {
                            processCallbackError(callback, -2002, "operation failure");
                        }
                    }
                });
    }

    /**
     * Fetches one device from the cloud under the home resolved for it. infoType 0 replies with
     * the device name and 1 with the room name. Any other type is logged and still replies success
     * with "". An error code or a result that is not an AiLifeDeviceEntity replies -2003.
     */
    public static void getDeviceInfoField(String deviceId, final int infoType, final RemoteCallback callback)
        throws RemoteException {

        if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
            return;
        }

        String homeId = DeviceHelper.getHomeIdFor(deviceId);
        BaseResultCallback deviceInfoCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object result) {
                AppLogger.logDebug(true, TAG, new Object[]{"getDeviceInfo() errorCode = ", errCode});
                if (errCode == 0) {
                    if (result instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) result;
                        String resultString = "";
                        if (infoType == 1) {
                            resultString = aiLifeDeviceEntity.getRoomName();
                        } else if (infoType == 0) {
                            resultString = aiLifeDeviceEntity.getDeviceName();
                        } else {
                            AppLogger.logInfo(true, TAG, new Object[]{"getDeviceInfo() unknown infoType = ", infoType});
                        }
                        try {
                            callback.onSuccess(0, "operation success", resultString);
                        } catch (RemoteException e) {
                            AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
                        }
                    } else {
                        processCallbackError(callback, -2003, "operation failure");
                    }
                } else {
                    processCallbackError(callback, -2003, "operation failure");
                }
            }
        };
        CloudServiceControl.getInstance().getSingleDevice(false, homeId, deviceId, deviceInfoCallback, 3);
    }

    /**
     * Ignores null; otherwise dispatches a "devicechange" event with the info.
     */
    public static void notifyDeviceChange(ModifyDeviceSettingInfo modifyDeviceSettingInfo) {
        if (modifyDeviceSettingInfo == null) {
            return;
        }

        DeviceChangeEvent changeEvent = new DeviceChangeEvent("devicechange", modifyDeviceSettingInfo);
        EventBus.dispatch(changeEvent);
    }

    /**
     * Two steps. getHmsCode first gets an authorization code through a wrapping callback. On
     * success, thirdPartyId and the code are posted to the account URL plus "bind", and
     * BindTokenCallback sends the final reply. A result code other than 0 or an empty code replies
     * -2003, and failures from getHmsCode are forwarded unchanged.
     */
    public static void bindThirdPartyAccount(String paramJsonString, final String thirdPartyId, final RemoteCallback callback)
        throws RemoteException {

        RemoteCallback getHmsCodeCallback = new RemoteCallback() {
            @Override
            public void onSuccess(int resultCode, String authCode, String data) throws RemoteException {
                if (resultCode == 0 && !TextUtils.isEmpty(authCode)) {
                    AppLogger.logDebug(true, TAG, new Object[]{"getHmsCode onSuccess"});

                    final String thirdPartyId2 = thirdPartyId;
                    final RemoteCallback callback2 = callback;
                    HashMap params = SharedHelpers.newSizedMapPair(2, THIRD_PARTY_ID, thirdPartyId2,
                        "thirdAuthorizationCode", authCode);
                    HmsAuthHelper.CloudAccountApi cloudAccountApi = HmsAuthHelper.CloudAccountApi.getInstance();
                    BindTokenCallback bindTokenCallback = new BindTokenCallback(callback2);
                    String tag = HmsAuthHelper.getLogTag();
                    // When checkRequestParams rejects the callback, the bind stops with only a log
                    // and the caller gets no reply from here.
                    if (!HttpRequestManager.getInstance().checkRequestParams(bindTokenCallback, false)) {
                        AppLogger.logInfo(true, tag, new Object[]{"check params invalid"});
                        return;
                    }
                    if (params.isEmpty()) {
                        bindTokenCallback.onRequestFailure(-1, "");
                        return;
                    }
                    StringBuilder tempUrl = new StringBuilder(cloudAccountApi.getAccountUrl()).append("bind");
                    AppLogger.logDebug(true, tag, new Object[]{"ready to post"});
                    RestfulService.post(tempUrl.toString(), params, bindTokenCallback);
                } else {
                    AppLogger.logInfo(true, TAG, new Object[]{"getHmsCode result invalid"});
                    callback.onFailure(-2003, "operation failure", null);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String extraMsg) throws RemoteException {
                AppLogger.logInfo(true, TAG, new Object[]{"getHmsCode onFailure"});
                callback.onFailure(errorCode, errorMsg, extraMsg);
            }
        };

        // 此处调用获取Token的Code
        getHmsCode(paramJsonString, getHmsCodeCallback);
    }

    /**
     * Stores the token with the current user and the current time in milliseconds as its save
     * time; this is the userId:::token:::time record that getHmsAt reads and ages. It then replies
     * success, using successMessage as both the log text and the reply message and the token as
     * data.
     */
    public static void saveAccessToken(String thirdPartyId, String authToken, RemoteCallback callback,
        String successMessage) throws RemoteException {
        String at = String.valueOf(System.currentTimeMillis());
        DataBaseApi.setThirdPartyAccessTokenInfo(thirdPartyId, DataBaseApi.getInternalStorage("last_id"), authToken, at);
        AppLogger.logDebug(true, TAG, new Object[]{successMessage});
        callback.onSuccess(0, successMessage, authToken);
    }

    /**
     * Requires a non-empty subAppId. targetValue is raised to 0 when negative and becomes the
     * entity's retryCount, so -1 becomes 0 and 2 stays 2. pluginHmsScope may be missing and is
     * then passed as null.
     */
    public static void getHmsCode(String paramJsonString, RemoteCallback callback) throws RemoteException {
        AppLogger.logDebug(true, TAG, new Object[]{"getHmsCode"});

        if (TextUtils.isEmpty(paramJsonString) || callback == null) {
            return;
        }

        String thirdPartyId = rowData(paramJsonString, SUB_APPID);
        if (TextUtils.isEmpty(thirdPartyId)) {
            AppLogger.logInfo(true, TAG, new Object[]{"subAppId isEmpty"});
            callback.onFailure(-1004, "method args error", null);
            return;
        }

        int t = HmsAuthHelper.getQueryIntParameter(paramJsonString, "targetValue");
        if (t < 0) {
            t = 0;
        }
        String pluginHmsScope = rowData(paramJsonString, "pluginHmsScope");
        PluginAccountAuthenticationEntity entity = new PluginAccountAuthenticationEntity(thirdPartyId, pluginHmsScope, false);
        entity.retryCount = t;
        HmsAuthHelper.getHmsCode(entity, null, callback);
    }

    /**
     * Synchronized on the class; dispatches the "hms_get_sign_in_result" event and nothing else.
     */
    public static synchronized void requestHmsLogin() {
        AppLogger.logInfo(true, TAG, new Object[]{"App AT invalid, login hms"});
        EventBus.dispatch(new EventBus.Event2("hms_get_sign_in_result"));
    }

    /**
     * Sends a failure with null extra data and swallows the RemoteException, so asynchronous
     * callbacks can report errors without their own try/catch.
     */
    public static void processCallbackError(RemoteCallback callback, int errorCode, String errorMessage) {
        try {
            AppLogger.logInfo(true, TAG, new Object[]{"processCallbackError errorCode : ", errorCode});
            callback.onFailure(errorCode, errorMessage, null);
        } catch (RemoteException e) {
            AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
        }
    }

    /**
     * Same as processCallbackError with the argument order kept.
     */
    public static void replyError(RemoteCallback callback, int errorCode, String errorMessage) {
        processCallbackError(callback, errorCode, errorMessage);
    }

    /**
     * Replies success with the result as text: a string as it is, any other object as JSON.
     */
    public static void replySuccess(Object result, RemoteCallback callback) {
        // null stays null. A String is passed as it is, and any other object is serialized with
        // fastjson: "abc" gives "abc", and a map with a=1 gives {"a":1}.
        String data = result == null || result instanceof String ? (String) result : JSON.toJSONString(result);
        try {
            callback.onSuccess(0, "operation success", data);
        } catch (RemoteException e) {
            AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
        }
    }

    /**
     * 处理发送升级数据
     *
     * @param context context
     * @param callback RemoteCallback
     * @param deviceSn String
     */
    public static void sendUpgradeCheck(Context context, RemoteCallback callback, String deviceSn) {
        // A check is sent only when the device exists, yields an upgrade item, has role "owner",
        // counts as online and is not upgrading. All rejections reply -1004.
        AppLogger.logDebug(true, TAG, new Object[]{"start send check command"});
        try {
            AiLifeDeviceEntity deviceEntity = DeviceGroupChecker.getEntityById(deviceSn);
            if (deviceEntity == null) {
                AppLogger.logInfo(true, TAG, new Object[]{"deviceEntity is null"});
                callback.onFailure(-1004, "method args error", null);
                return;
            }
            DeviceUpgradeItem upgradeItem = DeviceUpgradeHelper.toUpgradeItem(deviceEntity);
            if (upgradeItem == null) {
                AppLogger.logInfo(true, TAG, new Object[]{"upgradeItem is null"});
                callback.onFailure(-1004, "method args error", null);
                return;
            }
            AppLogger.logDebug(true, TAG, new Object[]{ "deviceId:", SecurityHelper.maskSensitive(upgradeItem.getDeviceId()), " role",
                            deviceEntity.getRole(), " isOnline:", upgradeItem.isOnline(), " isUpgrading:", upgradeItem.isUpgrading()});
            // Online status comes from the upgrade item. For device type "099", a doorBellState of
            // 1 in the "doorBell" service makes the device count as online even when isOnline is
            // false; any other value, or one that is not an Integer, leaves isOnline as it is.
            boolean deviceStatus = upgradeItem.isOnline();
            // 判断是否是智能猫眼，智能猫眼特殊处理，看doorBellState是否在线
            if (TextUtils.equals(upgradeItem.getDeviceType(), "099")) {
                String functionCode = "doorBell";
                String prop = "doorBellState";
                Object value = PluginUtil.getDeviceServiceProperty(deviceEntity, functionCode, prop);
                if (value instanceof Integer) {
                    int state = (int) value;
                    AppLogger.logDebug(true, TAG, new Object[]{"doorBell state is:", state});
                    if (state == 1) {
                        deviceStatus = true;
                    }
                }
            }
            // Only owners may trigger the check, so shared devices are rejected even when they are
            // online.
            if (TextUtils.equals(deviceEntity.getRole(), "owner") && deviceStatus && !upgradeItem.isUpgrading()) {
                AppLogger.logDebug(true, TAG, new Object[]{"start send check :", SecurityHelper.maskSensitive(upgradeItem.getDeviceId())});
                // A new HilinkUpgrade is built for each check, and success is replied as soon as
                // checkVersion returns.
                HilinkUpgrade hilinkUpgrade = new HilinkUpgrade(context);
                hilinkUpgrade.checkVersion(upgradeItem);
                callback.onSuccess(0,"operation success",null);
            } else {
                AppLogger.logInfo(true, TAG, new Object[]{"not allowed to issue"});
                callback.onFailure(-1004, "method args error", null);
            }
        } catch (RemoteException e) {
            AppLogger.logError(true, TAG, new Object[]{"RemoteException"});
        }
    }

    /**
     * An empty id replies -1004 before the login check. Otherwise it reads all local devices,
     * converts them with JsonUtils.toList and passes the first entry with an equal id to
     * resultCallback with code 0 and the original message. A missing match or an error replies
     * -2003 on the caller's callback, and resultCallback is then not called.
     */
    public static void findDeviceById(String deviceId, final RemoteCallback callback,
        final BaseResultCallback resultCallback) throws RemoteException {
        if (TextUtils.isEmpty(deviceId)) {
            callback.onFailure(-1004, "method args error", null);
            return;
        }

        if (!HmsAuthHelper.checkNetworkAndLogin(callback)) {
            return;
        }

        BaseResultCallback cacheCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object result) {
                AppLogger.logInfo(true, TAG, new Object[]{" getDeviceInfo() errorCode = ", errCode});
                if (errCode == 0 && result instanceof List) {
                    List<AiLifeDeviceEntity> dataList = JsonUtils.toList(result, AiLifeDeviceEntity.class);
                    AiLifeDeviceEntity targetEntity = null;
                    if (dataList != null && !dataList.isEmpty()) {
                        for (AiLifeDeviceEntity aiLifeDeviceEntity : dataList) {
                            if (aiLifeDeviceEntity == null) {
                                continue;
                            }
                            if (TextUtils.equals(aiLifeDeviceEntity.getDeviceId(), deviceId)) {
                                targetEntity = aiLifeDeviceEntity;
                                break;
                            }
                        }
                    }

                    if (targetEntity != null) {
                        resultCallback.onResult(0, errMsg, targetEntity);
                    } else {
                        processCallbackError(callback, -2003, "operation failure");
                    }
                } else {
                    processCallbackError(callback, -2003, "operation failure");
                }
            }
        };
        CloudServiceControl.getInstance().getAllLocalHilinkDevices(cacheCallback);
    }

    /**
     * Maps targetView to a page. 10001 opens the upgrade activity without using entity. 10002
     * opens device info, adding an upgrade warning when pageIdentifier is "deviceUpgrade". 10003
     * opens net info, 10004 voice control, 10005 the offline page, and 10006 dispatches a guide
     * event. Only 10002 replies success. Other codes, and a missing entity or help entry for 10002
     * and 10006, reply -1004; for 10003 to 10005 a missing entity is skipped silently.
     */
    public static void openHostView(AiLifeDeviceEntity entity, int targetView, String pageIdentifier,
        RemoteCallback callback) {
        Context context = AppContextHelper.getAppContext();
        Bundle bundle = new Bundle();
        switch (targetView) {
            case 10001:
                HmsAuthHelper.startActivityByClassName(context, bundle, "com.huawei.smarthome.about.DeviceUpgradeActivity");
                break;
            case 10002:
                if (entity == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"entity is null"});
                    processCallbackError(callback, -1004, "method args error");
                    return;
                }

                AppLogger.logDebug(true, TAG, new Object[]{"pageIdentifier:", pageIdentifier});
                bundle.putSerializable("otherDevice", entity);
                if (TextUtils.equals(pageIdentifier, "deviceUpgrade")) {
                    // The flag is stored as a serializable Boolean under "isShowUpgradeWarning".
                    bundle.putSerializable("isShowUpgradeWarning", true);
                }
                HmsAuthHelper.startActivityByClassName(context, bundle, DeviceInfoActivity.class.getName());
                try {
                    callback.onSuccess(0, "operation success", null);
                } catch (RemoteException e) {
                    AppLogger.logError(true, TAG, new Object[]{"remoteException"});
                }
                break;
            case 10003:
                if (entity != null) {
                    // The same entity is placed under both "netInfo" and "transfer_device".
                    bundle.putSerializable("netInfo", entity);
                    bundle.putSerializable("transfer_device", entity);
                    HmsAuthHelper.startActivityByClassName(context, bundle, DeviceNetInfoActivity.class.getName());
                }
                break;
            case 10004:
                if (entity != null && !TextUtils.isEmpty(entity.getProdId())) {
                    bundle.putString("key_device_prodid", entity.getProdId());
                    HmsAuthHelper.startActivityByClassName(context, bundle, DeviceVoiceControlActivity.class.getName());
                }
                break;
            case 10005:
                if (entity != null) {
                    bundle.putSerializable("otherDevice", entity);
                    HmsAuthHelper.startActivityByClassName(context, bundle, "com.huawei.smarthome.activity.DeviceOfflineActivity");
                }
                break;
            case 10006:
                if (entity == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"entity is null"});
                    processCallbackError(callback, -1004, "method args error");
                    return;
                }
                // The help entity is looked up by the device's product id and sent with the
                // "jump_device_guide_page" event.
                MainHelpEntity mainHelpEntity = DataBaseApi.getSingleDeviceTable(entity.getProdId());
                if (mainHelpEntity == null) {
                    AppLogger.logInfo(true, TAG, new Object[]{"mainHelpEntity is null"});
                    processCallbackError(callback, -1004, "method args error");
                    return;
                }
                EventBus.dispatch(new EventBus.Event2("jump_device_guide_page", mainHelpEntity));
                break;
            default:
                AppLogger.logInfo(true, TAG, new Object[]{" processOpenHostView targetView = ", targetView});
                processCallbackError(callback, -1004, "method args error");
                break;
        }
    }

    /**
     * Builds a JSON array of cameras from the home device list. A device is included when its
     * product id equals the queried device's or appears in the multi-screen list, and when it has
     * a non-empty String vendor id. Each item carries deviceId, vendorDevId, role and deviceName.
     * An empty list, an unknown device or an empty product id replies -1004.
     */
    public static void getCameraList(List<AiLifeDeviceEntity> homeDeviceList, String deviceId, RemoteCallback callback) throws RemoteException {
        if (homeDeviceList == null || homeDeviceList.isEmpty()) {
            AppLogger.logInfo(true, TAG, new Object[]{"getCameraList homeDeviceList == null"});
            callback.onFailure(-1004, "method args error", null);
            return;
        }
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceGroupChecker.getEntityById(deviceId);
        if (hiLinkDeviceEntity == null) {
            AppLogger.logInfo(true, TAG, new Object[]{"deviceEntity is null"});
            callback.onFailure(-1004, "method args error", null);
            return;
        }
        String productId = hiLinkDeviceEntity.getProdId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.logInfo(true, TAG, new Object[]{"getCameraLists productId == null"});
            callback.onFailure(-1004, "method args error", null);
            return;
        }
        AppLogger.logDebug(true, TAG, new Object[]{"getCameraLists productId == ", productId});
        List<String> multiScreenProductIdList;
        if (TextUtils.isEmpty(productId)) {
            multiScreenProductIdList = Collections.emptyList();
        } else {
            // The multi-screen list comes from the plugin's base config first. When that is empty,
            // the list from getHaiqueSimilarDevices is used, but only if it contains the queried
            // product id; otherwise only the product id itself matches.
            String configProductIdListKey = "multiScreenProductIdList";
            multiScreenProductIdList = PluginConfigHelper.getInstance()
                    .getPluginBaseConfigArray(productId, configProductIdListKey, String.class);
            if (StringUtils2.isListEmpty(multiScreenProductIdList)) {
                List<String> productIdList = PluginApi.getInstance().getHaiqueSimilarDevices();
                if (productIdList.contains(productId)) {
                    multiScreenProductIdList = productIdList;
                } else {
                    multiScreenProductIdList = Collections.emptyList();
                }
            }
        }
        JSONArray jsonArray = new JSONArray();
        for (AiLifeDeviceEntity home : homeDeviceList) {
            boolean isNeedAdd = multiScreenProductIdList.contains(home.getProdId()) || TextUtils.equals(
                    home.getProdId(), productId);
            if (isNeedAdd) {
                Object vendorIdObject = PluginUtil.getVendorDeviceIdFromServiceProperty(home);
                // Devices whose vendor id is not a non-empty String are left out, even when their
                // product matches.
                if (!(vendorIdObject instanceof String)) {
                    continue;
                }
                String vendorId = (String) vendorIdObject;
                if (TextUtils.isEmpty(vendorId)) {
                    continue;
                }
                JSONObject addItem = new JSONObject();
                AppLogger.logInfo(true, TAG, new Object[]{"addCameraList()"});
                addItem.put("deviceId", home.getDeviceId());
                addItem.put("vendorDevId", vendorId);
                addItem.put("role", home.getRole());
                addItem.put("deviceName", home.getDeviceName());
                // The queried device's own entry goes to index 0 and the others keep list order.
                // Example: for matching devices A, B (queried) and C in that order, the array is
                // B, A, C.
                if (TextUtils.equals(home.getDeviceId(), deviceId)) {
                    jsonArray.add(0, addItem);
                } else {
                    jsonArray.add(addItem);
                }
            }
        }
        AppLogger.logInfo(true, TAG, new Object[]{"size = ", jsonArray.size()});
        callback.onSuccess(0, "operation success", jsonArray.toString());
    }

    /**
     * Main-looper handler through which notifyHostCheckNewFirmware2 delays firmware checks. Its
     * public callback field is reassigned by each request, so the delayed check replies to
     * whichever caller asked last.
     */
    public static class UpgradeCheckHandler extends WeakHandler {
        public RemoteCallback callback;

        public UpgradeCheckHandler(Context context, RemoteCallback callback, Looper looper) {
            super(context, looper);
            this.callback = callback;
        }

        @Override
        public void handleMessage(Object targetProxy, Message message) {
            Context proxy = (Context) targetProxy;
            if (proxy != null && message != null) {
                int what = message.what;
                Object object = message.obj;
                AppLogger.logDebug(true, TAG, new Object[]{"message.what", what});
                if (what != 1) {
                    AppLogger.logDebug(true, TAG, new Object[]{"no use message"});
                    return;
                }

                if (object instanceof String) {
                    sendUpgradeCheck(proxy, callback, (String) object);
                } else {
                    AppLogger.logInfo(true, TAG, new Object[]{"object is not String"});
                }
            } else {
                AppLogger.logInfo(true, TAG, new Object[]{"context or message is null"});
            }
        }
    };

}
