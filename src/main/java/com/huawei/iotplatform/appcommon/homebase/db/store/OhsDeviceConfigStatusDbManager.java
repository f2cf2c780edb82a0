/*
 * Keeps each NFC tag's device configuration status in a SQLite table, with an in-memory
 * ConcurrentHashMap in front of it; both are keyed by CommonLibUtil.sha of the tag ID. set turns
 * the status into JSON, stamps an absolute expiry in milliseconds and hands it to updateDatabase.
 * updateDatabase updates the map at once and writes the row later on a ThreadPoolUtil thread, with
 * the status column passed through CryptoUtil.encrypt. get goes through loadFromDatabase, which
 * answers from the map or else queries the table, decrypts the row through convertToTable and
 * caches it; get then drops entries whose expiry has passed. clear empties both stores.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.AppContext;
import cafebabe.ListUtil;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.DatabaseUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.OhsDeviceConfigStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.CryptoUtil;

/**
 * All members are static, so every caller in the process shares one cache and reaches the table
 * through the same helper.
 */
public class OhsDeviceConfigStatusDbManager {
    public static final String COLUMN_DEVICE_STATUS = "deviceStatus";
    public static final String COLUMN_NFC_TAG_ID = "nfcTagId";
    public static final String COLUMN_TTL = "ttl";
    public static final String TABLE_NAME = "OhsDeviceConfigStatusTable";
    /**
     * Projection used by loadFromDatabase; convertToTable reads each returned row map by these
     * same names.
     */
    public static final String[] COLUMNS = {COLUMN_NFC_TAG_ID, COLUMN_DEVICE_STATUS, COLUMN_TTL};
    /**
     * The tag ID column is the primary key, so the table holds at most one row per stored key.
     */
    public static final String CREATE_TABLE_SQL = ("create table " + " IF NOT EXISTS "
            + TABLE_NAME + "(") + COLUMN_NFC_TAG_ID + " NVARCHAR(512) primary key not null," + COLUMN_DEVICE_STATUS
            + " NTEXT," + COLUMN_TTL + " long" + ")";
    public static final int MIN_TIME = 1000;
    public static final String TAG = "OhsDeviceConfigStatusDbManager";

    /**
     * Holds the plain JSON status, not the CryptoUtil form, keyed by the same string stored in the
     * nfcTagId column. Entries are not removed when they expire; get filters them out by TTL, and
     * only clear empties the map.
     */
    public static volatile ConcurrentHashMap<String, OhsDeviceConfigStatusTable> sCache = new ConcurrentHashMap<>();

    /**
     * Returns before the rows are deleted, so a loadFromDatabase call that runs before the pool
     * task can still read an old row back into the cache; the second sCache.clear inside the task
     * drops such entries.
     */
    public static void clear() {
        if (sCache != null) {
            sCache.clear();
        }
        // The memory cache is emptied at once and again on a pool thread once the table rows are
        // deleted, under the same lock that loads hold.
        ThreadPoolUtil.execute(() -> {
            synchronized (OhsDeviceConfigStatusDbManager.class) {
                DatabaseUtil.delete(getDatabase(), TABLE_NAME, null, null);
                sCache.clear();
            }
        });
    }

    /**
     * Get the nfc device status from the database
     *
     * @param nfcTagId The nfc card ID
     * @return The nfc device config status
     */
    public static OhsDeviceConfigStatus get(String nfcTagId) {
        // Returns null when loadFromDatabase finds nothing or when the entry has expired.
        OhsDeviceConfigStatusTable deviceStrategyTable = loadFromDatabase(nfcTagId);
        // Expiry is strict: an entry whose TTL equals the current time in milliseconds counts as
        // expired. An expired entry stays in sCache and in the table; this method only returns
        // null for it.
        if (deviceStrategyTable != null && (deviceStrategyTable.getTtL() > System.currentTimeMillis())) {
            Log.info(TAG, "loadFromDatabase from cache, ttl = ", deviceStrategyTable.getTtL());
            // The string is plain JSON here because convertToTable decrypts it on load and
            // updateDatabase caches the object before encrypting for storage.
            return JsonUtil.parseObject(deviceStrategyTable.getDeviceStatus(), OhsDeviceConfigStatus.class);
        }
        return null;
    }

    /**
     * Returns null when AppContext.context is not set or when HomeBaseDbHelper throws
     * SQLiteException; callers in this class pass the result straight to DatabaseUtil without a
     * null check.
     */
    public static SQLiteDatabase getDatabase() {
        SQLiteDatabase sqLiteDatabase = null;
        if (AppContext.context == null) {
            Log.warn(true, TAG, "get context is null");
            return null;
        }
        try {
            HomeBaseDbHelper homeBaseDbHelper = HomeBaseDbHelper.getInstance(AppContext.context);
            sqLiteDatabase = homeBaseDbHelper.getDatabase();
        } catch (SQLiteException e) {
            Log.error(true, TAG, "getDatabase cause exception");
        }
        return sqLiteDatabase;
    }

    /**
     * ttl is a lifetime in seconds counted from now. For example, ttl = 60 at a clock of 1,000,000
     * ms gives an expiry of 1,000,000 + 60 × 1000 = 1,060,000 ms, and get returns the status until
     * the clock passes that value. An empty tag ID or a null status writes nothing.
     */
    public static void set(String nfcTagId, OhsDeviceConfigStatus ohsDeviceConfigStatus, long ttl) {
        if (TextUtils.isEmpty(nfcTagId)) {
            Log.warn(true, TAG, "set nfc device status to db, nfcTagId is null.");
            return;
        }
        if (ohsDeviceConfigStatus == null) {
            Log.warn(true, TAG, "set nfc device status to db, ohsDeviceConfigStatus is null.");
            return;
        }
        OhsDeviceConfigStatusTable table = new OhsDeviceConfigStatusTable();
        // The raw tag ID is never stored; the key is the CommonLibUtil.sha result, which
        // loadFromDatabase computes the same way to look the entry up.
        table.setNfcTagId(CommonLibUtil.sha(nfcTagId));
        table.setDeviceStatus(JsonUtil.toJsonString(ohsDeviceConfigStatus));
        long overTime = System.currentTimeMillis() + (ttl * 1000);
        Log.info(true, TAG, "set nfcStrategy to db, overtime is ", overTime);
        table.setTtL(overTime);
        updateDatabase(table);
    }

    /**
     * Synchronized on the class, so it is serialized with the delete task in clear. It returns the
     * entry even when expired and leaves the TTL check to get; a null result means neither the
     * cache nor the table has a row for the key.
     */
    public static synchronized OhsDeviceConfigStatusTable loadFromDatabase(String nfcTagId) {
        String processingTagId = CommonLibUtil.sha(nfcTagId);
        // The isEmpty check only skips the map lookup; a miss on a non-empty cache still falls
        // through to the query.
        if (!sCache.isEmpty()) {
            OhsDeviceConfigStatusTable faControlStrategy = sCache.get(processingTagId);
            if (faControlStrategy != null) {
                Log.info(TAG, "loadFromDatabase from cache, ttl = ", faControlStrategy.getTtL());
                return faControlStrategy;
            }
        }
        List<Map<String, Object>> list = DatabaseUtil.query(
                getDatabase(), TABLE_NAME, COLUMNS, "nfcTagId = ? ", new String[] {processingTagId});
        if (list == null || list.isEmpty()) {
            Log.info(TAG, "the deviceStrategyDataBase is null");
            return null;
        }
        // Only the first row is used; the primary key on nfcTagId allows no more than one match.
        OhsDeviceConfigStatusTable deviceStrategyTable = convertToTable(ListUtil.getFirst(list));
        if (deviceStrategyTable != null) {
            // Cached under the key read back from the row, which equals processingTagId because
            // the query filtered on it.
            sCache.put(deviceStrategyTable.getNfcTagId(), deviceStrategyTable);
        }
        return deviceStrategyTable;
    }

    /**
     * Returns null for a null or empty map, or one without the status column. Other columns that
     * are missing or of another type leave their fields at null or zero.
     */
    public static OhsDeviceConfigStatusTable convertToTable(Map<String, Object> map) {
        if (map == null || map.isEmpty() || !map.containsKey(COLUMN_DEVICE_STATUS)) {
            return null;
        }
        OhsDeviceConfigStatusTable table = new OhsDeviceConfigStatusTable();
        Object nfcTagId = map.get(COLUMN_NFC_TAG_ID);
        if (nfcTagId instanceof String) {
            table.setNfcTagId((String) nfcTagId);
        }
        Object deviceStatus = map.get(COLUMN_DEVICE_STATUS);
        if (deviceStatus instanceof String) {
            // Stored status text goes through CryptoUtil.decrypt, so the table object holds the
            // same plain JSON that set produced.
            table.setDeviceStatus(CryptoUtil.decrypt((String) deviceStatus));
        }
        Object ttl = map.get(COLUMN_TTL);
        // Any numeric TTL is copied as a long; a missing value leaves the TTL at zero, which get
        // treats as already expired.
        if (ttl instanceof Number) {
            table.setTtL(((Number) ttl).longValue());
        }
        return table;
    }

    /**
     * Rejects a null table or one with an empty tag key or status. The cache is updated on the
     * caller's thread and the row later on a pool thread, so if the write fails the cache keeps
     * the new value while the table keeps the old row.
     */
    public static void updateDatabase(final OhsDeviceConfigStatusTable deviceFaConfigStatus) {
        if (deviceFaConfigStatus == null) {
            Log.warn(true, TAG, "update configStatus to db, deviceFaConfigStatus is null.");
            return;
        }
        if (TextUtils.isEmpty(deviceFaConfigStatus.getNfcTagId())
                || TextUtils.isEmpty(deviceFaConfigStatus.getDeviceStatus())) {
            Log.warn(true, TAG, "update configStatus to db, data is null.");
            return;
        }
        // Putting the entry before scheduling the write lets loadFromDatabase return it while the
        // row is still pending.
        sCache.put(deviceFaConfigStatus.getNfcTagId(), deviceFaConfigStatus);
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NFC_TAG_ID, deviceFaConfigStatus.getNfcTagId());
                // Only the stored column is encrypted; the cached object keeps plain JSON.
                values.put(COLUMN_DEVICE_STATUS, CryptoUtil.encrypt(deviceFaConfigStatus.getDeviceStatus()));
                values.put(COLUMN_TTL, deviceFaConfigStatus.getTtL());
                ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
                valuesList.add(values);
                // The delete is limited to the row with the same hashed tag ID before the insert.
                long count = DatabaseUtil.deleteAndInsert(getDatabase(), TABLE_NAME, valuesList, "nfcTagId = ? ",
                        new String[] {deviceFaConfigStatus.getNfcTagId()});
                // One row is written, so any count below 1 is reported as a failure; nothing is
                // retried.
                if (count < valuesList.size()) {
                    Log.warn(true, TAG, "update configStatus db fail. count = ", count);
                } else {
                    Log.info(true, TAG, "update configStatus data to db success, ttl = ", deviceFaConfigStatus.getTtL());
                }
            }
        });
    }

    /**
     * Row model shared by the cache and the table. The JSONField names map each property to its
     * column name when fastjson serializes it, and the private constructor leaves creation to the
     * outer class.
     */
    public static class OhsDeviceConfigStatusTable {
        @JSONField(name = COLUMN_DEVICE_STATUS)
        public String mDeviceStatus;
        @JSONField(name = COLUMN_NFC_TAG_ID)
        public String mNfcTagId;
        /**
         * Absolute expiry in epoch milliseconds, not the seconds value given to set.
         */
        @JSONField(name = COLUMN_TTL)
        public long mTtL;

        private OhsDeviceConfigStatusTable() {
        }

        @JSONField(name = COLUMN_DEVICE_STATUS)
        public String getDeviceStatus() {
            return mDeviceStatus;
        }

        @JSONField(name = COLUMN_NFC_TAG_ID)
        public String getNfcTagId() {
            return mNfcTagId;
        }

        @JSONField(name = COLUMN_TTL)
        public long getTtL() {
            return mTtL;
        }

        @JSONField(name = COLUMN_DEVICE_STATUS)
        public void setDeviceStatus(String deviceStatus) {
            mDeviceStatus = deviceStatus;
        }

        @JSONField(name = COLUMN_NFC_TAG_ID)
        public void setNfcTagId(String nfcTagId) {
            mNfcTagId = nfcTagId;
        }

        @JSONField(name = COLUMN_TTL)
        public void setTtL(long ttl) {
            mTtL = ttl;
        }
    }
}
