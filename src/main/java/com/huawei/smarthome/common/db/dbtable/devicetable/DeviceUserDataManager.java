/*
 * Stores each user's device notes and labels in the DeviceUserData table, where a row is
 * identified by userId and deviceId. getContentValues encrypts name and label with AesCryptUtils
 * before writing. On reading, convertToDeviceUserDataTable keeps only rows that pass
 * isDecryptSuccessed, then getUserDataTable decrypts them into objects. The conversion helpers are
 * static. delete, insert, update and getUserData are instance methods, reached through the lazily
 * created single instance returned by getInstance.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.JsonUtils;
import cafebabe.StringUtils2;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * manager of DeviceUserData
 */
public class DeviceUserDataManager {
    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "DeviceUserData";

    /**
     * 数据库表中所有列名
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_DEVICE_ID = "deviceid";

    /**
     * 数据库表中所有列名
     */
    public static final String[] COLUMNS = {
        COLUMN_ID,
        COLUMN_USER_ID,
        COLUMN_NAME,
        COLUMN_TYPE,
        COLUMN_LABEL,
        COLUMN_DEVICE_ID
    };

    /**
     * 创建table表的sql
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists "
        + DATABASE_TABLE + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_USER_ID + " NVARCHAR(128) not null,"
        + COLUMN_NAME + " NVARCHAR(256),"
        + COLUMN_TYPE + " NVARCHAR(256) not null,"
        + COLUMN_LABEL + " NVARCHAR(256),"
        + COLUMN_DEVICE_ID + " NVARCHAR(256) not null"
        + ")";

    /**
     * Used only to guard the creation of sInstance.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile, so the instance published by the double-checked creation in getInstance is seen
     * fully built by other threads.
     */
    public static volatile DeviceUserDataManager sInstance;

    /**
     * Null input gives an empty list rather than null. Null maps, and rows whose name or label
     * fails to decrypt, are left out.
     */
    public static ArrayList<DeviceUserDataTable> convertToDeviceUserDataTable(List<Map<String, Object>> userDataList) {
        ArrayList<DeviceUserDataTable> userDataTables = new ArrayList<>(10);
        if (userDataList == null) {
            return userDataTables;
        }
        for (Map<String, Object> userDataInfo : userDataList) {
            if (userDataInfo == null) {
                continue;
            }
            if (!isDecryptSuccessed(userDataInfo)) {
                continue;
            }
            DeviceUserDataTable userDataTable = getUserDataTable(userDataInfo);
            userDataTables.add(userDataTable);
        }
        return userDataTables;
    }

    /**
     * deviceuserdata表的列的名称
     *
     * @return 所有列的名称
     */
    public static String[] getCloneColumns() {
        // Returns a copy, so callers cannot change the shared COLUMNS array.
        return COLUMNS.clone();
    }

    /**
     * return getContentValues.
     *
     * @param deviceUserDataTable deviceUserDataTable
     * @return ContentValues
     */
    public static ContentValues getContentValues(DeviceUserDataTable deviceUserDataTable) {
        ContentValues values = new ContentValues();
        // A null record gives an empty set of values, and insert(List) passes that on for null
        // entries.
        if (deviceUserDataTable == null) {
            return values;
        }
        if (!TextUtils.isEmpty(deviceUserDataTable.getUserId())) {
            values.put(COLUMN_USER_ID, deviceUserDataTable.getUserId());
        }
        if (!TextUtils.isEmpty(deviceUserDataTable.getName())) {
            // The name is encrypted before storage, and an empty name is left out.
            values.put(COLUMN_NAME, AesCryptUtils.aesEncrypt(deviceUserDataTable.getName()));
        }
        if (!TextUtils.isEmpty(deviceUserDataTable.getType())) {
            values.put(COLUMN_TYPE, deviceUserDataTable.getType());
        }
        // 可以为空
        if (deviceUserDataTable.getLabel() == null) {
            // A null label is stored as an empty string without encryption. A non-null label, even
            // an empty one, is encrypted.
            values.put(COLUMN_LABEL, "");
        }
        else {
            values.put(COLUMN_LABEL, AesCryptUtils.aesEncrypt(deviceUserDataTable.getLabel()));
        }
        // deviceId is written even when it is null, although the column is declared not null.
        values.put(COLUMN_DEVICE_ID, deviceUserDataTable.getDeviceId());
        return values;
    }

    /**
     * 获取DeviceUserData单实例
     *
     * @return DeviceUserDataManager对象
     */
    public static DeviceUserDataManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DeviceUserDataManager();
                }
            }
        }
        return sInstance;
    }

    public static DeviceUserDataTable getUserDataTable(Map<String, Object> userDataInfo) {
        DeviceUserDataTable userDataTable = new DeviceUserDataTable();
        // Only name and label are stored encrypted. userId, type and deviceId are read as plain
        // strings.
        userDataTable.setName(AesCryptUtils.aesDecrypt(JsonUtils.toStringValue(userDataInfo.get(COLUMN_NAME))));
        userDataTable.setLabel(AesCryptUtils.aesDecrypt(JsonUtils.toStringValue(userDataInfo.get(COLUMN_LABEL))));
        userDataTable.setUserId(JsonUtils.toStringValue(userDataInfo.get(COLUMN_USER_ID)));
        userDataTable.setType(JsonUtils.toStringValue(userDataInfo.get(COLUMN_TYPE)));
        userDataTable.setDeviceId(JsonUtils.toStringValue(userDataInfo.get(COLUMN_DEVICE_ID)));
        return userDataTable;
    }

    /**
     * An empty stored name or label counts as success, because no decryption is needed. For
     * example, an empty name with a label that decrypts to "x" gives true. A non-empty name that
     * decrypts to an empty string gives false, and the row is dropped.
     */
    public static boolean isDecryptSuccessed(Map<String, Object> dataInfo) {
        String encryptedName = JsonUtils.toStringValue(dataInfo.get(COLUMN_NAME));
        boolean isDecryptNameSuccessed = TextUtils.isEmpty(encryptedName)
            || !TextUtils.isEmpty(AesCryptUtils.aesDecrypt(encryptedName));

        String label = JsonUtils.toStringValue(dataInfo.get(COLUMN_LABEL));
        boolean isDecryptLabelSuccessed = TextUtils.isEmpty(label)
            || !TextUtils.isEmpty(AesCryptUtils.aesDecrypt(label));

        return isDecryptNameSuccessed && isDecryptLabelSuccessed;
    }

    /**
     * 删除所有
     *
     * @return 影响的行数
     */
    public int delete() {
        // Returns the number of rows removed from the whole table.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 根据设备ID删除设备相关的备注及标签信息
     *
     * @param userId   用户ID
     * @param deviceId 设备ID
     * @return 影响的行数
     */
    public int delete(String userId, String deviceId) {
        // Only rows matching both userId and deviceId are removed.
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE,
            COLUMN_USER_ID + " = ? and "
                + COLUMN_DEVICE_ID
                + " = ? ",
            new String[] {userId, deviceId});
    }

    /**
     * 按用户ID和设备ID更新设备相关的备注及标签信息
     *
     * @param deviceUserDataTable 数据
     * @return 影响的行数
     */
    public long insert(DeviceUserDataTable deviceUserDataTable) {
        // Despite its name, this writes through update. It changes the existing row matched by
        // userId and deviceId and adds nothing when no row matches. The returned value is the
        // operator's update result.
        if (deviceUserDataTable == null) {
            return 0L;
        }
        ContentValues values = getContentValues(deviceUserDataTable);
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, values,
            COLUMN_USER_ID + " = ? and "
                + COLUMN_DEVICE_ID
                + " = ? ",
            new String[] {deviceUserDataTable.getUserId(), deviceUserDataTable.getDeviceId()});
    }

    /**
     * 添加设备相关的备注及标签信息
     *
     * @param deviceUserDataList 数据
     * @return row id
     */
    public long insert(List<DeviceUserDataTable> deviceUserDataList) {
        // A null or empty list returns 0 without touching the database. Each element becomes one
        // values entry, and a null element becomes an empty one.
        if (StringUtils2.isEmptyList(deviceUserDataList)) {
            return 0L;
        }
        ArrayList<ContentValues> valuesList = new ArrayList<>(deviceUserDataList.size());
        for (DeviceUserDataTable deviceUserDataTable : deviceUserDataList) {
            valuesList.add(getContentValues(deviceUserDataTable));
        }
        return AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, valuesList);
    }

    /**
     * 更新设备相关的备注及标签信息
     *
     * @param deviceUserDataTable 数据
     * @return row
     */
    public long update(DeviceUserDataTable deviceUserDataTable) {
        if (deviceUserDataTable == null) {
            return 0L;
        }
        ContentValues values = getContentValues(deviceUserDataTable);
        // Same match as insert(DeviceUserDataTable): name and label are re-encrypted, and an empty
        // name or type leaves that column's stored value unchanged.
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, values,
            COLUMN_USER_ID + " = ? and "
                + COLUMN_DEVICE_ID
                + " = ? ",
            new String[] {deviceUserDataTable.getUserId(), deviceUserDataTable.getDeviceId()});
    }

    /**
     * 查询
     *
     * @param deviceId 设备id
     * @return deviceUserDataTable
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public ArrayList<DeviceUserDataTable> getUserData(String deviceId) {
        // Filters only by deviceId, so rows from every user for that device are returned.
        List<Map<String, Object>> userDataList = AppContextHelper.databaseOperator.query(DATABASE_TABLE,
            COLUMNS, COLUMN_DEVICE_ID + " = ? ",
            new String[] {deviceId});
        return convertToDeviceUserDataTable(userDataList);
    }
}
