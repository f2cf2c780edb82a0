/*
 * Stores and reads CustomerDataTable records in a SQLite table. Each row is identified by id,
 * name, key and homeId, and its value is encrypted with AesCryptUtils on write and decrypted on
 * read. Every public operation opens the database from the shared DataBaseHelper into mDb, works
 * on it, and closes it in a finally block, so mDb is non-null only during a call. Filters add one
 * "column = ?" term per non-empty argument, and getContentValues writes only non-empty fields, so
 * empty fields are neither matched nor overwritten.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.List;

/**
 * Table operation of element database
 *
 */
public class CustomerDataManager {
    /**
     * Returned by delete() when the database cannot be opened or the delete throws; it is never a
     * real row count.
     */
    public static final int INVALID_VALUE = -1;
    /**
     * Threshold compared with Cursor.getCount(); a count above it means at least one row matched.
     */
    public static final int MINIMAL_SIZE = 0;
    /**
     * Builds a unique index over the four identifying columns. Where that index exists, a second
     * insert with the same id, name, key and homeId fails, and the private insert then updates the
     * existing row instead.
     */
    public static final String ALTER_UNION_UNIQUE =
            "create unique index identify on CustomerDataTable(id,name,key,homeId)";

    /**
     * ID
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 设备ID
     */
    public static final String COLUMN_DATA_ID = "id";

    /**
     * 设备元素名称
     */
    public static final String COLUMN_NAME = "name";

    /**
     * 键名
     */
    public static final String COLUMN_KEY = "key";

    /**
     * 值
     */
    public static final String COLUMN_VALUE = "value";

    /**
     * homeId
     */
    public static final String COLUMN_HOME_ID = "homeId";

    /**
     * The name of the database table in which customer data is stored.
     */
    public static final String DATABASE_TABLE = "CustomerDataTable";

    /**
     * COLUMNS IN TABLE
     */
    public static final String[] COLUMNS = new String[]{
        COLUMN_ID,
        COLUMN_DATA_ID,
        COLUMN_NAME,
        COLUMN_KEY,
        COLUMN_VALUE,
        COLUMN_HOME_ID
    };

    /**
     * Create table statement
     */
    public static final String CREATE_TABLE_SQL = ""
        + "create table "
        + " IF NOT EXISTS "
        + DATABASE_TABLE
        + "("
        + COLUMN_ID + " integer primary key autoincrement,"
        + COLUMN_DATA_ID + " NVARCHAR(128),"
        + COLUMN_NAME + " NVARCHAR(128),"
        + COLUMN_KEY + " NVARCHAR(128) ,"
        + COLUMN_VALUE + " text,"
        + COLUMN_HOME_ID + " NVARCHAR(128)"
        + ")";

    public static final String TAG = CustomerDataManager.class.getSimpleName();

    /**
     * Taken once in the constructor; open() and close() go through it on every operation.
     */
    public DataBaseHelper mDbHelper;
    /**
     * Set by open() and cleared by close(). Each method checks it for null after open() and treats
     * null as an unavailable database.
     */
    public SQLiteDatabase mDb;

    public CustomerDataManager() {
        mDbHelper = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
    }

    /**
     * Open the open abstract class DATABASE
     */
    public void open() {
        mDb = mDbHelper.getDatabase();
    }

    public void close() {
        // Clearing mDb afterwards stops a later step from using a handle the helper has closed.
        mDbHelper.closeDatabase();
        mDb = null;
    }

    /**
     * delete the data
     *
     * @param id
     * @param name
     * @param key
     * @param homeId
     */
    public void delete(String id, String name, String key, String homeId) {
        // Each non-empty argument adds an equality term, joined by "and". For example, id "d1" and
        // key "k" give "id = ? and key = ?" with args [d1, k]. If all four arguments are empty the
        // where text is empty, and SQLiteDatabase.delete then removes every row of the table.
        try {
            open();
            if (mDb != null) {
                StringBuilder whereText = new StringBuilder();
                List<String> args = ListUtils.newArrayList();
                if (!TextUtils.isEmpty(id)) {
                    whereText.append(COLUMN_DATA_ID).append(" = ?");
                    args.add(id);
                }
                appendColumn(args, whereText, name, COLUMN_NAME);
                appendColumn(args, whereText, key, COLUMN_KEY);
                appendColumn(args, whereText, homeId, COLUMN_HOME_ID);
                String[] whereArgs = args.toArray(new String[0]);
                mDb.delete(CustomerDataManager.DATABASE_TABLE, whereText.toString(), whereArgs);
            }
        } catch (SQLiteException exception) {
            // Failures are only logged and the method returns normally, so callers cannot tell
            // whether any rows were removed.
            AppLogger.error(true, TAG, " delete() SQLiteException ");
        } finally {
            close();
        }
    }

    /**
     * insert the data
     *
     * @param list element database table
     */
    public void insert(List<CustomerDataTable> list) {
        // A null or empty list returns at once without opening the database.
        if (list == null || list.isEmpty()) {
            return;
        }
        open();
        if (mDb == null) {
            return;
        }
        // All rows go in one transaction. setTransactionSuccessful is reached only if every insert
        // returns, so an SQLiteException escaping the private insert makes endTransaction roll
        // back the whole batch.
        mDb.beginTransaction();
        try {
            for (CustomerDataTable table : list) {
                insert(table, mDb);
            }
            mDb.setTransactionSuccessful();
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, " insert() SQLiteException");
        } finally {
            // mDb is still the handle opened above, because close() runs only after the
            // transaction has ended.
            if (mDb != null) {
                mDb.endTransaction();
            }
            close();
        }
    }

    /**
     * insertModelData
     *
     * @param table insert one data
     */
    public void insertData(CustomerDataTable table) {
        if (table == null) {
            return;
        }
        try {
            open();
            if (mDb != null) {
                // Writes a single row without a transaction; a duplicate goes through the same
                // insert-then-update fallback as the batch path.
                insert(table, mDb);
            }
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, " insert() SQLiteException");
        } finally {
            close();
        }
    }

    /**
     * delete the data
     */
    public int delete() {
        // Removes all rows and returns SQLite's count of deleted rows. It returns INVALID_VALUE
        // when the database is unavailable or the delete throws, and close() runs after the return
        // value is computed.
        try {
            open();
            if (mDb == null) {
                return INVALID_VALUE;
            }
            return mDb.delete(CustomerDataManager.DATABASE_TABLE, null, null);
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, " CustomerDataManager | delete() SQLiteException");
            return INVALID_VALUE;
        } finally {
            close();
        }
    }

    /**
     * update data
     *
     * @param table element database table
     */
    public void update(CustomerDataTable table) {
        if (table == null) {
            return;
        }
        try {
            open();
            if (mDb == null) {
                return;
            }
            // The row is found by the table's own identifying fields, each used only when
            // non-empty. If all four are empty, the where text is empty and every row is updated.
            StringBuilder whereText = new StringBuilder();
            List<String> args = ListUtils.newArrayList();
            if (!TextUtils.isEmpty(table.getId())) {
                whereText.append(COLUMN_DATA_ID).append(" = ?");
                args.add(table.getId());
            }
            appendColumn(args, whereText, table.getName(), COLUMN_NAME);
            appendColumn(args, whereText, table.getKey(), COLUMN_KEY);
            appendColumn(args, whereText, table.getHomeId(), COLUMN_HOME_ID);
            String[] whereArgs = args.toArray(new String[0]);
            // Only non-empty fields are written, so an empty value in table leaves the stored
            // value unchanged rather than clearing it. A non-empty value is stored encrypted.
            ContentValues contentValues = getContentValues(table);
            mDb.update(DATABASE_TABLE, contentValues, whereText.toString(), whereArgs);
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, " update() SQLiteException");
        } finally {
            close();
        }
    }

    /**
     * query data list by the field
     *
     * @param deviceId
     * @param modelId
     * @param key
     * @param homeId
     * @param value
     * @return data list
     */
    public List<CustomerDataTable> get(String deviceId, String modelId, String key, String homeId, String value) {
        // Returns the matching rows with values decrypted. It returns an empty list when the
        // database is unavailable, nothing matches, or the query throws.
        Cursor cursor = null;
        List<CustomerDataTable> customerDataTables;
        try {
            open();
            if (mDb == null) {
                return ListUtils.emptyArrayList();
            }
            StringBuilder whereText = new StringBuilder();
            List<String> args = ListUtils.newArrayList();
            if (!TextUtils.isEmpty(deviceId)) {
                whereText.append(COLUMN_DATA_ID).append(" = ?");
                args.add(deviceId);
            }
            appendColumn(args, whereText, modelId, COLUMN_NAME);
            appendColumn(args, whereText, key, COLUMN_KEY);
            appendColumn(args, whereText, homeId, COLUMN_HOME_ID);
            // The stored value is ciphertext, so the value filter is applied to the decrypted rows
            // below instead of in the query.
            String[] whereArgs = args.toArray(new String[0]);
            cursor = mDb.query(DATABASE_TABLE, COLUMNS, whereText.toString(), whereArgs, null, null, null);
            // A cursor with rows gets a fresh list; if every row fails the value filter, that new
            // list is returned empty.
            if (cursor != null && cursor.getCount() > MINIMAL_SIZE) {
                customerDataTables = ListUtils.newArrayList();
                while (cursor.moveToNext()) {
                    CustomerDataTable customerDataTable = getTable(cursor);
                    // An empty value applies no filter; otherwise a row is kept only on exact,
                    // case-sensitive equality with its decrypted value.
                    if (TextUtils.isEmpty(value) || value.equals(customerDataTable.getValue())) {
                        customerDataTables.add(customerDataTable);
                    }
                }
                return customerDataTables;
            }
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, " CustomerDataManager | getUser() SQLiteException");
            return ListUtils.emptyArrayList();
        } finally {
            // The cursor is closed before close() releases the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return ListUtils.emptyArrayList();
    }

    /**
     * Appends "column = ?" for a non-empty value, prefixing " and " only when whereText already
     * holds a term. The value passed as modelId is added to args in the same step, so placeholders
     * and arguments stay in the same order. A null whereText or args, or an empty column name or
     * value, leaves both untouched.
     */
    private void appendColumn(List<String> args, StringBuilder whereText, String modelId, String columnName) {
        if (whereText == null || TextUtils.isEmpty(columnName)) {
            return;
        }
        if (args == null || TextUtils.isEmpty(modelId)) {
            return;
        }
        if (whereText.length() <= 0) {
            whereText.append(columnName + " = ?");
        } else {
            whereText.append(" and " + columnName + " = ?");
        }
        args.add(modelId);
    }

    /**
     * Tries a plain insert first. When SQLite rejects it, the method looks for rows with the same
     * non-empty identifying fields and updates them with the same values. If none match, the row
     * is dropped after the log; if the query yields no cursor, the original exception is rethrown.
     */
    private void insert(CustomerDataTable table, SQLiteDatabase db) {
        ContentValues initialValues = getContentValues(table);
        try {
            // insertOrThrow throws instead of returning -1, which is what sends a rejected row
            // into the fallback below.
            db.insertOrThrow(CustomerDataManager.DATABASE_TABLE, null, initialValues);
        } catch (SQLiteException exception) {
            AppLogger.error(false, TAG, " insert() SQLiteException ");
            StringBuilder whereText = new StringBuilder();
            List<String> args = ListUtils.newArrayList();
            if (!TextUtils.isEmpty(table.getId())) {
                whereText.append(COLUMN_DATA_ID).append(" = ?");
                args.add(table.getId());
            }
            appendColumn(args, whereText, table.getName(), COLUMN_NAME);
            appendColumn(args, whereText, table.getKey(), COLUMN_KEY);
            appendColumn(args, whereText, table.getHomeId(), COLUMN_HOME_ID);
            String[] whereArgs = args.toArray(new String[0]);
            // An SQLiteException from this query or the update below is not caught here and
            // propagates to the calling method.
            Cursor cursor = db.query(DATABASE_TABLE, COLUMNS, whereText.toString(), whereArgs, null, null, null);
            if (cursor == null) {
                throw exception;
            }
            // Updates only when a matching row exists; it never retries the insert.
            if (cursor.getCount() > MINIMAL_SIZE) {
                db.update(DATABASE_TABLE, initialValues, whereText.toString(), whereArgs);
            }
            cursor.close();
        }
    }

    /**
     * Columns whose field is null or empty are left out, so they stay NULL on insert and keep
     * their stored value on update.
     */
    private ContentValues getContentValues(CustomerDataTable table) {
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(table.getId())) {
            contentValues.put(COLUMN_DATA_ID, table.getId());
        }
        if (!TextUtils.isEmpty(table.getName())) {
            contentValues.put(COLUMN_NAME, table.getName());
        }
        if (!TextUtils.isEmpty(table.getKey())) {
            contentValues.put(COLUMN_KEY, table.getKey());
        }
        if (!TextUtils.isEmpty(table.getHomeId())) {
            contentValues.put(COLUMN_HOME_ID, table.getHomeId());
        }
        if (!TextUtils.isEmpty(table.getValue())) {
            contentValues.put(COLUMN_VALUE, AesCryptUtils.aesEncrypt(table.getValue()));
        }
        return contentValues;
    }

    /**
     * Reads columns by name, so the order in COLUMNS does not matter. The _id column is queried
     * but not copied, and decrypting the value here is what lets get compare plain text.
     */
    private CustomerDataTable getTable(Cursor cursor) {
        CustomerDataTable customerDataTable = new CustomerDataTable();
        customerDataTable.setId(cursor.getString(cursor.getColumnIndex(COLUMN_DATA_ID)));
        customerDataTable.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
        customerDataTable.setKey(cursor.getString(cursor.getColumnIndex(COLUMN_KEY)));
        customerDataTable.setHomeId(cursor.getString(cursor.getColumnIndex(COLUMN_HOME_ID)));
        customerDataTable.setValue(AesCryptUtils.aesDecrypt(cursor.getString(cursor.getColumnIndex(COLUMN_VALUE))));
        return customerDataTable;
    }
}
