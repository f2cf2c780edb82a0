/*
 * Stores device configuration texts (version, profile, IFTTT, feed and chat menu content) per
 * product id and language in one SQLite table reached through HomeBaseDbHelper. Writes go through
 * updateDeviceConfig, which looks the row up with getDeviceConfig and then updates or inserts
 * using the ContentValues built by getContentValues. Reads run a query, take the first row and map
 * it back with convertTable. The database methods check AppContext.appContext first and return
 * ERROR_CODE or null when it is missing. A separate boolean flag in SharedPreferences records
 * whether the table's columns changed.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContext;
import cafebabe.JsonMapUtil;
import cafebabe.ListUtil;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.DatabaseUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceConfigTable;

import java.util.List;
import java.util.Map;

public class DeviceConfigDbManager {
    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_PRODUCT_ID = "productid";

    public static final String COLUMN_LANGUAGE = "language";

    public static final String COLUMN_DEVICE_VERSION = "versioncontent";

    public static final String COLUMN_DEVICE_PROFILE = "profilecontent";

    public static final String COLUMN_DEVICE_IFTTT = "iftttcontent";

    public static final String COLUMN_DEVICE_FEED = "feedcontent";

    public static final String COLUMN_CHAT_MENU = "chatMenuContent";

    public static final String DATABASE_TABLE = "DeviceConfigTable";

    public static final String TAG = DeviceConfigDbManager.class.getSimpleName();

    /**
     * The language column is in this projection, so rows read back through getDeviceConfig
     * come out of convertTable with their language.
     */
    public static final String[] COLUMNS = new String[]{COLUMN_ID, COLUMN_PRODUCT_ID, COLUMN_LANGUAGE,
            COLUMN_DEVICE_VERSION, COLUMN_DEVICE_PROFILE, COLUMN_DEVICE_IFTTT, COLUMN_DEVICE_FEED, COLUMN_CHAT_MENU};

    /**
     * SharedPreferences key for the flag that isColumnChanged reads and setColumnChanged writes.
     */
    public static final String DEVICE_CONFIG_COLUMN_CHANGED = "device_config_column_changed";

    /**
     * Returned by the write and delete methods when the input or the application context is
     * missing, before any database call is made.
     */
    public static final int ERROR_CODE = -1;

    /**
     * The product id and language columns must be non-null but have no unique constraint, so
     * keeping one row per pair depends on the lookup in updateDeviceConfig. IF NOT EXISTS makes a
     * repeated run leave an existing table as it is.
     */
    public static final String CREATE_TABLE_SQL = "create table " + " IF NOT EXISTS " + DATABASE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement," + COLUMN_PRODUCT_ID + " NVARCHAR(64) not null,"
            + COLUMN_LANGUAGE + " NVARCHAR(10) not null," + COLUMN_DEVICE_VERSION + " NVARCHAR(128),"
            + COLUMN_DEVICE_PROFILE + " NTEXT," + COLUMN_DEVICE_IFTTT + " NTEXT,"
            + COLUMN_DEVICE_FEED + " NTEXT," + COLUMN_CHAT_MENU + " NTEXT" + ")";

    /**
     * Upserts the row that matches the product id and language: it looks up the existing row
     * first, then issues an update with the same where clause or an insert. getContentValues
     * leaves out empty fields, so an update only overwrites columns that hold text and keeps the
     * stored values of the rest. Returns ERROR_CODE for a null table, a missing context or an
     * empty product id, and otherwise whatever DatabaseUtil returns.
     */
    public static long updateDeviceConfig(DeviceConfigTable deviceConfigTable) {
        if (deviceConfigTable == null || AppContext.appContext == null) {
            return ERROR_CODE;
        }

        String productId = deviceConfigTable.getProductId();
        if (TextUtils.isEmpty(deviceConfigTable.getProductId())) {
            return ERROR_CODE;
        }

        ContentValues contentValues = getContentValues(deviceConfigTable);
        String[] args = new String[]{productId, deviceConfigTable.getLanguage()};
        String whereClause = COLUMN_PRODUCT_ID + " = ? and " + COLUMN_LANGUAGE + " = ? ";

        long ret;
        SQLiteDatabase database = getDatabase();
        // getDeviceConfig returns null for an empty language, so in that case this path always
        // goes to insert.
        DeviceConfigTable deviceConfig = getDeviceConfig(productId, deviceConfigTable.getLanguage());
        if (deviceConfig != null) {
            ret = DatabaseUtil.update(database, DATABASE_TABLE, contentValues, whereClause, args);
        } else {
            ret = DatabaseUtil.insert(database, DATABASE_TABLE, null, contentValues);
        }
        return ret;
    }

    /**
     * Deletes every row by passing a null where clause.
     */
    public static int deleteAll() {
        if (AppContext.appContext == null) {
            return ERROR_CODE;
        }
        return DatabaseUtil.delete(getDatabase(), DATABASE_TABLE, null, null);
    }

    /**
     * The language is bound exactly as given, so only a row whose language equals it is removed.
     */
    public static int deleteDeviceConfig(String productId, String language) {
        if (TextUtils.isEmpty(productId)) {
            return ERROR_CODE;
        }
        if (AppContext.appContext == null) {
            return ERROR_CODE;
        }
        String whereClause = COLUMN_PRODUCT_ID + " = ? and " + COLUMN_LANGUAGE + " = ? ";
        String[] args = new String[]{productId, language};
        return DatabaseUtil.delete(getDatabase(), DATABASE_TABLE, whereClause, args);
    }

    /**
     * Each column is put only when its value is non-empty, and a null input gives an empty
     * ContentValues. For example, a table with product id "p" and only profile content set yields
     * two entries, productid and profilecontent.
     */
    public static ContentValues getContentValues(DeviceConfigTable deviceConfig) {
        ContentValues contentValues = new ContentValues();
        if (deviceConfig == null) {
            return contentValues;
        }

        if (!TextUtils.isEmpty(deviceConfig.getProductId())) {
            contentValues.put(COLUMN_PRODUCT_ID, deviceConfig.getProductId());
        }

        if (!TextUtils.isEmpty(deviceConfig.getLanguage())) {
            contentValues.put(COLUMN_LANGUAGE, deviceConfig.getLanguage());
        }

        if (!TextUtils.isEmpty(deviceConfig.getProfileContent())) {
            contentValues.put(COLUMN_DEVICE_PROFILE, deviceConfig.getProfileContent());
        }

        if (!TextUtils.isEmpty(deviceConfig.getVersionContent())) {
            contentValues.put(COLUMN_DEVICE_VERSION, deviceConfig.getVersionContent());
        }

        if (!TextUtils.isEmpty(deviceConfig.getIftttContent())) {
            contentValues.put(COLUMN_DEVICE_IFTTT, deviceConfig.getIftttContent());
        }

        if (!TextUtils.isEmpty(deviceConfig.getFeedContent())) {
            contentValues.put(COLUMN_DEVICE_FEED, deviceConfig.getFeedContent());
        }

        if (!TextUtils.isEmpty(deviceConfig.getChatMenuContent())) {
            contentValues.put(COLUMN_CHAT_MENU, deviceConfig.getChatMenuContent());
        }

        return contentValues;
    }

    /**
     * Builds a DeviceConfigTable from one query row keyed by column name, passing each value
     * through JsonMapUtil.objectToString. The _id column is not copied. Returns null only for a
     * null map.
     */
    public static DeviceConfigTable convertTable(Map<String, Object> mapEntity) {
        DeviceConfigTable table = null;
        if (mapEntity == null) {
            return table;
        }
        table = new DeviceConfigTable();
        table.setProductId(JsonMapUtil.objectToString(mapEntity.get(COLUMN_PRODUCT_ID)));
        table.setLanguage(JsonMapUtil.objectToString(mapEntity.get(COLUMN_LANGUAGE)));
        table.setVersionContent(JsonMapUtil.objectToString(mapEntity.get(COLUMN_DEVICE_VERSION)));
        table.setProfileContent(JsonMapUtil.objectToString(mapEntity.get(COLUMN_DEVICE_PROFILE)));
        table.setIftttContent(JsonMapUtil.objectToString(mapEntity.get(COLUMN_DEVICE_IFTTT)));
        table.setFeedContent(JsonMapUtil.objectToString(mapEntity.get(COLUMN_DEVICE_FEED)));
        table.setChatMenuContent(JsonMapUtil.objectToString(mapEntity.get(COLUMN_CHAT_MENU)));
        return table;
    }

    /**
     * Returns null, after logging, when there is no application context or when opening the
     * database throws SQLiteException.
     */
    public static SQLiteDatabase getDatabase() {
        SQLiteDatabase database = null;
        Context context = AppContext.appContext;
        if (context == null) {
            Log.error(true, TAG, "BaseUtil.getAppContext() == null");
            return null;
        }
        try {
            database = HomeBaseDbHelper.getInstance(context).getDatabase();
        } catch (SQLiteException exception) {
            Log.error(true, TAG, "getDatabase error");
        }
        return database;
    }

    /**
     * Needs both a product id and a language, and returns null without querying if either is
     * empty. Only the first matching row is used.
     */
    public static DeviceConfigTable getDeviceConfig(String productId, String language) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(language)) {
            return null;
        }
        if (AppContext.appContext == null) {
            return null;
        }
        String whereClause = COLUMN_PRODUCT_ID + " = ? and " + COLUMN_LANGUAGE + " = ? ";
        SQLiteDatabase database = getDatabase();
        String[] args = new String[] {productId, language};
        List<Map<String, Object>> mapEntities = DatabaseUtil.query(database, DATABASE_TABLE, COLUMNS, whereClause,
                args);
        // When getFirstItem yields null, convertTable returns null, which updateDeviceConfig
        // treats as no existing row.
        Map<String, Object> mapEntity = ListUtil.getFirstItem(mapEntities);
        return convertTable(mapEntity);
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    public static boolean isColumnChanged() {
        return SharedPreferencesUtil.getBoolean(DEVICE_CONFIG_COLUMN_CHANGED, false);
    }

    public static void setColumnChanged(boolean isChange) {
        SharedPreferencesUtil.setBoolean(DEVICE_CONFIG_COLUMN_CHANGED, isChange);
    }
}
