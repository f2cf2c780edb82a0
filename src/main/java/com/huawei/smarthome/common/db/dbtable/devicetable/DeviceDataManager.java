/*
 * Keeps plain-text device records in a SQLite table keyed by deviceId and key, with insert,
 * update, an existence check, a lookup, and deletes by device, by device and key, or of
 * everything. Each public method opens the shared DataBaseHelper database into mDatabase, runs one
 * statement, and closes it in finally, so mDatabase is non-null only during a call. Failure paths
 * log and return DATABASE_OPERATION_EXCEPTION, null or false. Values are stored unencrypted, and
 * insert has no fallback to update.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.db.DataBaseHelper;

/**
 * 设备元素数据表操作封装
 *
 */
public class DeviceDataManager {
    public static final String TAG = DeviceDataManager.class.getSimpleName();

    /**
     * 数据库操作失败时的返回值
     */
    public static final int DATABASE_OPERATION_EXCEPTION = -1;

    /**
     * 当传入的表数据为空时，返回的错误码
     */
    public static final int TABLE_IS_NULL_ERROR = 0;

    /**
     * 查询未找到对应数据
     */
    public static final int CURSOR_EMPTY_COUNT = 0;

    /**
     * 存储设备元素数据的数据库表的名称
     */
    public static final String DATABASE_TABLE = "DeviceDataTable";

    /**
     * ID
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 设备ID
     */
    public static final String COLUMN_DEVICE = "deviceId";

    /**
     * 建
     */
    public static final String COLUMN_KEY = "key";

    /**
     * 值
     */
    public static final String COLUMN_VALUE = "value";

    /**
     * Projection used by isExist and get; get reads columns by name, so the order here does not
     * matter.
     */
    public static final String[] COLUMNS = new String[]{
        COLUMN_ID,
        COLUMN_DEVICE,
        COLUMN_KEY,
        COLUMN_VALUE
    };

    /**
     * 创建表语句
     */
    public static final String CREATE_TABLE_SQL = ""
        + "create table if not exists "
        + DATABASE_TABLE
        + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_DEVICE + " nvarchar(128),"
        + COLUMN_KEY + " nvarchar(128),"
        + COLUMN_VALUE + " text"
        + ")";

    /**
     * Taken once in the constructor; open() and close() go through it on every operation.
     */
    public DataBaseHelper mDbHelper;

    /**
     * Holds the database only between open() and close(); every method null-checks it after
     * open().
     */
    public SQLiteDatabase mDatabase;

    /**
     * 构造函数
     */
    public DeviceDataManager() {
        mDbHelper = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
    }

    /**
     * 打开数据库
     */
    public void open() {
        mDatabase = mDbHelper.getDatabase();
    }

    /**
     * 关闭数据库
     */
    public void close() {
        mDbHelper.closeDatabase();
        // Clearing the field stops a later step from using a handle the helper has closed.
        mDatabase = null;
    }

    /**
     * 插入数据
     *
     * @param deviceDataTable 数据库表数据
     * @return 表插入ID
     */
    public long insert(DeviceDataTable deviceDataTable) {
        // A null table returns TABLE_IS_NULL_ERROR (0), which differs from the -1 failure code.
        if (deviceDataTable == null) {
            return TABLE_IS_NULL_ERROR;
        }
        try {
            open();
            if (mDatabase == null) {
                return DATABASE_OPERATION_EXCEPTION;
            }
            ContentValues initialValues = getContentValues(deviceDataTable);
            // SQLiteDatabase.insert returns the new row id, or -1 when the row cannot be inserted,
            // the same value as DATABASE_OPERATION_EXCEPTION. CREATE_TABLE_SQL declares no unique
            // constraint, so each successful call adds a row even for a deviceId and key already
            // stored.
            return mDatabase.insert(DATABASE_TABLE, null, initialValues);
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, "DeviceDataManager | insert() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 删除数据库数据
     *
     * @param deviceId 数据库表数据
     * @param key 数据库表数据
     * @return 删除数据库数据条数
     */
    public int delete(String deviceId, String key) {
        AppLogger.info(false, TAG, "DeviceDataManager | delete() enter");
        // An empty deviceId returns -1 without opening the database, so -1 here can mean bad input
        // as well as a database failure.
        if (TextUtils.isEmpty(deviceId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        try {
            open();
            if (mDatabase == null) {
                return DATABASE_OPERATION_EXCEPTION;
            }
            // A null key matches the rows stored without a key (insert leaves the column NULL);
            // bound to "= ?" it would match no row. The key filter is never dropped.
            String where = COLUMN_DEVICE + " = ? and " + COLUMN_KEY + (key == null ? " is null " : " = ? ");
            // The number of arguments follows the placeholders in where. delete("d1", "mode")
            // gives "deviceId = ? and key = ? " with [d1, mode]; delete("d1", null) gives one
            // argument, [d1].
            String[] values = key == null ? new String[] {deviceId} : new String[] {deviceId, key};
            return mDatabase.delete(DATABASE_TABLE, where, values);
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, "DeviceDataManager | delete() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 删除数据库数据
     *
     * @param deviceId 数据库表数据
     * @return 删除数据库数据条数
     */
    public int delete(String deviceId) {
        AppLogger.debug(false, TAG, "DeviceDataManager | delete() enter");
        if (TextUtils.isEmpty(deviceId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        try {
            open();
            if (mDatabase == null) {
                return DATABASE_OPERATION_EXCEPTION;
            }
            // Matches every key of the device, so all of its rows are removed and their count
            // returned.
            String where = COLUMN_DEVICE + " = ? ";
            String[] values = {deviceId};
            return mDatabase.delete(DATABASE_TABLE, where, values);
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, "DeviceDataManager | delete() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 删除所有数据
     *
     * @return 删除数据库数据条数
     */
    public int delete() {
        AppLogger.debug(false, TAG, "TomatoWorkManager | delete() enter");
        try {
            open();
            if (mDatabase == null) {
                return DATABASE_OPERATION_EXCEPTION;
            }
            // No where clause, so every row is deleted; the count is logged and returned.
            int count = mDatabase.delete(DATABASE_TABLE, null, null);
            AppLogger.info(true, TAG, "TomatoWorkManager | delete() count = ",
                count, "delete rules info");
            return count;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, "TomatoWorkManager | delete() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * Leaves out empty fields. On insert they stay NULL, which is what the "is null" branches
     * match for a missing key; on update, unset columns keep their stored values.
     */
    private ContentValues getContentValues(DeviceDataTable deviceDataTable) {
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(deviceDataTable.getDeviceId())) {
            contentValues.put(COLUMN_DEVICE, deviceDataTable.getDeviceId());
        }
        if (!TextUtils.isEmpty(deviceDataTable.getKey())) {
            contentValues.put(COLUMN_KEY, deviceDataTable.getKey());
        }
        if (!TextUtils.isEmpty(deviceDataTable.getValue())) {
            contentValues.put(COLUMN_VALUE, deviceDataTable.getValue());
        }
        return contentValues;
    }

    /**
     * 判断是否已经存在记录
     *
     * @param element Element表数据
     * @return true or false
     */
    public boolean isExist(DeviceDataTable element) {
        // True when at least one row matches the device and key. False comes back on null input,
        // an unavailable database, no match, or a query error, so false does not prove the row is
        // absent.
        Cursor cursor = null;
        if (element == null) {
            return false;
        }
        try {
            open();
            if (mDatabase == null) {
                return false;
            }
            String whereText = COLUMN_DEVICE + " = ? and " + COLUMN_KEY
                + (element.getKey() == null ? " is null " : " = ? ");
            // A null key matches the rows stored without a key, as in delete (a query refuses a
            // null bind argument); the device id is bound unchecked, so callers should pass it.
            String[] deviceInfo = element.getKey() == null ? new String[] {element.getDeviceId()}
                : new String[] {element.getDeviceId(), element.getKey()};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereText, deviceInfo, null, null, null);
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                AppLogger.info(true, TAG, "DeviceDataManager | isExist() return false");
                return false;
            }
            return true;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, "DeviceDataManager | isExist() SQLiteException");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    /**
     * 更新数据
     *
     * @param deviceDataTable 数据表数据
     * @return 更新的表数据条数
     */
    public long update(DeviceDataTable deviceDataTable) {
        if (deviceDataTable == null) {
            return TABLE_IS_NULL_ERROR;
        }
        try {
            open();
            if (mDatabase == null) {
                return DATABASE_OPERATION_EXCEPTION;
            }
            // Besides value, the content values repeat the non-empty deviceId and key, which only
            // rewrite those columns with the values the where clause already matched.
            ContentValues contentValues = getContentValues(deviceDataTable);
            String whereClause = COLUMN_DEVICE + " = ? and " + COLUMN_KEY
                + (deviceDataTable.getKey() == null ? " is null " : " = ? ");
            // Rows are matched by device and key (a null key matching the rows stored without
            // one), so the update changes value only for that pair.
            String[] records = deviceDataTable.getKey() == null ? new String[] {deviceDataTable.getDeviceId()}
                : new String[] {deviceDataTable.getDeviceId(), deviceDataTable.getKey()};
            // Returns the number of rows changed, or 0 when no row has this pair; the method never
            // inserts.
            long count = mDatabase.update(DATABASE_TABLE, contentValues, whereClause, records);
            AppLogger.info(true, TAG, "DeviceDataManager | update() count = ", count);
            return count;
        } catch (SQLiteException e) {
            AppLogger.error(true, TAG, "DeviceDataManager | update() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 查询设备元素数据
     *
     * @param deviceId 设备ID
     * @param key 键名
     * @return 返回元素数据
     */
    public DeviceDataTable get(String deviceId, String key) {
        Cursor cursor = null;
        // Both deviceId and key must be non-empty, so rows stored with a NULL key cannot be read
        // through this method.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            open();
            if (mDatabase == null) {
                return null;
            }
            String whereText = COLUMN_DEVICE + " = ? and " + COLUMN_KEY + " = ? ";
            String[] values = {deviceId, key};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereText, values, null, null, null);
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                AppLogger.info(true, TAG, "DeviceDataManager | get() not found");
                return null;
            }
            // If several rows share the pair, each pass overwrites the fields, so the result holds
            // the last row the cursor yields. For stored values "a" then "b", it returns "b".
            DeviceDataTable deviceTable = new DeviceDataTable();
            while (cursor.moveToNext()) {
                deviceTable.setDeviceId(cursor.getString(cursor.getColumnIndex("deviceId")));
                deviceTable.setKey(cursor.getString(cursor.getColumnIndex(COLUMN_KEY)));
                deviceTable.setValue(cursor.getString(cursor.getColumnIndex(COLUMN_VALUE)));
            }
            return deviceTable;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, "DeviceDataManager | get() SQLiteException");
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }
}
