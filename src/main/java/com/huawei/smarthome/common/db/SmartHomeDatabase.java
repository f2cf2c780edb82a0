package com.huawei.smarthome.common.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import cafebabe.EmptyDatabaseOperator;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.AppContextHelper;
import cafebabe.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 数据库统一代理类
 */
public class SmartHomeDatabase extends EmptyDatabaseOperator {
    public static final String PER_TAG = "Per_SumSmartHomeDatabase";
    public static final String STACK_TAG = "Stack_SumSmartHomeDatabase";
    /**
     * Tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "SmartHomeDatabase";
    public static final Object LOCK = new Object();
    public static final boolean IS_PRINT = false;
    public static final int DEFAULT_INT_START = 5;
    public static final int DEFAULT_INT_LENGTH = 15;
    /**
     * Any table argument to either query overload that begins with this scheme is parsed as a Uri
     * and read through the ContentResolver instead of the local SQLite database.
     */
    public static final String RESERVER_PREFIX = "content://";
    public static ConcurrentHashMap<String, AtomicLong> sCounterMap = new ConcurrentHashMap<>(10);

    /**
     * Copies every remaining cursor row into dataList as one HashMap keyed by column name, for
     * rawQuery. The type codes follow the Cursor field-type constants: 1 is an integer read as
     * Long, and 2 is a float read as Double. All other codes go through getString, so a SQL NULL
     * becomes a null map value. A null cursor or list is ignored, so a null cursor from a provider
     * yields an empty result.
     */
    private void getRawQueryDataList(Cursor cursor, List<Map<String, Object>> dataList) {
        if (cursor == null || dataList == null) {
            return;
        }
        int columnCount = cursor.getColumnCount();
        // moveToNext starts before the first row, so this loop reads every row exactly once; the
        // cursor is left at the end and the caller closes it.
        while (cursor.moveToNext()) {
            HashMap<String, Object> valueMap = new HashMap<>(10);
            for (int index = 0; index < columnCount; index++) {
                Object value;
                int type = cursor.getType(index);
                switch (type) {
                    case 1:
                        value = cursor.getLong(index);
                        break;
                    case 2:
                        value = cursor.getDouble(index);
                        break;
                    case 3:
                        value = cursor.getString(index);
                        break;
                    case 4:
                        value = cursor.getString(index);
                        break;
                    default:
                        value = cursor.getString(index);
                        break;
                }
                valueMap.put(cursor.getColumnName(index), value);
            }
            dataList.add(valueMap);
        }
    }

    /**
     * Same row-to-map copy as getRawQueryDataList, used by both query overloads, except that
     * floating-point columns are read with getFloat and stored as Float. Callers casting query
     * results must expect Float there, but Double from rawQuery.
     */
    private void getDataList(Cursor cursor, List<Map<String, Object>> dataList) {
        if (cursor == null || dataList == null) {
            return;
        }
        int columnCount = cursor.getColumnCount();
        while (cursor.moveToNext()) {
            HashMap<String, Object> valueMap = new HashMap<>(10);
            for (int index = 0; index < columnCount; index++) {
                Object value;
                int type = cursor.getType(index);
                switch (type) {
                    case 1:
                        value = cursor.getLong(index);
                        break;
                    case 2:
                        // Stores a Float, not a Double, so a stored 0.1 comes back with float
                        // precision.
                        value = cursor.getFloat(index);
                        break;
                    case 3:
                        value = cursor.getString(index);
                        break;
                    case 4:
                        value = cursor.getString(index);
                        break;
                    default:
                        value = cursor.getString(index);
                        break;
                }
                valueMap.put(cursor.getColumnName(index), value);
            }
            dataList.add(valueMap);
        }
    }


    private int getPid() {
        return android.os.Process.myPid();
    }

    private int getUid() {
        return android.os.Process.myUid();
    }

    private String getThreadName() {
        return Thread.currentThread().getName();
    }


    /**
     * Inserts each non-null ContentValues into table inside one transaction and returns the row id
     * of the last insert, or -1 for a null table, a missing helper or database, or a caught
     * exception. SQLiteDatabase.insert reports a failed row as -1 without throwing, so such a row
     * aborts nothing and shows in the result only if it is the last one. With values for ids 7 and
     * 8, the result is 8.
     */
    @Override
    public long batchInsert(String table, List<ContentValues> list) {
        debugLog("batchInsert", " table=", table, " list=", list);
        if (table == null) {
            return -1;
        }
        long startTime = System.currentTimeMillis();
        long insertRet = -1;
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return insertRet;
        }
        SQLiteDatabase writeDatabase = null;
        try {
            writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return insertRet;
            }
            // Opening the transaction before the loop makes all rows commit together; an exception
            // skips setTransactionSuccessful, so endTransaction in finally rolls every row back.
            writeDatabase.beginTransaction();
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ContentValues value = list.get(i);
                    // Null entries are skipped, so a list of only nulls commits an empty
                    // transaction and still returns -1.
                    if (value == null) {
                        continue;
                    }
                    insertRet = writeDatabase.insert(table, null, value);
                }
            }
            writeDatabase.setTransactionSuccessful();
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|batchInsert|" + "Exception"});
            insertRet = -1;
        } finally {
            // endTransaction commits or rolls back depending on whether setTransactionSuccessful
            // ran; the inTransaction check avoids ending a transaction that never began, and
            // catching IllegalStateException here keeps closeDatabase from being skipped.
            try {
                if (writeDatabase != null && writeDatabase.inTransaction()) {
                    writeDatabase.endTransaction();
                }
            } catch (IllegalStateException stateException) {
                AppLogger.logError(true, TAG, new Object[]{"|batchInsert|" + "IllegalStateException"});
            }
            // Runs for the early return inside try too, because a return from try still passes
            // through finally.
            instance.closeDatabase();
        }
        log(table, "batchInsert", true, System.currentTimeMillis() - startTime);
        return insertRet;
    }


    /**
     * Runs one SQL statement in its own transaction; null or empty SQL is ignored. Nothing is
     * returned, so a caller cannot tell a caught failure from success except through the error
     * log.
     */
    @Override
    public void execSql(String sql) {
        if (TextUtils.isEmpty(sql)) {
            return;
        }
        debugLog("execSQL", sql);
        long startTime = System.currentTimeMillis();
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return;
        }
        SQLiteDatabase writeDatabase = null;
        try {
            writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return;
            }
            writeDatabase.beginTransaction();
            writeDatabase.execSQL(sql);
            writeDatabase.setTransactionSuccessful();
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|execSQL|" + "Exception"});
        } finally {
            try {
                if (writeDatabase != null && writeDatabase.inTransaction()) {
                    writeDatabase.endTransaction();
                }
            } catch (IllegalStateException stateException) {
                AppLogger.logError(true, TAG, new Object[]{"|execSQL|" + "IllegalStateException"});
            }
            instance.closeDatabase();
        }
        log(sql, "execSQL", true, System.currentTimeMillis() - startTime);
    }

    /**
     * Runs sql through rawQuery and returns the first Long value found in the first result row,
     * narrowed to int. For SELECT COUNT(*) over 42 rows the row map holds one Long 42, and 42 is
     * returned. If the row has several integer columns, HashMap iteration order decides which one
     * wins. No rows, no integer column, or a failed query gives -1. A count above
     * Integer.MAX_VALUE wraps through intValue, so 4294967301 becomes 5.
     */
    @Override
    public int countQuery(String sql, String[] args) {
        debugLog("countQuery", " sql=", sql, " selectionArgs=", StringUtils2.concatStrings(args));
        if (sql == null) {
            return -1;
        }
        List<Map<String, Object>> rawQueryResult = rawQuery(sql, args);
        if (rawQueryResult.isEmpty()) {
            return -1;
        }
        Map<String, Object> valueMap = ListUtils.getFirstElement(rawQueryResult);
        if (valueMap == null || valueMap.isEmpty()) {
            return -1;
        }
        Set<Map.Entry<String, Object>> entrySet = valueMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            if (entry == null) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof Long) {
                Long longValue = (Long) value;
                return longValue.intValue();
            }
        }
        return -1;
    }


    /**
     * Deletes matching rows and returns how many were removed, or -1 for a null table, a missing
     * helper or database, or a caught exception. On success the count is returned from inside try,
     * so the timing log after finally runs only after a caught exception.
     */
    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {

        debugLog("delete", " table=", table, " selection=", whereClause, " selectionArgs="
                , StringUtils2.concatStrings(whereArgs));
        if (table == null) {
            return -1;
        }
        long startTime = System.currentTimeMillis();
        int deleteRet = -1;
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return deleteRet;
        }
        try {
            SQLiteDatabase writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return deleteRet;
            }
            return writeDatabase.delete(table, whereClause, whereArgs);
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|delete|" + "Exception"});
        } finally {
            instance.closeDatabase();
        }
        log(table, "delete", true, System.currentTimeMillis() - startTime);
        return deleteRet;
    }

    /**
     * Inserts one row and returns its new row id, or -1 on any failure; nullColumnHack is passed
     * to SQLiteDatabase.insert unchanged.
     */
    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        debugLog("insert", " table=", table, " nullColumnHack=", nullColumnHack, " initialValues=", values);
        if (table == null) {
            return -1;
        }
        long startTime = System.currentTimeMillis();
        long insertRet = -1;
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return insertRet;
        }
        try {
            SQLiteDatabase writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return insertRet;
            }
            insertRet = writeDatabase.insert(table, nullColumnHack, values);
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|insert|" + "Exception"});
        } finally {
            instance.closeDatabase();
        }
        log(table, "insert", true, System.currentTimeMillis() - startTime);
        return insertRet;
    }


    /**
     * Reads rows either from a content provider or from the local database, depending on the
     * RESERVER_PREFIX check, and always returns a non-null list that is empty on failure or on a
     * null or empty table. The provider path leaves instance null, so closeDatabase is called only
     * when the helper was actually used.
     */
    @Override
    public List<Map<String, Object>> query(String table, String[] columns, String selection, String[] selectionArgs) {
        debugLog("query", " table=", table, " selection=", selection, " selectionArgs=", StringUtils2.concatStrings(selectionArgs));
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        DataBaseHelper instance = null;
        boolean isSuccess = true;
        List<Map<String, Object>> list = null;
        try {
            list = new ArrayList<>(10);
            if (TextUtils.isEmpty(table)) {
                return list;
            }
            SQLiteDatabase readableDatabase = null;
            // query from database
            if (table.startsWith(RESERVER_PREFIX)) {
                ContentResolver resolver = AppContextHelper.getContentResolver();
                if (resolver == null) {
                    return list;
                }
                // A provider that returns a null cursor leaves the list empty, because getDataList
                // ignores null.
                cursor = resolver.query(Uri.parse(table), columns, selection, selectionArgs, null);
            } else {
                instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
                if (instance == null) {
                    return list;
                }
                readableDatabase = instance.getDatabase();
                if (readableDatabase == null) {
                    return list;
                }
                // No groupBy, having or orderBy is applied, so row order is whatever SQLite
                // returns.
                cursor = readableDatabase.query(table, columns, selection, selectionArgs, null, null, null);
            }
            // cursor packet database constracts a collection
            getDataList(cursor, list);
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|query|" + "Exception"});
            isSuccess = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (instance != null) {
                instance.closeDatabase();
            }
        }
        // calculate query time
        log(table, "query", isSuccess, System.currentTimeMillis() - startTime);
        return list;
    }

    /**
     * Runs arbitrary SQL with positional arguments and returns each row as a map built by
     * getRawQueryDataList. The list is non-null and is empty when the helper or database is
     * missing or the query throws. The timing label is the fixed text rawQuery, not the SQL
     * itself.
     */
    @Override
    public List<Map<String, Object>> rawQuery(String sql, String[] selectionArgs) {
        debugLog("rawQuery", " sql=", sql, " selectionArgs=", selectionArgs);
        long startTime = System.currentTimeMillis();
        boolean isSuccess = true;
        List<Map<String, Object>> list = new ArrayList<>(10);
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return list;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = instance.getDatabase();
            if (readableDatabase == null) {
                return list;
            }
            cursor = readableDatabase.rawQuery(sql, selectionArgs);
            getRawQueryDataList(cursor, list);
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|rawQuery|" + "Exception"});
            isSuccess = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            instance.closeDatabase();
        }
        log("rawQuery", "rawQuery", isSuccess, System.currentTimeMillis() - startTime);
        return list;
    }

    /**
     * Applies initialValues to rows matching the where clause and returns the number of rows
     * changed, or -1 when the table is null, the helper or database is missing, or an exception is
     * caught. The timing log always reports success.
     */
    @Override
    public int update(String table, ContentValues initialValues, String whereClause, String[] whereArgs) {
        debugLog("update", " table=", table, " initialValues=", initialValues, " selection=", whereClause, " selectionArgs="
                , StringUtils2.concatStrings(whereArgs));
        if (table == null) {
            return -1;
        }
        long startTime = System.currentTimeMillis();
        int updateRet = -1;
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return updateRet;
        }
        try {
            SQLiteDatabase writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return updateRet;
            }
            updateRet = writeDatabase.update(table, initialValues, whereClause, whereArgs);
            // Logged whenever update returns without throwing, including when it matched zero
            // rows.
            AppLogger.logInfo(true, TAG, new Object[]{"update success"});
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|update|" + "Exception"});
        } finally {
            instance.closeDatabase();
        }
        log(table, "update", true, System.currentTimeMillis() - startTime);
        return updateRet;
    }

    /**
     * Same routing and result shape as the four-argument query, with orderBy passed as the sort
     * order to both the ContentResolver and SQLiteDatabase.query. A null orderBy leaves the order
     * unspecified.
     */
    @Override
    public List<Map<String, Object>> query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        debugLog("query", " table=", table, " selection=", selection, " selectionArgs=", StringUtils2.concatStrings(selectionArgs), " orderBy=", orderBy);
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        DataBaseHelper instance = null;
        boolean isSuccess = true;
        List<Map<String, Object>> dataList = new ArrayList<>(10);
        try {
            if (TextUtils.isEmpty(table)) {
                return dataList;
            }
            SQLiteDatabase readableDatabase = null;
            // query from database
            if (table.startsWith(RESERVER_PREFIX)) {
                ContentResolver resolver = AppContextHelper.getContentResolver();
                if (resolver == null) {
                    return dataList;
                }
                cursor = resolver.query(Uri.parse(table), columns, selection, selectionArgs, orderBy);
            } else {
                instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
                if (instance == null) {
                    return dataList;
                }
                readableDatabase = instance.getDatabase();
                if (readableDatabase == null) {
                    return dataList;
                }
                cursor = readableDatabase.query(table, columns, selection, selectionArgs, null, null, orderBy);
            }
            // cursor packet database constracts a collection
            getDataList(cursor, dataList);
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|query|" + "Exception"});
            isSuccess = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (instance != null) {
                instance.closeDatabase();
            }
        }
        // calculate query time
        log(table, "query", isSuccess, System.currentTimeMillis() - startTime);
        return dataList;
    }


    /**
     * Deletes the rows matching deleteWhereClause and then inserts every entry of list, all in one
     * transaction, so readers never see the table between the two steps. It returns the row id of
     * the last insert. A null list only deletes and returns -1. Unlike batchInsert, null entries
     * are passed to insert as they are.
     */
    @Override
    public long deleteAndInsert(String table, List<ContentValues> list, String deleteWhereClause
            , String[] deleteWhereArgs) {
        debugLog("deleteAndInsert", " table=", table, " list=", list, " deleteWhereClause="
                , deleteWhereClause, " deleteWhereArgs=", StringUtils2.concatStrings(deleteWhereArgs));
        if (table == null) {
            return -1;
        }
        long startTime = System.currentTimeMillis();
        long insertRet = -1;
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return insertRet;
        }
        SQLiteDatabase writeDatabase = null;
        try {
            writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return insertRet;
            }
            writeDatabase.beginTransaction();
            // The delete's row count is discarded; only insert results decide the return value.
            writeDatabase.delete(table, deleteWhereClause, deleteWhereArgs);
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ContentValues value = list.get(i);
                    insertRet = writeDatabase.insert(table, null, value);
                }
            }
            writeDatabase.setTransactionSuccessful();
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|deleteAndInsert|" + "Exception"});
            insertRet = -1;
        } finally {
            try {
                if (writeDatabase != null && writeDatabase.inTransaction()) {
                    writeDatabase.endTransaction();
                }
            } catch (IllegalStateException stateException) {
                AppLogger.logError(true, TAG, new Object[]{"|deleteAndInsert|" + "IllegalStateException"});
            }
            instance.closeDatabase();
        }
        log(table, "deleteAndInsert", true, System.currentTimeMillis() - startTime);
        return insertRet;
    }


    /**
     * Replaces rows pairwise: for each index i it deletes rows matching whereClause with
     * whereArgsList[i], then inserts list[i], all inside one transaction. The two lists must be
     * non-null and equal in length, or nothing runs and false is returned. True means the
     * transaction committed, not that every insert produced a row. For two pairs with args {"a"}
     * and {"b"}, the order is delete a, insert row 0, delete b, insert row 1, so a later delete
     * can remove a row inserted earlier if it matches.
     */
    @Override
    public boolean batchUpdate(String table, List<ContentValues> list, String whereClause, List<String[]> whereArgsList) {
        debugLog("batchUpdate", " table=", table, " contentValues=", list,
                " selection=", whereClause, " selectionArgs=", StringUtils2.joinStringArrays(whereArgsList));
        if (table == null || list == null || whereArgsList == null) {
            return false;
        }
        if (list.size() != whereArgsList.size()) {
            return false;
        }
        long startTime = System.currentTimeMillis();
        boolean isSuccess = false;
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return false;
        }
        SQLiteDatabase writeDatabase = null;
        try {
            writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return false;
            }
            writeDatabase.beginTransaction();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ContentValues values = list.get(i);
                // The same index is used for both lists, which is why the sizes were checked equal
                // above.
                String[] whereArgs = whereArgsList.get(i);
                writeDatabase.delete(table, whereClause, whereArgs);
                writeDatabase.insert(table, null, values);
            }
            writeDatabase.setTransactionSuccessful();
            isSuccess = true;
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|batchUpdate|Exception"});
        } finally {
            try {
                if (writeDatabase != null && writeDatabase.inTransaction()) {
                    writeDatabase.endTransaction();
                }
            } catch (IllegalStateException stateException) {
                AppLogger.logError(true, TAG, new Object[]{"|batchUpdate|IllegalStateException"});
            }
            instance.closeDatabase();
        }
        log(table, "batchUpdate", isSuccess, System.currentTimeMillis() - startTime);
        return isSuccess;
    }

    /**
     * Runs the same where clause once per argument array inside one transaction and returns the
     * count from the last delete only, not the sum. Deletes removing 2, 0 and 1 rows return 1. A
     * null whereArgsList commits an empty transaction and returns -1, and any caught exception
     * rolls all deletes back and also returns -1.
     */
    @Override
    public int batchDelete(String table, String whereClause, List<String[]> whereArgsList) {
        debugLog("batchDelete", " table=", table, " selection=", whereClause, " selectionArgsList=",
                StringUtils2.joinStringArrays(whereArgsList));
        if (table == null) {
            return -1;
        }
        long startTime = System.currentTimeMillis();
        int deleteRet = -1;
        DataBaseHelper instance = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
        if (instance == null) {
            return deleteRet;
        }
        SQLiteDatabase writeDatabase = null;
        try {
            writeDatabase = instance.getDatabase();
            if (writeDatabase == null) {
                return deleteRet;
            }
            writeDatabase.beginTransaction();
            if (whereArgsList != null) {
                int size = whereArgsList.size();
                for (int i = 0; i < size; i++) {
                    String[] whereArgs = whereArgsList.get(i);
                    deleteRet = writeDatabase.delete(table, whereClause, whereArgs);
                }
            }
            writeDatabase.setTransactionSuccessful();
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException exception) {
            AppLogger.logError(true, TAG, new Object[]{"|batchDelete|" + "Exception"});
            deleteRet = -1;
        } finally {
            try {
                if (writeDatabase != null && writeDatabase.inTransaction()) {
                    writeDatabase.endTransaction();
                }
            } catch (IllegalStateException stateException) {
                AppLogger.logError(true, TAG, new Object[]{"|batchDelete|" + "IllegalStateException"});
            }
            instance.closeDatabase();
        }
        log(table, "batchDelete", true, System.currentTimeMillis() - startTime);
        return deleteRet;
    }

    /**
     * Receives the table or label, the action name, the success flag and the elapsed milliseconds,
     * which each caller computes as currentTimeMillis minus its start time. An empty table returns
     * at once.
     */
    private void log(String table, String action, boolean result, long useTime) {
        if (TextUtils.isEmpty(table)) {
            return;
        }
    }

    /**
     * Takes alternating labels and values from each public method before it does any work, so it
     * sees raw arguments, including nulls.
     */
    private void debugLog(Object... args) {
    }
}
