/*
 * Sends JSON commands to device plugin apps. Each sender builds a payload and looks up the
 * plugin's package name and binder action from installed plugin info, then bindPluginService binds
 * that service and calls it with the JSON text. Payloads cover shared-device deletion, home-device
 * deletion, message-center jumps and alarm messages, while handleVoipNotification launches a
 * plugin activity instead. The single instance from getInstance carries deletion state:
 * noticePluginDeleteDevice records currentEntity and adds to deletingDeviceIds, bind failures go
 * to handleDeleteDeviceResult, and removeDeletedDevice removes the deviceId named in the payload.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PluginServiceNotifier {
    /**
     * Guards the one-time construction in getInstance; because instance is volatile, a thread that
     * skips the lock still sees a fully built object.
     */
    public static final Object LOCK = new Object();
    public static volatile PluginServiceNotifier instance;
    /**
     * Maps each device id to whether a delete notice should ask the plugin to remove cloud data,
     * for products where ProductUtils.isHiCarRegisterDevice holds; noticePluginDeleteDevice reads
     * it and treats a missing entry as false.
     */
    public Map<String, Boolean> cloudDataDeleteFlags = Collections.synchronizedMap(new HashMap(1));
    /**
     * Holds device ids whose delete notice is in progress. noticePluginDeleteDevice adds to it,
     * removeDeletedDevice removes one occurrence, and isDeletingDevice checks membership; the
     * synchronized wrappers make each of these single calls atomic across threads.
     */
    public List<String> deletingDeviceIds = Collections.synchronizedList(new ArrayList(1));
    public long lastNotifyTime;
    /**
     * Holds the entity of the latest noticePluginDeleteDevice call; handleDeleteDeviceResult takes
     * the id of the device to delete from it, so it must be set before a success code arrives.
     */
    public AiLifeDeviceEntity currentEntity;

    /**
     * Wraps the caller's callback for the background delete. The caller is told the result first
     * and only then does removeDeletedDevice run, so isDeletingDevice still returns true while the
     * caller's onResult runs. A null callback or owner just skips that step.
     */
    public static class DeleteDeviceCallback implements BaseResultCallback {
        public BaseResultCallback callback;
        public JSONObject jsonObject;
        public PluginServiceNotifier owner;

        public DeleteDeviceCallback(BaseResultCallback callback, JSONObject jsonObject, PluginServiceNotifier owner) {
            this.callback = callback;
            this.jsonObject = jsonObject;
            this.owner = owner;
        }

        @Override
        public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
            LogUtil.info(true, "pj5", "DeleteDeviceCallback errorCode = ", Integer.valueOf(errorCode));
            if (this.callback != null) {
                this.callback.onResult(errorCode, errorMsg, obj);
            }
            if (this.owner != null) {
                this.owner.removeDeletedDevice(this.jsonObject);
            }
        }
    }

    /**
     * Uses double-checked locking: the unlocked check avoids taking LOCK after creation, and the
     * second check inside stops two racing threads from each creating an instance.
     */
    public static PluginServiceNotifier getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PluginServiceNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Launches the plugin message activity for the first device in the current home, for the user
     * stored as "last_id", whose serial number, lowercased, equals uuid. uuid itself is not
     * lowercased, so "ab12" matches a device with SN "AB12" while "AB12" matches nothing. An empty
     * uuid, no devices or no match ends without any action.
     */
    public void handleVoipNotification(String uuid) {
        LogUtil.warn(true, "pj5", "voipNotification");
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        List<DeviceInfoTable> deviceInfoTables = DataBaseApi.getDeviceInfo(DataBaseApi.getInternalStorage("last_id"), currentHomeId);
        if (deviceInfoTables != null && !deviceInfoTables.isEmpty()) {
            // Null tables, empty device info, unparsable JSON and entities without device info are
            // skipped, and the scan moves on to the next table.
            for (DeviceInfoTable table : deviceInfoTables) {
                if (table != null) {
                    String deviceInfo = table.getDeviceInfo();
                    if (!TextUtils.isEmpty(deviceInfo)) {
                        AiLifeDeviceEntity entity = JsonUtil3.parseObject(deviceInfo, AiLifeDeviceEntity.class);
                        if (entity != null) {
                            if (entity.getDeviceInfo() != null) {
                                String deviceUuid = entity.getDeviceInfo().getSn();
                                if (!TextUtils.isEmpty(deviceUuid)) {
                                    deviceUuid = deviceUuid.toLowerCase(Locale.ENGLISH);
                                }
                                if (TextUtils.equals(deviceUuid, uuid)) {
                                    LogUtil.info(true, "pj5", "voipNotification getAppVirtualSamePluginInfoTable");
                                    // A matching device with no installed virtual plugin does not
                                    // stop the scan; only a match that has plugin info ends the
                                    // method, whether or not the launch succeeds.
                                    PluginInfoTable installedPluginInfoTable = AppPluginManager.getInstalledAppVirtualPluginInfo(entity.getDeviceInfo().getProductId());
                                    if (installedPluginInfoTable != null) {
                                        MessageActivityHelper helper = MessageActivityHelper.getInstance();
                                        if (!TextUtils.isEmpty(uuid)) {
                                            Intent intent = BindIntentFactory.createLaunchIntent(installedPluginInfoTable.getPluginName(),
                                                    "com.alcidae.video.plugin.c314.message.MessageNotifyActivity");
                                            // When the plugin yields no intent, nothing is
                                            // launched and the method returns instead of trying
                                            // later devices.
                                            if (intent == null) {
                                                return;
                                            }
                                            intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
                                            intent.putExtra("uuid", uuid);
                                            intent.putExtra("hasDeviceNewVersion", helper.hasDeviceNewVersion(entity));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // The access id is derived from this device's id and
                                            // registered against the plugin's package name in the
                                            // shared plugin map, if that map exists, before the
                                            // launch.
                                            String accessId = PluginUtil.getAccessId(entity.getDeviceId());
                                            intent.putExtra("accessId", accessId);
                                            if (AppContextHelper.getInstance().getPlugins() != null) {
                                                AppContextHelper.getInstance().getPlugins().put(accessId, installedPluginInfoTable.getPackageName());
                                            }
                                            // A missing activity is logged and swallowed, so the
                                            // caller sees no error.
                                            try {
                                                helper.startPluginActivity(AppContextHelper.getAppContext(), intent, entity.getDeviceInfo());
                                                return;
                                            } catch (ActivityNotFoundException e) {
                                                LogUtil.error(true, "hc0", "not found activity");
                                                return;
                                            }
                                        }
                                        LogUtil.warn(true, "hc0", "startMessageActivity table or entity or uuid is null");
                                        return;
                                    }
                                }
                                continue;
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Groups the deleted entities by product id into JSON arrays of device entries and sends one
     * "deleteShareDevice" command per product, without a result callback. Null or empty input only
     * logs.
     */
    public void notifyDevicesDeleted(List<AiLifeDeviceEntity> entityList) {
        LogUtil.warn(true, "pj5", "notifyPluginShareCameraIsDeleted()");
        if (entityList == null || entityList.isEmpty()) {
            LogUtil.warn(true, "pj5", "entityList is null");
            return;
        }
        Map<String, JSONArray> deviceIds = new HashMap(2);
        for (AiLifeDeviceEntity entity : entityList) {
            if (!(entity == null || entity.getDeviceInfo() == null)) {
                JSONObject device = new JSONObject();
                String prodId = entity.getProdId();
                // An array is stored for a product only after its first successful fill, so a
                // stored array is never empty, and later entities of that product append to it.
                // Example: for entities A and B of product P where A has no id, A's fill fails and
                // stores nothing, so B takes the else branch and creates P's array.
                if (deviceIds.containsKey(prodId)) {
                    JSONArray deviceIdJsonArray = deviceIds.get(prodId);
                    if (!(deviceIdJsonArray == null || deviceIdJsonArray.isEmpty())) {
                        fillDeviceIdArray(deviceIdJsonArray, device, entity, prodId);
                    }
                } else {
                    JSONArray jSONArray = new JSONArray();
                    if (fillDeviceIdArray(jSONArray, device, entity, prodId)) {
                        deviceIds.put(prodId, jSONArray);
                    }
                }
            }
        }
        for (Map.Entry<String, JSONArray> deviceIdArray : deviceIds.entrySet()) {
            String prodId2 = deviceIdArray.getKey();
            // Entries collected under a null or empty product id are never sent.
            if (!TextUtils.isEmpty(prodId2)) {
                LogUtil.warn(true, "pj5", "prodId = ", prodId2);
                dealWithNotifyPluginFinish(deviceIdArray.getValue(), prodId2, "deleteShareDevice", null);
            }
        }
    }

    /**
     * Adds one device entry to array and returns true, or returns false and leaves array
     * unchanged. For products "113J" and "171I" the entry holds only deviceId: the vendor device
     * id, or failing that the lowercased serial number. Other products need a vendor device id and
     * get deviceId mapped by getDeviceIdToPlugin, plus vendorDevId and role; their access id is
     * removed as a side effect.
     */
    public final boolean fillDeviceIdArray(JSONArray array, JSONObject device, AiLifeDeviceEntity entity, String prodId) {
        boolean z;
        LogUtil.warn(true, "pj5", "isSetDeviceIdJsonArray");
        if (TextUtils.equals(prodId, "113J") || TextUtils.equals(prodId, "171I")) {
            String deviceUuid = getVendorDeviceId(entity);
            if (!TextUtils.isEmpty(deviceUuid)) {
                device.put("deviceId", (Object) deviceUuid);
                array.add(device);
                return true;
            } else if (entity.getDeviceInfo() != null) {
                String sn = entity.getDeviceInfo().getSn();
                if (!TextUtils.isEmpty(sn)) {
                    device.put("deviceId", (Object) sn.toLowerCase(Locale.ENGLISH));
                    array.add(device);
                    return true;
                }
                return false;
            } else {
                z = false;
                return z;
            }
        }
        String uuid = getVendorDeviceId(entity);
        if (TextUtils.isEmpty(uuid)) {
            LogUtil.warn(true, "pj5", "deviceId isEmpty");
            return false;
        }
        // getDeviceIdToPlugin returns an empty string when it cannot resolve an id, and the entry
        // is still added with that value.
        device.put("deviceId", (Object) getDeviceIdToPlugin(prodId, entity.getDeviceId()));
        PluginUtil.removeAccessId(entity.getDeviceId());
        device.put("vendorDevId", (Object) uuid);
        device.put("role", (Object) entity.getRole());
        array.add(device);
        return true;
    }

    /**
     * Only the first entry of "deviceIds" is removed from deletingDeviceIds, which fits the
     * single-device array built by noticePluginDeleteDevice.
     */
    public final void removeDeletedDevice(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.getJSONArray("deviceIds");
        if (jsonArray == null || jsonArray.isEmpty()) {
            LogUtil.warn(true, "pj5", "deviceIdArray is null or empty");
            return;
        }
        JSONObject deviceItem = jsonArray.getJSONObject(0);
        if (deviceItem == null) {
            LogUtil.warn(true, "pj5", "deviceItem is null");
        } else {
            // List.remove(Object) drops a single occurrence, so an id added twice by two notices
            // stays listed after one removal; an id that is absent just logs false.
            LogUtil.info(true, "pj5", "mDeleteDeviceList remove deviceId result = ", Boolean.valueOf(this.deletingDeviceIds.remove(deviceItem.getString("deviceId"))));
        }
    }

    /**
     * Returns null for a null entity or when the service property value is not a String, so
     * callers test the result with TextUtils.isEmpty.
     */
    public final String getVendorDeviceId(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return null;
        }
        LogUtil.warn(true, "pj5", "getVendorDeviceId()");
        Object value = PluginUtil.getVendorDeviceIdFromServiceProperty(aiLifeDeviceEntity);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Wraps the device array in a command for the product's installed virtual plugin and hands it
     * to bindPluginService. deviceIdJsonArray must not be null. An empty array, missing plugin
     * info, or an empty package name or binder action returns without calling callback.
     */
    public final void dealWithNotifyPluginFinish(JSONArray deviceIdJsonArray, String productId, String functionName, BaseResultCallback callback) {
        LogUtil.warn(true, "pj5", "dealWithNotifyPluginFinish()");
        if (deviceIdJsonArray.isEmpty()) {
            LogUtil.warn(true, "pj5", "deviceIdJsonArray.isEmpty()");
            return;
        }
        PluginInfoTable installedPluginInfoTable = AppPluginManager.getInstalledAppVirtualPluginInfo(productId);
        if (installedPluginInfoTable == null) {
            LogUtil.warn(true, "pj5", "dealWithNotifyPluginFinish installedPluginInfoTable == null");
            return;
        }
        String pluginPackageName = installedPluginInfoTable.getPackageName();
        String binderAction = installedPluginInfoTable.getBinderAction();
        if (!TextUtils.isEmpty(pluginPackageName) && !TextUtils.isEmpty(binderAction)) {
            LogUtil.warn(true, "pj5", "notifyPluginFinish()");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("functionName", functionName);
            // Plugins whose package name contains "c314" or "hq3" receive deviceIds as JSON text
            // such as "[{\"deviceId\":\"x\"}]"; every other plugin receives a nested JSON array.
            if (TextUtils.isEmpty(pluginPackageName) || (!pluginPackageName.contains("c314") && !pluginPackageName.contains("hq3"))) {
                jsonObject.put("deviceIds", deviceIdJsonArray);
            } else {
                jsonObject.put("deviceIds", deviceIdJsonArray.toString());
            }
            jsonObject.put("accessId", PluginUtil.getAccessId());
            bindPluginService(pluginPackageName, binderAction, jsonObject, callback);
        }
    }

    /**
     * Asks the device's plugin to open a message-center page. A missing device id, an unknown
     * device, an isHiCarRegisterDevice product whose companion app AppInstallChecker reports as
     * missing, or no installed plugin each show a toast. Incomplete plugin info, or a plugin
     * absent from PluginInfoTableManager, only logs.
     */
    public void handleMessageCenterJump(JSONObject jsonObject) {
        if (jsonObject == null) {
            LogUtil.warn(true, "pj5", "jsonObject is null");
            return;
        }
        String deviceId = jsonObject.getString("deviceId");
        if (TextUtils.isEmpty(deviceId)) {
            LogUtil.warn(true, "pj5", "deviceId is empty or null");
            ToastUtil.showShortNotice(R.string.device_abnormal_tip);
            return;
        }
        AiLifeDeviceEntity deviceEntity = DeviceGroupChecker.getDevice(deviceId);
        if (deviceEntity == null) {
            LogUtil.warn(true, "pj5", "deviceEntity is null");
            ToastUtil.showShortNotice(R.string.device_abnormal_tip);
            return;
        }
        String prodId = deviceEntity.getProdId();
        if (ProductUtils.isHiCarRegisterDevice(prodId) && !AppInstallChecker.getInstance().isAppInstalled("com.huawei.hicar")) {
            ToastUtil.showShortNotice(R.string.message_center_ddp_device_hi_car_not_support);
            return;
        }
        PluginInfoTable pluginInfoTable = PluginUtil.getInstalledPluginInfo(prodId);
        if (pluginInfoTable == null) {
            LogUtil.warn(true, "pj5", "installedPluginInfoTable is null,prodId:", prodId);
            ToastUtil.showShortNotice(R.string.message_center_no_install_plugin_tip);
            return;
        }
        String pluginPackageName = pluginInfoTable.getPackageName();
        String binderAction = pluginInfoTable.getBinderAction();
        if (TextUtils.isEmpty(pluginPackageName) || TextUtils.isEmpty(binderAction)) {
            LogUtil.info(true, "pj5", "pluginPackageName or binderAction is empty");
            return;
        }
        // A second lookup, by package name, supplies the launcher parameters from which the
        // device's bundle is built.
        PluginInfoTable pmTable = PluginInfoTableManager.getInstance().getInstalledPluginInfo(pluginPackageName);
        if (pmTable == null) {
            LogUtil.warn(true, "pj5", "plugin is unInstall");
            return;
        }
        // Device details are copied from this bundle, and a key missing from the bundle puts null
        // into the payload. messageType and messageTypeValue pass through from the caller's JSON
        // unchanged.
        Bundle para = LaunchParamsBuilder.buildBundle(pmTable.getLauncherParams(), deviceEntity, false);
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("accessId", PluginUtil.getAccessId(deviceEntity.getDeviceId()));
        jsonParam.put("functionName", "messageCenterJumpPlugin");
        jsonParam.put("messageType", jsonObject.getString("messageType"));
        jsonParam.put("messageTypeValue", jsonObject.getString("messageTypeValue"));
        jsonParam.put("deviceId", getDeviceIdToPlugin(deviceEntity.getProdId(), deviceEntity.getDeviceId()));
        jsonParam.put("devMac", para.get("devMac"));
        jsonParam.put("deviceName", para.get("deviceName"));
        jsonParam.put("role", para.get("role"));
        jsonParam.put("deviceRoomName", para.get("deviceRoomName"));
        jsonParam.put("roomList", para.get("roomList"));
        bindPluginService(pluginPackageName, binderAction, jsonParam, null);
    }

    /**
     * Fetches the device asynchronously and, in the callback, forwards the alarm to the device's
     * virtual plugin. jsonObject is the caller's object and is changed in place. A null jsonObject
     * or from only logs.
     */
    public void notifyAlarmMessage(JSONObject jsonObject, String from) {
        LogUtil.warn(true, "pj5", "notifyPluginDealWithAlarmMessage() from ", from);
        if (jsonObject == null || from == null) {
            LogUtil.warn(true, "pj5", "jsonObject or from or baseCallback = null");
            return;
        }
        String deviceId = jsonObject.getString("deviceId");
        ConnectionModeManager.getInstance().getDevice(false, deviceId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
                if (errorCode == 0 && (obj instanceof AiLifeDeviceEntity)) {
                    AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) obj;
                    // Owners, and any device whose product is not in getHaiqueSimilarDevices, go
                    // on to the plugin; a non-owner of such a product only triggers
                    // PluginUtil.initPlugin.
                    if (TextUtils.equals(aiLifeDeviceEntity.getRole(), "owner") || !PluginApi.getInstance().getHaiqueSimilarDevices().contains(aiLifeDeviceEntity.getProdId())) {
                        String productId = aiLifeDeviceEntity.getProdId();
                        LogUtil.info(true, "pj5", "notifyPluginDealWithAlarmMessage getAppVirtualSamePluginInfoTable");
                        PluginInfoTable installedPluginInfoTable = AppPluginManager.getInstalledAppVirtualPluginInfo(productId);
                        if (installedPluginInfoTable == null) {
                            LogUtil.warn(true, "pj5", "notifyPluginDealWithAlarmMessage installedPluginInfoTable is null");
                            return;
                        }
                        // deviceId is rewritten for the plugin on every accepted call, but the
                        // message is built and sent only when from is "clickNotification"; any
                        // other source stops after the rewrite.
                        jsonObject.put("deviceId", PluginServiceNotifier.getDeviceIdToPlugin(productId, deviceId));
                        if (TextUtils.equals(from, "clickNotification")) {
                            PluginServiceNotifier.this.buildAlarmMessage(jsonObject, installedPluginInfoTable, aiLifeDeviceEntity);
                            return;
                        }
                        return;
                    }
                    LogUtil.info(true, "pj5", "alarm message from shared haique device");
                    PluginUtil.initPlugin(aiLifeDeviceEntity);
                    return;
                }
                // A non-zero error code, or a result that is not an entity, only logs.
                LogUtil.warn(true, "pj5", Boolean.valueOf(true), "getSingleDevice error");
            }
        }, 3);
    }

    /**
     * Adds device details to the caller's alarm JSON and sends it. Nothing is sent when the entity
     * has no device info or the plugin's package name or binder action is empty. An empty role is
     * sent as "owner".
     */
    private void buildAlarmMessage(JSONObject jsonObject, PluginInfoTable installedPluginInfoTable, AiLifeDeviceEntity singleDeviceEntity) {
        LogUtil.warn(true, "pj5", "buildAlarmMessage");
        String pluginPackageName = installedPluginInfoTable.getPackageName();
        String binderAction = installedPluginInfoTable.getBinderAction();
        DeviceInfoEntity deviceInfoEntity = singleDeviceEntity.getDeviceInfo();
        if (deviceInfoEntity != null && !TextUtils.isEmpty(pluginPackageName) && !TextUtils.isEmpty(binderAction)) {
            jsonObject.put("uuid", (Object) getVendorDeviceId(singleDeviceEntity));
            jsonObject.put("accessId", PluginUtil.getAccessId(singleDeviceEntity.getDeviceId()));
            jsonObject.put("sdkVersion", deviceInfoEntity.getSoftwareVersion());
            jsonObject.put("mac", deviceInfoEntity.getMac());
            jsonObject.put("deviceName", (Object) singleDeviceEntity.getDeviceName());
            jsonObject.put("deviceRoomName", (Object) singleDeviceEntity.getRoomName());
            String role = singleDeviceEntity.getRole();
            if (TextUtils.isEmpty(role)) {
                role = "owner";
            }
            jsonObject.put("role", (Object) role);
            // The status word is appended to whatever text the builder already holds; statuses
            // other than "online" and "offline" leave it unchanged and only log.
            StringBuilder stringBuilder = MessageActivityHelper.getInstance().buildCloudStatusQuery();
            String status = singleDeviceEntity.getStatus();
            if (TextUtils.equals(status, "online")) {
                stringBuilder.append("online");
            } else if (TextUtils.equals(status, "offline")) {
                stringBuilder.append("offline");
            } else {
                LogUtil.info(true, "pj5", "other status");
            }
            LogUtil.info(true, "pj5", "buildAlarmMessage stringBuilder : ", stringBuilder.toString());
            jsonObject.put("deviceStatus", (Object) stringBuilder.toString());
            jsonObject.put("invoke_intent", (Object) "invoke_alarm_msg");
            jsonObject.put("roomList", RoomInfoMapper.getCurrentHomeRoomNames());
            bindPluginService(pluginPackageName, binderAction, jsonObject, null);
        }
    }

    /**
     * Starts a plugin-side delete of one home device, and a callback is required: a null one ends
     * the call with no effect. A null entity, an empty device or product id, or no usable vendor
     * id for a product that is not isHiCarRegisterDevice is reported as 2008.
     */
    public void noticePluginDeleteDevice(AiLifeDeviceEntity aiLifeDeviceEntity, BaseResultCallback callback) {
        LogUtil.info(true, "pj5", "noticePluginDeleteDevice()");
        if (callback == null) {
            LogUtil.warn(true, "pj5", "callback is null");
            return;
        }
        if (aiLifeDeviceEntity == null) {
            LogUtil.warn(true, "pj5", "entityLists is null or empty");
            callback.onResult(2008, "parameter is null or empty", null);
            return;
        }
        String deviceId = aiLifeDeviceEntity.getDeviceId();
        String productId = aiLifeDeviceEntity.getProdId();
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(productId)) {
            LogUtil.warn(true, "pj5", "deviceId/productId is null or empty");
            callback.onResult(2008, "parameter is null or empty", null);
            return;
        }
        String deviceUuid = getVendorDeviceId(aiLifeDeviceEntity);
        // The serial number is used only when no vendor id was found and the product profile lacks
        // the "deviceInfo"/"id" characteristic; otherwise deviceUuid keeps its value.
        if (TextUtils.isEmpty(deviceUuid) && !DeviceUtils4.hasCharacteristic(aiLifeDeviceEntity.getProdId(), "deviceInfo", "id")) {
            LogUtil.info(true, "pj5", "profile has no vendorDeviceId, use sn");
            deviceUuid = aiLifeDeviceEntity.getDeviceInfo().getSn();
        }
        // isHiCarRegisterDevice products may continue with an empty id because they send
        // isRemoveCloudData instead of vendorDeviceId.
        if (TextUtils.isEmpty(deviceUuid) && !ProductUtils.isHiCarRegisterDevice(productId)) {
            LogUtil.warn(true, "pj5", "vendorDeviceId is null or empty");
            callback.onResult(2008, "parameter is null or empty", null);
            return;
        }
        // Both are recorded before sending, because handleDeleteDeviceResult takes the id of the
        // device to delete from currentEntity.
        this.currentEntity = aiLifeDeviceEntity;
        this.deletingDeviceIds.add(deviceId);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", (Object) getDeviceIdToPlugin(productId, deviceId));
        if (!ProductUtils.isHiCarRegisterDevice(productId)) {
            jsonObject.put("vendorDeviceId", (Object) deviceUuid);
        } else {
            Boolean isRemoveCloud = this.cloudDataDeleteFlags.get(deviceId);
            // A device with no flag entry sends false.
            jsonObject.put("isRemoveCloudData", Boolean.valueOf(isRemoveCloud != null ? isRemoveCloud.booleanValue() : false));
        }
        jsonArray.add(jsonObject);
        // The array holds exactly this one entry, which matches removeDeletedDevice reading only
        // index 0.
        dealWithNotifyPluginFinish(jsonArray, productId, "deleteHomeDevice", callback);
    }

    /**
     * Maps a device id to the id a plugin expects. Products whose identify type is "sn" get the
     * serial stored in the device table, and others get deviceId unchanged; any failure returns an
     * empty string, never null. Example: type "sn" with stored sn "abc" gives "abc", while any
     * other type gives deviceId itself.
     */
    public static String getDeviceIdToPlugin(String productId, String deviceId) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceId)) {
            LogUtil.warn(true, "pj5", "getDeviceIdToPlugin productId or deviceId is empty");
            return "";
        } else if (!TextUtils.equals(PluginConfigHelper.getIdentifyType(productId), "sn")) {
            return deviceId;
        } else {
            // products identified by sn get the stored sn instead of the device id
            DeviceInfoTable table = DeviceInfoManager.getDevice(deviceId);
            if (table == null) {
                LogUtil.warn(true, "pj5", "getDeviceIdToPlugin deviceInfoTable is null");
                return "";
            }
            String sn = table.getSn();
            if (!TextUtils.isEmpty(sn)) {
                return sn;
            }
            LogUtil.warn(true, "pj5", "getDeviceIdToPlugin sn is empty");
            return "";
        }
    }

    /**
     * Codes 2000 and 2001 count as plugin success: BackgroundWorker deletes currentEntity's
     * device, and DeleteDeviceCallback passes on the result and then calls removeDeletedDevice.
     * Any other code is reported to the callback at once, followed by removeDeletedDevice. A null
     * callback only logs and leaves deletingDeviceIds untouched.
     */
    public final void handleDeleteDeviceResult(int errorCode, JSONObject jsonObject, BaseResultCallback callback) {
        if (callback == null) {
            LogUtil.warn(true, "pj5", "callback is null");
        } else if (errorCode == 2000 || errorCode == 2001) {
            LogUtil.info(true, "pj5", "plugin delete device success");
            // currentEntity must be non-null here; noticePluginDeleteDevice sets it, and its
            // commands are the ones in this file sent with a callback.
            BackgroundWorker.getInstance().deleteDevice(this.currentEntity.getDeviceId(), new DeleteDeviceCallback(callback, jsonObject, this));
        } else {
            LogUtil.warn(true, "pj5", "plugin delete device failed");
            callback.onResult(errorCode, "plugin delete device failed", null);
            removeDeletedDevice(jsonObject);
        }
    }

    /**
     * Each call binds with a new PluginBinder, and on bind code 0 the JSON text goes to
     * callService with a BindCallback holding this notifier, the callback and the payload. Invalid
     * arguments report 2008 and call removeDeletedDevice only when a callback exists; without one,
     * nothing is reported.
     */
    public void bindPluginService(String pluginPackageName, String binderAction, final JSONObject jsonObject, final BaseResultCallback callback) {
        LogUtil.info(true, "pj5", "bindPluginService()");
        if (TextUtils.isEmpty(pluginPackageName) || TextUtils.isEmpty(binderAction) || jsonObject == null) {
            LogUtil.warn(true, "pj5", "pluginPackageName/binderAction is empty or jsonObject is null");
            if (callback != null) {
                callback.onResult(2008, "parameter is null or empty", null);
                removeDeletedDevice(jsonObject);
                return;
            }
            return;
        }
        final PluginBinder binder = new PluginBinder();
        binder.bindWithCallback(pluginPackageName, binderAction, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                LogUtil.info(true, "pj5", "bindRemoteService errorCode = ", Integer.valueOf(errorCode));
                PluginBinder pluginBinder = binder;
                JSONObject jSONObject = jsonObject;
                BaseResultCallback resultCallback2 = callback;
                if (errorCode == 0) {
                    pluginBinder.callService(jSONObject.toString(), new BindCallback(PluginServiceNotifier.this, resultCallback2, jSONObject));
                    return;
                }
                // A failed bind reaches handleDeleteDeviceResult only when there is a callback;
                // commands sent without one just log here.
                LogUtil.warn(true, "pj5", "plugin bind service failed", Integer.valueOf(errorCode));
                if (resultCallback2 != null) {
                    PluginServiceNotifier.this.handleDeleteDeviceResult(errorCode, jSONObject, resultCallback2);
                }
            }
        });
    }

    /**
     * Returns false for an empty id or an empty list; otherwise it returns plain membership in
     * deletingDeviceIds.
     */
    public boolean isDeletingDevice(String deviceId) {
        return (TextUtils.isEmpty(deviceId) || this.deletingDeviceIds.isEmpty()) ? false : this.deletingDeviceIds.contains(deviceId);
    }
}
