/*
 * Stores string key–value pairs in the InternalStorage table through the shared
 * AppContextHelper.DB_OPERATOR, converting InternalStorageTable objects to ContentValues on writes
 * and query-result maps back to objects on reads. Every conversion consults isNeedAesProcess, so
 * values under the keys in AES_PROCESS_KEYS pass through aesEncrypt before writing and aesDecrypt
 * after reading, while other values are stored as given. setInternalStorage is the combined entry
 * point: it looks the key up with get and then calls update or insert.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.DatabaseOperator;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.StringUtils2;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class InternalStorageManger {
    public static final String TAG = InternalStorageManger.class.getSimpleName();

    public static final String SIMPLE_DATE_FORMAT = "yyyyMMdd'T'HHmmss'Z'";

    public static final String COLUMN_KEY = "key";

    public static final String COLUMN_VALUE = "value";

    public static final String[] COLUMNS = {
            COLUMN_KEY,
            COLUMN_VALUE,
    };

    /**
     * Keys matched exactly by TextUtils.equals in isNeedAesProcess whose values are encrypted when
     * written and decrypted when read; any other key, including null, has its value stored as
     * given.
     */
    public static final String[] AES_PROCESS_KEYS = {
            "cur_hilink_info2",
            "cur_hilink_info",
    };

    public static final String DATABASE_TABLE = "InternalStorage";

    // SimpleDateFormat is not thread safe, so each thread gets its own instance
    public static ThreadLocal<SimpleDateFormat> sDateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(SIMPLE_DATE_FORMAT);
        }
    };

    /**
     * key is the primary key, so the table holds at most one row per key; the 10 passed to
     * StringBuilder is only an initial capacity that grows as needed.
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder(10)
            .append("create table ")
            .append(" IF NOT EXISTS ")
            .append(DATABASE_TABLE)
            .append("(")
            .append(COLUMN_KEY)
            .append(" NVARCHAR(300) primary key not null,")
            .append(COLUMN_VALUE)
            .append(" NVARCHAR(300) not null")
            .append(")")
            .toString();

    public static final int LOOP_START_INDEX = 0;

    public static final long INSERT_COUNT_NONE = 0L;

    public static final int SIZE_MIN_VALUE = 0;

    public static final int DEFAULT_COUNT = 0;

    /**
     * Null data still yields an object, with key and value left null, and a column whose value is
     * not a String is skipped. The key must be set before the decryption step because
     * isNeedAesProcess decides on it.
     */
    public static InternalStorageTable getInternalStorageTable(Map<String, Object> data) {
        InternalStorageTable internalStorageTable = new InternalStorageTable();
        if (data == null) {
            return internalStorageTable;
        }
        if (data.get(COLUMN_KEY) instanceof String) {
            internalStorageTable.setKey((String) data.get(COLUMN_KEY));
        }
        if (data.get(COLUMN_VALUE) instanceof String) {
            internalStorageTable.setValue((String) data.get(COLUMN_VALUE));
        }
        if (isNeedAesProcess(internalStorageTable.getKey())) {
            internalStorageTable.setValue(AesCryptUtils.aesDecrypt(internalStorageTable.getValue()));
        }
        return internalStorageTable;
    }

    /**
     * Mirror of the read path: the value is encrypted only for keys in AES_PROCESS_KEYS, and the
     * key column is written as given so lookups by key match it.
     */
    public static ContentValues getContentValues(InternalStorageTable internalStorageTable) {
        ContentValues values = new ContentValues();
        if (internalStorageTable == null) {
            return values;
        }
        if (isNeedAesProcess(internalStorageTable.getKey())) {
            values.put(COLUMN_VALUE, AesCryptUtils.aesEncrypt(internalStorageTable.getValue()));
        } else {
            values.put(COLUMN_VALUE, internalStorageTable.getValue());
        }
        values.put(COLUMN_KEY, internalStorageTable.getKey());
        return values;
    }

    /**
     * Keeps input order and size; each map goes through getInternalStorageTable, so protected
     * values come back decrypted.
     */
    public static ArrayList<InternalStorageTable> convertToInternalStorageTable(List<Map<String, Object>> dataList) {
        if (StringUtils2.isListEmpty(dataList)) {
            return ListUtils.emptyArrayList();
        }
        int size = dataList.size();
        ArrayList<InternalStorageTable> internalStorageList = new ArrayList<>(size);
        for (int i = LOOP_START_INDEX; i < size; i++) {
            internalStorageList.add(getInternalStorageTable(dataList.get(i)));
        }
        return internalStorageList;
    }

    /**
     * Wraps the single row in a Vector and hands it, with a key = ? filter on the same key, to
     * deleteAndInsert, returning that call's result; a null argument returns 0 without touching
     * the database.
     */
    public static long deleteUpdate(InternalStorageTable internalStorageTable) {
        if (internalStorageTable == null) {
            return INSERT_COUNT_NONE;
        }
        Vector<ContentValues> valuesVector = new Vector<>(10);
        ContentValues values = InternalStorageManger.getContentValues(internalStorageTable);
        valuesVector.add(values);
        String whereClause = COLUMN_KEY + " = ?";
        String[] whereArgs = new String[]{internalStorageTable.getKey()};

        return AppContextHelper.DB_OPERATOR.deleteAndInsert(
                DATABASE_TABLE, valuesVector, whereClause, whereArgs);
    }

    public static ArrayList<InternalStorageTable> getAllInternalStorageTable() {
        // A raw select * returns the same key and value columns that getAll asks for by name, and
        // both paths decrypt through the same conversion.
        String sql = "select * from " + DATABASE_TABLE;
        DatabaseOperator db = AppContextHelper.DB_OPERATOR;
        return convertToInternalStorageTable(db.rawQuery(sql, null));
    }

    /**
     * Goes through deleteUpdate, so an existing key and a new one take the same deleteAndInsert
     * path.
     */
    public static long insert(InternalStorageTable internalStorageTable) {
        if (internalStorageTable == null) {
            return INSERT_COUNT_NONE;
        }
        return deleteUpdate(internalStorageTable);
    }

    public static boolean batchInsert(List<InternalStorageTable> internalStorageTables) {
        if (StringUtils2.isListEmpty(internalStorageTables)) {
            return false;
        }
        int size = internalStorageTables.size();
        List<ContentValues> valuesList = new ArrayList<>(size);
        List<String[]> whereArgsList = new ArrayList<>(size);
        // Null entries are skipped for both lists together, so valuesList and whereArgsList stay
        // aligned index by index for batchUpdate; if every entry is null, both lists are passed
        // empty.
        for (int i = LOOP_START_INDEX; i < size; i++) {
            InternalStorageTable internalStorageTable = internalStorageTables.get(i);
            if (internalStorageTable != null) {
                ContentValues values = getContentValues(internalStorageTable);
                String[] whereArgs = new String[]{internalStorageTable.getKey()};
                whereArgsList.add(whereArgs);
                valuesList.add(values);
            }
        }
        String whereClause = COLUMN_KEY + "= ?";
        DatabaseOperator db = AppContextHelper.DB_OPERATOR;
        return db.batchUpdate(DATABASE_TABLE, valuesList, whereClause, whereArgsList);
    }

    /**
     * Writes only the value column, encrypted for protected keys, to the row whose key matches,
     * and returns the operator's int result; a null argument returns 0.
     */
    public static int update(InternalStorageTable internalStorageTable) {
        if (internalStorageTable == null) {
            return DEFAULT_COUNT;
        }
        ContentValues values = new ContentValues();
        if (isNeedAesProcess(internalStorageTable.getKey())) {
            values.put(COLUMN_VALUE, AesCryptUtils.aesEncrypt(internalStorageTable.getValue()));
        } else {
            values.put(COLUMN_VALUE, internalStorageTable.getValue());
        }

        String whereClause = COLUMN_KEY + " = ?";
        String[] whereArgs = new String[]{internalStorageTable.getKey()};
        return AppContextHelper.DB_OPERATOR.update(DATABASE_TABLE, values, whereClause,
                whereArgs);
    }

    public static int delete() {
        AppLogger.logNewIntent(true, TAG, new Object[]{" delete all InternalStorageDB"});
        return AppContextHelper.DB_OPERATOR.delete(DATABASE_TABLE, null, null);
    }

    /**
     * A null key returns null before any query. Because key is the primary key, the query yields
     * at most one row, and getFirstElement takes it from the converted list.
     */
    public static InternalStorageTable get(String key) {
        String whereclause = COLUMN_KEY + " = ?";
        DatabaseOperator db = AppContextHelper.DB_OPERATOR;
        if (key == null) {
            return null;
        }
        String[] whereArgs = {
                key
        };
        return ListUtils.getFirstElement(
                convertToInternalStorageTable(db.query(DATABASE_TABLE, COLUMNS, whereclause, whereArgs)));
    }

    public static ArrayList<InternalStorageTable> getAll() {
        DatabaseOperator db = AppContextHelper.DB_OPERATOR;
        List<Map<String, Object>> results = db.query(DATABASE_TABLE, COLUMNS, null, null);
        return convertToInternalStorageTable(results);
    }

    /**
     * Runs a full get, including decryption for protected keys, only to test whether a row exists.
     */
    public static boolean isExist(String key) {
        InternalStorageTable table = get(key);
        return table != null;
    }

    public static void setInternalStorage(String key, String value) {
        // An empty key or a null value is ignored, but an empty-string value is stored. For
        // example, ("k", "v") with a row for k present calls update, and with none calls insert; a
        // result of 0 or less from either is only logged.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        InternalStorageTable internalStorageManger = new InternalStorageTable();
        internalStorageManger.setKey(key);
        internalStorageManger.setValue(value);
        if (isExist(key)) {
            long updateResult = update(internalStorageManger);
            if (updateResult <= 0) {
                AppLogger.logNewIntent(true, TAG, new Object[]{"setInternalStorage update <= 0"});
            }
        } else {
            long insertResult = insert(internalStorageManger);
            if (insertResult <= 0) {
                AppLogger.logNewIntent(true, TAG, new Object[]{"setInternalStorage insert <= 0"});
            }
        }
    }

    /**
     * A null key compares unequal to every entry, so it returns false.
     */
    public static boolean isNeedAesProcess(String key) {
        for (String processKeys : AES_PROCESS_KEYS) {
            if (TextUtils.equals(key, processKeys)) {
                return true;
            }
        }
        return false;
    }

    public static void deleteRouterKey() {
        AppLogger.logNewIntent(true, TAG, new Object[]{" deleteRouterKey enter"});
        // Starts at -1 so that the final log shows -1 when the delete throws SQLiteException;
        // other exception types are not caught here.
        int delete = -1;
        String keyWhereClause = COLUMN_KEY + "= ?";
        try {
            delete = AppContextHelper.DB_OPERATOR.delete(
                    DATABASE_TABLE, keyWhereClause, new String[]{"backup_aes_key"});
        } catch (SQLiteException e) {
            AppLogger.logNewList(false, TAG, new Object[]{"deleteRouterKey exception"});
        }
        AppLogger.logNewIntent(true, TAG, new Object[]{" deleteRouterKey count = ", delete});
    }
}
