/*
 * Moves PIN records between DevicePinTable objects and rows of the DevicePinTable table, using
 * hashIndex as the lookup key and the shared AppContextHelper.databaseOperator for all database
 * access. Writes pass through getContentValues, which turns one object into column values. Reads
 * return lists of column-name maps, and convertMapToDevicePin turns each map back into an object.
 * The batch methods build one entry for each non-null record and pass the whole list to the
 * operator in a single call. updatePinTable instead does a single upsert, choosing update or
 * insert by first counting rows. Every method is static and keeps no state between calls.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppLogger;
import cafebabe.ListUtils;
import cafebabe.AppContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据库与数据对象之间的创建、读取、更新、删除
 */

public class DevicePinTableManager {
    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "DevicePinTable";
    /**
     * Every where clause in this class matches on this column. The create statement marks it not
     * null but does not make it unique, so the table itself does not stop two rows from sharing a
     * value.
     */
    public static final String COLUMN_HASH_INDEX = "hashIndex";
    public static final String COLUMN_PIN_VALUE = "pinValue";
    /**
     * Stored as an integer column. When read back, the value is expected to arrive as a Long (see
     * convertMapToDevicePin).
     */
    public static final String COLUMN_UPLOAD_FLAG = "uploadFlag";
    public static final String TAG = DevicePinTableManager.class.getSimpleName();

    /**
     * 数据库表中所有列名
     */
    public static final String[] COLUMNS = {
        COLUMN_HASH_INDEX,
        COLUMN_PIN_VALUE,
        COLUMN_UPLOAD_FLAG
    };

    /**
     * 创建table表的sql
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists "
        + DATABASE_TABLE + "("
        + COLUMN_HASH_INDEX + " NVARCHAR(64) not null," + COLUMN_PIN_VALUE + " nvarchar(128),"
        + COLUMN_UPLOAD_FLAG + " integer"
        + ")";

    /**
     * Returns null for a null map or for a map without the hashIndex key, and getDevicePinList
     * drops those results. Each field is set only when its value has the expected Java type. A
     * hashIndex key that maps to a non-String still produces an object, but with hashIndex unset.
     * uploadFlag is read only from a Long: a row value of 1L sets 1, while an Integer value leaves
     * the field at its default.
     */
    public static DevicePinTable convertMapToDevicePin(Map<String, Object> deviceInfo) {
        if (deviceInfo == null) {
            return null;
        }
        if (!deviceInfo.containsKey(COLUMN_HASH_INDEX)) {
            return null;
        }
        DevicePinTable devicePinTable = new DevicePinTable();
        if (deviceInfo.get(COLUMN_HASH_INDEX) instanceof String) {
            devicePinTable.setHashIndex((String) deviceInfo.get(COLUMN_HASH_INDEX));
        }
        if (deviceInfo.get(COLUMN_PIN_VALUE) instanceof String) {
            devicePinTable.setPinValue((String) deviceInfo.get(COLUMN_PIN_VALUE));
        }
        if (deviceInfo.get(COLUMN_UPLOAD_FLAG) instanceof Long) {
            devicePinTable.setUploadFlag(((Long) deviceInfo.get(COLUMN_UPLOAD_FLAG)).intValue());
        }
        return devicePinTable;
    }

    /**
     * 批量删除设备数据
     *
     * @param deviceId pin records to delete.
     */
    public static void batchDelete(List<DevicePinTable> deviceId) {
        AppLogger.info(true, TAG, "DevicePinTableManager batchDelete");
        if (deviceId == null || deviceId.isEmpty()) {
            return;
        }
        int size = deviceId.size();
        // Holds one single-element argument array per record, matched against the "hashIndex= ?"
        // clause. Null entries are skipped, so this list can end up shorter than size.
        ArrayList<String[]> whereArgs = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            DevicePinTable deviceLog = deviceId.get(i);
            if (deviceLog != null) {
                whereArgs.add(new String[] {deviceLog.getHashIndex()});
            }
        }
        AppContextHelper.databaseOperator.batchDelete(DATABASE_TABLE, COLUMN_HASH_INDEX + "= ?", whereArgs);
    }

    /**
     * devicePin must not be null, because it is used without a check. An empty hashIndex or
     * pinValue is left out of the values, so an update keeps that column's current value. An
     * insert without hashIndex would break the table's not null rule. uploadFlag is always
     * written.
     */
    public static ContentValues getContentValues(DevicePinTable devicePin) {
        ContentValues devicePinValues = new ContentValues();
        if (!TextUtils.isEmpty(devicePin.getHashIndex())) {
            devicePinValues.put(COLUMN_HASH_INDEX, devicePin.getHashIndex());
        }
        if (!TextUtils.isEmpty(devicePin.getPinValue())) {
            devicePinValues.put(COLUMN_PIN_VALUE, devicePin.getPinValue());
        }
        devicePinValues.put(COLUMN_UPLOAD_FLAG, devicePin.getUploadFlag());
        return devicePinValues;
    }

    /**
     * 批量插入设备
     *
     * @param devicesList pin records to insert.
     */
    public static void batchInsert(List<DevicePinTable> devicesList) {
        AppLogger.info(true, TAG, "DevicePinTableManager batchInsert");
        if (devicesList == null || devicesList.isEmpty()) {
            return;
        }
        int size = devicesList.size();
        ArrayList<ContentValues> dataList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            DevicePinTable devicePin = devicesList.get(i);
            if (devicePin == null) {
                continue;
            }
            ContentValues values = getContentValues(devicePin);
            dataList.add(values);
        }
        AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, dataList);
    }

    /**
     * 批量更新设备
     *
     * @param deviceInfoList list
     */
    public static void batchUpdate(List<DevicePinTable> deviceInfoList) {
        AppLogger.info(true, TAG, "DevicePinTableManager batchUpdate");
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            return;
        }
        int size = deviceInfoList.size();
        ArrayList<String[]> whereArgs = new ArrayList<>(size);
        // Both lists are filled in the same step, so the i-th values and the i-th hash index
        // always come from the same record.
        ArrayList<ContentValues> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            DevicePinTable deviceLog = deviceInfoList.get(i);
            if (deviceLog != null) {
                whereArgs.add(new String[] {deviceLog.getHashIndex()});
                values.add(getContentValues(deviceLog));
            }
        }
        AppContextHelper.databaseOperator.batchUpdate(DATABASE_TABLE, values,
            COLUMN_HASH_INDEX + "= ?", whereArgs);
    }

    /*
     * 清空DevicePinTable
     */
    public static void delete() {
        AppLogger.info(true, TAG, "DevicePinTableManager delete");
        // Removes every row but keeps the table itself.
        AppContextHelper.databaseOperator.execSql("delete from " + DATABASE_TABLE);
    }

    /**
     * Null or empty input gives ListUtils.emptyList(). Maps that convert to null are skipped:
     * three rows where one lacks hashIndex yield a list of two.
     */
    public static List<DevicePinTable> getDevicePinList(List<Map<String, Object>> deviceInfoList) {
        if (deviceInfoList == null || deviceInfoList.isEmpty()) {
            return ListUtils.emptyList();
        }
        int size = deviceInfoList.size();
        List<DevicePinTable> devicePinList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            DevicePinTable devicePin = convertMapToDevicePin(deviceInfoList.get(i));
            if (devicePin == null) {
                continue;
            }
            devicePinList.add(devicePin);
        }
        return devicePinList;
    }

    /**
     * obtain all device pin info
     *
     * @return List<DevicePin>
     */
    public static List<DevicePinTable> getAllDevicePin() {
        // The selection arguments are null because this query has no placeholders.
        List<Map<String, Object>> deviceInfoList = AppContextHelper.databaseOperator.rawQuery("select * from "
            + DATABASE_TABLE, null);
        return getDevicePinList(deviceInfoList);
    }

    /**
     * A null record or one with an empty hashIndex is ignored, because without a key there is no
     * row to match.
     */
    public static void updatePinTable(DevicePinTable devicePin) {
        AppLogger.info(true, TAG, "DevicePinTableManager updatePinTable");
        if (devicePin == null || TextUtils.isEmpty(devicePin.getHashIndex())) {
            return;
        }
        ContentValues devicePinValues = getContentValues(devicePin);
        String[] whereArgs = {devicePin.getHashIndex()};
        String selectSql = "select count(*) from " + DATABASE_TABLE + " where "
            + COLUMN_HASH_INDEX + "= ?";
        // If any row has this hashIndex, all such rows are updated. Otherwise exactly one new row
        // is inserted.
        if (AppContextHelper.databaseOperator.countQuery(selectSql, whereArgs) > 0) {
            AppContextHelper.databaseOperator.update(DATABASE_TABLE, devicePinValues,
                COLUMN_HASH_INDEX + "= ?", whereArgs);
        }
        else {
            AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, devicePinValues);
        }
    }
}
