/*
 * Stores and reads rows of the GroupDeviceTable SQLite table, where each row links a user, a
 * group, a member and a device with room, naming, status and flag details. A single instance is
 * shared through getInstance, and every public data method is synchronized on that instance. Each
 * operation follows the same order: open() puts a database handle in mDatabase, the statement runs
 * with bound "?" arguments, and close() in a finally block releases the handle and sets mDatabase
 * back to null. GroupDeviceTable objects become ContentValues for insert and update, and each
 * cursor row is turned back into a GroupDeviceTable when reading.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.ListUtils;
import cafebabe.Logger2;

import com.huawei.smarthome.common.db.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备组视图表的管理
 *
 */
public class GroupDeviceTableManager {
    /**
     * Table name used by every query, insert, update and delete here, and by CREATE_TABLE_SQL.
     */
    public static final String DATABASE_TABLE = "GroupDeviceTable";

    /**
     * Row count that the query methods compare with cursor.getCount() to treat a result with zero
     * rows as not found.
     */
    public static final int CURSOR_EMPTY_COUNT = 0;

    /**
     * Sentinel -1 returned by the delete methods for a blank argument, and by every write when
     * mDatabase is null or a SQLiteException is caught. Callers cannot tell a blank argument from
     * a database failure by this value.
     */
    public static final int DATABASE_OPERATION_EXCEPTION = -1;

    /**
     * Returned as 0 by insert and update when the object is null or lacks userId, groupId or
     * deviceId, so a bad argument stays distinct from the -1 failure value.
     */
    public static final int TABLE_IS_NULL_ERROR = 0;

    public static final String TAG = GroupDeviceTableManager.class.getSimpleName();

    /**
     * Volatile so a thread that sees a non-null value in the unlocked check of getInstance also
     * sees the fully built instance.
     */
    public static volatile GroupDeviceTableManager sInstance = null;

    /**
     * Class-level monitor used only while creating the singleton. The instance methods lock on the
     * instance itself, not on this object.
     */
    public static final Object LOCK = new Object();

    /**
     * Handle set by open() and cleared by close(). It is only meant to be used between those two
     * calls inside one synchronized method, and it is null at all other times.
     */
    public SQLiteDatabase mDatabase;

    /**
     * Helper obtained once in the constructor; open() and close() get and release the database
     * through it.
     */
    public DataBaseHelper mDbHelper;

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_USER_ID = "userId";

    public static final String COLUMN_GROUP_ID = "groupId";

    public static final String COLUMN_MEMBER_ID = "memberId";

    public static final String COLUMN_USER_NICKNAME = "userNickname";

    public static final String COLUMN_MEMBER_NICKNAME = "memberNickname";

    public static final String COLUMN_ROOM_ID = "roomId";

    public static final String COLUMN_ROOM_NAME = "roomName";

    public static final String COLUMN_DEVICE_ID = "deviceId";

    public static final String COLUMN_DEVICE_NAME = "deviceName";

    public static final String COLUMN_GATEWAY_ID = "gatewayId";

    public static final String COLUMN_NODE_TYPE = "nodeType";

    public static final String COLUMN_STATUS = "status";

    public static final String COLUMN_DEVICE_TAGS = "deviceTags";

    public static final String COLUMN_IS_PRE_REVOKED = "isPreRevoked";

    public static final String COLUMN_DEVICE_INFO = "deviceInfo";

    public static final String COLUMN_ROLE = "role";

    public static final String COLUMN_THIRD_PARTY_ID = "thirdPartyId";

    public static final String COLUMN_IS_CURRENT_USER = "isCurrentUser";

    public static final String COLUMN_DEVICE_IDS = "deviceIds";

    public static final String COLUMN_DEVICE_GROUP_ID = "deviceGroupId";

    /**
     * Projection passed to every query. convertToGroupDeviceTable looks up columns by name, so the
     * order here does not matter, and the _id column is fetched but never read.
     */
    public static final String[] COLUMNS = {
        COLUMN_ID, COLUMN_USER_ID, COLUMN_GROUP_ID, COLUMN_MEMBER_ID, COLUMN_USER_NICKNAME, COLUMN_MEMBER_NICKNAME,
        COLUMN_ROOM_ID, COLUMN_ROOM_NAME, COLUMN_DEVICE_ID, COLUMN_DEVICE_NAME, COLUMN_GATEWAY_ID, COLUMN_NODE_TYPE,
        COLUMN_STATUS, COLUMN_DEVICE_TAGS, COLUMN_IS_PRE_REVOKED, COLUMN_DEVICE_INFO, COLUMN_ROLE, COLUMN_THIRD_PARTY_ID,
        COLUMN_IS_CURRENT_USER, COLUMN_DEVICE_IDS, COLUMN_DEVICE_GROUP_ID};

    /**
     * The "if not exists" clause makes running this statement again harmless. No unique constraint
     * covers (userId, groupId, deviceId), so the same triple can occur in more than one row. The
     * two flag columns are integers holding 1 or 0.
     */
    public static final String CREATE_TABLE_SQL = "create table if not exists "
        + DATABASE_TABLE
        + "("
        + COLUMN_ID
        + " integer primary key autoincrement,"
        + COLUMN_USER_ID
        + " nvarchar(128),"
        + COLUMN_GROUP_ID
        + " nvarchar(128),"
        + COLUMN_MEMBER_ID
        + " nvarchar(128),"
        + COLUMN_USER_NICKNAME
        + " nvarchar(128),"
        + COLUMN_MEMBER_NICKNAME
        + " nvarchar(128),"
        + COLUMN_ROOM_ID
        + " nvarchar(128),"
        + COLUMN_ROOM_NAME
        + " nvarchar(128),"
        + COLUMN_DEVICE_ID
        + " nvarchar(128),"
        + COLUMN_DEVICE_NAME
        + " nvarchar(128),"
        + COLUMN_GATEWAY_ID
        + " nvarchar(128),"
        + COLUMN_NODE_TYPE
        + " nvarchar(128),"
        + COLUMN_STATUS
        + " nvarchar(128),"
        + COLUMN_DEVICE_TAGS
        + " nvarchar(1024),"
        + COLUMN_IS_PRE_REVOKED
        + " integer,"
        + COLUMN_DEVICE_INFO
        + " nvarchar(1024),"
        + COLUMN_ROLE
        + " nvarchar(128),"
        + COLUMN_THIRD_PARTY_ID
        + " nvarchar(128),"
        + COLUMN_IS_CURRENT_USER
        + " integer,"
        + COLUMN_DEVICE_GROUP_ID
        + " nvarchar(128),"
        + COLUMN_DEVICE_IDS
        + " text"
        + ")";

    /**
     * String form of the integer 1 that the write path stores in the flag columns. Reading
     * compares each flag string with this value.
     */
    public static final String TRUE_VALUE = "1";

    /**
     * Uses the application context, so the helper is not tied to any activity's lifetime.
     */
    public GroupDeviceTableManager() {
        mDbHelper = DataBaseHelper.getInstance(AppContext2.getAppContext());
    }

    /**
     * 获取实例对象
     *
     * @return <p> 单例对象
     */
    public static GroupDeviceTableManager getInstance() {
        // Unlocked first check, so calls made after creation do not have to take LOCK.
        if (sInstance == null) {
            synchronized (LOCK) {
                // Second check under the lock, so two threads that both passed the first check
                // still create only one instance.
                if (sInstance == null) {
                    sInstance = new GroupDeviceTableManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 删除某成员的所有设备
     *
     * @param userId 用户ID
     * @param groupId 组ID
     * @param memberId 成员ID
     * @return <p> 删除的条数，失败返回-1
     */
    public synchronized int deleteMemberDevice(String userId, String groupId, String memberId) {
        Logger2.info(true, TAG, "GroupDeviceTableManager | deleteMemberDevice() enter");
        // A blank key part returns -1 before the database is opened, which is the same value used
        // for a failure.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(memberId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        // Starts at -1 and keeps that value if mDatabase is null or the delete throws.
        int count = DATABASE_OPERATION_EXCEPTION;
        try {
            // The finally block calls close() on every path out of the try, including the
            // exception path.
            open();
            if (mDatabase != null) {
                // The three placeholders are bound in order to userId, groupId and memberId from
                // whereCondition.
                String whereString =
                    COLUMN_USER_ID
                        + " = ? and "
                        + COLUMN_GROUP_ID
                        + " = ? and "
                        + COLUMN_MEMBER_ID
                        + " = ? ";
                String[] whereCondition = new String[] {userId, groupId, memberId};
                // Returns the number of rows removed, and 0 when none match. For example, a member
                // with 3 device rows in that user's group gives 3.
                count = mDatabase.delete(DATABASE_TABLE, whereString, whereCondition);
                Logger2.info(true, TAG, "GroupDeviceTableManager | deleteMemberDevice() count = ", count);
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | deleteMemberDevice() mDatabase = null");
            }
        } catch (SQLiteException e) {
            // The exception is only logged, so the method returns the initial -1.
            Logger2.error(true, TAG, "GroupDeviceTableManager | deleteMemberDevice() SQLiteException");
        } finally {
            close();
        }
        return count;
    }

    /**
     * 删除用户的所有设备
     *
     * @param userId <p> 用户ID
     * @return <p> 删除的条数，失败返回-1
     */
    public synchronized int delete(String userId) {
        Logger2.info(true, TAG, "GroupDeviceTableManager | delete(String) enter");
        if (TextUtils.isEmpty(userId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        int count = DATABASE_OPERATION_EXCEPTION;
        try {
            open();
            if (mDatabase != null) {
                // Only userId is matched, so this removes the user's rows in every group.
                String whereString = COLUMN_USER_ID + " = ? ";
                String[] whereCondition = new String[] {userId};
                count = mDatabase.delete(DATABASE_TABLE, whereString, whereCondition);
                Logger2.info(true, TAG, "GroupDeviceTableManager | delete(String) count = ", count);
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | delete(String) mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | delete(String) SQLiteException");
        } finally {
            close();
        }
        return count;
    }

    /**
     * 删除用户在某组下的所有设备
     *
     * @param userId <p> 用户ID
     * @param groupId <p> 组ID
     * @return <p> 删除的条数，失败返回-1
     */
    public synchronized int delete(String userId, String groupId) {
        Logger2.info(true, TAG, "GroupDeviceTableManager | delete(String, String) enter");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        int count = DATABASE_OPERATION_EXCEPTION;
        try {
            open();
            if (mDatabase != null) {
                // Matches on user and group, so all devices of every member in that group for this
                // user are removed.
                String whereString = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
                String[] whereCondition = new String[] {userId, groupId};
                count = mDatabase.delete(DATABASE_TABLE, whereString, whereCondition);
                Logger2.info(true, TAG, "GroupDeviceTableManager | delete(String, String) count = ", count);
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | delete(String, String) mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | delete(String, String) SQLiteException");
        } finally {
            close();
        }
        return count;
    }

    /**
     * 删除指定设备
     *
     * @param userId <p> 用户ID
     * @param groupId <p> 组ID
     * @param deviceId <p> 设备ID
     * @return <p> 删除的条数，失败返回-1
     */
    public synchronized int delete(String userId, String groupId, String deviceId) {
        Logger2.info(true, TAG, "GroupDeviceTableManager | delete(String, String, String) enter");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(deviceId)) {
            return DATABASE_OPERATION_EXCEPTION;
        }
        int count = DATABASE_OPERATION_EXCEPTION;
        try {
            open();
            if (mDatabase != null) {
                // Matches the same three key columns that update, isExist and the single-row get
                // use.
                String whereString =
                    COLUMN_USER_ID
                        + " = ? and "
                        + COLUMN_GROUP_ID
                        + " = ? and "
                        + COLUMN_DEVICE_ID
                        + " = ? ";
                String[] whereCondition = new String[] {userId, groupId, deviceId};
                count = mDatabase.delete(DATABASE_TABLE, whereString, whereCondition);
                Logger2.info(true, TAG, "GroupDeviceTableManager | delete(String, String, String) count = ", count);
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | delete(String, String, String) mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | delete(String, String, String) SQLiteException");
        } finally {
            close();
        }
        return count;
    }

    /**
     * 删除表中全部数据
     *
     * @return <p> 删除的条数，失败返回-1
     */
    public synchronized int delete() {
        Logger2.info(true, TAG, "GroupDeviceTableManager | delete() enter");
        int count = DATABASE_OPERATION_EXCEPTION;
        try {
            open();
            if (mDatabase != null) {
                // A null where clause and null arguments remove every row in the table, whatever
                // the user or group.
                count = mDatabase.delete(DATABASE_TABLE, null, null);
                Logger2.info(true, TAG, "GroupDeviceTableManager | delete() count = ", count, "delete rules info");
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | delete() mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | delete() SQLiteException");
        } finally {
            close();
        }
        return count;
    }

    /**
     * 插入一条数据
     *
     * @param device <p> 数据
     * @return <p> 新行的ID，参数无效返回0，失败返回-1
     */
    public synchronized long insert(GroupDeviceTable device) {
        // insert has the same three guards as update, and each returns 0 (TABLE_IS_NULL_ERROR)
        // instead of -1.
        if (device == null) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(device.getUserId()) || TextUtils.isEmpty(device.getGroupId())) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(device.getDeviceId())) {
            return TABLE_IS_NULL_ERROR;
        }
        // Stays -1 when mDatabase is null or the insert throws. Otherwise it takes the value
        // returned by insert.
        long count = DATABASE_OPERATION_EXCEPTION;
        try {
            open();
            if (mDatabase != null) {
                // String fields that are empty are left out of the values, so those columns stay
                // null in the new row.
                ContentValues values = getContentValues(device);
                // Returns the new _id, or -1 on error as SQLiteDatabase.insert does. Nothing
                // checks for an existing row with the same key, so inserting the same device twice
                // gives two rows; isExist can be called first.
                count = mDatabase.insert(DATABASE_TABLE, null, values);
                Logger2.info(true, TAG, "GroupDeviceTableManager | insert() count = ", count);
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | insert() mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | insert() SQLiteException");
        } finally {
            close();
        }
        return count;
    }

    /**
     * 更新一条数据
     *
     * @param device <p> 数据
     * @return <p> 更新的条数，参数无效返回0，失败返回-1
     */
    public synchronized long update(GroupDeviceTable device) {
        // Same guards as insert. Without deviceId the where clause below could not name a row.
        if (device == null) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(device.getUserId()) || TextUtils.isEmpty(device.getGroupId())) {
            return TABLE_IS_NULL_ERROR;
        }
        if (TextUtils.isEmpty(device.getDeviceId())) {
            return TABLE_IS_NULL_ERROR;
        }
        long count = DATABASE_OPERATION_EXCEPTION;
        try {
            open();
            if (mDatabase != null) {
                // Empty string fields are left out of the values, so an update keeps those
                // columns' stored values instead of clearing them. Both flags are always written,
                // so a false flag does overwrite a stored true.
                ContentValues values = getContentValues(device);
                String whereString =
                    COLUMN_USER_ID
                        + " = ? and "
                        + COLUMN_GROUP_ID
                        + " = ? and "
                        + COLUMN_DEVICE_ID
                        + " = ? ";
                // The key is taken from the device itself. The key columns are also in the values,
                // but with the same strings, so the key does not change.
                String[] whereCondition =
                    new String[] {device.getUserId(), device.getGroupId(), device.getDeviceId()};
                // Returns the number of rows changed, and 0 when no row matches. Update never
                // inserts a missing row.
                count = mDatabase.update(DATABASE_TABLE, values, whereString, whereCondition);
                Logger2.info(true, TAG, "GroupDeviceTableManager | update() count = ", count);
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | update() mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | update() SQLiteException");
        } finally {
            close();
        }
        return count;
    }

    /**
     * Builds the column map shared by insert and update. The two helpers add the strings that are
     * not empty and the isCurrentUser flag, then isPreRevoked is added as 1 or 0.
     */
    private ContentValues getContentValues(GroupDeviceTable groupDevice) {
        ContentValues values = new ContentValues();
        checkAndPutValueOne(groupDevice, values);
        values.put(COLUMN_IS_PRE_REVOKED, groupDevice.getIsPreRevoked() ? 1 : 0);
        return values;
    }

    /**
     * Adds the key columns userId, groupId, memberId and deviceId when they are not empty, then
     * hands off to checkAndPutValueTwo for the rest.
     */
    private void checkAndPutValueOne(GroupDeviceTable groupDevice, ContentValues values) {
        if (!TextUtils.isEmpty(groupDevice.getUserId())) {
            values.put(COLUMN_USER_ID, groupDevice.getUserId());
        }
        if (!TextUtils.isEmpty(groupDevice.getGroupId())) {
            values.put(COLUMN_GROUP_ID, groupDevice.getGroupId());
        }
        if (!TextUtils.isEmpty(groupDevice.getMemberId())) {
            values.put(COLUMN_MEMBER_ID, groupDevice.getMemberId());
        }
        if (!TextUtils.isEmpty(groupDevice.getDeviceId())) {
            values.put(COLUMN_DEVICE_ID, groupDevice.getDeviceId());
        }
        checkAndPutValueTwo(groupDevice, values);
    }

    /**
     * Adds each descriptive string column only when it is not empty, plus the isCurrentUser flag
     * without any condition.
     */
    private void checkAndPutValueTwo(GroupDeviceTable groupDevice, ContentValues values) {
        if (!TextUtils.isEmpty(groupDevice.getUserNickname())) {
            values.put(COLUMN_USER_NICKNAME, groupDevice.getUserNickname());
        }
        if (!TextUtils.isEmpty(groupDevice.getMemberNickname())) {
            values.put(COLUMN_MEMBER_NICKNAME, groupDevice.getMemberNickname());
        }
        if (!TextUtils.isEmpty(groupDevice.getRoomId())) {
            values.put(COLUMN_ROOM_ID, groupDevice.getRoomId());
        }
        if (!TextUtils.isEmpty(groupDevice.getRoomName())) {
            values.put(COLUMN_ROOM_NAME, groupDevice.getRoomName());
        }
        if (!TextUtils.isEmpty(groupDevice.getDeviceName())) {
            values.put(COLUMN_DEVICE_NAME, groupDevice.getDeviceName());
        }
        if (!TextUtils.isEmpty(groupDevice.getGatewayId())) {
            values.put(COLUMN_GATEWAY_ID, groupDevice.getGatewayId());
        }
        if (!TextUtils.isEmpty(groupDevice.getNodeType())) {
            values.put(COLUMN_NODE_TYPE, groupDevice.getNodeType());
        }
        if (!TextUtils.isEmpty(groupDevice.getStatus())) {
            values.put(COLUMN_STATUS, groupDevice.getStatus());
        }
        if (!TextUtils.isEmpty(groupDevice.getDeviceTags())) {
            values.put(COLUMN_DEVICE_TAGS, groupDevice.getDeviceTags());
        }
        if (!TextUtils.isEmpty(groupDevice.getDeviceInfo())) {
            values.put(COLUMN_DEVICE_INFO, groupDevice.getDeviceInfo());
        }
        if (!TextUtils.isEmpty(groupDevice.getRole())) {
            values.put(COLUMN_ROLE, groupDevice.getRole());
        }
        if (!TextUtils.isEmpty(groupDevice.getThirdPartyId())) {
            values.put(COLUMN_THIRD_PARTY_ID, groupDevice.getThirdPartyId());
        }
        if (!TextUtils.isEmpty(groupDevice.getDeviceIds())) {
            values.put(COLUMN_DEVICE_IDS, groupDevice.getDeviceIds());
        }
        // Unlike the string columns, this flag is always written as 1 or 0.
        values.put(COLUMN_IS_CURRENT_USER, groupDevice.isCurrentUser() ? 1 : 0);
        if (!TextUtils.isEmpty(groupDevice.getDeviceGroupId())) {
            values.put(COLUMN_DEVICE_GROUP_ID, groupDevice.getDeviceGroupId());
        }
    }

    /**
     * 获取数据（多项）
     *
     * @param userId <p> userid
     * @param groupId <p> groupId
     * @return <p> 查询结果，未找到或失败时返回空列表
     */
    public synchronized List<GroupDeviceTable> get(String userId, String groupId) {
        // Blank arguments give an empty list without a query, the same as when no rows are found.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return ListUtils.getEmptyList();
        }
        // Stays null unless at least one row is read, so not found, a null database and a failure
        // all end in the empty list below.
        List<GroupDeviceTable> arrayList = null;
        Cursor cursor = null;
        try {
            open();
            if (mDatabase != null) {
                String whereString = COLUMN_USER_ID + " = ? and " + COLUMN_GROUP_ID + " = ? ";
                String[] selectionWhereParmas = new String[] {userId, groupId};
                // No orderBy is passed, so the list follows whatever order SQLite returns.
                cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereString, selectionWhereParmas, null, null, null);
                // A count of zero is logged as not found and leaves arrayList null.
                if (cursor != null && cursor.getCount() != CURSOR_EMPTY_COUNT) {
                    arrayList = new ArrayList<>();
                    // Builds one GroupDeviceTable per row. For example, 4 matching rows give a
                    // list of 4.
                    while (cursor.moveToNext()) {
                        GroupDeviceTable device = convertToGroupDeviceTable(cursor);
                        arrayList.add(device);
                    }
                } else {
                    Logger2.info(true, TAG, "GroupDeviceTableManager | get(String, String) not found");
                }
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | get(String, String) mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | get(String, String) SQLiteException");
            // 查询中途失败时不返回部分结果
            arrayList = null;
        } finally {
            // The cursor is closed before the database handle is released in close().
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        // Never returns null; callers get either the rows or ListUtils' empty list.
        return arrayList != null ? arrayList : ListUtils.getEmptyList();
    }

    /**
     * 获取数据
     *
     * @param userId <p> userid
     * @param groupId <p> groupId
     * @param deviceId <p> deviceId
     * @return <p> 查询结果，未找到或失败时返回null
     */
    public synchronized GroupDeviceTable get(String userId, String groupId, String deviceId) {
        // Returns null for a blank key part, the same as when nothing matches.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(deviceId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase != null) {
                String whereString =
                    COLUMN_USER_ID
                        + " = ? and "
                        + COLUMN_GROUP_ID
                        + " = ? and "
                        + COLUMN_DEVICE_ID
                        + " = ? ";
                String[] selectionWhereParmas = new String[] {userId, groupId, deviceId};
                cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereString, selectionWhereParmas, null, null, null);
                // Zero rows skips the loop, logs not found and falls through to the final null.
                if (cursor != null && cursor.getCount() != CURSOR_EMPTY_COUNT) {
                    GroupDeviceTable device = null;
                    // Each pass replaces device, so when several rows share the key the last row
                    // read is returned. For example, two duplicate rows give the second one.
                    while (cursor.moveToNext()) {
                        device = convertToGroupDeviceTable(cursor);
                    }
                    // Returning inside the try still runs the finally block, which closes the
                    // cursor and the database before the value reaches the caller.
                    return device;
                }
                Logger2.info(true, TAG, "GroupDeviceTableManager | get(String, String, String) not found");
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | get(String, String, String) mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | get(String, String, String) SQLiteException");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return null;
    }

    /**
     * 查询是否存在
     *
     * @param groupDevice <p> 数据
     * @return <p> 存在返回true
     */
    public synchronized boolean isExist(GroupDeviceTable groupDevice) {
        // Only null is checked here, while the other methods reject empty strings with
        // TextUtils.isEmpty. An empty id still runs a query.
        if (groupDevice == null || groupDevice.getUserId() == null || groupDevice.getGroupId() == null
            || groupDevice.getDeviceId() == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            open();
            if (mDatabase != null) {
                String whereString =
                    COLUMN_USER_ID
                        + " = ? and "
                        + COLUMN_GROUP_ID
                        + " = ? and "
                        + COLUMN_DEVICE_ID
                        + " = ? ";
                String[] selectionWhereParmas =
                    new String[] {groupDevice.getUserId(), groupDevice.getGroupId(), groupDevice.getDeviceId()};
                // Fetches the full projection even though only the row count is read.
                cursor = mDatabase.query(DATABASE_TABLE, COLUMNS, whereString, selectionWhereParmas, null, null, null);
                // Any count above zero, including duplicates, returns true without reading a
                // column.
                if (cursor != null && cursor.getCount() != CURSOR_EMPTY_COUNT) {
                    return true;
                }
                Logger2.info(true, TAG, "GroupDeviceTableManager | isExist() return false");
            } else {
                Logger2.warn(true, TAG, "GroupDeviceTableManager | isExist() mDatabase = null");
            }
        } catch (SQLiteException e) {
            Logger2.error(true, TAG, "GroupDeviceTableManager | isExist() SQLiteException");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return false;
    }

    /**
     * Reads the cursor's current row into a new object, so callers must call moveToNext first. A
     * null cursor gives null.
     */
    private GroupDeviceTable convertToGroupDeviceTable(Cursor cursor) {
        GroupDeviceTable device = null;
        if (cursor != null) {
            device = new GroupDeviceTable();
            // Each column index is found by name, so this does not depend on the order of COLUMNS.
            device.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)));
            device.setGroupId(cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_ID)));
            device.setMemberId(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_ID)));
            device.setUserNickname(cursor.getString(cursor.getColumnIndex(COLUMN_USER_NICKNAME)));
            device.setMemberNickname(cursor.getString(cursor.getColumnIndex(COLUMN_MEMBER_NICKNAME)));
            device.setRoomId(cursor.getString(cursor.getColumnIndex(COLUMN_ROOM_ID)));
            device.setRoomName(cursor.getString(cursor.getColumnIndex(COLUMN_ROOM_NAME)));
            device.setDeviceId(cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_ID)));
            device.setDeviceName(cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_NAME)));
            device.setGatewayId(cursor.getString(cursor.getColumnIndex(COLUMN_GATEWAY_ID)));
            device.setNodeType(cursor.getString(cursor.getColumnIndex(COLUMN_NODE_TYPE)));
            device.setStatus(cursor.getString(cursor.getColumnIndex(COLUMN_STATUS)));
            device.setDeviceTags(cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_TAGS)));
            // The integer flag is read as a string and compared with "1", so a stored 1 gives true
            // and a stored 0 gives false.
            device.setIsPreRevoked(cursor.getString(cursor.getColumnIndex(COLUMN_IS_PRE_REVOKED)).equals(TRUE_VALUE));
            device.setDeviceInfo(cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_INFO)));
            device.setRole(cursor.getString(cursor.getColumnIndex(COLUMN_ROLE)));
            device.setThirdPartyId(cursor.getString(cursor.getColumnIndex(COLUMN_THIRD_PARTY_ID)));
            // Read the same way as isPreRevoked: "1" gives true, and any other string gives false.
            device.setIsCurrentUser(cursor.getString(cursor.getColumnIndex(COLUMN_IS_CURRENT_USER)).equals(TRUE_VALUE));
            device.setDeviceGroupId(cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_GROUP_ID)));
            // deviceIds is read last because it is the text column, and it comes back as the
            // string stored by insert or update.
            device.setDeviceIds(cursor.getString(cursor.getColumnIndex(COLUMN_DEVICE_IDS)));
        }
        return device;
    }

    /**
     * 打开数据库
     */
    public synchronized void open() {
        // Replaces mDatabase with the helper's database. The result may be null, which is why
        // every caller checks mDatabase before using it.
        mDatabase = mDbHelper.getDatabase();
    }

    /**
     * 关闭数据库
     */
    public synchronized void close() {
        // Asks the helper to close the database, then clears mDatabase so no method keeps a handle
        // after close() has run.
        mDbHelper.closeDatabase();
        mDatabase = null;
    }
}
