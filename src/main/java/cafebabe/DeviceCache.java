/*
 * Keeps shared maps of locally known Bluetooth, MBB and outdoor CPE devices, keyed by device id,
 * and builds the home panel's device list from them. getDeviceList prunes cache entries the cloud
 * already reports, then appends cached MBB and CPE devices when their gating checks pass, a
 * synthetic infrared entry, and database devices whose ids are not yet present. The update, delete
 * and refresh methods keep the maps in step with the panel through DeviceDataManager2 and post an
 * overseas change event in the global region.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 管理设备缓存，提供更新缓存和添加设备到设备中心功能
 */
public class DeviceCache {
    private static final String TAG = "cafebabe.w74";
    /**
     * Eagerly created single instance; INSTANCE and getInstance return this same object, so every
     * caller shares the three maps below.
     */
    public static final DeviceCache instance = new DeviceCache();
    public static final DeviceCache INSTANCE = instance;
    public static DeviceCache getInstance() {
        return INSTANCE;
    }

    /**
     * Written under the device id by updateBluetoothDevice; getDeviceList also removes by MAC and
     * prunes non-colon keys whose type is unsupported.
     */
    public Map<String, AiLifeDeviceEntity> bluetoothDevices = new HashMap<>();
    /**
     * Copied into the panel list only when the home MBB node resolves to a non-empty id.
     */
    public Map<String, AiLifeDeviceEntity> mbbDevices = new HashMap<>();
    /**
     * Filled by updateCpeDevice and added to the panel only when shouldShowOutdoorCpe passes.
     */
    public Map<String, AiLifeDeviceEntity> cpeDevices = new HashMap<>();

    /**
     * True when the id is the connected home MBB device with the local manager enabled, a local
     * home MBB id recognised by ApScanSupport, or the literal "infrared" id used for the synthetic
     * entry in getDeviceList.
     */
    public static boolean isHomeMbbOrInfrared(String deviceId) {
        boolean isCurrentHomeMbb = HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()
            && HomeMbbDeviceControlManager.isConnectThisDevice(deviceId);

        boolean isHomeMbbDevice = ApScanSupport.isHomeMbbLocal(deviceId);
        boolean isInfrared = "infrared".equals(deviceId);

        return isCurrentHomeMbb || isHomeMbbDevice || isInfrared;
    }

    /**
     * Device card List will combine the devices returned by the cloud & local bluetooth devices
     *
     * @param cloudDeviceList devices returned by the cloud
     * @return the combined device list
     */
    public List<AiLifeDeviceEntity> getDeviceList(List<AiLifeDeviceEntity> cloudDeviceList) {
        // 从缓存中删除云端已返回的设备
        if (!StringUtils2.isListEmpty(cloudDeviceList)) {
            // Each cloud device evicts its Bluetooth entry under both its MAC and its device id,
            // and its MBB entry, so it is not shown twice; nulls and entries without device info
            // are skipped.
            for (AiLifeDeviceEntity aiLifeDeviceEntity : cloudDeviceList) {
                if (aiLifeDeviceEntity == null) {
                    continue;
                }
                DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
                if (deviceInfo == null) {
                    continue;
                }
                String mac = deviceInfo.getMac();
                bluetoothDevices.remove(mac);
                bluetoothDevices.remove(aiLifeDeviceEntity.getDeviceId());

                mbbDevices.remove(aiLifeDeviceEntity.getDeviceId());
            }
        }
        // Second pass drops remaining Bluetooth entries whose key has no colon and whose device
        // type ProfileDeviceManager does not support; null values, empty keys and colon keys stay.
        // Removing through the Iterator avoids the ConcurrentModificationException a direct map
        // removal would raise mid-loop.
        if (!bluetoothDevices.isEmpty()) {
            Iterator<Map.Entry<String, AiLifeDeviceEntity>> iterator = bluetoothDevices.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AiLifeDeviceEntity> entry = iterator.next();
                if (Objects.isNull(entry)) {
                    continue;
                }
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                AiLifeDeviceEntity value = entry.getValue();
                if (Objects.isNull(value) || key.contains(":")
                        || ProfileDeviceManager.getInstance().isSupportedDeviceType(value.getDeviceType())) {
                    continue;
                }
                Logger2.i(true, TAG, new Object[]{"deleteCloudBluetoothDevice"});
                iterator.remove();
            }
        }
        // 合并云端设备与蓝牙设备
        List<AiLifeDeviceEntity> entity = new ArrayList<>(bluetoothDevices.values());
        // 判断是否需要在首页隐藏家庭&&移动设备
        boolean isHideHomeMbbDevice = isHideHomeMbbDevice(cloudDeviceList);
        Logger2.i(true, TAG, new Object[]{"getHomeMbbLocalManagerNodeInfo isHide: ", isHideHomeMbbDevice});
        // 获取家庭&&移动设备节点信息
        AiLifeDeviceEntity deviceNodeInfo = getHomeMbbLocalManagerNodeInfo(isHideHomeMbbDevice);
        // The node is never null; an empty id means no home MBB node. The node itself is not
        // added, it only gates the cached MBB devices and feeds the CPE check below.
        if (hasDeviceId(deviceNodeInfo)) {
            Logger2.i(true, TAG, new Object[]{"add homeMbbNode productId=", deviceNodeInfo.getProdId()});
            entity.addAll(mbbDevices.values());
        }
        // 本地获取小件四代
        AiLifeDeviceEntity outdoorCpeNodeTable = getOutdoorCpeNodeTable();
        // For example, with an empty home MBB node and the CPE not flagged hidden, the CPE devices
        // are added and the matching CPE entry is removed from the caller's cloud list, which this
        // call mutates.
        if (outdoorCpeNodeTable != null && shouldShowOutdoorCpe(deviceNodeInfo, outdoorCpeNodeTable)) {
            Logger2.i(true, TAG, new Object[]{"add outdoorCpeNode productId=", outdoorCpeNodeTable.getProdId()});
            entity.addAll(cpeDevices.values());
            removeOutdoorCpeDevice(cloudDeviceList);
        }

        // Synthetic entry for the phone's own infrared control, created only when DataBaseApiBase
        // reports it present; its "infrared" id and type match isHomeMbbOrInfrared.
        AiLifeDeviceEntity infraredDevice = null;

        boolean isPhoneHasInfared = DataBaseApiBase.isPhoneHasInfared();
        if (!isPhoneHasInfared) {
            Logger2.i(true, TAG, new Object[]{"infrared not installed"});
        } else {
            infraredDevice = new AiLifeDeviceEntity();
            infraredDevice.setDeviceId("infrared");
            infraredDevice.setDeviceName(AppContext2.getString(R.string.phone_infrared_control));
            infraredDevice.setRoomName("");
            infraredDevice.setRole("owner");
            infraredDevice.setStatus("online");
            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setDeviceType("infrared");
            deviceInfoEntity.setProductId("infrared");
            infraredDevice.setDeviceInfo(deviceInfoEntity);
        }
        if (infraredDevice != null) {
            entity.add(infraredDevice);
        }

        if (!StringUtils2.isListEmpty(cloudDeviceList)) {
            Logger2.i(true, TAG, new Object[]{"entity size =", entity.size(), "cloudDeviceList size",
                cloudDeviceList.size()});
        }

        // 保存当前所有面板上的设备deviceid列表
        Set<String> onDeviceDeviceIdList = new HashSet<>(entity.size());
        // Panel ids plus all cloud ids form the exclusion set for the database pass, with
        // duplicates collapsing. The cloud entities themselves are never added to the returned
        // list, only their ids.
        for (AiLifeDeviceEntity deviceEntity : entity) {
            onDeviceDeviceIdList.add(deviceEntity.getDeviceId());
        }

        // 加入云端设备的deviceid
        if (cloudDeviceList != null) {
            for (AiLifeDeviceEntity aiLifeDeviceEntity : cloudDeviceList) {
                onDeviceDeviceIdList.add(aiLifeDeviceEntity.getDeviceId());
            }
        }

        List<AiLifeDeviceEntity> noCloudDeviceList = new ArrayList<>();
        // 获取本地数据库中的设备列表
        List<DeviceInfoTable> allDevices = DeviceInfoManager.getAllLocalDeviceTables();
        Logger2.i(true, TAG, new Object[]{"allDevices size =", allDevices.size()});
        // Each stored row's JSON is parsed back into an entity; rows that are null, lack JSON,
        // fail to parse, or whose id is already in the set are skipped, so only devices unknown to
        // both cache and cloud are appended.
        for (DeviceInfoTable device : allDevices) {
            if (device == null) {
                continue;
            }
            String deviceInfo = device.getDeviceInfo();
            if (deviceInfo == null) {
                continue;
            }
            // 将本地数据库中的设备信息转化成实体,然后获取设备id
            AiLifeDeviceEntity localDeviceEntity = JsonUtils.parseObject(deviceInfo, AiLifeDeviceEntity.class);
            if (localDeviceEntity == null) {
                continue;
            }
            // 本地设备中已经包含有当前设备，那么跳过
            if (onDeviceDeviceIdList.contains(localDeviceEntity.getDeviceId())) {
                continue;
            }
            Logger2.i(true, TAG, new Object[]{"add device name=", localDeviceEntity.getDeviceName()});
            noCloudDeviceList.add(localDeviceEntity);
        }
        // Repeated for the local database devices before they are added, since those may reintroduce the CPE;
        // removes at most one match.
        if (outdoorCpeNodeTable != null && shouldShowOutdoorCpe(deviceNodeInfo, outdoorCpeNodeTable)) {
            removeOutdoorCpeDevice(noCloudDeviceList);
        }
        // Resulting order is Bluetooth, MBB, CPE, infrared, then database-only devices.
        if (noCloudDeviceList.size() > 0) {
            entity.addAll(noCloudDeviceList);
        }
        return entity;
    }

    /**
     * True when the local manager is enabled and the cloud list already contains the real home MBB
     * device id, so the local node is suppressed; a null list gives false.
     */
    private boolean isHideHomeMbbDevice(List<AiLifeDeviceEntity> deviceNodeTable) {
        if (deviceNodeTable == null) {
            Logger2.e(true, TAG, new Object[]{"isHideHomeMbbDevice deviceNodeTable is null"});
            return false;
        }
        for (AiLifeDeviceEntity deviceEntity : deviceNodeTable) {
            if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()
                    && TextUtils.equals(deviceEntity.getDeviceId(),
                    HomeMbbDeviceControlManager.getHomeMbbRealDeviceId())) {
                Logger2.w(true, TAG, new Object[]{"getDeviceNodeTables set hideHomeMbbDevice true"});
                return true;
            }
        }
        return false;
    }

    /**
     * Yields the home MBB node only when the local manager is enabled and the node has an id,
     * otherwise a new entity with an empty id, which hasDeviceId treats as absent.
     */
    private AiLifeDeviceEntity getHomeMbbLocalManagerNodeInfo(boolean isHide) {
        if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
            AiLifeDeviceEntity homeMbbNode = getHomeMbbNodeInfo(isHide);
            if (!TextUtils.isEmpty(homeMbbNode.getDeviceId())) {
                return homeMbbNode;
            }
        }
        AiLifeDeviceEntity emptyNode = new AiLifeDeviceEntity();
        emptyNode.setDeviceId("");
        return emptyNode;
    }

    private AiLifeDeviceEntity getHomeMbbNodeInfo(boolean isHide) {
        // True when the network is unavailable or the reported status is not "online"; a node is
        // built only when this holds, the entry is not hidden, and the current device id is
        // "local_router".
        boolean isShowOnlineHomeMbb = !(NetworkUtil.isNetworkAvailable()
                && TextUtils.equals(HomeMbbDeviceControlManager.getHomeMbbStatus(), "online"));
        Logger2.w(true, TAG, new Object[]{"Home&&Mbb getHomeMbbNodeInfo showOnlineHomeMbb: ", isShowOnlineHomeMbb});
        if (!isHide) {
            if (TextUtils.equals(HomeMbbDeviceControlManager.getDeviceId(), "local_router") && isShowOnlineHomeMbb) {
                Logger2.w(true, TAG, new Object[]{"HOME&&MBB list add home&&mbb info"});
                DeviceInfoTable homeMbbDeviceInfo = HomeMbbDeviceControlManager.getHomeMbbDeviceInfo();
                if (homeMbbDeviceInfo != null) {
                    AiLifeDeviceEntity homeMbbNode = convertToEntity(homeMbbDeviceInfo);
                    homeMbbNode.setRoomName("");
                    return homeMbbNode;
                }
                Logger2.e(true, TAG, new Object[]{"HOME&&MBB deviceInfo is null"});
            } else {
                Logger2.e(true, TAG, new Object[]{"HOME&&MBB home&&mbb info is null"});
            }
        } else {
            Logger2.e(true, TAG, new Object[]{"HOME&&MBB is not ChineseArea"});
        }
        // 当前选中的设备是本地家庭&&移动时，切换到网关或清空
        if (TextUtils.equals(DataBaseApi.getInternalStorage("current_hilink_device_id"), "local_router")) {
            String gatewayId = DataBaseApi.getInternalStorage("current_gateway_id");
            if (TextUtils.isEmpty(gatewayId)) {
                DataBaseApi.setInternalStorage("current_hilink_device_id", "");
            } else {
                DataBaseApi.setInternalStorage("current_hilink_device_id", gatewayId);
            }
        }
        AiLifeDeviceEntity emptyNode = new AiLifeDeviceEntity();
        emptyNode.setDeviceId("");
        return emptyNode;
    }

    /**
     * Returns null when OutdoorCpeControlManager has no stored info; otherwise the converted node
     * with an empty room name.
     */
    private AiLifeDeviceEntity getOutdoorCpeNodeTable() {
        DeviceInfoTable deviceInfo = OutdoorCpeControlManager.getDeviceInfo();
        if (deviceInfo == null) {
            return null;
        }
        AiLifeDeviceEntity outdoorCpeNode = convertToEntity(deviceInfo);
        if (outdoorCpeNode == null) {
            return null;
        }
        outdoorCpeNode.setRoomName("");
        return outdoorCpeNode;
    }

    /***
     * updateCpeDevice
     *
     * @param deviceInfoTable deviceInfoTable
     */
    public void updateCpeDevice(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return;
        }
        Logger2.i(true, TAG, new Object[]{"updateCpeDevice"});
        // A new id is cached and forces a full panel refresh; a known id only updates the card
        // when local devices are enabled, leaving the first cached entity in place.
        AiLifeDeviceEntity aiLifeDeviceEntity = convertToEntity(deviceInfoTable);
        if (!cpeDevices.containsKey(aiLifeDeviceEntity.getDeviceId())) {
            cpeDevices.put(aiLifeDeviceEntity.getDeviceId(), aiLifeDeviceEntity);
            DeviceDataManager2.INSTANCE.refreshAllDevices();
        } else {
            if (HomeDataBaseApi.isAddLocalDevice()) {
                DeviceDataManager2.INSTANCE.updateDeviceCard(aiLifeDeviceEntity);
            }
        }
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * Update Bluetooth Device
     *
     * @param aiLifeDeviceEntity aiLifeDeviceEntity
     */
    public void updateBluetoothDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return;
        }
        Logger2.i(true, TAG, new Object[]{"updateBluetoothDevice from entity"});
        // Add versus update is decided before the put below, so containsKey reflects the earlier
        // cache; the entity is cached even when local devices are disabled and no card is touched.
        if (HomeDataBaseApi.isAddLocalDevice()) {
            if (!bluetoothDevices.containsKey(aiLifeDeviceEntity.getDeviceId())) {
                DeviceDataManager2.INSTANCE.addDevice(aiLifeDeviceEntity);
            } else {
                DeviceDataManager2.INSTANCE.updateDeviceCard(aiLifeDeviceEntity);
            }
        }
        bluetoothDevices.put(aiLifeDeviceEntity.getDeviceId(), aiLifeDeviceEntity);
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
        // The battery query starts only for accessory products whose Bluetooth link is connected.
        if (ProductUtils.isAccessory(aiLifeDeviceEntity.getProdId())
                && AccessoryBluetoothManager.isBluetoothConnected(aiLifeDeviceEntity.getDeviceId())) {
            doUpdateBatteryWithAccessory(aiLifeDeviceEntity);
        }
    }

    /**
     * Binds the refresh callback to this cache and the entity, then starts the asynchronous
     * battery query.
     */
    private void doUpdateBatteryWithAccessory(AiLifeDeviceEntity entity) {
        Logger2.i(true, TAG, new Object[]{"doUpdateBatteryWithAccessory"});
        BaseResultCallback callback2 = new BatteryRefreshCallback(this, entity);
        refreshAccessoryCache(entity, callback2);
    }

    /**
     * A missing entity, device info or MAC reports -1 straight to the callback. Later failures go
     * through BatteryResultWrapper, which also carries the key built from "BatteryLevel" plus the
     * masked address.
     */
    private static void refreshAccessoryCache(AiLifeDeviceEntity aiLifeDeviceEntity, final BaseResultCallback callback2) {
        if (aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null) {
            Logger2.w(true, "sg3", new Object[]{"aiLifeDeviceEntity or device info is null"});
            callback2.onResult(-1, "refreshAccessoryCache failed", "");
            return;
        }
        String deviceAddress = aiLifeDeviceEntity.getDeviceInfo().getMac();
        if (TextUtils.isEmpty(deviceAddress)) {
            Logger2.w(true, "sg3", new Object[]{"refreshAccessoryCache deviceAddress is empty"});
            callback2.onResult(-1, "refreshAccessoryCache mac is empty", "");
            return;
        }
        String key = StringUtils2.newBuilderFrom("BatteryLevel")
                .append(AnalyticsHelper.hidePrivacyInfo(deviceAddress))
                .toString();
        BatteryService instance = BatteryService.INSTANCE;
        BatteryResultWrapper batteryResultWrapper = new BatteryResultWrapper(callback2, key);
        Logger2.i(true, "ag3", new Object[]{"getBattery mac : ", SecurityHelper.fuzzyData(deviceAddress)});
        // The query task is handed to the thread pool only when an application context exists, the
        // app is not in the background and the battery service's remoteService is set; each failed
        // check reports -1 with its reason.
        if (AppContext2.getAppContext() == null) {
            Logger2.w(true, "ag3", new Object[]{"getBattery failed application context is null"});
            batteryResultWrapper.onResult(-1, "context is null", "");
        } else if (AppContext2.isBackground(AppContext2.getAppContext(),
                AppContext2.getAppContext().getPackageName())) {
            Logger2.w(true, "ag3", new Object[]{"getBattery failed application is background"});
            batteryResultWrapper.onResult(-1, "process is background", "");
        } else if (instance.remoteService == null) {
            Logger2.i(true, "ag3", new Object[]{"service is not bind..."});
            batteryResultWrapper.onResult(-1, "service is not bind", "");
        } else {
            ThreadPoolUtil.execute(new BatteryQueryTask(instance, deviceAddress, batteryResultWrapper), 500L);
        }
    }

    /**
     * 单个设备上报变更
     *
     * @param aiLifeDeviceEntity deviceinfo
     */
    public void updateDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return;
        }
        // 检查界面中的设备是否有这个deviceId的设备
        if (DeviceDataManager2.INSTANCE.hasDevice(aiLifeDeviceEntity)) {
            Logger2.i(true, TAG, new Object[]{"updateDevice modify"});
            // 如果有,那么只刷新这个设备信息
            DeviceDataManager2.INSTANCE.updateDeviceCard(aiLifeDeviceEntity);
        } else {
            // 如果没有这个deviceId，那么通知刷新界面列表
            Logger2.i(true, TAG, new Object[]{"updateDevice add deviceId:",
                SecurityHelper.fuzzyData(aiLifeDeviceEntity.getDeviceId())});
            // Uses this class's addDevice, so unsupported products are dropped and stereo-capable
            // ones wait for stereo data before their card appears.
            addDevice(aiLifeDeviceEntity);
        }
        if (!TextUtils.isEmpty(aiLifeDeviceEntity.getGatewayId())) {
            Logger2.i(true, TAG, new Object[]{"updateDevice gate way"});
            // 网关子设备,需要通知刷新网关卡片
            DeviceDataManager2.INSTANCE.notifyDeviceIdChanged(aiLifeDeviceEntity.getGatewayId());
        }
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * Update Mbb Device
     *
     * @param aiLifeDeviceEntity aiLifeDeviceEntity
     */
    public void updateMbbDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return;
        }
        Logger2.i(true, TAG, new Object[]{"updateMbbDevice from entity"});
        String deviceId = aiLifeDeviceEntity.getDeviceId();
        // Known ids other than "local_router" are replaced and their card updated; new ids, and
        // "local_router" every time, take the add path, which also dispatches a plugin info check
        // for the product id. Two updates for "local_router" both call addDevice.
        if (mbbDevices.containsKey(deviceId) && !TextUtils.equals("local_router", deviceId)) {
            mbbDevices.put(deviceId, aiLifeDeviceEntity);
            if (HomeDataBaseApi.isAddLocalDevice()) {
                DeviceDataManager2.INSTANCE.updateDeviceCard(aiLifeDeviceEntity);
            }
        } else {
            mbbDevices.put(deviceId, aiLifeDeviceEntity);
            if (HomeDataBaseApi.isAddLocalDevice()) {
                DeviceDataManager2.INSTANCE.addDevice(aiLifeDeviceEntity);
            }
            EventBus.dispatch(new EventBus.Event2("plugin_info_changed_check", aiLifeDeviceEntity.getProdId()));
        }
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * 删除cpe设备
     *
     * @param deviceId deviceinfo
     */
    public void deleteCpeDevice(String deviceId) {
        // Empty or uncached ids return without touching the panel or posting an event.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // 缓存中不存在设备
        if (!cpeDevices.containsKey(deviceId)) {
            return;
        }
        Logger2.i(true, TAG, new Object[]{"deleteCpeDevice"});
        // 从面板移除设备卡片
        DeviceDataManager2.INSTANCE.removeDevice(deviceId);
        cpeDevices.remove(deviceId);
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * Refresh Bluetooth Device
     *
     * @param deviceId deviceId
     */
    public void refreshBluetoothDevice(String deviceId) {
        // Leaves the Bluetooth cache unchanged and only asks the panel to refresh this id's card.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Logger2.i(true, TAG, new Object[]{"updateBluetoothDevice from id"});
        // 手环等子设备认证成功需要刷新网关子设备列表
        DeviceDataManager2.INSTANCE.notifyDeviceIdChanged(deviceId);
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * False for a null entity or an empty id, which is how the empty placeholder nodes are
     * recognised.
     */
    public final boolean hasDeviceId(AiLifeDeviceEntity entity) {
        return entity != null && !TextUtils.isEmpty(entity.getDeviceId());
    }

    /**
     * Removes only the first entity whose id contains the outdoor CPE serial, skipping nulls and
     * empty id or serial. Returning right after the removal keeps the for-each from advancing over
     * a modified list, which would throw ConcurrentModificationException. With serial "ABC" and
     * ids "x", "dev-ABC-1", only the second goes.
     */
    public final void removeOutdoorCpeDevice(List<AiLifeDeviceEntity> cloudDeviceList) {
        if (cloudDeviceList == null) {
            return;
        }
        for (AiLifeDeviceEntity aiLifeDeviceEntity : cloudDeviceList) {
            if (aiLifeDeviceEntity == null) {
                continue;
            }
            String deviceId = aiLifeDeviceEntity.getDeviceId();
            String deviceSn = OutdoorCpeControlManager.getDeviceSn();
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceSn)) {
                continue;
            }
            if (deviceId.contains(deviceSn)) {
                Logger2.i(true, TAG, new Object[]{"remove deviceId:", SecurityHelper.fuzzyData(deviceId)});
                cloudDeviceList.remove(aiLifeDeviceEntity);
                return;
            }
        }
    }

    /**
     * 删除移动设备
     *
     * @param deviceId deviceinfo
     */
    public void deleteMbbDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // 缓存中不存在设备
        if (!mbbDevices.containsKey(deviceId)) {
            return;
        }
        Logger2.i(true, TAG, new Object[]{"deleteMbbDevice"});
        // 从面板移除设备卡片
        DeviceDataManager2.INSTANCE.removeDevice(deviceId);
        mbbDevices.remove(deviceId);
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * 从蓝牙缓存中删除设备
     *
     * @param deviceId deviceinfo
     */
    public void deleteBluetoothDevice(String deviceId) {
        // Unlike the CPE and MBB deletes, there is no cache check, so an uncached id still reaches
        // removeDevice and posts the event.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Logger2.i(true, TAG, new Object[]{"deleteBluetoothDevice from id"});
        bluetoothDevices.remove(deviceId);
        DeviceDataManager2.INSTANCE.removeDevice(deviceId);
        if (CustCommUtil.isGlobalRegion()) {
            StringUtils2.postNewEvent("oversea_Device_Change");
        }
    }

    /**
     * 添加设备卡片
     *
     * @param entity add entity data
     */
    public void addDevice(AiLifeDeviceEntity entity) {
        // Null entities and products HomeDataBaseApi marks unsupported are dropped.
        if (entity == null) {
            Logger2.w(true, TAG, new Object[]{"dealStereo entity is null"});
            return;
        }
        if (HomeDataBaseApi.isUnsupportedDevice(entity.getProdId())) {
            return;
        }
        AppPluginManager.getInstance();
        // Devices without stereo support get their card immediately; stereo-capable ones are added
        // only when the stereo request calls back, whatever its error code, followed by a full
        // refresh.
        if (!DeviceUriCommUtils.isSupportStereo(entity)) {
            DeviceDataManager2.INSTANCE.addDevice(entity);
            return;
        }
        SpeakerStereoManager.getInstance().getStereoData(3, entity,
            new GrsResultCallback() {
                @Override
                public void onResult(int errorCode, String msg, @Nullable Object data) {
                    DeviceDataManager2.INSTANCE.addDevice(entity);
                    DeviceDataManager2.INSTANCE.refreshAllDevices();
                }
            });
    }

    /**
     * 判断是否需要显示小件四代
     *
     * @param entity        家庭&&移动mac
     * @param outdoorCpMact 小件四代mac
     * @return 是否显示
     */
    public final boolean shouldShowOutdoorCpe(AiLifeDeviceEntity entity, AiLifeDeviceEntity outdoorCpMact) {
        // Shows the CPE when it has an id, the home MBB node does not share its product id, and
        // the manager has not flagged it hidden; an empty home MBB node leaves only the CPE id and
        // hide flag deciding.
        boolean isHavedOutdoorCpMac = hasDeviceId(outdoorCpMact);
        boolean isHavedLocalRouterMac = hasDeviceId(entity) && TextUtils.equals(entity.getProdId(),
                outdoorCpMact.getProdId());
        boolean isOutdoorCpeFactoryReset = OutdoorCpeControlManager.isNeedHide();
        return isHavedOutdoorCpMac && !isHavedLocalRouterMac && !isOutdoorCpeFactoryReset;
    }

    /**
     * Null input gives null; otherwise a fresh entity with id, name, status, role "owner" and
     * device info carrying type and product id. The room name is set empty only for "local_router"
     * under the domestic local manager or for local home MBB ids, and otherwise left unset.
     */
    public final AiLifeDeviceEntity convertToEntity(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return null;
        }
        AiLifeDeviceEntity aiLifeDeviceEntity = new AiLifeDeviceEntity();
        String deviceId = deviceInfoTable.getDeviceId();
        aiLifeDeviceEntity.setDeviceId(deviceId);
        aiLifeDeviceEntity.setDeviceName(deviceInfoTable.getDeviceName());
        if ((HomeMbbDeviceControlManager.isEnableDomesticLocalManager()
            && TextUtils.equals(aiLifeDeviceEntity.getDeviceId(), "local_router"))
            || ApScanSupport.isHomeMbbLocal(deviceId)) {
            // 国内版本移动设备默认放入"未分配房间"
            aiLifeDeviceEntity.setRoomName("");
        }
        aiLifeDeviceEntity.setRole("owner");
        aiLifeDeviceEntity.setStatus(deviceInfoTable.getStatus());
        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
        deviceInfo.setDeviceType(deviceInfoTable.getDeviceType());
        deviceInfo.setProductId(deviceInfoTable.getProductId());
        aiLifeDeviceEntity.setDeviceInfo(deviceInfo);
        return aiLifeDeviceEntity;
    }

}
