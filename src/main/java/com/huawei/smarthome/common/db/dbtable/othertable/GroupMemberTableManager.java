/*
 * Stores and reads group member rows in one SQLite table, one row per member of a group as seen by
 * a user, selected in queries by the userId, groupId and memberId columns. getInstance lazily
 * creates the single shared instance, which holds the database helper. Each public read or write
 * method is synchronized: it calls open to fetch the database, runs one statement, and calls close
 * in a finally block, so the database is released after every call instead of being kept open.
 * getContentValues turns a member object into column values with the two nickname columns
 * AES-encrypted, and the get methods rebuild members from the cursor, decrypting those columns.
 * SQLiteException is caught and reported through return codes instead of being thrown.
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
 * 群员信息表管理类
 *
 */
public class GroupMemberTableManager {
    /**
     * Log tag; every log call here passes true as its first argument together with this tag.
     */
    public static final String TAG = GroupMemberTableManager.class.getSimpleName();

    /**
     * 操作数据库出现异常
     */
    public static final int DATABASE_OPERATION_EXCEPTION = -1;

    /**
     * 查询结果为空时的游标行数
     */
    public static final int CURSOR_EMPTY_COUNT = 0;

    /**
     * 入参为空或缺少必要字段时的返回值
     */
    public static final int TABLE_IS_NULL_ERROR = 0;

    /**
     * 是否是当前用户列中表示“是”的值
     */
    public static final String TRUE_VALUE = "1";

    /**
     * 表名
     */
    public static final String DATABASE_TABLE = "GroupMemberTable";

    /**
     * ID列字段
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 群员所属用户ID
     */
    public static final String COLUMN_USER_ID = "userId";

    /**
     * 群ID
     */
    public static final String COLUMN_GROUP_ID = "groupId";

    /**
     * 群员ID
     */
    public static final String COLUMN_MEMBER_ID = "memberId";

    /**
     * 是否是当前用户
     */
    public static final String COLUMN_IS_CURRENT_USER = "isCurrentUser";

    /**
     * 角色
     */
    public static final String COLUMN_ROLE = "role";

    /**
     * 当前用户的群昵称
     */
    public static final String COLUMN_USER_NICKNAME = "userNickname";

    /**
     * 成员群昵称
     */
    public static final String COLUMN_MEMBER_NICKNAME = "memberNickname";

    /**
     * 账户匿名号
     */
    public static final String COLUMN_ACCOUNT_ANONYMOUS = "accountAnonymous";

    /**
     * 头像地址
     */
    public static final String COLUMN_IMAGE_URL = "imageUrl";

    /**
     * Projection used by every query here; it includes _id even though the row mapping in the get
     * methods never copies it into the member object.
     */
    public static final String[] COLUMNS = {
        COLUMN_ID,
        COLUMN_USER_ID,
        COLUMN_GROUP_ID,
        COLUMN_MEMBER_ID,
        COLUMN_IS_CURRENT_USER,
        COLUMN_ROLE,
        COLUMN_USER_NICKNAME,
        COLUMN_MEMBER_NICKNAME,
        COLUMN_ACCOUNT_ANONYMOUS,
        COLUMN_IMAGE_URL
    };

    /**
     * singleton lock
     */
    public static final Object LOCK = new Object();

    /**
     * Lazily created shared instance; volatile so that the first unlocked check in getInstance
     * cannot see a partly built object published by another thread.
     */
    public static volatile GroupMemberTableManager sInstance = null;

    /**
     * database helper
     */
    public DataBaseHelper mDbHelper;

    /**
     * database
     */
    public SQLiteDatabase mDatabase;

    /**
     * Only fetches the helper; no database is opened here, so mDatabase stays null until a method
     * calls open.
     */
    public GroupMemberTableManager() {
        mDbHelper = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
    }

    /**
     * 获取实例
     *
     * @return GroupMemberTableManager 实例
     */
    public static GroupMemberTableManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check under the lock
        // stops two threads that both saw null from each building an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new GroupMemberTableManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 关闭数据库
     */
    public synchronized void close() {
        // Closes through the helper and drops the reference, so the next operation must call open
        // again; every public query and write calls this from its finally block.
        mDbHelper.closeDatabase();
        mDatabase = null;
    }

    /**
     * 删除用户的所有群员信息
     *
     * @param userId 群所属用户ID
     * @return 删除的行数，失败时返回-1
     */
    public synchronized int delete(String userId) {
        Logger.d(true, TAG, "GroupMemberTableManager | delete() enter");
        // A null or empty userId is turned away with -1 before any database work, the same code
        // returned for a database failure.
        if (TextUtils.isEmpty(userId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        int count;
        try {
            // open can leave mDatabase null if the helper returns no database; the check below
            // turns that into -1, and the finally block still runs close.
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | delete() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            // userId is bound as a parameter, not spliced into the SQL. For userId "u1" this
            // removes every row of every group stored under u1 and returns how many rows went.
            String where = COLUMN_USER_ID + " = ? ";
            String[] selectionArgs = {userId};
            count = mDatabase.delete(DATABASE_TABLE, where, selectionArgs);
            Logger.d(true, TAG, "GroupMemberTableManager | delete() count = ", count);
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | delete() SQLiteException");
            count = DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
        return count;
    }

    /**
     * 删除相关联的群员信息
     *
     * @param userId 群所属用户ID
     * @param groupId 群ID
     * @return 删除的行数，失败时返回-1
     */
    public synchronized int delete(String userId, String groupId) {
        Logger.d(true, TAG, "GroupMemberTableManager | delete() enter");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        int count;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | delete() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            // Narrows the delete to one group of one user: for "u1" and "g1" both values are bound
            // and all members of g1 stored under u1 are removed.
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
            String[] selectionArgs = {userId, groupId};
            count = mDatabase.delete(DATABASE_TABLE, where, selectionArgs);
            Logger.d(true, TAG, "GroupMemberTableManager | delete() count = ", count);
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | delete() SQLiteException");
            count = DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
        return count;
    }

    /**
     * 删除特定的群员信息
     *
     * @param userId 群所属用户ID
     * @param groupId 群ID
     * @param memberId 群成员ID
     * @return 删除的行数，失败时返回-1
     */
    public synchronized int delete(String userId, String groupId, String memberId) {
        Logger.d(true, TAG, "GroupMemberTableManager | delete() enter");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(memberId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        int count;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | delete() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            // All three ids must match; since the schema sets no unique key, more than one row can
            // match, and all of them are removed and counted.
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? and "
                + COLUMN_MEMBER_ID + " = ? ";
            String[] selectionArgs = {userId, groupId, memberId};
            count = mDatabase.delete(DATABASE_TABLE, where, selectionArgs);
            Logger.d(true, TAG, "GroupMemberTableManager | delete() count = ", count);
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | delete() SQLiteException");
            count = DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
        return count;
    }

    /**
     * 删除所有群员信息
     *
     * @return 删除的行数，失败时返回-1
     */
    public synchronized int delete() {
        Logger.d(true, TAG, "GroupMemberTableManager | delete() enter");
        int count;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | delete() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            // A null where clause and null args remove every row in the table for all users, and
            // SQLite reports the number removed.
            count = mDatabase.delete(DATABASE_TABLE, null, null);
            Logger.d(true, TAG, "GroupMemberTableManager | delete() count = ", count, "delete rules info");
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | delete() SQLiteException");
            count = DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
        return count;
    }

    /**
     * 通过用户ID和群ID查询群成员信息
     *
     * @param userId 用户id
     * @param groupId 群ID
     * @return 群员信息列表
     */
    public synchronized List<GroupMemberTable> get(String userId, String groupId) {
        // Empty ids return ListUtils.emptyList() instead of null, the same result as no match, no
        // database or a caught SQLiteException, so an empty list does not tell these cases apart.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return ListUtils.emptyList();
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | get() mDatabase = null");
                return ListUtils.emptyList();
            }
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
            String[] selectionArgs = {userId, groupId};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, where, selectionArgs, null, null, null);
            // A zero-row result returns early; the finally block still closes the cursor and the
            // database.
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                Logger.d(true, TAG, "GroupMemberTableManager | get() not found");
                return ListUtils.emptyList();
            }
            // One member object per row; 10 is only the starting capacity and the list grows as
            // rows are added.
            List<GroupMemberTable> memberList = new ArrayList<>(10);
            while (cursor.moveToNext()) {
                GroupMemberTable viewHolder = new GroupMemberTable();
                viewHolder.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
                viewHolder.setGroupId(cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_ID)));
                viewHolder.setMemberId(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_ID)));
                // getContentValues writes this column as the integer 1 or 0; read back as text it
                // is "1" or "0", so only "1" maps to true.
                viewHolder.setIsCurrentUser(cursor.getString(cursor.getColumnIndex(COLUMN_IS_CURRENT_USER))
                    .equals(TRUE_VALUE));
                viewHolder.setRole(cursor.getString(cursor.getColumnIndex(COLUMN_ROLE)));
                // Both nickname columns are stored encrypted by getContentValues and decrypted
                // here; the other text columns are read as stored.
                viewHolder.setUserNickname(AesCryptUtils.aesDecrypt(
                    cursor.getString(cursor.getColumnIndex(COLUMN_USER_NICKNAME))));
                viewHolder.setMemberNickname(AesCryptUtils.aesDecrypt(
                    cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_NICKNAME))));
                viewHolder.setAccountAnonymous(cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_ANONYMOUS)));
                viewHolder.setImageUrl(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URL)));
                memberList.add(viewHolder);
            }
            return memberList;
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | get() SQLiteException");
        } finally {
            // The cursor is closed before close() releases the database, on the normal path as
            // well as after an early return or a caught exception.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        // Reached only after a SQLiteException was caught and logged.
        return ListUtils.emptyList();
    }

    /**
     * get 特定群的特定群员信息
     *
     * @param userId 用户id
     * @param groupId 群ID
     * @param memberId 群成员ID
     * @return 群员信息
     */
    public synchronized GroupMemberTable get(String userId, String groupId, String memberId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(memberId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | get() mDatabase = null");
                return null;
            }
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? and "
                + COLUMN_MEMBER_ID + " = ? ";
            String[] selectionArgs = {userId, groupId, memberId};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, where, selectionArgs, null, null, null);
            // This lookup returns null rather than an empty object when ids are empty, the
            // database is missing, nothing matches or SQLite throws.
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                Logger.d(true, TAG, "GroupMemberTableManager | get() not found");
                return null;
            }
            GroupMemberTable memberTable = new GroupMemberTable();
            // Every matching row writes into the same object, so when several rows share the three
            // ids the returned fields come from the last row read.
            while (cursor.moveToNext()) {
                memberTable.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
                memberTable.setGroupId(cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_ID)));
                memberTable.setMemberId(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_ID)));
                memberTable.setIsCurrentUser(
                    cursor.getString(cursor.getColumnIndex(COLUMN_IS_CURRENT_USER)).equals(TRUE_VALUE));
                memberTable.setRole(cursor.getString(cursor.getColumnIndex(COLUMN_ROLE)));
                memberTable.setUserNickname(AesCryptUtils.aesDecrypt(
                    cursor.getString(cursor.getColumnIndex(COLUMN_USER_NICKNAME))));
                memberTable.setMemberNickname(AesCryptUtils.aesDecrypt(
                    cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_NICKNAME))));
                memberTable.setAccountAnonymous(cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_ANONYMOUS)));
                memberTable.setImageUrl(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URL)));
            }
            return memberTable;
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | get() SQLiteException");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return null;
    }

    /**
     * 插入群员信息
     *
     * @param memberTable 群员数据
     * @return 插入行的ID，失败时返回-1
     */
    public synchronized long insert(GroupMemberTable memberTable) {
        // Rejected input returns TABLE_IS_NULL_ERROR (0), distinct from the -1 used when the
        // database is missing or SQLite throws; userId, groupId and memberId must all be
        // non-empty.
        if (memberTable == null) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(memberTable.getUserId()) || TextUtils.isEmpty(memberTable.getGroupId())) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(memberTable.getMemberId())) {
            return TABLE_IS_NULL_ERROR;
        }
        long count;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | insert() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            ContentValues values = getContentValues(memberTable);
            // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be
            // inserted; no uniqueness is enforced, so inserting the same member twice yields two
            // rows.
            count = mDatabase.insert(DATABASE_TABLE, null, values);
            Logger.d(true, TAG, "GroupMemberTableManager | insert() count = ", count);
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | insert() SQLiteException");
            count = DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
        return count;
    }

    /**
     * 更新群员信息
     *
     * @param memberTable 群员信息
     * @return 更新的行数，失败时返回-1
     */
    public synchronized long update(GroupMemberTable memberTable) {
        if (memberTable == null) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(memberTable.getUserId()) || TextUtils.isEmpty(memberTable.getGroupId())) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(memberTable.getMemberId())) {
            return TABLE_IS_NULL_ERROR;
        }
        long count;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | update() mDatabase = null");
                return DATABASE_OPERATION_EXCEPTION;
            }
            // Only non-empty fields go into the values, so an empty role, nickname, image URL or
            // anonymous account in memberTable leaves the stored column unchanged rather than
            // clearing it.
            ContentValues values = getContentValues(memberTable);
            // Rows are matched on the ids of the object itself, so update cannot move a row to
            // other ids; the result is the number of rows changed, 0 if none match.
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? and "
                + COLUMN_MEMBER_ID + " = ? ";
            String[] whereArgs = {memberTable.getUserId(), memberTable.getGroupId(), memberTable.getMemberId()};
            count = mDatabase.update(DATABASE_TABLE, values, where, whereArgs);
            Logger.d(true, TAG, "GroupMemberTableManager | update() count = ", count);
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | update() SQLiteException");
            count = DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
        return count;
    }

    /**
     * Builds the column values for insert and update. Each text field is added only when
     * non-empty, so on insert a missing field becomes NULL and on update it is left unchanged.
     * isCurrentUser is always written, as 1 for true and 0 for false. Example: role "admin", empty
     * imageUrl and isCurrentUser true give role=admin and isCurrentUser=1 with no imageUrl key.
     * Both nicknames pass through aesEncrypt, matching the aesDecrypt in the two get methods.
     */
    private ContentValues getContentValues(GroupMemberTable memberTable) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(memberTable.getUserId())) {
            values.put(COLUMN_USER_ID, memberTable.getUserId());
        }
        if (!TextUtils.isEmpty(memberTable.getGroupId())) {
            values.put(COLUMN_GROUP_ID, memberTable.getGroupId());
        }
        if (!TextUtils.isEmpty(memberTable.getMemberId())) {
            values.put(COLUMN_MEMBER_ID, memberTable.getMemberId());
        }
        values.put(COLUMN_IS_CURRENT_USER, memberTable.getIsCurrentUser() ? 1 : 0);
        if (!TextUtils.isEmpty(memberTable.getRole())) {
            values.put(COLUMN_ROLE, memberTable.getRole());
        }
        if (!TextUtils.isEmpty(memberTable.getUserNickname())) {
            values.put(COLUMN_USER_NICKNAME, AesCryptUtils.aesEncrypt(memberTable.getUserNickname()));
        }
        if (!TextUtils.isEmpty(memberTable.getMemberNickname())) {
            values.put(COLUMN_MEMBER_NICKNAME, AesCryptUtils.aesEncrypt(memberTable.getMemberNickname()));
        }
        if (!TextUtils.isEmpty(memberTable.getAccountAnonymous())) {
            values.put(COLUMN_ACCOUNT_ANONYMOUS, memberTable.getAccountAnonymous());
        }
        if (!TextUtils.isEmpty(memberTable.getImageUrl())) {
            values.put(COLUMN_IMAGE_URL, memberTable.getImageUrl());
        }
        return values;
    }

    /**
     * is Exist
     *
     * @param memberTable table
     * @return exist or not
     */
    public synchronized boolean isExist(GroupMemberTable memberTable) {
        // A null object or a null id is rejected. Empty ids are passed on to the query and simply
        // match no row.
        if (memberTable == null) {
            return false;
        }
        if (memberTable.getUserId() == null || memberTable.getGroupId() == null
            || memberTable.getMemberId() == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                Logger.w(true, TAG, "GroupMemberTableManager | isExist() mDatabase = null");
                return false;
            }
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? and "
                + COLUMN_MEMBER_ID + " = ? ";
            String[] selectionArgs = {memberTable.getUserId(), memberTable.getGroupId(), memberTable.getMemberId()};
            // Only the row count is used; a count above zero means at least one row with all three
            // ids exists.
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, where, selectionArgs, null, null, null);
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                Logger.d(true, TAG, "GroupMemberTableManager | isExist() return false");
                return false;
            } else {
                return true;
            }
        } catch (SQLiteException exception) {
            Logger.e(true, TAG, "GroupMemberTableManager | isExist() SQLiteException");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        // Reached after a caught SQLiteException, so a database error is reported as the row not
        // existing.
        return false;
    }

    /**
     * 打开数据库
     */
    public synchronized void open() {
        // Fetches the database from the helper on every call; callers must check mDatabase for
        // null afterwards, as each method here does.
        mDatabase = mDbHelper.getDatabase();
    }

    /**
     * "if not exists" makes the statement a no-op when the table is already there. _id
     * autoincrements; no other column is unique or not null, so duplicate and NULL ids are
     * allowed, and SQLite does not enforce the nvarchar(128) length.
     */
    public static final String CREATE_TABLE_SQL =
        "create table if not exists " + DATABASE_TABLE + "(" +
            COLUMN_ID + " integer primary key autoincrement," +
            COLUMN_USER_ID + " nvarchar(128)," +
            COLUMN_GROUP_ID + " nvarchar(128)," +
            COLUMN_MEMBER_ID + " nvarchar(128)," +
            COLUMN_IS_CURRENT_USER + " integer," +
            COLUMN_ROLE + " nvarchar(128)," +
            COLUMN_USER_NICKNAME + " nvarchar(128)," +
            COLUMN_MEMBER_NICKNAME + " nvarchar(128)," +
            COLUMN_ACCOUNT_ANONYMOUS + " nvarchar(128)," +
            COLUMN_IMAGE_URL + " text" +
            ")";
}
