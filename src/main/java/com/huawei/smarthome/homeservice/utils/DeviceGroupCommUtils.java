/*
 * Groups the current home's devices by product and room to find where a device group could be
 * created, and drives the one-time guide dialogs that offer one. rebuildDeviceGroups fills two
 * static collections: sDeviceItemsInRoom holds buckets of eligible devices keyed by
 * "productId_roomId", and sProductGroups holds one entry per product listing the rooms with at
 * least two such devices. The lookups read this shared state, so they see the last rebuild;
 * isSupportCreateDeviceGroup and getAddableDevices rebuild first. The guide methods check the
 * region and a shown flag in internal storage, then publish a "show_device_group_guide_dialog"
 * event, and setGuideDialogShownFlag records that a dialog was shown.
 */
package com.huawei.smarthome.homeservice.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.BiReporter;
import cafebabe.DeviceGroupChecker;
import cafebabe.EventDispatcher;
import cafebabe.AppLogger;
import cafebabe.RoomUtil;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;
import com.huawei.smarthome.homeservice.model.ProductGroupInfo;
import com.huawei.smarthome.homeservice.model.RoomGroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cafebabe.ListUtils;

/**
 * 设备组通用类
 *
 */
public class DeviceGroupCommUtils {
    private static final String TAG = "DeviceGroupCommUtils";
    private static final DeviceGroupCommUtils INSTANCE = new DeviceGroupCommUtils();
    /**
     * Shared results that rebuildDeviceGroups clears and refills. A product appears here only if
     * some room holds at least two eligible devices of it.
     */
    public static List<ProductGroupInfo> sProductGroups = ListUtils.newArrayList();
    /**
     * Keyed by productId + "_" + resolved room id, for example "P1_7". Buckets with a single
     * device are kept, so getDeviceItemsInRoom can still return them.
     */
    public static HashMap<String, ArrayList<ItemDataInfo>> sDeviceItemsInRoom = ListUtils.newHashMap();

    /**
     * 重建设备分组
     */
    public static void rebuildDeviceGroups() {
        // Clears first so that a rebuild never mixes with earlier results. When the current home
        // has no devices, both collections stay empty.
        sProductGroups.clear();
        sDeviceItemsInRoom.clear();
        List<DeviceInfoTable> allDeviceList = DataBaseApiBase.getCurrentHomeDeviceInfo();
        if (StringUtils2.isListEmpty(allDeviceList)) {
            return;
        }
        // roomId为-1，代表着没有"未分配房间"
        long roomDefaultId = RoomUtil.getRoomIdByName(RoomUtil.getDefaultRoomName());
        boolean hasDefaultRoom = roomDefaultId != -1;
        for (DeviceInfoTable deviceInfoTable : allDeviceList) {
            ItemDataInfo item = null;
            if (deviceInfoTable != null) {
                String productId = deviceInfoTable.getProductId();
                // A device becomes an item only if its role is not "family" in any letter case, it
                // is online, it is neither a device group nor excluded from grouping, and its
                // product supports groups. tryToCreateItem can still reject it.
                if (!"family".equalsIgnoreCase(deviceInfoTable.getRole())
                    && deviceInfoTable.isOnline()
                    && !DeviceGroupChecker.isDeviceGroup(deviceInfoTable)
                    && !DeviceGroupChecker.isExcludedFromGrouping(deviceInfoTable)
                    && isProductSupportGroup(productId)) {
                    item = tryToCreateItem(deviceInfoTable);
                }
            }
            if (item == null) {
                AppLogger.warn(true, TAG, new Object[]{"Invalid device could not create device group"});
                continue;
            }
            long roomId = deviceInfoTable.getRoomId();
            // Room 0 is mapped to the default room's id when that room exists, as resolveRoomId
            // does, so these devices share a bucket with devices stored under that id. Example:
            // with default room id 7, a device of product "P1" in room 0 goes to bucket "P1_7".
            if (hasDefaultRoom && deviceInfoTable.getRoomId() == 0) {
                // 设备为"未分配房间，则用未分配房间的id
                roomId = roomDefaultId;
            }
            String productIdAndRoomId = deviceInfoTable.getProductId() + "_" + roomId;
            if (sDeviceItemsInRoom.containsKey(productIdAndRoomId)) {
                sDeviceItemsInRoom.get(productIdAndRoomId).add(item);
            } else {
                ArrayList<ItemDataInfo> itemDataInfos = ListUtils.newArrayList();
                itemDataInfos.add(item);
                sDeviceItemsInRoom.put(productIdAndRoomId, itemDataInfos);
            }
        }
        if (sDeviceItemsInRoom == null || sDeviceItemsInRoom.isEmpty()) {
            return;
        }
        HashMap<Long, String> roomIdNameMap = RoomUtil.getRoomIdNameMap();
        for (Map.Entry<String, ArrayList<ItemDataInfo>> item : sDeviceItemsInRoom.entrySet()) {
            String productIdAndRoomId = item.getKey();
            ArrayList<ItemDataInfo> itemDataInfo = item.getValue();
            if (TextUtils.isEmpty(productIdAndRoomId) || StringUtils2.isListEmpty(itemDataInfo)) {
                continue;
            }
            // Buckets with fewer than two devices get no room group, but they stay in
            // sDeviceItemsInRoom.
            if (itemDataInfo.size() < 2) {
                continue;
            }
            // Example: "P1_7" splits into "P1" and "7". A product id that contains "_" splits into
            // more than two parts, so its bucket is skipped.
            String[] parts = productIdAndRoomId.split("_");
            if (parts.length != 2) {
                continue;
            }
            long roomId;
            try {
                roomId = Long.parseLong(parts[1]);
            } catch (NumberFormatException e) {
                AppLogger.error(true, TAG, new Object[]{"number format exception "});
                continue;
            }
            RoomGroupInfo roomGroupInfo = new RoomGroupInfo();
            roomGroupInfo.setRoomId(roomId);
            // When the room has no name or an empty name, the default group name string is used
            // instead.
            String roomName = roomIdNameMap.get(roomId);
            if (TextUtils.isEmpty(roomName)) {
                roomName = AppContextHelper.getStringById(R.string.homecommon_sdk_smarthome_device_default_groupname);
            }
            roomGroupInfo.setRoomName(roomName);
            roomGroupInfo.setItemDataInfo(itemDataInfo);
            String productId = parts[0];
            // Buckets are visited in HashMap order, which is unspecified. The order of
            // sProductGroups and of each product's rooms can therefore differ between rebuilds,
            // and getProductGroupByIndex depends on that order.
            ProductGroupInfo productGroupInfo = findProductGroupByProductId(productId);
            if (productGroupInfo == null) {
                ProductGroupInfo productGroup = new ProductGroupInfo();
                productGroup.setProductId(productId);
                productGroup.setProductName(GetDeviceInfoUtils.getDefaultDeviceName(productId));
                // Wraps the single room in a new ArrayList so that later buckets of the same
                // product can be appended to it.
                productGroup.setRoomGroupInfos(new ArrayList<RoomGroupInfo>(Collections.singletonList(roomGroupInfo)));
                sProductGroups.add(productGroup);
            } else {
                List<RoomGroupInfo> roomGroupInfos = productGroupInfo.getRoomGroupInfos();
                if (!StringUtils2.isListEmpty(roomGroupInfos)) {
                    roomGroupInfos.add(roomGroupInfo);
                }
            }
        }
    }

    /**
     * Copies display fields from the table row, then returns null if the device has no gateway id
     * or no serial number. The serial number comes from the device info of the matching HiLink
     * device entity, and a missing entity or missing info counts as no serial number.
     */
    private static ItemDataInfo tryToCreateItem(DeviceInfoTable item) {
        ItemDataInfo deviceInfo = new ItemDataInfo();
        deviceInfo.setDeviceId(item.getDeviceId());
        deviceInfo.setName(item.getDeviceName());
        deviceInfo.setRoomName(item.getRoomName());
        deviceInfo.setDeviceState(item.getFastSwitchStatus());
        deviceInfo.setIsOnline(item.isOnline());
        // 如果没有网关id或者序列号，则不创建
        if (TextUtils.isEmpty(item.getGatewayId())) {
            AppLogger.warn(true, TAG, new Object[]{"The device has no gateway id"});
            return null;
        }
        deviceInfo.setGatewayId(item.getGatewayId());
        HiLinkDeviceEntity deviceEntity = DeviceGroupChecker.getHiLinkDeviceEntity(item);
        String sn;
        if (deviceEntity == null) {
            AppLogger.warn(true, "re4", new Object[]{"aiLifeDeviceEntity is null"});
            sn = "";
        } else {
            DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
            if (deviceInfoEntity != null && !TextUtils.isEmpty(deviceInfoEntity.getSn())) {
                sn = deviceInfoEntity.getSn();
            } else {
                AppLogger.warn(true, "re4", new Object[]{"serial number is null, invalid device"});
                sn = "";
            }
        }
        if (TextUtils.isEmpty(sn)) {
            AppLogger.warn(true, TAG, new Object[]{"The device has no sn"});
            return null;
        }
        deviceInfo.setSn(sn);
        return deviceInfo;
    }

    /**
     * 判断产品是否支持设备组
     *
     * @param productId 产品id
     * @return 是否支持
     */
    public static boolean isProductSupportGroup(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        MainHelpEntity mainHelp = DeviceListManager.getMainHelpEntity(productId);
        // True only when the product's main help entity exists and its support-group value is a
        // non-empty string. An empty product id gives false without any lookup.
        return mainHelp != null && !StringUtils2.isEmptyString(mainHelp.getSupportGroup());
    }

    /**
     * 判断是否支持设备组创建
     *
     * @return boolean ture or false
     */
    public static boolean isSupportCreateDeviceGroup() {
        // Rebuilds as a side effect, so after this call the static collections reflect the current
        // home.
        rebuildDeviceGroups();
        boolean isSupport = !sProductGroups.isEmpty();
        AppLogger.info(true, TAG, new Object[]{"isSupportCreateDeviceGroup ", isSupport});
        return isSupport;
    }

    /**
     * 在App冷启动时显示第一次引导弹窗
     */
    public static void showGroupGuideDialogWhenInit() {
        // Cust判断当前是否是中国地区
        if (CustCommUtil.isChinaRegion()) {
            // 判断是否弹过窗
            boolean hasShownGuideDialog = !TextUtils.isEmpty(
                    DataBaseApi.getInternalStorage("hasShownDeviceGroupGuideDialogWhenInit"));
            // Any non-empty stored value counts as shown. setGuideDialogShownFlag writes this key,
            // with the current time, for any type other than SPECIFIC.
            if (hasShownGuideDialog) {
                return;
            }
            // 启动时判断是否支持设备组
            if (!canShowInitGuideDialog()) {
                return;
            }
            Intent intent = SharedHelpers.logInfoAndNewIntent(true, TAG,
                    new Object[]{"ShowDeviceGroupGuideDialogWhenInit, publish event."});
            intent.putExtra("deviceGroupGuideDialogType",
                    DeviceGroupGuideDialogType.ALL);
            // The event carries type ALL and no group data, unlike the dialog shown after a device
            // is added.
            EventDispatcher.dispatch(new EventDispatcher.Event2("show_device_group_guide_dialog", intent));
        }
    }

    /**
     * 判断是否可以显示设备组引导弹窗
     *
     * @return 当前设备中没有设备组且有支持设备组的设备时为true
     */
    public static boolean canShowInitGuideDialog() {
        final String homeId = DataBaseApi.getCurrentHomeId();
        // Devices are read using the stored "last_id" together with the current home id.
        final String lastId = DataBaseApi.getInternalStorage("last_id");
        ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApi.getDeviceInfo(lastId, homeId);
        boolean isContainDeviceGroup = false;
        // 判断设备中是否包含设备组，即是否执行过设备组新用户引导
        if (!StringUtils2.isListEmpty(deviceInfoTables)) {
            for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
                if (DeviceGroupChecker.isDeviceGroup(deviceInfoTable)) {
                    isContainDeviceGroup = true;
                    break;
                }
            }
        }
        // If any existing device group is found, the guide is not offered. A rebuild runs only
        // when no group exists.
        if (isContainDeviceGroup) {
            return false;
        }
        // 判断是否有支持设备组的设备
        return isSupportCreateDeviceGroup();
    }

    /**
     * 在家庭添加设备后，若首页出现满足条件的"房间+设备"，显示创建引导弹窗
     *
     * @param previousInPairCloudDeviceId 标识刚添加成功的设备leafDeviceId
     */
    public static void showGuideDialogAfterAddDevice(String previousInPairCloudDeviceId) {
        // 判断是否在中国
        if (!CustCommUtil.isChinaRegion()) {
            AppLogger.info(true, TAG,
                    new Object[]{"showDeviceGroupGuideDialogAfterAddDevice, not china or has shown"});
            return;
        }
        // 判断是否弹过窗
        boolean hasShownGuideDialog = !TextUtils.isEmpty(
                DataBaseApi.getInternalStorage("hasShownDeviceGroupGuideDialogAfterAddDevice"));
        if (hasShownGuideDialog) {
            AppLogger.info(true, TAG,
                    new Object[]{"showDeviceGroupGuideDialogAfterAddDevice, not china or has shown"});
            return;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(previousInPairCloudDeviceId);
        if (deviceInfoTable == null || !isProductSupportGroup(deviceInfoTable.getProductId())) {
            AppLogger.warn(true, TAG, new Object[]{"invalid device info or not support device group"});
            return;
        }
        String productId = deviceInfoTable.getProductId();
        AppLogger.info(true, TAG,
                new Object[]{"showDeviceGroupGuideDialogAfterAddDevice, productId is ", productId});
        // 判断是否支持设备组
        if (!canShowInitGuideDialog()) {
            return;
        }

        ProductGroupInfo productGroupInfo = findProductGroupByProductId(productId);
        if (productGroupInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"productGroupInfo is null"});
            return;
        }
        long roomId = deviceInfoTable.getRoomId();
        RoomGroupInfo roomGroupInfo = null;
        ArrayList<RoomGroupInfo> roomGroupInfos = productGroupInfo.getRoomGroupInfos();
        if (!StringUtils2.isListEmpty(roomGroupInfos)) {
            for (RoomGroupInfo info : roomGroupInfos) {
                // Resolves the device's room 0 so it can be compared with the already resolved
                // stored room id.
                if (info != null && resolveRoomId(roomId) == info.getRoomId()) {
                    roomGroupInfo = info;
                    break;
                }
            }
        }
        if (roomGroupInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"roomGroupInfo is null"});
            return;
        }
        // Only a room with at least two eligible devices of this product gets the dialog.
        // rebuildDeviceGroups already creates room groups only for such rooms, so this check
        // repeats that rule.
        if (StringUtils2.isListEmpty(roomGroupInfo.getItemDataInfos())
                || roomGroupInfo.getItemDataInfos().size() < 2) {
            AppLogger.info(true, TAG, new Object[]{"count is less than threshold(2)"});
            return;
        }
        Intent intent = SharedHelpers.logInfoAndNewIntent(true, TAG, new Object[]{"publish event"});
        intent.putExtra("deviceGroupGuideDialogType",
                DeviceGroupGuideDialogType.SPECIFIC);
        intent.putExtra("productGroupInfo", productGroupInfo);
        intent.putExtra("roomGroupInfo", roomGroupInfo);
        // Posted through postGlobalEvent under the same event name as the startup dialog, with
        // type SPECIFIC and the product and room groups as extras.
        SharedHelpers.postGlobalEvent("show_device_group_guide_dialog", intent);
    }

    /**
     * 获取产品Group信息
     *
     * @param index 产品的下标
     * @return ProductGroupInfo
     */
    public static ProductGroupInfo getProductGroupByIndex(int index) {
        // Valid indices run from 0 to size minus 1, and any other index gives null.
        if (index < 0 || index >= sProductGroups.size()) {
            return null;
        }
        return sProductGroups.get(index);
    }

    /**
     * 通过产品id获取产品Group信息
     *
     * @param productId 产品id
     * @return ProductGroupInfo
     */
    public static ProductGroupInfo findProductGroupByProductId(@NonNull String productId) {
        // Returns the first product group whose id equals productId, read from the last rebuild.
        // An empty id, an empty list or no match gives null.
        if (TextUtils.isEmpty(productId) || StringUtils2.isListEmpty(sProductGroups)) {
            return null;
        }
        for (ProductGroupInfo productGroupInfo : sProductGroups) {
            if (productGroupInfo == null) {
                continue;
            }
            if (StringUtils2.equalsNullSafe(productGroupInfo.getProductId(), productId)) {
                return productGroupInfo;
            }
        }
        return null;
    }

    /**
     * 获取item信息
     *
     * @param productId 产品id
     * @param roomId 房间id
     * @return 房间roomId产品productId下设备集合,集合中记录在线设备信息
     */
    public static ArrayList<ItemDataInfo> getDeviceItemsInRoom(String productId, long roomId) {
        // Example: product "P1" in room 0, with default room id 7, gives the key "P1_7". The
        // stored list itself is returned, so a caller that changes it changes the shared state. A
        // missing key gives a new empty list.
        String key = SharedHelpers.newStringBuilder(productId, "_")
            .append(resolveRoomId(roomId))
            .toString();
        if (sDeviceItemsInRoom.containsKey(key)) {
            return sDeviceItemsInRoom.get(key);
        }
        return ListUtils.newArrayList();
    }

    public static ArrayList<ItemDataInfo> getAddableDevices(String productId, long roomId) {
        // Rebuilds first, so the result reflects current device state and may hold a room's only
        // device.
        rebuildDeviceGroups();
        return getDeviceItemsInRoom(productId, roomId);
    }

    public static DeviceGroupCommUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 将"未分配房间"的roomId 0 转换为"未分配房间"的实际id
     *
     * @param roomId 房间id
     * @return 转换后的房间id
     */
    public static long resolveRoomId(long roomId) {
        // Example: 0 with default room id 7 gives 7. 0 with no default room, where the lookup
        // returns -1, stays 0. Any other id, such as 5, is returned unchanged.
        if (roomId == 0) {
            // roomId为0时，代表设备是“未分配房间”，
            // 查询“未分配房间”的roomId
            long roomDefaultId = RoomUtil.getRoomIdByName(RoomUtil.getDefaultRoomName());
            if (roomDefaultId != -1) {
                // 设备为"未分配房间，则用未分配房间的id
                return roomDefaultId;
            }
        }
        return roomId;
    }

    /**
     * 设置引导弹窗的显示标志
     *
     * @param type       弹窗类型
     */
    public static void setGuideDialogShownFlag(DeviceGroupGuideDialogType type) {
        // Stores the current time in milliseconds as a string, and the guides check only that the
        // value is non-empty. ALL, or a null type, sets the startup flag.
        if (type == DeviceGroupGuideDialogType.SPECIFIC) {
            AppLogger.info(true, TAG,
                    new Object[]{"setDeviceGroupGuideDialogAfterAddDeviceFlag"});
            // 绑定设备后插入的弹窗
            DataBaseApi.setInternalStorage("hasShownDeviceGroupGuideDialogAfterAddDevice",
                    String.valueOf(System.currentTimeMillis()));
        } else {
            AppLogger.info(true, TAG, new Object[]{"setFirstDeviceGroupGuideDialogFlag"});
            // 首次引导弹窗的标志
            DataBaseApi.setInternalStorage("hasShownDeviceGroupGuideDialogWhenInit",
                    String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * 上报引导弹窗事件
     *
     * @param dialogType       弹窗类型
     * @param productGroupInfo 产品分组
     * @param clickButtonType  按钮类型
     */
    public static void reportGuideDialogEvent(DeviceGroupGuideDialogType dialogType,
        ProductGroupInfo productGroupInfo, String clickButtonType) {
        // Only SPECIFIC reports "afterAdd" with the product id, or an empty id if productGroupInfo
        // is null. Every other type, including null, reports "init" with an empty id.
        String eventType = DeviceGroupGuideDialogType.SPECIFIC == dialogType ? "afterAdd" : "init";
        String groupCategoryId = DeviceGroupGuideDialogType.SPECIFIC == dialogType
            ? productGroupInfo == null ? "" : productGroupInfo.getProductId() : "";
        BiReporter.reportDeviceGroupGuideDialog(eventType, groupCategoryId, clickButtonType);
    }

    /**
     * Tells which guide dialog an event, shown flag or report refers to.
     */
    public enum DeviceGroupGuideDialogType {
        /**
         * ALL：启动时的引导弹窗
         */
        ALL,
        /**
         * SPECIFIC：添加设备后的引导弹窗
         */
        SPECIFIC,
    }
}
