/*
 * Keeps a device table in a database and an in-memory cache, sDeviceInfoMap, that holds only rows
 * whose isShared is 0, keyed by device id. Most methods first call initDeviceInfo, which fills the
 * cache once under LOCK; writes for own devices then change the cache under LOCK before changing
 * the database, while rows with another isShared value are read and written only in the database.
 * getDeviceByMap and getContentValues convert between query rows and DeviceInfoTable objects,
 * decrypting and encrypting the deviceinfo column and, for some products, the device id, with a
 * scheme chosen by region. refreshDevice rewrites stored values from one encryption scheme to the
 * other, and the last methods filter cached devices by plugin share support or by gateway.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.CryptoTextUtil;
import cafebabe.DatabaseOperator;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.StringUtils2;
import cafebabe.AppContext2;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备信息封装类
 */
public class DeviceInfoManager {
    /**
     * 日志TAG
     */
    public static final String TAG = DeviceInfoManager.class.getSimpleName();

    /**
     * Each column name is both the SQL column in CREATE_TABLE_SQL and the key under which
     * getDeviceByMap reads a query row, so a rename has to change CREATE_TABLE_SQL, COLUMNS and
     * getContentValues together.
     */
    public static final String COLUMN_ID = "_id"; /* 主键 */
    public static final String COLUMN_USER_ID = "userid"; /* 用户ID */
    public static final String COLUMN_HOME_ID = "homeid"; /* 家庭ID */
    public static final String COLUMN_ROOM_ID = "roomid"; /* 房间ID */
    public static final String COLUMN_ROOM_NAME = "roomName"; /* 房间名 */
    public static final String COLUMN_DEVICE_ID = "deviceid"; /* 设备ID */
    public static final String COLUMN_DEVICE_NAME = "devName"; /* 设备名称 */
    // 快开继电器设备,0: 普通设备,1:快开继电器设备
    public static final String COLUMN_IS_FAST_SWITCH_DEVICE = "isFastSwitchDevice";
    // 快开继电器开关状态
    public static final String COLUMN_IS_FAST_SWITCH_ON = "isFastSwitchOn";
    public static final String COLUMN_STATUS = "status"; /* 设备状态 */
    public static final String COLUMN_LOCAL_STATUS = "localStatus"; /* 设备局域网连接状态 */
    /**
     * Product id also decides, through ProductUtils.isInterconnectSupportLocalManager, whether the
     * device id column is stored encrypted; getDeviceByMap therefore sets it before it parses the
     * device id.
     */
    public static final String COLUMN_PRODUCT_ID = "prodId"; /* 产品ID */
    public static final String COLUMN_DEVICE_TYPE = "devType"; /* 设备类型 */
    public static final String COLUMN_FAULT_CODE = "faultCode"; /* 故障码 */
    public static final String COLUMN_IS_ONLINE = "isOnline"; /* 设备是否在线 */
    public static final String COLUMN_ROLE = "role"; /* 设备角色 */
    public static final String COLUMN_LOCAL_ROOM_NAME = "localRoomName"; /* 本地房间名 */
    public static final String COLUMN_DEVICE_TAGS = "devTags"; /* 设备tag，json格式*/
    /**
     * Holds the device JSON in encrypted form: getContentValues writes it through
     * getDeviceInfoValue and getDeviceByMap reads it back through parseDeviceInfoValue. The schema
     * declares it not null.
     */
    public static final String COLUMN_DEVICE_INFO = "deviceinfo"; /* 原始信息，json格式 */
    public static final String COLUMN_TIMESTAMP = "timestamp";
    /**
     * resetAllDevicesControlStatus sets it back to CONTROL_DEFAULT_STATUS for every row, and
     * update() carries the cached value over when a device is rewritten.
     */
    public static final String COLUMN_CONTROL_STATUS = "controlstatus"; // 设备开关业务流程标记位
    public static final String COLUMN_GATEWAY_ID = "gatewayid";
    /**
     * 0 marks an own device, which is also cached; any other value is kept only in the database
     * and every read of such rows queries it.
     */
    public static final String COLUMN_IS_SHARED = "isShared"; // 标识是否是共享设备
    public static final String COLUMN_GROUP_ID = "groupId"; // 标识设备所属设备组
    /**
     * Tested with ProductUtils.isProfileDevice, both to list local devices and to keep profile
     * devices when updateDevices replaces a room or a home.
     */
    public static final String COLUMN_LOCAL_DEVICE_TYPE = "localDeviceType";
    /**
     * 家庭类型
     */
    public static final String COLUMN_HOME_TYPE = "homeType";
    public static final String DATABASE_TABLE = "DeviceInfoTable";
    // 房间id最小值
    public static final int ROOM_ID_MIN_VALUE = 0;
    // 错误次数
    public static final int ERROR_COUNT = -1;
    // Mac地址长度
    public static final int MAC_ADDRESS_LENGTH = 17;

    /**
     * DEFAULT_SHARED_STATUS (0) is the isShared value used by every overload that takes no
     * isShared argument.
     */
    public static final int DEFAULT_ROOM_ID = -1;
    public static final int DEFAULT_SHARED_STATUS = 0;
    public static final int CONTROL_DEFAULT_STATUS = 0;
    /**
     * Compared with MainHelpEntity.getUiType() in isSpecificPluginDevice; only products whose ui
     * type equals this text count as plugin devices.
     */
    public static final String PLUGIN_DEVICE = "PLUGIN";

    /**
     * 创建表格的SQL语句
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder("create table ").append(" IF NOT EXISTS ")
        .append(DATABASE_TABLE).append("(")
        .append(COLUMN_ID).append(" integer primary key autoincrement,")
        .append(COLUMN_USER_ID).append(" NVARCHAR(128) ,")
        .append(COLUMN_HOME_ID).append(" NVARCHAR(128) ,")
        .append(COLUMN_ROOM_ID).append(" long,")
        .append(COLUMN_ROOM_NAME).append("  NVARCHAR(64),")
        .append(COLUMN_LOCAL_ROOM_NAME).append("  NVARCHAR(64),")
        .append(COLUMN_DEVICE_ID).append(" NVARCHAR(64) ,")
        .append(COLUMN_DEVICE_NAME).append(" NVARCHAR(64),")
        .append(COLUMN_IS_FAST_SWITCH_DEVICE).append(" long ,")
        .append(COLUMN_IS_FAST_SWITCH_ON).append(" long ,")
        .append(COLUMN_STATUS).append(" NVARCHAR(64) ,")
        .append(COLUMN_LOCAL_STATUS).append(" NVARCHAR(64) ,")
        .append(COLUMN_PRODUCT_ID).append(" NVARCHAR(64) ,")
        .append(COLUMN_DEVICE_TYPE).append(" NVARCHAR(64) ,")
        .append(COLUMN_FAULT_CODE).append(" NVARCHAR(64) ,")
        .append(COLUMN_IS_ONLINE).append(" long,")
        .append(COLUMN_ROLE).append(" NVARCHAR(64) ,")
        .append(COLUMN_DEVICE_TAGS).append(" NVARCHAR(1024) ,")
        .append(COLUMN_DEVICE_INFO).append(" NVARCHAR(1024) not null,")
        .append(COLUMN_TIMESTAMP).append(" long,")
        .append(COLUMN_CONTROL_STATUS).append(" integer, ")
        .append(COLUMN_GATEWAY_ID).append(" NVARCHAR(64), ")
        .append(COLUMN_IS_SHARED).append(" integer, ")
        .append(COLUMN_GROUP_ID).append(" NVARCHAR(64), ")
        .append(COLUMN_LOCAL_DEVICE_TYPE).append(" NVARCHAR(64), ")
        .append(COLUMN_HOME_TYPE).append(" NVARCHAR(64)")
        .append(")").toString();

    public static final int DEFAULT_INDEX = 0; // 默认索引值
    /**
     * Projection passed to every query; getDeviceByMap reads the returned maps by these same
     * names, so a column left out here is read as null and gets its default.
     */
    public static final String[] COLUMNS = new String[] { COLUMN_ID, COLUMN_USER_ID, COLUMN_HOME_ID, COLUMN_ROOM_ID,
        COLUMN_ROOM_NAME, COLUMN_LOCAL_ROOM_NAME, COLUMN_DEVICE_ID, COLUMN_DEVICE_NAME, COLUMN_IS_FAST_SWITCH_DEVICE,
        COLUMN_IS_FAST_SWITCH_ON, COLUMN_STATUS, COLUMN_LOCAL_STATUS,
        COLUMN_PRODUCT_ID, COLUMN_DEVICE_TYPE, COLUMN_FAULT_CODE, COLUMN_IS_ONLINE, COLUMN_ROLE, COLUMN_DEVICE_TAGS,
        COLUMN_DEVICE_INFO, COLUMN_TIMESTAMP, COLUMN_CONTROL_STATUS, COLUMN_GATEWAY_ID, COLUMN_IS_SHARED,
        COLUMN_GROUP_ID, COLUMN_LOCAL_DEVICE_TYPE, COLUMN_HOME_TYPE };
    /**
     * setDeviceInfo compares the result of deleteAndInsert with this value to report failure.
     */
    public static final long DEFAULT_ERROR_CODE = -1L;
    public static final int DEFAULT_ZERO_VALUE = 0;
    public static final int PARAM_ERROR_CODE = -1;
    public static final int INIT_LIST_SIZE = 2;
    public static final int MIN_SIZE = 0;

    // 缓存操作锁
    public static final Object LOCK = new Object();
    public static final int OFF_STATUS_VALUE = 0;
    public static final int ON_STATUS_VALUE = 1;
    /**
     * getAllLocalDeviceTables treats any device id containing this text as a local device.
     */
    public static final String DEVICE_ID_PREFIX = "local-card-";
    /**
     * Also the fast switch status getDeviceByMap uses when the isFastSwitchOn column is not a
     * Long.
     */
    public static final int NONE_FAST_SWITCH_DEVICE = 0;
    public static final int FAST_SWITCH_DEVICE = 1;
    /**
     * A room id of -1 means the whole home in updateDevices, setDeviceInfo and the cached branch
     * of get(userId, homeId, roomId, isShared).
     */
    public static final int ROOM_ID_ERROR_VALUE = -1;

    /**
     * Null until initDeviceInfo runs; volatile so that the map published inside LOCK is seen whole
     * by threads that only test it for null. Keys are plain device ids after parseDeviceIdValue.
     * Some readers return clones of the entries, while get(), getAllDeviceInfoTables,
     * getAllLocalDeviceTables and getDeletedShareCameraDevices hand out the cached objects
     * themselves, so changing those changes the cache.
     */
    public static volatile ConcurrentHashMap<String, DeviceInfoTable> sDeviceInfoMap = null;

    /**
     * LOGIN re-encrypts stored values from CryptoTextUtil to AesCryptUtils, UPGRADE the other way
     * round; see refreshDeviceInformationForLogin and refreshDeviceInformationForUpgrade.
     */
    public enum RefreshType {
        LOGIN, UPGRADE
    }

    /**
     * 通过映射对象转换为设备表格对象
     *
     * @param devices 映射对象
     * @return 设备表格对象
     */
    public static ArrayList<DeviceInfoTable> convertToDeviceInfoTable(List<Map<String, Object>> devices) {
        // The list itself must not be null since size() is called on it; null rows are skipped, so
        // the result can be shorter than the input.
        int size = devices.size();
        ArrayList<DeviceInfoTable> result = new ArrayList<DeviceInfoTable>(size);
        for (int index = 0; index < size; index++) {
            Map<String, Object> city = devices.get(index);
            if (city == null) {
                continue;
            }
            result.add(getDeviceByMap(city));
        }
        return result;
    }

    /**
     * 删除不属于当前用户及本地设备的冗余设备
     */
    public static void deleteRedundancyDevice() {
        // Ids are gathered into lists first and removed afterwards; the database is then cleared
        // once per distinct user through delete(userId), which also drops those users' shared
        // rows. Example: last_id is u1 and the cache holds devices of u1, u2 and LocalRouter; only
        // the u2 device leaves the cache, and all u2 rows leave the database.
        initDeviceInfo();
        String lastUserId = DataBaseApi.getInternalStorage("last_id");
        HashSet<String> userIds = new HashSet<String>();
        ArrayList<String> deviceIds = new ArrayList<String>();
        for (DeviceInfoTable table : sDeviceInfoMap.values()) {
            if (table == null) {
                continue;
            }
            String userId = table.getUserId();
            // Rows with no user, rows of the current user and the two local pseudo users are kept.
            if (TextUtils.isEmpty(userId) || TextUtils.equals(lastUserId, userId)
                || TextUtils.equals("LocalDeviceUserId", userId) || TextUtils.equals("LocalRouter", userId)) {
                continue;
            }
            deviceIds.add(table.getDeviceId());
            userIds.add(userId);
        }
        for (String deviceId : deviceIds) {
            sDeviceInfoMap.remove(deviceId);
        }
        for (String userId : userIds) {
            AppLogger.info(true, TAG, "delete redundancydevice " + SecurityHelper.maskSensitive(userId));
            delete(userId);
        }
    }

    /**
     * 获取当前用户及本地设备信息
     *
     * @return 设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<DeviceInfoTable> get() {
        // Same result as getAllDeviceInfoTables, including that the returned objects are the
        // cached ones.
        return getAllDeviceInfoTables();
    }

    /**
     * 获取当前用户及本地设备信息
     *
     * @return 设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<DeviceInfoTable> getAllDeviceInfoTables() {
        // Entries are added without cloning, so a caller that changes a returned object changes
        // the cache as well.
        initDeviceInfo();
        ArrayList<DeviceInfoTable> result = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
        String lastUserId = DataBaseApi.getInternalStorage("last_id");
        for (DeviceInfoTable table : sDeviceInfoMap.values()) {
            if (table == null) {
                continue;
            }
            String userId = table.getUserId();
            // With no stored current user, or a row with no user, the row is included
            // unconditionally; so right after logout every cached device is returned.
            if (TextUtils.isEmpty(lastUserId) || TextUtils.isEmpty(userId)) {
                result.add(table);
                continue;
            }
            if (TextUtils.equals(lastUserId, userId) || TextUtils.equals(userId, "LocalDeviceUserId")
                || TextUtils.equals(userId, "LocalRouter")) {
                result.add(table);
            }
        }
        return result;
    }

    /**
     * 获取所有本地设备信息
     *
     * @return 设备信息
     */
    public static ArrayList<DeviceInfoTable> getAllLocalDeviceTables() {
        // Keeps a device when its id contains DEVICE_ID_PREFIX or ':' or its local device type is
        // a profile type; e.g. an id of AA:BB:CC:DD:EE:FF is listed, a plain cloud id with an
        // ordinary type is not. Returned objects are the cached ones.
        initDeviceInfo();
        ArrayList<DeviceInfoTable> result = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
        for (DeviceInfoTable table : sDeviceInfoMap.values()) {
            if (table == null) {
                continue;
            }
            String deviceId = table.getDeviceId();
            if (TextUtils.isEmpty(deviceId) || (!deviceId.contains(DEVICE_ID_PREFIX) && !deviceId.contains(":")
                && !ProductUtils.isProfileDevice(table.getLocalDeviceType()))) {
                continue;
            }
            result.add(table);
        }
        return result;
    }

    /**
     * 修改本地设备名称<br>
     *
     * @param devName 设备名称
     * @param productId 产品ID
     * @param deviceId 设备ID
     */
    public static void modifyLocalDeviceName(String devName, String productId, String deviceId) {
        // Rewrites every row of the product, for all users and share states: the rows are read,
        // the one with the matching device id is renamed, and deleteAndInsert replaces all rows
        // selected by prodId with the rebuilt set. Each row is decrypted by getDeviceByMap and
        // re-encrypted by getContentValues, so stored values take the current region's scheme.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        if (dbOperator == null) {
            return;
        }
        String[] args = {productId};
        // The query result is used without a null check, so DatabaseOperator.query must return a
        // list here.
        List<Map<String, Object>> records = dbOperator.query(DATABASE_TABLE, COLUMNS, "prodId = ? ", args);

        ArrayList<DeviceInfoTable> dbTables = new ArrayList<DeviceInfoTable>(records.size());
        for (Map<String,Object> record : records) {
            if (record == null) {
                continue;
            }
            DeviceInfoTable deviceInfo = getDeviceByMap(record);
            if (deviceInfo == null) {
                continue;
            }
            // The id is compared after getDeviceByMap has decrypted it, so deviceId is the plain
            // id.
            if (StringUtils2.isEqual(deviceId, deviceInfo.getDeviceId())) {
                deviceInfo.setDeviceName(devName);
            }
            dbTables.add(deviceInfo);
        }

        ArrayList<ContentValues> tmpContentValues = new ArrayList<ContentValues>(dbTables.size());
        for (DeviceInfoTable deviceInfo : dbTables) {
            if (deviceInfo == null) {
                continue;
            }
            ContentValues tmpTable = getContentValues(deviceInfo);
            tmpContentValues.add(tmpTable);
        }
        // Runs with the same where clause and args as the query, so the deleted set is exactly the
        // set that was read and rebuilt.
        dbOperator.deleteAndInsert(DATABASE_TABLE, tmpContentValues, "prodId = ? ", args);

        // 同步更新内存中的设备名称
        initDeviceInfo();
        // The database write above does not touch the cache, so the cached entry is renamed
        // separately.
        synchronized (LOCK) {
            DeviceInfoTable deviceInfo = sDeviceInfoMap.get(deviceId);
            if (deviceInfo != null) {
                deviceInfo.setDeviceName(devName);
            }
        }
    }

    /**
     * 从数据库及内存中删除指定产品下的某个设备
     *
     * @param productId 产品ID
     * @param deviceId 设备ID
     */
    public static void overseaDeleteDeviceFromDb(String productId, String deviceId) {
        // Same read, rebuild and deleteAndInsert pattern as modifyLocalDeviceName, but the row
        // whose decrypted id equals deviceId is left out of the rebuilt set, so deleteAndInsert
        // removes it. If no row matches, the other rows are rewritten unchanged.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        if (dbOperator == null) {
            return;
        }
        String[] args = {productId};
        List<Map<String, Object>> records = dbOperator.query(DATABASE_TABLE, COLUMNS, "prodId = ? ", args);
        int size = records.size();
        ArrayList<DeviceInfoTable> dbTables = new ArrayList<DeviceInfoTable>(size);
        for (int index = 0; index < size; index++) {
            Map<String, Object> record = records.get(index);
            if (record == null) {
                continue;
            }
            DeviceInfoTable deviceInfo = getDeviceByMap(record);
            if (deviceInfo != null && !StringUtils2.isEqual(deviceId, deviceInfo.getDeviceId())) {
                dbTables.add(deviceInfo);
            }
        }

        int tableSize = dbTables.size();
        ArrayList<ContentValues> tmpContentValues = new ArrayList<ContentValues>(tableSize);
        for (int index = 0; index < tableSize; index++) {
            DeviceInfoTable deviceInfo = dbTables.get(index);
            if (deviceInfo != null) {
                tmpContentValues.add(getContentValues(deviceInfo));
            }
        }
        dbOperator.deleteAndInsert(DATABASE_TABLE, tmpContentValues, "prodId = ? ", args);
        initDeviceInfo();
        synchronized (LOCK) {
            // Removal from the cache uses the plain id, matching the keys initDeviceInfo stores.
            sDeviceInfoMap.remove(deviceId);
        }
    }

    /**
     * 获得指定设备ID对应的设备名称
     *
     * @param deviceId String 设备ID
     * @return 设备名称
     */
    public static String getDeviceNameById(String deviceId) {
        // Returns null for an empty id or an id not in the cache; only own devices are searched.
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        initDeviceInfo();
        // A snapshot of the values is taken so the scan is not affected by other threads changing
        // the map.
        ArrayList<DeviceInfoTable> devices = (StringUtils2.isMapEmpty(sDeviceInfoMap))
            ? new ArrayList<DeviceInfoTable>(10) : new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
        if (sDeviceInfoMap != null) {
            devices.addAll(sDeviceInfoMap.values());
        }

        String deviceName = null;
        for (DeviceInfoTable table : devices) {
            if (table == null) {
                continue;
            }
            if (StringUtils2.isEqual(table.getDeviceId(), deviceId)) {
                deviceName = table.getDeviceName();
                break;
            }
        }
        return deviceName;
    }

    /**
     * 插入设备信息
     *
     * @param deviceInfo 设备信息
     * @return 操作结果 -1 失败，成功 受影响的个数
     */
    public static long insert(DeviceInfoTable deviceInfo) {
        // The cache holds the very object passed in, so the timestamp set below is visible in the
        // cache too.
        if (deviceInfo == null) {
            return DEFAULT_ERROR_CODE;
        }
        // Shared devices skip the cache and go straight to the database.
        if (deviceInfo.getIsShared() == 0) {
            // 初始化内存
            initDeviceInfo();
            // 插入内存
            synchronized (LOCK) {
                // A device without an id cannot be keyed, so it is only written to the database.
                if (!TextUtils.isEmpty(deviceInfo.getDeviceId())) {
                    sDeviceInfoMap.put(deviceInfo.getDeviceId(), deviceInfo);
                } else {
                    AppLogger.warn(true, TAG, "put value in cache failed");
                }
            }

        }
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        AppLogger.info(true, TAG, "insert ", "productId =",
                SecurityHelper.maskSensitive(deviceInfo.getProductId()), "isShared =", deviceInfo.getIsShared());
        // Each insert records the current time, which getDevicesOrderbyTimestamp later sorts by.
        deviceInfo.setTimestamp(System.currentTimeMillis());
        long back = dbOperator.insert(DATABASE_TABLE, null, getContentValues(deviceInfo));
        AppLogger.info(true, TAG, "insert::count=", back);
        return back;
    }

    /**
     * 更新设备
     *
     * @param deviceInfo 设备信息
     * @return 操作结果 -1 失败，成功 受影响的个数
     */
    public static long update(DeviceInfoTable deviceInfo) {
        // Returns PARAM_ERROR_CODE for null input, otherwise the row count from
        // DatabaseOperator.update, which can be 0 when no row matches the four keys.
        if (deviceInfo == null) {
            return PARAM_ERROR_CODE;
        }
        if (deviceInfo.getIsShared() == 0) {
            initDeviceInfo();
            synchronized (LOCK) {
                // 设备若已存在，使用此前保存的开关状态
                DeviceInfoTable dev = get(deviceInfo.getUserId(), deviceInfo.getHomeId(),
                        deviceInfo.getDeviceId(), deviceInfo.getIsShared());
                if (dev != null) {
                    deviceInfo.setControlStatus(dev.getControlStatus());
                }
                // The new object replaces the cached one even when no earlier entry existed.
                sDeviceInfoMap.put(deviceInfo.getDeviceId(), deviceInfo);
            }
        }

        DatabaseOperator dbOperator = AppContext2.dbOperator;
        // Fields that are empty in deviceInfo are left out of newValues by getContentValues, so
        // those columns keep their stored values.
        ContentValues newValues = getContentValues(deviceInfo);

        // 按照多个 key值更新
        String whereClause = "userid = ? and homeid = ? and deviceid = ? and isShared = ? ";
        String[] whereArgs = new String[] { deviceInfo.getUserId(), deviceInfo.getHomeId(),
            deviceInfo.getDeviceId(), String.valueOf(deviceInfo.getIsShared()) };
        int back = dbOperator.update(DATABASE_TABLE, newValues, whereClause, whereArgs);
        AppLogger.info(true, TAG, "update ", "productId =", deviceInfo.getProductId(), "isShared =",
                deviceInfo.getIsShared(), " status = ", deviceInfo.getStatus(), ", count= ", back);
        return back;
    }

    /**
     * The caller must hold LOCK. This changes the caller's deviceInfos list: cached devices of the
     * same user and home in the refreshed room scope, not already listed, whose id contains ':', or
     * whose local type is a profile device, are appended so that the following rewrite keeps them.
     * Cached entries of that user and home are
     * then removed, either in the given room or in every room when roomId is -1. Finally every
     * listed device is cached with the given isShared value.
     */
    public static void updateDevices(String userId, String homeId, long roomId, List<DeviceInfoTable> deviceInfos,
                                      int isShared) {
        if (deviceInfos == null || sDeviceInfoMap == null ||
            TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return;
        }

        // The loop runs on a copy of the values so that entries can be removed from the map during
        // the scan.
        ArrayList<DeviceInfoTable> drainList = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.values());
        for (DeviceInfoTable info : drainList) {
            boolean isSameUser = false;
            // Cached entries with no user id cannot belong to the refreshed scope and are skipped.
            if (info == null || TextUtils.isEmpty(info.getUserId())) {
                AppLogger.info(true, TAG, "removeOldDevices device info is empty and continue.");
                continue;
            }

            String deviceId = info.getDeviceId();
            if (deviceId == null) {
                continue;
            }

            // A match needs both the same user and the same home; the room check follows
            // separately.
            isSameUser = StringUtils2.isEqual(info.getUserId(), userId) && StringUtils2.isEqual(info
                .getHomeId(), homeId);

            // 把旧数据中的interCon device提出 添加到传入的数据中（用于覆盖）
            if (isSameUser && (roomId == ROOM_ID_ERROR_VALUE || roomId == info.getRoomId())
                && !containsDeviceId(deviceInfos, deviceId)
                && (deviceId.contains(":") || ProductUtils.isProfileDevice(info.getLocalDeviceType()))) {
                // Only devices missing from the incoming list are appended, so each id occurs once.
                deviceInfos.add(info);
            }

            // 从缓存中删掉符合条件的数据
            if (isSameUser && (roomId == ROOM_ID_ERROR_VALUE || roomId == info.getRoomId())) {
                // Removal covers every cached entry of the scope, including ones not in the new
                // list, so devices dropped by the server leave the cache. Example: roomId 5, cache
                // holds d1 and AA:BB:CC:DD:EE:FF in room 5 and d3 in room 7, new list is [d1'];
                // the MAC device is appended, both room 5 entries are removed, d3 stays, then d1'
                // and the MAC device are cached.
                sDeviceInfoMap.remove(deviceId);
            }
        }

        // The loop sets isShared on the caller's objects as well as caching them.
        for (DeviceInfoTable table : deviceInfos) {
            if (table == null) {
                continue;
            }
            table.setIsShared(isShared);
            sDeviceInfoMap.put(table.getDeviceId(), table);
        }
    }

    /**
     * Linear scan; null entries are skipped, and deviceId must be non-null since equals is called
     * on it.
     */
    private static boolean containsDeviceId(List<DeviceInfoTable> tables, String deviceId) {
        for (DeviceInfoTable table : tables) {
            if (table != null && deviceId.equals(table.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 批量更新设备信息
     *
     * @param userId 用户ID
     * @param homeId 家庭ID
     * @param roomId 房间ID
     * @param deviceInfos 设备信息
     * @return 操作结果 true 成功， false 失败
     */
    public static boolean setDeviceInfo(String userId, String homeId, long roomId,
        List<DeviceInfoTable> deviceInfos) {
        // Treats the devices as own devices, so the cache is updated as well.
        return setDeviceInfo(userId, homeId, roomId, deviceInfos, DEFAULT_SHARED_STATUS);
    }

    /**
     * deviceInfos must be a mutable list when isShared is 0, since updateDevices may append cached
     * devices to it; those appended devices are then written back by deleteAndInsert, so they
     * survive the rewrite. Shared lists are written as given.
     */
    public static boolean setDeviceInfo(String userId, String homeId, long roomId,
        List<DeviceInfoTable> deviceInfos, int isShared) {
        // 参数是否为空
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || deviceInfos == null) {
            return false;
        }
        // 是自有设备时更新到内存
        if (isShared == 0) {
            // 初始化内存
            initDeviceInfo();

            // 清除内存中的旧数据
            synchronized (LOCK) {
                updateDevices(userId, homeId, roomId, deviceInfos, isShared);
            }
        }

        DatabaseOperator dbOperator = AppContext2.dbOperator;
        // 删除登陆用户的旧数据
        String whereClause = "userid = ? and homeid = ? and isShared = ? ";
        String[] whereArgs = new String[] { userId, homeId, String.valueOf(isShared) };
        // 房间是-1时，删除整个家庭下的数据
        if (roomId != ROOM_ID_ERROR_VALUE) {
            whereClause = "userid = ? and homeid = ? and roomid = ? and isShared = ? ";
            whereArgs = new String[] { userId, homeId, String.valueOf(roomId), String.valueOf(isShared) };
        }

        // 组装更新值
        int arraySize = deviceInfos.size();
        ArrayList<ContentValues> contentValues = new ArrayList<ContentValues>(arraySize);
        for (int index = 0; index < arraySize; index++) {
            DeviceInfoTable city = deviceInfos.get(index);
            if (city == null) {
                continue;
            }
            // Each device gets the isShared value of this call before it is converted, so the rows
            // written match the where clause used for deletion.
            city.setIsShared(isShared);
            contentValues.add(getContentValues(city));
        }
        // Returns true for any result other than -1, including 0 rows written for an empty list.
        long back = dbOperator.deleteAndInsert(DATABASE_TABLE, contentValues, whereClause, whereArgs);
        if (back != DEFAULT_ERROR_CODE) {
            return true;
        }
        return false;
    }


    /**
     * 删除某个用户所有设备
     *
     * @param userId 用户ID
     * @param homeId 家庭 ID
     *
     * @return 删除个数
     */
    public static int delete(String userId, String homeId) {
        // Works on own devices only; shared rows of the same home are kept.
        return delete(userId, homeId, DEFAULT_SHARED_STATUS);
    }

    /**
     * 删除某个用户所有设备
     *
     * @param userId 用户ID
     * @param homeId 家庭 ID
     * @param isShared 是否是共享设备 0不是，1是
     *
     * @return 删除个数
     */
    public static int delete(String userId, String homeId, int isShared) {
        // The cache is cleared of the user's devices in this home across all rooms; shared devices
        // were never cached.
        if (isShared == 0) {
            // 初始化内存
            initDeviceInfo();
            // 从内存中删除
            synchronized (LOCK) {
                // Snapshot copy so the map can be changed while scanning.
                ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
                deviceInfos.addAll(sDeviceInfoMap.values());
                int arraySize = deviceInfos.size();
                for (int index = 0; index < arraySize; index++) {
                    DeviceInfoTable info = deviceInfos.get(index);
                    if (info == null) {
                        continue;
                    }
                    if (StringUtils2.isEqual(info.getUserId(), userId)
                            && StringUtils2.isEqual(info.getHomeId(), homeId)) {
                        sDeviceInfoMap.remove(info.getDeviceId());
                    }
                }
            }
        }

        DatabaseOperator dbOperator = AppContext2.dbOperator;
        AppLogger.info(true, TAG, " delete userId = ", SecurityHelper.maskSensitive(userId), " isShared = ", isShared);
        String whereClause = "userid = ? and homeid = ? and isShared = ? ";
        // The database delete is limited to the given isShared value.
        String[] whereArgs = new String[] { userId, homeId, String.valueOf(isShared) };
        return dbOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    public static int delete(String userId, String homeId, long roomId) {
        // Works on own devices only.
        return delete(userId, homeId, roomId, DEFAULT_SHARED_STATUS);
    }

    /**
     * Unlike setDeviceInfo, a roomId of -1 is not widened here: both the cache scan and the where
     * clause match only rows whose room id is -1.
     */
    public static int delete(String userId, String homeId, long roomId, int isShared) {
        // 从内存中删除
        if (isShared == 0) {
            // 初始化内存
            initDeviceInfo();
            // 从内存中删除
            synchronized (LOCK) {
                ArrayList<DeviceInfoTable> deviceInfoTables = new ArrayList<DeviceInfoTable>(
                    sDeviceInfoMap.size());
                deviceInfoTables.addAll(sDeviceInfoMap.values());
                int arraySize = deviceInfoTables.size();
                for (int index = 0; index < arraySize; index++) {
                    DeviceInfoTable info = deviceInfoTables.get(index);
                    if (info == null) {
                        continue;
                    }
                    if (StringUtils2.isEqual(info.getUserId(), userId)
                        && StringUtils2.isEqual(info.getHomeId(), homeId)
                        && StringUtils2.isEqual(String.valueOf(info.getRoomId()), String.valueOf(roomId))) {
                        sDeviceInfoMap.remove(info.getDeviceId());
                    }
                }
            }
        }

        // 从数据库中删除
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        String whereClause = "userid = ? and homeid = ? and roomid = ? and isShared = ? ";
        String[] whereArgs = new String[] { userId, homeId, String.valueOf(roomId), String.valueOf(isShared) };
        return dbOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * 删除某个用户的所有设备
     *
     * @param userId 用户ID
     * @return 删除个数
     */
    public static int delete(String userId) {
        // 初始化内存
        initDeviceInfo();
        // 从内存中删除
        synchronized (LOCK) {
            // Removes the user's devices in every home from the cache.
            ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
            deviceInfos.addAll(sDeviceInfoMap.values());
            int arraySize = deviceInfos.size();
            for (int index = 0; index < arraySize; index++) {
                DeviceInfoTable info = deviceInfos.get(index);
                if (info != null && StringUtils2.isEqual(info.getUserId(), userId)) {
                    sDeviceInfoMap.remove(info.getDeviceId());
                }
            }
        }

        // 从数据库中删除
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        // The where clause names only the user, so shared rows of that user are deleted too.
        return dbOperator.delete(DATABASE_TABLE, "userid = ? ", new String[] { userId });
    }

    /**
     * 删除整个数据表
     *
     * @return 删除个数
     */
    public static int delete() {
        // Empties both the cache and the whole table, shared rows included; the map stays
        // non-null, so initDeviceInfo will not reload it.
        AppLogger.info(true, TAG, " delete all deviceDB");
        // 初始化内存
        initDeviceInfo();
        // 从内存中删除
        synchronized (LOCK) {
            sDeviceInfoMap.clear();
        }

        // 从数据库中删除
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        return dbOperator.delete(DATABASE_TABLE, null, null);
    }



    /**
     * 获取某个用户，某个家庭下的所有设备信息
     *
     * @param userId 用户ID
     * @return 设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<DeviceInfoTable> get(String userId, String homeId, long roomId) {
        // Reads own devices from the cache.
        return get(userId, homeId, roomId, DEFAULT_SHARED_STATUS);
    }

    /**
     * 获取某个用户，某个家庭下的所有设备信息
     *
     * @param userId 用户ID
     * @return 设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<DeviceInfoTable> get(String userId, String homeId, long roomId,
                                                  int isShared) {
        // An empty user id yields an empty list rather than null.
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList<DeviceInfoTable>(2);
        }

        // The size is read before initDeviceInfo, so on the first call it falls back to 10; it is
        // only a capacity hint.
        int mapSize = StringUtils2.isMapEmpty(sDeviceInfoMap) ? 10 : sDeviceInfoMap.size();

        ArrayList<DeviceInfoTable> result = new ArrayList<DeviceInfoTable>(mapSize);
        // Own devices come from the cache as clones; an empty homeId matches any home and a roomId
        // of -1 matches any room.
        if (isShared == 0) {
            initDeviceInfo();
            // 读取内存
            ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(mapSize);
            if (!StringUtils2.isMapEmpty(sDeviceInfoMap)) {
                deviceInfos.addAll(sDeviceInfoMap.values());
            }

            int arraySize = deviceInfos.size();
            for (int index = 0; index < arraySize; index++) {
                DeviceInfoTable info = deviceInfos.get(index);
                if (info == null) {
                    continue;
                }
                // Cloning before filtering means the caller never holds a cached object.
                DeviceInfoTable city = info.clone();
                if (StringUtils2.isEqual(city.getUserId(), userId)
                    && (roomId == ROOM_ID_ERROR_VALUE || StringUtils2.isEqual(String.valueOf(city
                    .getRoomId()), String.valueOf(roomId)))
                        && (TextUtils.isEmpty(homeId) || StringUtils2.isEqual(city.getHomeId(), homeId))) {
                    result.add(city);
                }
            }
        } else {
            // 读取数据库
            DatabaseOperator dbOperator = AppContext2.dbOperator;
            String whereClause = getSelection(homeId, roomId);
            String[] whereArgs = getSelectionArgs(userId, homeId, roomId, isShared);
            List<Map<String, Object>> valueList = dbOperator.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);

            if (valueList == null || valueList.isEmpty()) {
                return result;
            }

            int size = valueList.size();
            for (int index = 0; index < size; index++) {
                Map<String, Object> data = valueList.get(index);
                if (data == null) {
                    continue;
                }
                result.add(getDeviceByMap(data));
            }
        }
        return result;
    }

    /**
     * Must stay in step with getSelectionArgs: the placeholders here and the args there are built
     * by the same two tests. Example: homeId h1, roomId 3 gives four placeholders matched by
     * userId, h1, 3, isShared.
     */
    public static String getSelection(String homeId, long roomId) {
        String whereClause;
        if (TextUtils.isEmpty(homeId)) {
            whereClause = roomId > 0 ? "userid = ? and roomid = ? and isShared = ? "
                    : "userid = ? and isShared = ? ";
        } else {
            whereClause = roomId > 0 ? "userid = ? and homeid = ? and roomid = ? and isShared = ? "
                    : "userid = ? and homeid = ? and isShared = ? ";
        }
        return whereClause;
    }

    /**
     * An empty homeId drops the home arg and a roomId of 0 or less drops the room arg, mirroring
     * getSelection.
     */
    public static String[] getSelectionArgs(String userId, String homeId, long roomId, int isShared) {
        String[] whereArgs;
        if (TextUtils.isEmpty(homeId)) {
            whereArgs = roomId > 0 ? new String[] { userId, String.valueOf(roomId), String.valueOf(isShared) }
                    : new String[] { userId, String.valueOf(isShared) };
        } else {
            whereArgs = roomId > 0
                    ? new String[] { userId, homeId, String.valueOf(roomId), String.valueOf(isShared) }
                    : new String[] { userId, homeId, String.valueOf(isShared) };
        }
        return whereArgs;
    }

    /**
     * 获取某个用户，某个家庭下的所有设备信息 按插入时间排序
     *
     * @param userId 用户ID
     * @return 设备信息
     */
    public ArrayList<DeviceInfoTable> getDevicesOrderbyTimestamp(String userId, String homeId) {
        // Reads the database directly, so rows of every share state are returned, newest insert
        // first by timestamp.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return new ArrayList<DeviceInfoTable>(2);
        }

        DatabaseOperator dbOperator = AppContext2.dbOperator;

        String whereClause = "userid = ? and homeid = ? ";
        String[] whereArgs = new String[] { userId, homeId };
        List<Map<String, Object>> valueList = dbOperator.query(
            DATABASE_TABLE, COLUMNS, whereClause, whereArgs, COLUMN_TIMESTAMP + " DESC");

        // The query result is passed on without a null check, and convertToDeviceInfoTable
        // requires a non-null list.
        return convertToDeviceInfoTable(valueList);
    }

    /**
     * 获取设备 <br>
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @param deviceId 设备id
     * @return 设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static DeviceInfoTable get(String userId, String homeId, String deviceId) {
        // Looks up an own device in the cache.
        return get(userId, homeId, deviceId, DEFAULT_SHARED_STATUS);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static DeviceInfoTable get(String userId, String homeId, String deviceId,
        int isShared) {
        // Returns null for an empty user id or device id.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "get userId or deviceId is null and return null here");
            return null;
        }
        DeviceInfoTable deviceInfo = null;
        // Own devices are looked up in the cache through getSharedDevice, which returns a clone.
        if (isShared == 0) {
            // 读取缓存
            deviceInfo = getSharedDevice(userId, homeId, deviceId);
        } else {
            // 读取数据库
            DatabaseOperator dbOperator = AppContext2.dbOperator;
            List<Map<String, Object>> valueList;
            // An empty homeId drops the home condition so the device is found in any home.
            if (TextUtils.isEmpty(homeId)) {
                String whereClause = "userid = ? and deviceid = ? and isShared = ? ";
                String[] whereArgs = new String[] { userId, deviceId, String.valueOf(isShared) };
                valueList = dbOperator.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);
            } else {
                String whereClause = "userid = ? and homeid = ? and deviceid = ? and isShared = ? ";
                String[] whereArgs = new String[] { userId, homeId, deviceId, String.valueOf(isShared) };
                valueList = dbOperator.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);
            }

            // 数据库无数据直接返回
            if (valueList == null || valueList.isEmpty()) {
                return deviceInfo;
            }

            // Only the first matching row is used if several rows share the keys.
            Map<String, Object> result = ListUtils.getFirst(valueList);
            if (result != null) {
                deviceInfo = getDeviceByMap(result);
            }
        }
        return deviceInfo;
    }

    /**
     * Searches the cache, not the database, despite its name: each entry is cloned and matched on
     * user and device id, plus home unless homeId is empty; the last match in iteration order wins
     * and null means none.
     */
    public static DeviceInfoTable getSharedDevice(String userId, String homeId, String deviceId) {
        //初始化内存
        initDeviceInfo();
        //读取缓存
        ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(10);
        if (!StringUtils2.isMapEmpty(sDeviceInfoMap)) {
            deviceInfos = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
            deviceInfos.addAll(sDeviceInfoMap.values());
        }

        DeviceInfoTable deviceInfo = null;
        int arraySize = deviceInfos.size();
        for (int index = 0; index < arraySize; index++) {
            if (deviceInfos.get(index) == null) {
                continue;
            }
            DeviceInfoTable info = deviceInfos.get(index).clone();
            if (StringUtils2.isEqual(info.getUserId(), userId)
                    && StringUtils2.isEqual(info.getDeviceId(), deviceId)
                    && (TextUtils.isEmpty(homeId) || StringUtils2.isEqual(info.getHomeId(), homeId))) {
                deviceInfo = info;
            }
        }

        return deviceInfo;
    }

    /**
     * 通过map对象，获取DeviceInfoTable对象
     *
     * @param result 原始数据
     * @return 结果
     */
    public static DeviceInfoTable getDeviceByMap(Map<String, Object> result) {
        // Numeric columns are taken only when the value is a Long, which keeps DeviceInfoTable's
        // defaults for null or other types.
        DeviceInfoTable deviceInfo = new DeviceInfoTable();

        // 用户 ID
        deviceInfo.setUserId(ObjectConvertUtil.convertToString(result.get(COLUMN_USER_ID)));

        // 家庭 ID
        deviceInfo.setHomeId(ObjectConvertUtil.convertToString(result.get(COLUMN_HOME_ID)));

        // 房间 ID
        if (result.get(COLUMN_ROOM_ID) instanceof Long) {
            deviceInfo.setRoomId((Long) result.get(COLUMN_ROOM_ID));
        }

        deviceInfo.setRoomName(ObjectConvertUtil.convertToString(result.get(COLUMN_ROOM_NAME)));

        // 设备类型
        deviceInfo.setDeviceType(ObjectConvertUtil.convertToString(result.get(COLUMN_DEVICE_TYPE)));

        // 产品ID
        deviceInfo.setProductId(ObjectConvertUtil.convertToString(result.get(COLUMN_PRODUCT_ID)));

        deviceInfo.setLocalDeviceType(ObjectConvertUtil.convertToString(result.get(COLUMN_LOCAL_DEVICE_TYPE)));

        Object deviceId = result.get(COLUMN_DEVICE_ID);
        // The product id is set above before this call because parseDeviceIdValue uses it to
        // decide whether the stored id is encrypted.
        if (deviceId instanceof String) {
            deviceInfo.setDeviceId(parseDeviceIdValue((String) deviceId, deviceInfo.getProductId()));
        }

        // 设备标签
        deviceInfo.setDeviceTags(ObjectConvertUtil.convertToString(result.get(COLUMN_DEVICE_TAGS)));

        // 设备信息
        deviceInfo.setDeviceInfo(parseDeviceInfoValue(
            ObjectConvertUtil.convertToString(result.get(COLUMN_DEVICE_INFO))));

        // 时间戳
        if (result.get(COLUMN_TIMESTAMP) instanceof Long) {
            deviceInfo.setTimestamp((Long) result.get(COLUMN_TIMESTAMP));
        }

        if (result.get(COLUMN_CONTROL_STATUS) instanceof Long) {
            deviceInfo.setControlStatus(((Long) result.get(COLUMN_CONTROL_STATUS)).intValue());
        }

        // 设备名称
        deviceInfo.setDeviceName(ObjectConvertUtil.convertToString(result.get(COLUMN_DEVICE_NAME)));

        // 是否为快开继电器设备
        deviceInfo.setIsFastSwitchDevice("1".equals("" + result.get(COLUMN_IS_FAST_SWITCH_DEVICE)));

        // Any value that is not a Long gives NONE_FAST_SWITCH_DEVICE, i.e. 0. Flags above are read
        // by comparing the text with "1": a Long 1 gives true, and a null gives "null" and so
        // false.
        deviceInfo.setFastSwitchStatus(result.get(COLUMN_IS_FAST_SWITCH_ON) instanceof Long
                ? ((Long) result.get(COLUMN_IS_FAST_SWITCH_ON)).intValue() : NONE_FAST_SWITCH_DEVICE);

        // 设备状态
        deviceInfo.setStatus(ObjectConvertUtil.convertToString(result.get(COLUMN_STATUS)));
        // DM局域网设备本地状态
        deviceInfo.setLocalStatus(ObjectConvertUtil.convertToString(result.get(COLUMN_LOCAL_STATUS)));

        // 故障码
        deviceInfo.setFaultCode(ObjectConvertUtil.convertToString(result.get(COLUMN_FAULT_CODE)));

        // 设备是否在线
        deviceInfo.setIsOnline("1".equals("" + result.get(COLUMN_IS_ONLINE)));

        // 设备角色
        deviceInfo.setRole(ObjectConvertUtil.convertToString(result.get(COLUMN_ROLE)));

        deviceInfo.setLocalRoomName(ObjectConvertUtil.convertToString(result.get(COLUMN_LOCAL_ROOM_NAME)));
        // Mesh设备主网关ID
        String gatewayId = ObjectConvertUtil.convertToString(result.get(COLUMN_GATEWAY_ID));
        AppLogger.info(true, TAG, "gatewayId=", SecurityHelper.maskSensitive(gatewayId));
        deviceInfo.setGatewayId(gatewayId);

        // 是否为共享设备
        if (result.get(COLUMN_IS_SHARED) instanceof Long) {
            // Rows without a Long isShared keep the object's default.
            deviceInfo.setIsShared(((Long) result.get(COLUMN_IS_SHARED)).intValue());
        }

        // 设备分组ID
        deviceInfo.setGroupId(ObjectConvertUtil.convertToString(result.get(COLUMN_GROUP_ID)));

        // 家庭类型
        deviceInfo.setHomeType(ObjectConvertUtil.convertToString(result.get(COLUMN_HOME_TYPE)));

        return deviceInfo;
    }

    /**
     * 获取设备
     *
     * @param deviceId 设备id
     * @return 设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static DeviceInfoTable getDevice(String deviceId) {
        // Returns null for an empty id or an id not cached; only own devices are found.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "getDevice deviceId is null and return null here");
            return null;
        }

        initDeviceInfo();
        // A direct map lookup, so the id must be the plain id used as the cache key.
        DeviceInfoTable deviceInfoTable = sDeviceInfoMap.get(deviceId);

        if (deviceInfoTable == null) {
            AppLogger.warn(true, TAG, "getDevice table is null and return null here");
            return deviceInfoTable;
        } else {
            // A clone is returned so callers cannot change the cached entry.
            return deviceInfoTable.clone();
        }
    }

    /**
     * 删除指定设备信息
     *
     * @param deviceInfo 设备信息
     * @return 受影响的个数
     */
    public static int delete(DeviceInfoTable deviceInfo) {
        // Returns -1 for null input, otherwise the database delete count.
        if (deviceInfo == null) {
            return -1;
        }

        AppLogger.info(true, TAG, " delete device productId = ",
            deviceInfo.getProductId());
        if (deviceInfo.getIsShared() == 0) {
            // 初始化内存
            initDeviceInfo();
            // 从内存中删除
            synchronized (LOCK) {
                sDeviceInfoMap.remove(deviceInfo.getDeviceId());
            }
        }

        // 从数据库中删除
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        String whereClause = "userid = ? and homeid = ? and deviceid = ? and isShared = ? ";
        // All four keys must match the stored row, so a device is removed only from the home and
        // share state given in deviceInfo.
        String[] whereArgs = new String[] { deviceInfo.getUserId(),
            deviceInfo.getHomeId(), deviceInfo.getDeviceId(), String.valueOf(deviceInfo.getIsShared()) };
        return dbOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * 获得指定家庭下的所有设备信息
     *
     * @return 设备信息
     */
    public static ArrayList<DeviceInfoTable> get(String homeId) {
        // Filters by home only, so devices of every user in that home are returned, as clones.
        if (TextUtils.isEmpty(homeId)) {
            return ListUtils.newEmptyList();
        }

        initDeviceInfo();
        ArrayList<DeviceInfoTable> result = new ArrayList<DeviceInfoTable>(10);

        // 先拷贝数据
        ArrayList<DeviceInfoTable> deviceInfos = (StringUtils2.isMapEmpty(sDeviceInfoMap))
            ? new ArrayList<DeviceInfoTable>(10) : new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
        if(sDeviceInfoMap != null) {
            deviceInfos.addAll(sDeviceInfoMap.values());
        }

        int arraySize = deviceInfos.size();
        for (int index = 0; index < arraySize; index++) {
            DeviceInfoTable info = deviceInfos.get(index);
            if (info == null) {
                continue;
            }
            DeviceInfoTable city = info.clone();
            if (StringUtils2.isEqual(city.getHomeId(), homeId)) {
                result.add(city);
            }
        }

        return result;
    }

    /**
     * 重置所有设备的控制状态<br>
     *
     * @return 修改的记录数
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static long resetAllDevicesControlStatus() {
        // 初始化内存
        initDeviceInfo();
        // Cached objects are changed in place, so clones handed out earlier keep their old value.
        synchronized (LOCK) {
            ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
            deviceInfos.addAll(sDeviceInfoMap.values());
            int arraySize = deviceInfos.size();
            for (int index = 0; index < arraySize; index++) {
                DeviceInfoTable info = deviceInfos.get(index);
                if (info != null) {
                    info.setControlStatus(CONTROL_DEFAULT_STATUS);
                }
            }
        }
        // 更新数据库
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        ContentValues contentValue = new ContentValues();
        contentValue.put(COLUMN_CONTROL_STATUS, CONTROL_DEFAULT_STATUS);
        // A null where clause updates every row, including shared ones.
        return dbOperator.update(DATABASE_TABLE, contentValue, null, null);
    }

    // 将实体对象中的值放入 contentValues中
    public static void refreshContentValues(ContentValues contentValue,
                                             DeviceInfoTable deviceInfo) {
        // 用户 ID
        if (!TextUtils.isEmpty(deviceInfo.getUserId())) {
            // Empty text fields are left out, so update() keeps the stored value for them, while
            // an insert leaves them null. Room id and local room name are always written.
            contentValue.put(COLUMN_USER_ID, deviceInfo.getUserId());
        }

        // 家庭 ID
        if (!TextUtils.isEmpty(deviceInfo.getHomeId())) {
            contentValue.put(COLUMN_HOME_ID, deviceInfo.getHomeId());
        }

        // 房间 ID
        contentValue.put(COLUMN_ROOM_ID, deviceInfo.getRoomId());

        // 房间名称
        if (!TextUtils.isEmpty(deviceInfo.getRoomName())) {
            contentValue.put(COLUMN_ROOM_NAME, deviceInfo.getRoomName());
        }
        contentValue.put(COLUMN_LOCAL_ROOM_NAME, deviceInfo.getLocalRoomName());

        // 设备tag，json格式
        String devTags = deviceInfo.getDeviceTags();
        if (!TextUtils.isEmpty(devTags)) {
            contentValue.put(COLUMN_DEVICE_TAGS, devTags);
        }

        // 原始信息，json格式
        String deviceInfoDB = getDeviceInfoValue(deviceInfo.getDeviceInfo());
        // The column is declared not null, so a row needs a non-empty encrypted value to be
        // inserted.
        if (!TextUtils.isEmpty(deviceInfoDB)) {
            contentValue.put(COLUMN_DEVICE_INFO, deviceInfoDB);
        }

        // 设备名称
        if (!TextUtils.isEmpty(deviceInfo.getDeviceName())) {
            contentValue.put(COLUMN_DEVICE_NAME, deviceInfo.getDeviceName());
        }
    }

    /**
     * Encryption is picked by region: the global region uses CryptoTextUtil, the oversea cloud
     * region depends on getHmsLoginState, and every other region uses AesCryptUtils;
     * parseDeviceInfoValue makes the same choice when reading.
     */
    public static String getDeviceInfoValue(String deviceInfo) {
        AppLogger.info(true, TAG, "save DeviceInfo");
        if (CustCommUtil.isGlobalRegion()) {
            return CryptoTextUtil.encrypt(deviceInfo);
        }
        if (CustCommUtil.isOverseaCloudRegion()) {
            return overseaCloudAesCryptByHms(deviceInfo);
        }
        return AesCryptUtils.aesEncrypt(deviceInfo);
    }

    /**
     * A login state of 1 selects AesCryptUtils, any other value CryptoTextUtil;
     * overseaCloudAesDecryptByHms tries them in the same order with the other as fallback.
     */
    public static String overseaCloudAesCryptByHms(String pwdInfo) {
        if (DataBaseApi.getHmsLoginState() == 1) {
            return AesCryptUtils.aesEncrypt(pwdInfo);
        } else {
            return CryptoTextUtil.encrypt(pwdInfo);
        }
    }

    /**
     * Only ids of products for which isInterconnectSupportLocalManager is true are encrypted. In
     * the global region any such id is encrypted; in other regions only ids containing ':' are.
     * Example: in the default region AA:BB:CC:DD:EE:FF is AES-encrypted, while abc123 is stored as
     * is.
     */
    public static String getDeviceIdValue(String productId, String deviceId) {
        if (ProductUtils.isInterconnectSupportLocalManager(productId)) {
            if (CustCommUtil.isGlobalRegion()) {
                return CryptoTextUtil.encrypt(deviceId);
            } else if (CustCommUtil.isOverseaCloudRegion()) {
                AppLogger.info(true, TAG, "save Interconnect DeviceId");
                if (!TextUtils.isEmpty(deviceId) && deviceId.contains(":")) {
                    return overseaCloudAesCryptByHms(deviceId);
                }
                return deviceId;
            } else {
                if (!TextUtils.isEmpty(deviceId) && deviceId.contains(":")) {
                    return AesCryptUtils.aesEncrypt(deviceId);
                }
            }
        }
        return deviceId;
    }

    /**
     * 更新指定设备的本地状态
     *
     * @param deviceId 设备ID
     * @param deviceLocalStatus 设备本地状态
     * @return 更新个数
     */
    public static long updateDeviceLocalStatus(String deviceId, String deviceLocalStatus) {
        // Cached entries are updated in place; the database update matches on device id alone, so
        // it reaches rows of every user and share state with that stored id.
        initDeviceInfo();
        synchronized (LOCK) {
            ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
            deviceInfos.addAll(sDeviceInfoMap.values());
            int arraySize = deviceInfos.size();
            for (int index = 0; index < arraySize; index++) {
                DeviceInfoTable city = deviceInfos.get(index);
                if (city != null) {
                    if (StringUtils2.isEqual(city.getDeviceId(), deviceId)) {
                        city.setLocalStatus(deviceLocalStatus);
                    }
                }
            }
        }

        DatabaseOperator dbOperator = AppContext2.dbOperator;
        String whereClause = "deviceid = ? ";
        String[] whereArgs = new String[] { deviceId };
        ContentValues contentValue = new ContentValues();
        contentValue.put(COLUMN_LOCAL_STATUS, deviceLocalStatus);
        return dbOperator.update(DATABASE_TABLE, contentValue, whereClause, whereArgs);
    }

    /**
     * Copies only the control status and fast switch status into the cached object; other keys in
     * newValues reach only the database. Values are cast to Integer, so callers must put Integer
     * values for these two keys.
     */
    public static void setNewData(DeviceInfoTable oldTable, ContentValues newValues) {
        if (oldTable != null && newValues != null) {
            // 1、更新控制状态
            if (newValues.containsKey(COLUMN_CONTROL_STATUS)) {
                oldTable.setControlStatus((Integer) newValues.get(COLUMN_CONTROL_STATUS));
            }
            // 2、快开按钮变化时更新此对象开关状态
            if (newValues.containsKey(COLUMN_IS_FAST_SWITCH_ON)) {
                oldTable.setFastSwitchStatus((Integer) newValues.get(COLUMN_IS_FAST_SWITCH_ON));
            }
        }
    }

    /**
     * 更新内存及数据库中的设备数据 <br>
     *
     * @param deviceInfo DB表格对象
     * @param newValues  更新的字段
     * @return 受影响的个数
     */
    public static long updateDeviceInfo(DeviceInfoTable deviceInfo, ContentValues newValues) {
        // Returns -1 for null input; with no newValues the whole object is written through
        // update().
        if (deviceInfo == null) {
            return -1;
        }

        if (newValues == null) {
            return update(deviceInfo);
        }

        String deviceId = deviceInfo.getDeviceId();
        // 初始化内存
        if (deviceInfo.getIsShared() == 0) {
            //统一更新内存中的对象
            initDeviceInfo();
            synchronized (LOCK) {
                // When the device is already cached only the two fields handled by setNewData are
                // merged into it; otherwise the given object itself becomes the cache entry.
                DeviceInfoTable oldTable = sDeviceInfoMap.get(deviceId);
                if (oldTable != null) {
                    setNewData(oldTable, newValues);
                    sDeviceInfoMap.put(deviceId, oldTable);
                } else {
                    sDeviceInfoMap.put(deviceId, deviceInfo);
                }
            }
        }
        AppLogger.info(true, TAG, "updateDeviceInfo productId =", deviceInfo.getProductId(), "isShared =",
                deviceInfo.getIsShared(), " status = ", deviceInfo.getStatus());
        // 更新数据库中的对象
        String whereClause = "userid = ? and homeid = ? and deviceid = ? and isShared = ? ";
        String[] whereArgs = new String[] { deviceInfo.getUserId(),
                deviceInfo.getHomeId(), deviceId, String.valueOf(deviceInfo.getIsShared()) };

        DatabaseOperator dbOperator = AppContext2.dbOperator;
        // Only the columns in newValues are written, and only to the row matching all four keys.
        return dbOperator.update(DATABASE_TABLE, newValues, whereClause, whereArgs);
    }

    /**
     * 获得指定产品ID对应的设备信息<br>
     *
     * @param productIds 产品ID列表
     * @return 设备列表
     */
    public static Map<String, String> getHasProtectedDeviceInfos(List<String> productIds) {
        // Does not call initDeviceInfo, so before the cache is loaded it returns an empty map.
        // Each entry maps a device id to its decrypted device JSON.
        Map<String, String> deviceProInfoMap = new HashMap<String, String>(10);
        // 参数是否为空
        if (productIds == null || sDeviceInfoMap == null) {
            AppLogger.warn(true, TAG, "get device info productIds or sDeviceInfoMap is null.");
            return deviceProInfoMap;
        }
        for (Map.Entry<String, DeviceInfoTable> entry : sDeviceInfoMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            DeviceInfoTable value = entry.getValue();
            if (value == null || !productIds.contains(value.getProductId())) {
                continue;
            }
            deviceProInfoMap.put(value.getDeviceId(), value.getDeviceInfo());
        }
        return deviceProInfoMap;
    }

    /**
     * 获得当前家庭下指定产品的设备列表<br>
     *
     * @param productIds 产品ID列表
     * @return 设备列表
     */
    public static List<AiLifeDeviceEntity> getHiLinkDevicesByProductIds(List<String> productIds) {
        // Uses the home currently selected in DataBaseApi.
        String homeId = DataBaseApi.getCurrentHomeId();
        return getHiLinkDevicesByProductIdsAndHomeId(productIds, homeId);
    }

    /**
     * 获得指定家庭下指定产品的设备列表<br>
     *
     * @param productIds 产品ID列表
     * @return 设备列表
     */
    public static List<AiLifeDeviceEntity> getHiLinkDevicesByProductIdsAndHomeId(
        List<String> productIds, String homeId) {
        // Does not load the cache itself; with a null cache, an empty product list or an empty
        // home id the result is empty.
        List<AiLifeDeviceEntity> deviceList = new ArrayList<AiLifeDeviceEntity>(10);
        // 参数是否为空
        if (productIds == null || productIds.isEmpty() || sDeviceInfoMap == null || TextUtils.isEmpty(homeId)) {
            return deviceList;
        }

        for (Map.Entry<String, DeviceInfoTable> entry : sDeviceInfoMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            DeviceInfoTable value = entry.getValue();
            if (value == null || !TextUtils.equals(homeId, value.getHomeId())
                || !productIds.contains(value.getProductId())) {
                continue;
            }
            // Rows whose device JSON does not parse are skipped; room id and room name are taken
            // from the table row, overriding whatever the JSON holds.
            AiLifeDeviceEntity deviceEntity = JsonUtil3.parseObject(value.getDeviceInfo(),
                AiLifeDeviceEntity.class);
            if (deviceEntity != null) {
                deviceEntity.setRoomId(value.getRoomId());
                deviceEntity.setRoomName(value.getRoomName());
                deviceList.add(deviceEntity);
            }
        }
        return deviceList;
    }

    /**
     * 获取某个家庭下绑定共享或者非共享设备的数量<br>
     *
     * @param userID 用户ID
     * @param homeID 家庭ID
     * @param isShared 是否为共享设备 0:非共享 1:共享
     * @return 设备数量
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static int getHomeDeviceCount(String userID, String homeID, int isShared) {
        // Own devices are counted from the cache; shared devices are counted by querying the
        // database and taking the row count.
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(homeID)) {
            return ERROR_COUNT;
        }

        int result = 0;
        if (isShared == 0) {
        // 初始化内存
            initDeviceInfo();
            ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
            deviceInfos.addAll(sDeviceInfoMap.values());

            int arraySize = deviceInfos.size();
            for (int index = 0; index < arraySize; index++) {
                DeviceInfoTable info = deviceInfos.get(index);
                if (info == null) {
                    continue;
                }
                if (StringUtils2.isEqual(info.getHomeId(), homeID) && StringUtils2.isEqual(info.getUserId(), userID)) {
                    result += 1;
                }
            }
        } else {
            DatabaseOperator dbOperator = AppContext2.dbOperator;
            String whereClause = "userid = ? and homeid = ? and isShared = ? ";
            String[] whereArgs = new String[] { userID, homeID, String.valueOf(isShared) };
            List<Map<String, Object>> valueList = dbOperator.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);
            // No rows gives 0 after logging the inputs next to the stored user id and current
            // home.
            if (valueList == null || valueList.size() == 0) {
                AppLogger.warn(true, TAG, " DeviceInfoManager | get() not found. input : ", " userID ",
                    SecurityHelper.maskSensitive(userID), " homeID ", homeID, " isShared ", isShared, "  |db : ",
                    " userID ",
                    SecurityHelper.maskSensitive(DataBaseApi.getInternalStorage("last_id")),
                    " homeID ", DataBaseApi.getCurrentHomeId());
                return result;
            }
            result = valueList.size();
        }
        return result;
    }

    /**
     * Builds a full row; a null deviceInfo gives an empty ContentValues.
     */
    public static ContentValues getContentValues(DeviceInfoTable deviceInfo) {
        ContentValues contentValue = new ContentValues();
        if (deviceInfo == null) {
            return contentValue;
        }

        refreshContentValues(contentValue, deviceInfo);


        // 快开继电器
        contentValue.put(COLUMN_IS_FAST_SWITCH_DEVICE, deviceInfo.isFastSwitchDevice() ? FAST_SWITCH_DEVICE : NONE_FAST_SWITCH_DEVICE);

        contentValue.put(COLUMN_IS_FAST_SWITCH_ON, deviceInfo.getFastSwitchStatus());

        // 设备状态
        if (!TextUtils.isEmpty(deviceInfo.getStatus())) {
            contentValue.put(COLUMN_STATUS, deviceInfo.getStatus());
        }
        // DM局域网设备本地状态
        if (!TextUtils.isEmpty(deviceInfo.getLocalStatus())) {
            contentValue.put(COLUMN_LOCAL_STATUS, deviceInfo.getLocalStatus());
        }

        // 产品id
        if (!TextUtils.isEmpty(deviceInfo.getProductId())) {
            contentValue.put(COLUMN_PRODUCT_ID, deviceInfo.getProductId());
        }
        contentValue.put(COLUMN_LOCAL_DEVICE_TYPE, deviceInfo.getLocalDeviceType());

        // 设备ID
        String deviceId = getDeviceIdValue(deviceInfo.getProductId(), deviceInfo.getDeviceId());
        if (!TextUtils.isEmpty(deviceId)) {
            contentValue.put(COLUMN_DEVICE_ID, deviceId);
        }

        // 设备类型
        if (!TextUtils.isEmpty(deviceInfo.getDeviceType())) {
            contentValue.put(COLUMN_DEVICE_TYPE, deviceInfo.getDeviceType());
        }
        // MesH 设备主网关id
        if (!TextUtils.isEmpty(deviceInfo.getGatewayId())) {
            contentValue.put(COLUMN_GATEWAY_ID, deviceInfo.getGatewayId());
        }

        // 故障码
        contentValue.put(COLUMN_FAULT_CODE, "" + deviceInfo.getFaultCode());
        
        // 设备是否在线
        contentValue.put(COLUMN_IS_ONLINE, deviceInfo.isOnline() ? 1 : 0);

        // 设备角色
        contentValue.put(COLUMN_ROLE, deviceInfo.getRole());

        // 插入时间
        contentValue.put(COLUMN_TIMESTAMP, deviceInfo.getTimestamp());

        // 设备开关业务流程标记位
        contentValue.put(COLUMN_CONTROL_STATUS, deviceInfo.getControlStatus());

        // 是否为共享设备
        contentValue.put(COLUMN_IS_SHARED, deviceInfo.getIsShared());

        // 设备分组ID
        contentValue.put(COLUMN_GROUP_ID, deviceInfo.getGroupId());

        if (!TextUtils.isEmpty(deviceInfo.getHomeType())) {
            contentValue.put(COLUMN_HOME_TYPE, deviceInfo.getHomeType());
        }

        deviceInfo.toString();
        return contentValue;
    }

    /**
     * Double-checked loading: the null test outside the lock keeps later calls cheap, and the test
     * inside stops two threads from both loading.
     */
    public static void initDeviceInfo() {
        if (sDeviceInfoMap != null) {
            return;
        }
        // 初始化内存
        synchronized (LOCK) {
            if (sDeviceInfoMap != null) {
                return;
            }
            // The map is filled in a local variable and published only when complete, so threads
            // reading sDeviceInfoMap outside the lock never see a half-filled map.
            ConcurrentHashMap<String, DeviceInfoTable> deviceInfoMap = new ConcurrentHashMap<String,
                DeviceInfoTable>(10);
            DatabaseOperator dbOperator = AppContext2.dbOperator;

            // 只读取自有设备的数据
            String whereClause = "isShared = ? ";
            String[] strArgs = new String[] { String.valueOf(DEFAULT_SHARED_STATUS) };
            // Only own devices are loaded; shared rows are never cached.
            List<Map<String, Object>> valueList = dbOperator.query(DATABASE_TABLE, COLUMNS, whereClause, strArgs);
            ArrayList<DeviceInfoTable> deviceInfos = convertToDeviceInfoTable(valueList);

            int deviceSize = deviceInfos.size();
            for (int index = 0; index < deviceSize; index++) {
                DeviceInfoTable deviceInfo = deviceInfos.get(index);
                // Rows whose device id is null cannot be keyed and are dropped; when two rows
                // share an id, the one read later wins.
                if (deviceInfo == null || deviceInfo.getDeviceId() == null) {
                    continue;
                }
                deviceInfoMap.put(deviceInfo.getDeviceId(), deviceInfo);
            }
            sDeviceInfoMap = deviceInfoMap;
        }
    }

    /**
     * For products not handled by isInterconnectSupportLocalManager the stored id is returned as
     * is. In the global region a 17-character value containing ':' is taken as a plain MAC;
     * anything else is decrypted with overseaAesDecrypt.
     */
    public static String parseDeviceIdValue(String deviceId, String productId) {
        if (ProductUtils.isInterconnectSupportLocalManager(productId)) {
            if (CustCommUtil.isGlobalRegion()) {
                // 若是不是MAC地址，才调用解密
                if (!TextUtils.isEmpty(deviceId) && deviceId.length() == MAC_ADDRESS_LENGTH && deviceId.contains(":")) {
                    return deviceId;
                }
                return overseaAesDecrypt(deviceId);
            } else if (CustCommUtil.isOverseaCloudRegion()) {
                return parseOverseaCloudDeviceIdValue(deviceId);
            }
            // In other regions the decrypted value is accepted only when it looks like a MAC;
            // otherwise the stored text is returned unchanged, which covers ids that were never
            // encrypted.
            String deviceInfoDecrypt = AesCryptUtils.aesDecrypt(deviceId);
            if ((!TextUtils.isEmpty(deviceInfoDecrypt)) && (deviceInfoDecrypt.length() == MAC_ADDRESS_LENGTH)
                && (deviceInfoDecrypt.contains(":"))) {
                AppLogger.info(true, TAG, "parseDeviceIdValue ", SecurityHelper.maskSensitive(deviceInfoDecrypt));
                return deviceInfoDecrypt;
            }
            return deviceId;
        }
        return deviceId;
    }

    /**
     * A value that already looks like a MAC is returned as is; otherwise it is decrypted and the
     * result is kept only if it looks like a MAC, else the stored text is returned.
     */
    public static String parseOverseaCloudDeviceIdValue(String deviceId) {
        // 若是不是MAC地址，才调用HMS解密
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() == MAC_ADDRESS_LENGTH && deviceId.contains(":")) {
            return deviceId;
        }
        String hmsPwdInfo = overseaCloudAesDecryptByHms(deviceId);
        if (!TextUtils.isEmpty(hmsPwdInfo) && hmsPwdInfo.length() == MAC_ADDRESS_LENGTH
            && hmsPwdInfo.contains(":")) {
            return hmsPwdInfo;
        }
        return deviceId;
    }

    /**
     * Tries the scheme that matches the login state first and the other one when the result is
     * empty, so values written under either state can be read.
     */
    public static String overseaCloudAesDecryptByHms(String data) {
        String pwdData;
        if (DataBaseApi.getHmsLoginState() == 1) {
            pwdData = AesCryptUtils.aesDecrypt(data);
            if (TextUtils.isEmpty(pwdData)) {
                AppLogger.info(true, TAG, "overseaCloudAesDecryptByHms fail, try no hms");
                pwdData = CryptoTextUtil.decrypt(data);
            }
        } else {
            pwdData = CryptoTextUtil.decrypt(data);
            if (TextUtils.isEmpty(pwdData)) {
                AppLogger.info(true, TAG, "overseaCloudAesDecryptByHms fail, try hms");
                pwdData = AesCryptUtils.aesDecrypt(data);
            }
        }
        return pwdData;
    }

    /**
     * Tries CryptoTextUtil first and AesCryptUtils when the result is empty, so values written in
     * either scheme can be read.
     */
    public static String overseaAesDecrypt(String overseaAesData) {
        String pwdInfo = CryptoTextUtil.decrypt(overseaAesData);
        if (TextUtils.isEmpty(pwdInfo)) {
            AppLogger.info(true, TAG, "overseaAesDecrypt fail, try aes");
            pwdInfo = AesCryptUtils.aesDecrypt(overseaAesData);
        }
        return pwdInfo;
    }

    /**
     * Mirrors getDeviceInfoValue; outside the two oversea regions only AesCryptUtils is tried,
     * with no fallback.
     */
    public static String parseDeviceInfoValue(String deviceInfoStr) {
        AppLogger.info(true, TAG, "read DeviceInfo");
        if (CustCommUtil.isGlobalRegion()) {
            return overseaAesDecrypt(deviceInfoStr);
        }
        if (CustCommUtil.isOverseaCloudRegion()) {
            return overseaCloudAesDecryptByHms(deviceInfoStr);
        }
        return AesCryptUtils.aesDecrypt(deviceInfoStr);
    }

    /**
     * 按刷新类型重新加密数据库中的设备数据
     *
     * @param refreshKey 刷新标识
     * @param type 刷新类型
     */
    public static void refreshDevice(String refreshKey, RefreshType type) {
        // Reads every row straight from the database, shared ones included; the cache is not
        // touched.
        AppLogger.info(true, TAG, "refreshDevice enter");
        if (TextUtils.isEmpty(refreshKey) || type == null) {
            AppLogger.warn(true, TAG, "invalid parameters");
            return;
        }
        List<Map<String, Object>> valueList = AppContext2.dbOperator.query(DATABASE_TABLE, COLUMNS, null, null);
        if (valueList == null || valueList.isEmpty()) {
            AppLogger.info(true, TAG, "refreshDevice list is empty");
            return;
        }
        int size = valueList.size();
        for (int index = 0; index < size; index++) {
            Map<String, Object> data = valueList.get(index);
            if (data == null) {
                AppLogger.info(true, TAG, "refreshDevice element is null and continue");
                continue;
            }
            // hasRefreshLocalDevice re-encrypts both the device id and the device JSON of each
            // row; hasRefreshLocalCnDeviceTags goes to refreshDeviceTags; any other key does
            // nothing.
            switch (refreshKey) {
                case "hasRefreshLocalDevice":
                    refreshDeviceId(type, data);
                    refreshDeviceInfo(type, data);
                    break;
                case "hasRefreshLocalCnDeviceTags":
                    refreshDeviceTags(type, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only String values are handled; the direction of re-encryption comes from type.
     */
    public static void refreshDeviceId(RefreshType type, Map<String, Object> data) {
        if (data == null) {
            return;
        }
        Object deviceId = data.get(COLUMN_DEVICE_ID);
        if (deviceId instanceof String) {
            String value = (String) deviceId;
            switch (type) {
                case LOGIN:
                    refreshDeviceInformationForLogin(COLUMN_DEVICE_ID, value);
                    break;
                case UPGRADE:
                    refreshDeviceInformationForUpgrade(COLUMN_DEVICE_ID, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same dispatch as refreshDeviceId, applied to the deviceinfo column.
     */
    public static void refreshDeviceInfo(RefreshType type, Map<String, Object> data) {
        if (data == null) {
            return;
        }
        Object deviceInfo = data.get(COLUMN_DEVICE_INFO);
        if (deviceInfo instanceof String) {
            String value = (String) deviceInfo;
            switch (type) {
                case LOGIN:
                    refreshDeviceInformationForLogin(COLUMN_DEVICE_INFO, value);
                    break;
                case UPGRADE:
                    refreshDeviceInformationForUpgrade(COLUMN_DEVICE_INFO, value);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 将指定列中的旧值替换为新值
     *
     * @param column 列名
     * @param oldValue 旧值
     * @param newValue 新值
     */
    public static void refreshDeviceInformation(String column, String oldValue, String newValue) {
        // Updates every row whose column holds oldValue, so rows sharing the same stored text
        // change in one call; a later row of the same snapshot with that text then matches
        // nothing, because the stored text has already changed.
        DatabaseOperator dbOperator = AppContext2.dbOperator;
        ContentValues contentValue = new ContentValues();
        contentValue.put(column, newValue);
        dbOperator.update(DATABASE_TABLE, contentValue, column + " = ? ", new String[] { oldValue });
    }

    /**
     * Values that CryptoTextUtil cannot decrypt give an empty result and are left unchanged.
     */
    public static void refreshDeviceInformationForLogin(String column, String value) {
        AppLogger.info(true, TAG, "refreshDeviceInformationForLogin enter");
        String plainValue = CryptoTextUtil.decrypt(value);
        if (!TextUtils.isEmpty(plainValue)) {
            refreshDeviceInformation(column, value, AesCryptUtils.aesEncrypt(plainValue));
        }
    }

    /**
     * Values that AesCryptUtils cannot decrypt give an empty result and are left unchanged.
     */
    public static void refreshDeviceInformationForUpgrade(String column, String value) {
        AppLogger.info(true, TAG, "refreshDeviceInformationForUpgrade enter");
        String plainValue = AesCryptUtils.aesDecrypt(value);
        if (!TextUtils.isEmpty(plainValue)) {
            refreshDeviceInformation(column, value, CryptoTextUtil.encrypt(plainValue));
        }
    }

    public static void refreshDeviceTags(RefreshType type, Map<String, Object> data) {
        if (data == null) {
            return;
        }
        Object deviceTags = data.get(COLUMN_DEVICE_TAGS);
        if (deviceTags instanceof String) {
            String oldDeviceTags = (String) deviceTags;
            AppLogger.info(true, TAG, "oldDeviceTags=", SecurityHelper.maskSensitive(oldDeviceTags));
        }
    }

    /**
     * 判断是否为指定类型的插件设备
     *
     * @param pluginTypes 插件列表
     * @param deviceType 设备类型
     * @param productId 产品id
     * @return boolean 是或否
     */
    public static boolean isSpecificPluginDevice(List<String> pluginTypes, String deviceType, String productId) {
        // All three arguments must be non-empty. The product must be listed by DeviceListManager
        // with ui type PLUGIN_DEVICE, and deviceType must be in pluginTypes.
        if (StringUtils2.isListEmpty(pluginTypes) || TextUtils.isEmpty(deviceType) || TextUtils.isEmpty(productId)) {
            return false;
        }

        // The product id is passed as the lookup key of
        // DeviceListManager.getDeviceListTableByDeviceId.
        MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, TAG, "isSpecificPluginDevice mainHelpEntity is null");
            return false;
        }
        if (!TextUtils.equals(mainHelpEntity.getUiType(), PLUGIN_DEVICE)) {
            AppLogger.warn(true, TAG, "isSpecificPluginDevice false, productId = ", productId);
            return false;
        }
        if (pluginTypes.contains(deviceType)) {
            AppLogger.info(true, TAG, "isSpecificPluginDevice true, productId = ", productId);
            return true;
        }
        return false;
    }

    /**
     * 分享设备列表能力
     *
     * @param deviceType 设备类型
     * @param productId 产品id
     *
     * @return true支持，false不支持分享
     */
    public static boolean isPluginDeviceSupportShare(String deviceType, String productId) {
        // A device can be shared only when it is a plugin device of a type from
        // getUnderControlPluginTypeList and its product is not in getUnSharedCameraProductList.
        if (TextUtils.isEmpty(deviceType) || TextUtils.isEmpty(productId)) {
            return false;
        }

        List<String> shareDeviceList = PluginApi.getUnderControlPluginTypeList();
        if (!isSpecificPluginDevice(shareDeviceList, deviceType, productId)) {
            return false;
        }

        if (PluginApi.getInstance().getUnSharedCameraProductList().contains(productId)) {
            AppLogger.info(true, TAG, "isPluginDeviceSupportShare UnSharedCameraProductList productId = ",
                productId);
            return false;
        }

        AppLogger.info(true, TAG, "isPluginDeviceSupportShare true, productId = ", productId);
        return true;
    }

    /**
     * 获取指定用户和家庭下支持分享的插件设备列表
     *
     * @param userId 用户id
     * @param homeId 家庭id
     * @return 支持分享的插件设备列表
     */
    public static ArrayList<DeviceInfoTable> getDeletedShareCameraDevices(String userId, String homeId) {
        // 初始化内存
        initDeviceInfo();
        // MIN_SIZE + INIT_LIST_SIZE gives an initial capacity of 2.
        ArrayList<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(MIN_SIZE + INIT_LIST_SIZE);
        // LOCK is held while isPluginDeviceSupportShare queries other managers for each matching
        // device; the returned objects are the cached ones, not clones.
        synchronized (LOCK) {
            if (sDeviceInfoMap != null && !sDeviceInfoMap.isEmpty()) {
                ArrayList<DeviceInfoTable> values = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.size());
                values.addAll(sDeviceInfoMap.values());
                for (DeviceInfoTable deviceInfo : values) {
                    if (deviceInfo == null || !StringUtils2.isEqual(deviceInfo.getUserId(), userId)
                        || !StringUtils2.isEqual(deviceInfo.getHomeId(), homeId)) {
                        continue;
                    }

                    if (isPluginDeviceSupportShare(deviceInfo.getDeviceType(), deviceInfo.getProductId())) {
                        deviceInfos.add(deviceInfo);
                    }
                }
            }
        }
        return deviceInfos;
    }

    /**
     * 根据网关ID查询所有的子设备
     *
     * @param gatewayId 网关id
     * @param isContainGateway true：是否包容网关
     * @return list deviceinfo 设备信息列表
     */
    public static List<DeviceInfoTable> getHiLinkDevicesByGatewayId(String gatewayId, boolean isContainGateway) {
        // 初始化内存
        initDeviceInfo();
        // The cache is loaded before the empty-gateway check, so even an invalid call loads it.
        List<DeviceInfoTable> deviceInfos = new ArrayList<DeviceInfoTable>(10);
        if (TextUtils.isEmpty(gatewayId) || sDeviceInfoMap == null) {
            return deviceInfos;
        }
        List<DeviceInfoTable> allDevices = new ArrayList<DeviceInfoTable>(sDeviceInfoMap.values());
        for (DeviceInfoTable dev : allDevices) {
            if (dev == null) {
                continue;
            }
            // 根据入参过滤掉网关设备本身
            if (!isContainGateway && TextUtils.equals(dev.getDeviceId(), gatewayId)) {
                continue;
            }
            // 筛选此子设备的网关
            if (TextUtils.equals(gatewayId, dev.getGatewayId())) {
                // Matches are cloned so callers cannot change cached entries.
                DeviceInfoTable device = dev.clone();
                deviceInfos.add(device);
            }
        }
        return deviceInfos;
    }
}
