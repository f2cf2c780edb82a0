/*
 * Stores group records, each a user id, a group id and a group name, in one SQLite table through
 * one shared instance; the group name goes through AesCryptUtils.aesEncrypt on write and
 * aesDecrypt on read. Every public operation is synchronized on the instance and follows the same
 * order: check arguments, call open() to fetch the database from DataBaseHelper, run one insert,
 * query, update or delete, then close any cursor and call close() in finally. SQLiteException is
 * caught and turned into a return value (-1, false, null or an empty list), so callers must check
 * results instead of catching exceptions.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;
import cafebabe.Logger;

import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Access manager to group info table
 *
 */
public class GroupInfoTableManager {
    public static final String TAG = GroupInfoTableManager.class.getSimpleName();

    /**
     * Compared with Cursor.getCount() to detect a query that matched no rows.
     */
    public static final int CURSOR_EMPTY_COUNT = 0;

    /**
     * Returned by insert and update when the record is null or either id is empty; for update the
     * same 0 is also the count when no row matched.
     */
    public static final int TABLE_IS_NULL_ERROR = 0;

    /**
     * Returned for empty arguments, a null database or a caught SQLiteException;
     * SQLiteDatabase.insert itself also returns -1 when the row cannot be inserted.
     */
    public static final int DATABASE_OPERATION_EXCEPTION = -1;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile GroupInfoTableManager sInstance;

    public DataBaseHelper mDbHelper;

    /**
     * Set by open() and reset to null by close(), so it is only meaningful inside one synchronized
     * operation.
     */
    public SQLiteDatabase mDatabase;

    public static final String DATABASE_TABLE = "GroupInfoTable";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_USER_ID = "userId";

    public static final String COLUMN_GROUP_ID = "groupId";

    public static final String COLUMN_NAME = "groupName";

    public static final String[] COLUMNS = new String[]{COLUMN_ID, COLUMN_USER_ID, COLUMN_GROUP_ID, COLUMN_NAME};

    public GroupInfoTableManager() {
        // Only keeps the helper; no database is opened until an operation calls open().
        mDbHelper = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
    }

    /**
     * Used only by getInstance; the instance methods lock on the instance itself, not on this
     * object.
     */
    public static final Object LOCK = new Object();

    /**
     * Three text columns of up to 128 characters beside the autoincrement _id, with no unique
     * constraint, so inserting the same userId and groupId twice stores two rows; isExist can be
     * checked first.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists " + DATABASE_TABLE + "(" + COLUMN_ID
        + " integer primary key autoincrement," + COLUMN_USER_ID + " nvarchar(128)," + COLUMN_GROUP_ID
        + " nvarchar(128)," + COLUMN_NAME + " nvarchar(128)" + ")";

    /**
     * Puts only non-empty fields, so a record with userId "u1", groupId "g1" and an empty name
     * yields values for just those two ids; in update this leaves the stored name unchanged
     * instead of clearing it.
     */
    private ContentValues getContentValues(GroupInfoTable groupInfoTable) {
        ContentValues initialValues = new ContentValues();
        if (!TextUtils.isEmpty(groupInfoTable.getUserId())) {
            initialValues.put(COLUMN_USER_ID, groupInfoTable.getUserId());
        }
        if (!TextUtils.isEmpty(groupInfoTable.getGroupId())) {
            initialValues.put(COLUMN_GROUP_ID, groupInfoTable.getGroupId());
        }
        if (!TextUtils.isEmpty(groupInfoTable.getGroupName())) {
            initialValues.put(COLUMN_NAME, AesCryptUtils.aesEncrypt(groupInfoTable.getGroupName()));
        }
        return initialValues;
    }

    /**
     * 使用单例模式
     *
     * @return GroupInfoTableManager单例
     */
    public static GroupInfoTableManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new GroupInfoTableManager();
                }
            }
        }
        return sInstance;
    }

    /**
     *  close database
     */
    public synchronized void close() {
        // Runs in the finally block of every operation that reached open(), so the database is
        // closed after each single read or write.
        mDbHelper.closeDatabase();
        mDatabase = null;
    }

    /**
     * Delete group info record
     *
     * @param groupId the value of group id
     * @return result of delete operation
     */
    public synchronized int delete(String groupId) {
        Logger.debug(true, TAG, "GroupInfoTableManager | delete() enter");
        // An empty group id returns -1 without opening the database, so close() is not called on
        // this path.
        if (TextUtils.isEmpty(groupId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        try {
            open();
            // open() may leave mDatabase null; this returns before any query is built.
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | delete() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            String whereClause = COLUMN_GROUP_ID + " = ? ";
            String[] whereArgs = {groupId};
            // Removes every row with this group id, whatever its user id; the count may be 0 or
            // more than 1.
            int countDeleted = mDatabase.delete(DATABASE_TABLE, whereClause, whereArgs);
            Logger.debug(true, TAG, "GroupInfoTableManager | delete() count = ", countDeleted);
            return countDeleted;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | delete() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            // Reached on every return inside the try, including the null-database and exception
            // paths.
            close();
        }
    }

    /**
     * Get group info record
     *
     * @param userId the value of user id
     * @return The search result, return an empty list if not found
     */
    public synchronized List<GroupInfoTable> get(String userId) {
        // An empty user id returns an empty list without touching the database.
        if (TextUtils.isEmpty(userId)) {
            return ListUtils.emptyList();
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | get() mDatabase = null");
                return ListUtils.emptyList();
            }
            String whereClause = COLUMN_USER_ID + " = ? ";
            String[] whereArgs = {userId};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs, null, null, null);
            // Both a null cursor and zero rows give an empty list, so the caller never receives
            // null from this method.
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                Logger.debug(true, TAG, "GroupInfoTableManager | get() not found");
                return ListUtils.emptyList();
            }
            // Ten is only the starting capacity; the list grows for more rows.
            List<GroupInfoTable> GroupInfoTableList = new ArrayList<>(10);
            while (cursor.moveToNext()) {
                GroupInfoTable groupInfoTable = new GroupInfoTable();
                groupInfoTable.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
                groupInfoTable.setGroupId(cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_ID)));
                // The name column holds the encrypted form written by getContentValues, so it is
                // decrypted here before it reaches the caller.
                groupInfoTable.setGroupName(AesCryptUtils.aesDecrypt(cursor.getString(cursor.getColumnIndex(
                    COLUMN_NAME))));
                GroupInfoTableList.add(groupInfoTable);
            }
            return GroupInfoTableList;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | get() SQLiteException");
            return ListUtils.emptyList();
        } finally {
            // The cursor is closed before close() shuts the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    /**
     * Insert the group info record
     *
     * @param groupInfoTable group info record
     * @return result of insert operation
     */
    public synchronized long insert(GroupInfoTable groupInfoTable) {
        if (groupInfoTable == null) {
            return TABLE_IS_NULL_ERROR;
        }
        // Both ids are required because rows are later matched on them; the group name may be
        // empty and is then left out of the row.
        if (TextUtils.isEmpty(groupInfoTable.getUserId()) || TextUtils.isEmpty(groupInfoTable.getGroupId())) {
            return TABLE_IS_NULL_ERROR;
        }
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | insert() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            ContentValues contentValues = getContentValues(groupInfoTable);
            // Returns the new row id from SQLiteDatabase.insert; no existence check runs first, so
            // a repeated call adds another row.
            long rowId = mDatabase.insert(DATABASE_TABLE, null, contentValues);
            Logger.debug(true, TAG, "GroupInfoTableManager | insert() count = ", rowId);
            return rowId;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | insert() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * Determines whether the data exists
     *
     * @param groupInfoTable group info record
     * @return the search result
     */
    public synchronized boolean isExist(GroupInfoTable groupInfoTable) {
        // Null ids return false without opening the database.
        if (groupInfoTable == null || groupInfoTable.getUserId() == null || groupInfoTable.getGroupId() == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | isExist() mDatabase = null");
                return false;
            }
            String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
            // There is no empty check on the ids here; an empty id just matches no row.
            String[] whereArgs = {groupInfoTable.getUserId(), groupInfoTable.getGroupId()};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs, null, null, null);
            // Any match counts, so one row or several duplicate rows both give true.
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                Logger.debug(true, TAG, "GroupInfoTableManager | isExist() return false");
                return false;
            }
            return true;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | isExist() SQLiteException");
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    /**
     * Open database
     */
    public synchronized void open() {
        // Only fetches the database from the helper; callers pair it with close() in a finally
        // block.
        mDatabase = mDbHelper.getDatabase();
    }

    /**
     * Update info for group info record
     *
     * @param groupInfoTable group info record
     * @return result of update operation
     */
    public synchronized long update(GroupInfoTable groupInfoTable) {
        if (groupInfoTable == null) {
            return TABLE_IS_NULL_ERROR;
        }
        // Same id checks as insert, since both ids form the where clause below.
        if (TextUtils.isEmpty(groupInfoTable.getUserId()) || TextUtils.isEmpty(groupInfoTable.getGroupId())) {
            return TABLE_IS_NULL_ERROR;
        }
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | update() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            // The values repeat both ids unchanged and hold the encrypted name only if it is
            // non-empty; with an empty name the update rewrites the ids with their own values and
            // still counts the matched rows.
            ContentValues rowValues = getContentValues(groupInfoTable);
            String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
            String[] whereArgs = {groupInfoTable.getUserId(), groupInfoTable.getGroupId()};
            // Number of rows matched; duplicates of the same pair are all updated, and 0 means no
            // stored record had this pair.
            long countUpdated = mDatabase.update(DATABASE_TABLE, rowValues, whereClause, whereArgs);
            Logger.debug(true, TAG, "GroupInfoTableManager | update() count = ", countUpdated);
            return countUpdated;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | update() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * Delete group info record
     *
     * @param groupId the value of group id
     * @param userId the value of user id
     * @return result of delete operation
     */
    public synchronized int delete(String userId, String groupId) {
        Logger.debug(true, TAG, "GroupInfoTableManager | delete() enter");
        // Both ids must be non-empty; otherwise -1 is returned and the database is not opened.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | delete() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
            String[] whereArgs = {userId, groupId};
            int countDeleted = mDatabase.delete(DATABASE_TABLE, whereClause, whereArgs);
            Logger.debug(true, TAG, "GroupInfoTableManager | delete() count = ", countDeleted);
            return countDeleted;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | delete() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * Delete all group info records
     *
     * @return result of delete operation
     */
    public synchronized int delete() {
        Logger.debug(true, TAG, "GroupInfoTableManager | delete() enter");
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | delete() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            // A null where clause deletes every row in the table and returns how many were
            // removed.
            String whereClause = null;
            String[] whereArgs = null;
            int countDeleted = mDatabase.delete(DATABASE_TABLE, whereClause, whereArgs);
            Logger.debug(true, TAG, "GroupInfoTableManager | delete() count = ", countDeleted, "delete rules info");
            return countDeleted;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | delete() SQLiteException");
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * Get group info record
     *
     * @param groupId the value of group id
     * @param userId the value of user id
     * @return The search result, return null if not found
     */
    public synchronized GroupInfoTable get(String userId, String groupId) {
        // Unlike get(String), this returns null rather than an empty value when arguments are
        // missing or nothing is found.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                Logger.warn(true, TAG, "GroupInfoTableManager | get() mDatabase = null");
                return null;
            }
            String whereClause = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
            String[] whereArgs = {userId, groupId};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereClause, whereArgs, null, null, null);
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                Logger.debug(true, TAG, "GroupInfoTableManager | get() not found");
                return null;
            }
            // One object is refilled for each row, so if duplicate rows share the pair, the values
            // of the last row the cursor yields win; for rows named "A" then "B" the result holds
            // "B".
            GroupInfoTable groupInfoTable = new GroupInfoTable();
            while (cursor.moveToNext()) {
                groupInfoTable.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
                groupInfoTable.setGroupId(cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_ID)));
                groupInfoTable.setGroupName(AesCryptUtils.aesDecrypt(cursor.getString(cursor.getColumnIndex(
                    COLUMN_NAME))));
            }
            return groupInfoTable;
        } catch (SQLiteException exception) {
            Logger.error(true, TAG, "GroupInfoTableManager | get() SQLiteException");
            return null;
        } finally {
            // The cursor is released before the database is closed, on every path after the query.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }
}
