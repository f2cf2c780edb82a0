/*
 * Caches NFC-tag device control policies with an expiry, in a SQLite table backed by an in-memory
 * ConcurrentHashMap; both use CommonLibUtil.sha of the tag ID as the key. Writes go from set to
 * updateDatabase: the policy becomes JSON with an absolute expiry and lands in the map straight
 * away. It reaches the table later on a ThreadPoolUtil thread, with the policy column run through
 * CryptoUtil.encrypt. Reads go get → loadFromDatabase → convertToTable, filling the map from the
 * table on a miss, and get hides entries past their expiry. clear wipes the map and the table.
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
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.OhsDeviceControlStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.CryptoUtil;

/**
 * Static-only, so one policy map and one path to the table serve the whole process.
 */
public class OhsDeviceControlStrategyDbManager {
    public static final String COLUMN_DEVICE_POLICY = "policy";
    public static final String COLUMN_NFC_TAG_ID = "nfcTagId";
    public static final String COLUMN_TTL = "ttl";
    public static final String TABLE_NAME = "OhsDeviceControlStrategyTable";
    /**
     * Query projection; its names are the keys convertToTable looks up in each returned row.
     */
    public static final String[] COLUMN = new String[] {COLUMN_NFC_TAG_ID, COLUMN_DEVICE_POLICY, COLUMN_TTL};
    /**
     * nfcTagId is the primary key, allowing one policy row per stored key; the ttl column carries
     * the expiry in epoch milliseconds.
     */
    public static final String CREATE_TABLE_SQL = ("create table " + " IF NOT EXISTS "
            + TABLE_NAME + "(") + COLUMN_NFC_TAG_ID + " NVARCHAR(512) primary key not null,"
            + COLUMN_DEVICE_POLICY + " NTEXT," + COLUMN_TTL + " long" + ")";
    public static final int MIN_TIME = 1000;
    public static final String TAG = "OhsDeviceControlStrategyDbManager";

    /**
     * Values hold the decrypted policy JSON under the key stored in the nfcTagId column. Expired
     * entries are kept until clear runs, since only get checks the TTL.
     */
    public static volatile ConcurrentHashMap<String, OhsDeviceControlStrategyTable> sCache = new ConcurrentHashMap<>();

    /**
     * A loadFromDatabase call that takes the class lock before the pool task can reload an old row
     * into the map, which is why the map is cleared again after the delete.
     */
    public static void clear() {
        if (sCache != null) {
            sCache.clear();
        }
        // The cache is cleared synchronously and again on a pool thread once the table rows are
        // deleted, under the same lock that loads hold.
        ThreadPoolUtil.execute(() -> {
            synchronized (OhsDeviceControlStrategyDbManager.class) {
                DatabaseUtil.delete(getDatabase(), TABLE_NAME, null, null);
                sCache.clear();
            }
        });
    }

    /**
     * Query the policy data through the nfcTagId
     *
     * @param nfcTagId The nfcTagId
     * @return policy data
     */
    public static OhsDeviceControlStrategy get(String nfcTagId) {
        // Null comes back when loadFromDatabase finds nothing or when the policy's expiry is not
        // later than now.
        OhsDeviceControlStrategyTable strategyTable = loadFromDatabase(nfcTagId);
        // Expiry and now are both epoch milliseconds; equality counts as expired, and the stale
        // entry is left in place.
        if (strategyTable != null && (strategyTable.getTtL() > System.currentTimeMillis())) {
            Log.info(true, TAG, "loadFromDatabase from cache, ttl = ", strategyTable.getTtL());
            // getPolicy is plain JSON here: convertToTable decrypts on load, and updateDatabase
            // caches before encrypting.
            return JsonUtil.parseObject(strategyTable.getPolicy(), OhsDeviceControlStrategy.class);
        }
        return null;
    }

    /**
     * Gives null without an AppContext.context or when HomeBaseDbHelper raises SQLiteException;
     * callers hand the result to DatabaseUtil unchecked.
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
     * ttl is seconds from now. With ttl = 300 and a clock of 5,000,000 ms, the stored expiry is
     * 5,000,000 + 300 × 1000 = 5,300,000 ms. An empty tag ID or a null strategy writes nothing.
     */
    public static void set(String nfcTagId, OhsDeviceControlStrategy strategy, long ttl) {
        if (TextUtils.isEmpty(nfcTagId)) {
            Log.warn(true, TAG, "set nfcStrategy to db, nfcTagId is null.");
            return;
        }
        if (strategy == null) {
            Log.warn(true, TAG, "set nfcStrategy to db, deviceFaControlStrategy is null.");
            return;
        }
        OhsDeviceControlStrategyTable table = new OhsDeviceControlStrategyTable();
        // Only the CommonLibUtil.sha result is kept as the key, matching how loadFromDatabase
        // looks entries up.
        table.setNfcTagId(CommonLibUtil.sha(nfcTagId));
        table.setPolicy(JsonUtil.toJsonString(strategy));
        long overTime = System.currentTimeMillis() + (ttl * 1000);
        Log.info(true, TAG, "set nfcStrategy to db, overtime is ", overTime);
        table.setTtL(overTime);
        updateDatabase(table);
    }

    /**
     * Holds the class lock, the same one the delete task in clear takes. The entry is returned
     * whether or not it has expired, because get does the TTL check.
     */
    public static synchronized OhsDeviceControlStrategyTable loadFromDatabase(String nfcTagId) {
        String processingTagId = CommonLibUtil.sha(nfcTagId);
        // A non-empty map that misses still falls back to the table query.
        if (!sCache.isEmpty()) {
            OhsDeviceControlStrategyTable faControlStrategy = sCache.get(processingTagId);
            if (faControlStrategy != null) {
                Log.info(true, TAG, "loadFromDatabase from cache, ttl = ", faControlStrategy.getTtL());
                return faControlStrategy;
            }
        }
        List<Map<String, Object>> strategyDataList = DatabaseUtil.query(
                getDatabase(), TABLE_NAME, COLUMN, "nfcTagId = ? ", new String[] {processingTagId});
        if (strategyDataList == null || strategyDataList.isEmpty()) {
            Log.info(TAG, "the strategyDataList is null");
            return null;
        }
        // The first row is taken; with nfcTagId as the primary key there is at most one.
        OhsDeviceControlStrategyTable strategyTable = convertToTable(ListUtil.getFirst(strategyDataList));
        if (strategyTable != null) {
            // The row's own key equals processingTagId, since the query selected on it.
            sCache.put(strategyTable.getNfcTagId(), strategyTable);
        }
        return strategyTable;
    }

    /**
     * Null for a null or empty map, or a map lacking the policy column; a missing or non-string
     * tag ID leaves that field null.
     */
    public static OhsDeviceControlStrategyTable convertToTable(Map<String, Object> map) {
        if (map == null || map.isEmpty() || !map.containsKey(COLUMN_DEVICE_POLICY)) {
            return null;
        }
        OhsDeviceControlStrategyTable policyTable = new OhsDeviceControlStrategyTable();
        Object nfcTagId = map.get(COLUMN_NFC_TAG_ID);
        if (nfcTagId instanceof String) {
            policyTable.setNfcTagId((String) nfcTagId);
        }
        Object deviceFaPolicy = map.get(COLUMN_DEVICE_POLICY);
        if (deviceFaPolicy instanceof String) {
            // Decrypting here keeps the map's content in the same plain form that set writes.
            policyTable.setPolicy(CryptoUtil.decrypt((String) deviceFaPolicy));
        }
        Object ttl = map.get(COLUMN_TTL);
        // A TTL not read back as a number stays zero, and get then treats the entry as expired.
        if (ttl instanceof Number) {
            policyTable.setTtL(((Number) ttl).longValue());
        }
        return policyTable;
    }

    /**
     * Refuses a null table or one with an empty key or policy. The map is updated on the calling
     * thread and the row later, so a failed write leaves the map holding the new policy and the
     * table the old row.
     */
    public static void updateDatabase(final OhsDeviceControlStrategyTable ohsDeviceControlStrategyTable) {
        if (ohsDeviceControlStrategyTable == null) {
            Log.warn(true, TAG, "update nfcStrategy to db, ohsDeviceControlStrategyTable is null.");
            return;
        }
        if (TextUtils.isEmpty(ohsDeviceControlStrategyTable.getNfcTagId())
                || TextUtils.isEmpty(ohsDeviceControlStrategyTable.getPolicy())) {
            Log.warn(true, TAG, "update nfcStrategy to db, data is null.");
            return;
        }
        // The entry is visible to loadFromDatabase before the pool thread writes it.
        sCache.put(ohsDeviceControlStrategyTable.getNfcTagId(), ohsDeviceControlStrategyTable);
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NFC_TAG_ID, ohsDeviceControlStrategyTable.getNfcTagId());
                // Encryption applies only to the column value; the object in the map keeps plain
                // JSON.
                values.put(COLUMN_DEVICE_POLICY, CryptoUtil.encrypt(ohsDeviceControlStrategyTable.getPolicy()));
                values.put(COLUMN_TTL, ohsDeviceControlStrategyTable.getTtL());
                ArrayList<ContentValues> valuesList = new ArrayList<ContentValues>();
                valuesList.add(values);
                // Only the row with this tag ID is replaced by deleteAndInsert.
                long count = DatabaseUtil.deleteAndInsert(getDatabase(), TABLE_NAME, valuesList, "nfcTagId = ? ",
                        new String[] {ohsDeviceControlStrategyTable.getNfcTagId()});
                // A single ContentValues is written, so a count under 1 is logged as a failure,
                // with no retry.
                if (count < valuesList.size()) {
                    Log.warn(true, TAG, "update fa control strategy db fail. count = ", count);
                } else {
                    Log.info(true, TAG, "update device manager strategy data to db success, ttl = ",
                            ohsDeviceControlStrategyTable.getTtL());
                }
            }
        });
    }

    /**
     * Row model used by both the map and the table. JSONField names tie each property to its
     * column name for fastjson, and the private constructor limits creation to the outer class.
     */
    public static class OhsDeviceControlStrategyTable {
        @JSONField(name = COLUMN_NFC_TAG_ID)
        public String mNfcTagId;
        @JSONField(name = COLUMN_DEVICE_POLICY)
        public String mPolicy;
        /**
         * Epoch-millisecond expiry, already converted from the seconds passed to set.
         */
        @JSONField(name = COLUMN_TTL)
        public long mTtL;

        private OhsDeviceControlStrategyTable() {
        }

        @JSONField(name = COLUMN_NFC_TAG_ID)
        public String getNfcTagId() {
            return mNfcTagId;
        }

        @JSONField(name = COLUMN_DEVICE_POLICY)
        public String getPolicy() {
            return mPolicy;
        }

        @JSONField(name = COLUMN_TTL)
        public long getTtL() {
            return mTtL;
        }

        @JSONField(name = COLUMN_NFC_TAG_ID)
        public void setNfcTagId(String nfcTagId) {
            mNfcTagId = nfcTagId;
        }

        @JSONField(name = COLUMN_DEVICE_POLICY)
        public void setPolicy(String policy) {
            mPolicy = policy;
        }

        @JSONField(name = COLUMN_TTL)
        public void setTtL(long ttl) {
            mTtL = ttl;
        }
    }
}
