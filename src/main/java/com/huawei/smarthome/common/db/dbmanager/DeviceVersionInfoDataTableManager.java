/*
 * Reads and writes rows of a SQLite table of per-product device version records through
 * AppContextHelper.databaseOperator, whose queries come back as lists of column-to-value maps.
 * Reads go through convertToTables, which builds DeviceVersionInfoTable beans, and writes go
 * through getContentValue, which builds ContentValues from a bean. A product id can have several
 * rows. getMatched picks the one flagged matched = 1, and update finds its row by the four text
 * columns together.
 */
package com.huawei.smarthome.common.db.dbmanager;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceVersionInfoTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备版本信息表，用于存储设备版本号等信息
 *
 */
public class DeviceVersionInfoDataTableManager {
    public static final String TAG = "DeviceVersionInfoDataTableManager";

    // 表名
    public static final String DATABASE_TABLE = "DeviceVersionInfoDataTable";

    // id
    public static final String COLUMN_ID = "_id";

    // 产品Id
    public static final String COLUMN_PRODUCT_ID = "prodId";

    // 版本号
    public static final String COLUMN_VERSION = "version";

    // 版本号数值
    public static final String COLUMN_VERSION_CODE = "versionCode";

    // 设备品类
    public static final String COLUMN_CATEGORY = "category";

    // 状态
    public static final String COLUMN_STATUS = "status";

    // APP版本匹配
    public static final String COLUMN_APP_VERSION_MATCH = "appVersionMatch";

    // 是否匹配
    public static final String COLUMN_MATCHED = "matched";

    // 默认版本号
    public static final int DEFAULT_VERSION = 0;

    // 默认设备状态
    public static final int DEFAULT_STATUS = 0;

    // 创建表的语句
    public static final String CREATE_TABLE_SQL = "" +
        "create table  IF NOT EXISTS " + DATABASE_TABLE + "(" +
        COLUMN_ID + " integer primary key autoincrement," +
        COLUMN_PRODUCT_ID + " NVARCHAR(128)," +
        COLUMN_VERSION + " NVARCHAR(128)," +
        COLUMN_VERSION_CODE + " integer," +
        COLUMN_CATEGORY + " NVARCHAR(128)," +
        COLUMN_STATUS + " integer," +
        COLUMN_APP_VERSION_MATCH + " NVARCHAR(256)," +
        COLUMN_MATCHED + " integer" +
        ")";

    /**
     * Columns requested by every query, in table order. convertToTables reads every one except
     * _id.
     */
    public static final String[] COLUMNS = new String[]{
        COLUMN_ID, COLUMN_PRODUCT_ID, COLUMN_VERSION, COLUMN_VERSION_CODE, COLUMN_CATEGORY,
            COLUMN_STATUS, COLUMN_APP_VERSION_MATCH, COLUMN_MATCHED
    };

    /**
     * A null result gives an empty list, and null rows are skipped. Text columns go through
     * JsonUtils.toStringValue. Numeric columns go through ListUtils.parseInt with a fallback of
     * DEFAULT_VERSION, DEFAULT_STATUS or 0.
     */
    private ArrayList<DeviceVersionInfoTable> convertToTables(List<Map<String, Object>> cursor) {
        if (cursor == null) {
            return ListUtils.newEmptyList();
        }
        ArrayList<DeviceVersionInfoTable> tables = new ArrayList<>(cursor.size());
        for (Map<String, Object> item : cursor) {
            if (item == null) {
                continue;
            }
            DeviceVersionInfoTable table = new DeviceVersionInfoTable();
            table.setProductId(JsonUtils.toStringValue(item.get(COLUMN_PRODUCT_ID)));
            table.setVersion(JsonUtils.toStringValue(item.get(COLUMN_VERSION)));
            table.setVersionCode(ListUtils.parseInt(item.get(COLUMN_VERSION_CODE),
                DEFAULT_VERSION));
            table.setCategory(JsonUtils.toStringValue(item.get(COLUMN_CATEGORY)));
            table.setStatus(ListUtils.parseInt(item.get(COLUMN_STATUS), DEFAULT_STATUS));
            table.setAppVersionMatch(JsonUtils.toStringValue(item.get(COLUMN_APP_VERSION_MATCH)));
            table.setMatched(ListUtils.parseInt(item.get(COLUMN_MATCHED), 0));
            tables.add(table);
        }
        return tables;
    }

    /**
     * A null bean gives empty values. Text fields that are null or empty are left out, so those
     * columns are not written. versionCode, status and matched are always put, including when they
     * are 0.
     */
    private ContentValues getContentValue(DeviceVersionInfoTable table) {
        ContentValues values = new ContentValues();

        if (table == null) {
            return values;
        }

        if (!TextUtils.isEmpty(table.getProductId())) {
            values.put(COLUMN_PRODUCT_ID, table.getProductId());
        }

        if (!TextUtils.isEmpty(table.getVersion())) {
            values.put(COLUMN_VERSION, table.getVersion());
        }

        values.put(COLUMN_VERSION_CODE, table.getVersionCode());

        if (!TextUtils.isEmpty(table.getCategory())) {
            values.put(COLUMN_CATEGORY, table.getCategory());
        }

        values.put(COLUMN_STATUS, table.getStatus());

        if (!TextUtils.isEmpty(table.getAppVersionMatch())) {
            values.put(COLUMN_APP_VERSION_MATCH, table.getAppVersionMatch());
        }

        values.put(COLUMN_MATCHED, table.getMatched());

        return values;
    }

    public List<DeviceVersionInfoTable> getAll() {
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            null, null);
        return convertToTables(cursor);
    }

    /**
     * An empty id returns an empty list without querying. The result holds every row with that
     * product id.
     */
    public List<DeviceVersionInfoTable> get(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return ListUtils.newEmptyList();
        }

        String selection = COLUMN_PRODUCT_ID + " = ? ";
        String[] selectionArgs = {productId};

        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            selection, selectionArgs);
        return convertToTables(cursor);
    }

    /**
     * get the matched record
     *
     * @param productId product id
     * @return result
     */
    public DeviceVersionInfoTable getMatched(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }

        String selection = COLUMN_PRODUCT_ID + " = ? and " + COLUMN_MATCHED + " = ? ";
        // The matched flag is compared as the string "1" because selection arguments are passed as
        // strings.
        String[] selectionArgs = {productId, String.valueOf(1)};
        List<Map<String, Object>> cursor = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            selection, selectionArgs);
        // If several rows for the product are flagged matched, only the first returned by the
        // query is used.
        return ListUtils.getFirstElement(convertToTables(cursor));
    }

    public void insert(DeviceVersionInfoTable table) {
        if (table == null) {
            return;
        }

        ContentValues contentValue = getContentValue(table);
        AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, contentValue);
    }

    /**
     * Null entries are skipped and the rest go in one batchInsert call. A list holding only nulls
     * still reaches batchInsert, as an empty list.
     */
    public void insert(List<DeviceVersionInfoTable> tableList) {
        if (tableList == null || tableList.isEmpty()){
            return;
        }
        ArrayList<ContentValues> contentValuesList = new ArrayList<>(tableList.size());
        for (DeviceVersionInfoTable item : tableList) {
            if (item == null) {
                continue;
            }
            contentValuesList.add(getContentValue(item));
        }
        AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, contentValuesList);
    }

    /**
     * Rows are found by product id, category, appVersionMatch and version together, so those four
     * values only select the row. The columns this call can actually change are versionCode,
     * status and matched. For example, a bean with a new version string matches no row that still
     * holds the old version, and nothing is updated.
     */
    public void update(DeviceVersionInfoTable table) {
        if (table == null) {
            return;
        }

        ContentValues contentValue = getContentValue(table);
        String selection = COLUMN_PRODUCT_ID + " = ? and " +
            COLUMN_CATEGORY + " = ? and " +
            COLUMN_APP_VERSION_MATCH + " = ? and " +
            COLUMN_VERSION + " = ? ";
        String[] selectionArgs = {
            table.getProductId(), table.getCategory(), table.getAppVersionMatch(), table.getVersion()
        };
        AppContextHelper.databaseOperator.update(DATABASE_TABLE, contentValue, selection, selectionArgs);
    }

    /**
     * Removes every row for the product, matched or not. An empty id does nothing.
     */
    public void delete(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        String whereClause = DeviceVersionInfoDataTableManager.COLUMN_PRODUCT_ID + " = ? ";
        String[] whereArgs = {productId};
        AppContextHelper.databaseOperator.delete(DATABASE_TABLE, whereClause, whereArgs);
    }

    /**
     * Passes no where clause, so every row of the table is deleted.
     */
    public void clear() {
        AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }
}
