/*
 * Stores string key/value pairs in the DomainTable SQLite table, using InternalStorageTable as the
 * row entity. Every access goes through the shared AppContextHelper.sDatabaseOperator, and each
 * method returns an empty list, null, false or 0 when that operator is null. setInternalStorage is
 * the usual write path. It looks the key up with get, then either updates the value in place or
 * inserts through deleteUpdate, which removes any row for the key before adding the new one. Query
 * results arrive as lists of column maps and are turned into entities by
 * convertToInternalStorageTable.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.StringUtils2;

import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 域名表的数据库管理类
 *
 */
public class DomainTableManager {
    public static final String TAG = DomainTableManager.class.getSimpleName();

    public static final String DATABASE_TABLE = "DomainTable";

    public static final String COLUMN_KEY = "key";

    public static final String COLUMN_VALUE = "value";

    /**
     * The key is the primary key, so at most one row exists per key. The value column is not null,
     * which is why setInternalStorage rejects a null value.
     */
    public static final String CREATE_TABLE_SQL = "create table "
            + " IF NOT EXISTS "
            + DATABASE_TABLE
            + "("
            + COLUMN_KEY 
            + " NVARCHAR(300) primary key not null,"
            + COLUMN_VALUE 
            + " NVARCHAR(300) not null"
            + ")";

    public static final String[] COLUMNS = new String[]{COLUMN_KEY, COLUMN_VALUE};

    public static final long INSERT_COUNT_NONE = 0;

    public static final int DEFAULT_COUNT = 0;

    public static final int SIZE_MIN_VALUE = 0;

    public static final int LOOP_START_INDEX = 0;

    /**
     * Ignores an empty or null key and a null value, but still stores an empty value string. A
     * failed write is only logged, not reported. Example: with no row for "k", get returns null,
     * so insert adds ("k", "v"); a second call with "w" finds the row and updates its value.
     */
    public static void setInternalStorage(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        InternalStorageTable table = new InternalStorageTable();
        table.setKey(key);
        table.setValue(value);
        if (isExist(key)) {
            long result = update(table);
            if (result <= SIZE_MIN_VALUE) {
                Logger.info(true, TAG, "setInternalStorage update <= 0");
            }
        } else {
            long result = insert(table);
            if (result <= SIZE_MIN_VALUE) {
                Logger.info(true, TAG, "setInternalStorage insert <= 0");
            }
        }
    }

    /**
     * 新增一条数据
     *
     * @param table 存储文件属性类
     * @return 新增结果
     */
    public static long insert(InternalStorageTable table) {
        if (table == null) {
            return DEFAULT_COUNT;
        }
        // Insert is a delete-then-insert. It therefore replaces an existing row for the same key
        // instead of hitting the primary key constraint.
        return deleteUpdate(table);
    }

    /**
     * 查询所有记录
     *
     * @return 结果
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<InternalStorageTable> getAll() {
        // Like the other methods, a missing database gives an empty result.
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        if (database == null) {
            return new ArrayList<>(10);
        }
        List<Map<String, Object>> list = database.query(DATABASE_TABLE,
                COLUMNS, null, null);
        return convertToInternalStorageTable(list);
    }

    public static boolean isExist(String key) {
        // Returns false when no row matches, and also when the key is null or the database is
        // missing, since get returns null in all those cases.
        return get(key) != null;
    }

    /**
     * 删除所有记录
     * @return 删除的记录总数
     */
    public static int delete() {
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        if (database == null) {
            return DEFAULT_COUNT;
        }
        // Null selection and arguments apply the delete to every row.
        return database.delete(DATABASE_TABLE, null, null);
    }

    /**
     * 更新操作
     *
     * @param table 实体
     * @return 影响的记录数
     */
    public static int update(InternalStorageTable table) {
        if (table == null) {
            return DEFAULT_COUNT;
        }
        // Only the value column is written and the key serves as the match. A key with no row
        // affects 0 rows, and nothing is inserted.
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_VALUE, table.getValue());
        final String columnSelFirstKey = COLUMN_KEY + " = ?";
        String[] where = {table.getKey()};
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        if (database == null) {
            return DEFAULT_COUNT;
        }
        return database.update(DATABASE_TABLE, cv, columnSelFirstKey, where);
    }

    /**
     * batchInsert
     *
     * @param insertTables InternalStorageTable
     * @return 批量更新结果
     */
    public static boolean batchInsert(List<InternalStorageTable> insertTables) {
        if (StringUtils2.isListEmpty(insertTables)) {
            return false;
        }
        int size = insertTables.size();
        ArrayList<ContentValues> contentValues = new ArrayList<>(size);
        ArrayList<String[]> strings = new ArrayList<>(size);
        // Despite its name, this builds one update per entity, each matched by its key. Null
        // entries are skipped for both lists together, so the n-th values still pair with the n-th
        // key argument.
        for (int index = LOOP_START_INDEX; index < size; index++) {
            InternalStorageTable table = insertTables.get(index);
            if (table != null) {
                ContentValues contentValue = getContentValues(table);
                strings.add(new String[]{table.getKey()});
                contentValues.add(contentValue);
            }
        }
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        if (database == null) {
            return false;
        }
        final String where = COLUMN_KEY + "= ?";
        return database.batchUpdate(DATABASE_TABLE, contentValues, where,
            strings);
    }

    /**
     * deleteUpdate
     * 1.删除 2.新增
     *
     * @param table InternalStorageTable
     * @return 影响的行数
     */
    public static long deleteUpdate(InternalStorageTable table) {
        if (table == null) {
            return DEFAULT_COUNT;
        }
        // Holds the single row to insert. The operator receives it as a collection alongside the
        // key selection used for the delete.
        Vector<ContentValues> insertContentValues = new Vector<>(10);
        insertContentValues.add(getContentValues(table));
        final String where = COLUMN_KEY + " = ?";
        final String[] whereValue = {table.getKey()};
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        if (database == null) {
            return DEFAULT_COUNT;
        }
        return database.deleteAndInsert(DATABASE_TABLE,
                insertContentValues, where, whereValue);
    }

    /**
     * convertToInternalStorageTable
     * 将查询到的Map转为实体集.
     *
     * @param list List
     * @return ArrayList
     */
    public static ArrayList<InternalStorageTable> convertToInternalStorageTable(List<Map<String, Object>> list) {
        ArrayList<InternalStorageTable> internalStorageTables = new ArrayList<>(10);
        // A null or empty query result yields an empty, non-null list, so callers can iterate
        // without checks.
        if (StringUtils2.isListEmpty(list)) {
            return internalStorageTables;
        }
        int size = list.size();
        for (int index = LOOP_START_INDEX; index < size; index++) {
            Map<String, Object> map = list.get(index);
            InternalStorageTable internalStorageTable = getInternalStorageTable(map);
            internalStorageTables.add(internalStorageTable);
        }
        return internalStorageTables;
    }

    public static InternalStorageTable getInternalStorageTable(Map<String, Object> map) {
        InternalStorageTable internalStorageTable = new InternalStorageTable();
        if (map == null) {
            return internalStorageTable;
        }
        // A column that is missing or is not a String leaves the matching field unset on the
        // entity instead of failing.
        if (map.get(COLUMN_KEY) instanceof String) {
            internalStorageTable.setKey((String) map.get(COLUMN_KEY));
        }
        if (map.get(COLUMN_VALUE) instanceof String) {
            internalStorageTable.setValue((String) map.get(COLUMN_VALUE));
        }

        return internalStorageTable;
    }

    /**
     * getContentValues
     *
     * @param table InternalStorageTable
     * @return ContentValues
     */
    public static ContentValues getContentValues(InternalStorageTable table) {
        ContentValues cv = new ContentValues();
        // A null entity gives empty ContentValues instead of throwing.
        if (table == null) {
            return cv;
        }
        cv.put(COLUMN_VALUE, table.getValue());
        cv.put(COLUMN_KEY, table.getKey());
        return cv;
    }

    /**
     * 查询接口
     *
     * @param key 查询的key
     * @return 返回的值
     */
    public static InternalStorageTable get(String key) {
        DatabaseOperator database = AppContextHelper.sDatabaseOperator;
        if (database == null || key == null) {
            Logger.debug(true, TAG, " database or key is null");
            return null;
        }
        final String where = COLUMN_KEY + " = ?";
        String[] whereValue = {key};
        // Because the key is the primary key, the query yields at most one row. That row is
        // returned, or null when there is none.
        return ListUtils.getFirstOrNull(convertToInternalStorageTable(database.query(DATABASE_TABLE, COLUMNS, where,
                whereValue)));
    }
}
