/*
 * Keeps household member records in a local SQLite table, behind a lazily created singleton. Every
 * public operation is synchronized on the instance. Each one opens the shared database through the
 * helper, runs one statement and closes it again in a finally block, so mDatabase is non-null only
 * while a call is running. Rows are addressed by the combination of user, house and member ids.
 * The nickname is AES-encrypted by getContentValues on every write and decrypted on every read. A
 * caught SQLiteException, bad input or an unavailable database is turned into a sentinel return
 * value of -1, 0, null or an empty list.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 单例管理类，通过getInstance获取管理对象
 * 家庭成员管理数据库管理类
 */
public class HouseMemberTableManager {
    public static final String TAG = HouseMemberTableManager.class.getSimpleName();

    public static final String DATABASE_TABLE = "HouseMemberTable";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_MEMBER_ID = "memberId";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_HOUSE_ID = "houseId";
    public static final String COLUMN_ROLE = "role";
    public static final String COLUMN_CONFIRM_STATUS = "confirmStatus";
    public static final String COLUMN_ACCOUNT_ID = "accountId";
    public static final String COLUMN_MEMBER_NICKNAME = "memberNickname";
    public static final String COLUMN_IS_CURRENT_USER = "isCurrentUser";
    public static final String COLUMN_IMAGE_URL = "imageUrl";
    /**
     * Compared against the string form of the isCurrentUser column, which getContentValues always
     * writes as integer 1 or 0, so reads yield "1" or "0".
     */
    public static final String TRUE_VALUE = "1";
    /**
     * Returned for empty arguments, an unavailable database or a SQLiteException by the delete,
     * insert and update methods; insert and update use TABLE_IS_NULL_ERROR instead for bad input.
     */
    public static final int DATABASE_OPERATION_EXCEPTION = -1;
    public static final int TABLE_IS_NULL_ERROR = 0;
    public static final int CURSOR_EMPTY_COUNT = 0;
    /**
     * Guards only singleton creation in getInstance; the instance methods synchronize on the
     * manager object itself, not on this lock.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so that the double-checked read in getInstance never sees a partly constructed
     * instance from another thread.
     */
    public static volatile HouseMemberTableManager sInstance;
    /**
     * Resolved once, when the singleton is constructed; open and close both go through this
     * helper.
     */
    public DataBaseHelper mDbHelper = DataBaseHelper.getInstance(AppContextHelper.getAppContext());
    /**
     * Set by open and cleared by close, which every public method calls as a pair, so callers
     * should not rely on it outside those methods.
     */
    public SQLiteDatabase mDatabase;
    /**
     * Projection used by every query; its order differs from the CREATE statement, but reads look
     * columns up with getColumnIndex, so the order has no effect.
     */
    public static final String[] COLUMNS = {
        COLUMN_ID,
        COLUMN_MEMBER_ID,
        COLUMN_USER_ID,
        COLUMN_HOUSE_ID,
        COLUMN_ROLE,
        COLUMN_CONFIRM_STATUS,
        COLUMN_ACCOUNT_ID,
        COLUMN_MEMBER_NICKNAME,
        COLUMN_IMAGE_URL,
        COLUMN_IS_CURRENT_USER
    };

    /**
     * The table has no unique constraint on user, house and member id, so two inserts with the
     * same ids create two rows; the single-row get then returns the last of them.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists "
            + DATABASE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_MEMBER_ID + " nvarchar(128),"
            + COLUMN_USER_ID + " nvarchar(128),"
            + COLUMN_HOUSE_ID + " nvarchar(128),"
            + COLUMN_ROLE + " nvarchar(128),"
            + COLUMN_CONFIRM_STATUS + " nvarchar(128),"
            + COLUMN_ACCOUNT_ID + " nvarchar(128),"
            + COLUMN_MEMBER_NICKNAME + " nvarchar(128),"
            + COLUMN_IS_CURRENT_USER + " integer,"
            + COLUMN_IMAGE_URL + " text"
            + ")";

    /**
     * Only non-empty strings are added, so on update an empty field leaves the stored column as it
     * is, while on insert it becomes NULL. isCurrentUser is always written, so an update always
     * overwrites it.
     */
    private ContentValues getContentValues(HouseMemberTable data) {
        ContentValues contentValues = new ContentValues();
        if (!TextUtils.isEmpty(data.getMemberId())) {
            contentValues.put(COLUMN_MEMBER_ID, data.getMemberId());
        }

        if (!TextUtils.isEmpty(data.getUserId())) {
            contentValues.put(COLUMN_USER_ID, data.getUserId());
        }

        if (!TextUtils.isEmpty(data.getHouseId())) {
            contentValues.put(COLUMN_HOUSE_ID, data.getHouseId());
        }

        if (!TextUtils.isEmpty(data.getRole())) {
            contentValues.put(COLUMN_ROLE, data.getRole());
        }

        if (!TextUtils.isEmpty(data.getConfirmStatus())) {
            contentValues.put(COLUMN_CONFIRM_STATUS, data.getConfirmStatus());
        }

        if (!TextUtils.isEmpty(data.getAccountId())) {
            contentValues.put(COLUMN_ACCOUNT_ID, data.getAccountId());
        }

        if (!TextUtils.isEmpty(data.getMemberNickName())) {
            // Stored encrypted; both get methods decrypt this column, so rows written by other
            // means must use the same encryption.
            contentValues.put(COLUMN_MEMBER_NICKNAME, AesCryptUtils.aesEncrypt(data.getMemberNickName()));
        }

        // Stored as integer 1 or 0; the getters read it back as a string and compare it with
        // TRUE_VALUE.
        contentValues.put(COLUMN_IS_CURRENT_USER, data.isCurrentUser() ? 1 : 0);

        if (!TextUtils.isEmpty(data.getImageUrl())) {
            contentValues.put(COLUMN_IMAGE_URL, data.getImageUrl());
        }
        return contentValues;
    }

    /**
     * 单例模式获取
     *
     * @return 对象实例
     */
    public static HouseMemberTableManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HouseMemberTableManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 打开数据库，并将类中的mDataBase变量实例赋值
     */
    public synchronized void open() {
        mDatabase = mDbHelper.getDatabase();
    }

    /**
     * 关闭数据库，并将类中的mDataBase变量置空
     */
    public synchronized void close() {
        mDbHelper.closeDatabase();
        mDatabase = null;
    }

    /**
     * 根据用户，家庭，成员id删除家庭成员信息
     *
     * @param userId 用户id
     * @param houseId 家庭id
     * @param memberId 成员id
     * @return int 返回数量
     */
    public synchronized int delete(String userId, String houseId, String memberId) {
        // Returns the number of rows removed, which is 0 when nothing matches. It returns -1 if
        // any id is empty, the database is unavailable or SQLite throws. The finally block closes
        // the database on every path after open, including the early null return.
        AppLogger.info(true, TAG, new Object[]{"HouseMemberTableManager | delete() enter"});
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(memberId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }

        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | delete() mDatabase = null"});
                return DATABASE_OPERATION_EXCEPTION;
            }
            // Values are bound through selection arguments in the same order as the three
            // placeholders: user, house, member.
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOUSE_ID + " = ? and " + COLUMN_MEMBER_ID + " = ? ";

            String[] selectionArgs = new String[] {userId, houseId, memberId};
            int count = mDatabase.delete(DATABASE_TABLE, where, selectionArgs);
            AppLogger.info(true, TAG,
                new Object[]{"HouseMemberTableManager | delete() count = ", Integer.valueOf(count)});
            return count;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | delete() SQLiteException"});
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 根据用户id，房屋id删除家庭所有成员
     *
     * @param userId 用户id
     * @param houseId 房屋id
     * @return int 返回数量
     */
    public synchronized int delete(String userId, String houseId) {
        // Same contract as the three-id delete, but it removes every member row of one house for
        // the user.
        AppLogger.info(true, TAG, new Object[]{"HouseMemberTableManager | delete() enter"});
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(houseId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }

        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | delete() mDatabase = null"});
                return DATABASE_OPERATION_EXCEPTION;
            }
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOUSE_ID + " = ? ";
            String[] selectionArgs = new String[] {userId, houseId};
            int count = mDatabase.delete(DATABASE_TABLE, where, selectionArgs);
            AppLogger.info(true, TAG,
                new Object[]{"HouseMemberTableManager | delete() count = ", Integer.valueOf(count)});
            return count;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | delete() SQLiteException"});
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 根据用户id删除家庭成员列表信息
     *
     * @param userId 用户id
     * @return int 返回数量
     */
    public synchronized int delete(String userId) {
        // Removes every row for the user across all houses; -1 for an empty id or failure,
        // otherwise the count removed.
        AppLogger.info(true, TAG, new Object[]{"HouseMemberTableManager | delete() enter"});
        if (TextUtils.isEmpty(userId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }

        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | delete() mDatabase = null"});
                return DATABASE_OPERATION_EXCEPTION;
            }
            String where = COLUMN_USER_ID + " = ? ";
            String[] selectionArgs = new String[] {userId};
            int count = mDatabase.delete(DATABASE_TABLE, where, selectionArgs);
            AppLogger.info(true, TAG,
                new Object[]{"HouseMemberTableManager | delete() count = ", Integer.valueOf(count)});
            return count;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | delete() SQLiteException"});
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 根据用户id，房屋id，成员id获取家庭成员
     *
     * @param userId 用户id
     * @param houseId 房屋id
     * @param memberId 成员id
     * @return HouseMemberTable 家庭信息
     */
    public synchronized HouseMemberTable get(String userId, String houseId, String memberId) {
        // Returns null for an empty id, an unavailable database, no match or a SQLiteException;
        // only a matching row produces an object.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(houseId) || TextUtils.isEmpty(memberId)) {
            return null;
        }

        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | get() mDatabase = null"});
                return null;
            }
            String selection = COLUMN_USER_ID + " = ? and " + COLUMN_HOUSE_ID + " = ? and " + COLUMN_MEMBER_ID + " = ? ";
            String[] selectionArgs = new String[] {userId, houseId, memberId};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, selection, selectionArgs, null, null, null);
            // Handles an empty result before building the object, so a returned object always
            // holds data from at least one row.
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                AppLogger.info(true, TAG, new Object[]{"HouseMemberTableManager | get() not found"});
                return null;
            }
            HouseMemberTable houseData = new HouseMemberTable();
            // Every pass writes into the same object, so with duplicate rows the last row read
            // wins. For two matching rows, the first row's values are overwritten by the second.
            while (cursor.moveToNext()) {
                houseData.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
                houseData.setHouseId(cursor.getString(cursor.getColumnIndex(COLUMN_HOUSE_ID)));
                houseData.setMemberId(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_ID)));
                // Rows written by this class always carry 0 or 1 here, so getString never returns
                // null for them before equals is called.
                houseData.setCurrentUser(cursor.getString(cursor.getColumnIndex(COLUMN_IS_CURRENT_USER)).equals(TRUE_VALUE));
                houseData.setRole(cursor.getString(cursor.getColumnIndex(COLUMN_ROLE)));
                houseData.setMemberNickName(AesCryptUtils.aesDecrypt(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_NICKNAME))));
                houseData.setAccountId(cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_ID)));
                houseData.setImageUrl(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URL)));
                houseData.setConfirmStatus(cursor.getString(cursor.getColumnIndex(COLUMN_CONFIRM_STATUS)));
            }
            return houseData;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | get() SQLiteException"});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        // Reached only after a SQLiteException has been caught and logged.
        return null;
    }

    /**
     * 根据用户id，房屋id获取家庭成员列表
     *
     * @param userId 用户id
     * @param houseId 房屋id
     * @return ArrayList 返回家庭成员列表
     */
    public synchronized List<HouseMemberTable> get(String userId, String houseId) {
        // Returns every member of one house for the user, one new object per row; it yields an
        // empty list for an empty id, an unavailable database, no rows or an error.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(houseId)) {
            return ListUtils.emptyList();
        }

        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | get() mDatabase = null"});
                return ListUtils.emptyList();
            }
            String selection = COLUMN_USER_ID + " = ? and " + COLUMN_HOUSE_ID + " = ? ";
            String[] selectionArgs = new String[] {userId, houseId};
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, selection, selectionArgs, null, null, null);
            if (cursor == null || cursor.getCount() == CURSOR_EMPTY_COUNT) {
                AppLogger.info(true, TAG, new Object[]{"HouseMemberTableManager | get() not found"});
                return ListUtils.emptyList();
            }
            // The capacity of 10 is only an initial size hint; the list grows with the rows read.
            List<HouseMemberTable> list = new ArrayList<>(10);
            while (cursor.moveToNext()) {
                HouseMemberTable houseListData = new HouseMemberTable();
                houseListData.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
                houseListData.setHouseId(cursor.getString(cursor.getColumnIndex(COLUMN_HOUSE_ID)));
                houseListData.setMemberId(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_ID)));
                houseListData.setCurrentUser(cursor.getString(cursor.getColumnIndex(COLUMN_IS_CURRENT_USER)).equals(TRUE_VALUE));
                houseListData.setRole(cursor.getString(cursor.getColumnIndex(COLUMN_ROLE)));
                houseListData.setMemberNickName(AesCryptUtils.aesDecrypt(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_NICKNAME))));
                houseListData.setAccountId(cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_ID)));
                houseListData.setImageUrl(cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE_URL)));
                houseListData.setConfirmStatus(cursor.getString(cursor.getColumnIndex(COLUMN_CONFIRM_STATUS)));
                list.add(houseListData);
            }
            return list;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | get() SQLiteException"});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        // Reached only after a SQLiteException has been caught.
        return ListUtils.emptyList();
    }

    /**
     * 插入一条记录
     *
     * @param data 家庭信息
     * @return long 返回影响行数
     */
    public synchronized long insert(HouseMemberTable data) {
        // Returns 0 for null data or any empty id, and -1 for an unavailable database or a caught
        // SQLiteException. Otherwise it returns the result of SQLiteDatabase.insert, which is the
        // new row's _id, or -1 if that insert fails.
        if (data == null) {
            return TABLE_IS_NULL_ERROR;
        }

        // 用户id和房屋id不能为空
        if (TextUtils.isEmpty(data.getUserId()) || TextUtils.isEmpty(data.getHouseId())) {
            return TABLE_IS_NULL_ERROR;
        }

        if (TextUtils.isEmpty(data.getMemberId())) {
            return TABLE_IS_NULL_ERROR;
        }

        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | insert() mDatabase = null"});
                return DATABASE_OPERATION_EXCEPTION;
            }
            ContentValues initialValues = getContentValues(data);
            // No existence check is made here; isExist and update are the separate calls for a row
            // whose ids may already be stored.
            long count = mDatabase.insert(DATABASE_TABLE, null, initialValues);
            AppLogger.info(true, TAG,
                new Object[]{"HouseMemberTableManager | insert() count = ", Long.valueOf(count)});
            return count;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | insert() SQLiteException"});
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 更新一条数据
     *
     * @param data 家庭信息
     * @return long 返回更新数量
     */
    public synchronized long update(HouseMemberTable data) {
        // Same input checks and sentinels as insert. It returns the number of rows changed, so 0
        // can mean either rejected input or no matching row.
        if (data == null) {
            return TABLE_IS_NULL_ERROR;
        }

        // 用户id和家庭id不能为空
        if (TextUtils.isEmpty(data.getUserId()) || TextUtils.isEmpty(data.getHouseId())) {
            return TABLE_IS_NULL_ERROR;
        }

        if (TextUtils.isEmpty(data.getMemberId())) {
            return TABLE_IS_NULL_ERROR;
        }

        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | update() mDatabase = null"});
                return DATABASE_OPERATION_EXCEPTION;
            }
            // The three ids are non-empty here, so the values also hold them and rewrite matching
            // rows' ids to the same values. Empty optional fields keep their stored values.
            ContentValues updateValues = getContentValues(data);
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOUSE_ID + " = ? and " + COLUMN_MEMBER_ID + " = ? ";
            String[] selectionArgs = new String[] {data.getUserId(), data.getHouseId(), data.getMemberId()};
            long count = mDatabase.update(DATABASE_TABLE, updateValues, where, selectionArgs);
            AppLogger.info(true, TAG,
                new Object[]{"HouseMemberTableManager | update() count = ", Long.valueOf(count)});
            return count;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | update() SQLiteException"});
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }

    /**
     * 判断记录是否存在
     *
     * @param data 家庭信息
     * @return boolean true表示存在，false表示不存在
     */
    public synchronized boolean isExist(HouseMemberTable data) {
        // Returns true when at least one row has all three ids; any null input, an unavailable
        // database or an error gives false.
        if (data == null) {
            return false;
        }

        // Only null is rejected here, unlike the other methods' empty checks, so empty-string ids
        // still reach the query.
        if (data.getUserId() == null || data.getHouseId() == null || data.getMemberId() == null) {
            return false;
        }

        Cursor cursor = null;
        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | isExist() mDatabase = null"});
                return false;
            }
            String selection = COLUMN_USER_ID + " = ? and " + COLUMN_HOUSE_ID + " = ? and " + COLUMN_MEMBER_ID + " = ? ";
            String[] selectionArgs = new String[] {data.getUserId(), data.getHouseId(), data.getMemberId()};
            // All columns are fetched, but only the row count is used for the answer.
            cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.getCount() != CURSOR_EMPTY_COUNT) {
                return true;
            } else {
                AppLogger.info(true, TAG, new Object[]{"HouseMemberTableManager | isExist() return false"});
                return false;
            }
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | isExist() SQLiteException"});
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    /**
     * 删除所有家庭成员信息
     *
     * @return int 返回数量
     */
    public synchronized int delete() {
        // Removes every row of the table without any filter; it returns the count removed, or -1
        // when the database is unavailable or SQLite throws.
        AppLogger.info(true, TAG, new Object[]{"HouseMemberTableManager | delete() enter"});
        try {
            open();
            if (mDatabase == null) {
                AppLogger.warn(true, TAG, new Object[]{"HouseMemberTableManager | delete() mDatabase = null"});
                return DATABASE_OPERATION_EXCEPTION;
            }
            int count = mDatabase.delete(DATABASE_TABLE, null, null);
            AppLogger.info(true, TAG,
                new Object[]{"HouseMemberTableManager | delete() count = ", Integer.valueOf(count), "delete rules info"});
            return count;
        } catch (SQLiteException exception) {
            AppLogger.error(true, TAG, new Object[]{"HouseMemberTableManager | delete() SQLiteException"});
            return DATABASE_OPERATION_EXCEPTION;
        } finally {
            close();
        }
    }
}
