/*
 * Reads and writes room records for a user's homes in a SQLite table through the shared database
 * operator; every method is static and the class keeps no state besides constants. Rows are
 * selected by user id and home id and, where one room is meant, also by room id, and a room id of
 * -1 separates the initial rooms returned by getAllInitRoom from the ordinary rooms returned by
 * getRooms. getContentValues turns a RoomInfoTable into column values and encrypts the room info
 * with AesCryptUtils, while getRoomInfoTable reverses this and decrypts it, so the two must stay
 * paired. Empty optional fields are left out when writing and left unset when reading.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.StringUtils2;

/**
 * RoomInfo Manager
 *
 */
public class RoomInfoManager {
    public static final String TAG = RoomInfoManager.class.getSimpleName();

    // database table name
    public static final String DATABASE_TABLE = "RoomInfoTable";

    // row ID
    public static final String COLUMN_ID = "_id";

    // home user id
    public static final String COLUMN_USER_ID = "userid";

    // home group id
    public static final String COLUMN_HOME_ID = "homeid";

    // room ID
    public static final String COLUMN_ROOM_ID = "roomid";

    // room name
    public static final String COLUMN_ROOM_NAME = "roomName";

    // room information, stored encrypted
    public static final String COLUMN_ROOM_INFO = "romeinfo";

    // room type
    public static final String COLUMN_ROOM_TYPE = "type";

    // Chinese identification
    public static final String COLUMN_ROOM_ZH = "zhValue";

    /**
     * The default value when there is no exception for database operations.
     */
    public static final int OPERATE_DB_DEFAULT_VALUE_ZERO = 0;

    public static final String COLUMN_ROOM_INITIALIZEKEY = "initializeKey";

    /**
     * Lists every column, including _id, which getRoomInfoTable never reads, so it is fetched but
     * not kept.
     */
    public static final String[] COLUMNS = new String[]
        {
            COLUMN_ID,
            COLUMN_USER_ID,
            COLUMN_HOME_ID,
            COLUMN_ROOM_ID,
            COLUMN_ROOM_NAME,
            COLUMN_ROOM_INFO,
            COLUMN_ROOM_TYPE,
            COLUMN_ROOM_ZH,
            COLUMN_ROOM_INITIALIZEKEY,
        };

    /**
     * Only the starting size of the StringBuilder below; the builder grows past it.
     */
    public static final int INITIAL_CAPACITY = 16;

    /**
     * The autoincrement _id is the only key and nothing makes (userid, homeid, roomid) unique, so
     * inserting the same room twice stores two rows; isExist can be checked first. The userid and
     * homeid columns are not null.
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder(INITIAL_CAPACITY)
        .append("create table ")
        .append(" IF NOT EXISTS ")
        .append(DATABASE_TABLE).append("(")
        .append(COLUMN_ID).append(" integer primary key autoincrement,")
        .append(COLUMN_USER_ID).append(" NVARCHAR(128) not null,")
        .append(COLUMN_HOME_ID).append(" NVARCHAR(128) not null,")
        .append(COLUMN_ROOM_ID).append(" long,")
        .append(COLUMN_ROOM_NAME).append(" NVARCHAR(128) ,")
        .append(COLUMN_ROOM_INFO).append(" NVARCHAR(512) ,")
        .append(COLUMN_ROOM_TYPE).append(" NVARCHAR(128) ,")
        .append(COLUMN_ROOM_ZH).append(" NVARCHAR(128) ,")
        .append(COLUMN_ROOM_INITIALIZEKEY).append(" NVARCHAR(128)")
        .append(")")
        .toString();

    /**
     * Query room information according to user ID and family ID
     *
     * @param userId user Id
     * @param homeId home ID
     * @return roomList
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<RoomInfoTable> get(String userId, String homeId) {
        SecurityHelper.checkParam(userId);
        // Both ids must be non-empty; otherwise an empty list is returned without querying.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(homeId)) {
            String[] selectionValue = new String[]{userId, homeId};
            String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? ";
            // No order is given, so rooms come back in the database's own order.
            List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
                where, selectionValue);
            return convertToRoomInfoTable(result);
        }
        return ListUtils.emptyArrayList();
    }

    /**
     * Query all room information
     *
     * @return RoomList
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static ArrayList<RoomInfoTable> get() {
        // Returns the rooms of every user and home in the table.
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS, null,
            null);
        return convertToRoomInfoTable(result);
    }

    /**
     * Checks whether a record for the room exists
     *
     * @param roomInfoTable room table object
     * @return true if a matching record exists
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isExist(RoomInfoTable roomInfoTable) {
        if (roomInfoTable == null) {
            return false;
        }
        // The room id is bound as its decimal string, e.g. 12 becomes "12", and compared against
        // the stored room id.
        String[] selectionValue = new String[]{roomInfoTable.getUserId(), roomInfoTable.getHomeId(),
            String.valueOf(roomInfoTable.getRoomId())};
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_ROOM_ID + " = ? ";
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            where, selectionValue);
        // True when at least one row matches; duplicate rows also count as existing.
        return !StringUtils2.isListEmpty(result);
    }

    /**
     * Queries a room by its ID
     *
     * @param userId user ID
     * @param homeId home ID
     * @param roomId room ID
     * @return RoomInfoTable, or null if none is found
     */
    public static RoomInfoTable getRoomInfoTableById(String userId, String homeId, String roomId) {
        if (StringUtils2.isEmptyString(userId) || StringUtils2.isEmptyString(homeId) || StringUtils2.isEmptyString(roomId)) {
            Logger.warn(true, TAG, " getRoomInfoTableByName userId or homeId or roomName is null and return null");
            return null;
        }
        // roomId is already a String here, so String.valueOf leaves it unchanged.
        String[] selectionValue = new String[]{userId, homeId, String.valueOf(roomId)};
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_ROOM_ID + " = ? ";
        // Every matching row shares the same room id, so the ascending sort does not decide which
        // of several duplicates comes first.
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            where, selectionValue, COLUMN_ROOM_ID + "  asc");
        if (StringUtils2.isListEmpty(result)) {
            Logger.warn(true, TAG, " getRoomInfoTableByName got none and return null");
            return null;
        }
        // Only the first matching row is returned even when several rows exist for the same room.
        return ListUtils.getFirst(convertToRoomInfoTable(result));
    }

    /**
     * Queries the rooms of a home, excluding rooms with room ID -1
     *
     * @param userId user ID
     * @param homeId home ID
     * @return room list
     */
    public static ArrayList<RoomInfoTable> getRooms(String userId, String homeId) {
        if (StringUtils2.isEmptyString(userId) || StringUtils2.isEmptyString(homeId)) {
            // Empty ids skip the query and return the list built by SharedHelpers.logAndNewList.
            return SharedHelpers.logAndNewList(true, TAG, new Object[] {" getRoomInfoTableByName userId or homeId or roomName is null and return null"}, 0);
        }
        String[] selectionValue = new String[]{userId, homeId};
        // Rooms with id -1 are excluded, and so are rows whose room id is NULL, because a
        // comparison with NULL is never true in SQL.
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_ROOM_ID + " != -1";
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            where, selectionValue, COLUMN_ROOM_ID + "  asc");
        if (StringUtils2.isListEmpty(result)) {
            return SharedHelpers.logAndNewList(true, TAG, new Object[] {" getRoomInfoTableByName got none and return null"}, 0);
        }
        return convertToRoomInfoTable(result);
    }

    /**
     * Queries the initial rooms of a home, i.e. rooms with room ID -1
     *
     * @param userId user ID
     * @param homeId home ID
     * @return room list
     */
    public static ArrayList<RoomInfoTable> getAllInitRoom(String userId, String homeId) {
        if (StringUtils2.isEmptyString(userId) || StringUtils2.isEmptyString(homeId)) {
            return SharedHelpers.logAndNewList(true, TAG, new Object[] {" getRoomInfoTableByName userId or homeId or roomName is null and return null"}, 0);
        }
        String[] selectionValue = new String[]{userId, homeId};
        // The counterpart of getRooms: only rows whose room id is exactly -1 are returned.
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_ROOM_ID + " = -1";
        List<Map<String, Object>> result = AppContextHelper.databaseOperator.query(DATABASE_TABLE, COLUMNS,
            where, selectionValue, COLUMN_ROOM_ID + "  asc");
        if (StringUtils2.isListEmpty(result)) {
            return SharedHelpers.logAndNewList(true, TAG, new Object[] {" getRoomInfoTableByName got none and return null"}, 0);
        }
        return convertToRoomInfoTable(result);
    }

    /**
     * Inserts room records in batch
     *
     * @param roomInfoTables room table objects
     * @return result of the batch insert, 0 if the list is empty
     */
    public static long insert(List<RoomInfoTable> roomInfoTables) {
        if (StringUtils2.isListEmpty(roomInfoTables)) {
            return OPERATE_DB_DEFAULT_VALUE_ZERO;
        }
        ArrayList<ContentValues> valuesList = new ArrayList<>(roomInfoTables.size());
        for (int i = 0, size = roomInfoTables.size(); i < size; i++) {
            RoomInfoTable table = roomInfoTables.get(i);
            // Null entries are skipped; other entries are converted as they are, and a table with
            // an empty user id or home id yields values without these not null columns.
            if (table == null) {
                continue;
            }
            valuesList.add(getContentValues(table));
        }
        return AppContextHelper.databaseOperator.batchInsert(DATABASE_TABLE, valuesList);
    }

    /**
     * Inserts a room record
     *
     * @param roomInfoTable Table object with new room and group information
     * @return result of the insert, 0 if the table is null
     */
    public static long insert(RoomInfoTable roomInfoTable) {
        if (roomInfoTable == null) {
            return OPERATE_DB_DEFAULT_VALUE_ZERO;
        }
        ContentValues values = getContentValues(roomInfoTable);
        // Passing null for the null-column hack is fine because the values always hold at least
        // the room id and type columns.
        return AppContextHelper.databaseOperator.insert(DATABASE_TABLE, null, values);
    }

    /**
     * Deleting a New Family Group Room
     *
     * @param userId user ID
     * @param homeId household ID
     * @return number of rows affected
     */
    public static int delete(String userId, String homeId) {
        // Returns -1 for empty ids, which callers can tell apart from 0 rows deleted.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return -1;
        }
        String[] selectionValue = new String[]{userId, homeId};
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? ";
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, where, selectionValue);
    }

    /**
     * Deleting new family group room information
     *
     * @param roomInfoTable room table object
     * @return number of rows affected
     */
    public static int delete(RoomInfoTable roomInfoTable) {
        if (roomInfoTable == null) {
            return -1;
        }
        // The row is identified by user id, home id and room id together, as in isExist and
        // update.
        String[] selectionValue = new String[]{roomInfoTable.getUserId(), roomInfoTable.getHomeId(),
            String.valueOf(roomInfoTable.getRoomId())};
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_ROOM_ID + " = ?";
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, where, selectionValue);
    }

    /**
     * update a record
     *
     * @param roomInfoTable room table
     * @return number of rows affected
     */
    public static long update(RoomInfoTable roomInfoTable) {
        // A null table returns 0 here, whereas the delete methods return -1 for the same case.
        if (roomInfoTable == null) {
            return 0;
        }
        // Because getContentValues leaves out empty fields, an update keeps the stored user id,
        // home id, name, room info, initialize key and zh value when the new object has them
        // empty, but it always overwrites the room id and the type.
        ContentValues values = getContentValues(roomInfoTable);
        String[] selectionValue = new String[]{roomInfoTable.getUserId(), roomInfoTable.getHomeId(),
            String.valueOf(roomInfoTable.getRoomId())};
        String where = COLUMN_USER_ID + " = ? and " + COLUMN_HOME_ID + " = ? and " + COLUMN_ROOM_ID + " = ? ";
        return AppContextHelper.databaseOperator.update(DATABASE_TABLE, values, where, selectionValue);
    }

    /**
     * Deletes all rooms of a user
     *
     * @param userId user ID
     * @return number of rows affected
     */
    public static int delete(String userId) {
        if (TextUtils.isEmpty(userId)) {
            // An empty user id returns -1, so it never turns into a delete of every row.
            return -1;
        }
        String[] selectionValue = new String[]{userId};
        String where = COLUMN_USER_ID + " = ? ";
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, where, selectionValue);
    }

    /**
     * Deletes all room records
     *
     * @return number of rows affected
     */
    public static int delete() {
        // all
        return AppContextHelper.databaseOperator.delete(DATABASE_TABLE, null, null);
    }

    /**
     * The table must not be null, since its getters are called without a check; the insert, update
     * and conversion paths all test for null before calling this.
     */
    public static ContentValues getContentValues(RoomInfoTable roomInfoTable) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(roomInfoTable.getUserId())) {
            values.put(COLUMN_USER_ID, roomInfoTable.getUserId());
        }
        if (!TextUtils.isEmpty(roomInfoTable.getHomeId())) {
            values.put(COLUMN_HOME_ID, roomInfoTable.getHomeId());
        }
        // The room id is always written, so rows are never stored without one.
        values.put(COLUMN_ROOM_ID, roomInfoTable.getRoomId());
        if (!TextUtils.isEmpty(roomInfoTable.getRoomInfo())) {
            // Only the encrypted form is stored; getRoomInfoTable decrypts it on read, so
            // switching either side alone breaks the stored data.
            String encryptKey = AesCryptUtils.aesEncrypt(roomInfoTable.getRoomInfo());
            values.put(COLUMN_ROOM_INFO, encryptKey);
        }
        if (!TextUtils.isEmpty(roomInfoTable.getRoomName())) {
            values.put(COLUMN_ROOM_NAME, roomInfoTable.getRoomName());
        }
        String initializeKey = roomInfoTable.getInitializeKey();
        // Same test as TextUtils.isEmpty: null and "" are both left out.
        if (initializeKey != null && !"".equals(initializeKey)) {
            values.put(COLUMN_ROOM_INITIALIZEKEY, initializeKey);
        }
        String zhValue = roomInfoTable.getZhValue();
        if (zhValue != null && !"".equals(zhValue)) {
            values.put(COLUMN_ROOM_ZH, zhValue);
        }
        // The type is written unconditionally, so a null type stores NULL.
        values.put(COLUMN_ROOM_TYPE, roomInfoTable.getType());
        return values;
    }

    public static ArrayList<RoomInfoTable> convertToRoomInfoTable(
        List<Map<String, Object>> result) {
        // Expects a non-null list of non-null maps; each map becomes one RoomInfoTable, keeping
        // the query's order.
        ArrayList<RoomInfoTable> deviceList = new ArrayList<>(result.size());
        for (int i = 0, size = result.size(); i < size; i++) {
            deviceList.add(getRoomInfoTable(result.get(i)));
        }
        return deviceList;
    }

    /**
     * Every field is set only when its column holds a value, so missing or empty columns leave the
     * RoomInfoTable defaults in place.
     */
    public static RoomInfoTable getRoomInfoTable(Map<String, Object> result) {
        RoomInfoTable roomInfoTable = new RoomInfoTable();
        String userId = ObjectConvertUtil.convertToString(result.get(COLUMN_USER_ID));
        if (!TextUtils.isEmpty(userId)) {
            roomInfoTable.setUserId(userId);
        }
        String homeId = ObjectConvertUtil.convertToString(result.get(COLUMN_HOME_ID));
        if (!TextUtils.isEmpty(homeId)) {
            roomInfoTable.setHomeId(homeId);
        }
        // JsonUtils.castTo converts the stored room id to a Long; a null result leaves the room id
        // unset.
        Long roomId = JsonUtils.castTo(result.get(COLUMN_ROOM_ID), Long.class);
        if (roomId != null) {
            roomInfoTable.setRoomId(roomId);
        }
        String roomName = ObjectConvertUtil.convertToString(result.get(COLUMN_ROOM_NAME));
        if (!TextUtils.isEmpty(roomName)) {
            roomInfoTable.setRoomName(roomName);
        }

        String roomInfo = ObjectConvertUtil.convertToString(result.get(COLUMN_ROOM_INFO));
        if (!TextUtils.isEmpty(roomInfo)) {
            // The decrypted text replaces the stored ciphertext; the result for a value not
            // produced by aesEncrypt depends on aesDecrypt.
            String decryptKey = AesCryptUtils.aesDecrypt(roomInfo);
            roomInfoTable.setRoomInfo(decryptKey);
        }

        String type = ObjectConvertUtil.convertToString(result.get(COLUMN_ROOM_TYPE));
        if (!TextUtils.isEmpty(type)) {
            roomInfoTable.setType(type);
        }
        String initializeKey = ObjectConvertUtil.convertToString(result.get(COLUMN_ROOM_INITIALIZEKEY));
        if (!TextUtils.isEmpty(initializeKey)) {
            roomInfoTable.setInitializeKey(initializeKey);
        }
        String zhValue = ObjectConvertUtil.convertToString(result.get(COLUMN_ROOM_ZH));
        if (!TextUtils.isEmpty(zhValue)) {
            roomInfoTable.setZhValue(zhValue);
        }
        return roomInfoTable;
    }
}
