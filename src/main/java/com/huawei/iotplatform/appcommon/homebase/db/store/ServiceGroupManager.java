/*
 * Keeps service-group entries, keyed by action name, in an in-memory map, in a SQLite table whose
 * rows hold each entry's JSON text, and as a version number plus last-write time in shared
 * preferences. Reads go through get(), which serves the map and, on a miss, queries the table,
 * parses the row map that ConvertUtil.getFirstMap returns and caches the result. set() parses a
 * new batch, stores the version and swaps the map at once, then rewrites the table and stamps the
 * write time on the thread pool. getCharacteristicMap and getServiceId answer only for product ids
 * listed in the entry's supported devices.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import cafebabe.AppContextHolder;
import cafebabe.ConvertUtil;
import cafebabe.ServiceGroupUpdateTask;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.DatabaseUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ServiceGroupEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The single instance comes from getInstance through the nested holder class, since the
 * constructor is private.
 */
public class ServiceGroupManager {

    public static final String COLUMN_ACTION = "actionName";

    public static final String COLUMN_CONTENT = "content";

    public static final String COLUMN_ID = "_id";

    /**
     * 28,800,000 ms is eight hours. isOverTime returns true once more time than this has passed
     * since the stamp stored under KEY_SERVICE_GROUP.
     */
    public static final long CONFIG_REFRESH_INTERVALS = 28800000;

    public static final String CREATE_TABLE_SQL;

    public static final String KEY_SERVICE_GROUP = "ServiceGroup";

    public static final String SERVICE_GROUP_VERSION = "service_group_version";

    public static final String TABLE_NAME = "ServiceGroup";

    public static final String TAG = ServiceGroupManager.class.getSimpleName();

    public static final String[] COLUMNS = {COLUMN_ID, COLUMN_ACTION, COLUMN_CONTENT};

    /**
     * set() and clear() replace it with a new map instead of emptying it, and it is volatile so
     * other threads see each swap. get() creates it when it is null.
     */
    public volatile ConcurrentHashMap<String, ServiceGroupEntity> mCache;

    static {
        // Yields "create table  IF NOT EXISTS ServiceGroup(_id integer primary key
        // autoincrement,actionName NVARCHAR(40) not null,content text)". The builder grows past
        // its initial capacity of 10 as needed.
        StringBuilder sb = new StringBuilder(10);
        sb.append("create table ");
        sb.append(" IF NOT EXISTS ");
        sb.append(TABLE_NAME);
        sb.append("(");
        sb.append(COLUMN_ID);
        sb.append(" integer primary key autoincrement,");
        sb.append(COLUMN_ACTION);
        sb.append(" NVARCHAR(40) not null,");
        sb.append(COLUMN_CONTENT);
        sb.append(" text");
        sb.append(")");
        CREATE_TABLE_SQL = sb.toString();
    }

    private ServiceGroupManager() {
    }

    /**
     * Returns null when the row map is null or empty, has no content key, or holds a non-String
     * under it. Otherwise returns the result of parsing that JSON text into a ServiceGroupEntity.
     */
    private ServiceGroupEntity convertToTable(Map<String, Object> map) {
        if (map == null || map.isEmpty() || !map.containsKey(COLUMN_CONTENT)) {
            return null;
        }
        Object object = map.get(COLUMN_CONTENT);
        if (object instanceof String) {
            return JsonUtil.parseObject((String) object, ServiceGroupEntity.class);
        }
        return null;
    }

    public static ServiceGroupManager getInstance() {
        return ServiceGroupServiceHolder.INSTANCE;
    }

    /**
     * Synchronized on this instance, so a lookup never overlaps the background delete in clear(),
     * which takes the same lock.
     */
    private synchronized ServiceGroupEntity get(String actionName) {
        // The lazy creation is synchronized, so concurrent callers share one map.
        if (mCache == null) {
            synchronized (this) {
                if (mCache == null) {
                    mCache = new ConcurrentHashMap();
                }
            }
        }
        ServiceGroupEntity serviceGroupEntity = mCache.get(actionName);
        if (serviceGroupEntity != null) {
            return serviceGroupEntity;
        }
        // On a cache miss, query the rows whose actionName equals the argument and convert the
        // single map that getFirstMap picks from them.
        ServiceGroupEntity convertToTable = convertToTable(ConvertUtil.getFirstMap(
            DatabaseUtil.query(getDatabase(), TABLE_NAME, COLUMNS, "actionName = ? ", new String[] {actionName})));
        // Null results are not cached, so an unknown action queries the table again on every call.
        if (convertToTable != null) {
            mCache.put(actionName, convertToTable);
        }
        return mCache.get(actionName);
    }

    /**
     * Logs and returns null when no application context is set or when opening the helper's
     * database throws SQLiteException. Callers pass that value straight to DatabaseUtil.
     */
    private SQLiteDatabase getDatabase() {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            Log.error(true, TAG, "BaseUtil.getAppContext() == null");
            return null;
        }
        try {
            return HomeBaseDbHelper.getInstance(context).getDatabase();
        } catch (SQLiteException e) {
            Log.error(true, TAG, "getDatabase error");
            return null;
        }
    }

    public void checkUpdate(BaseCallback<Boolean> baseCallback) {
        new ServiceGroupUpdateTask(baseCallback).executeParallel();
    }

    /**
     * The version is removed and the cache emptied at once, and again on the pool once the table
     * rows are deleted, under the lock that get() holds.
     */
    public void clear() {
        SharedPreferencesUtil.removeString(SERVICE_GROUP_VERSION);
        mCache = new ConcurrentHashMap<>();
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (ServiceGroupManager.this) {
                    DatabaseUtil.delete(ServiceGroupManager.this.getDatabase(), ServiceGroupManager.TABLE_NAME, null, null);
                    // Resetting a second time after the delete drops any entries that get() loaded
                    // from the old rows between the first reset and the delete.
                    mCache = new ConcurrentHashMap<>();
                }
            }
        });
    }

    /**
     * Returns an empty map when the action is unknown, has no profiles, or productId is not
     * listed. Otherwise maps each characteristic name to its value, and a later duplicate name
     * overwrites an earlier one.
     */
    public Map<String, Object> getCharacteristicMap(String actionName, String productId) {
        ServiceGroupEntity serviceGroupEntity = get(actionName);
        if (serviceGroupEntity == null) {
            return new ConcurrentHashMap();
        }
        List<ServiceGroupEntity.ActionProfile> action = serviceGroupEntity.getAction();
        if (action == null || action.isEmpty()) {
            return new ConcurrentHashMap();
        }
        List<String> productIds = serviceGroupEntity.getSupportDevices().getProductIds();
        if (productIds != null && productIds.contains(productId)) {
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            Iterator<ServiceGroupEntity.ActionProfile> it = action.iterator();
            while (it.hasNext()) {
                ServiceGroupEntity.ActionProfile next = it.next();
                // Each profile needs a non-null name and value, since ConcurrentHashMap rejects
                // null keys and values with NullPointerException.
                concurrentHashMap.put(next.getCharacteristicName(), next.getCharacteristicValue());
            }
            return concurrentHashMap;
        }
        return new ConcurrentHashMap();
    }

    /**
     * Returns "" when the action is unknown, the product id is not listed, or there are no
     * profiles. Otherwise returns the service id of the first profile only and ignores the rest.
     */
    public String getServiceId(String actionName, String productId) {
        ServiceGroupEntity serviceGroupEntity = get(actionName);
        if (serviceGroupEntity == null) {
            return "";
        }
        List<ServiceGroupEntity.ActionProfile> action = serviceGroupEntity.getAction();
        List<String> productIds = serviceGroupEntity.getSupportDevices().getProductIds();
        if (productIds == null || !productIds.contains(productId) || action == null || action.isEmpty()) {
            return "";
        }
        return action.get(0).getServiceId();
    }

    public int getVersion() {
        // Reads the stored version as text, with "" as the default when nothing was saved, and
        // turns it into an int through ConvertUtil.stringToInt.
        return ConvertUtil.stringToInt(SharedPreferencesUtil.getString(SERVICE_GROUP_VERSION, ""));
    }

    /**
     * Example: a stamp written at time T and checked at T + 9 h gives 32,400,000 ms elapsed, which
     * is above the 28,800,000 ms limit, so the result is true. At T + 7 h the result is false.
     */
    public boolean isOverTime() {
        Long valueOf = SharedPreferencesUtil.getLong(KEY_SERVICE_GROUP);
        Log.info(true, TAG, "lastTime: ", valueOf);
        return System.currentTimeMillis() - valueOf.longValue() > CONFIG_REFRESH_INTERVALS;
    }

    /**
     * A null or empty list returns without touching the version, the cache or the table. Strings
     * that parse to null are skipped, and when two entries share an action name the later one
     * replaces the earlier one in both maps.
     */
    public void set(int version, List<String> serviceGroups) {
        if (serviceGroups == null || serviceGroups.isEmpty()) {
            return;
        }
        final ConcurrentHashMap jsonByAction = new ConcurrentHashMap(serviceGroups.size());
        final ConcurrentHashMap entityByAction = new ConcurrentHashMap(serviceGroups.size());
        for (String json : serviceGroups) {
            ServiceGroupEntity serviceGroupEntity = JsonUtil.parseObject(json, ServiceGroupEntity.class);
            if (serviceGroupEntity != null) {
                entityByAction.put(serviceGroupEntity.getActionName(), serviceGroupEntity);
                jsonByAction.put(serviceGroupEntity.getActionName(), json);
            }
        }
        // The version and the cache change before the table write, so get() serves the new batch
        // at once. An action missing from the batch misses the new cache and can still be loaded
        // from its old row until the background rewrite finishes.
        setVersion(version);
        mCache = entityByAction;
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Builds one ContentValues per action holding the raw JSON text, which
                // convertToTable parses again on later reads.
                ArrayList arrayList = new ArrayList();
                for (Map.Entry entry : (java.util.Set<Map.Entry>) jsonByAction.entrySet()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("actionName", (String) entry.getKey());
                    contentValues.put("content", (String) entry.getValue());
                    arrayList.add(contentValues);
                }
                DatabaseUtil.deleteAndInsert(ServiceGroupManager.this.getDatabase(), ServiceGroupManager.TABLE_NAME,
                    arrayList, null, null);
                // The stamp is set only after deleteAndInsert returns, so isOverTime measures from
                // the end of the rewrite.
                SharedPreferencesUtil.setLong(ServiceGroupManager.KEY_SERVICE_GROUP, System.currentTimeMillis());
            }
        });
    }

    public void setVersion(int version) {
        SharedPreferencesUtil.setString(SERVICE_GROUP_VERSION, String.valueOf(version));
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialized, which is
     * normally the first getInstance call.
     */
    public static class ServiceGroupServiceHolder {
        public static final ServiceGroupManager INSTANCE = new ServiceGroupManager();
    }
}
