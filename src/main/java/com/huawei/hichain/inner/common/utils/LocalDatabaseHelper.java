/*
 * Keeps a process-wide SQLite store of device credentials, one row per device id holding that
 * credential's whole JSON text. openCredentialStorage creates the single shared helper from the
 * application context kept in EarphoneAppContext, and every read or write fetches that helper
 * under INSTANCE_LOCK. Until storage is opened, or after closeCredentialStorage, the add and query
 * calls return false or "" and the delete calls do nothing. Callers pass and receive JSON arrays
 * as strings. Adds take an array of credential objects keyed by "devId", queries and deletes take
 * an array of device ids, and an empty id array given to the query returns every stored
 * credential.
 */
package com.huawei.hichain.inner.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import cafebabe.EarphoneAppContext;
import cafebabe.AuthLogger;
import cafebabe.HiChainLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalDatabaseHelper {
    public static final String TAG = "LocalDatabaseHelper";

    /**
     * Guards only reading and writing sMySqliteHelper; the database calls themselves run outside
     * the lock, on the helper reference taken while holding it.
     */
    public static final Object INSTANCE_LOCK = new Object();

    /**
     * Null while storage is closed; set by openCredentialStorage and cleared by
     * closeCredentialStorage, always under INSTANCE_LOCK.
     */
    public static MySqliteHelper sMySqliteHelper = null;

    /**
     * Key that every credential object must carry; its value, read as a string, becomes the row's
     * primary key.
     */
    public static final String KEY_DEVICE_ID = "devId";

    // 通用数据库参数
    public static final class CredentialContract {
        /**
         * device_id holds the key taken from the credential's devId, and json_data holds the full
         * credential object as text.
         */
        public static class CredentialEntry implements BaseColumns {
            public static final String TABLE_NAME = "hichain_credentials"; // 数据库的表名
            public static final String COLUMN_NAME_TITLE = "device_id"; // 数据表列属性名
            public static final String COLUMN_NAME_SUBTITLE = "json_data"; // 数据表列属性名
        }
    }

    // 数据库存取筛选类
    public static final class MySqliteHelper extends SQLiteOpenHelper {
        public static final String TAG = "MySqliteHelper";

        // 数据库的版本号
        public static final int DATABASE_VERSION = 1;

        // 数据库名字
        public static final String DATABASE_NAME = "HiChainCredentials.db";

        /**
         * Value SQLiteDatabase.insert returns when the row could not be written.
         */
        public static final long RESULT_CODE_FAILED = -1L;

        /**
         * device_id is the primary key, so a second plain insert of the same id would fail;
         * doAddOrUpdateCredentials therefore looks the id up first and updates an existing row
         * instead.
         */
        public static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + CredentialContract.CredentialEntry.TABLE_NAME
            + " (" + CredentialContract.CredentialEntry.COLUMN_NAME_TITLE + " TEXT PRIMARY KEY,"
            + CredentialContract.CredentialEntry.COLUMN_NAME_SUBTITLE + " TEXT)";

        // 删除数据库
        public static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS "
            + CredentialContract.CredentialEntry.TABLE_NAME;

        /**
         * No cursor factory is passed. The file is only opened, and onCreate only runs, on the
         * first getWritableDatabase call, not in this constructor.
         */
        public MySqliteHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only when the database file does not exist yet, creating the single credentials
         * table.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_ENTRIES);
        }

        /**
         * A version change only logs; the existing table and its rows stay as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            HiChainLog.info(TAG, "database onUpgrade");
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            HiChainLog.info(TAG, "database onUpgrade");
        }
    }

    /**
     * A repeat call returns true without creating a second helper. It returns false only while no
     * application context has been stored, which LocalAuthLifeCycleService.onCreate does.
     */
    public static boolean openCredentialStorage() {
        AuthLogger.logger.d("DeviceAuthSDK", "LocalDatabaseHelper : enter openCredentialStorage");
        synchronized (INSTANCE_LOCK) {
            if (sMySqliteHelper != null) {
                return true;
            }
            if (EarphoneAppContext.InstanceHolder.INSTANCE.context == null) {
                HiChainLog.warn(TAG, "context is null!");
                return false;
            }
            sMySqliteHelper = new MySqliteHelper(EarphoneAppContext.InstanceHolder.INSTANCE.context);
        }
        return true;
    }

    /**
     * After this, getSQLiteDatabase returns null and the add and query calls fail until storage is
     * opened again.
     */
    public static void closeCredentialStorage() {
        synchronized (INSTANCE_LOCK) {
            if (sMySqliteHelper == null) {
                return;
            }
            sMySqliteHelper.close();
            sMySqliteHelper = null;
        }
    }

    /**
     * Returns true when at least one element was written. It returns false for null or empty text,
     * closed storage, text that is not a JSON array, or a batch where nothing was written.
     * Example: [{"devId":"a"},{}] writes device a, skips the object without devId, and returns
     * true.
     */
    public static boolean addOrUpdateCredentials(String credentials) {
        String method = "addOrUpdateCredentials: ";
        if (credentials == null || credentials.isEmpty()) {
            HiChainLog.warn(TAG, method + "credentials is empty!");
            return false;
        }
        // The first call may create the database file and run onCreate.
        SQLiteDatabase database = getSQLiteDatabase();
        if (database == null) {
            HiChainLog.warn(TAG, method + "database is null!");
            return false;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(credentials);
        } catch (JSONException error) {
            HiChainLog.warn(TAG, method + "Illegal format of credentials!");
        }
        if (jsonArray == null) {
            HiChainLog.warn(TAG, method + "jsonArray is null!");
            return false;
        }

        // 逐一检查凭证是否存在，存在则替换，不存在则新增
        return doAddOrUpdateCredentials(database, jsonArray);
    }

    /**
     * success only turns true, never back to false, so one written element makes the whole batch
     * report true even if others were skipped or failed. Elements that are not objects or have no
     * devId are logged and skipped.
     */
    public static boolean doAddOrUpdateCredentials(SQLiteDatabase database, final JSONArray credentialArrays) {
        boolean success = false;
        JSONObject jsonObject;
        String devId;
        for (int i = 0; i < credentialArrays.length(); i++) {
            jsonObject = null;
            devId = null;
            try {
                jsonObject = credentialArrays.getJSONObject(i);
                devId = jsonObject.getString(KEY_DEVICE_ID);
            } catch (JSONException error) {
                HiChainLog.warn(TAG, "addOrUpdateCredentials: Illegal format of one credential!");
            }
            if (jsonObject == null || devId == null) {
                HiChainLog.warn(TAG, "Skip illegal credential");
                continue;
            }

            ContentValues values = new ContentValues();
            values.put(CredentialContract.CredentialEntry.COLUMN_NAME_TITLE, devId);
            // The full object, devId included, is stored as text so that the query methods can
            // parse it back unchanged.
            values.put(CredentialContract.CredentialEntry.COLUMN_NAME_SUBTITLE, jsonObject.toString());

            // Exact comparison, so only the row whose stored id equals devId matches.
            String selection = CredentialContract.CredentialEntry.COLUMN_NAME_TITLE + " = ?";
            String[] selectionArgs = {devId};
            Cursor cursor = database.query(
                CredentialContract.CredentialEntry.TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
            );

            // A row for this id already exists, so it is replaced in full; otherwise a new row is
            // inserted.
            if (cursor.moveToNext()) {
                int count = database.update(
                    CredentialContract.CredentialEntry.TABLE_NAME,
                    values,
                    selection,
                    selectionArgs
                );
                if (count > 0) {
                    success = true;
                } else {
                    HiChainLog.warn(TAG, "addOrUpdateCredentials: update failed!");
                }
            } else {
                long value = database.insert(
                    CredentialContract.CredentialEntry.TABLE_NAME,
                    null,
                    values
                );
                if (value != MySqliteHelper.RESULT_CODE_FAILED) {
                    success = true;
                } else {
                    HiChainLog.warn(TAG, "addOrUpdateCredentials: insert failed!");
                }
            }
            // Closed once per element so cursors do not pile up over a long array.
            cursor.close();
        }
        return success;
    }

    /**
     * Takes a JSON array string of device ids and returns a JSON array string of stored credential
     * objects, or "" on bad input or closed storage. Example: "[]" returns every stored row, and
     * ["a","b"] returns up to two objects in that order.
     */
    public static String queryCredentialsByDeviceId(String deviceIds) {
        String method = "queryCredentialsByDeviceId: ";
        if (deviceIds == null || deviceIds.isEmpty()) {
            HiChainLog.warn(TAG, method + "deviceIds is null!");
            return "";
        }
        SQLiteDatabase database = getSQLiteDatabase();
        if (database == null) {
            HiChainLog.warn(TAG, method + "database is null!");
            return "";
        }

        JSONArray deviceIdArray = null;
        try {
            deviceIdArray = new JSONArray(deviceIds);
        } catch (JSONException error) {
            HiChainLog.warn(TAG, method + "illegal format of deviceIds!");
        }
        if (deviceIdArray == null) {
            HiChainLog.warn(TAG, method + "deviceIdArray is null!");
            return "";
        }

        // 空列表表示查询全部凭证
        if (deviceIdArray.length() == 0) {
            return doQueryAllCredentials(database);
        } else {
            return doQueryCredentialsByDeviceIds(database, deviceIdArray);
        }
    }

    /**
     * Returns "[]" when the table is empty.
     */
    public static String doQueryAllCredentials(SQLiteDatabase database) {
        JSONArray resultCredentials = new JSONArray();
        Cursor cursor = database.query(
            CredentialContract.CredentialEntry.TABLE_NAME,
            null,
            null,
            null,
            null,
            null,
            null
        );
        formatCursorToJsonArray(cursor, resultCredentials);
        cursor.close();
        return resultCredentials.toString();
    }

    /**
     * Runs one query per id and appends matches in request order. An unknown id adds nothing, and
     * an id listed twice appends its credential twice.
     */
    public static String doQueryCredentialsByDeviceIds(SQLiteDatabase database, final JSONArray deviceIdArray) {
        JSONArray resultCredentials = new JSONArray();

        String deviceId;
        for (int i = 0; i < deviceIdArray.length(); i++) {
            deviceId = null;
            try {
                deviceId = deviceIdArray.getString(i);
            } catch (JSONException error) {
                HiChainLog.warn(TAG, "doQueryCredentialsByDeviceIds: no deviceId is found!");
            }
            // Entries that cannot be read as a string, or are empty, are skipped rather than
            // ending the loop.
            if (deviceId == null || deviceId.isEmpty()) {
                continue;
            }

            String selection = CredentialContract.CredentialEntry.COLUMN_NAME_TITLE + " = ?";
            String[] selectionArgs = {deviceId};
            Cursor cursor = database.query(
                CredentialContract.CredentialEntry.TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
            );
            formatCursorToJsonArray(cursor, resultCredentials);
            cursor.close();
        }
        return resultCredentials.toString();
    }

    /**
     * Appends to the caller's array instead of returning a new one, so the by-id query can gather
     * rows from many cursors into one result. A missing column or an empty stored text stops
     * reading this cursor entirely, while text that is not a JSON object skips only that row.
     */
    public static void formatCursorToJsonArray(Cursor cursor, JSONArray resultCredentials) {
        String method = "formatCursorToJsonArray: ";
        JSONObject jsonObject;
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndex(CredentialContract.CredentialEntry.COLUMN_NAME_SUBTITLE);
            if (index < 0) {
                HiChainLog.warn(TAG, method + "no index for json data is found!");
                break;
            }
            String jsonData = cursor.getString(index);
            if (jsonData == null || jsonData.isEmpty()) {
                HiChainLog.warn(TAG, method + "json data is null!");
                break;
            }
            jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonData);
            } catch (JSONException error) {
                HiChainLog.warn(TAG, method + "illegal json format for credential!");
            }
            if (jsonObject == null) {
                continue;
            }

            resultCredentials.put(jsonObject);
        }
    }

    /**
     * Removes every row but keeps the table; does nothing while storage is closed.
     */
    public static void deleteAllCredentials() {
        SQLiteOpenHelper helper;
        synchronized (INSTANCE_LOCK) {
            helper = sMySqliteHelper;
        }
        if (helper == null) {
            return;
        }
        SQLiteDatabase database = helper.getWritableDatabase();
        database.delete(CredentialContract.CredentialEntry.TABLE_NAME, null, null);
    }

    /**
     * deviceIds must be a JSON array of id strings. Text that is not a JSON array deletes nothing,
     * and an id with no row is simply a no-op.
     */
    public static void deleteCredentialsByDeviceId(String deviceIds) {
        SQLiteOpenHelper helper;
        synchronized (INSTANCE_LOCK) {
            helper = sMySqliteHelper;
        }
        if (helper == null) {
            return;
        }
        SQLiteDatabase database = helper.getWritableDatabase();

        JSONArray deviceIdArray;
        String deviceId;
        try {
            deviceIdArray = new JSONArray(deviceIds);
            for (int index = 0; index < deviceIdArray.length(); index++) {
                deviceId = (String) deviceIdArray.get(index);
                deleteCredentialByDeviceId(database, deviceId);
            }
        } catch (JSONException error) {
            HiChainLog.warn(TAG, "deleteCredentialsByDeviceId: JSONException for deviceIds");
        }
    }

    /**
     * Deletes the row whose id equals deviceId under the same exact-match rule used for lookups.
     */
    public static void deleteCredentialByDeviceId(SQLiteDatabase database, String deviceId) {
        String selection = CredentialContract.CredentialEntry.COLUMN_NAME_TITLE + " = ?";
        String[] selectionArgs = {deviceId};
        database.delete(
            CredentialContract.CredentialEntry.TABLE_NAME,
            selection,
            selectionArgs
        );
    }

    /**
     * Only reading the field happens under the lock; getWritableDatabase runs after it is
     * released.
     */
    public static SQLiteDatabase getSQLiteDatabase() {
        SQLiteOpenHelper helper;
        synchronized (INSTANCE_LOCK) {
            if (sMySqliteHelper == null) {
                return null;
            }
            helper = sMySqliteHelper;
        }
        return helper.getWritableDatabase();
    }
}
