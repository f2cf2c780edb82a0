/*
 * Static helpers over the local device, room and home tables, passing every read and write to the
 * matching table manager. Room and home queries take the user from internal storage key "last_id"
 * and, where no home is given, the current home from DataBaseApi. Device writes go through
 * updateSingleDevice, which merges an incoming row with the stored one before updating, or inserts
 * it when none exists; batchUpdateDevices repeats that for each element. Three list filters split
 * the full device table by product support and device id shape, and an IR check asks the platform
 * for an emitter.
 */
package com.huawei.smarthome.common.db;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataBaseApiBase {

    public static final class Event {
        public static final String HOME_CHAGE = "DataBaseApi_Home_Change";

        public static final String OVERSEA_DEVICE_CHAGE = "oversea_Device_Change";

        public static final String RULE_CHAGE = "DataBaseApi_HandRule_Change";

        public static final String RULES_INSERT_DB_SUCCESS = "DataBaseApi_Rules_Insert_DB_Success";

        public static final String ADD_HOME_MBB = "DataBaseApi_ADD_HOME_MBB";

        public static final String DEL_HOME_MBB = "DataBaseApi_DEL_HOME_MBB";

        public static final String OUTDOOR_CPE_CHECK_SUCCESS_HAS_CONFIG = "outdoor_cpe_check_success_has_config";

        public static final String OUTDOOR_CPE_CHECK_SUCCESS_TOKEN = "outdoor_cpe_check_success_token";

        public static final String OUTDOOR_CPE_CHECK_SUCCESS_SESSION = "outdoor_cpe_check_success_session";

        public static final String OUTDOOR_CPE_CHECK_FAIL = "outdoor_cpe_check_fail";

        public static final String PRE_LOAD_EVENT = "PRE_load_event";
    }

    public static final String TAG = DataBaseApiBase.class.getSimpleName();

    /**
     * Prefix that getHomeMbbLocalDevice tests with startsWith: an id such as "local-card-1" is
     * selected, while an id holding the prefix only further in is not.
     */
    public static final String DEVICE_ID_PREFIX = "local-card-";

    public static final String IS_LOGIN_SHOWN = "overseacloud_logincard_show";

    /**
     * True only when the consumer IR service is present and reports an emitter; a device without
     * the service gives false rather than failing.
     */
    public static boolean isPhoneHasInfared() {
        ConsumerIrManager irManager =
            (ConsumerIrManager) AppContext2.getAppContext().getSystemService(Context.CONSUMER_IR_SERVICE);
        return irManager != null && irManager.hasIrEmitter();
    }

    /**
     * Only the id is checked; a null or empty status value is still passed on to
     * DeviceInfoManager.
     */
    public static void updateDeviceLocalStatus(String deviceId, String localStatus) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        DeviceInfoManager.updateDeviceLocalStatus(deviceId, localStatus);
    }

    public static void updateSingleDevice(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return;
        }
        // The stored row is matched on user, home, device id and shared flag together, so the same
        // device id under another home or share state counts as a new row.
        DeviceInfoTable deviceInfoTable2 = DeviceInfoManager.get(deviceInfoTable.getUserId(),
            deviceInfoTable.getHomeId(), deviceInfoTable.getDeviceId(), deviceInfoTable.getIsShared());
        if (deviceInfoTable2 != null) {
            // Keeps the stored timestamp, so an update never moves it; only the insert branch
            // stamps the current time.
            deviceInfoTable.setTimestamp(deviceInfoTable2.getTimestamp());
            String localRoomName = deviceInfoTable2.getLocalRoomName();
            AppLogger.infoLog(true, TAG, "updateSingleDevice() localRoomName = ", SecurityHelper.maskSensitive(localRoomName),
                ", roomName = ", SecurityHelper.maskSensitive(deviceInfoTable.getLocalRoomName()));
            // Incoming values win unless empty: an incoming empty room name with a stored
            // "Kitchen" keeps "Kitchen", while an incoming "Hall" replaces it. Local status below
            // follows the same rule.
            if (TextUtils.isEmpty(deviceInfoTable.getLocalRoomName()) && !TextUtils.isEmpty(localRoomName)) {
                deviceInfoTable.setLocalRoomName(localRoomName);
            }
            String localStatus = deviceInfoTable2.getLocalStatus();
            AppLogger.infoLog(true, TAG, "updateSingleDevice() old localStatus = ", localStatus, ", new status = ",
                deviceInfoTable.getLocalStatus());
            if (TextUtils.isEmpty(deviceInfoTable.getLocalStatus()) && !TextUtils.isEmpty(localStatus)) {
                deviceInfoTable.setLocalStatus(localStatus);
            }
            // Group id is always taken from the stored row, overriding whatever the caller set.
            deviceInfoTable.setGroupId(deviceInfoTable2.getGroupId());
            DeviceInfoManager.update(deviceInfoTable);
        } else {
            deviceInfoTable.setTimestamp(System.currentTimeMillis());
            deviceInfoTable.setControlStatus(0);
            DeviceInfoManager.insert(deviceInfoTable);
        }
    }

    /**
     * The value stored under "last_id" is passed in the user id position, as in the room queries
     * below.
     */
    public static RoomInfoTable getRoomInfoTableById(String homeId, String roomId) {
        return RoomInfoManager.getRoomInfoTableById(
            DataBaseApi.getInternalStorage("last_id"), homeId, roomId);
    }

    public static List<RoomInfoTable> getUserAllRoom() {
        return RoomInfoManager.getRooms(DataBaseApi.getInternalStorage(
            "last_id"), DataBaseApi.getCurrentHomeId());
    }

    public static List<RoomInfoTable> getUserAllRoom(String homeId) {
        return RoomInfoManager.getRooms(DataBaseApi.getInternalStorage(
            "last_id"), homeId);
    }

    /**
     * Unlike getUserAllRoom(String), an empty or null home id returns an immutable empty list
     * without querying.
     */
    public static List<RoomInfoTable> getUserRoomByHomeId(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            return Collections.emptyList();
        }
        return RoomInfoManager.getRooms(DataBaseApi.getInternalStorage(
            "last_id"), homeId);
    }

    public static List<RoomInfoTable> getRooms(String userId, String homeId) {
        return RoomInfoManager.getRooms(userId, homeId);
    }

    public static List<RoomInfoTable> getAllInitRoom(String homeId) {
        return RoomInfoManager.getAllInitRoom(
            DataBaseApi.getInternalStorage("last_id"), homeId);
    }

    /**
     * Keeps non-null rows whose product supports interconnect local management and whose id has no
     * colon; getInterconnectLocalDeviceInfo takes the colon-bearing ids instead, so an id "ab:cd"
     * lands only there. Rows with null ids are left out of both, and only the empty shortcut
     * returns an immutable list.
     */
    public static List<DeviceInfoTable> getInterconnectRegisteredDevice() {
        List<DeviceInfoTable> deviceInfo = DeviceInfoManager.get();
        if (deviceInfo.isEmpty()) {
            return Collections.emptyList();
        }
        List<DeviceInfoTable> arrayList = new ArrayList<>();
        for (DeviceInfoTable deviceInfoTable : deviceInfo) {
            if (deviceInfoTable == null || deviceInfoTable.getDeviceId() == null
                || !ProductUtils.isInterconnectSupportLocalManager(deviceInfoTable.getProductId())
                || deviceInfoTable.getDeviceId().contains(":")) {
                continue;
            } else {
                arrayList.add(deviceInfoTable);
            }
        }
        return arrayList;
    }

    public static List<DeviceInfoTable> getInterconnectLocalDeviceInfo() {
        List<DeviceInfoTable> deviceInfo = DeviceInfoManager.get();
        if (deviceInfo.isEmpty()) {
            return Collections.emptyList();
        }
        List<DeviceInfoTable> arrayList = new ArrayList<>();
        for (DeviceInfoTable deviceInfoTable : deviceInfo) {
            if (deviceInfoTable == null || deviceInfoTable.getDeviceId() == null
                || !ProductUtils.isInterconnectSupportLocalManager(deviceInfoTable.getProductId())
                || !deviceInfoTable.getDeviceId().contains(":")) {
                continue;
            } else {
                arrayList.add(deviceInfoTable);
            }
        }
        return arrayList;
    }

    /**
     * Selects rows whose id begins with DEVICE_ID_PREFIX, with no product check; null rows and
     * empty ids are skipped.
     */
    public static List<DeviceInfoTable> getHomeMbbLocalDevice() {
        List<DeviceInfoTable> deviceInfo = DeviceInfoManager.get();
        if (deviceInfo.isEmpty()) {
            return Collections.emptyList();
        }
        List<DeviceInfoTable> arrayList = new ArrayList<>();
        for (DeviceInfoTable deviceInfoTable : deviceInfo) {
            if (deviceInfoTable == null) {
                continue;
            }
            String deviceId = deviceInfoTable.getDeviceId();
            if (!TextUtils.isEmpty(deviceId) && deviceId.startsWith(DEVICE_ID_PREFIX)) {
                arrayList.add(deviceInfoTable);
            }
        }
        return arrayList;
    }

    /**
     * Falls back to the earliest owner home from HomeDataBaseApi when the id is empty or no stored
     * device matches it, so an unknown device yields that home id instead of a lookup result.
     */
    public static String getDeviceHomeId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceInfoTable singleDevice = getSingleDevice(deviceId);
            if (singleDevice != null) {
                return singleDevice.getHomeId();
            }
        }
        String earliestOwnerHomeId = HomeDataBaseApi.getEarliestOwnerHomeId();
        SecurityHelper.maskSensitive(deviceId);
        return earliestOwnerHomeId;
    }

    /**
     * Empty ids log a warning and return null; otherwise the result is whatever
     * DeviceInfoManager.getDevice finds, which callers here treat as possibly null.
     */
    public static DeviceInfoTable getSingleDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warnLog(true, TAG, "getSingleDevice deviceId is empty");
            return null;
        }
        return DeviceInfoManager.getDevice(deviceId);
    }

    public static ArrayList<DeviceInfoTable> getDeviceInfo() {
        return DeviceInfoManager.get();
    }

    public static ArrayList<DeviceInfoTable> getDeviceInfo(String homeId) {
        return DeviceInfoManager.get(homeId);
    }

    public static ArrayList<DeviceInfoTable> getCurrentHomeDeviceInfo() {
        return DeviceInfoManager.get(DataBaseApi.getCurrentHomeId());
    }

    public static ArrayList<RoomInfoTable> getRoomInfo() {
        return RoomInfoManager.get();
    }

    /**
     * A null result from the manager becomes a new empty, mutable list, so callers can iterate
     * without a null check.
     */
    public static ArrayList<HomeInfoTable> getHomeInfo() {
        ArrayList<HomeInfoTable> arrayList = HomeInfoManager.get(DataBaseApi.getInternalStorage(
            "last_id"));
        return arrayList == null ? new ArrayList<>(0) : arrayList;
    }

    /**
     * Each non-null element goes through updateSingleDevice in list order, so n devices cost n
     * lookups plus n inserts or updates; a later duplicate of the same device is merged against
     * the row the earlier one wrote.
     */
    public static void batchUpdateDevices(List<DeviceInfoTable> devices) {
        if (devices == null) {
            return;
        }
        if (devices.isEmpty()) {
            return;
        }
        int size = devices.size();
        for (int i = 0; i < size; i++) {
            DeviceInfoTable deviceInfoTable = devices.get(i);
            if (deviceInfoTable != null) {
                updateSingleDevice(deviceInfoTable);
            }
        }
    }
}
