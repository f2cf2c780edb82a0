/*
 * Static helpers that store one ifttt text per product ID. They pass inserts, updates, deletes and
 * queries to the shared AppContextHelper.DATABASE_OPERATOR instead of opening a database
 * themselves. Writes are built by getContentValue, which needs a product ID and stores an empty
 * string for missing ifttt text. Reads turn the operator's rows, given as maps keyed by column
 * name, into DeviceIftttTable objects through convertToDeviceIftttTable and generateDeviceIfttt.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Table operation about ifttt.
 *
 */
public class DeviceIftttManager {
    public static final String TAG = DeviceIftttManager.class.getSimpleName();

    /**
     * ID
     */
    public static final String COLUMN_ID = "_id";

    /**
     * The product ID of ifttt
     */
    public static final String COLUMN_PRODUCT_ID = "productId";

    /**
     * The ifttt info
     */
    public static final String COLUMN_DEVICE_IFTTT = "deviceIfttt";

    /**
     * The name of the database table in which ifttt data is stored.
     */
    public static final String DATABASE_TABLE = "DeviceIftttTable";

    /**
     * COLUMNS IN TABLE
     */
    public static final String[] COLUMNS = new String[]{
        COLUMN_ID,
        COLUMN_PRODUCT_ID,
        COLUMN_DEVICE_IFTTT
    };

    /**
     * Create table statement
     */
    public static final String CREATE_TABLE_SQL = ""
        + "create table IF NOT EXISTS "
        + DATABASE_TABLE
        + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_PRODUCT_ID + " NVARCHAR(256) not null,"
        + COLUMN_DEVICE_IFTTT + " NTEXT"
        + ")";

    /**
     * clear all ifttt info
     */
    public static void clear() {
        // A null where clause and null arguments select every row of the table.
        AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE, null, null);
    }

    /**
     * delete ifttt info
     *
     * @param productId is the filter to delete data
     */
    public static void delete(String productId) {
        // An empty productId is logged and ignored, so this method never clears the whole table.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.info(true, TAG, "delete fail, productId is empty.");
            return;
        }
        String whereClause = COLUMN_PRODUCT_ID + " = ? ";
        String[] whereArgs = new String[]{productId};
        AppContextHelper.DATABASE_OPERATOR.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * get ifttt info
     *
     * @param productId productId is the filter to get data
     * @return the ifttt info
     */
    public static DeviceIftttTable getDeviceIfttt(String productId) {
        // An empty productId returns null without querying.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.info(false, TAG, true, "Get device ifttt fail, parameter is empty.");
            return null;
        }
        ArrayList<DeviceIftttTable> deviceIftttTable;
        String whereClause = COLUMN_PRODUCT_ID + " = ? ";
        String[] whereArgs = new String[]{productId};
        List<Map<String, Object>> maps =
                AppContextHelper.DATABASE_OPERATOR.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs);
        deviceIftttTable = convertToDeviceIftttTable(maps);
        // Only the first converted entry is returned; any other rows with the same productId are
        // ignored.
        DeviceIftttTable ifttt = ListUtils.getFirst(deviceIftttTable);
        return ifttt;
    }

    /**
     * insert one ifttt info
     *
     * @param ifttt the info to insert
     */
    public static void insert(DeviceIftttTable ifttt) {
        if (ifttt == null) {
            AppLogger.info(true, TAG, "insert fail, parameter is empty.");
            return;
        }
        ContentValues values = getContentValue(ifttt);
        // CREATE_TABLE_SQL declares productId not null but not unique, so inserting an existing
        // product adds another row, and getDeviceIfttt then returns only the first.
        AppContextHelper.DATABASE_OPERATOR.insert(DATABASE_TABLE, null, values);
    }

    /**
     * update one ifttt info
     *
     * @param ifttt the info to update
     */
    public static void update(DeviceIftttTable ifttt) {
        if (ifttt == null) {
            AppLogger.info(true, TAG, "update fail, parameter is empty.");
            return;
        }
        String whereClause = COLUMN_PRODUCT_ID + " = ? ";
        // Rows are matched by product ID alone, so every row for that product gets the new values.
        String[] whereArgs = new String[]{ifttt.getProductId()};
        ContentValues values = getContentValue(ifttt);
        AppContextHelper.DATABASE_OPERATOR.update(DATABASE_TABLE, values, whereClause, whereArgs);
    }

    /**
     * An empty productId returns values with neither column set. Otherwise the product ID is
     * written, and a null or empty ifttt text is stored as "" rather than NULL.
     */
    public static ContentValues getContentValue(@NonNull DeviceIftttTable ifttt) {
        String defaultIftttInfo = "";
        ContentValues values = new ContentValues();
        String productId = ifttt.getProductId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.info(true, TAG, "productId is empty.");
            return values;
        }
        values.put(COLUMN_PRODUCT_ID, productId);
        String deviceIfttt = ifttt.getDeviceIfttt();
        if (TextUtils.isEmpty(deviceIfttt)) {
            AppLogger.info(true, TAG, "deviceIfttt of ", productId, " is empty.");
            deviceIfttt = defaultIftttInfo;
        }
        values.put(COLUMN_DEVICE_IFTTT, deviceIfttt);
        return values;
    }

    public static DeviceIftttTable generateDeviceIfttt(@NonNull Map<String, Object> map) {
        DeviceIftttTable ifttt = new DeviceIftttTable();
        // The id is copied only when the map holds a Long, and intValue narrows it to an int; any
        // other type leaves id unset.
        if (map.get(DeviceIftttManager.COLUMN_ID) instanceof Long) {
            ifttt.setId(((Long) map.get(DeviceIftttManager.COLUMN_ID)).intValue());
        }
        // Both string fields are looked up by the same column constants listed in COLUMNS.
        ifttt.setProductId(JsonUtils.toStringValue(map.get(DeviceIftttManager.COLUMN_PRODUCT_ID)));
        ifttt.setDeviceIfttt(JsonUtils.toStringValue(map.get(DeviceIftttManager.COLUMN_DEVICE_IFTTT)));
        return ifttt;
    }

    public static ArrayList<DeviceIftttTable> convertToDeviceIftttTable(List<Map<String, Object>> maps) {
        // A null or empty list returns an empty list.
        if (StringUtils2.isListEmpty(maps)) {
            AppLogger.info(true, TAG, "Convert fail, parameter is empty.");
            return ListUtils.emptyArrayList();
        }

        ArrayList<DeviceIftttTable> iftttList = new ArrayList<>(maps.size());
        for (Map<String, Object> map : maps) {
            // Null maps are skipped, so the result can be shorter than the input list.
            if (map == null) {
                continue;
            }
            DeviceIftttTable ifttt = generateDeviceIfttt(map);
            iftttList.add(ifttt);
        }
        return iftttList;
    }
}
