/*
 * Wraps SQLiteDatabase queries, inserts, updates and deletes. A null database, or a caught SQLite,
 * argument or state exception, becomes an empty list or -1 instead of an exception, and failures
 * are logged to file under one tag. Query results are lists of maps from column name to value,
 * filled by fillRows or by rawQuery's own loop. countQuery builds on rawQuery, and deleteAndInsert
 * puts a delete and a batch of inserts into one transaction.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.CollectionUtil2;
import cafebabe.SharedHelpers;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseUtil {
    /**
     * Keys of the map passed to the four-argument query.
     */
    public static final String TABLE = "table";
    public static final String SELECTION = "selection";
    public static final String GROUP_BY = "groupBy";
    public static final String HAVING = "having";
    public static final String ORDER_BY = "orderBy";

    static {
        new ConcurrentHashMap<>();
    }

    /**
     * Short form with no grouping, having or ordering; each of those is passed to
     * SQLiteDatabase.query as null.
     */
    public static List<Map<String, Object>> query(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs) {
        Map newMapPair = SharedHelpers.newMapPair(TABLE, table, SELECTION, selection);
        newMapPair.put(GROUP_BY, null);
        newMapPair.put(HAVING, null);
        newMapPair.put(ORDER_BY, null);
        return query(database, columns, selectionArgs, newMapPair);
    }

    /**
     * Returns an empty list for a null map or database. When an exception hits while reading, the
     * list keeps the rows read before it, because fillRows adds each row as it goes.
     */
    public static List<Map<String, Object>> query(SQLiteDatabase database, String[] columns, String[] selectionArgs, Map<String, String> map) {
        List<Map<String, Object>> arrayList = new ArrayList<>();
        if (map == null) {
            return arrayList;
        }
        String table = map.get(TABLE);
        String selection = map.get(SELECTION);
        String groupBy = map.get(GROUP_BY);
        String having = map.get(HAVING);
        String orderBy = map.get(ORDER_BY);
        CollectionUtil2.checkArgs(selectionArgs);
        long currentTimeMillis = System.currentTimeMillis();
        if (database == null) {
            return arrayList;
        }
        Cursor cursor = null;
        try {
            cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            fillRows(arrayList, cursor, cursor.getColumnCount());
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException e) {
            Log.error(true, "Sql_SmartHomeDatabase", new Object[]{"|query|Exception,", table});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        currentTimeMillis = System.currentTimeMillis();
        return arrayList;
    }

    /**
     * Returns the new row id, or -1 for a null database or a caught exception; -1 is also what
     * SQLiteDatabase.insert returns when it fails.
     */
    public static long insert(SQLiteDatabase database, String table, String nullColumnHack, ContentValues contentValues) {
        long rowId;
        long currentTimeMillis = System.currentTimeMillis();
        if (database == null) {
            rowId = -1;
            return rowId;
        }
        rowId = -1;
        try {
            rowId = database.insert(table, nullColumnHack, contentValues);
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException e) {
            Log.error(true, "Sql_SmartHomeDatabase", new Object[]{"|insert|Exception,", table});
        }
        currentTimeMillis = System.currentTimeMillis();
        return rowId;
    }

    /**
     * Returns the number of rows changed, or -1 for a null database or a caught exception.
     */
    public static int update(SQLiteDatabase database, String table, ContentValues contentValues, String whereClause, String[] whereArgs) {
        CollectionUtil2.checkArgs(whereArgs);
        long currentTimeMillis = System.currentTimeMillis();
        int i = -1;
        if (database == null) {
            return -1;
        }
        try {
            i = database.update(table, contentValues, whereClause, whereArgs);
            Log.warn(true, "Sql_SmartHomeDatabase", new Object[]{"update success"});
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException e) {
            Log.error(true, "Sql_SmartHomeDatabase", new Object[]{"|update|Exception,", table});
        }
        currentTimeMillis = System.currentTimeMillis();
        return i;
    }

    /**
     * Also returns -1 for an empty table name, without touching the database.
     */
    public static int delete(SQLiteDatabase database, String table, String whereClause, String[] whereArgs) {
        CollectionUtil2.checkArgs(whereArgs);
        long currentTimeMillis = System.currentTimeMillis();
        if (database != null && !TextUtils.isEmpty(table)) {
            try {
                return database.delete(table, whereClause, whereArgs);
            } catch (SQLiteException | IllegalArgumentException | IllegalStateException e) {
                Log.error(true, "Sql_SmartHomeDatabase", new Object[]{"|delete|Exception,", table});
                currentTimeMillis = System.currentTimeMillis();
                return -1;
            }
        }
        return -1;
    }

    /**
     * The delete and all the inserts are committed together or not at all.
     */
    public static long deleteAndInsert(SQLiteDatabase database, String table, List<ContentValues> rows, String whereClause, String[] whereArgs) {
        long insert;
        CollectionUtil2.checkArgs(whereArgs);
        long result = -1;
        long currentTimeMillis = System.currentTimeMillis();
        if (database == null) {
            return -1;
        }
        try {
            database.beginTransaction();
            database.delete(table, whereClause, whereArgs);
            insert = -1;
            if (rows != null) {
                int size = rows.size();
                for (int i = 0; i < size; i++) {
                    long rowId = database.insert(table, null, rows.get(i));
                    // Returning here skips setTransactionSuccessful, so endTransaction in the
                    // finally block rolls back the delete and any earlier inserts.
                    if (rowId == -1) {
                        return -1;
                    }
                    insert += rowId;
                }
            }
            database.setTransactionSuccessful();
            result = insert;
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException e) {
            Log.error(true, "Sql_SmartHomeDatabase", new Object[]{"|deleteAndInsert|Exception,", table});
        } finally {
            // Runs on success, on failure and on the early return, so the transaction never stays
            // open.
            if (database.inTransaction()) {
                database.endTransaction();
            }
            currentTimeMillis = System.currentTimeMillis();
        }
        return result;
    }

    /**
     * Maps integer columns to Long, float columns to Double and everything else through getString.
     */
    public static List<Map<String, Object>> rawQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        List<Map<String, Object>> arrayList = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        if (database == null) {
            return arrayList;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
            int columnCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                Map<String, Object> hashMap = new HashMap<>();
                for (int i = 0; i < columnCount; i++) {
                    Object value;
                    // 1 and 2 are the Cursor.FIELD_TYPE_INTEGER and FIELD_TYPE_FLOAT constants.
                    switch (cursor.getType(i)) {
                        case 1:
                            value = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            value = Double.valueOf(cursor.getDouble(i));
                            break;
                        default:
                            value = cursor.getString(i);
                            break;
                    }
                    hashMap.put(cursor.getColumnName(i), value);
                }
                arrayList.add(hashMap);
            }
        } catch (SQLiteException | IllegalArgumentException | IllegalStateException e) {
            Log.error(true, "Sql_SmartHomeDatabase", "|rawQuery|Exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        currentTimeMillis = System.currentTimeMillis();
        return arrayList;
    }

    /**
     * Expects exactly one row with exactly one Long column, as from SELECT COUNT(*), and narrows
     * that Long to int. Any other shape gives -1, and so does a null database, because rawQuery
     * then returns an empty list.
     */
    public static int countQuery(SQLiteDatabase database, String sql, String[] selectionArgs) {
        CollectionUtil2.checkArgs(selectionArgs);
        List<Map<String, Object>> rows = rawQuery(database, sql, selectionArgs);
        if (rows.size() != 1) {
            return -1;
        }
        Map<String, Object> map = rows.get(0);
        if (map == null || map.size() != 1) {
            return -1;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Long) {
                return ((Long) value).intValue();
            }
        }
        return -1;
    }

    /**
     * Reads the cursor from its current position to the end without closing it. Float columns
     * become Float here, unlike rawQuery's Double, so they keep less precision.
     */
    public static void fillRows(List<Map<String, Object>> rows, Cursor cursor, int columnCount) {
        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<>();
            for (int i = 0; i < columnCount; i++) {
                Object value;
                switch (cursor.getType(i)) {
                    case 1:
                        value = Long.valueOf(cursor.getLong(i));
                        break;
                    case 2:
                        value = Float.valueOf(cursor.getFloat(i));
                        break;
                    default:
                        value = cursor.getString(i);
                        break;
                }
                map.put(cursor.getColumnName(i), value);
            }
            rows.add(map);
        }
    }
}
