/*
 * Stores per-device records in the SQLite table TomatoWorkTable, AES-encrypting the log text on
 * write and decrypting it on read. Each instance operation calls open() to take the database from
 * the shared DataBaseHelper, runs one statement, and calls close() in a finally block, so
 * mDatabase is set only while an operation runs. Static helpers convert between TomatoWorkTable
 * objects and ContentValues or column-keyed maps, while the paged query maps Cursor rows directly.
 * SQLiteException is caught and reported as -1 or an empty list instead of being thrown.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.ListUtils;
import cafebabe.Logger2;

import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TomatoWorkManager {
    /**
     * DEFAULT_PAGE_SIZE
     */
    public static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * DATABASE_TABLE
     */
    public static final String DATABASE_TABLE = "TomatoWorkTable";
    /**
     * COLUMN_ID
     */
    public static final String COLUMN_ID = "_id";
    /**
     * COLUMN_DEVICE_ID
     */
    public static final String COLUMN_DEVICE_ID = "devId";
    /**
     * COLUMN_JSON_STR
     */
    public static final String COLUMN_JSON_STR = "log";
    /**
     * COLUMN_TIME_STAMP
     */
    public static final String COLUMN_TIME_STAMP = "timestamp";
    /**
     * COLUMNS
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_DEVICE_ID, COLUMN_TIME_STAMP, COLUMN_JSON_STR};
    /**
     * CREATE_TABLE_SQL
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE +
            "(" + COLUMN_ID + " integer primary key autoincrement," +
            COLUMN_DEVICE_ID + " NVARCHAR(128) not null," +
            COLUMN_TIME_STAMP + " NVARCHAR(64) not null," +
            COLUMN_JSON_STR + " text not null" + ")";
    public static final String TAG = TomatoWorkManager.class.getSimpleName();
    /**
     * Obtained once in the constructor; open() and close() take and release its database around
     * each operation.
     */
    public DataBaseHelper mDbHelper;
    /**
     * Set by open() and reset to null by close(), so it is null between operations, and each
     * operation checks it right after open().
     */
    public SQLiteDatabase mDatabase;

    /**
     * Constructor of TomatoWorkManager
     */
    public TomatoWorkManager() {
        mDbHelper = DataBaseHelper.getInstance(AppContext2.getAppContext());
    }

    /**
     * Returns false only when the log value is a non-empty String whose decryption comes back null
     * or empty; a missing, non-String or empty log counts as success, so that row is kept.
     */
    public static boolean checkDecryptSuccess(Map<String, Object> resultMap) {
        boolean isSucceed = true;
        if (resultMap.get(COLUMN_JSON_STR) instanceof String) {
            String logStr = (String) resultMap.get(COLUMN_JSON_STR);
            if (!TextUtils.isEmpty(logStr) && TextUtils.isEmpty(AesCryptUtils.aesDecrypt(logStr))) {
                isSucceed = false;
            }
        }
        return isSucceed;
    }

    /**
     * A null list gives an empty list; null maps and rows failing checkDecryptSuccess are dropped,
     * so the result can be shorter than the input. Rows built here carry no id, since
     * getTomatoWorkTable(Map) never reads _id.
     */
    public static ArrayList<TomatoWorkTable> convertToTomatoWorkTable(List<Map<String, Object>> resultList) {
        ArrayList<TomatoWorkTable> tomatoWorkTables = new ArrayList<>(DEFAULT_PAGE_SIZE);
        if (resultList == null) {
            return tomatoWorkTables;
        }
        for (Map<String, Object> resultMap : resultList) {
            if (resultMap != null && checkDecryptSuccess(resultMap)) {
                TomatoWorkTable tomatoWorkTable = getTomatoWorkTable(resultMap);
                tomatoWorkTables.add(tomatoWorkTable);
            }
        }
        return tomatoWorkTables;
    }

    public static String[] getCloneColumns() {
        // Returns a new array, so callers cannot change the shared COLUMNS array.
        return COLUMNS.clone();
    }

    /**
     * Only non-empty fields are put, and the log is stored encrypted; a null record gives empty
     * values. The table declares devId, timestamp and log not null, so a record missing any of
     * them cannot be stored.
     */
    public static ContentValues getContentValues(TomatoWorkTable tomatoWorkTable) {
        ContentValues values = new ContentValues();
        if (tomatoWorkTable == null) {
            return values;
        }
        if (!TextUtils.isEmpty(tomatoWorkTable.getDeviceId())) {
            values.put(COLUMN_DEVICE_ID, tomatoWorkTable.getDeviceId());
        }
        if (!TextUtils.isEmpty(tomatoWorkTable.getLog())) {
            values.put(COLUMN_JSON_STR, AesCryptUtils.aesEncrypt(tomatoWorkTable.getLog()));
        }
        if (!TextUtils.isEmpty(tomatoWorkTable.getTimestamp())) {
            values.put(COLUMN_TIME_STAMP, tomatoWorkTable.getTimestamp());
        }
        return values;
    }

    /**
     * A field whose map value is missing or not a String stays null; the log is decrypted without
     * the check done in checkDecryptSuccess.
     */
    public static TomatoWorkTable getTomatoWorkTable(Map<String, Object> resultMap) {
        TomatoWorkTable tomatoWorkTable = new TomatoWorkTable();

        if (resultMap.get(COLUMN_JSON_STR) instanceof String) {
            String jsonStrEncrypt = (String) resultMap.get(COLUMN_JSON_STR);
            String jsonStrDecrypt = AesCryptUtils.aesDecrypt(jsonStrEncrypt);
            tomatoWorkTable.setLog(jsonStrDecrypt);
        }
        if (resultMap.get(COLUMN_DEVICE_ID) instanceof String) {
            String deviceId = (String) resultMap.get(COLUMN_DEVICE_ID);
            tomatoWorkTable.setDeviceId(deviceId);
        }
        if (resultMap.get(COLUMN_TIME_STAMP) instanceof String) {
            String timestamp = (String) resultMap.get(COLUMN_TIME_STAMP);
            tomatoWorkTable.setTimestamp(timestamp);
        }
        return tomatoWorkTable;
    }

    /**
     * open
     */
    public void open() {
        // Must run before mDatabase is used; the helper may return null, which every caller
        // checks.
        mDatabase = mDbHelper.getDatabase();
    }

    /**
     * close
     */
    public void close() {
        mDbHelper.closeDatabase();
        // Clearing the handle keeps mDatabase null until the next open().
        mDatabase = null;
    }

    /**
     * delete
     *
     * @return int
     */
    public int delete() {
        int count;
        try {
            open();
            if (mDatabase == null) {
                Logger2.warn(true, TAG, new Object[]{" TomatoWorkManager | delete() mDatabase = null"});
                return -1;
            }
            // A null where clause makes SQLiteDatabase.delete remove every row and return how many
            // were removed.
            count = mDatabase.delete(DATABASE_TABLE, null, null);
            Logger2.info(true, TAG, new Object[]{" TomatoWorkManager | delete() count = ", count, "delete rules info."});
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, new Object[]{" TomatoWorkManager | delete() SQLiteException"});
            return -1;
        } finally {
            // Runs on every exit, including the early -1 returns, so the database taken by open()
            // is released each time.
            close();
        }
        return count;
    }

    /**
     * delete
     *
     * @param userDataTable 数据表
     * @return long
     */
    public long delete(TomatoWorkTable userDataTable) {
        // A null record deletes nothing and returns 0, which is distinct from -1 for a missing
        // database or an SQLite failure.
        if (userDataTable == null) {
            return 0;
        }

        int count;
        try {
            open();
            if (mDatabase == null) {
                return -1;
            }
            // Removes all rows with the record's device id, whatever their timestamp or id.
            String whereClause = COLUMN_DEVICE_ID + " = ? ";
            String[] whereArgs = {userDataTable.getDeviceId()};
            count = mDatabase.delete(DATABASE_TABLE, whereClause, whereArgs);
            Logger2.info(true, TAG, new Object[]{" delete() count = ", count});
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, new Object[]{" delete() SQLiteException "});
            return -1;
        } finally {
            close();
        }
        return count;
    }

    /**
     * insert
     *
     * @param userDataTable 数据表
     * @return long
     */
    public long insert(TomatoWorkTable userDataTable) {
        if (userDataTable == null) {
            return 0;
        }
        long count;
        try {
            open();
            if (mDatabase == null) {
                return -1;
            }
            ContentValues initialValues = getContentValues(userDataTable);
            // SQLiteDatabase.insert returns the new row id, not a count, or -1 when the row is not
            // inserted.
            count = mDatabase.insert(DATABASE_TABLE, null, initialValues);
            Logger2.info(true, TAG, new Object[]{" TomatoWorkManager | insert() count = ", count});
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, new Object[]{" TomatoWorkManager | insert() SQLiteException "});
            return -1;
        } finally {
            close();
        }
        return count;
    }

    /**
     * get tomato data
     *
     * @param devId     devId
     * @param pageNum   pageNum
     * @param pageSize  pageSize
     * @param startTime startTime
     * @param finishTime finishTime
     * @return return data
     */
    public ArrayList<TomatoWorkTable> getTomatoWorkData(String devId, int pageNum, int pageSize,
                                                        String startTime, String finishTime) {
        if (TextUtils.isEmpty(devId)) {
            Logger2.warn(true, TAG, new Object[]{"DeviceId shouldn't null !!!"});
            return ListUtils.emptyList();
        }
        // Negative page numbers clamp to 0 and non-positive sizes to DEFAULT_PAGE_SIZE; for
        // example, pageNum -3 with pageSize 0 becomes page 0 with 10 rows.
        if (pageNum < 0) {
            pageNum = 0;
        }
        if (pageSize <= 0) {
            pageSize = DEFAULT_PAGE_SIZE;
        }

        String timeSelection = "";
        String[] selectionArgs;
        // With both bounds set the filter is inclusive BETWEEN. With only one bound set, the filter
        // is inclusive on that side.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(finishTime)) {
            selectionArgs = new String[]{devId, startTime, finishTime};
            timeSelection = " AND " + COLUMN_TIME_STAMP + " BETWEEN ? AND ?";
        } else if (!TextUtils.isEmpty(startTime)) {
            selectionArgs = new String[]{devId, startTime};
            timeSelection = " AND " + COLUMN_TIME_STAMP + " >= ?";
        } else if (!TextUtils.isEmpty(finishTime)) {
            selectionArgs = new String[]{devId, finishTime};
            timeSelection = " AND " + COLUMN_TIME_STAMP + " <= ?";
        } else {
            selectionArgs = new String[]{devId};
        }
        // Timestamps are compared and ordered as text, newest first by string order. Only the page
        // numbers are concatenated, and the device id and time bounds are bound as arguments.
        // LIMIT offset,count skips pageNum * pageSize rows and returns up to pageSize + 1; for
        // example, pageNum 2 and pageSize 10 give LIMIT 20,11, which is rows 21 to 31.
        String sql = "SELECT * FROM " + DATABASE_TABLE + " WHERE " + COLUMN_DEVICE_ID + " = ? " + timeSelection
                + " ORDER BY " + COLUMN_TIME_STAMP + " DESC " + " LIMIT " + (pageNum * pageSize) + ","
                + (pageSize + 1);

        return queryDatabase(sql, selectionArgs);
    }

    /**
     * A null database, a null cursor or an SQLiteException gives ListUtils.emptyList(); an empty
     * cursor gives an empty new list, and otherwise each row is mapped in cursor order.
     */
    private ArrayList<TomatoWorkTable> queryDatabase(String sql, String[] selectionArgs) {
        Cursor cursor = null;

        try {
            open();
            if (mDatabase == null) {
                Logger2.warn(true, TAG, new Object[]{" queryDatabase() mDatabase = null"});
                return ListUtils.emptyList();
            } else {
                cursor = mDatabase.rawQuery(sql, selectionArgs);
                if (cursor == null) {
                    return ListUtils.emptyList();
                }
                ArrayList<TomatoWorkTable> tomatoWorkTables = new ArrayList<>(cursor.getCount());
                if (cursor.getCount() == 0) {
                    Logger2.warn(true, TAG, new Object[]{" queryDatabase | cursor is empty"});
                } else {
                    while (cursor.moveToNext()) {
                        TomatoWorkTable tomatoWorkTable = getTomatoWorkTable(cursor);
                        tomatoWorkTables.add(tomatoWorkTable);
                    }

                    tomatoWorkTables.toString();
                }

                return tomatoWorkTables;
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, new Object[]{" queryDatabase SQLiteException"});
            return ListUtils.emptyList();
        } finally {
            // The cursor is closed before close() releases the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    /**
     * Unlike getTomatoWorkTable(Map), this sets _id and decrypts the log without a success check;
     * SELECT * returns all four table columns, so each getColumnIndex lookup finds its column.
     */
    private TomatoWorkTable getTomatoWorkTable(Cursor cursor) {
        TomatoWorkTable userDataTable = new TomatoWorkTable();
        userDataTable.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        userDataTable.setDeviceId(cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_ID)));
        String deviceIdEncrypt = cursor.getString(cursor.getColumnIndex(COLUMN_JSON_STR));
        String deviceIdDecrypt = AesCryptUtils.aesDecrypt(deviceIdEncrypt);
        userDataTable.setLog(deviceIdDecrypt);
        userDataTable.setTimestamp(cursor.getString(cursor.getColumnIndex(COLUMN_TIME_STAMP)));
        return userDataTable;
    }
}
