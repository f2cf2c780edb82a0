/*
 * Keeps per-user login records in the IotLoginInfo table and mirrors them in a process-wide
 * ConcurrentHashMap keyed by user id. initIotLoginInfoMap loads every row into the map once, and
 * each method that touches the map calls it first. Writes change the map under LOCK and then run
 * the matching call on AppContextHelper.DB_OPERATOR, while get and isExist answer from the map
 * alone. The access token, refresh token, client id and topic pass through aesEncrypt on the way
 * into the table and through aesDecrypt on the way out.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContextHelper;
import cafebabe.ListUtils;

import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IotLoginInfoManager {
    /**
     * Guards creation of the cache and every change to it; reads through get and isExist do not
     * take it.
     */
    public static final Object LOCK = new Object();

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_USER_ID = "userid";

    public static final String COLUMN_AT = "at";

    public static final String COLUMN_EXPIRE_TIME = "expiretime";

    public static final String COLUMN_REFRESH_TOKEN = "refreshtoken";

    public static final String COLUMN_CLIENT_ID = "clientid";

    public static final String COLUMN_TOPIC = "topic";

    public static final String COLUMN_FIRST_LOGIN = "firstlogin";

    public static final String DATABASE_TABLE = "IotLoginInfo";

    public static final String[] COLUMNS = {
            COLUMN_ID,
            COLUMN_USER_ID,
            COLUMN_AT,
            COLUMN_EXPIRE_TIME,
            COLUMN_REFRESH_TOKEN,
            COLUMN_CLIENT_ID,
            COLUMN_TOPIC,
            COLUMN_FIRST_LOGIN,
    };

    /**
     * _id is an autoincrement primary key and userid has no unique constraint, so the table can
     * hold several rows per user while the cache keeps one entry per user id.
     */
    public static final String CREATE_TABLE_SQL = new StringBuilder(10)
            .append("create table IF NOT EXISTS ")
            .append(DATABASE_TABLE)
            .append("(")
            .append(COLUMN_ID)
            .append(" integer primary key autoincrement,")
            .append(COLUMN_USER_ID)
            .append(" NVARCHAR(128) not null,")
            .append(COLUMN_AT)
            .append(" NVARCHAR(64) not null,")
            .append(COLUMN_EXPIRE_TIME)
            .append(" long,")
            .append(COLUMN_REFRESH_TOKEN)
            .append(" NVARCHAR(64) not null,")
            .append(COLUMN_CLIENT_ID)
            .append(" NVARCHAR(64) not null,")
            .append(COLUMN_TOPIC)
            .append(" NVARCHAR(64) not null,")
            .append(COLUMN_FIRST_LOGIN)
            .append(" integer")
            .append(")")
            .toString();

    public static final int DELETE_ERROR_CODE = -1;

    public static final long INSERT_COUNT_NONE = 0L;

    public static final long UPDATE_COUNT_NONE = 0L;

    /**
     * Null until initIotLoginInfoMap runs; volatile so that the fully built map assigned inside
     * LOCK is seen by threads that read it without the lock.
     */
    public static volatile ConcurrentHashMap<String, IotLoginInfoTable> sIotLoginInfoMap = null;

    /**
     * Null input gives an empty list; null maps become null entries, which initIotLoginInfoMap
     * skips.
     */
    public static ArrayList<IotLoginInfoTable> convertToIotLoginInfoTable(List<Map<String, Object>> dataList) {
        if (dataList == null) {
            return ListUtils.emptyArrayList();
        }
        int size = dataList.size();
        ArrayList<IotLoginInfoTable> iotLoginInfoList = new ArrayList<>(size);
        for (Map<String, Object> data : dataList) {
            iotLoginInfoList.add(getIotLoginInfoTable(data));
        }
        return iotLoginInfoList;
    }

    /**
     * A null or empty user id or token string is left out of the values, which on an update leaves
     * that stored column unchanged; expire time and first-login are always written. The user id is
     * stored as given because update and delete match it directly with userid = ?.
     */
    public static ContentValues getContentValues(IotLoginInfoTable iotLoginInfoTable) {
        ContentValues values = new ContentValues();
        if (iotLoginInfoTable == null) {
            return values;
        }
        if (!TextUtils.isEmpty(iotLoginInfoTable.getUserId())) {
            values.put(COLUMN_USER_ID, iotLoginInfoTable.getUserId());
        }
        if (!TextUtils.isEmpty(iotLoginInfoTable.getAccessToken())) {
            values.put(COLUMN_AT, AesCryptUtils.aesEncrypt(iotLoginInfoTable.getAccessToken()));
        }
        values.put(COLUMN_EXPIRE_TIME, iotLoginInfoTable.getExpireTime());
        if (!TextUtils.isEmpty(iotLoginInfoTable.getIotRefreshtoken())) {
            values.put(COLUMN_REFRESH_TOKEN, AesCryptUtils.aesEncrypt(iotLoginInfoTable.getIotRefreshtoken()));
        }
        if (!TextUtils.isEmpty(iotLoginInfoTable.getClientId())) {
            values.put(COLUMN_CLIENT_ID, AesCryptUtils.aesEncrypt(iotLoginInfoTable.getClientId()));
        }
        if (!TextUtils.isEmpty(iotLoginInfoTable.getTopic())) {
            values.put(COLUMN_TOPIC, AesCryptUtils.aesEncrypt(iotLoginInfoTable.getTopic()));
        }
        values.put(COLUMN_FIRST_LOGIN, iotLoginInfoTable.getFirstLogin());
        return values;
    }

    public static IotLoginInfoTable getIotLoginInfoTable(Map<String, Object> data) {
        if (data == null) {
            return null;
        }
        IotLoginInfoTable iotLoginInfoTable = new IotLoginInfoTable();
        if (data.get(COLUMN_USER_ID) instanceof String) {
            iotLoginInfoTable.setUserId((String) data.get(COLUMN_USER_ID));
        }
        if (data.get(COLUMN_AT) instanceof String) {
            iotLoginInfoTable.setAccessToken(AesCryptUtils.aesDecrypt((String) data.get(COLUMN_AT)));
        }
        // Only a Long is taken, so any other type leaves mExpireTime at 0 rather than
        // DEFAULT_EXPIRE_TIME.
        if (data.get(COLUMN_EXPIRE_TIME) instanceof Long) {
            iotLoginInfoTable.setExpireTime((Long) data.get(COLUMN_EXPIRE_TIME));
        }
        if (data.get(COLUMN_REFRESH_TOKEN) instanceof String) {
            iotLoginInfoTable.setIotRefreshtoken(AesCryptUtils.aesDecrypt((String) data.get(COLUMN_REFRESH_TOKEN)));
        }
        if (data.get(COLUMN_CLIENT_ID) instanceof String) {
            iotLoginInfoTable.setClientId(AesCryptUtils.aesDecrypt((String) data.get(COLUMN_CLIENT_ID)));
        }
        if (data.get(COLUMN_TOPIC) instanceof String) {
            iotLoginInfoTable.setTopic(AesCryptUtils.aesDecrypt((String) data.get(COLUMN_TOPIC)));
        }
        // Read as a Long and narrowed with intValue; any other type leaves mFirstLogin at 0, the
        // value of NOT_FIRST_LOGIN.
        if (data.get(COLUMN_FIRST_LOGIN) instanceof Long) {
            Long firstLogin = (Long) data.get(COLUMN_FIRST_LOGIN);
            iotLoginInfoTable.setFirstLogin(firstLogin.intValue());
        }
        return iotLoginInfoTable;
    }

    /**
     * Double-checked: the unlocked test skips the lock once the map exists, and the second test
     * inside LOCK stops a thread that waited on the lock from loading again.
     */
    public static void initIotLoginInfoMap() {
        if (sIotLoginInfoMap != null) {
            return;
        }
        synchronized (LOCK) {
            if (sIotLoginInfoMap != null) {
                return;
            }
            ArrayList<IotLoginInfoTable> iotLoginInfoList = convertToIotLoginInfoTable(
                    AppContextHelper.DB_OPERATOR.query(DATABASE_TABLE, COLUMNS, null, null));
            if (iotLoginInfoList == null) {
                return;
            }
            int size = iotLoginInfoList.size();
            // The map is built in a local variable and assigned only at the end, so no reader sees
            // it half filled. Rows without a user id are dropped, and when two rows share one, the
            // later row in query order wins.
            ConcurrentHashMap<String, IotLoginInfoTable> iotLoginInfoMap = new ConcurrentHashMap<>(size);
            for (IotLoginInfoTable iotLoginInfo : iotLoginInfoList) {
                if (iotLoginInfo == null || iotLoginInfo.getUserId() == null) {
                    continue;
                }
                iotLoginInfoMap.put(iotLoginInfo.getUserId(), iotLoginInfo);
            }
            sIotLoginInfoMap = iotLoginInfoMap;
        }
    }

    /**
     * A table with a user id is cached under LOCK before the insert, and one without a user id is
     * inserted but not cached; returns the operator's insert result, or 0 for null.
     */
    public static long insert(IotLoginInfoTable table) {
        if (table == null) {
            return INSERT_COUNT_NONE;
        }
        initIotLoginInfoMap();
        synchronized (LOCK) {
            if (table.getUserId() != null) {
                sIotLoginInfoMap.put(table.getUserId(), table);
            }
        }
        return AppContextHelper.DB_OPERATOR.insert(DATABASE_TABLE, null, getContentValues(table));
    }

    /**
     * If the user id is set, replaces the cached entry, then updates every row whose userid
     * matches with the freshly encrypted values.
     */
    public static long update(IotLoginInfoTable table) {
        if (table == null) {
            return UPDATE_COUNT_NONE;
        }
        initIotLoginInfoMap();
        synchronized (LOCK) {
            if (table.getUserId() != null) {
                sIotLoginInfoMap.put(table.getUserId(), table);
            }
        }
        String whereclause = COLUMN_USER_ID + " = ? ";
        String[] whereArgs = {
                table.getUserId()
        };
        return (long) AppContextHelper.DB_OPERATOR.update(DATABASE_TABLE, getContentValues(table),
                whereclause, whereArgs);
    }

    /**
     * An empty or null id returns -1 without touching the cache or the table; otherwise the cache
     * entry is removed first, then every matching row is deleted.
     */
    public static int delete(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return DELETE_ERROR_CODE;
        }
        initIotLoginInfoMap();
        synchronized (LOCK) {
            sIotLoginInfoMap.remove(userId);
        }
        String whereclause = COLUMN_USER_ID + " = ? ";
        String[] whereArgs = {
                userId
        };
        return AppContextHelper.DB_OPERATOR.delete(DATABASE_TABLE, whereclause, whereArgs);
    }

    /**
     * Clears the cache and removes every row; because the map stays non-null and empty, a later
     * call does not reload it.
     */
    public static int delete() {
        initIotLoginInfoMap();
        synchronized (LOCK) {
            sIotLoginInfoMap.clear();
        }
        return AppContextHelper.DB_OPERATOR.delete(DATABASE_TABLE, null, null);
    }

    /**
     * Returns the cached object itself, so changes made to it alter the cache without writing the
     * table.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static IotLoginInfoTable get(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        initIotLoginInfoMap();
        return sIotLoginInfoMap.get(userId);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static boolean isExist(IotLoginInfoTable table) {
        if (table == null || table.getUserId() == null) {
            return false;
        }
        initIotLoginInfoMap();
        return sIotLoginInfoMap.containsKey(table.getUserId());
    }
}
