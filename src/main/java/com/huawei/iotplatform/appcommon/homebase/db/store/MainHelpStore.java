/*
 * Keeps per-device help JSON in a SQLite table keyed by deviceId, fronted by two in-memory maps:
 * one of parsed MainHelpEntity objects and one of the raw JSON strings. Reads check a map first
 * and fall back to a single-row query; getAll loads the whole table once and marks it loaded. set
 * replaces both maps from a fresh list of JSON strings, filters them in the global region, updates
 * the StoreInfo metadata and rewrites the table on a background thread. StoreInfo is persisted
 * encrypted in shared preferences, and isEmpty, isNeedUpdateFromCloud and isTryUpdate read it
 * together with the row count to decide whether a cloud fetch is needed.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cafebabe.AppContext;
import cafebabe.CollectionUtil;
import cafebabe.DeleteStoreInfoTask;
import cafebabe.ListUtil;
import cafebabe.NewestDataTask;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.DatabaseUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LocaleUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.CryptoUtil;

/**
 * 主帮助页数据存储
 *
 */
public class MainHelpStore {
    /**
     * 列：_id
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 列：deviceId
     */
    public static final String COLUMN_DEVICE_ID = "deviceId";

    /**
     * 列：content
     */
    public static final String COLUMN_CONTENT = "content";

    /**
     * Projection used by every table query here; convertToString only reads the content column
     * from each returned row map.
     */
    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_DEVICE_ID, COLUMN_CONTENT};
    /**
     * Guards the one-time full load in getAll, the building of the sensitive-device list and the
     * cache swap in set; synchronized is reentrant, so querySensitiveDeviceList may call getAll
     * while holding it.
     */
    public static final Object LOCK = new Object();
    /**
     * Device type ids kept by dealFilterGlobalNotSupport in the global region; matching is exact
     * string equality via List.contains, so "00A" does not match "00a".
     */
    public static final String[] GLOBAL_DEVICE_TYPE_WHITE_LIST = {"001", "002", "050", "061", "082", "084", "00A",
        "0AE"};

    public static final String TAG = MainHelpStore.class.getSimpleName();

    public static final String TABLE_NAME = "MainHelpNew";

    /**
     * E2E加密设备 1
     */
    public static final int SENSITIVE_DEVICE_VALUE = 1;

    /**
     * 静态变量：是否已经获取所有设备
     */
    public static volatile boolean sIsAlreadyGetAll = false;

    /**
     * E2E加密设备列表
     */
    public static List<String> sSensitiveDevices = null;

    /**
     * Assigned by the private constructor, so it is only set once the holder class has created the
     * singleton.
     */
    public static StoreInfo sStoreInfo = null;

    /**
     * -1 means the row count is unknown and getCount must query the table; set and loadAllToCache
     * store their map sizes here, and delete resets it to -1.
     */
    public static volatile int sDbCount = -1;

    /**
     * deviceId has no unique constraint, so uniqueness of rows depends on set writing one row per
     * key of its map.
     */
    public static final String CREATE_TABLE_SQL = "create table " + " IF NOT EXISTS " + TABLE_NAME + "("
            + COLUMN_ID + " integer primary key autoincrement," + COLUMN_DEVICE_ID
            + " NVARCHAR(40) not null," + COLUMN_CONTENT + " text" + ")";

    /**
     * 8 * 60 * 60 * 1000 = 28,800,000 ms, that is eight hours, compared against the last check
     * time in isDataOverTime.
     */
    public static final long CONFIG_REFRESH_INTERVALS = 8 * 60 * 60 * 1000;

    /**
     * deviceId to parsed entity; set and loadAllToCache replace the whole map rather than mutating
     * it, and volatile makes the new reference visible to other threads.
     */
    public volatile ConcurrentHashMap<String, MainHelpEntity> mCache = new ConcurrentHashMap<>(10);

    /**
     * deviceId to the raw JSON string; filled by set and loadFromDataBase but not by
     * loadAllToCache, so after a full load getOrig still goes to the database per device.
     */
    public volatile ConcurrentHashMap<String, String> mOrigCache = new ConcurrentHashMap<>(10);

    private MainHelpStore() {
        // Restores persisted metadata; a missing or unreadable record yields a StoreInfo with
        // default values.
        sStoreInfo = StoreInfo.load();
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * runs the constructor exactly once even under concurrent first calls.
     */
    public static class MainHelpStoreHolder {
        public static MainHelpStore sInstance = new MainHelpStore();
    }

    /**
     * 获取Instance对象
     *
     * @return Instance对象
     */
    public static MainHelpStore getInstance() {
        return MainHelpStoreHolder.sInstance;
    }

    /**
     * Returns null when there is no application context or opening the database throws
     * SQLiteException; callers pass the result straight to DatabaseUtil.
     */
    private SQLiteDatabase getDatabase() {
        Context context = AppContext.sContext;
        if (context == null) {
            Log.error(true, TAG, "BaseUtil.getAppContext() == null");
            return null;
        }
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = HomeBaseDbHelper.getInstance(context).getDatabase();
        } catch (SQLiteException e) {
            Log.error(true, TAG, "getDatabase error");
        }
        return sqLiteDatabase;
    }

    /**
     * 是否存在
     *
     * @return 是否存在
     */
    public boolean isExist(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }

        // Only a positive answer comes from the cache; a miss still asks the table, since the
        // cache may hold only some devices.
        if (mCache.containsKey(deviceId)) {
            return true;
        }

        SQLiteDatabase database = getDatabase();
        String whereClause = "SELECT count(*) FROM " + TABLE_NAME + " where " + COLUMN_DEVICE_ID + " = ? "; // NOSONAR
        String[] whereArgs = {deviceId};

        int result = DatabaseUtil.countQuery(database, whereClause, whereArgs);
        // Any count of at least one counts as present, so duplicate rows for a device also return
        // true.
        return result >= 1;
    }

    /**
     * 设备是否为E2E加密设备
     *
     * @param deviceId 设备id
     * @return 是否是E2E加密的设备
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public boolean isSensitiveDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        // Rebuilt when null or empty, so when no device is sensitive the cache is rescanned on
        // every call.
        if (CollectionUtil.isEmpty(sSensitiveDevices)) {
            Log.warn(TAG, "isSensitiveDevice()----init sSensitiveDevices");
            querySensitiveDeviceList();
        }

        // Non-null here because querySensitiveDeviceList creates the list before filling it.
        boolean isContain = sSensitiveDevices.contains(deviceId);
        Log.info(true, TAG, "isSensitiveDevice isContain:", isContain);
        return isContain;
    }

    /**
     * get
     *
     * @param deviceId 键
     * @return 数据
     */
    public MainHelpEntity get(String deviceId) { // NOSONAR
        if (TextUtils.isEmpty(deviceId)) { // 如果deviceId为空，直接返回null
            return null;
        }

        MainHelpEntity mainHelpEntity = mCache.get(deviceId);
        if (mainHelpEntity != null) { // 如果缓存中有，直接返回
            return mainHelpEntity;
        }

        // loadFromDataBase returns false when no row exists or the JSON fails to parse; in both
        // cases null is returned.
        if (loadFromDataBase(deviceId)) { // 如果从数据库加载成功，就再取一遍
            return mCache.get(deviceId);
        }

        return null; // 数据库加载不成功，返回null
    }

    /**
     * getOrig
     *
     * @param deviceId deviceId
     * @return OrigString
     */
    public String getOrig(String deviceId) { // NOSONAR
        if (TextUtils.isEmpty(deviceId)) { // 如果deviceId为空，直接返回null
            return null;
        }

        String cacheStr = mOrigCache.get(deviceId);
        if (!TextUtils.isEmpty(cacheStr)) { // 如果缓存中有，直接返回
            return cacheStr;
        }

        // 从数据库加载后再取一遍，即使解析失败原始字符串也已放入缓存
        loadFromDataBase(deviceId);
        return mOrigCache.get(deviceId);
    }

    /**
     * getAll
     *
     * @return List<MainHelpEntity>
     */
    public List<MainHelpEntity> getAll() {
        // Double-checked: the volatile flag is read without the lock and rechecked inside it, so
        // only one thread loads the table; if the table is empty the flag stays false and the next
        // call queries again.
        if (!sIsAlreadyGetAll) {
            synchronized (LOCK) {
                if (!sIsAlreadyGetAll && loadAllToCache()) {
                    sIsAlreadyGetAll = true;
                }
            }
        }
        // Returns a copy, so callers cannot modify the cache through the list.
        return new ArrayList<>(mCache.values());
    }

    /**
     * getSensitiveDevices
     *
     * @return List<String>
     */
    public List<String> getSensitiveDevices() {
        if (CollectionUtil.isEmpty(sSensitiveDevices)) {
            querySensitiveDeviceList();
        }
        return sSensitiveDevices;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void querySensitiveDeviceList() {
        synchronized (LOCK) {
            if (sSensitiveDevices == null) {
                sSensitiveDevices = new ArrayList<>(10);
            }

            // Makes sure the cache holds every stored device before scanning it; otherwise only
            // devices loaded one by one would be checked.
            if (!sIsAlreadyGetAll) {
                getAll();
            }

            for (MainHelpEntity item : mCache.values()) {
                // Only entries whose e2eCtrl equals 1 are added; the list is appended to, not
                // cleared, so callers rely on it being empty first.
                if (item != null && item.getE2eCtrl() == SENSITIVE_DEVICE_VALUE) {
                    sSensitiveDevices.add(item.getDeviceId());
                }
            }
            Log.debug(TAG, "qureySensitiveDevices done! size = ", sSensitiveDevices.size());
        }
    }

    /**
     * 保存
     *
     * @param newVersion 版本号
     * @param branch     分支
     * @param data       数据
     */
    public void set(int newVersion, String branch, List<String> data) {
        // A null or empty list leaves caches, metadata and table untouched.
        if (data == null || data.isEmpty()) {
            return;
        }

        // New maps are built aside and swapped in below, so readers never see a half-filled map;
        // if two strings share a deviceId the later one wins in both maps.
        ConcurrentHashMap<String, MainHelpEntity> map = new ConcurrentHashMap<>(data.size());
        ConcurrentHashMap<String, String> orig = new ConcurrentHashMap<>(data.size());
        for (String t : data) {
            if (TextUtils.isEmpty(t)) {
                continue;
            }
            MainHelpEntity item = JsonUtil.parseObject(t, MainHelpEntity.class);
            // Unparseable strings and entities without a deviceId are dropped and never written to
            // the table.
            if (item == null || TextUtils.isEmpty(item.getDeviceId())) {
                continue;
            }
            map.put(item.getDeviceId(), item);
            orig.put(item.getDeviceId(), t);
        }

        if (LocaleUtil.isGlobalRegion()) { // 海外区域只保留白名单中的设备类型
            dealFilterGlobalNotSupport(map, orig);
        }

        // The sensitive list is reset to empty so the next isSensitiveDevice call rebuilds it from
        // the new cache.
        synchronized (LOCK) {
            mCache = map;
            mOrigCache = orig;
            sSensitiveDevices = new ArrayList<>(10);
        }
        // Metadata uses the size after filtering, so isDataCompleted compares the stored gotten
        // size against the rows actually written; origBranch records the SDK's current branch and
        // loadedBranch the branch passed in.
        sStoreInfo.setVersion(newVersion);
        sStoreInfo.setGottenSize(orig.size());
        sStoreInfo.setOrigBranch(HwIotSdk.getConfig().branch);
        sStoreInfo.setLoadedBranch(branch);
        // Set before the background write finishes, so getCount reports the new size straight
        // away.
        sDbCount = orig.size();
        // Marks the cache as complete so getAll does not reload from the table.
        sIsAlreadyGetAll = true;

        // 后台线程中清空表后批量写入
        ThreadPoolUtil.execute(() -> {
            // Reads the local orig map captured by the lambda rather than mOrigCache, so later
            // cache changes do not alter what is written.
            ArrayList<ContentValues> values = new ArrayList<>();
            Set<Map.Entry<String, String>> entrySet = orig.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                ContentValues value = new ContentValues();
                value.put(COLUMN_DEVICE_ID, entry.getKey());
                value.put(COLUMN_CONTENT, entry.getValue());
                values.add(value);
            }
            long start = System.currentTimeMillis();
            DatabaseUtil.deleteAndInsert(getDatabase(), TABLE_NAME, values, null, null);
            // Metadata is saved after the table write in the same task.
            sStoreInfo.save();
            Log.info(true, TAG, "save mainHelp:", values.size(), ", cost: ",  SharedHelpers.costSince(start));
        });
    }

    /**
     * 清空
     *
     * @return 状态码
     */
    public int delete() {
        // Caches and flags are cleared first, then the stored metadata is removed on a background
        // task and the table rows are deleted on the calling thread.
        mCache.clear();
        mOrigCache.clear();
        sIsAlreadyGetAll = false;
        sStoreInfo.delete();
        sDbCount = -1;

        SQLiteDatabase database = getDatabase();
        final int count = DatabaseUtil.delete(database, TABLE_NAME, null, null);
        Log.info(true, TAG, " DeviceListManager | delete() count = ", count);
        // Returns the row count DatabaseUtil reports for the delete.
        return count;
    }

    /**
     * 主帮助页是否为空
     *
     * @return 为空返回true,否则返回false
     */
    public boolean isEmpty() {
        int oldVersion = getVersion();
        int count = getCount();
        Log.info(true, TAG, "MainHelp isEmpty, oldVersion:", oldVersion, ", count:", count);

        // A fresh install has version -1 from StoreInfo defaults, so it is empty even if rows
        // exist; likewise version 5 with count 0 is empty.
        return oldVersion <= 0 || count <= 0;
    }

    /**
     * 主帮助页是否需要更新
     *
     * @return 需要更新返回true,否则返回false
     */
    public boolean isNeedUpdateFromCloud(int newVersion, String branch) {
        int oldVersion = getVersion();
        boolean isCompleted = isDataCompleted();
        boolean isBranchLoaded = isBranchLoaded(branch);

        Log.info(true, TAG, "isNeedUpdateFromCloud, MainHelp oldVer:", oldVersion, ", newVer:", newVersion,
                ", isCompleted:", isCompleted, ", branch: ", branch, ", isBranchLoaded: ", isBranchLoaded);

        // Example: stored version 5, new version 5, gotten size 12 with 12 rows and the same
        // loaded branch gives false; new version 6, or only 11 rows, or a different branch gives
        // true.
        return newVersion > oldVersion || !isCompleted || !isBranchLoaded;
    }

    /**
     * 主帮助页是否需要更新
     *
     * @return 需要更新返回true,否则返回false
     */
    public boolean isTryUpdate() {
        boolean isCompleted = isDataCompleted();
        boolean isOverTime = isDataOverTime();
        int oldVersion = getVersion();
        // Goes through getInstance, which returns this same singleton.
        boolean isOrigBranchChange = getInstance().isOrigBranchChange();

        Log.info(true, TAG, "isTryUpdate, MainHelp isCompleted: ", isCompleted,
                ", isOverTime: ", isOverTime, ", oldVersion: ", oldVersion, ", isOrigBranchChange: ", isOrigBranchChange);

        // Any single condition triggers an update: no version yet, fewer rows than fetched, more
        // than eight hours since the last check, or a change of the SDK branch since the last set.
        return oldVersion <= 0 || !isCompleted || isOverTime || isOrigBranchChange;
    }

    /**
     * 主帮助页刷新时间
     */
    public void refreshUpdateTime() {
        // Restarts the eight-hour window used by isDataOverTime and persists it.
        sStoreInfo.setLastCheckTime(System.currentTimeMillis());
        sStoreInfo.save();
    }

    /**
     * 主帮助页强制拉取
     *
     * @param callback 回调
     */
    public void mustNewest(BaseCallback<Boolean> callback) {
        // While a task is already running the callback joins it instead of starting a second
        // fetch.
        if (NewestDataTask.isRunning()) {
            NewestDataTask.addCallback(callback);
            return;
        }

        new NewestDataTask(callback).executeParallel();
    }

    /**
     * 主帮助页为空时拉取
     *
     * @param callback 回调
     */
    public void justExist(BaseCallback<Boolean> callback) {
        // Only fetches when isEmpty reports no version or no rows; otherwise the callback gets
        // code 0, message "not empty" and false.
        if (isEmpty()) {
            mustNewest(callback);
            return;
        }

        if (callback != null) {
            callback.onResult(0, "not empty", false);
        }
    }

    /**
     * Returns false when the query yields no rows, leaving mCache and sDbCount unchanged; rows
     * with no string content, unparseable JSON or no deviceId are skipped, so sDbCount can end up
     * below the real row count.
     */
    private boolean loadAllToCache() {
        Log.info(true, TAG, "loadAllToCache start");
        SQLiteDatabase database = getDatabase();

        List<Map<String, Object>> results = DatabaseUtil.query(database, TABLE_NAME, COLUMNS, null, null);
        if (CollectionUtil.isEmpty(results)) {
            Log.info(true, TAG, "loadAllToCache fail");
            return false;
        }

        ConcurrentHashMap<String, MainHelpEntity> map = new ConcurrentHashMap<>(results.size());
        for (Map<String, Object> ret : results) {
            String result = convertToString(ret);
            if (TextUtils.isEmpty(result)) {
                continue;
            }

            MainHelpEntity data = convertToEntity(result);
            if (data == null) {
                continue;
            }

            if (TextUtils.isEmpty(data.getDeviceId())) {
                continue;
            }

            map.put(data.getDeviceId(), data);
        }

        mCache = map;
        sDbCount = map.size();
        Log.info(true, TAG, "loadAllToCache end, size:", map.size());
        return true;
    }

    /**
     * Loads the first matching row; the raw string is cached before parsing so getOrig can return
     * it even when parsing fails, while mCache only gets an entry on success.
     */
    private boolean loadFromDataBase(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }

        SQLiteDatabase database = getDatabase();
        String whereClause = COLUMN_DEVICE_ID + " = ? "; // NOSONAR
        String[] whereArgs = {deviceId};

        List<Map<String, Object>> dbResult = DatabaseUtil.query(database, TABLE_NAME, COLUMNS, whereClause, whereArgs);
        Map<String, Object> rawDbResult = ListUtil.getFirst(dbResult);
        String result = convertToString(rawDbResult);
        // A missing row, an empty row map or non-string content all end here as false.
        if (TextUtils.isEmpty(result)) {
            Log.warn(true, TAG, "loadFromDataBase, not exit:", deviceId);
            return false;
        }

        mOrigCache.put(deviceId, result);

        MainHelpEntity data = convertToEntity(result);
        if (data == null) {
            Log.warn(true, TAG, "loadFromDataBase, parse fail:", deviceId);
            return false;
        }

        mCache.put(deviceId, data);
        return true;
    }

    private MainHelpEntity convertToEntity(String result) {
        if (TextUtils.isEmpty(result)) { // 如果json字符串为空，直接返回null
            return null;
        }
        return JsonUtil.parseObject(result, MainHelpEntity.class);
    }

    /**
     * Returns the content column only when it is a String; any other type or a missing column
     * gives null.
     */
    private String convertToString(Map<String, Object> map) {
        if (map == null || map.isEmpty()) { // 如果Map为空
            return null;
        }

        if (!map.containsKey(COLUMN_CONTENT)) { // 如果不含COLUMN_CONTENT列
            return null;
        }

        Object obj = map.get(COLUMN_CONTENT);
        if (obj instanceof String) { // 如果obj是String
            return (String) obj;
        }

        return null;
    }

    /**
     * With default metadata gottenSize is 10, so an empty table (count 0) reads as incomplete: 10
     * <= 0 is false.
     */
    public boolean isDataCompleted() {
        int gottenSize = sStoreInfo.getGottenSize();
        int dbSize = getCount();
        Log.info(true, TAG, "isDataCompleted, gottenSize:", gottenSize, ", db count:", dbSize);
        return gottenSize <= dbSize;
    }

    public boolean isDataOverTime() {
        // With the default last check time of 0 this is true until refreshUpdateTime has been
        // called.
        return System.currentTimeMillis() > sStoreInfo.getLastCheckTime() + CONFIG_REFRESH_INTERVALS;
    }

    public boolean isOrigBranchChange() {
        return !TextUtils.equals(HwIotSdk.getConfig().branch, sStoreInfo.getOrigBranch());
    }

    public int getCount() {
        // Queries the table only while the count is unknown; later calls reuse the stored value
        // until set, loadAllToCache or delete changes it.
        if (sDbCount == -1) {
            sDbCount = getCountFromDb();
        }
        return sDbCount;
    }

    private int getCountFromDb() {
        SQLiteDatabase database = getDatabase();
        String sqlString = "SELECT count(*) FROM " + TABLE_NAME;
        return DatabaseUtil.countQuery(database, sqlString, null);
    }

    public int getVersion() {
        return sStoreInfo.getVersion();
    }

    public boolean isBranchLoaded(String operateBranch) {
        // Compared with TextUtils.equals, which treats two nulls as equal.
        return TextUtils.equals(operateBranch, sStoreInfo.getLoadedBranch());
    }

    private void dealFilterGlobalNotSupport(ConcurrentHashMap<String, MainHelpEntity> map,
            ConcurrentHashMap<String, String> orig) {
        Log.info(true, TAG, "dealFilterGlobalNotSupport size = ", map.size(), " | ", orig.size());
        // Removes from both maps every entry whose device type id is empty or not whitelisted, so
        // the raw strings written to the table match the parsed cache.
        List<String> typeWhiteList = Arrays.asList(GLOBAL_DEVICE_TYPE_WHITE_LIST);
        Iterator<Map.Entry<String, MainHelpEntity>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MainHelpEntity> entry = iterator.next();
            if (entry == null) {
                continue;
            }

            String key = entry.getKey();
            MainHelpEntity entity = entry.getValue();
            if (entity == null) {
                continue;
            }

            String typeId = entity.getDeviceTypeId();
            if (!TextUtils.isEmpty(typeId) && typeWhiteList.contains(typeId)) {
                continue;
            }

            // Removing through the iterator is supported by ConcurrentHashMap views and keeps the
            // loop valid.
            iterator.remove();
            orig.remove(key);
        }
        Log.info(true, TAG, "dealFilterGlobalNotSupport after size = ", map.size(), " | ", orig.size());
    }

    /**
     * MainHelpStoreInfo
     */
    public static class StoreInfo {
        /**
         * Shared preferences key holding the encrypted JSON of this object.
         */
        public static final String SAVE_KEY = "main_help_store_info";

        /**
         * The JSONField names set the JSON keys written by save and read by load; -1 means no data
         * has been stored yet.
         */
        @JSONField(name = "version")
        public volatile int mVersion = -1;

        /**
         * Default 10 makes isDataCompleted false until at least ten rows exist or set stores a
         * real size.
         */
        @JSONField(name = "gottenSize")
        public volatile int mGottenSize = 10;

        /**
         * 0 makes isDataOverTime true until the first refreshUpdateTime.
         */
        @JSONField(name = "lastCheckTime")
        public volatile long mLastCheckTime = 0;

        @JSONField(name = "origBranch")
        public volatile String mOrigBranch = "";

        @JSONField(name = "loadedBranch")
        public volatile String mLoadedBranch = "";

        /**
         * 获取mVersion属性
         *
         * @return mVersion属性
         */
        @JSONField(name = "version")
        public int getVersion() {
            return mVersion;
        }

        /**
         * 获取mGottenSize属性
         *
         * @return mGottenSize属性
         */
        @JSONField(name = "gottenSize")
        public int getGottenSize() {
            return mGottenSize;
        }

        /**
         * 获取mLastCheckTime属性
         *
         * @return mLastCheckTime属性
         */
        @JSONField(name = "lastCheckTime")
        public long getLastCheckTime() {
            return mLastCheckTime;
        }

        /**
         * 获取mLoadedBranch属性
         *
         * @return mLoadedBranch属性
         */
        @JSONField(name = "loadedBranch")
        public String getLoadedBranch() {
            return mLoadedBranch;
        }

        /**
         * 获取mOrigBranch属性
         *
         * @return mOrigBranch属性
         */
        @JSONField(name = "origBranch")
        public String getOrigBranch() {
            return mOrigBranch;
        }

        /**
         * 设置属性mVersion值
         *
         * @param version mVersion属性值
         */
        @JSONField(name = "version")
        public void setVersion(int version) {
            mVersion = version;
        }

        /**
         * 设置属性mGottenSize值
         *
         * @param gottenSize mGottenSize属性值
         */
        @JSONField(name = "gottenSize")
        public void setGottenSize(int gottenSize) {
            mGottenSize = gottenSize;
        }

        /**
         * 设置属性mLastCheckTime值
         *
         * @param lastCheckTime mLastCheckTime属性值
         */
        @JSONField(name = "lastCheckTime")
        public void setLastCheckTime(long lastCheckTime) {
            mLastCheckTime = lastCheckTime;
        }

        /**
         * 设置属性mLoadedBranch值
         *
         * @param branch mLoadedBranch属性值
         */
        @JSONField(name = "loadedBranch")
        public void setLoadedBranch(String branch) {
            mLoadedBranch = branch;
        }

        /**
         * 设置属性mOrigBranch值
         *
         * @param branch mOrigBranch属性值
         */
        @JSONField(name = "origBranch")
        public void setOrigBranch(String branch) {
            mOrigBranch = branch;
        }

        @JSONField(serialize = false)
        private void save() {
            // Serialization runs on the worker thread, so field changes made before the task runs
            // are included in what is saved.
            ThreadPoolUtil.execute(() -> {
                StoreInfo tmpInfo = this;
                // Serializes to JSON, encrypts, and stores under SAVE_KEY; load reverses these
                // steps.
                SharedPreferencesUtil.setString(SAVE_KEY, CryptoUtil.encrypt(JsonUtil.toJsonString(tmpInfo)));
            });
        }

        @JSONField(serialize = false)
        private void delete() {
            // Removal of the stored record runs on a background thread through
            // DeleteStoreInfoTask.
            ThreadPoolUtil.execute(DeleteStoreInfoTask.INSTANCE);
        }

        @JSONField(serialize = false)
        public static StoreInfo load() {
            // Decrypts and parses the stored string; an empty string or a failed parse falls back
            // to a new instance with default values.
            String str = SharedPreferencesUtil.getString(SAVE_KEY);
            StoreInfo instance = null;
            if (!TextUtils.isEmpty(str)) {
                instance = JsonUtil.parseObject(CryptoUtil.decrypt(str), StoreInfo.class);
            }

            if (instance == null) {
                instance = new StoreInfo();
            }
            return instance;
        }
    }
}
