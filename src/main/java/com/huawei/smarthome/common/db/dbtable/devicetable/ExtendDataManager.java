/*
 * Reads and writes per-device extension records in ExtendDataTable, where each row pairs a device
 * id with a text payload and an autoincrement _id. All methods are instance methods using the
 * shared AppContextHelper.sDatabaseOperator. Writes select rows by device id through
 * SELECT_APPEND, and reads convert the returned column maps with convertToTable. getAllChild
 * treats the payload as JSON and filters rows by the gateway id nested inside it.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据库中，扩展数据的控制类
 *
 */
public class ExtendDataManager {
    public static final int DEFAULT_INITIAL_CAPACITY = 1;

    public static final String TAG = ExtendDataManager.class.getSimpleName();

    public static final String DATABASE_TABLE = "ExtendDataTable";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_DEVICE_ID = "devId";

    public static final String COLUMN_DATA = "data";

    /**
     * GATEWAY, KEY_GATEWAY_ID and KEY_DATA name the nested JSON path data.gatewayID.gID that
     * getAllChild reads from each payload.
     */
    public static final String GATEWAY = "gatewayID";

    public static final String KEY_GATEWAY_ID = "gID";

    public static final String KEY_DATA = "data";

    public static final String SELECT_APPEND = COLUMN_DEVICE_ID + " = ? ";

    /**
     * The device id column has no unique constraint, so several rows may share one device id; only
     * _id is unique.
     */
    public static final String CREATE_TABLE_SQL = "create table IF NOT EXISTS " + DATABASE_TABLE + "(" + COLUMN_ID
            + " integer primary key autoincrement," + COLUMN_DEVICE_ID + " NVARCHAR(256)," + COLUMN_DATA + " text" + ")";

    public static final String[] COLUMNS = new String[]{COLUMN_ID,
            COLUMN_DEVICE_ID, COLUMN_DATA};

    public static final int INVALID_VALUE = 0;

    /**
     * insertOrUpdate
     *
     * @param extendData extendData
     * @return count
     */
    public long insertOrUpdate(ExtendDataTable extendData) {
        if (extendData == null) {
            return 0;
        }
        String where = SELECT_APPEND;
        String[] whereValue = { extendData.getDeviceId() };
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        ContentValues contentValues = getContentValue(extendData);
        ArrayList<ContentValues> list = new ArrayList<>(1);
        list.add(contentValues);
        // Deletes every row with this device id, then inserts one, so the device ends with the
        // single new row whether or not it existed before.
        return database.deleteAndInsert(DATABASE_TABLE, list, where, whereValue);
    }

    /**
     * 更新扩展数据
     *
     * @param extendData extendData
     * @return count
     */
    public long update(ExtendDataTable extendData) {
        if (extendData == null) {
            return 0;
        }
        ContentValues contentValues = getContentValue(extendData);
        String where = SELECT_APPEND;
        String[] whereValue = { extendData.getDeviceId() };
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        // Rewrites the device id and data of every row matching the device id. With no matching
        // row, the count is 0 and nothing is inserted.
        long count = database.update(DATABASE_TABLE, contentValues, where, whereValue);
        Logger.info(true, TAG, " ExtendDataManager | update() count = ", count);
        return count;
    }

    /**
     * get data by device id
     *
     * @param deviceId deviceId
     * @return ExtendDataTable
     */
    public ExtendDataTable get(String deviceId) {
        String[] whereValue = { deviceId };
        List<ExtendDataTable> tables = convertToTable(AppContextHelper.sDatabaseOperator
                .query(DATABASE_TABLE, COLUMNS,
                        SELECT_APPEND, whereValue));
        // When several rows share the device id, only the first returned row is used. No match
        // gives null.
        return ListUtils.getFirstOrNull(tables);
    }

    /**
     * delete data by device id
     *
     * @param table ExtendDataTable
     */
    public void delete(ExtendDataTable table) {
        if (table == null) {
            return;
        }
        String where = SELECT_APPEND;
        String[] whereValue = { table.getDeviceId() };
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        // Removes all rows sharing the entity's device id, not just the one with its _id.
        int count = database.delete(DATABASE_TABLE, where, whereValue);
        Logger.info(true, TAG, " ExtendDataManager | delete() count = ", count);
    }

    /**
     * delete all data
     *
     * @return int
     */
    public int delete() {
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        int count = database.delete(DATABASE_TABLE, null, null);
        Logger.info(true, TAG, " ExtendDataManager | delete() count = ", count, "delete rules info.");
        return count;
    }

    /**
     * 获取记录
     *
     * @param gatewayId 网关deviceId
     * @return 返回列表
     */

    public List<ExtendDataTable> getAllChild(String gatewayId) {
        // Loads every row and filters in memory. Example: a row whose data is
        // {"data":{"gatewayID":{"gID":"g1"}}} is kept for gatewayId "g1". Rows with empty data, no
        // data or gatewayID object, or unparsable JSON are skipped, the last with a warning. A
        // null gatewayId matches rows whose gatewayID object lacks gID, since TextUtils.equals
        // treats two nulls as equal.
        List<ExtendDataTable> queryResult = convertToTable(AppContextHelper.sDatabaseOperator
                .query(DATABASE_TABLE, COLUMNS, null, null));
        List<ExtendDataTable> result = new ArrayList<>(queryResult.size());
        for (ExtendDataTable table : queryResult) {
            if (table == null) {
                continue;
            }
            String json = table.getData();
            if (TextUtils.isEmpty(json)) {
                continue;
            }
            try {
                JSONObject object = JSON.parseObject(json);
                JSONObject data = object.getJSONObject(KEY_DATA);
                if (data == null) {
                    continue;
                }
                JSONObject gatewayObject = data.getJSONObject(GATEWAY);
                if (gatewayObject == null) {
                    continue;
                }
                if (TextUtils.equals(gatewayId, gatewayObject.getString(KEY_GATEWAY_ID))) {
                    result.add(table);
                }
            } catch (JSONException | NumberFormatException exception) {
                Logger.warn(true, TAG, "JSONException");
            }
        }
        return result;
    }

    /**
     * 如果不存在，则插入
     *
     * @param extendData extendData
     * @return count
     */
    public long insertIfNone(ExtendDataTable extendData) {
        if (extendData == null) {
            return 0;
        }
        String where = SELECT_APPEND;
        String[] whereValue = { extendData.getDeviceId() };
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        ContentValues contentValues = getContentValue(extendData);
        List<Map<String, Object>> list = database.query(DATABASE_TABLE,
                null, where, whereValue);
        // Inserts only when no row has this device id. Otherwise nothing is written and 0 is
        // returned, so existing data is kept, unlike insertOrUpdate.
        if (list.isEmpty()) {
            return database.insert(DATABASE_TABLE, null, contentValues);
        }
        return 0;
    }

    /**
     * 清空该表
     */
    public void clear() {
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        // Same effect as delete() but without the count or the log.
        database.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 将Map列表转换为实体列表
     *
     * @param list maps
     * @return list
     */
    private List<ExtendDataTable> convertToTable(List<Map<String, Object>> list) {
        if (list == null) {
            // A null query result becomes an empty list, and null row maps are skipped.
            return ListUtils.getEmptyList();
        }
        List<ExtendDataTable> tables = new ArrayList<>(list.size());
        for (Map<String, Object> map : list) {
            if (map == null) {
                continue;
            }
            ExtendDataTable table = new ExtendDataTable();
            // An _id that cannot be read as an int becomes INVALID_VALUE (0). Device id and data
            // are converted to strings through JsonUtils.toStringSafe.
            table.setId(ListUtils.toIntOrDefault(map.get(COLUMN_ID),
                    INVALID_VALUE));
            table.setDeviceId(JsonUtils.toStringSafe(map.get(COLUMN_DEVICE_ID)));
            table.setData(JsonUtils.toStringSafe(map.get(COLUMN_DATA)));
            tables.add(table);
        }
        return tables;
    }

    /**
     * Writes only device id and data, leaving _id for the autoincrement column to assign.
     */
    private ContentValues getContentValue(ExtendDataTable extendData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_DEVICE_ID, extendData.getDeviceId());
        contentValues.put(COLUMN_DATA, extendData.getData());
        return contentValues;
    }
}
