/*
 * Persists local-control credentials and session state for devices in the DeviceLocalControl
 * SQLite table, with one row per device id. getContentValues turns a DeviceLocalControlTable into
 * column values, skipping empty strings and zero or sentinel numbers. updateLocalControlInfo
 * writes those values with an update or an insert, chosen by a row count. Reads go through query
 * or rawQuery, and convertMap2DeviceLocalControl together with the two-argument
 * getDeviceLocalControlTable maps each row back, accepting only values of the expected Java type.
 * Each method that touches the database gets it through getDatabase and returns null, false, an
 * empty list or nothing when it is null.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContext;
import cafebabe.ListUtil;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.DatabaseUtil;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import cafebabe.CryptoUtil;

/**
 * Static helpers for the DeviceLocalControl table, keyed by device id. The auth code, session info
 * and hichain key are stored encrypted through CryptoUtil and decrypted when read.
 */
public class DeviceLocalControlDbManager {
    public static final String COLUMN_DEVICE_ID = "deviceID";

    public static final String COLUMN_AUTH_CODE_ID = "authCodeID";

    public static final String COLUMN_AUTH_CODE = "authCode";

    public static final String COLUMN_MOBILE_ACCOUNT_ID = "mobileAccountID";

    public static final String COLUMN_DEVICE_IP = "deviceIP";

    public static final String COLUMN_SESSION_INFO = "sessionInfo";

    public static final String COLUMN_SESSION_APP_REQ_NO = "sessionAppReqNo";

    public static final String COLUMN_SESSION_DEVICE_REQ_NO = "sessionDeviceReqNo";

    public static final String COLUMN_HAND_SHAKE_FLAG = "handShakeFlag";

    public static final String COLUMN_AUTH_CODE_FLAG = "authCodeFlag";

    public static final String COLUMN_SESSION_TIMESTAMP = "sessionTimestamp";

    public static final String COLUMN_LOCAL_CUSTOM_INFO = "localCustomInfo";

    public static final String COLUMN_HICHAIN_KEY = "hichainKey";

    public static final String COLUMN_HICHAIN_VERSION = "hichainVersion";

    public static final String DATABASE_TABLE = "DeviceLocalControl";

    public static final String TAG = DeviceLocalControlDbManager.class.getSimpleName();

    /**
     * Projection used by the single-device query; getAllLocalDeviceList reads with select *
     * instead.
     */
    public static final String[] COLUMNS = new String[]{COLUMN_DEVICE_ID, COLUMN_AUTH_CODE_ID, COLUMN_AUTH_CODE,
            COLUMN_MOBILE_ACCOUNT_ID, COLUMN_DEVICE_IP, COLUMN_SESSION_INFO, COLUMN_SESSION_APP_REQ_NO,
            COLUMN_SESSION_DEVICE_REQ_NO, COLUMN_HAND_SHAKE_FLAG, COLUMN_AUTH_CODE_FLAG, COLUMN_LOCAL_CUSTOM_INFO,
            COLUMN_SESSION_TIMESTAMP, COLUMN_HICHAIN_KEY, COLUMN_HICHAIN_VERSION};

    /**
     * deviceID is the primary key, so a device has at most one row, which is why readers take only
     * the first result. The handshake and auth code flags default to 0 in the schema, the same
     * value getContentValues treats as unset.
     */
    public static final String CREATE_TABLE_SQL = "create table " + " IF NOT EXISTS " + DATABASE_TABLE + "("
            + COLUMN_DEVICE_ID + " NVARCHAR(64) primary key not null," + COLUMN_AUTH_CODE_ID + " NVARCHAR(64),"
            + COLUMN_AUTH_CODE + " NVARCHAR(64)," + COLUMN_MOBILE_ACCOUNT_ID + " NVARCHAR(64)," + COLUMN_DEVICE_IP
            + " NVARCHAR(40)," + COLUMN_SESSION_INFO + " NVARCHAR(64)," + COLUMN_SESSION_APP_REQ_NO + " integer,"
            + COLUMN_SESSION_DEVICE_REQ_NO + " integer," + COLUMN_HAND_SHAKE_FLAG + " integer default 0,"
            + COLUMN_AUTH_CODE_FLAG + " integer default 0," + COLUMN_LOCAL_CUSTOM_INFO + " TEXT,"
            + COLUMN_SESSION_TIMESTAMP + " NVARCHAR(64)," + COLUMN_HICHAIN_KEY + " NVARCHAR(64),"
            + COLUMN_HICHAIN_VERSION + " integer" + ")";

    /**
     * Returns null for an empty device id or an unavailable database. It also returns null when
     * the first row is missing or has no String device id.
     */
    public static DeviceLocalControlTable getDeviceLocalControlTable(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Log.error(true, TAG, "deviceId == null");
            return null;
        }
        SQLiteDatabase database = getDatabase();

        if (database == null) {
            Log.error(true, TAG, "db == null");
            return null;
        }

        String whereClause = COLUMN_DEVICE_ID + " = ? ";
        String[] selectionArgs = new String[]{deviceId};
        List<Map<String, Object>> mapEntities = DatabaseUtil.query(database, DATABASE_TABLE, COLUMNS, whereClause,
                selectionArgs);
        Map<String, Object> mapEntity = ListUtil.getFirstItem(mapEntities);
        return convertMap2DeviceLocalControl(mapEntity);
    }

    /**
     * Returns true only when the write reports a positive result. For an update that result is the
     * number of rows changed; for an insert it is the new row id, which is -1 on failure.
     * getContentValues skips empty fields, so an update keeps the stored values of those columns.
     */
    public static boolean updateLocalControlInfo(DeviceLocalControlTable deviceLocalControlTable) {
        if (deviceLocalControlTable == null || TextUtils.isEmpty(deviceLocalControlTable.getDeviceId())) {
            return false;
        }

        ContentValues contentValues = getContentValues(deviceLocalControlTable);
        long ret;
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return false;
        }

        String where;
        String[] whereArgs = new String[]{deviceLocalControlTable.getDeviceId()};
        where = COLUMN_DEVICE_ID + "= ?";
        // Counting first decides between update and insert, because inserting a second row for the
        // same device id would break the primary key.
        long count = DatabaseUtil.countQuery(database,
                "select count(*) from " + DATABASE_TABLE + " where " + where, whereArgs);
        if (count > 0) {
            ret = database.update(DATABASE_TABLE, contentValues, where, whereArgs);
        } else {
            ret = database.insert(DATABASE_TABLE, null, contentValues);
        }
        boolean isSuccess = ret > 0;
        if (!isSuccess) {
            Log.warn(true, TAG, "updateLocalControlInfo failed");
        }
        return isSuccess;
    }

    /**
     * Removes the device's row. The number of deleted rows is discarded, so callers cannot tell
     * whether a row existed.
     */
    public static void deleteLocalControl(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return;
        }
        String whereClause = COLUMN_DEVICE_ID + " = ? ";
        String[] args = new String[]{deviceId};
        database.delete(DATABASE_TABLE, whereClause, args);
    }

    /**
     * Reads every row with a raw select, maps each one and drops the rows that
     * convertMap2DeviceLocalControl rejects, such as one whose device id is not a String. A null
     * query result gives an empty list.
     */
    public static List<DeviceLocalControlTable> getAllLocalDeviceList() {
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            Log.error(true, TAG, "db == null");
            return ListUtil.emptyList();
        }

        String sql = "select * from DeviceLocalControl";
        List<Map<String, Object>> mapEntities = DatabaseUtil.rawQuery(db, sql, null);
        if (mapEntities == null) {
            return ListUtil.emptyList();
        }
        int listSize = mapEntities.size();
        List<DeviceLocalControlTable> deviceLocalControlTables = new ArrayList<DeviceLocalControlTable>();
        // Rows that fail to map are skipped and the loop carries on, so the result can be shorter
        // than listSize. For example, three rows with one bad device id give two tables.
        for (int i = 0; i < listSize; i++) {
            DeviceLocalControlTable deviceLocalControlTable = convertMap2DeviceLocalControl(mapEntities.get(i));
            if (deviceLocalControlTable != null) {
                deviceLocalControlTables.add(deviceLocalControlTable);
            }
        }

        return deviceLocalControlTables;
    }

    /**
     * Deletes all rows through a null where clause, and does nothing when the database is
     * unavailable.
     */
    public static void clearData() {
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return;
        }
        DatabaseUtil.delete(database, DATABASE_TABLE, null, null);
    }

    /**
     * A null input yields an empty ContentValues, and a string field is put only when non-empty,
     * so only the fields that are set reach the row.
     */
    public static ContentValues getContentValues(DeviceLocalControlTable deviceLocalControlTable) {
        ContentValues contentValues = new ContentValues();
        if (deviceLocalControlTable == null) {
            return contentValues;
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getDeviceId())) {
            contentValues.put(COLUMN_DEVICE_ID, deviceLocalControlTable.getDeviceId());
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getAuthCodeId())) {
            contentValues.put(COLUMN_AUTH_CODE_ID, deviceLocalControlTable.getAuthCodeId());
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getAuthCode())) {
            contentValues.put(COLUMN_AUTH_CODE, CryptoUtil.encrypt(deviceLocalControlTable.getAuthCode()));
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getMobileAccountId())) {
            contentValues.put(COLUMN_MOBILE_ACCOUNT_ID, deviceLocalControlTable.getMobileAccountId());
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getDeviceIp())) {
            contentValues.put(COLUMN_DEVICE_IP, deviceLocalControlTable.getDeviceIp());
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getSessionInfo())) {
            contentValues.put(COLUMN_SESSION_INFO,
                    CryptoUtil.encrypt(deviceLocalControlTable.getSessionInfo()));
        }

        // Zero means "not set" for the two request numbers and the two flags, so a 0 is never
        // written and an update leaves the stored value in place. For example, a stored
        // handShakeFlag of 1 that is then updated with 0 stays 1.
        if (deviceLocalControlTable.getSessionAppReqNo() != 0) {
            contentValues.put(COLUMN_SESSION_APP_REQ_NO, deviceLocalControlTable.getSessionAppReqNo());
        }

        if (deviceLocalControlTable.getSessionDeviceReqNo() != 0) {
            contentValues.put(COLUMN_SESSION_DEVICE_REQ_NO, deviceLocalControlTable.getSessionDeviceReqNo());
        }

        if (deviceLocalControlTable.getHandShakeFlag() != 0) {
            contentValues.put(COLUMN_HAND_SHAKE_FLAG, deviceLocalControlTable.getHandShakeFlag());
        }

        if (deviceLocalControlTable.getAuthCodeFlag() != 0) {
            contentValues.put(COLUMN_AUTH_CODE_FLAG, deviceLocalControlTable.getAuthCodeFlag());
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getSessionTimestamp())) {
            contentValues.put(COLUMN_SESSION_TIMESTAMP, deviceLocalControlTable.getSessionTimestamp());
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getLocalCustomInfo())) {
            contentValues.put(COLUMN_LOCAL_CUSTOM_INFO, deviceLocalControlTable.getLocalCustomInfo());
        }

        if (!TextUtils.isEmpty(deviceLocalControlTable.getHichainSecret())) {
            contentValues.put(COLUMN_HICHAIN_KEY,
                    CryptoUtil.encrypt(deviceLocalControlTable.getHichainSecret()));
        }

        // The hichain version uses -1 rather than 0 as its "not set" value, so a version of 0 is
        // written.
        if (deviceLocalControlTable.getHichainVersion() != -1) {
            contentValues.put(COLUMN_HICHAIN_VERSION, deviceLocalControlTable.getHichainVersion());
        }
        return contentValues;
    }

    /**
     * Maps one row to a DeviceLocalControlTable and returns null when the row is null or its
     * device id is absent or not a String. String columns are copied only when the value is a
     * String, so null or differently typed values leave the field at its default. The numeric,
     * timestamp and hichain columns are filled by the two-argument getDeviceLocalControlTable.
     */
    public static DeviceLocalControlTable convertMap2DeviceLocalControl(Map<String, Object> entityMap) {
        if (entityMap == null) {
            return null;
        }
        Object deviceId = entityMap.get(COLUMN_DEVICE_ID);
        if (!entityMap.containsKey(COLUMN_DEVICE_ID) || !(deviceId instanceof String)) {
            return null;
        }

        DeviceLocalControlTable deviceLocalControlTable = new DeviceLocalControlTable();
        deviceLocalControlTable.setDeviceId((String) deviceId);

        Object authCodeId = entityMap.get(COLUMN_AUTH_CODE_ID);
        if (authCodeId instanceof String) {
            deviceLocalControlTable.setAuthCodeId((String) authCodeId);
        }
        Object authCode = entityMap.get(COLUMN_AUTH_CODE);
        if (authCode instanceof String) {
            deviceLocalControlTable.setAuthCode(CryptoUtil.decrypt((String) authCode));
        }
        Object mobileAccountId = entityMap.get(COLUMN_MOBILE_ACCOUNT_ID);
        if (mobileAccountId instanceof String) {
            deviceLocalControlTable.setMobileAccountId((String) mobileAccountId);
        }
        Object deviceIp = entityMap.get(COLUMN_DEVICE_IP);
        if (deviceIp instanceof String) {
            deviceLocalControlTable.setDeviceIp((String) deviceIp);
        }

        Object sessionInfo = entityMap.get(COLUMN_SESSION_INFO);
        if (sessionInfo instanceof String) {
            deviceLocalControlTable.setSessionInfo(CryptoUtil.decrypt((String) sessionInfo));
        }

        Object localCustomInfo = entityMap.get(COLUMN_LOCAL_CUSTOM_INFO);
        if (localCustomInfo instanceof String) {
            deviceLocalControlTable.setLocalCustomInfo((String) localCustomInfo);
        }

        // Passes the partly filled object on; the same instance comes back.
        return getDeviceLocalControlTable(entityMap, deviceLocalControlTable);
    }

    /**
     * Fills the integer columns only when the row holds them as Long, and narrows each with
     * intValue, so a value outside the int range keeps only its low 32 bits; for example, a Long 7
     * becomes 7. The map must not be null, because it is dereferenced without a check. The
     * timestamp is copied only when it is a String.
     */
    public static DeviceLocalControlTable getDeviceLocalControlTable(Map<String, Object> entityMap,
            DeviceLocalControlTable deviceLocalControlTable) {
        if (entityMap.get(COLUMN_SESSION_APP_REQ_NO) instanceof Long) {
            deviceLocalControlTable.setSessionAppReqNo(((Long) entityMap.get(COLUMN_SESSION_APP_REQ_NO)).intValue());
        }
        if (entityMap.get(COLUMN_SESSION_DEVICE_REQ_NO) instanceof Long) {
            deviceLocalControlTable
                    .setSessionDeviceReqNo(((Long) entityMap.get(COLUMN_SESSION_DEVICE_REQ_NO)).intValue());
        }
        if (entityMap.get(COLUMN_HAND_SHAKE_FLAG) instanceof Long) {
            deviceLocalControlTable.setHandShakeFlag(((Long) entityMap.get(COLUMN_HAND_SHAKE_FLAG)).intValue());
        }
        if (entityMap.get(COLUMN_AUTH_CODE_FLAG) instanceof Long) {
            deviceLocalControlTable.setAuthCodeFlag(((Long) entityMap.get(COLUMN_AUTH_CODE_FLAG)).intValue());
        }

        if (entityMap.get(COLUMN_SESSION_TIMESTAMP) instanceof String) {
            deviceLocalControlTable.setSessionTimestamp((String) entityMap.get(COLUMN_SESSION_TIMESTAMP));
        }

        Object hichainKey = entityMap.get(COLUMN_HICHAIN_KEY);
        if (hichainKey instanceof String) {
            deviceLocalControlTable.setHichainSecret(CryptoUtil.decrypt((String) hichainKey));
        }

        Object hichainVersion = entityMap.get(COLUMN_HICHAIN_VERSION);
        if (hichainVersion instanceof Long) {
            deviceLocalControlTable.setHichainVersion(((Long) hichainVersion).intValue());
        }
        return deviceLocalControlTable;
    }

    /**
     * Follows the same lookup as in DeviceConfigDbManager: it returns null, after logging, when no
     * application context exists or when opening the database throws SQLiteException.
     */
    public static SQLiteDatabase getDatabase() {
        SQLiteDatabase db = null;
        Context context = AppContext.appContext;
        if (context == null) {
            Log.error(true, TAG, "BaseUtil.getAppContext() == null");
            return null;
        }

        try {
            db = HomeBaseDbHelper.getInstance(context).getDatabase();
        } catch (SQLiteException exception) {
            Log.error(true, TAG, "getDatabase error");
        }
        return db;
    }
}
