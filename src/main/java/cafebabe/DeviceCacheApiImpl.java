/*
 * Keeps the app's device cache, held in DeviceDataManager2, in step with device lists read through
 * AiLifeDeviceApi.getHomeHilinkDevices and with pushed device notifications. Each loader filters
 * the list by home with DeviceCapabilityChecker. Only when the home is the current one is the list
 * written into the cache and markLoaded called. handleNotifyType routes each message type to a
 * removal, modification, bind or reload helper. One instance is reachable through three static
 * fields, so the volatile flags are shared by every caller. The mIsFrozen flag makes repeated
 * cloud loads of the current home within three seconds skip the cache update.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.event.OtherSharedDeviceMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.RoomMemberInfo;
import com.huawei.hilink.framework.kit.entity.event.RoomMqttEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 设备缓存管理对外接口实现
 *
 */
public class DeviceCacheApiImpl implements DeviceCacheApi {
    private static final String TAG = "cafebabe.s74";

    /**
     * Threshold for rename and move messages: more than 5 changed devices go through one batch
     * call, 5 or fewer through one modifyDevice call each.
     */
    private static final int FILTER_DEVICE_NUM = 5;

    /**
     * The only instance created here; instance and manager below point to this same object, so the
     * flags are the same whichever name a caller uses.
     */
    public static final DeviceCacheApiImpl INSTANCE = new DeviceCacheApiImpl();
    public static final DeviceCacheApiImpl instance = INSTANCE;
    public static final DeviceCacheApiImpl manager = INSTANCE;

    /**
     * Cleared by callers before they reload; set again once a device list has been applied.
     */
    public volatile boolean cacheReady = false;
    /**
     * markLoaded sets this one together with cacheReady, isCacheValid and isLoaded; no method in
     * this class sets any of them back to false.
     */
    public volatile boolean deviceDataReady = false;
    public volatile boolean isCacheValid = false;
    public volatile boolean isLoaded = false;

    /**
     * True while a refreshDevices call runs; a second one meanwhile is skipped.
     */
    public volatile boolean isRefreshing = false;

    /**
     * Set by a non-empty cloud load of the current home and cleared on the main looper 3000 ms
     * later; while set, such loads reply with message "frozen" and leave the cache alone.
     */
    public volatile boolean mIsFrozen = false;

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static DeviceCacheApi getInstance() {
        return INSTANCE;
    }

    /**
     * 获取设备列表长度
     *
     * @return 设备列表长度
     */
    @Override
    public int getDeviceCount() {
        // The count comes from DeviceDataManager2; this class keeps no device list of its own.
        return DeviceDataManager2.INSTANCE.getDeviceCount();
    }

    @Override
    public void printDevicesCache() {
        AppLogger.logInfo(true, TAG, "devices cache size ", getDeviceCount(), " dataReady ", deviceDataReady);
    }

    /**
     * 首次登陆流程
     */
    public void firstLoadDevices() {
        AppLogger.logInfo(true, TAG, "firstLoadDeviceFromCloud seq begin");
        // Two steps in sequence: CloudAccountManager loads the current home first, then its
        // callback reads the cloud device list and refreshes device config.
        CloudAccountManager.Companion.getInstance().loadDevices(DataBaseApi.getCurrentHomeId(),
            true, new BaseResultCallback() {
                @Override
                public void onResult(int code, String message, @Nullable Object obj) {
                    AppLogger.logInfo(true, TAG, "firstLoadDeviceFromCloud seq code", code);
                    final BaseResultCallback callback = new BaseResultCallback() {
                        @Override
                        public void onResult(int code, String message, @Nullable Object obj) {
                            AppLogger.logInfo(true, TAG, "firstLoadDeviceFromCloud ", code, "msg", message);
                            if (obj instanceof List) {
                                List<AiLifeDeviceEntity> deviceEntities = (List<AiLifeDeviceEntity>) obj;
                                AppLogger.logInfo(true, TAG, "firstLoadDeviceFromCloud devicesize ",
                                    deviceEntities.size());
                            }
                            // Runs for every result code, failures and non-list data included,
                            // because getCloudDevices always calls this non-null callback.
                            DeviceConfigManager.refreshDeviceConfig(true);
                        }
                    };
                    // The current home id is read again when the first step finishes, and
                    // isFirstLogin is false for this second read.
                    INSTANCE.getCloudDevices(DataBaseApi.getCurrentHomeId(),
                        callback, false);
                }
            });
    }

    /**
     * 获取设备信息
     *
     * @param deviceId 设备deviceId
     * @return 设备信息
     */
    @Override
    public DeviceCardItemEntity getDeviceCardItem(String deviceId) {
        return DeviceDataManager2.INSTANCE.getDeviceCardItem(deviceId);
    }

    /**
     * 删除设备列表
     *
     * @param deviceIdList deviceId列表
     */
    @Override
    public void removeDevices(List<String> deviceIdList) {
        if (deviceIdList == null) {
            return;
        }
        DeviceDataManager2.INSTANCE.removeDevices(deviceIdList);
    }

    /**
     * 根据deviceId删除设备
     *
     * @param deviceId 设备deviceId
     */
    @Override
    public void removeDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        DeviceDataManager2.INSTANCE.removeDevice(deviceId);
    }

    /**
     * Loads the home's devices again from the cloud, as getCloudDevices does.
     */
    public void loadHomeDevices(String homeId, BaseResultCallback callback, boolean isFirstLogin) {
        getCloudDevices(homeId, callback, isFirstLogin);
    }

    /**
     * The devices of the user's own home, read from the cloud; the callback gets the list.
     */
    public void requestOwnerHome(String ownerHomeId, final BaseResultCallback callback) {
        // wrap is needed because getCloudDevices returns at once on a null callback; the wrapper
        // is never null, so the load and cache update still happen.
        getCloudDevices(ownerHomeId, wrap(callback), false);
    }

    /**
     * The home's devices as stored; the callback gets the list.
     */
    public void getHomeDevices(String homeId, final BaseResultCallback callback) {
        loadFromDb(homeId, wrap(callback));
    }

    /**
     * Reads the home's devices again, from the cloud or as stored, and shows them; a null callback
     * is allowed.
     */
    public void refreshDeviceList(String homeId, final BaseResultCallback callback, boolean isFromCloud) {
        if (isFromCloud) {
            getCloudDevices(homeId, wrap(callback), false);
        } else {
            loadFromDb(homeId, wrap(callback));
        }
    }

    /**
     * The home's devices, as stored, for the upgrade check.
     */
    public void getDeviceList(String homeId, BaseResultCallback callback) {
        getHomeDevices(homeId, callback);
    }

    public void getDeviceList(String homeId, BaseResultCallback callback, boolean isFromCloud) {
        refreshDeviceList(homeId, callback, isFromCloud);
    }

    /**
     * The current home's devices that are the gateway with this id or hang under it (from the cloud
     * or as stored); the callback gets that list, or the load's failure.
     */
    public void queryDevicesByGatewayId(final String gatewayId, final BaseResultCallback callback,
        boolean isFromCloud) {
        // Filtering is done in the result callback: a device is kept when its own id or its
        // gateway id equals gatewayId, so the gateway comes back with its children. Example:
        // gatewayId "g1" keeps {id g1} and {id d2, gateway g1}, drops {id d3, gateway g2}.
        refreshDeviceList(DataBaseApi.getCurrentHomeId(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                // With a null callback the load and cache update still run through
                // refreshDeviceList; only the filtering is skipped.
                if (callback == null) {
                    return;
                }
                // Failures and non-list data go to the caller unfiltered, with the original code.
                if (errorCode != 0 || !(data instanceof List)) {
                    callback.onResult(errorCode, msg, data);
                    return;
                }
                List<AiLifeDeviceEntity> devices = new ArrayList<>();
                for (AiLifeDeviceEntity device : JsonUtils.castList(data, AiLifeDeviceEntity.class)) {
                    if (device != null && (TextUtils.equals(gatewayId, device.getDeviceId())
                        || TextUtils.equals(gatewayId, device.getGatewayId()))) {
                        devices.add(device);
                    }
                }
                callback.onResult(0, msg, devices);
            }
        }, isFromCloud);
    }

    /**
     * Returns a callback that is never null and forwards only when callback is non-null, so
     * loaders that demand a callback run even for callers passing null.
     */
    private static BaseResultCallback wrap(final BaseResultCallback callback) {
        return new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                if (callback != null) {
                    callback.onResult(errorCode, msg, data);
                }
            }
        };
    }

    /**
     * 读数据库中的设备信息
     *
     * @param homeId   homeId
     * @param callback 回调函数
     */
    @Override
    public void loadFromDb(final String homeId, final BaseResultCallback callback) {
        // Passed as the first argument of getHomeHilinkDevices; getCloudDevices and
        // dealBindMultiHomeDevice pass 1 in that place.
        final int closeDb = 0;
        AiLifeDeviceApi.getHomeHilinkDevices(closeDb, homeId, new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object obj) {
                // A result that is not a List is passed to the caller's callback as received.
                if (obj instanceof List) {
                    AppLogger.logInfo(true, TAG, "loadFromDb refresh start local size = ",
                        ((List<?>) obj).size());
                    List<AiLifeDeviceEntity> finalResult = JsonUtils.castList(obj, AiLifeDeviceEntity.class);
                    final List<AiLifeDeviceEntity> deviceList = finalResult;
                    // Icon preloading runs at high priority in the background on the list before
                    // home filtering, so every stored device is covered.
                    BackgroundTaskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            DeviceCacheApiImpl.this.preloadIcons(deviceList);
                        }
                    }, Priority.HIGH);
                    // With an empty homeId the list is not filtered by home and goes on as stored.
                    if (TextUtils.isEmpty(homeId)) {
                        AppLogger.logInfo(true, TAG, "homeId is empty");
                    } else {
                        finalResult = DeviceCapabilityChecker.filterDevicesByHome(
                            HomeDataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"), homeId),
                            finalResult, true);
                    }
                    // filterDevicesByHome can return null here; the caller then gets the original
                    // code and message with null data and the cache is untouched.
                    if (finalResult == null) {
                        AppLogger.warn(true, TAG, "finalResult is null");
                        if (callback != null) {
                            callback.onResult(errCode, errMsg, null);
                        }
                        return;
                    }
                    AppLogger.logInfo(true, TAG, "loadFromDb refresh end local size = ",
                        finalResult.size());
                    String mCurrentHomeId = DataBaseApi.getCurrentHomeId();
                    // Only the current home's list replaces the cache (addAllData with true, where
                    // the cloud path passes false) and sets the ready flags; other homes' lists
                    // reach only the callback.
                    if (TextUtils.equals(homeId, mCurrentHomeId)) {
                        DeviceDataManager2.INSTANCE.addAllData(true, finalResult);
                        markLoaded();
                    }
                    if (callback == null) {
                        AppLogger.warn(true, TAG, "callback is null");
                        return;
                    }
                    // Reports code 0 even if errCode was not 0, since a list was obtained.
                    callback.onResult(0, "OK", finalResult);
                } else if (callback != null) {
                    callback.onResult(errCode, errMsg, obj);
                }
            }
        }, 0, false);
    }

    /**
     * Builds each icon URL from the cloud root path followed by the icon path mapped from the
     * device's product id, then asks ImageLoader to preload it; null devices are skipped.
     */
    private void preloadIcons(List<AiLifeDeviceEntity> deviceList) {
        String cloudUrlRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
        Map<String, String> deviceIdIconMap = HomeDataBaseApi.getDeviceIdIconMap();
        for (AiLifeDeviceEntity device : deviceList) {
            if (device == null) {
                continue;
            }
            ImageLoader.preload(
                SharedHelpers.newBuilderFrom(cloudUrlRootPath).append(deviceIdIconMap.get(device.getProdId()))
                    .toString());
        }
    }

    /**
     * 刷新设备连接状态
     *
     * @param deviceId 设备deviceId
     * @param status   连接状态
     */
    @Override
    public void refreshStatus(String deviceId, String status) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(status)) {
            return;
        }
        DeviceDataManager2.INSTANCE.refreshStatus(deviceId, status);
    }

    /**
     * 获取设备列表
     *
     * @param callback 回调函数
     */
    @Override
    public void getCloudDevices(final String homeId, final BaseResultCallback callback, final boolean isFirstLogin) {
        // deviceType is used only as the size threshold below: a list with more than 0 devices
        // starts the freeze.
        final int executorType = 1;
        final int deviceType = 0;
        // With a null callback nothing is loaded at all; callers that allow null go through wrap.
        if (callback == null) {
            return;
        }
        AiLifeDeviceApi.getHomeHilinkDevices(executorType, homeId, new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errMsg, @Nullable Object obj) {
                if (errCode == 0) {
                    if (obj instanceof List) {
                        AppLogger.logInfo(true, TAG, "getCloudDevices refresh start net size = ",
                            ((List<?>) obj).size());
                        // A missing home record is only logged; filterDevicesByHome is still
                        // called with it.
                        HomeInfoTable homeInfoTable = HomeDataBaseApi.getHomeInfo(
                            DataBaseApi.getInternalStorage("last_id"), homeId);
                        if (homeInfoTable == null) {
                            AppLogger.warn(true, TAG, "homeInfoTable is empty");
                        }
                        List<AiLifeDeviceEntity> resultList = DeviceCapabilityChecker.filterDevicesByHome(homeInfoTable,
                            JsonUtils.castList(obj, AiLifeDeviceEntity.class), true);
                        AppLogger.logInfo(true, TAG, "getCloudDevices refresh end net size = ",
                            resultList.size());
                        // The caller gets the filtered list only when homeId is non-empty; with an
                        // empty homeId obj stays the raw cloud result, and the cache is not
                        // updated since isCurrentHeinId is then false.
                        if (!TextUtils.isEmpty(homeId)) {
                            AppLogger.logInfo(true, TAG, "getCloudDevices homeId is not empty");
                            obj = resultList;
                        }
                        String currentHomeId = DataBaseApi.getCurrentHomeId();
                        // An empty homeId never counts as current, even when the current home id
                        // is empty too.
                        boolean isCurrentHeinId = !TextUtils.isEmpty(homeId) && TextUtils.equals(
                            currentHomeId, homeId);
                        AppLogger.logInfo(true, TAG, "getCloudDevices isCurrentHomeId : ", isCurrentHeinId,
                            " mIsFrozen: ",
                            mIsFrozen);
                        // Within the freeze window a load of the current home skips handleNetwork
                        // and replies code 0, message "frozen", with the filtered list.
                        if (mIsFrozen && isCurrentHeinId) {
                            final String callbackError = "frozen";
                            callback.onResult(0, callbackError, obj);
                            return;
                        }
                        final long frozenTime = 3000L;
                        // Example: 4 devices for the current home set mIsFrozen and schedule its
                        // reset 3000 ms later; an empty list or another home leaves the flag as it
                        // is.
                        if (((List<?>) obj).size() > deviceType && isCurrentHeinId) {
                            mIsFrozen = true;
                            // The reset goes to the main looper whatever thread this callback runs
                            // on; overlapping freezes each post a reset, and the first one to run
                            // clears the flag.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mIsFrozen = false;
                                }
                            }, frozenTime);
                        }
                        // Called for other homes too, where it skips the cache but can still start
                        // the stereo request.
                        DeviceCacheApiImpl.this.handleNetwork(resultList, isCurrentHeinId);
                    }
                    // Success data that is not a List skips all cache work and is still reported
                    // as code 0 "OK".
                    callback.onResult(0, "OK", obj);
                } else {
                    // An error code for the current home clears every cached device; the callback
                    // gets the error.
                    if (TextUtils.equals(homeId, DataBaseApi.getCurrentHomeId())) {
                        DeviceDataManager2.INSTANCE.clearDeviceCards();
                    }
                    AppLogger.logInfo(true, TAG, "getHomeHiLinkDevices failed:", errCode);
                    callback.onResult(errCode, errMsg, obj);
                }
            }
        }, 0, isFirstLogin);
    }

    /**
     * For the current home it replaces the cache, sets the ready flags, refreshes the Bluetooth
     * accessory connection state and dispatches a "category_list_refresh" event, in that order.
     */
    private void handleNetwork(final List<AiLifeDeviceEntity> finalResult, boolean isCurrentHomeId) {
        if (isCurrentHomeId) {
            DeviceDataManager2.INSTANCE.addAllData(false, finalResult);
            markLoaded();
            AccessoryBluetoothManager.refreshBluetoothConnected();
            EventBus.Event2 event = new EventBus.Event2("category_list_refresh");
            EventBus.dispatch(event);
        }
        DeviceCache deviceCache = DeviceCache.INSTANCE;
        // On first start this asks the stereo manager for its data (request type 3), handing the
        // device cache to the callback.
        if (SpeakerStereoManager.getInstance().appFirstStart) {
            AppLogger.logInfo(true, "cafebabe.w74", "APP is first start");
            SpeakerStereoManager.getInstance().getStereoData(3, null, new FirstStartCallback(deviceCache));
        }
    }

    /**
     * MQTT消息处理
     *
     * @param msg     消息类型
     * @param jsonObj 消息内容
     */
    @Override
    public void handleNotifyType(final String msg, final String jsonObj) {
        // Messages with an empty type or body are logged and dropped before any parsing.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(jsonObj)) {
            AppLogger.logInfo(true, TAG, "handleNotifyType null");
            return;
        }
        AppLogger.logInfo(true, TAG, "handleNotifyType msg : ", msg);
        final String deviceDeleted = "deviceDeleted";
        final String deviceDataChanged = "deviceDataChanged";
        final String deviceStatus = "deviceStatus";
        final String roomNameUpdated = "roomNameUpdated";
        final String deviceNameUpdated = "deviceNameUpdated";
        final String deviceMoved = "deviceMoved";
        final String deleteHomeDevice = "deleteHomeDevice";
        final String bindDevice = "bindDevice";
        final String multiHomeAddDevice = "multiHome_addDevice";
        final String deviceAdded = "deviceAdded";
        // The case labels are the final local strings above, which Java accepts as constant
        // expressions.
        switch (msg) {
            case deviceDataChanged:
            case deviceStatus:
                ThreadHelper threadHelper = ThreadHelper.getInstance();
                // Data and status changes are handed to a background thread; every other type is
                // handled on the caller's thread.
                threadHelper.executeInBackground(new Runnable() {
                    @Override
                    public void run() {
                        DeviceCacheApiImpl.this.dealDeviceDataChange(jsonObj);
                    }
                });
                break;
            case deviceDeleted:
                if (TextUtils.isEmpty(jsonObj)) {
                    break;
                }
                DeviceDataChangeEntity entity = JsonUtil.parseObject(jsonObj, DeviceDataChangeEntity.class);
                if (entity == null) {
                    AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
                    break;
                }
                // A deleteDevice message removes the one device named in the body.
                DeviceDataManager2.INSTANCE.removeDevice(entity.getDeviceId());
                break;
            case roomNameUpdated:
                if (TextUtils.isEmpty(jsonObj)) {
                    break;
                }
                RoomMqttEntity roomEntity = JsonUtil.parseObject(jsonObj, RoomMqttEntity.class);
                if (roomEntity == null) {
                    AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
                    break;
                }
                break;
            case multiHomeAddDevice:
                dealBindMultiHomeDevice(jsonObj);
                break;
            case bindDevice:
            case deviceAdded:
                dealBindDevice(jsonObj);
                break;
            case deleteHomeDevice:
                dealHomeDeviceCancelShare(jsonObj);
                break;
            case deviceNameUpdated:
            case deviceMoved:
                // Rename and move messages are turned into one change entity per room member.
                List<DeviceDataChangeEntity> deviceEntityList = dealRoomDeviceChange(msg, jsonObj);
                if (deviceEntityList.isEmpty()) {
                    AppLogger.warn(true, TAG, "dealRoomDeviceChange empty");
                    break;
                }
                // Example: 6 entities exceed FILTER_DEVICE_NUM and go through one
                // batchModifyDeviceInfo call with its duration logged; 5 go through five
                // modifyDevice calls.
                if (deviceEntityList.size() > FILTER_DEVICE_NUM) {
                    AppLogger.logInfo(true, TAG, "dealRoomDeviceChange filter device size:", deviceEntityList.size());
                    long nowTime = System.currentTimeMillis();
                    DeviceDataManager2.INSTANCE.batchModifyDeviceInfo(deviceEntityList);
                    AppLogger.logInfo(true, TAG, "dealRoomDeviceChange cost:", SharedHelpers.millisSince(nowTime));
                } else {
                    for (DeviceDataChangeEntity deviceDataChangeEntity : deviceEntityList) {
                        DeviceDataManager2.INSTANCE.modifyDevice(deviceDataChangeEntity);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Never returns null: one entity per non-null member of each non-null room, with the room name
     * when present and the member's device id; unparsable JSON or empty input gives an empty list.
     */
    private List<DeviceDataChangeEntity> dealRoomDeviceChange(String type, String value) {
        // 设备改名与移动设备的消息都包含RoomMember，统一处理
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(value)) {
            return Collections.emptyList();
        }
        RoomMqttEntity entity = JsonUtil.parseObject(value, RoomMqttEntity.class);
        ArrayList<DeviceDataChangeEntity> deviceEntityList = new ArrayList<DeviceDataChangeEntity>();
        if (entity == null) {
            AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
            return Collections.emptyList();
        }
        List<RoomMemberInfo> roomMemberInfoList = entity.getRoomMemberInfo();
        if (ListUtils.isEmpty(TAG, roomMemberInfoList)) {
            return deviceEntityList;
        }
        AppLogger.logInfo(true, TAG, "change room size:", roomMemberInfoList.size());
        for (RoomMemberInfo roomMemberInfo : roomMemberInfoList) {
            if (roomMemberInfo == null) {
                continue;
            }
            List<RoomMemberInfo.Members> membersList = roomMemberInfo.getMembers();
            if (ListUtils.isEmpty(TAG, membersList)) {
                continue;
            }
            AppLogger.logInfo(true, TAG, "dealRoomDeviceChange device size:", membersList.size());
            for (RoomMemberInfo.Members members : membersList) {
                if (members == null) {
                    continue;
                }
                DeviceDataChangeEntity deviceEntityChange = new DeviceDataChangeEntity();
                if (!TextUtils.isEmpty(roomMemberInfo.getName())) {
                    deviceEntityChange.setRoomName(roomMemberInfo.getName());
                }
                // Only move messages set the room id and device name; a rename message yields
                // entities with the room name and device id alone.
                if (TextUtils.equals("deviceMoved", type)) {
                    try {
                        // A non-numeric or null room id makes Long.valueOf throw
                        // NumberFormatException; the device name is then not set either, but the
                        // entity is still added with its device id.
                        deviceEntityChange.setRoomId(Long.valueOf(roomMemberInfo.getRoomId()));
                        AppLogger.logInfo(true, TAG, "dealRoomDeviceChange device name", members.getDeviceName());
                        deviceEntityChange.setDeviceName(members.getDeviceName());
                    } catch (NumberFormatException e) {
                        AppLogger.logError(true, TAG, "NumberFormatException");
                    }
                }
                deviceEntityChange.setDeviceId(members.getDeviceId());
                deviceEntityList.add(deviceEntityChange);
            }
        }
        return deviceEntityList;
    }

    /**
     * 处理共享设备被取消分享消息
     *
     * @param data 消息内容
     */
    private void dealHomeDeviceCancelShare(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        OtherSharedDeviceMqttEntity entity = JsonUtil.parseObject(data, OtherSharedDeviceMqttEntity.class);
        if (entity == null) {
            AppLogger.logError(true, TAG, "dealHomeDeviceCancelShare data parser error");
            return;
        }
        // A message whose role is "family" is ignored; only other roles remove devices.
        if (TextUtils.equals("family", entity.getRole())) {
            return;
        }
        // The cast needs convertDeviceEntities to return an ArrayList; any other List type would
        // throw ClassCastException here.
        ArrayList<AiLifeDeviceEntity> cancelDeviceList =
            (ArrayList<AiLifeDeviceEntity>) CommonLibUtil.convertDeviceEntities(entity.getDevices());
        if (cancelDeviceList.isEmpty()) {
            AppLogger.warn(true, TAG, "onDeviceCancelShared, devices is null");
            return;
        }
        ArrayList<String> deviceIdList = new ArrayList<String>(cancelDeviceList.size());
        for (AiLifeDeviceEntity deviceEntity : cancelDeviceList) {
            if (deviceEntity == null) {
                continue;
            }
            deviceIdList.add(deviceEntity.getDeviceId());
        }
        // All ids go to DeviceDataManager2 in one call; null entries were skipped.
        DeviceDataManager2.INSTANCE.removeDevices(deviceIdList);
    }

    private void dealBindDevice(String body) {
        if (TextUtils.isEmpty(body)) {
            AppLogger.warn(true, TAG, "dealBindDevice body is empty");
            return;
        }
        // The proxy comes from AppContextHelper; without it neither the property request nor the
        // profile check happens.
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            AppLogger.warn(true, TAG, "dealBindDevice aiLifeProxy is null");
            return;
        }
        AiLifeDeviceEntity entity = JsonUtil.parseObject(body, AiLifeDeviceEntity.class);
        if (entity == null) {
            AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
            return;
        }
        AppLogger.logInfo(true, TAG, "dealBindDevice else skip");
        // The property request, with its result going to a DevicePropertyCallback holding this
        // instance, is made even when the profile steps below return early.
        proxy.getDeviceProperty(entity.getDeviceId(), new DevicePropertyCallback(this)::onResult);
        AppLogger.logInfo(true, TAG, "updateNewDeviceConfig in");
        if (entity.getDeviceInfo() == null) {
            AppLogger.warn(true, TAG, "updateNewDeviceConfig deviceinfo empty");
            return;
        }
        // The profile check is keyed by the product id from the device info.
        String productId = entity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "updateNewDeviceConfig productId empty");
            return;
        }
        // 本地没有该产品的配置时才去加载
        if (DeviceProfileManager.getDeviceProfile(productId) == null) {
            AppLogger.logInfo(true, TAG, "updateNewDeviceConfig", productId);
            DeviceConfigManager.loadDeviceProfile(productId);
        }
    }

    private void dealBindMultiHomeDevice(String body) {
        if (TextUtils.isEmpty(body)) {
            AppLogger.warn(true, TAG, "dealBindMultiHomeDevice body is empty");
            return;
        }
        // Only homeId is read from the raw JSON body; the rest of the message is not parsed here.
        String homeId = JsonUtil3.getString(body, "homeId");
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "dealBindMultiHomeDevice homeId invalid");
            return;
        }
        // Loads that home's devices with the same first argument (1) as getCloudDevices; the
        // result goes to a MultiHomeDevicesCallback holding this instance and the home id.
        AiLifeDeviceApi.getHomeHilinkDevices(1, homeId, new MultiHomeDevicesCallback(this, homeId), 0, false);
    }

    private void dealDeviceDataChange(String body) {
        if (TextUtils.isEmpty(body)) {
            AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
            return;
        }
        // Runs on the background thread started in handleNotifyType; parsing the body is left to
        // DeviceDataManager2.
        DeviceDataManager2.INSTANCE.dealDeviceDataChange(body);
    }

    /**
     * Sets all four ready flags together; called only after the current home's list has been
     * written into the cache.
     */
    private void markLoaded() {
        cacheReady = true;
        deviceDataReady = true;
        isCacheValid = true;
        isLoaded = true;
    }

    public void addListener(DeviceConnectListener listener) {
        DeviceDataManager2.INSTANCE.addListener(listener);
    }

    public void removeListener(DeviceConnectListener listener) {
        DeviceDataManager2.INSTANCE.removeListener(listener);
    }

    public DeviceCardItemEntity getDevice(String deviceId) {
        return getDeviceCardItem(deviceId);
    }

    public void cacheNotify(String notifyType, String body) {
        handleNotifyType(notifyType, body);
    }

    public void loadDevices(String homeId, BaseResultCallback callback, boolean isFirstLogin) {
        // wrap keeps a null callback from stopping the load, since getCloudDevices returns at once
        // on null.
        loadHomeDevices(homeId, wrap(callback), isFirstLogin);
    }

    /**
     * Reads the home's devices again unless a refresh is already running.
     */
    public void refreshDevices(String homeId, final BaseResultCallback callback, boolean isFromCloud) {
        // A skipped call's callback is never called, so a caller must not wait for a result when a
        // refresh is already running.
        if (isRefreshing) {
            AppLogger.logInfo(true, TAG, "refreshDevices is running");
            return;
        }
        isRefreshing = true;
        refreshDeviceList(homeId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                // Cleared before the caller's callback runs, so that callback can start another
                // refresh.
                isRefreshing = false;
                if (callback != null) {
                    callback.onResult(errorCode, msg, data);
                }
            }
        }, isFromCloud);
    }

    /**
     * The home's stored devices, from which the callback picks the cameras.
     */
    public void queryCameraList(String homeId, BaseResultCallback callback) {
        getHomeDevices(homeId, callback);
    }

    /**
     * Starts the probe of an add session: it follows the cloud's device events of that session
     * ("device added", "bind device") until the first one.
     */
    public void submit(String sessionId, DeviceEventProbe probe) {
        if (probe == null) {
            return;
        }
        // The session id is set before registering, so the probe already has it when the first
        // event arrives.
        probe.sessionId = sessionId;
        EventBus.register(probe, 0, "device_Added", "bind_Device");
    }
}
